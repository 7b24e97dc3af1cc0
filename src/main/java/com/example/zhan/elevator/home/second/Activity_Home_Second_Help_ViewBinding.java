/*
 * Binds the course-list activity's views. The back arrow is cast into head1Return and given a
 * debounced listener that calls onViewClicked. The title, right slot and list view are found and
 * cast straight into their fields. unbind clears all four fields, removes the arrow's listener and
 * the target, and throws if called a second time.
 */
package com.example.zhan.elevator.home.second;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;

public class Activity_Home_Second_Help_ViewBinding<T extends Activity_Home_Second_Help> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the back arrow's listener.
   */
  private View view2131558655;

  public Activity_Home_Second_Help_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.head1_return, "field 'head1Return' and method 'onViewClicked'");
    target.head1Return = finder.castView(view, R.id.head1_return, "field 'head1Return'", ImageView.class);
    view2131558655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.head1Title = finder.findRequiredViewAsType(source, R.id.head1_title, "field 'head1Title'", TextView.class);
    target.head1Right = finder.findRequiredViewAsType(source, R.id.head1_right, "field 'head1Right'", TextView.class);
    target.helpListShow = finder.findRequiredViewAsType(source, R.id.help_list_show, "field 'helpListShow'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head1Return = null;
    target.head1Title = null;
    target.head1Right = null;
    target.helpListShow = null;

    view2131558655.setOnClickListener(null);
    view2131558655 = null;

    this.target = null;
  }
}
