/*
 * Binds Activity_My_Money_TiXian to its layout: header title, header right text and the tixian
 * money EditText go into the activity's fields, and both the header return icon and tixian_btn_ok
 * send their clicks to onViewClicked, which receives the tapped view to tell them apart. Neither
 * clickable view is an activity field; this object holds them so unbind can remove their
 * listeners.
 */
package com.example.zhan.elevator.my.money;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;

public class Activity_My_Money_TiXian_ViewBinding<T extends Activity_My_Money_TiXian> implements Unbinder {
  protected T target;

  private View view2131558655;

  private View view2131558714;

  public Activity_My_Money_TiXian_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.head1Title = finder.findRequiredViewAsType(source, R.id.head1_title, "field 'head1Title'", TextView.class);
    target.head1Right = finder.findRequiredViewAsType(source, R.id.head1_right, "field 'head1Right'", TextView.class);
    target.tixianEditviewMoney = finder.findRequiredViewAsType(source, R.id.tixian_editview_money, "field 'tixianEditviewMoney'", EditText.class);
    view = finder.findRequiredView(source, R.id.head1_return, "method 'onViewClicked'");
    view2131558655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tixian_btn_ok, "method 'onViewClicked'");
    view2131558714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head1Title = null;
    target.head1Right = null;
    target.tixianEditviewMoney = null;

    // Listeners are cleared before the references are dropped so the views no longer call into the
    // activity after unbinding; a second unbind throws because target is already null.
    view2131558655.setOnClickListener(null);
    view2131558655 = null;
    view2131558714.setOnClickListener(null);
    view2131558714 = null;

    this.target = null;
  }
}
