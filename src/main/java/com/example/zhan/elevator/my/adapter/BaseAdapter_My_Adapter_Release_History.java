/*
 * Shows MyreleaseInfoListBean.DataBean entries in a ListView, each row giving the task name, the
 * money with 元 appended, the time and a state label. Rows come from item_release_history and are
 * recycled through a ViewHolder kept in the row's tag, whose four TextViews ButterKnife fills. The
 * constructor keeps the passed list itself, so counts and rows follow that list whenever the
 * ListView queries it.
 */
package com.example.zhan.elevator.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhan.elevator.R;
import com.example.zhan.elevator.bean.MyreleaseInfoListBean;

import java.util.List;

public class BaseAdapter_My_Adapter_Release_History extends BaseAdapter {
    private Context context;
    private List<MyreleaseInfoListBean.DataBean> list;

    public BaseAdapter_My_Adapter_Release_History(Context context, List<MyreleaseInfoListBean.DataBean> list) {
        this.context = context;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // Only a null convertView is inflated and bound; attachToRoot false leaves attaching
            // the row to the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_release_history, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        MyreleaseInfoListBean.DataBean bean = list.get(position);
        vh.itemHistoryTitle.setText(bean.getTaskname());
        vh.itemHistoryMoney.setText(bean.getMoney() + "元");
        vh.itemHistoryTime.setText(bean.getTime());
        // The state text is the fixed 已完成 for every row; no bean value decides it.
        vh.itemHistoryState.setText("已完成");
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_history_title)
        TextView itemHistoryTitle;
        @BindView(R.id.item_history_money)
        TextView itemHistoryMoney;
        @BindView(R.id.item_history_time)
        TextView itemHistoryTime;
        @BindView(R.id.item_history_state)
        TextView itemHistoryState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
