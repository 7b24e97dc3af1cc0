/*
 * Binds Fragment_Mission's header and mission filter views from the source and sends clicks on
 * five of them to the fragment's single onViewClicked. head1Return is bound as a plain field with
 * no listener. head1Right, missionRelativeChoose and three rows that have no fields all get click
 * listeners. Each clicked view is also kept in a private field, so unbind can detach its listener
 * after nulling the seven fragment fields. unbind throws if it is called again.
 */
package com.example.zhan.elevator.mission;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;

public class Fragment_Mission_ViewBinding<T extends Fragment_Mission> implements Unbinder {
  protected T target;

  /**
   * Each of these five private fields holds one clicked view only so unbind can later set its
   * listener to null. For the difficulty, money and urgent rows, these fields are the only
   * references kept.
   */
  private View view2131558657;

  private View view2131558709;

  private View view2131558710;

  private View view2131558711;

  private View view2131558712;

  public Fragment_Mission_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The return view gets no listener here, so clicks on it do nothing through this binding.
    target.head1Return = finder.findRequiredViewAsType(source, R.id.head1_return, "field 'head1Return'", ImageView.class);
    target.head1Title = finder.findRequiredViewAsType(source, R.id.head1_title, "field 'head1Title'", TextView.class);
    view = finder.findRequiredView(source, R.id.head1_right, "field 'head1Right' and method 'onViewClicked'");
    target.head1Right = finder.castView(view, R.id.head1_right, "field 'head1Right'", TextView.class);
    view2131558657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.missionImageDifficulty = finder.findRequiredViewAsType(source, R.id.mission_image_difficulty, "field 'missionImageDifficulty'", ImageView.class);
    target.missionImageMoney = finder.findRequiredViewAsType(source, R.id.mission_image_money, "field 'missionImageMoney'", ImageView.class);
    target.missionImageUrgent = finder.findRequiredViewAsType(source, R.id.mission_image_urgent, "field 'missionImageUrgent'", ImageView.class);
    view = finder.findRequiredView(source, R.id.mission_relative_choose, "field 'missionRelativeChoose' and method 'onViewClicked'");
    target.missionRelativeChoose = finder.castView(view, R.id.mission_relative_choose, "field 'missionRelativeChoose'", RelativeLayout.class);
    view2131558709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The difficulty, money and urgent rows are clickable but have no fields on the fragment, so
    // only the listener is wired and the view goes into a private field.
    view = finder.findRequiredView(source, R.id.mission_relative_difficulty, "method 'onViewClicked'");
    view2131558710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mission_relative_money, "method 'onViewClicked'");
    view2131558711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mission_relative_urgent, "method 'onViewClicked'");
    view2131558712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of unbind. This check therefore makes a second unbind throw
    // IllegalStateException instead of a NullPointerException on the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head1Return = null;
    target.head1Title = null;
    target.head1Right = null;
    target.missionImageDifficulty = null;
    target.missionImageMoney = null;
    target.missionImageUrgent = null;
    target.missionRelativeChoose = null;

    // The five listener detachments mirror the five setOnClickListener calls in the constructor,
    // one per stored view.
    view2131558657.setOnClickListener(null);
    view2131558657 = null;
    view2131558709.setOnClickListener(null);
    view2131558709 = null;
    view2131558710.setOnClickListener(null);
    view2131558710 = null;
    view2131558711.setOnClickListener(null);
    view2131558711 = null;
    view2131558712.setOnClickListener(null);
    view2131558712 = null;

    this.target = null;
  }
}
