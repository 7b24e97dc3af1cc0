/*
 * Fills the single image field of BaseAdapter_Mission_Detail.ViewHolder from the row view passed
 * as source, and unbind nulls it again. No click handling is involved.
 */
package com.example.zhan.elevator.mission.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;

public class BaseAdapter_Mission_Detail$ViewHolder_ViewBinding<T extends BaseAdapter_Mission_Detail.ViewHolder>
    implements Unbinder {
  protected T target;

  public BaseAdapter_Mission_Detail$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The row layout must contain this id as an ImageView, or binding fails when the holder is
    // built.
    target.itemMissionDetailImage = finder.findRequiredViewAsType(source, R.id.item_mission_detail_image, "field 'itemMissionDetailImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemMissionDetailImage = null;

    this.target = null;
  }
}
