/*
 * Finds every view that the task-detail activity needs in source, assigns the views to its fields,
 * and attaches click listeners that forward to its onViewClicked. It keeps its own references to
 * the three clickable views, so that unbind can detach their listeners after nulling the
 * activity's fields. unbind works only once, because it clears target, and a second call then
 * throws.
 */
package com.example.zhan.elevator.mission.second;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;

public class Activity_Mission_Second_Detail_ViewBinding<T extends Activity_Mission_Second_Detail> implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * This and the next two fields are kept only so unbind can remove the click listeners from these
   * views.
   */
  private View head1RightView;

  private View head1ReturnView;

  private View missionRelativeChatView;

  public Activity_Mission_Second_Detail_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.head1Title = finder.findRequiredViewAsType(source, R.id.head1_title, "field 'head1Title'", TextView.class);
    // head1_right is both a field and a click target. It is therefore fetched as a plain View,
    // given its listener, and cast to TextView for the field. The required lookups fail when the
    // id is absent from source.
    view = finder.findRequiredView(source, R.id.head1_right, "field 'head1Right' and method 'onViewClicked'");
    target.head1Right = finder.castView(view, R.id.head1_right, "field 'head1Right'", TextView.class);
    head1RightView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // dispatched. This keeps a quick double tap from sending two accept requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.missionDetailTextTitle = finder.findRequiredViewAsType(source, R.id.mission_detail_text_title, "field 'missionDetailTextTitle'", TextView.class);
    target.missionDetailTextPlace = finder.findRequiredViewAsType(source, R.id.mission_detail_text_place, "field 'missionDetailTextPlace'", TextView.class);
    target.missionDetailTextMoney = finder.findRequiredViewAsType(source, R.id.mission_detail_text_money, "field 'missionDetailTextMoney'", TextView.class);
    target.missionDetailTextDifficulty = finder.findRequiredViewAsType(source, R.id.mission_detail_text_difficulty, "field 'missionDetailTextDifficulty'", TextView.class);
    target.missionDetailTextType = finder.findRequiredViewAsType(source, R.id.mission_detail_text_type, "field 'missionDetailTextType'", TextView.class);
    target.missionDetailTextDay = finder.findRequiredViewAsType(source, R.id.mission_detail_text_day, "field 'missionDetailTextDay'", TextView.class);
    target.missionDetailTextJinji = finder.findRequiredViewAsType(source, R.id.mission_detail_text_jinji, "field 'missionDetailTextJinji'", TextView.class);
    target.missionDetailTextTg = finder.findRequiredViewAsType(source, R.id.mission_detail_text_tg, "field 'missionDetailTextTg'", TextView.class);
    target.missionDetailTextTop = finder.findRequiredViewAsType(source, R.id.mission_detail_text_top, "field 'missionDetailTextTop'", TextView.class);
    target.missionDetailTextDescribed = finder.findRequiredViewAsType(source, R.id.mission_detail_text_described, "field 'missionDetailTextDescribed'", TextView.class);
    target.missionDetailGridPhoto = finder.findRequiredViewAsType(source, R.id.mission_detail_grid_photo, "field 'missionDetailGridPhoto'", GridView.class);
    // The back and chat views are click targets only, with no field in the activity, so no cast is
    // needed.
    view = finder.findRequiredView(source, R.id.head1_return, "method 'onViewClicked'");
    head1ReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mission_relative_chat, "method 'onViewClicked'");
    missionRelativeChatView = view;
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
    // Guards against a second unbind. By then target is already null, and the views below are no
    // longer referenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head1Title = null;
    target.head1Right = null;
    target.missionDetailTextTitle = null;
    target.missionDetailTextPlace = null;
    target.missionDetailTextMoney = null;
    target.missionDetailTextDifficulty = null;
    target.missionDetailTextType = null;
    target.missionDetailTextDay = null;
    target.missionDetailTextJinji = null;
    target.missionDetailTextTg = null;
    target.missionDetailTextTop = null;
    target.missionDetailTextDescribed = null;
    target.missionDetailGridPhoto = null;

    // Removes the listeners, which capture target, so the views no longer keep the activity
    // reachable through them.
    head1RightView.setOnClickListener(null);
    head1RightView = null;
    head1ReturnView.setOnClickListener(null);
    head1ReturnView = null;
    missionRelativeChatView.setOnClickListener(null);
    missionRelativeChatView = null;

    this.target = null;
  }
}
