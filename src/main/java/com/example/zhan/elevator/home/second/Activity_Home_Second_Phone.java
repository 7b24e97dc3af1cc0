/*
 * Shows a hotline screen. On creation it binds the views, sets the header title, hides the right
 * header view, and posts a request whose reply fills phoneTextPhone. The call button reads
 * whatever text phoneTextPhone holds at that moment and opens the dialer with it, so before a
 * successful reply it dials the text the view already had. A failed request or a response state
 * other than "0" shows a toast instead.
 */
package com.example.zhan.elevator.home.second;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhan.elevator.R;
import com.example.zhan.elevator.bean.FindcustomersBean;
import com.example.zhan.elevator.utils.BaseActivity;
import com.example.zhan.elevator.utils.BaseInteface;
import com.example.zhan.elevator.utils.callback.GenericsCallback;
import com.example.zhan.elevator.utils.callback.JsonGenericsSerializator;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 梯安福热线
 */
public class Activity_Home_Second_Phone extends BaseActivity implements BaseInteface {

    @BindView(R.id.head1_return)
    ImageView head1Return;
    @BindView(R.id.head1_title)
    TextView head1Title;
    @BindView(R.id.head1_right)
    TextView head1Right;
    @BindView(R.id.phone_text_phone)
    TextView phoneTextPhone;
    /**
     * Kept as the Context for toasts raised inside the anonymous network callback, where this
     * would refer to the callback.
     */
    private Activity_Home_Second_Phone act;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_phone);
        // Binding must come before initViews, which dereferences the bound header fields.
        ButterKnife.bind(this);
        act = this;
        initViews();
        initDatas();
        initViewOper();
    }

    @Override
    public void initViews() {
        head1Title.setText("梯安福热线");
        head1Right.setVisibility(View.GONE);
    }

    @Override
    public void initDatas() {
        findcustomers();
    }

    @Override
    public void initViewOper() {

    }

    @OnClick({R.id.head1_return, R.id.phone_button_call})
    public void onViewClicked(View view) {
        // The return view and the call button share this handler, and the view id decides which
        // branch runs.
        switch (view.getId()) {
            case R.id.head1_return:
                finish();
                break;
            case R.id.phone_button_call:
                callPhone(phoneTextPhone.getText().toString());
                break;
        }
    }

    //电话呼叫
    private void callPhone(String mobile) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + mobile));
        startActivity(intent);
    }

    //热线电话
    private void findcustomers() {
        OkHttpUtils.post()
                .url("https://www.elevator.example:8080/Elevator/AlarmTaskController/findcustomers.action")
                .build()
                .execute(new GenericsCallback<FindcustomersBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(FindcustomersBean response, int id) {
                        super.onResponse(response, id);
                        // Only state "0" updates the number. Any other state shows the server's
                        // msg, and the text view keeps its old text.
                        if ("0".equals(response.getResponseState())) {
                            phoneTextPhone.setText(response.getData().getPhone());
                        } else {
                            Toast.makeText(act, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // A failed request shows a fixed failure toast and leaves phoneTextPhone
                        // unchanged.
                        Toast.makeText(act, "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
