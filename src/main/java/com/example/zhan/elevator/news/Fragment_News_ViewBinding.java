/*
 * Fills the news fragment's three header fields from the inflated view and clears them again on
 * unbind. No listeners are attached here, so clearing the fields is all unbind has to undo.
 */
package com.example.zhan.elevator.news;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;

public class Fragment_News_ViewBinding<T extends Fragment_News> implements Unbinder {
  protected T target;

  public Fragment_News_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.head1Return = finder.findRequiredViewAsType(source, R.id.head1_return, "field 'head1Return'", ImageView.class);
    target.head1Title = finder.findRequiredViewAsType(source, R.id.head1_title, "field 'head1Title'", TextView.class);
    target.head1Right = finder.findRequiredViewAsType(source, R.id.head1_right, "field 'head1Right'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head1Return = null;
    target.head1Title = null;
    target.head1Right = null;

    this.target = null;
  }
}
