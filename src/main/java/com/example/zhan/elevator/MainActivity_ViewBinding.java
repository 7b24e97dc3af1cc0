/*
 * Binds MainActivity's four tab labels to its fields and routes a click on any of them to
 * onViewClicked, which tells the tabs apart by view id. The constructor also keeps each clicked
 * view in its own field so unbind can detach exactly those listeners; bind and unbind must be
 * paired one to one.
 */
package com.example.zhan.elevator;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three view fields do the
   * same for the other labels.
   */
  private View view2131558700;

  private View view2131558701;

  private View view2131558702;

  private View view2131558703;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id, so
    // renaming the id in the layout breaks binding when the screen opens.
    view = finder.findRequiredView(source, R.id.main_text_home, "field 'mainTextHome' and method 'onViewClicked'");
    target.mainTextHome = finder.castView(view, R.id.main_text_home, "field 'mainTextHome'", TextView.class);
    view2131558700 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap does not run showTab twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_text_mission, "field 'mainTextMission' and method 'onViewClicked'");
    target.mainTextMission = finder.castView(view, R.id.main_text_mission, "field 'mainTextMission'", TextView.class);
    view2131558701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_text_news, "field 'mainTextNews' and method 'onViewClicked'");
    target.mainTextNews = finder.castView(view, R.id.main_text_news, "field 'mainTextNews'", TextView.class);
    view2131558702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_text_my, "field 'mainTextMy' and method 'onViewClicked'");
    target.mainTextMy = finder.castView(view, R.id.main_text_my, "field 'mainTextMy'", TextView.class);
    view2131558703 = view;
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
    // A second unbind finds target already null and throws, because the first call cleared it at
    // the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTextHome = null;
    target.mainTextMission = null;
    target.mainTextNews = null;
    target.mainTextMy = null;

    view2131558700.setOnClickListener(null);
    view2131558700 = null;
    view2131558701.setOnClickListener(null);
    view2131558701 = null;
    view2131558702.setOnClickListener(null);
    view2131558702 = null;
    view2131558703.setOnClickListener(null);
    view2131558703 = null;

    this.target = null;
  }
}
