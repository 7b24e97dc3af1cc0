/*
 * Fills a ListView with released tasks, showing each task's name, time and a state-dependent
 * action label. State "1" and "5" entries get a disabled label; other states get an enabled label
 * whose tap posts the entry id and the stored user id to the server's IssueBountyList action. A
 * reply state of "0" makes the owning activity reload through myreleaseInfoList. Tapping the row
 * area opens the release detail activity with the entry's id. The list is held by reference, so
 * changes made by the caller only show after the adapter is notified.
 */
package com.example.zhan.elevator.my.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhan.elevator.R;
import com.example.zhan.elevator.bean.MyreleaseInfoListBean;
import com.example.zhan.elevator.bean.SimpleBean;
import com.example.zhan.elevator.my.release.Activity_My_Release_Detail;
import com.example.zhan.elevator.my.second.Activity_My_Second_Release;
import com.example.zhan.elevator.utils.UserUtils;
import com.example.zhan.elevator.utils.callback.GenericsCallback;
import com.example.zhan.elevator.utils.callback.JsonGenericsSerializator;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class BaseAdapter_My_Adapter_Release extends BaseAdapter {
    /**
     * Host activity: it supplies the layout inflater, shows the toasts, starts the detail screen
     * and is asked to reload after a successful request.
     */
    private Activity_My_Second_Release act;
    /**
     * Read directly by getCount, getItem and every click handler, so a null list makes getCount
     * throw.
     */
    private List<MyreleaseInfoListBean.DataBean> list;


    public BaseAdapter_My_Adapter_Release(Activity_My_Second_Release act, List<MyreleaseInfoListBean.DataBean> list) {
        this.act = act;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when entries are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // Inflates only when no recycled row is offered; the holder kept as the tag lets a reused
        // row skip the view lookups.
        if (convertView == null) {
            convertView = act.getLayoutInflater().inflate(R.layout.my_release_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Concatenating with an empty string turns a null task name into the text "null" instead
        // of throwing.
        vh.releaseItemTitle.setText("" + list.get(position).getTaskname());
        vh.releaseItemTime.setText(list.get(position).getTime());


        // A null state throws here, before any label is set.
        if (list.get(position).getState().equals("1")) {

            vh.releaseItemSend.setText("等待接单");
            vh.releaseItemSend.setClickable(false);
            vh.releaseItemSend.setEnabled(false);
        } else if (list.get(position).getState().equals("5")) {
            vh.releaseItemSend.setText("已过期");
            vh.releaseItemSend.setClickable(false);
            vh.releaseItemSend.setEnabled(false);
        } else {
            // Enabling is reset here because a recycled row may have been disabled while it showed
            // a state "1" or "5" entry.
            vh.releaseItemSend.setText("发放酬金");
            vh.releaseItemSend.setEnabled(true);

        }

        // Listeners are set again on every call so a recycled row acts on its current position,
        // not the one it was first built for.
        vh.releaseItemSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获得点击的当前状态
                if (!list.get(position).getState().equals("1")) {

                    // Concatenation turns a null id into the text "null" before it is posted.
                    String id = list.get(position).getId() + "";
                    issueBountyList(id);
                }

            }
        });

       
        vh.releaseItemClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent_detail = new Intent(act, Activity_My_Release_Detail.class);
                intent_detail.putExtra("id",list.get(position).getId());
                act.startActivity(intent_detail);

            }
        });

        return convertView;
    }

    /**
     * The server message is toasted for every reply, but only reply state "0" triggers the reload.
     */
    private void issueBountyList(String id) {
       // Falls back to an empty string when no user id is stored; the cast assumes the stored
       // value is a String.
       String releaseUserId = (String) UserUtils.getParam("userId", "");
        OkHttpUtils.post()
                .url("https://www.elevator-service.example:8080/Elevator/ReleaseTaskController/IssueBountyList.action")
                .addParams("releaseUserId", releaseUserId)
                .addParams("id", id)
                .build()
                .execute(new GenericsCallback<SimpleBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(SimpleBean response, int id) {
                        super.onResponse(response, id);

                        String responseState = response.getResponseState();
                        String msg = response.getMsg();
                        Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();

                        if ("0".equals(responseState)) {
                            act.myreleaseInfoList();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Network or parse failures show a generic failure toast and leave the
                        // list untouched.
                        Toast.makeText(act, "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    static class ViewHolder {


        @BindView(R.id.release_item_title)
        TextView releaseItemTitle;
        @BindView(R.id.release_item_time)
        TextView releaseItemTime;
        @BindView(R.id.release_item_send)
        TextView releaseItemSend;
        @BindView(R.id.release_item_click)
        View releaseItemClick;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
