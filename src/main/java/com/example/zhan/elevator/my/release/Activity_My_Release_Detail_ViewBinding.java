/*
 * Connects the release-detail activity's fields and click handling to views found in a source, and
 * later undoes that link. The constructor looks up each required view by resource id and casts it
 * to the field's widget type. For four clickable views it stores the view in a private field and
 * installs a debouncing listener that forwards to the target's single onClick(View). unbind()
 * reverses this: it nulls every target field, removes each stored listener and then drops the
 * target, so it may run only once per binding.
 */
package com.example.zhan.elevator.my.release;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;

public class Activity_My_Release_Detail_ViewBinding<T extends Activity_My_Release_Detail> implements Unbinder {
  /**
   * Held until unbind(); a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener installed on this view; the three view
   * fields below serve the same purpose.
   */
  private View view2131558655;

  private View view2131558657;

  private View view2131558827;

  private View view2131558772;

  /**
   * Each findRequiredView call fails with an error that includes the given description if the id
   * is absent from source, so every view named here must exist in the layout. target is final
   * because the anonymous listeners capture it.
   */
  public Activity_My_Release_Detail_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.head1_return, "field 'head1Return' and method 'onClick'");
    target.head1Return = finder.castView(view, R.id.head1_return, "field 'head1Return'", ImageView.class);
    view2131558655 = view;
    // All four listeners pass the clicked view itself, so target.onClick must tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.head1Title = finder.findRequiredViewAsType(source, R.id.head1_title, "field 'head1Title'", TextView.class);
    view = finder.findRequiredView(source, R.id.head1_right, "field 'head1Right' and method 'onClick'");
    target.head1Right = finder.castView(view, R.id.head1_right, "field 'head1Right'", TextView.class);
    view2131558657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.release_detail_linear_orders, "field 'releaseDetailLinearOrders' and method 'onClick'");
    target.releaseDetailLinearOrders = finder.castView(view, R.id.release_detail_linear_orders, "field 'releaseDetailLinearOrders'", LinearLayout.class);
    view2131558827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.releaseDetailTextPlace = finder.findRequiredViewAsType(source, R.id.release_detail_text_place, "field 'releaseDetailTextPlace'", TextView.class);
    target.releaseDetailTextMoney = finder.findRequiredViewAsType(source, R.id.release_detail_text_money, "field 'releaseDetailTextMoney'", TextView.class);
    target.releaseDetailTextDifficult = finder.findRequiredViewAsType(source, R.id.release_detail_text_difficult, "field 'releaseDetailTextDifficult'", TextView.class);
    target.releaseDetailTextType = finder.findRequiredViewAsType(source, R.id.release_detail_text_type, "field 'releaseDetailTextType'", TextView.class);
    target.releaseDetailTextDay = finder.findRequiredViewAsType(source, R.id.release_detail_text_day, "field 'releaseDetailTextDay'", TextView.class);
    target.releaseDetailTextJinji = finder.findRequiredViewAsType(source, R.id.release_detail_text_jinji, "field 'releaseDetailTextJinji'", TextView.class);
    target.releaseDetailTextTg = finder.findRequiredViewAsType(source, R.id.release_detail_text_tg, "field 'releaseDetailTextTg'", TextView.class);
    target.releaseDetailTextTop = finder.findRequiredViewAsType(source, R.id.release_detail_text_top, "field 'releaseDetailTextTop'", TextView.class);
    target.releaseDetailTextDescription = finder.findRequiredViewAsType(source, R.id.release_detail_text_description, "field 'releaseDetailTextDescription'", TextView.class);
    target.releaseDetailGridImage = finder.findRequiredViewAsType(source, R.id.release_detail_grid_image, "field 'releaseDetailGridImage'", GridView.class);
    // This view has no field on the target; it is looked up only to receive the shared click
    // handler, and it is still stored so unbind() can detach it.
    view = finder.findRequiredView(source, R.id.mission_relative_chat, "method 'onClick'");
    view2131558772 = view;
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
    // A second unbind() on the same binding hits this check, because target is set to null at the
    // end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head1Return = null;
    target.head1Title = null;
    target.head1Right = null;
    target.releaseDetailLinearOrders = null;
    target.releaseDetailTextPlace = null;
    target.releaseDetailTextMoney = null;
    target.releaseDetailTextDifficult = null;
    target.releaseDetailTextType = null;
    target.releaseDetailTextDay = null;
    target.releaseDetailTextJinji = null;
    target.releaseDetailTextTg = null;
    target.releaseDetailTextTop = null;
    target.releaseDetailTextDescription = null;
    target.releaseDetailGridImage = null;

    // Listeners are cleared before the references are dropped, because the anonymous listeners
    // capture target and would otherwise keep the activity reachable from its views.
    view2131558655.setOnClickListener(null);
    view2131558655 = null;
    view2131558657.setOnClickListener(null);
    view2131558657 = null;
    view2131558827.setOnClickListener(null);
    view2131558827 = null;
    view2131558772.setOnClickListener(null);
    view2131558772 = null;

    this.target = null;
  }
}
