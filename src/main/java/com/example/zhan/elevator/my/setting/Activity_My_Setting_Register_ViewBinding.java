/*
 * Binds the registration screen's views onto an Activity_My_Setting_Register and wires four
 * clickable views to its onViewClicked. Ten views are copied into target fields after required
 * lookups in source; the return view, the type row and register_button_login are only listened to,
 * not stored on target. Each listener view is also kept here so unbind can detach it, and unbind
 * ends by clearing target so a second call throws.
 */
package com.example.zhan.elevator.my.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;

public class Activity_My_Setting_Register_ViewBinding<T extends Activity_My_Setting_Register> implements Unbinder {
  protected T target;

  private View view2131558819;

  private View view2131558655;

  private View view2131558822;

  private View view2131558824;

  /**
   * Any missing view, or one of the wrong type, stops binding with an error built from the field
   * or method description; views already found stay assigned to target.
   */
  public Activity_My_Setting_Register_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.head1Title = finder.findRequiredViewAsType(source, R.id.head1_title, "field 'head1Title'", TextView.class);
    target.head1Right = finder.findRequiredViewAsType(source, R.id.head1_right, "field 'head1Right'", TextView.class);
    target.head1All = finder.findRequiredViewAsType(source, R.id.head1_all, "field 'head1All'", RelativeLayout.class);
    target.registerEditPhone = finder.findRequiredViewAsType(source, R.id.register_edit_phone, "field 'registerEditPhone'", EditText.class);
    target.registerEditCode = finder.findRequiredViewAsType(source, R.id.register_edit_code, "field 'registerEditCode'", EditText.class);
    // This view is both a stored field and a click source, so it is looked up once and then cast.
    view = finder.findRequiredView(source, R.id.register_textview_send, "field 'registerTextviewSend' and method 'onViewClicked'");
    target.registerTextviewSend = finder.castView(view, R.id.register_textview_send, "field 'registerTextviewSend'", TextView.class);
    view2131558819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerEditPw1 = finder.findRequiredViewAsType(source, R.id.register_edit_pw1, "field 'registerEditPw1'", EditText.class);
    target.registerEditPw2 = finder.findRequiredViewAsType(source, R.id.register_edit_pw2, "field 'registerEditPw2'", EditText.class);
    target.registerListviewType = finder.findRequiredViewAsType(source, R.id.register_listview_type, "field 'registerListviewType'", ListView.class);
    target.registerTextviewType = finder.findRequiredViewAsType(source, R.id.register_textview_type, "field 'registerTextviewType'", TextView.class);
    // Found only to attach the listener; the description names just the method because no target
    // field holds this view.
    view = finder.findRequiredView(source, R.id.head1_return, "method 'onViewClicked'");
    view2131558655 = view;
    // All four listeners forward to the same onViewClicked, which switches on the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_linear_type, "method 'onViewClicked'");
    view2131558822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_button_login, "method 'onViewClicked'");
    view2131558824 = view;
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
    // target is set to null at the end of unbind, so a repeated call stops here before touching
    // any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head1Title = null;
    target.head1Right = null;
    target.head1All = null;
    target.registerEditPhone = null;
    target.registerEditCode = null;
    target.registerTextviewSend = null;
    target.registerEditPw1 = null;
    target.registerEditPw2 = null;
    target.registerListviewType = null;
    target.registerTextviewType = null;

    // The stored views, not the target's fields, are used here, since those fields were just
    // cleared and three of the four click views have no field at all.
    view2131558819.setOnClickListener(null);
    view2131558819 = null;
    view2131558655.setOnClickListener(null);
    view2131558655 = null;
    view2131558822.setOnClickListener(null);
    view2131558822 = null;
    view2131558824.setOnClickListener(null);
    view2131558824 = null;

    this.target = null;
  }
}
