/*
 * Turns a list of QueryTaskListBean.DataBean into mission rows built from item_mission_listview.
 * getView reuses recycled rows through a ViewHolder kept in the view tag and writes all eight
 * views on each call, so a reused row never shows data from its previous position. Title, device
 * category and position are copied as given, and money and effective time get unit suffixes.
 * Difficulty codes become labels, and flags show or hide the urgent and top markers.
 */
package com.example.zhan.elevator.mission.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhan.elevator.R;
import com.example.zhan.elevator.bean.QueryTaskListBean;

import java.util.List;

public class BaseAdapter_Mission_Listview extends BaseAdapter {
    private Context context;
    private List<QueryTaskListBean.DataBean> list;

    public BaseAdapter_Mission_Listview(Context context, List<QueryTaskListBean.DataBean> list) {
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
        // A null convertView means nothing can be recycled: the row is inflated, and its holder is
        // bound and stored in the tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mission_listview, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        QueryTaskListBean.DataBean bean = list.get(position);
        vh.itemMissionTitle.setText(bean.getTaskname());
        // For a money of 120 the text is 120元, and an effective time of 3 gives 3天 below.
        vh.itemMissionMoney.setText(bean.getMoney() + "元");
        vh.itemMissionType.setText(bean.getDeviceCategory());
        // Difficulty "3" shows high and "2" shows medium. Anything else, including null or an
        // unknown code, falls through to low, so both "1" and "5" read 难度 低.
        if ("3".equals(bean.getDifficulty())) {
            vh.itemMissionDifficulty.setText("难度 高");
        } else if ("2".equals(bean.getDifficulty())) {
            vh.itemMissionDifficulty.setText("难度 中");
        } else {
            vh.itemMissionDifficulty.setText("难度 低");
        }
        vh.itemMissionDay.setText(bean.getEffectiveTime() + "天");
        // Only the exact string "1" shows the urgent marker. Any other value, null included, hides
        // it with GONE so it takes no space, and the top marker follows the same rule.
        vh.itemMissionUrgent.setVisibility("1".equals(bean.getUrgent()) ? View.VISIBLE : View.GONE);
        vh.itemMissionTop.setVisibility("1".equals(bean.getTop()) ? View.VISIBLE : View.GONE);
        vh.itemMissionPlace.setText(bean.getPosition());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_mission_title)
        TextView itemMissionTitle;
        @BindView(R.id.item_mission_money)
        TextView itemMissionMoney;
        @BindView(R.id.item_mission_type)
        TextView itemMissionType;
        @BindView(R.id.item_mission_difficulty)
        TextView itemMissionDifficulty;
        @BindView(R.id.item_mission_day)
        TextView itemMissionDay;
        @BindView(R.id.item_mission_urgent)
        TextView itemMissionUrgent;
        @BindView(R.id.item_mission_top)
        TextView itemMissionTop;
        @BindView(R.id.item_mission_place)
        TextView itemMissionPlace;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
