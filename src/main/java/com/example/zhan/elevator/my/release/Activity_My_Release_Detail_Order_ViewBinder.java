/*
 * Entry point ButterKnife uses for the taker screen; bind returns a new binding that looks up the
 * views and acts as the Unbinder.
 */
package com.example.zhan.elevator.my.release;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_My_Release_Detail_Order_ViewBinder implements ViewBinder<Activity_My_Release_Detail_Order> {
  @Override public Unbinder bind(Finder finder, Activity_My_Release_Detail_Order target, Object source) {
    return new Activity_My_Release_Detail_Order_ViewBinding<>(target, finder, source);
  }
}
