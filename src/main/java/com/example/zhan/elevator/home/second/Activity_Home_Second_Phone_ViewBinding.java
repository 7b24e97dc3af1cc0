/*
 * Fills the four view fields of Activity_Home_Second_Phone from the source. Clicks on the return
 * view and the call button go to onViewClicked, which tells them apart by id. unbind nulls the
 * fields, detaches both listeners and drops target, and it may run only once.
 */
package com.example.zhan.elevator.home.second;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;

public class Activity_Home_Second_Phone_ViewBinding<T extends Activity_Home_Second_Phone> implements Unbinder {
  protected T target;

  private View view2131558655;

  /**
   * The call button has no field on the activity, so this is the only reference to it, used to
   * detach its listener.
   */
  private View view2131558723;

  public Activity_Home_Second_Phone_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.head1_return, "field 'head1Return' and method 'onViewClicked'");
    target.head1Return = finder.castView(view, R.id.head1_return, "field 'head1Return'", ImageView.class);
    view2131558655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.head1Title = finder.findRequiredViewAsType(source, R.id.head1_title, "field 'head1Title'", TextView.class);
    target.head1Right = finder.findRequiredViewAsType(source, R.id.head1_right, "field 'head1Right'", TextView.class);
    target.phoneTextPhone = finder.findRequiredViewAsType(source, R.id.phone_text_phone, "field 'phoneTextPhone'", TextView.class);
    // Only the method is bound for this id, so the view is neither cast nor stored on the target.
    view = finder.findRequiredView(source, R.id.phone_button_call, "method 'onViewClicked'");
    view2131558723 = view;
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

    target.head1Return = null;
    target.head1Title = null;
    target.head1Right = null;
    target.phoneTextPhone = null;

    // Clearing the listeners stops the anonymous listeners, which capture target, from keeping the
    // activity reachable through these views.
    view2131558655.setOnClickListener(null);
    view2131558655 = null;
    view2131558723.setOnClickListener(null);
    view2131558723 = null;

    this.target = null;
  }
}
