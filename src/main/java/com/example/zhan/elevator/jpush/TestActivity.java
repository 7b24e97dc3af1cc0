/*
 * Shows one push message: the alert text from the launching intent's extras and the current time,
 * under a header titled 系统消息 with its right-hand item hidden. onCreate sets the layout, binds the
 * annotated views through ButterKnife, then runs initViews, initDatas and initViewOper. Binding
 * has to come first because those steps write into the bound TextViews. Tapping the header's
 * return view closes the screen.
 */
package com.example.zhan.elevator.jpush;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.zhan.elevator.R;
import com.example.zhan.elevator.utils.BaseActivity;
import com.example.zhan.elevator.utils.BaseInteface;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TestActivity extends BaseActivity implements BaseInteface {
    @BindView(R.id.head1_title)
    TextView head1Title;
    @BindView(R.id.head1_right)
    TextView head1Right;
    @BindView(R.id.msg_context)
    TextView msgContext;
    @BindView(R.id.msg_time)
    TextView msgTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        initViews();
        initDatas();
        initViewOper();
    }
    @Override
    public void initViews() {
        head1Title.setText("系统消息");
        head1Right.setVisibility(View.GONE);
    }

    @Override
    public void initDatas() {
        Intent intent=getIntent();
        if (intent != null) {
            Bundle bundle = getIntent().getExtras();
            String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            String content = bundle.getString(JPushInterface.EXTRA_ALERT);
            // String.valueOf turns a missing alert into the literal text "null" rather than
            // leaving the view blank.
            msgContext.setText(String.valueOf(content));
        }
        // The time shown is when this screen is created, not when the message was sent. It is
        // formatted as year-month-day, then 24-hour time to the second.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        msgTime.setText(String.valueOf(df.format(new Date())));
    }

    @Override
    public void initViewOper() {

    }



    @OnClick(R.id.head1_return)
    public void onViewClicked() {
        finish();
    }
}
