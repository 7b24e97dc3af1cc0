/*
 * Feeds a ListView with FindBean.DataBean entries, one row each showing the entry's content, its
 * money with 元 appended, and its time. The constructor keeps the given list itself rather than a
 * copy, and getCount, getItem and getView all read from it. Rows are recycled: when a row is first
 * made, a ViewHolder whose TextViews ButterKnife fills is stored in its tag for later reuse.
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
import com.example.zhan.elevator.bean.FindBean;

import java.util.List;

public class BaseAdapter_My_Adapter_Money_Detail extends BaseAdapter {
    private Context context;
    private List<FindBean.DataBean> list;

    public BaseAdapter_My_Adapter_Money_Detail(Context context, List<FindBean.DataBean> list) {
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
        // The id is the position itself, so an entry's id changes when entries before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // Inflating with attachToRoot false lets parent supply layout params while leaving it
            // to the ListView to attach the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_money_detail, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        FindBean.DataBean bean = list.get(position);
        vh.itemMoneyContent.setText(bean.getContent());
        // For example, a money value of 20 displays as 20元.
        vh.itemMoneyMoney.setText(bean.getMoney() + "元");
        vh.itemMoneyTime.setText(bean.getTime());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_money_content)
        TextView itemMoneyContent;
        @BindView(R.id.item_money_money)
        TextView itemMoneyMoney;
        @BindView(R.id.item_money_time)
        TextView itemMoneyTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
