/*
 * Connects the release screen's layout to an Activity_Mission_Second_Release. The constructor
 * looks up each view id in source through the Finder, stores the typed view in the target's field,
 * and wires four of those views to the target's onViewClicked. The four clickable views are also
 * kept in private fields, because unbind needs them to detach the listeners after it has nulled
 * the target's fields. Each instance is used once: construction fills the target, one unbind call
 * empties it, and a second unbind throws.
 */
package com.example.zhan.elevator.mission.second;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;
import com.example.zhan.elevator.widget.NoSrollListView;

/**
 * T lets a subclass of Activity_Mission_Second_Release reuse this binding, since every field and
 * onViewClicked is reached through the bound type.
 */
public class Activity_Mission_Second_Release_ViewBinding<T extends Activity_Mission_Second_Release> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value is how unbind detects a
   * repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener, as are the other three View fields below.
   */
  private View head1RightView;

  private View releaseImagePlaceView;

  private View releaseRelativeTypeView;

  private View releaseViewImageView;

  /**
   * target is final because each anonymous listener below captures it. The listeners keep
   * forwarding clicks to that captured reference even after this.target is cleared, which is why
   * unbind must also remove them. A required view missing from source makes the Finder throw, and
   * the error names the field from the quoted description.
   */
  public Activity_Mission_Second_Release_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.head1Return = finder.findRequiredViewAsType(source, R.id.head1_return, "field 'head1Return'", ImageView.class);
    target.head1Title = finder.findRequiredViewAsType(source, R.id.head1_title, "field 'head1Title'", TextView.class);
    // Clickable views are looked up untyped first, so the same View can be cast into the field,
    // stored for unbind and given a listener. Plain fields use findRequiredViewAsType in one step.
    view = finder.findRequiredView(source, R.id.head1_right, "field 'head1Right' and method 'onViewClicked'");
    target.head1Right = finder.castView(view, R.id.head1_right, "field 'head1Right'", TextView.class);
    head1RightView = view;
    // The debouncing listener drops a click that arrives before an earlier debounced click has
    // been released on the main thread, so a quick double tap reaches onViewClicked once. It
    // passes the clicked view so the shared handler can see which of the four views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.releaseEditTitle = finder.findRequiredViewAsType(source, R.id.release_edit_title, "field 'releaseEditTitle'", EditText.class);
    view = finder.findRequiredView(source, R.id.release_image_place, "field 'releaseImagePlace' and method 'onViewClicked'");
    target.releaseImagePlace = finder.castView(view, R.id.release_image_place, "field 'releaseImagePlace'", ImageView.class);
    releaseImagePlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.releaseEditPlace = finder.findRequiredViewAsType(source, R.id.release_edit_place, "field 'releaseEditPlace'", EditText.class);
    target.releaseTextMoney = finder.findRequiredViewAsType(source, R.id.release_text_money, "field 'releaseTextMoney'", TextView.class);
    target.releaseEditMoneyAll = finder.findRequiredViewAsType(source, R.id.release_edit_money_all, "field 'releaseEditMoneyAll'", EditText.class);
    // The three level radio buttons and their RadioGroup are bound as separate fields; the same
    // pattern repeats for the jinji, money and top groups below.
    target.releaseLevel1 = finder.findRequiredViewAsType(source, R.id.release_level_1, "field 'releaseLevel1'", RadioButton.class);
    target.releaseLevel2 = finder.findRequiredViewAsType(source, R.id.release_level_2, "field 'releaseLevel2'", RadioButton.class);
    target.releaseLevel3 = finder.findRequiredViewAsType(source, R.id.release_level_3, "field 'releaseLevel3'", RadioButton.class);
    target.releaseRadiogroupLevel = finder.findRequiredViewAsType(source, R.id.release_radiogroup_level, "field 'releaseRadiogroupLevel'", RadioGroup.class);
    view = finder.findRequiredView(source, R.id.release_relative_type, "field 'releaseRelativeType' and method 'onViewClicked'");
    target.releaseRelativeType = finder.castView(view, R.id.release_relative_type, "field 'releaseRelativeType'", RelativeLayout.class);
    releaseRelativeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.releaseEditDay = finder.findRequiredViewAsType(source, R.id.release_edit_day, "field 'releaseEditDay'", EditText.class);
    target.releaseTextDay = finder.findRequiredViewAsType(source, R.id.release_text_day, "field 'releaseTextDay'", TextView.class);
    target.releaseJinjiYes = finder.findRequiredViewAsType(source, R.id.release_jinji_yes, "field 'releaseJinjiYes'", RadioButton.class);
    target.releaseJinjiNo = finder.findRequiredViewAsType(source, R.id.release_jinji_no, "field 'releaseJinjiNo'", RadioButton.class);
    target.releaseRadiogroupJinji = finder.findRequiredViewAsType(source, R.id.release_radiogroup_jinji, "field 'releaseRadiogroupJinji'", RadioGroup.class);
    target.releaseEditMoney = finder.findRequiredViewAsType(source, R.id.release_edit_money, "field 'releaseEditMoney'", EditText.class);
    target.releaseMoneyAll = finder.findRequiredViewAsType(source, R.id.release_money_all, "field 'releaseMoneyAll'", RadioButton.class);
    target.releaseMoneySome = finder.findRequiredViewAsType(source, R.id.release_money_some, "field 'releaseMoneySome'", RadioButton.class);
    target.releaseRadiogroupMoney = finder.findRequiredViewAsType(source, R.id.release_radiogroup_money, "field 'releaseRadiogroupMoney'", RadioGroup.class);
    target.releaseTopYes = finder.findRequiredViewAsType(source, R.id.release_top_yes, "field 'releaseTopYes'", RadioButton.class);
    target.releaseTopNo = finder.findRequiredViewAsType(source, R.id.release_top_no, "field 'releaseTopNo'", RadioButton.class);
    target.releaseRadiogroupTop = finder.findRequiredViewAsType(source, R.id.release_radiogroup_top, "field 'releaseRadiogroupTop'", RadioGroup.class);
    target.releaseEditDescription = finder.findRequiredViewAsType(source, R.id.release_edit_description, "field 'releaseEditDescription'", EditText.class);
    target.releaseGridImage = finder.findRequiredViewAsType(source, R.id.release_grid_image, "field 'releaseGridImage'", GridView.class);
    // releaseViewImage is assigned without castView, so its field receives the plain View. It is
    // still kept in releaseViewImageView so its listener can be removed.
    view = finder.findRequiredView(source, R.id.release_view_image, "field 'releaseViewImage' and method 'onViewClicked'");
    target.releaseViewImage = view;
    releaseViewImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.releaseTextType = finder.findRequiredViewAsType(source, R.id.release_text_type, "field 'releaseTextType'", TextView.class);
    // findRequiredViewAsType checks that the found view is a NoSrollListView and fails with the
    // field description if it is not.
    target.releaseListviewType = finder.findRequiredViewAsType(source, R.id.release_listview_type, "field 'releaseListviewType'", NoSrollListView.class);
    target.releaseRelativeListType = finder.findRequiredViewAsType(source, R.id.release_relative_list_type, "field 'releaseRelativeListType'", RelativeLayout.class);
  }

  /**
   * Nulls every bound field on the target so the activity no longer holds these views, then
   * detaches and drops the four listeners, and clears target last. The check at the top makes a
   * second call fail with a clear message instead of dereferencing the already nulled view fields.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head1Return = null;
    target.head1Title = null;
    target.head1Right = null;
    target.releaseEditTitle = null;
    target.releaseImagePlace = null;
    target.releaseEditPlace = null;
    target.releaseTextMoney = null;
    target.releaseEditMoneyAll = null;
    target.releaseLevel1 = null;
    target.releaseLevel2 = null;
    target.releaseLevel3 = null;
    target.releaseRadiogroupLevel = null;
    target.releaseRelativeType = null;
    target.releaseEditDay = null;
    target.releaseTextDay = null;
    target.releaseJinjiYes = null;
    target.releaseJinjiNo = null;
    target.releaseRadiogroupJinji = null;
    target.releaseEditMoney = null;
    target.releaseMoneyAll = null;
    target.releaseMoneySome = null;
    target.releaseRadiogroupMoney = null;
    target.releaseTopYes = null;
    target.releaseTopNo = null;
    target.releaseRadiogroupTop = null;
    target.releaseEditDescription = null;
    target.releaseGridImage = null;
    target.releaseViewImage = null;
    target.releaseTextType = null;
    target.releaseListviewType = null;
    target.releaseRelativeListType = null;

    // Removing the listener matters because it captures target directly; clearing it cuts the
    // view's path back to the activity.
    head1RightView.setOnClickListener(null);
    head1RightView = null;
    releaseImagePlaceView.setOnClickListener(null);
    releaseImagePlaceView = null;
    releaseRelativeTypeView.setOnClickListener(null);
    releaseRelativeTypeView = null;
    releaseViewImageView.setOnClickListener(null);
    releaseViewImageView = null;

    // Cleared last so the guard above trips on any later unbind call.
    this.target = null;
  }
}
