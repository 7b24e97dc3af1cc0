/*
 * Entry point ButterKnife uses for this activity: bind creates the binding object, which does all
 * view lookups and also serves as the Unbinder.
 */
package com.example.zhan.elevator.mission.second;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Mission_Second_Choose_New_ViewBinder implements ViewBinder<Activity_Mission_Second_Choose_New> {
  @Override public Unbinder bind(Finder finder, Activity_Mission_Second_Choose_New target, Object source) {
    return new Activity_Mission_Second_Choose_New_ViewBinding<>(target, finder, source);
  }
}
