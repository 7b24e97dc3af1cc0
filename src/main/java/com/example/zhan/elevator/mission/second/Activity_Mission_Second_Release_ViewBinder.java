/*
 * Lets ButterKnife bind the release screen by building an
 * Activity_Mission_Second_Release_ViewBinding from the target, finder and source, returned as the
 * Unbinder.
 */
package com.example.zhan.elevator.mission.second;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Mission_Second_Release_ViewBinder implements ViewBinder<Activity_Mission_Second_Release> {
  @Override
  public Unbinder bind(Finder finder, Activity_Mission_Second_Release target, Object source) {
    return new Activity_Mission_Second_Release_ViewBinding<>(target, finder, source);
  }
}
