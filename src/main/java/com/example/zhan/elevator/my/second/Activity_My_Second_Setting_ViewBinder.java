/*
 * Lets Butter Knife bind an Activity_My_Second_Setting by passing the target, finder and source to
 * a new Activity_My_Second_Setting_ViewBinding and returning it as the Unbinder.
 */
package com.example.zhan.elevator.my.second;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class Activity_My_Second_Setting_ViewBinder implements ViewBinder<Activity_My_Second_Setting> {
  @Override public Unbinder bind(Finder finder, Activity_My_Second_Setting target, Object source) {
    return new Activity_My_Second_Setting_ViewBinding<>(target, finder, source);
  }
}
