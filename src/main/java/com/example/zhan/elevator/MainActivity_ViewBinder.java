/*
 * Lets ButterKnife bind MainActivity's views by creating a MainActivity_ViewBinding for the given
 * target, finder and view source, returned as the Unbinder.
 */
package com.example.zhan.elevator;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override
  public Unbinder bind(Finder finder, MainActivity target, Object source) {
    return new MainActivity_ViewBinding(target, finder, source);
  }
}
