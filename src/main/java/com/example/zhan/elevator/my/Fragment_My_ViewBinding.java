/*
 * Connects the my-page layout to a Fragment_My. The constructor looks up eleven views in source
 * through the Finder, assigns them to the fragment's fields, and gives six of them a debouncing
 * listener that forwards to the fragment's onClick. Those six views are kept in private fields so
 * that unbind can remove their listeners after nulling the fragment's fields. Each instance
 * supports one unbind; because the target is cleared, a second call throws.
 */
package com.example.zhan.elevator.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;

public class Fragment_My_ViewBinding<T extends Fragment_My> implements Unbinder {
  /**
   * Nulled last in unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * Held only for unbind, like the five View fields after it.
   */
  private View head2Right2View;

  private View myRelativeUserView;

  private View myTextReleaseView;

  private View myTextNewsView;

  private View myTextDetailsView;

  private View myTextMoneyView;

  /**
   * target is final so the listeners can capture it. They reach onClick through this captured
   * reference, not the field, so only removing them in unbind stops clicks after clearing. A
   * missing or wrongly typed view makes the Finder throw with the quoted field text.
   */
  public Fragment_My_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.head2Return = finder.findRequiredViewAsType(source, R.id.head2_return, "field 'head2Return'", ImageView.class);
    target.head2Title = finder.findRequiredViewAsType(source, R.id.head2_title, "field 'head2Title'", TextView.class);
    // The untyped lookup lets one View serve as the cast field, the stored reference and the
    // listener host.
    view = finder.findRequiredView(source, R.id.head2_right_2, "field 'head2Right2' and method 'onClick'");
    target.head2Right2 = finder.castView(view, R.id.head2_right_2, "field 'head2Right2'", ImageView.class);
    head2Right2View = view;
    // Each listener passes the clicked view, and Fragment_My.onClick switches on its id. A second
    // tap arriving before the debounce is released on the main thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.head2Right1 = finder.findRequiredViewAsType(source, R.id.head2_right_1, "field 'head2Right1'", ImageView.class);
    target.myImageHead = finder.findRequiredViewAsType(source, R.id.my_image_head, "field 'myImageHead'", ImageView.class);
    view = finder.findRequiredView(source, R.id.my_relative_user, "field 'myRelativeUser' and method 'onClick'");
    target.myRelativeUser = finder.castView(view, R.id.my_relative_user, "field 'myRelativeUser'", RelativeLayout.class);
    myRelativeUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_text_release, "field 'myTextRelease' and method 'onClick'");
    target.myTextRelease = finder.castView(view, R.id.my_text_release, "field 'myTextRelease'", TextView.class);
    myTextReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_text_news, "field 'myTextNews' and method 'onClick'");
    target.myTextNews = finder.castView(view, R.id.my_text_news, "field 'myTextNews'", TextView.class);
    myTextNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_text_details, "field 'myTextDetails' and method 'onClick'");
    target.myTextDetails = finder.castView(view, R.id.my_text_details, "field 'myTextDetails'", TextView.class);
    myTextDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_text_money, "field 'myTextMoney' and method 'onClick'");
    target.myTextMoney = finder.castView(view, R.id.my_text_money, "field 'myTextMoney'", TextView.class);
    myTextMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // myTextviewName has no listener; onResume writes either the user name or the logged-out text
    // into it.
    target.myTextviewName = finder.findRequiredViewAsType(source, R.id.my_textview_name, "field 'myTextviewName'", TextView.class);
  }

  /**
   * Clears all eleven fragment fields, then the six listeners and their references, then target.
   * The guard stops a second call from dereferencing the stored views after they have been nulled.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head2Return = null;
    target.head2Title = null;
    target.head2Right2 = null;
    target.head2Right1 = null;
    target.myImageHead = null;
    target.myRelativeUser = null;
    target.myTextRelease = null;
    target.myTextNews = null;
    target.myTextDetails = null;
    target.myTextMoney = null;
    target.myTextviewName = null;

    head2Right2View.setOnClickListener(null);
    head2Right2View = null;
    myRelativeUserView.setOnClickListener(null);
    myRelativeUserView = null;
    myTextReleaseView.setOnClickListener(null);
    myTextReleaseView = null;
    myTextNewsView.setOnClickListener(null);
    myTextNewsView = null;
    myTextDetailsView.setOnClickListener(null);
    myTextDetailsView = null;
    myTextMoneyView.setOnClickListener(null);
    myTextMoneyView = null;

    this.target = null;
  }
}
