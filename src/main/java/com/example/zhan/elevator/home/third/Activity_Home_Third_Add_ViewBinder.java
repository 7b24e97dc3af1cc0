/*
 * Factory that ButterKnife calls for the add screen; it only builds the matching binding object,
 * which does all view lookups and click wiring.
 */
package com.example.zhan.elevator.home.third;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Home_Third_Add_ViewBinder implements ViewBinder<Activity_Home_Third_Add> {
  @Override
  public Unbinder bind(Finder finder, Activity_Home_Third_Add target, Object source) {
    return new Activity_Home_Third_Add_ViewBinding<>(target, finder, source);
  }
}
