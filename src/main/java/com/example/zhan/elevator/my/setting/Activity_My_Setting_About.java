/*
 * Shows a static about screen. onCreate sets the layout and binds the views through ButterKnife,
 * then runs the three BaseInteface hooks in order. Only initViews does any work: it fills the
 * header and sets the version label from MyPublic.getVersion. The return arrow in the header
 * closes the screen.
 */
package com.example.zhan.elevator.my.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhan.elevator.R;
import com.example.zhan.elevator.utils.BaseActivity;
import com.example.zhan.elevator.utils.BaseInteface;
import com.example.zhan.elevator.utils.MyPublic;

public class Activity_My_Setting_About extends BaseActivity implements BaseInteface {

    private Activity_My_Setting_About act;
    @BindView(R.id.head1_return)
    ImageView head1Return;
    @BindView(R.id.head1_title)
    TextView head1Title;
    @BindView(R.id.head1_right)
    TextView head1Right;
    @BindView(R.id.about_text_version)
    TextView aboutTextVersion;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_setting_about);
        // Binding must come before initViews, because the annotated view fields stay null until it
        // runs.
        ButterKnife.bind(this);
        act=this;
        initViews();
        initDatas();
        initViewOper();
    }

    @Override
    public void initViews() {
        head1Return.setVisibility(View.VISIBLE);
        head1Title.setText("关于");
        head1Right.setVisibility(View.GONE);

        aboutTextVersion.setText(MyPublic.getVersion(this));
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void initViewOper() {

    }

    /**
     * ButterKnife wires this to the header's return arrow, and finishing pops back to the previous
     * screen.
     */
    @OnClick(R.id.head1_return)
    public void onClick() {
        finish();
    }
}
