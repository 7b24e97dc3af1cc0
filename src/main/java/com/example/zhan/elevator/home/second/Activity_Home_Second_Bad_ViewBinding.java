/*
 * Binds the fault-report activity's views and click handlers. The constructor looks up each
 * required view by id and casts it into the matching target field. It also attaches debounced
 * click listeners to the back arrow and the submit button, and both forward the clicked view to
 * onViewClicked. The two clickable views are kept so unbind can detach their listeners. unbind
 * nulls every field and may run only once.
 */
package com.example.zhan.elevator.home.second;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;

public class Activity_Home_Second_Bad_ViewBinding<T extends Activity_Home_Second_Bad> implements Unbinder {
  /**
   * Cleared at the end of unbind, where a null value marks the bindings as already released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the back arrow's listener.
   */
  private View view2131558655;

  /**
   * Kept only so unbind can remove the submit button's listener.
   */
  private View view2131558673;

  public Activity_Home_Second_Bad_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.head1_return, "field 'head1Return' and method 'onViewClicked'");
    target.head1Return = finder.castView(view, R.id.head1_return, "field 'head1Return'", ImageView.class);
    view2131558655 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.head1Title = finder.findRequiredViewAsType(source, R.id.head1_title, "field 'head1Title'", TextView.class);
    target.head1Right = finder.findRequiredViewAsType(source, R.id.head1_right, "field 'head1Right'", TextView.class);
    target.badEditPlace = finder.findRequiredViewAsType(source, R.id.bad_edit_place, "field 'badEditPlace'", EditText.class);
    target.badEditDetail = finder.findRequiredViewAsType(source, R.id.bad_edit_detail, "field 'badEditDetail'", EditText.class);
    target.badGridImage = finder.findRequiredViewAsType(source, R.id.bad_grid_image, "field 'badGridImage'", GridView.class);
    target.badImagePlace = finder.findRequiredViewAsType(source, R.id.bad_image_place, "field 'badImagePlace'", ImageView.class);
    view = finder.findRequiredView(source, R.id.bad_button_ok, "field 'badButtonOk' and method 'onViewClicked'");
    target.badButtonOk = finder.castView(view, R.id.bad_button_ok, "field 'badButtonOk'", Button.class);
    view2131558673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain View lookup with no cast, matching the View type of badLinearPhoto.
    target.badLinearPhoto = finder.findRequiredView(source, R.id.bad_linear_photo, "field 'badLinearPhoto'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails fast here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head1Return = null;
    target.head1Title = null;
    target.head1Right = null;
    target.badEditPlace = null;
    target.badEditDetail = null;
    target.badGridImage = null;
    target.badImagePlace = null;
    target.badButtonOk = null;
    target.badLinearPhoto = null;

    // Removing the listeners drops the anonymous classes that hold a reference to target.
    view2131558655.setOnClickListener(null);
    view2131558655 = null;
    view2131558673.setOnClickListener(null);
    view2131558673 = null;

    this.target = null;
  }
}
