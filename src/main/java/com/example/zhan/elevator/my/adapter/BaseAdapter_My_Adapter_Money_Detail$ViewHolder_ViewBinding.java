/*
 * Looks up the content, money and time TextViews of one money-detail row in the source and stores
 * them in the holder. unbind nulls the three fields and then target, and it can succeed only once.
 */
package com.example.zhan.elevator.my.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;

public class BaseAdapter_My_Adapter_Money_Detail$ViewHolder_ViewBinding<T extends BaseAdapter_My_Adapter_Money_Detail.ViewHolder>
    implements Unbinder {
  protected T target;

  public BaseAdapter_My_Adapter_Money_Detail$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // All three ids must be TextViews in the row layout, or the holder's construction fails.
    target.itemMoneyContent = finder.findRequiredViewAsType(source, R.id.item_money_content, "field 'itemMoneyContent'", TextView.class);
    target.itemMoneyMoney = finder.findRequiredViewAsType(source, R.id.item_money_money, "field 'itemMoneyMoney'", TextView.class);
    target.itemMoneyTime = finder.findRequiredViewAsType(source, R.id.item_money_time, "field 'itemMoneyTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemMoneyContent = null;
    target.itemMoneyMoney = null;
    target.itemMoneyTime = null;

    this.target = null;
  }
}
