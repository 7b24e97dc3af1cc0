/*
 * Creates the Unbinder that wires Activity_My_Order_Detail_Release's views and back-button click
 * for the given finder and source.
 */
package com.example.zhan.elevator.my.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_My_Order_Detail_Release_ViewBinder implements ViewBinder<Activity_My_Order_Detail_Release> {
  @Override public Unbinder bind(Finder finder, Activity_My_Order_Detail_Release target, Object source) {
    return new Activity_My_Order_Detail_Release_ViewBinding<>(target, finder, source);
  }
}
