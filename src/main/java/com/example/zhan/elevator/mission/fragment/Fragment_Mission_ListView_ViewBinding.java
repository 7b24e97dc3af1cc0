/*
 * Binds the XListView with id mission_listview_mission from the source into
 * Fragment_Mission_ListView, and unbind clears it again.
 */
package com.example.zhan.elevator.mission.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;
import com.example.zhan.elevator.widget.XListView;

public class Fragment_Mission_ListView_ViewBinding<T extends Fragment_Mission_ListView> implements Unbinder {
  protected T target;

  public Fragment_Mission_ListView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.missionListviewMission = finder.findRequiredViewAsType(source, R.id.mission_listview_mission, "field 'missionListviewMission'", XListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind runs only once: it nulls the list field and then target, so a repeat call reaches
    // this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.missionListviewMission = null;

    this.target = null;
  }
}
