/*
 * Binds a screen with two edit fields, a send text and a next button onto an
 * Activity_My_Setting_Password, looking up each required view in source and copying it into the
 * target's fields. Three views, the return image, the send text and the next button, get debounced
 * listeners that all forward to target.onClick with the clicked view. unbind clears every field
 * and listener and then the target, so it works once per binding.
 */
package com.example.zhan.elevator.my.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;

public class Activity_My_Setting_Password_ViewBinding<T extends Activity_My_Setting_Password> implements Unbinder {
  protected T target;

  private View view2131558655;

  private View view2131558859;

  private View view2131558861;

  /**
   * Lookups run in field order; the first missing or wrongly typed view stops the constructor with
   * an error naming that field, leaving earlier fields already set on target.
   */
  public Activity_My_Setting_Password_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.head1_return, "field 'head1Return' and method 'onClick'");
    target.head1Return = finder.castView(view, R.id.head1_return, "field 'head1Return'", ImageView.class);
    view2131558655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.head1Title = finder.findRequiredViewAsType(source, R.id.head1_title, "field 'head1Title'", TextView.class);
    target.head1Right = finder.findRequiredViewAsType(source, R.id.head1_right, "field 'head1Right'", TextView.class);
    target.passwordEditName = finder.findRequiredViewAsType(source, R.id.password_edit_name, "field 'passwordEditName'", EditText.class);
    view = finder.findRequiredView(source, R.id.password_text_send, "field 'passwordTextSend' and method 'onClick'");
    target.passwordTextSend = finder.castView(view, R.id.password_text_send, "field 'passwordTextSend'", TextView.class);
    view2131558859 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so one quick double tap does not run target.onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.passwordEditCode = finder.findRequiredViewAsType(source, R.id.password_edit_code, "field 'passwordEditCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.password_button_next, "field 'passwordButtonNext' and method 'onClick'");
    target.passwordButtonNext = finder.castView(view, R.id.password_button_next, "field 'passwordButtonNext'", Button.class);
    view2131558861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head1Return = null;
    target.head1Title = null;
    target.head1Right = null;
    target.passwordEditName = null;
    target.passwordTextSend = null;
    target.passwordEditCode = null;
    target.passwordButtonNext = null;

    // Listeners are removed through the stored views because the target's fields for them were
    // just set to null.
    view2131558655.setOnClickListener(null);
    view2131558655 = null;
    view2131558859.setOnClickListener(null);
    view2131558859 = null;
    view2131558861.setOnClickListener(null);
    view2131558861 = null;

    this.target = null;
  }
}
