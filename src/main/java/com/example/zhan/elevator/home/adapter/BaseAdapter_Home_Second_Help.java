/*
 * List adapter that shows only the title of each course entry, one item_help row per entry. Rows
 * are inflated once and then recycled: the first getView for a row builds a ViewHolder and tags it
 * onto the view, and later calls reuse that tag and only reset the title text.
 */
package com.example.zhan.elevator.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhan.elevator.R;
import com.example.zhan.elevator.bean.CourseListBean;

import java.util.List;

public class BaseAdapter_Home_Second_Help extends BaseAdapter {
    private Context context;
    private List<CourseListBean.DataBean> list;

    public BaseAdapter_Home_Second_Help(Context context, List<CourseListBean.DataBean> list) {
        this.context = context;
        // The caller's list is kept by reference and must not be null, since getCount reads its
        // size directly; edits to it show once the list view is notified.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_help, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.itemHelpTitle.setText(list.get(position).getTitle());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_help_title)
        TextView itemHelpTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
