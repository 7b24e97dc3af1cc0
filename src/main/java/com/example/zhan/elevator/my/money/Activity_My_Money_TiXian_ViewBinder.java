/*
 * Factory ButterKnife calls for the withdrawal screen; it returns an
 * Activity_My_Money_TiXian_ViewBinding, which also acts as the Unbinder.
 */
package com.example.zhan.elevator.my.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_My_Money_TiXian_ViewBinder implements ViewBinder<Activity_My_Money_TiXian> {
  @Override public Unbinder bind(Finder finder, Activity_My_Money_TiXian target, Object source) {
    return new Activity_My_Money_TiXian_ViewBinding<>(target, finder, source);
  }
}
