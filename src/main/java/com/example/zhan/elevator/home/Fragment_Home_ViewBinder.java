/*
 * Lets ButterKnife bind Fragment_Home's annotated views by creating a Fragment_Home_ViewBinding
 * for the given target, finder and source view, returned as its Unbinder.
 */
package com.example.zhan.elevator.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Home_ViewBinder implements ViewBinder<Fragment_Home> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Home target, Object source) {
    return new Fragment_Home_ViewBinding(target, finder, source);
  }
}
