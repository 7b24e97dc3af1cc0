/*
 * Lists rescue agencies near the last saved location and offers a way to add one. Each time the
 * screen resumes, it posts the longitude and latitude that MainActivity stored in the "locate"
 * preferences, parses the reply into QueryHelpBean and, on success, replaces the list adapter with
 * a new NearAdapter. Because the query runs in onResume, coming back from Activity_Home_Third_Add
 * reloads the list. Failures show the server's msg or a generic toast.
 */
package com.example.zhan.elevator.home.second;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhan.elevator.R;
import com.example.zhan.elevator.bean.QueryHelpBean;
import com.example.zhan.elevator.home.third.Activity_Home_Third_Add;
import com.example.zhan.elevator.utils.BaseActivity;
import com.example.zhan.elevator.utils.BaseInteface;
import com.example.zhan.elevator.utils.callback.GenericsCallback;
import com.example.zhan.elevator.utils.callback.JsonGenericsSerializator;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

/**
 * 附近救援
 */
public class Activity_Home_Second_Near extends BaseActivity implements BaseInteface {

    @BindView(R.id.head1_return)
    ImageView head1Return;
    @BindView(R.id.head1_title)
    TextView head1Title;
    @BindView(R.id.head1_right)
    TextView head1Right;
    @BindView(R.id.near_list_show)
    ListView nearListShow;
    /**
     * Kept so the anonymous callback and the click handler can use this activity as their context.
     */
    private Activity_Home_Second_Near act;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_near);
        ButterKnife.bind(this);
        act = this;
        // Runs after ButterKnife.bind, since initViews writes to the bound header views, which are
        // null before binding.
        initViews();
        initDatas();
        initViewOper();
    }

    @Override
    public void initViews() {
        head1Title.setText("附近救援");
        head1Right.setText("添加");
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void initViewOper() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queried here rather than in onCreate, so the list refreshes every time the screen comes
        // back to the front.
        queryHelp();
    }

    @OnClick({R.id.head1_return, R.id.head1_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head1_return:
                finish();
                break;
            case R.id.head1_right:
                startActivity(new Intent(act, Activity_Home_Third_Add.class));
                break;
        }
    }

    //附近救援列表
    private void queryHelp() {
        SharedPreferences sp = getSharedPreferences("locate", Context.MODE_PRIVATE);
        // When MainActivity has not yet saved a fix, the string "1" is sent for both coordinates.
        String longitude = sp.getString("longitude", "1");
        String latitude = sp.getString("latitude", "1");
        OkHttpUtils.post()
                .url("https://www.elevator.example:8080/Elevator/AlarmTaskController/queryHelp.action")
                .addParams("longitude", longitude)
                .addParams("latitude", latitude)
                .build()
                .execute(new GenericsCallback<QueryHelpBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(QueryHelpBean response, int id) {
                        super.onResponse(response, id);
                        // Only responseState "0" fills the list; any other state leaves the
                        // previous rows in place and shows msg as a toast.
                        if ("0".equals(response.getResponseState())) {
                            // A new adapter is set on each success instead of updating the old
                            // one, so the shown rows always match the latest reply.
                            nearListShow.setAdapter(new NearAdapter(response.getData()));
                        } else {
                            Toast.makeText(act, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        Toast.makeText(act, "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Adapter over the reply's entries that reports zero rows for a null list, so a success reply
     * without data shows an empty list.
     */
    private class NearAdapter extends BaseAdapter {
        private List<QueryHelpBean.DataBean> list;

        NearAdapter(List<QueryHelpBean.DataBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Inflating with a null parent means the layout parameters on the row's root in
                // the XML are not applied.
                convertView = getLayoutInflater().inflate(R.layout.home_near_item, null);
                holder = new ViewHolder();
                holder.reliefagency = (TextView) convertView.findViewById(R.id.near_item_reliefagency);
                holder.residentialquarters = (TextView) convertView.findViewById(R.id.near_item_residentialquarters);
                holder.address = (TextView) convertView.findViewById(R.id.near_item_address);
                holder.phone = (TextView) convertView.findViewById(R.id.near_item_phone);
                holder.money = (TextView) convertView.findViewById(R.id.near_item_money);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            QueryHelpBean.DataBean bean = list.get(position);
            holder.reliefagency.setText(bean.getReliefagency());
            // Labelled rows use string concatenation, so a null field shows as the label followed
            // by "null", for example "费用：null", while the unlabelled agency row shows empty text.
            holder.residentialquarters.setText("小区：" + bean.getResidentialquarters());
            holder.address.setText("地址：" + bean.getAddress());
            holder.phone.setText("电话：" + bean.getPhone());
            holder.money.setText("费用：" + bean.getMoney());
            return convertView;
        }
    }

    /**
     * Caches the five row text views found on first inflation; it is tagged onto the row so a
     * recycled view skips findViewById.
     */
    private static class ViewHolder {
        TextView reliefagency;
        TextView residentialquarters;
        TextView address;
        TextView phone;
        TextView money;
    }
}
