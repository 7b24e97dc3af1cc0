/*
 * ButterKnife calls bind for each TestActivity; it hands target and source to
 * TestActivity_ViewBinding and returns that object as the Unbinder.
 */
package com.example.zhan.elevator.jpush;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TestActivity_ViewBinder implements ViewBinder<TestActivity> {
  @Override
  public Unbinder bind(Finder finder, TestActivity target, Object source) {
    return new TestActivity_ViewBinding<>(target, finder, source);
  }
}
