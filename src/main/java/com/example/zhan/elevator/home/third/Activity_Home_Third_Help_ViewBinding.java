/*
 * Generated binding for the help screen. It finds the title, right header and WebView by id,
 * assigns them into the activity, and forwards back-arrow clicks to the no-argument onViewClicked.
 * unbind clears those fields and the listener, and it may run only once.
 */
package com.example.zhan.elevator.home.third;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;

public class Activity_Home_Third_Help_ViewBinding<T extends Activity_Home_Third_Help> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can detach the back arrow's listener.
   */
  private View view2131558655;

  public Activity_Home_Third_Help_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.head1Title = finder.findRequiredViewAsType(source, R.id.head1_title, "field 'head1Title'", TextView.class);
    target.head1Right = finder.findRequiredViewAsType(source, R.id.head1_right, "field 'head1Right'", TextView.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.home_third_help_webview, "field 'webview'", WebView.class);
    view = finder.findRequiredView(source, R.id.head1_return, "method 'onViewClicked'");
    view2131558655 = view;
    // Debounced, so a repeated tap before the reset is posted is ignored and one burst of taps
    // does not call finish twice.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head1Title = null;
    target.head1Right = null;
    target.webview = null;

    view2131558655.setOnClickListener(null);
    view2131558655 = null;

    this.target = null;
  }
}
