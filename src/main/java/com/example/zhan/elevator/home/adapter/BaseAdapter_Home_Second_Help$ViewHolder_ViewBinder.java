/*
 * Creates, for ButterKnife, the binding that fills a help item holder's title field from the given
 * row view; the returned Unbinder clears it again.
 */
package com.example.zhan.elevator.home.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseAdapter_Home_Second_Help$ViewHolder_ViewBinder
    implements ViewBinder<BaseAdapter_Home_Second_Help.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BaseAdapter_Home_Second_Help.ViewHolder target, Object source) {
    return new BaseAdapter_Home_Second_Help$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
