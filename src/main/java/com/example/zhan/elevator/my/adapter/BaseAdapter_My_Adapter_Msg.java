/*
 * Backs a ListView of MsgListBean.DataBean messages, each row inflated from item_msg and showing
 * the message's content and time. Rows are recycled through a ViewHolder kept in the row tag, its
 * two TextViews filled by ButterKnife.bind. The list is kept as passed, not copied.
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
import com.example.zhan.elevator.bean.MsgListBean;

import java.util.List;

public class BaseAdapter_My_Adapter_Msg extends BaseAdapter {
    private Context context;
    private List<MsgListBean.DataBean> list;

    public BaseAdapter_My_Adapter_Msg(Context context, List<MsgListBean.DataBean> list) {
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
        // Only a missing convertView is inflated and bound; a recycled one already holds its
        // ViewHolder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_msg, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Both texts are set on every call, so a reused row never shows the previous message.
        vh.itemMsgContent.setText(list.get(position).getContent());
        vh.itemMsgTime.setText(list.get(position).getTime());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_msg_content)
        TextView itemMsgContent;
        @BindView(R.id.item_msg_time)
        TextView itemMsgTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
