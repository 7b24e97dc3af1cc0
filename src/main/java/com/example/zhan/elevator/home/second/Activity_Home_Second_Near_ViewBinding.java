/*
 * Looks up the views of Activity_Home_Second_Near in the source and stores them in the activity's
 * fields. Clicks on the return and right header views go to the activity's single onViewClicked.
 * Those two clicked views are also kept here, so unbind can detach their listeners after it nulls
 * the activity's fields. unbind works only once, and only after the constructor has completed.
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

public class Activity_Home_Second_Near_ViewBinding<T extends Activity_Home_Second_Near> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener from the return view; view2131558657 does
   * the same for the right view.
   */
  private View view2131558655;

  private View view2131558657;

  public Activity_Home_Second_Near_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // naming the field and method appears in that error.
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
    view = finder.findRequiredView(source, R.id.head1_right, "field 'head1Right' and method 'onViewClicked'");
    target.head1Right = finder.castView(view, R.id.head1_right, "field 'head1Right'", TextView.class);
    view2131558657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nearListShow = finder.findRequiredViewAsType(source, R.id.near_list_show, "field 'nearListShow'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head1Return = null;
    target.head1Title = null;
    target.head1Right = null;
    target.nearListShow = null;

    view2131558655.setOnClickListener(null);
    view2131558655 = null;
    view2131558657.setOnClickListener(null);
    view2131558657 = null;

    this.target = null;
  }
}
