/*
 * Binds Activity_My_Setting_Login to its layout. The phone and password EditTexts, the header
 * container, title and right text, and the login, forget and register views become activity
 * fields; clicks on login, forget, register and the header return icon all go to onViewClicked,
 * which gets the tapped view to tell them apart. Each click source is also kept here, so unbind
 * can detach the four listeners after nulling the eight fields; it ends by clearing target, so a
 * second call throws.
 */
package com.example.zhan.elevator.my.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;

public class Activity_My_Setting_Login_ViewBinding<T extends Activity_My_Setting_Login> implements Unbinder {
  protected T target;

  private View view2131558655;

  private View view2131558720;

  private View view2131558721;

  private View view2131558722;

  public Activity_My_Setting_Login_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.loginEditPassword = finder.findRequiredViewAsType(source, R.id.login_edit_password, "field 'loginEditPassword'", EditText.class);
    // login_textview_login is cast to Button, not TextView, so the layout must hold a Button under
    // that id or binding fails.
    view = finder.findRequiredView(source, R.id.login_textview_login, "field 'loginTextviewLogin' and method 'onViewClicked'");
    target.loginTextviewLogin = finder.castView(view, R.id.login_textview_login, "field 'loginTextviewLogin'", Button.class);
    view2131558722 = view;
    // The debounced listener ignores clicks until the main thread runs the re-enable step it
    // posts, so a double tap on login calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_textview_forget, "field 'loginTextviewForget' and method 'onViewClicked'");
    target.loginTextviewForget = finder.castView(view, R.id.login_textview_forget, "field 'loginTextviewForget'", TextView.class);
    view2131558721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_textview_register, "field 'loginTextviewRegister' and method 'onViewClicked'");
    target.loginTextviewRegister = finder.castView(view, R.id.login_textview_register, "field 'loginTextviewRegister'", TextView.class);
    view2131558720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // head1All is bound as a RelativeLayout field with no listener.
    target.head1All = finder.findRequiredViewAsType(source, R.id.head1_all, "field 'head1All'", RelativeLayout.class);
    target.head1Title = finder.findRequiredViewAsType(source, R.id.head1_title, "field 'head1Title'", TextView.class);
    target.head1Right = finder.findRequiredViewAsType(source, R.id.head1_right, "field 'head1Right'", TextView.class);
    target.loginEditPhone = finder.findRequiredViewAsType(source, R.id.login_edit_phone, "field 'loginEditPhone'", EditText.class);
    // The return icon is a click source only; the activity has no field for it.
    view = finder.findRequiredView(source, R.id.head1_return, "method 'onViewClicked'");
    view2131558655 = view;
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

    target.loginEditPassword = null;
    target.loginTextviewLogin = null;
    target.loginTextviewForget = null;
    target.loginTextviewRegister = null;
    target.head1All = null;
    target.head1Title = null;
    target.head1Right = null;
    target.loginEditPhone = null;

    // Listeners come off before references are dropped so no view still calls the activity after
    // unbind.
    view2131558655.setOnClickListener(null);
    view2131558655 = null;
    view2131558720.setOnClickListener(null);
    view2131558720 = null;
    view2131558721.setOnClickListener(null);
    view2131558721 = null;
    view2131558722.setOnClickListener(null);
    view2131558722 = null;

    this.target = null;
  }
}
