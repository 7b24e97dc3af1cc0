/*
 * The constructor fills TestActivity's four TextView fields and wires the return view's click
 * handler from the given source; unbind reverses each assignment.
 */
package com.example.zhan.elevator.jpush;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;

public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the same return view that received it.
   */
  private View view2131558655;

  public TestActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Every lookup is required; the quoted text names the field or method in the error raised when
    // the id is not found.
    target.head1Title = finder.findRequiredViewAsType(source, R.id.head1_title, "field 'head1Title'", TextView.class);
    target.head1Right = finder.findRequiredViewAsType(source, R.id.head1_right, "field 'head1Right'", TextView.class);
    target.msgContext = finder.findRequiredViewAsType(source, R.id.msg_context, "field 'msgContext'", TextView.class);
    target.msgTime = finder.findRequiredViewAsType(source, R.id.msg_time, "field 'msgTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.head1_return, "method 'onViewClicked'");
    view2131558655 = view;
    // The debouncing listener forwards a tap to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head1Title = null;
    target.head1Right = null;
    target.msgContext = null;
    target.msgTime = null;

    view2131558655.setOnClickListener(null);
    view2131558655 = null;

    this.target = null;
  }
}
