/*
 * Gives Butter Knife a way to bind an Activity_Home_Second_Phone by building its binding object,
 * which is returned as the Unbinder.
 */
package com.example.zhan.elevator.home.second;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Home_Second_Phone_ViewBinder implements ViewBinder<Activity_Home_Second_Phone> {
  @Override
  public Unbinder bind(Finder finder, Activity_Home_Second_Phone target, Object source) {
    return new Activity_Home_Second_Phone_ViewBinding<>(target, finder, source);
  }
}
