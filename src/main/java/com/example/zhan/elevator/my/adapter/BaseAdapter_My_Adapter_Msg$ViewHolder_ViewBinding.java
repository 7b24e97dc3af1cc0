/*
 * Fills a message-row ViewHolder's content and time TextViews from the row view, and nulls them in
 * unbind. Both lookups are required, so a missing id or a non-TextView under it fails at bind
 * time.
 */
package com.example.zhan.elevator.my.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;

public class BaseAdapter_My_Adapter_Msg$ViewHolder_ViewBinding<T extends BaseAdapter_My_Adapter_Msg.ViewHolder>
    implements Unbinder {
  protected T target;

  public BaseAdapter_My_Adapter_Msg$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.itemMsgContent = finder.findRequiredViewAsType(source, R.id.item_msg_content, "field 'itemMsgContent'", TextView.class);
    target.itemMsgTime = finder.findRequiredViewAsType(source, R.id.item_msg_time, "field 'itemMsgTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only the first unbind succeeds, because it ends by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemMsgContent = null;
    target.itemMsgTime = null;

    this.target = null;
  }
}
