/*
 * Looks up the eight TextViews of one mission list row in the source view and stores them in
 * BaseAdapter_Mission_Listview.ViewHolder, which then fills them for each position. unbind nulls
 * all eight fields and drops target; there are no listeners to detach.
 */
package com.example.zhan.elevator.mission.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;

public class BaseAdapter_Mission_Listview$ViewHolder_ViewBinding<T extends BaseAdapter_Mission_Listview.ViewHolder>
    implements Unbinder {
  protected T target;

  public BaseAdapter_Mission_Listview$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup must find a TextView under its id in the row layout. Otherwise constructing the
    // holder fails, with the description string in the error.
    target.itemMissionTitle = finder.findRequiredViewAsType(source, R.id.item_mission_title, "field 'itemMissionTitle'", TextView.class);
    target.itemMissionMoney = finder.findRequiredViewAsType(source, R.id.item_mission_money, "field 'itemMissionMoney'", TextView.class);
    target.itemMissionType = finder.findRequiredViewAsType(source, R.id.item_mission_type, "field 'itemMissionType'", TextView.class);
    target.itemMissionDifficulty = finder.findRequiredViewAsType(source, R.id.item_mission_difficulty, "field 'itemMissionDifficulty'", TextView.class);
    target.itemMissionDay = finder.findRequiredViewAsType(source, R.id.item_mission_day, "field 'itemMissionDay'", TextView.class);
    target.itemMissionUrgent = finder.findRequiredViewAsType(source, R.id.item_mission_urgent, "field 'itemMissionUrgent'", TextView.class);
    target.itemMissionTop = finder.findRequiredViewAsType(source, R.id.item_mission_top, "field 'itemMissionTop'", TextView.class);
    target.itemMissionPlace = finder.findRequiredViewAsType(source, R.id.item_mission_place, "field 'itemMissionPlace'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemMissionTitle = null;
    target.itemMissionMoney = null;
    target.itemMissionType = null;
    target.itemMissionDifficulty = null;
    target.itemMissionDay = null;
    target.itemMissionUrgent = null;
    target.itemMissionTop = null;
    target.itemMissionPlace = null;

    // Clearing target last is what makes the check above reject later calls.
    this.target = null;
  }
}
