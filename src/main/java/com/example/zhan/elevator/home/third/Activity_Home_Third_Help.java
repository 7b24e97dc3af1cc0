/*
 * Generic in-app web page screen. The caller supplies the header title and the address to load as
 * the intent extras "title" and "url", and the page is shown in a WebView with JavaScript and DOM
 * storage turned on.
 */
package com.example.zhan.elevator.home.third;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhan.elevator.R;
import com.example.zhan.elevator.utils.BaseActivity;
import com.example.zhan.elevator.utils.BaseInteface;

public class Activity_Home_Third_Help extends BaseActivity implements BaseInteface {
    private Activity_Home_Third_Help act;
    @BindView(R.id.head1_title)
    TextView head1Title;
    @BindView(R.id.head1_right)
    TextView head1Right;
    @BindView(R.id.home_third_help_webview)
    WebView webview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_third_help);
        ButterKnife.bind(this);
        act = this;
        initViews();
        initDatas();
        initViewOper();
    }

    @Override
    public void initViews() {
        // A missing extra gives a null title.
        String title = getIntent().getStringExtra("title");
        head1Title.setText(title);
        head1Right.setVisibility(View.GONE);
    }

    @Override
    public void initDatas() {
        String url = getIntent().getStringExtra("url");
        webview.getSettings().setDomStorageEnabled(true);
        //设置可以使用js
        webview.getSettings().setJavaScriptEnabled(true);
        //加载链接
        webview.loadUrl(url);
        // Loading the link in the same view and returning true keeps every followed link inside
        // this WebView instead of handing it to another app.
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void initViewOper() {

    }

    /**
     * Only the back arrow is bound, so this handler takes no view argument.
     */
    @OnClick(R.id.head1_return)
    public void onViewClicked() {
        finish();
    }
}
