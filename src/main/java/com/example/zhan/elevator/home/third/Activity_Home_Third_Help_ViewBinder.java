/*
 * Factory that ButterKnife uses for the help screen; it only builds the matching binding, which
 * does the lookups and click wiring.
 */
package com.example.zhan.elevator.home.third;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Home_Third_Help_ViewBinder implements ViewBinder<Activity_Home_Third_Help> {
  @Override
  public Unbinder bind(Finder finder, Activity_Home_Third_Help target, Object source) {
    return new Activity_Home_Third_Help_ViewBinding<>(target, finder, source);
  }
}
