/*
 * Shows tasks filtered by device category, effective time and position in a paged pull-to-refresh
 * XListView, and opens a task's detail screen when a row is tapped. The filters come from the
 * "choose" SharedPreferences. Each onResume rereads the three filters and loads page 0 with a new
 * adapter, so values saved under those keys before the fragment resumes are applied.
 * getScreeningTaskList posts the filters with the page index and a page size of 15. A successful
 * refresh replaces list and a load-more appends to it. The fields way, start and isFirst carry
 * paging state from onResume and the listeners to the response callback, failed and close.
 */
package com.example.zhan.elevator.mission.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Fragment_Mission_ListView_Choose extends Fragment implements BaseInteface {

    /**
     * Host activity, cast to MainActivity in onAttach, which throws ClassCastException under any
     * other host; it supplies the preferences, adapter context, toasts and intents.
     */
    private BaseActivity act;
    @BindView(R.id.mission_listview_mission)
    XListView missionListviewMission;
    private View view;
    /**
     * Zero-based page index sent as "pages": reset by a refresh or resume, raised by a load-more,
     * lowered again when a load-more fails.
     */
    private int start = 0;
    /**
     * True when the next successful response should build a new adapter instead of notifying the
     * current one.
     */
    private boolean isFirst = true;
    /**
     * 0 for refresh or resume, 1 for load-more; the callback uses it to replace or append, and
     * close uses it to pick the indicator.
     */
    private int way = 0;
    private BaseAdapter_Mission_Listview baseAdapter_mission_listview;
    private List<QueryTaskListBean.DataBean> list;
    /**
     * The "choose" preferences holding the filter values; onResume reads them.
     */
    private SharedPreferences sp;
    /**
     * Filter values read in onResume; each is the empty string when its key is absent, and is sent
     * as it is.
     */
    private String deviceCategory;
    private String effectiveTime;
    private String position;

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

    }

    @Override
    public void initDatas() {
        // Starts empty so an item click before any load finds no rows instead of a null list.
        list = new ArrayList<>();
        missionListviewMission.setPullRefreshEnable(true);
        missionListviewMission.setPullLoadEnable(false);
        // This runs from onActivityCreated, which comes before the first onResume reads sp.
        sp = act.getSharedPreferences("choose", Context.MODE_PRIVATE);
    }

    @Override
    public void initViewOper() {
        missionListviewMission.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads page 0 with the filters last read in onResume; it does not
                // reread the preferences.
                way = 0;
                start = 0;
                isFirst = true;
                getScreeningTaskList();
            }

            @Override
            public void onLoadMore() {
                way = 1;
                // Load-more requests the next page. A refresh or resume resets start.
                start++;
                isFirst = false;
                getScreeningTaskList();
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
                    // Inside this method, position is the clicked row index, which hides the
                    // position filter field.
                    String taskId;
                    String releaseUserId;
                    // position 0 is the list header
                    releaseUserId = list.get(position - 1).getReleaseUserId();
                    taskId = list.get(position - 1).getId();
                    Intent intent = new Intent(act, Activity_Mission_Second_Detail.class);
                    // The detail screen receives the task id and the publisher's user id as
                    // extras.
                    intent.putExtra("id", taskId);
                    intent.putExtra("releaseUserId", releaseUserId);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Filters are reread here so that the request below and later pulls use the values last
        // saved.
        deviceCategory = sp.getString("deviceCategory", "");
        effectiveTime = sp.getString("effectiveTime", "");
        position = sp.getString("position", "");
        // Every resume loads the first page again, with a new adapter, as a refresh does.
        way = 0;
        start = 0;
        isFirst = true;
        getScreeningTaskList();
    }

    /**
     * Unlike an empty-value check, all three filters are added to every request, empty or not,
     * followed by the page index and a page size of 15.
     */
    public void getScreeningTaskList() {
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        postFormBuilder.addParams("deviceCategory", deviceCategory);
        postFormBuilder.addParams("effectiveTimes", effectiveTime);
        postFormBuilder.addParams("position", position);
        // Example: after a resume and one load-more, start is 1 and the form carries pages=1 and
        // pagesizes=15.
        postFormBuilder.addParams("pages", "" + start);
        postFormBuilder.addParams("pagesizes", "15");
        postFormBuilder.url("https://api.elevator.example:8080/Elevator/ReleaseTaskController/ScreeningTaskList.action")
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
                                // A refresh or resume swaps in the response list, and because
                                // isFirst is true a new adapter is built around it.
                                list = response.getData();
                                // A full page of 15 rows allows load-more.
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
