/*
 * Provides ButterKnife's binder for Fragment_Mission_ListView_All: bind wraps the target, finder
 * and source in a Fragment_Mission_ListView_All_ViewBinding and returns it as the Unbinder.
 */
package com.example.zhan.elevator.mission.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mission_ListView_All_ViewBinder implements ViewBinder<Fragment_Mission_ListView_All> {
    @Override public Unbinder bind(Finder finder, Fragment_Mission_ListView_All target, Object source) {
        return new Fragment_Mission_ListView_All_ViewBinding<>(target, finder, source);
    }
}
