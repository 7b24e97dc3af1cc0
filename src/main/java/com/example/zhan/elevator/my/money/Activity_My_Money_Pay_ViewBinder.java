/*
 * Factory ButterKnife calls for the top-up screen; it returns an Activity_My_Money_Pay_ViewBinding
 * that serves as the Unbinder.
 */
package com.example.zhan.elevator.my.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_My_Money_Pay_ViewBinder implements ViewBinder<Activity_My_Money_Pay> {
  @Override public Unbinder bind(Finder finder, Activity_My_Money_Pay target, Object source) {
    return new Activity_My_Money_Pay_ViewBinding<>(target, finder, source);
  }
}
