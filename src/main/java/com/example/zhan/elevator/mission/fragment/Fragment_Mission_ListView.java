/*
 * Shows a filtered, paged list of tasks in a pull-to-refresh XListView and opens a task's detail
 * screen when a row is tapped. queryTaskList is the entry point: it saves the money, urgent and
 * difficulty filters and posts them with a page index and a page size of 15. On success, a refresh
 * replaces list and builds a new adapter, while a load-more appends to list and notifies the
 * current adapter. The pull listeners reuse the filters saved by the last queryTaskList call, so
 * that call must come first. The fields start, way and isFirst carry paging state from the
 * listeners to the response callback, failed and close.
 */
package com.example.zhan.elevator.mission.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Fragment_Mission_ListView extends Fragment implements BaseInteface {

    /**
     * Host activity, cast to MainActivity in onAttach, which throws ClassCastException under any
     * other host; it is the Context for the adapter, toasts and intents.
     */
    private BaseActivity act;
    @BindView(R.id.mission_listview_mission)
    XListView missionListviewMission;
    private View view;
    /**
     * Zero-based page index sent as "pages": a refresh sets it to 0, each load-more adds 1, and a
     * failed load-more takes that 1 back.
     */
    private int start = 0;
    /**
     * True when the next successful response should build a new adapter instead of notifying the
     * current one.
     */
    private boolean isFirst = true;
    /**
     * 0 for refresh and 1 for load-more; close reads it to stop the matching indicator.
     */
    private int way = 0;
    /**
     * The filters from the last queryTaskList call, in money, urgent, difficulty order; the pull
     * listeners read them back by index 0 to 2.
     */
    private List<String> strings;
    /**
     * Rows backing the adapter; item clicks index into it.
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
        // Binding fills missionListviewMission from this view, so it must happen before
        // onActivityCreated configures the list.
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

    }

    @Override
    public void initDatas() {
        list = new ArrayList<>();
        missionListviewMission.setPullRefreshEnable(true);
        // Load-more stays off until a refresh returns a full page of 15 rows.
        missionListviewMission.setPullLoadEnable(false);
    }

    @Override
    public void initViewOper() {
        missionListviewMission.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads page 0 with the saved filters and a new adapter.
                way = 0;
                start = 0;
                isFirst = true;
                queryTaskList(strings.get(0), strings.get(1), strings.get(2), way);
            }

            @Override
            public void onLoadMore() {
                way = 1;
                // Example: after a refresh at start 0, the first load-more requests pages=1 and
                // appends its rows.
                start++;
                isFirst = false;
                queryTaskList(strings.get(0), strings.get(1), strings.get(2), way);
            }
        });
        missionListviewMission.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A missing userId reads as the empty string, which counts as not logged in and
                // opens the login screen instead of the detail.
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
     * direction 0 starts over at page 0; direction 1 requests page start and appends the rows.
     * Each call replaces strings, so later pulls reuse these filters.
     */
    public void queryTaskList(String money, String urgent, String difficulty, int direction) {
        if (direction == 0) {
            // new filters start again at page 0 with a new adapter
            start = 0;
            isFirst = true;
        }
        strings = new ArrayList<>();
        strings.add(money);
        strings.add(urgent);
        strings.add(difficulty);
        Log.i("eqwqweq", money + "  " + urgent + "   " + difficulty);
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        // A filter equal to the "未设置" marker is left out of the form, so only filters with a value
        // are sent.
        if (!"未设置".equals(money)) {
            postFormBuilder.addParams("money", money);
        }
        if (!"未设置".equals(urgent)) {
            postFormBuilder.addParams("urgent", urgent);
        }
        if (!"未设置".equals(difficulty)) {
            postFormBuilder.addParams("difficulty", difficulty);
        }
        // After a refresh and two load-mores, start is 2 and the form carries pages=2 and
        // pagesizes=15.
        postFormBuilder.addParams("pages", "" + start);
        postFormBuilder.addParams("pagesizes", "15");
        postFormBuilder.url("https://api.elevator.example:8080/Elevator/ReleaseTaskController/queryTaskList.action")
                .build()
                .execute(new GenericsCallback<QueryTaskListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(QueryTaskListBean response, int id) {
                        super.onResponse(response, id);
                        String responseState = response.getResponseState();
                        response.getMsg();
                        // Only a responseState of "0" counts as success; any other state goes
                        // through failed, like a network error but without the toast.
                        if ("0".equals(responseState)) {
                            if (direction == 0) {
                                // Refresh swaps in the response list. The old adapter still holds
                                // the previous list, which is why isFirst (set for direction 0)
                                // forces a new adapter.
                                list = response.getData();
                                // A full page of 15 rows enables load-more.
                                if (list.size() >= 15) {
                                    missionListviewMission.setPullLoadEnable(true);
                                }
                            } else {
                                List<QueryTaskListBean.DataBean> data = response.getData();
                                // Load-more appends to the same list object the adapter holds, so
                                // notifyDataSetChanged below is enough to show the new rows.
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
                            failed(direction);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        failed(direction);
                        Toast.makeText(act, "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * A failed request loaded no page: a load-more gives its page back, and the indicator stops
     * either way.
     */
    private void failed(int direction) {
        if (direction == 1) {
            start--;
        }
        close();
    }

    /**
     * Stops the indicator that way names: the refresh header for 0, the load-more footer
     * otherwise. Nothing happens if the list view was never bound.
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
