/*
 * Lists courses fetched from the server and opens a detail screen for the tapped one. onCreate
 * binds views, sets the header, requests the course list and wires the item click. The response
 * callback stores the data in list and sets the adapter. The click handler reads the same list by
 * position to pass each course's title, and its content under the url key.
 */
package com.example.zhan.elevator.home.second;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhan.elevator.R;
import com.example.zhan.elevator.bean.CourseListBean;
import com.example.zhan.elevator.home.adapter.BaseAdapter_Home_Second_Help;
import com.example.zhan.elevator.home.third.Activity_Home_Third_Help;
import com.example.zhan.elevator.utils.BaseActivity;
import com.example.zhan.elevator.utils.BaseInteface;
import com.example.zhan.elevator.utils.callback.GenericsCallback;
import com.example.zhan.elevator.utils.callback.JsonGenericsSerializator;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class Activity_Home_Second_Help extends BaseActivity implements BaseInteface {


    @BindView(R.id.head1_return)
    ImageView head1Return;
    @BindView(R.id.head1_title)
    TextView head1Title;
    @BindView(R.id.head1_right)
    TextView head1Right;
    @BindView(R.id.help_list_show)
    ListView helpListShow;
    /**
     * Activity reference for the anonymous listeners and the network callback.
     */
    private Activity_Home_Second_Help act;
    /**
     * Filled from the course-list response. ListView positions index directly into it, because the
     * adapter is built over this same list.
     */
    private List<CourseListBean.DataBean> list;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_help);

        ButterKnife.bind(this);

        act = this;

        initViews();
        initDatas();
        initViewOper();
    }

    @Override
    public void initViews() {
        head1Title.setText("自救教程");
        // GONE, unlike INVISIBLE, also frees the right header slot's layout space.
        head1Right.setVisibility(View.GONE);
    }

    @Override
    public void initDatas() {

        courseList();
    }

    @Override
    public void initViewOper() {

        helpListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The content field travels under the url key. Concatenating an empty string turns
                // a null content into the text "null".
                Intent intent = new Intent(act, Activity_Home_Third_Help.class);
                intent.putExtra("title", list.get(i).getTitle());
                intent.putExtra("url", list.get(i).getContent() + "");
                startActivity(intent);
            }
        });
    }

    /**
     * Posts a request with no parameters. A responseState of "0" installs the returned data, and
     * any other state shows the server's msg as a toast.
     */
    private void courseList() {

        OkHttpUtils.post()
                .url("https://www.elevator.example:8080/Elevator/AlarmTaskController/CourseList.action")
                .build()
                .execute(new GenericsCallback<CourseListBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onResponse(CourseListBean response, int i) {
                        super.onResponse(response, i);

                        String responseState = response.getResponseState();
                        String msg = response.getMsg();
                        if ("0".equals(responseState)) {

                            list = response.getData();
                            helpListShow.setAdapter(new BaseAdapter_Home_Second_Help(act, list));

                        } else {
                            Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
                        }


                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        super.onError(call, e, i);
                        // A network or parsing failure leaves the list without an adapter and
                        // shows a generic failure toast.
                        Toast.makeText(act, "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });


    }


    /**
     * Bound to the back arrow only, so it takes no view argument.
     */
    @OnClick(R.id.head1_return)
    public void onViewClicked() {
        finish();
    }
}
