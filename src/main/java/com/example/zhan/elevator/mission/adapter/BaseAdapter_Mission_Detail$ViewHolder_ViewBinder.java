/*
 * Gives Butter Knife a way to bind a BaseAdapter_Mission_Detail.ViewHolder to a row view by
 * building the binding that fills and later clears its image field.
 */
package com.example.zhan.elevator.mission.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseAdapter_Mission_Detail$ViewHolder_ViewBinder
    implements ViewBinder<BaseAdapter_Mission_Detail.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BaseAdapter_Mission_Detail.ViewHolder target, Object source) {
    return new BaseAdapter_Mission_Detail$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
