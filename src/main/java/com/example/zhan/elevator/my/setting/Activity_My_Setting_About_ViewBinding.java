/*
 * Connects the about screen's annotated fields to views found in the source, and undoes that on
 * unbind. The constructor looks up each view by id and fails if one is absent or of the wrong
 * type. It also attaches a debounced click listener to the return arrow that calls the activity's
 * onClick. unbind clears every field and that listener, and may run only once per binding.
 */
package com.example.zhan.elevator.my.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;

public class Activity_My_Setting_About_ViewBinding<T extends Activity_My_Setting_About> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener attached in the constructor.
   */
  private View headReturnView;

  public Activity_My_Setting_About_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.head1_return, "field 'head1Return' and method 'onClick'");
    target.head1Return = finder.castView(view, R.id.head1_return, "field 'head1Return'", ImageView.class);
    headReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.head1Title = finder.findRequiredViewAsType(source, R.id.head1_title, "field 'head1Title'", TextView.class);
    target.head1Right = finder.findRequiredViewAsType(source, R.id.head1_right, "field 'head1Right'", TextView.class);
    target.aboutTextVersion = finder.findRequiredViewAsType(source, R.id.about_text_version, "field 'aboutTextVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head1Return = null;
    target.head1Title = null;
    target.head1Right = null;
    target.aboutTextVersion = null;

    headReturnView.setOnClickListener(null);
    headReturnView = null;

    this.target = null;
  }
}
