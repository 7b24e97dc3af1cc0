/*
 * Hands ButterKnife a binding for the second password-reset screen: bind only constructs
 * Activity_My_Setting_Password_Next_ViewBinding and returns it as the Unbinder.
 */
package com.example.zhan.elevator.my.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_My_Setting_Password_Next_ViewBinder implements ViewBinder<Activity_My_Setting_Password_Next> {
  @Override
  public Unbinder bind(Finder finder, Activity_My_Setting_Password_Next target, Object source) {
    return new Activity_My_Setting_Password_Next_ViewBinding<>(target, finder, source);
  }
}
