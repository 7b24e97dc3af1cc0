/*
 * Creates an Activity_My_Setting_Register_ViewBinding for the given target and source, returning
 * it as the Unbinder that later detaches its views and listeners.
 */
package com.example.zhan.elevator.my.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_My_Setting_Register_ViewBinder implements ViewBinder<Activity_My_Setting_Register> {
  @Override
  public Unbinder bind(Finder finder, Activity_My_Setting_Register target, Object source) {
    return new Activity_My_Setting_Register_ViewBinding<>(target, finder, source);
  }
}
