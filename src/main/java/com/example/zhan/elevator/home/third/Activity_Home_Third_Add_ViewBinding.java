/*
 * Generated ButterKnife binding for the add screen. The constructor looks up each annotated view
 * in the layout, assigns it into the activity's package-visible fields, and hooks the back and
 * confirm buttons to onViewClicked. unbind reverses this by nulling the fields and detaching the
 * listeners, and it can run only once.
 */
package com.example.zhan.elevator.home.third;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;

public class Activity_Home_Third_Add_ViewBinding<T extends Activity_Home_Third_Add> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so that unbind can remove their listeners later.
   */
  private View view2131558655;

  private View view2131558667;

  public Activity_Home_Third_Add_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups: ButterKnife throws if the id is missing from the layout or the view has
    // another type, and the quoted string names the field in that error.
    target.head1Title = finder.findRequiredViewAsType(source, R.id.head1_title, "field 'head1Title'", TextView.class);
    target.head1Right = finder.findRequiredViewAsType(source, R.id.head1_right, "field 'head1Right'", TextView.class);
    target.addEditReliefagency = finder.findRequiredViewAsType(source, R.id.add_edit_reliefagency, "field 'addEditReliefagency'", EditText.class);
    target.addEditAddress = finder.findRequiredViewAsType(source, R.id.add_edit_address, "field 'addEditAddress'", EditText.class);
    target.addEditResidentialquarters = finder.findRequiredViewAsType(source, R.id.add_edit_residentialquarters, "field 'addEditResidentialquarters'", EditText.class);
    target.addEditPhone = finder.findRequiredViewAsType(source, R.id.add_edit_phone, "field 'addEditPhone'", EditText.class);
    target.addEditMoney = finder.findRequiredViewAsType(source, R.id.add_edit_money, "field 'addEditMoney'", EditText.class);
    view = finder.findRequiredView(source, R.id.head1_return, "method 'onViewClicked'");
    view2131558655 = view;
    // The debouncing listener ignores further clicks until the main thread has processed the reset
    // it posts after the first click, so a quick double tap on confirm submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_btn_ok, "method 'onViewClicked'");
    view2131558667 = view;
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
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head1Title = null;
    target.head1Right = null;
    target.addEditReliefagency = null;
    target.addEditAddress = null;
    target.addEditResidentialquarters = null;
    target.addEditPhone = null;
    target.addEditMoney = null;

    view2131558655.setOnClickListener(null);
    view2131558655 = null;
    view2131558667.setOnClickListener(null);
    view2131558667 = null;

    this.target = null;
  }
}
