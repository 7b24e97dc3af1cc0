/*
 * Hands ButterKnife a Fragment_News_ViewBinding whenever the news fragment is bound to its view.
 */
package com.example.zhan.elevator.news;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_News_ViewBinder implements ViewBinder<Fragment_News> {
  @Override public Unbinder bind(Finder finder, Fragment_News target, Object source) {
    return new Fragment_News_ViewBinding<>(target, finder, source);
  }
}
