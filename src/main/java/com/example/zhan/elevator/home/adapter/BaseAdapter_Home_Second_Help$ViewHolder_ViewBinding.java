/*
 * Fills a help item holder's title field from the row view and clears it on unbind. Binding fails
 * with the quoted description if the row lacks item_help_title as a TextView, and a second unbind
 * throws because target is already null.
 */
package com.example.zhan.elevator.home.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;

public class BaseAdapter_Home_Second_Help$ViewHolder_ViewBinding<T extends BaseAdapter_Home_Second_Help.ViewHolder>
    implements Unbinder {
  protected T target;

  public BaseAdapter_Home_Second_Help$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.itemHelpTitle = finder.findRequiredViewAsType(source, R.id.item_help_title, "field 'itemHelpTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemHelpTitle = null;

    this.target = null;
  }
}
