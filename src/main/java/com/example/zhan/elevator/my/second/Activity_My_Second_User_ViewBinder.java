/*
 * Lets Butter Knife bind an Activity_My_Second_User by passing the target, finder and source to a
 * new Activity_My_Second_User_ViewBinding and returning it.
 */
package com.example.zhan.elevator.my.second;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class Activity_My_Second_User_ViewBinder implements ViewBinder<Activity_My_Second_User> {
  @Override public Unbinder bind(Finder finder, Activity_My_Second_User target, Object source) {
    return new Activity_My_Second_User_ViewBinding<>(target, finder, source);
  }
}
