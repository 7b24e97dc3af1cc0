/*
 * Factory that creates the view binding for the fault-report activity, passing the finder, target
 * and source straight to its constructor.
 */
package com.example.zhan.elevator.home.second;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Home_Second_Bad_ViewBinder implements ViewBinder<Activity_Home_Second_Bad> {
  @Override public Unbinder bind(Finder finder, Activity_Home_Second_Bad target, Object source) {
    return new Activity_Home_Second_Bad_ViewBinding<>(target, finder, source);
  }
}
