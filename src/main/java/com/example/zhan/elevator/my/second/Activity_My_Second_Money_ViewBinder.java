/*
 * Creates the view binding for the wallet activity; the returned Unbinder later clears those
 * bindings.
 */
package com.example.zhan.elevator.my.second;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_My_Second_Money_ViewBinder implements ViewBinder<Activity_My_Second_Money> {
  @Override
  public Unbinder bind(Finder finder, Activity_My_Second_Money target, Object source) {
    return new Activity_My_Second_Money_ViewBinding<>(target, finder, source);
  }
}
