/*
 * Assigns a release-history ViewHolder's title, money, time and state TextViews from the row view,
 * and unbind sets all four back to null. Every lookup is required, so a row layout missing one of
 * these ids, or holding another view type under it, fails during binding instead of leaving a null
 * field.
 */
package com.example.zhan.elevator.my.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;

public class BaseAdapter_My_Adapter_Release_History$ViewHolder_ViewBinding<T extends BaseAdapter_My_Adapter_Release_History.ViewHolder>
    implements Unbinder {
  protected T target;

  public BaseAdapter_My_Adapter_Release_History$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.itemHistoryTitle = finder.findRequiredViewAsType(source, R.id.item_history_title, "field 'itemHistoryTitle'", TextView.class);
    target.itemHistoryMoney = finder.findRequiredViewAsType(source, R.id.item_history_money, "field 'itemHistoryMoney'", TextView.class);
    target.itemHistoryTime = finder.findRequiredViewAsType(source, R.id.item_history_time, "field 'itemHistoryTime'", TextView.class);
    target.itemHistoryState = finder.findRequiredViewAsType(source, R.id.item_history_state, "field 'itemHistoryState'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one ends by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemHistoryTitle = null;
    target.itemHistoryMoney = null;
    target.itemHistoryTime = null;
    target.itemHistoryState = null;

    this.target = null;
  }
}
