/*
 * Connects an Activity_My_Second_User to its views. The constructor looks up ten views in source,
 * stores each in the matching target field, and gives six of them a debounced click listener that
 * forwards to target.onViewClicked. Those six views are also kept in fields so unbind can detach
 * their listeners. unbind nulls every target field and kept view and then target itself, so a
 * second call throws IllegalStateException.
 */
package com.example.zhan.elevator.my.second;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;
import com.example.zhan.elevator.widget.CircleImageView;

// Generated code from Butter Knife. Do not modify!
public class Activity_My_Second_User_ViewBinding<T extends Activity_My_Second_User> implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the already-unbound marker.
   */
  protected T target;

  /**
   * Keeps the head1_return view so unbind can remove its listener; each clickable view below has
   * one such field.
   */
  private View view2131558655;

  private View view2131558657;

  private View view2131558865;

  private View view2131558867;

  private View view2131558868;

  private View view2131558871;

  public Activity_My_Second_User_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and method in the exception raised when the view is
    // missing; castView then checks that it is an ImageView.
    view = finder.findRequiredView(source, R.id.head1_return, "field 'head1Return' and method 'onViewClicked'");
    target.head1Return = finder.castView(view, R.id.head1_return, "field 'head1Return'", ImageView.class);
    view2131558655 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // dispatching, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // head1Title gets no listener, so no view field is kept for it; the same holds for the name,
    // age and address fields.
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
    view = finder.findRequiredView(source, R.id.user_image_head, "field 'userImageHead' and method 'onViewClicked'");
    target.userImageHead = finder.castView(view, R.id.user_image_head, "field 'userImageHead'", CircleImageView.class);
    view2131558865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userEditName = finder.findRequiredViewAsType(source, R.id.user_edit_name, "field 'userEditName'", EditText.class);
    view = finder.findRequiredView(source, R.id.user_text_type, "field 'userTextType' and method 'onViewClicked'");
    target.userTextType = finder.castView(view, R.id.user_text_type, "field 'userTextType'", TextView.class);
    view2131558867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_text_sex, "field 'userTextSex' and method 'onViewClicked'");
    target.userTextSex = finder.castView(view, R.id.user_text_sex, "field 'userTextSex'", TextView.class);
    view2131558868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userEditAge = finder.findRequiredViewAsType(source, R.id.user_edit_age, "field 'userEditAge'", EditText.class);
    target.userEditAddress = finder.findRequiredViewAsType(source, R.id.user_edit_address, "field 'userEditAddress'", EditText.class);
    view = finder.findRequiredView(source, R.id.user_image_address, "field 'userImageAddress' and method 'onViewClicked'");
    target.userImageAddress = finder.castView(view, R.id.user_image_address, "field 'userImageAddress'", ImageView.class);
    view2131558871 = view;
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
    // Guards against a second unbind, since the fields below were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head1Return = null;
    target.head1Title = null;
    target.head1Right = null;
    target.userImageHead = null;
    target.userEditName = null;
    target.userTextType = null;
    target.userTextSex = null;
    target.userEditAge = null;
    target.userEditAddress = null;
    target.userImageAddress = null;

    // Removing each listener drops the views' reference to target before the fields are cleared.
    view2131558655.setOnClickListener(null);
    view2131558655 = null;
    view2131558657.setOnClickListener(null);
    view2131558657 = null;
    view2131558865.setOnClickListener(null);
    view2131558865 = null;
    view2131558867.setOnClickListener(null);
    view2131558867 = null;
    view2131558868.setOnClickListener(null);
    view2131558868 = null;
    view2131558871.setOnClickListener(null);
    view2131558871 = null;

    this.target = null;
  }
}
