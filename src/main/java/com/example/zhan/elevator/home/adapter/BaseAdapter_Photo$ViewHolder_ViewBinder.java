/*
 * Creates, for ButterKnife, the binding that fills a photo item holder's image field from a row
 * view, returning an Unbinder that clears it.
 */
package com.example.zhan.elevator.home.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseAdapter_Photo$ViewHolder_ViewBinder
    implements ViewBinder<BaseAdapter_Photo.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BaseAdapter_Photo.ViewHolder target, Object source) {
    return new BaseAdapter_Photo$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
