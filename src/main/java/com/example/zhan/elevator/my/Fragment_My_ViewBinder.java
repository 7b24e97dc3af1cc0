/*
 * Lets ButterKnife bind a Fragment_My: bind builds a Fragment_My_ViewBinding over source and
 * returns it as the Unbinder.
 */
package com.example.zhan.elevator.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_My_ViewBinder implements ViewBinder<Fragment_My> {
  @Override
  public Unbinder bind(Finder finder, Fragment_My target, Object source) {
    return new Fragment_My_ViewBinding<>(target, finder, source);
  }
}
