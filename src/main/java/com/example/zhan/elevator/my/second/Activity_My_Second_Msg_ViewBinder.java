/*
 * Creates the view binding for the system-message activity and returns it as the Unbinder that
 * later clears it.
 */
package com.example.zhan.elevator.my.second;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_My_Second_Msg_ViewBinder implements ViewBinder<Activity_My_Second_Msg> {
  @Override
  public Unbinder bind(Finder finder, Activity_My_Second_Msg target, Object source) {
    return new Activity_My_Second_Msg_ViewBinding<>(target, finder, source);
  }
}
