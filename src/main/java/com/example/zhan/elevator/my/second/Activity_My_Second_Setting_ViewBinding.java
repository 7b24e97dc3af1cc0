/*
 * Binds Activity_My_Second_Setting: header return icon, title and right text, a SwitchButton, the
 * telephone TextView and a Button land in activity fields, while clicks from the return icon, the
 * telephone text, setting_text_password and setting_text_about all go to onClick with the tapped
 * view. The password and about views have no fields and are held only here, for unbinding. unbind
 * nulls the six fields, removes the four listeners and works once.
 */
package com.example.zhan.elevator.my.second;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;
import com.suke.widget.SwitchButton;

public class Activity_My_Second_Setting_ViewBinding<T extends Activity_My_Second_Setting> implements Unbinder {
  protected T target;

  private View view2131558655;

  private View view2131558717;

  private View view2131558718;

  private View view2131558719;

  public Activity_My_Second_Setting_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.head1_return, "field 'head1Return' and method 'onClick'");
    target.head1Return = finder.castView(view, R.id.head1_return, "field 'head1Return'", ImageView.class);
    view2131558655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.head1Title = finder.findRequiredViewAsType(source, R.id.head1_title, "field 'head1Title'", TextView.class);
    target.head1Right = finder.findRequiredViewAsType(source, R.id.head1_right, "field 'head1Right'", TextView.class);
    // The SwitchButton and setting_button_login are bound as fields only; no listener is attached
    // to them here, so any handling of them is left to the activity.
    target.settingSwitchNews = finder.findRequiredViewAsType(source, R.id.setting_switch_news, "field 'settingSwitchNews'", SwitchButton.class);
    // setting_text_tel is fetched once as a View, cast to TextView for settingTextTel, and that
    // same view gets the click listener.
    view = finder.findRequiredView(source, R.id.setting_text_tel, "field 'settingTextTel' and method 'onClick'");
    target.settingTextTel = finder.castView(view, R.id.setting_text_tel, "field 'settingTextTel'", TextView.class);
    view2131558718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.settingButtonLogin = finder.findRequiredViewAsType(source, R.id.setting_button_login, "field 'settingButtonLogin'", Button.class);
    // The password and about rows are click sources only, with nothing assigned on the activity.
    view = finder.findRequiredView(source, R.id.setting_text_password, "method 'onClick'");
    view2131558717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_text_about, "method 'onClick'");
    view2131558719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head1Return = null;
    target.head1Title = null;
    target.head1Right = null;
    target.settingSwitchNews = null;
    target.settingTextTel = null;
    target.settingButtonLogin = null;

    // Each listener is removed before its reference is dropped, so none of the four views keeps
    // calling into the activity.
    view2131558655.setOnClickListener(null);
    view2131558655 = null;
    view2131558717.setOnClickListener(null);
    view2131558717 = null;
    view2131558718.setOnClickListener(null);
    view2131558718 = null;
    view2131558719.setOnClickListener(null);
    view2131558719 = null;

    this.target = null;
  }
}
