/*
 * Hands ButterKnife a ViewBinding for the history activity whenever it is bound, so all view
 * wiring happens in that binding class.
 */
package com.example.zhan.elevator.my.third;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_My_Third_Release_History_ViewBinder implements ViewBinder<Activity_My_Third_Release_History> {
  @Override public Unbinder bind(Finder finder, Activity_My_Third_Release_History target, Object source) {
    return new Activity_My_Third_Release_History_ViewBinding<>(target, finder, source);
  }
}
