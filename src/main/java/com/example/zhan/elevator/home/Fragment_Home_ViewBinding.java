/*
 * Binds Fragment_Home's four header views as fields and wires five tappable rows to the fragment's
 * single onClick, which must tell them apart by view id. Header views get no listeners. The row
 * views are never stored on the fragment, only in this class, so unbind can detach their
 * listeners.
 */
package com.example.zhan.elevator.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;

public class Fragment_Home_ViewBinding<T extends Fragment_Home> implements Unbinder {
  protected T target;

  /**
   * Holds a clicked row only so unbind can remove its listener; the row itself is not a field of
   * the fragment.
   */
  private View view2131558704;

  private View view2131558705;

  private View view2131558706;

  private View view2131558707;

  private View view2131558708;

  public Fragment_Home_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted text if the id is missing or the view is not an
    // ImageView, so layout changes to the header must keep these types.
    target.head2Return = finder.findRequiredViewAsType(source, R.id.head2_return, "field 'head2Return'", ImageView.class);
    target.head2Title = finder.findRequiredViewAsType(source, R.id.head2_title, "field 'head2Title'", TextView.class);
    target.head2Right2 = finder.findRequiredViewAsType(source, R.id.head2_right_2, "field 'head2Right2'", ImageView.class);
    target.head2Right1 = finder.findRequiredViewAsType(source, R.id.head2_right_1, "field 'head2Right1'", ImageView.class);
    view = finder.findRequiredView(source, R.id.home_relative_sos, "method 'onClick'");
    view2131558704 = view;
    // Debouncing ignores a repeat tap that arrives before the first has been handled, so one row
    // cannot start its action twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_relative_bad, "method 'onClick'");
    view2131558705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_relative_near, "method 'onClick'");
    view2131558706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_relative_teach, "method 'onClick'");
    view2131558707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_relative_phone, "method 'onClick'");
    view2131558708 = view;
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
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head2Return = null;
    target.head2Title = null;
    target.head2Right2 = null;
    target.head2Right1 = null;

    // Listeners are removed before the fields are cleared, since these fields are the only handles
    // to those views.
    view2131558704.setOnClickListener(null);
    view2131558704 = null;
    view2131558705.setOnClickListener(null);
    view2131558705 = null;
    view2131558706.setOnClickListener(null);
    view2131558706 = null;
    view2131558707.setOnClickListener(null);
    view2131558707 = null;
    view2131558708.setOnClickListener(null);
    view2131558708 = null;

    this.target = null;
  }
}
