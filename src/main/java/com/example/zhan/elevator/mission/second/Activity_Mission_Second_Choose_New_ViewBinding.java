/*
 * Looks up every annotated view of Activity_Mission_Second_Choose_New by id, casts it to its field
 * type and assigns it to the target. It also attaches a debouncing click listener to the six
 * clickable views, forwarding each click to onViewClicked. The constructor does all of this at
 * once. unbind later reverses it by nulling the fields, detaching the listeners and clearing its
 * own target reference. The six clickable views are also held in private fields because unbind
 * needs them after the target's fields are gone.
 */
package com.example.zhan.elevator.mission.second;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;

public class Activity_Mission_Second_Choose_New_ViewBinding<T extends Activity_Mission_Second_Choose_New> implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept separately so unbind can remove the listener after target.head1Return has been nulled.
   */
  private View head1ReturnView;

  private View head1RightView;

  private View chooseNewClickRenwuView;

  private View chooseNewClickShebeiView;

  private View chooseNewClickDiquView;

  private View chooseNewButtonOkView;

  public Activity_Mission_Second_Choose_New_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the layout has no such id, so a
    // missing id surfaces at bind time rather than as a later NullPointerException.
    view = finder.findRequiredView(source, R.id.head1_return, "field 'head1Return' and method 'onViewClicked'");
    // castView checks the found view against ImageView and fails with the given description on a
    // type mismatch.
    target.head1Return = finder.castView(view, R.id.head1_return, "field 'head1Return'", ImageView.class);
    head1ReturnView = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners route to the same onViewClicked, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding use findRequiredViewAsType, which combines lookup and cast,
    // and are not kept in a private field.
    target.head1Title = finder.findRequiredViewAsType(source, R.id.head1_title, "field 'head1Title'", TextView.class);
    view = finder.findRequiredView(source, R.id.head1_right, "field 'head1Right' and method 'onViewClicked'");
    target.head1Right = finder.castView(view, R.id.head1_right, "field 'head1Right'", TextView.class);
    head1RightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chooseNewTextRenwu = finder.findRequiredViewAsType(source, R.id.choose_new_text_renwu, "field 'chooseNewTextRenwu'", TextView.class);
    view = finder.findRequiredView(source, R.id.choose_new_click_renwu, "field 'chooseNewClickRenwu' and method 'onViewClicked'");
    target.chooseNewClickRenwu = finder.castView(view, R.id.choose_new_click_renwu, "field 'chooseNewClickRenwu'", LinearLayout.class);
    chooseNewClickRenwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chooseNewTextShebei = finder.findRequiredViewAsType(source, R.id.choose_new_text_shebei, "field 'chooseNewTextShebei'", TextView.class);
    view = finder.findRequiredView(source, R.id.choose_new_click_shebei, "field 'chooseNewClickShebei' and method 'onViewClicked'");
    target.chooseNewClickShebei = finder.castView(view, R.id.choose_new_click_shebei, "field 'chooseNewClickShebei'", LinearLayout.class);
    chooseNewClickShebeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chooseEditDay = finder.findRequiredViewAsType(source, R.id.choose_new_edit_day, "field 'chooseEditDay'", EditText.class);
    target.chooseNewTextDiqu = finder.findRequiredViewAsType(source, R.id.choose_new_text_diqu, "field 'chooseNewTextDiqu'", TextView.class);
    view = finder.findRequiredView(source, R.id.choose_new_click_diqu, "field 'chooseNewClickDiqu' and method 'onViewClicked'");
    target.chooseNewClickDiqu = finder.castView(view, R.id.choose_new_click_diqu, "field 'chooseNewClickDiqu'", LinearLayout.class);
    chooseNewClickDiquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choose_new_button_ok, "field 'chooseNewButtonOk' and method 'onViewClicked'");
    target.chooseNewButtonOk = finder.castView(view, R.id.choose_new_button_ok, "field 'chooseNewButtonOk'", Button.class);
    chooseNewButtonOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list views and the region panel are only stored here; their item clicks are wired by the
    // activity in initViewOper.
    target.chooseNewListviewRenwu = finder.findRequiredViewAsType(source, R.id.choose_new_listview_renwu, "field 'chooseNewListviewRenwu'", ListView.class);
    target.chooseNewListviewShebei = finder.findRequiredViewAsType(source, R.id.choose_new_listview_shebei, "field 'chooseNewListviewShebei'", ListView.class);
    target.chooseNewListviewCity = finder.findRequiredViewAsType(source, R.id.choose_new_listview_city, "field 'chooseNewListviewCity'", ListView.class);
    target.chooseNewListviewPlace = finder.findRequiredViewAsType(source, R.id.choose_new_listview_place, "field 'chooseNewListviewPlace'", ListView.class);
    target.chooseNewChooseDiqu = finder.findRequiredViewAsType(source, R.id.choose_new_choose_diqu, "field 'chooseNewChooseDiqu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of dereferencing the listener views that are already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields drops the activity's references to its views.
    target.head1Return = null;
    target.head1Title = null;
    target.head1Right = null;
    target.chooseNewTextRenwu = null;
    target.chooseNewClickRenwu = null;
    target.chooseNewTextShebei = null;
    target.chooseNewClickShebei = null;
    target.chooseEditDay = null;
    target.chooseNewTextDiqu = null;
    target.chooseNewClickDiqu = null;
    target.chooseNewButtonOk = null;
    target.chooseNewListviewRenwu = null;
    target.chooseNewListviewShebei = null;
    target.chooseNewListviewCity = null;
    target.chooseNewListviewPlace = null;
    target.chooseNewChooseDiqu = null;

    // Listeners are removed from the saved views because they capture target and would keep it
    // reachable from the view tree.
    head1ReturnView.setOnClickListener(null);
    head1ReturnView = null;
    head1RightView.setOnClickListener(null);
    head1RightView = null;
    chooseNewClickRenwuView.setOnClickListener(null);
    chooseNewClickRenwuView = null;
    chooseNewClickShebeiView.setOnClickListener(null);
    chooseNewClickShebeiView = null;
    chooseNewClickDiquView.setOnClickListener(null);
    chooseNewClickDiquView = null;
    chooseNewButtonOkView.setOnClickListener(null);
    chooseNewButtonOkView = null;

    // Cleared last so the guard above trips on any later call.
    this.target = null;
  }
}
