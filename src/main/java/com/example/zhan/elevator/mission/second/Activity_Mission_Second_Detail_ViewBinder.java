/*
 * Implements ViewBinder for the task-detail activity by returning a new
 * Activity_Mission_Second_Detail_ViewBinding, which binds the target's views and click handlers
 * from source.
 */
package com.example.zhan.elevator.mission.second;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Mission_Second_Detail_ViewBinder implements ViewBinder<Activity_Mission_Second_Detail> {
  @Override
  public Unbinder bind(Finder finder, Activity_Mission_Second_Detail target, Object source) {
    return new Activity_Mission_Second_Detail_ViewBinding<>(target, finder, source);
  }
}
