/*
 * Performs the view lookups and click wiring for Activity_My_Release_Detail_Order, and undoes them
 * on unbind. The constructor assigns each annotated field by id, checked against the declared view
 * class, and attaches a debouncing listener that calls onViewClicked to the return view. unbind
 * clears those fields, removes the listener and then drops the target, so a second call throws.
 */
package com.example.zhan.elevator.my.release;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;
import com.example.zhan.elevator.widget.CircleImageView;

public class Activity_My_Release_Detail_Order_ViewBinding<T extends Activity_My_Release_Detail_Order> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View headReturnView;

  public Activity_My_Release_Detail_Order_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has a different class; the
    // quoted text names the field in that failure.
    target.head1Title = finder.findRequiredViewAsType(source, R.id.head1_title, "field 'head1Title'", TextView.class);
    target.head1Right = finder.findRequiredViewAsType(source, R.id.head1_right, "field 'head1Right'", TextView.class);
    target.orderDetailImageHead = finder.findRequiredViewAsType(source, R.id.order_detail_image_head, "field 'orderDetailImageHead'", CircleImageView.class);
    target.orderDetailTextName = finder.findRequiredViewAsType(source, R.id.order_detail_text_name, "field 'orderDetailTextName'", TextView.class);
    target.orderDetailTextType = finder.findRequiredViewAsType(source, R.id.order_detail_text_type, "field 'orderDetailTextType'", TextView.class);
    target.orderDetailTextSex = finder.findRequiredViewAsType(source, R.id.order_detail_text_sex, "field 'orderDetailTextSex'", TextView.class);
    target.orderDetailTextAge = finder.findRequiredViewAsType(source, R.id.order_detail_text_age, "field 'orderDetailTextAge'", TextView.class);
    target.orderDetailTextPlace = finder.findRequiredViewAsType(source, R.id.order_detail_text_place, "field 'orderDetailTextPlace'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.head1_return, "method 'onViewClicked'");
    headReturnView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.head1Title = null;
    target.head1Right = null;
    target.orderDetailImageHead = null;
    target.orderDetailTextName = null;
    target.orderDetailTextType = null;
    target.orderDetailTextSex = null;
    target.orderDetailTextAge = null;
    target.orderDetailTextPlace = null;

    // The listener is removed so the return view no longer references the activity through the
    // callback.
    headReturnView.setOnClickListener(null);
    headReturnView = null;

    this.target = null;
  }
}
