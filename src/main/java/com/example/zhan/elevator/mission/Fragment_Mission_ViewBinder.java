/*
 * ButterKnife calls bind for each Fragment_Mission; it hands target and source to
 * Fragment_Mission_ViewBinding and returns that object as the Unbinder.
 */
package com.example.zhan.elevator.mission;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mission_ViewBinder implements ViewBinder<Fragment_Mission> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Mission target, Object source) {
    return new Fragment_Mission_ViewBinding<>(target, finder, source);
  }
}
