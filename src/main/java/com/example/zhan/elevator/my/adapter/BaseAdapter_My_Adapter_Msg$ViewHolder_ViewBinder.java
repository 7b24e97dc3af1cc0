/*
 * Gives ButterKnife the binder for BaseAdapter_My_Adapter_Msg.ViewHolder; bind only constructs the
 * matching ViewBinding, which does the lookups and is handed back as the Unbinder.
 */
package com.example.zhan.elevator.my.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseAdapter_My_Adapter_Msg$ViewHolder_ViewBinder
    implements ViewBinder<BaseAdapter_My_Adapter_Msg.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BaseAdapter_My_Adapter_Msg.ViewHolder target, Object source) {
    return new BaseAdapter_My_Adapter_Msg$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
