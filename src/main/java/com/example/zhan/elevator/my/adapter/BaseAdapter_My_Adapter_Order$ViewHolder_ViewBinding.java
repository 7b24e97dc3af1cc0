/*
 * Looks up the four row views by resource id in the source and stores them in the holder's fields
 * when constructed; unbind later nulls those fields and drops its own reference to the holder. The
 * finder's required lookups throw if any id is absent from the inflated layout, so the row layout
 * must contain all four.
 */
package com.example.zhan.elevator.my.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;

public class BaseAdapter_My_Adapter_Order$ViewHolder_ViewBinding<T extends BaseAdapter_My_Adapter_Order.ViewHolder>
    implements Unbinder {
  protected T target;

  public BaseAdapter_My_Adapter_Order$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.releaseItemTitle = finder.findRequiredViewAsType(source, R.id.release_item_title, "field 'releaseItemTitle'", TextView.class);
    target.releaseItemTime = finder.findRequiredViewAsType(source, R.id.release_item_time, "field 'releaseItemTime'", TextView.class);
    target.releaseItemSend = finder.findRequiredViewAsType(source, R.id.release_item_send, "field 'releaseItemSend'", TextView.class);
    target.releaseItemClick = finder.findRequiredView(source, R.id.release_item_click, "field 'releaseItemClick'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.releaseItemTitle = null;
    target.releaseItemTime = null;
    target.releaseItemSend = null;
    target.releaseItemClick = null;

    this.target = null;
  }
}
