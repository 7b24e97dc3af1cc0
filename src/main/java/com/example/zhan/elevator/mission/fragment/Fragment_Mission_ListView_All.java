/*
 * Shows every task, with no filters, in a paged pull-to-refresh XListView and opens a task's
 * detail screen when a row is tapped. Within this class, only the refresh and load-more listeners
 * call aLLtaskInfoList. Before each call they set way, start and isFirst, and the request posts
 * the page index with a page size of 15. On success a refresh replaces list and builds a new
 * adapter, while a load-more appends to list and notifies the adapter. failed and close then stop
 * whichever indicator way names.
 */
package com.example.zhan.elevator.mission.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhan.elevator.MainActivity;
import com.example.zhan.elevator.R;
import com.example.zhan.elevator.bean.QueryTaskListBean;
import com.example.zhan.elevator.mission.adapter.BaseAdapter_Mission_Listview;
import com.example.zhan.elevator.mission.second.Activity_Mission_Second_Detail;
import com.example.zhan.elevator.my.setting.Activity_My_Setting_Login;
import com.example.zhan.elevator.utils.BaseActivity;
import com.example.zhan.elevator.utils.BaseInteface;
import com.example.zhan.elevator.utils.UserUtils;
import com.example.zhan.elevator.utils.callback.GenericsCallback;
import com.example.zhan.elevator.utils.callback.JsonGenericsSerializator;
import com.example.zhan.elevator.widget.XListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.List;

import okhttp3.Call;

public class Fragment_Mission_ListView_All extends Fragment implements BaseInteface {

    private BaseActivity act;
    @BindView(R.id.mission_listview_mission)
    XListView missionListviewMission;
    private View view;
    /**
     * Zero-based page index sent as "pages": a refresh resets it, a load-more raises it, and a
     * failed load-more lowers it again.
     */
    private int start = 0;
    /**
     * True when the next successful response should build a new adapter instead of notifying the
     * current one.
     */
    private boolean isFirst = true;
    /**
     * 0 for refresh, 1 for load-more; the response callback reads it to choose between replacing
     * and appending, and close reads it to choose which indicator to stop.
     */
    private int way = 0;
    /**
     * Stays null until the first successful refresh. Load-more is enabled only by a refresh that
     * returned 15 rows, so appends always find a list.
     */
    private List<QueryTaskListBean.DataBean> list;
    private BaseAdapter_Mission_Listview baseAdapter_mission_listview;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        act = (MainActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.mission_listview, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initDatas();
        initViewOper();

    }

    @Override
    public void initViews() {
        missionListviewMission.setPullRefreshEnable(true);
        // Load-more stays off until a refresh returns a full page of 15 rows.
        missionListviewMission.setPullLoadEnable(false);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void initViewOper() {
        missionListviewMission.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads page 0 and makes the next success build a new adapter.
                way = 0;
                start = 0;
                isFirst = true;
                aLLtaskInfoList();
            }

            @Override
            public void onLoadMore() {
                way = 1;
                // Example: after a refresh, the first load-more sends pages=1 and appends up to 15
                // more rows.
                start++;
                isFirst = false;
                aLLtaskInfoList();
            }
        });
        missionListviewMission.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A missing userId reads as the empty string, so the user is sent to login instead
                // of the detail screen.
                String userId = (String) UserUtils.getParam("userId", "");
                if (TextUtils.isEmpty(userId)){
                    Toast.makeText(act,"您尚未登陆",Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(act,Activity_My_Setting_Login.class));
                }else {
                    String taskId;
                    String releaseUserId;
                    // position 0 is the list header
                    releaseUserId = list.get(position - 1).getReleaseUserId();
                    taskId = list.get(position - 1).getId();
                    // The detail screen receives the task id and the publisher's user id as
                    // extras.
                    Intent intent = new Intent(act, Activity_Mission_Second_Detail.class);
                    intent.putExtra("id", taskId);
                    intent.putExtra("releaseUserId", releaseUserId);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Sends the current start as the page. way and isFirst are read when the response arrives, not
     * when the request is sent, so the listener's settings must not change in between.
     */
    public void aLLtaskInfoList() {
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        postFormBuilder.addParams("pages", "" + start);
        postFormBuilder.addParams("pagesizes", "15");
        postFormBuilder.url("https://api.elevator.example:8080/Elevator/ReleaseTaskController/ALLtaskInfoList.action")
                .build()
                .execute(new GenericsCallback<QueryTaskListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(QueryTaskListBean response, int id) {
                        super.onResponse(response, id);
                        String responseState = response.getResponseState();
                        response.getMsg();
                        // Only a responseState of "0" counts as success; other states go to failed
                        // without a toast.
                        if ("0".equals(responseState)) {
                            if (way == 0) {
                                list = response.getData();
                                // Load-more is enabled when a full page of 15 rows returns.
                                if (list.size() >= 15) {
                                    missionListviewMission.setPullLoadEnable(true);
                                }
                            } else {
                                List<QueryTaskListBean.DataBean> data = response.getData();
                                // Appending to the list the adapter already holds lets
                                // notifyDataSetChanged show the new rows.
                                list.addAll(data);
                            }
                            if (isFirst) {
                                isFirst = false;
                                baseAdapter_mission_listview = new BaseAdapter_Mission_Listview(act, list);
                                missionListviewMission.setAdapter(baseAdapter_mission_listview);
                                close();
                            } else {
                                baseAdapter_mission_listview.notifyDataSetChanged();
                                close();
                            }
                        } else {
                            failed();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        failed();
                        Toast.makeText(act, "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * A failed request loaded no page: a load-more gives its page back, and the indicator stops
     * either way.
     */
    private void failed() {
        if (way == 1) {
            start--;
        }
        close();
    }

    /**
     * Stops the refresh header when way is 0, otherwise the load-more footer. Nothing happens if
     * the list view was never bound.
     */
    private void close() {
        if (missionListviewMission != null) {
            if (way == 0) {
                missionListviewMission.stopRefresh();
            } else {
                missionListviewMission.stopLoadMore();
            }
        }
    }
}
