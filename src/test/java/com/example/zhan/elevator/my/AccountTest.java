/*
 * Covers the account screens reached from the My tab: login, registration, password reset,
 * settings and about. Flows either start from openMy or build a screen directly, and they read
 * toasts through clickToast, which waits for a new one. They check both the backend's stored users
 * and the app's SharedPreferences files user, jpush and hx. Verification codes are read from
 * backend.lastCode with "1" on the register path and "2" on the reset path.
 */
package com.example.zhan.elevator.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zhan.elevator.AppTestBase;
import com.example.zhan.elevator.MainActivity;
import com.example.zhan.elevator.R;
import com.example.zhan.elevator.my.second.Activity_My_Second_Setting;
import com.example.zhan.elevator.my.setting.Activity_My_Setting_About;
import com.example.zhan.elevator.my.setting.Activity_My_Setting_Login;
import com.example.zhan.elevator.my.setting.Activity_My_Setting_Password;
import com.example.zhan.elevator.my.setting.Activity_My_Setting_Password_Next;
import com.example.zhan.elevator.my.setting.Activity_My_Setting_Register;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Login, register, reset password, settings and about. */
public class AccountTest extends AppTestBase {
    /**
     * Eleven digits starting with 1; the refused forms vary its length or its first digit.
     */
    private static final String PHONE = "13812345678";
    private ActivityController<MainActivity> main;

    /** Starts the app and opens the My tab. */
    private View openMy() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.main_text_my));
        // The returned view is the tab's content frame, which callers search for the tab's views.
        return main.get().findViewById(R.id.main_frame_content);
    }

    /** The My tab again after the screens above it closed. */
    private String myName() {
        // Pausing and resuming lets the tab show the current sign-in state, which is then read
        // from its name view.
        main.pause().resume();
        return ((TextView) main.get().findViewById(R.id.my_textview_name)).getText().toString();
    }

    private static void type(android.app.Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Clicks and waits for a new toast with this text. */
    private static void clickToast(View view, String toast) {
        // Counting toasts before the click makes the wait require a fresh toast, so an older one
        // with the same text can't pass the check.
        int count = ShadowToast.shownToastCount();
        click(view);
        waitFor(() -> ShadowToast.shownToastCount() > count);
        assertEquals(toast, toast());
    }

    private Activity_My_Setting_Login loginFromMy() {
        // Opening the user entry of the My tab while signed out toasts and leads to the login
        // screen, which is returned.
        click(openMy().findViewById(R.id.my_relative_user));
        assertEquals("您尚未登陆", toast());
        return startNext(Activity_My_Setting_Login.class);
    }

    @Test
    public void j16RegisterFromLoginScreen() {
        Activity_My_Setting_Login login = loginFromMy();
        click(login.findViewById(R.id.login_textview_register));
        // The register link closes the login screen as it opens registration.
        assertTrue(login.isFinishing());
        Activity_My_Setting_Register reg = startNext(Activity_My_Setting_Register.class);
        type(reg, R.id.register_edit_phone, PHONE);
        clickToast(reg.findViewById(R.id.register_textview_send), "验证码已发送");
        // After sending, the button shows the 60s countdown and is disabled.
        assertEquals("60s", text(reg, R.id.register_textview_send));
        assertFalse(reg.findViewById(R.id.register_textview_send).isEnabled());
        ListView types = reg.findViewById(R.id.register_listview_type);
        click(reg.findViewById(R.id.register_linear_type));
        assertTrue(types.isShown());
        // Choosing 专家 fills the type text and hides the list; below, it is stored as
        // usernamestatus "1".
        shadowOf(types).clickFirstItemContainingText("专家");
        assertEquals("专家", text(reg, R.id.register_textview_type));
        assertFalse(types.isShown());
        // Uses the code the backend issued for this phone on the register path.
        type(reg, R.id.register_edit_code, backend.lastCode(PHONE, "1"));
        type(reg, R.id.register_edit_pw1, "secret1");
        type(reg, R.id.register_edit_pw2, "secret1");
        clickToast(reg.findViewById(R.id.register_button_login), "注册成功");
        // Success returns to the login screen, and the backend stores the chosen type and the
        // password.
        startNext(Activity_My_Setting_Login.class);
        Map<String, String> user = backend.getUsers().get(0);
        assertEquals(PHONE, user.get("phone"));
        assertEquals("1", user.get("usernamestatus"));
        assertEquals("secret1", user.get("password"));
    }

    @Test
    public void registerRefusesBadForms() {
        Activity_My_Setting_Register reg = Robolectric.buildActivity(Activity_My_Setting_Register.class).setup().get();
        type(reg, R.id.register_edit_phone, PHONE);
        clickToast(reg.findViewById(R.id.register_textview_send), "验证码已发送");
        click(reg.findViewById(R.id.register_linear_type));
        shadowOf((ListView) reg.findViewById(R.id.register_listview_type)).clickFirstItemContainingText("普通用户");
        String code = backend.lastCode(PHONE, "1");
        // Any four-digit code other than the one issued.
        String wrong = code.equals("0000") ? "1111" : "0000";
        // Each row is phone, code, password, repeat and the expected toast. The rows try a
        // ten-digit phone, a three-digit code, mismatched passwords, a five-character password and
        // then a wrong code, which alone gets its own message.
        String[][] forms = {
                {"1381234567", code, "secret1", "secret1", "请重新填写"},
                {PHONE, "123", "secret1", "secret1", "请重新填写"},
                {PHONE, code, "secret1", "secret2", "请重新填写"},
                {PHONE, code, "abc12", "abc12", "请重新填写"},
                {PHONE, wrong, "secret1", "secret1", "验证码错误"}};
        for (String[] f : forms) {
            type(reg, R.id.register_edit_phone, f[0]);
            type(reg, R.id.register_edit_code, f[1]);
            type(reg, R.id.register_edit_pw1, f[2]);
            type(reg, R.id.register_edit_pw2, f[3]);
            clickToast(reg.findViewById(R.id.register_button_login), f[4]);
        }
        // None of the forms created a user, opened a screen or closed the form.
        assertTrue(backend.getUsers().isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(reg.isFinishing());
    }

    @Test
    public void j15LoginSavesUserAndMyTabShowsName() {
        register(PHONE, "secret1", "2");
        // The profile name is set on the backend before login, so the saved user carries it.
        post("user/updateuserInfo.action", "phone", PHONE, "name", "王师傅");
        Activity_My_Setting_Login login = loginFromMy();
        // Before signing in, the tab names no user.
        assertEquals("未登录", myName());
        type(login, R.id.login_edit_phone, PHONE);
        type(login, R.id.login_edit_password, "secret2");
        // A wrong password keeps the screen open and saves no userId.
        clickToast(login.findViewById(R.id.login_textview_login), "密码错误");
        assertFalse(login.isFinishing());
        assertFalse(prefs("user").contains("userId"));
        type(login, R.id.login_edit_password, "secret1");
        clickToast(login.findViewById(R.id.login_textview_login), "登录成功");
        waitFor(login::isFinishing);
        SharedPreferences user = prefs("user");
        assertEquals(backend.getUsers().get(0).get("userId"), user.getString("userId", null));
        assertEquals(PHONE, user.getString("phone", null));
        assertEquals("王师傅", user.getString("name", null));
        assertEquals("2", user.getString("usernamestatus", null));
        assertEquals("未设置", user.getString("account_balance", null));
        // Login also stores the phone as the jpush alias and as the hx user.
        assertEquals(PHONE, prefs("jpush").getString("alias", null));
        assertEquals(PHONE, prefs("hx").getString("user", null));
        assertEquals("王师傅", myName());
    }

    @Test
    public void loginChecksPhoneAndPasswordLength() {
        register(PHONE, "secret1", "0");
        Activity_My_Setting_Login login = Robolectric.buildActivity(Activity_My_Setting_Login.class).setup().get();
        // A phone starting with 2, and then a five-character password, are each refused, and no
        // dialog is ever shown.
        type(login, R.id.login_edit_phone, "23812345678");
        type(login, R.id.login_edit_password, "secret1");
        clickToast(login.findViewById(R.id.login_textview_login), "请重新填写");
        type(login, R.id.login_edit_phone, PHONE);
        type(login, R.id.login_edit_password, "secre");
        clickToast(login.findViewById(R.id.login_textview_login), "请重新填写");
        assertFalse(login.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void j17ResetPasswordThenOnlyTheNewOneLogsIn() {
        register(PHONE, "secret1", "0");
        Activity_My_Setting_Login login = loginFromMy();
        click(login.findViewById(R.id.login_textview_forget));
        Activity_My_Setting_Password pw = startNext(Activity_My_Setting_Password.class);
        type(pw, R.id.password_edit_name, PHONE);
        clickToast(pw.findViewById(R.id.password_text_send), "验证码已发送");
        // The reset path also starts the 60s countdown on its send button.
        assertEquals("60s", text(pw, R.id.password_text_send));
        type(pw, R.id.password_edit_code, backend.lastCode(PHONE, "2"));
        click(pw.findViewById(R.id.password_button_next));
        // Next closes the code screen and opens the new-password screen.
        assertTrue(pw.isFinishing());
        Activity_My_Setting_Password_Next next = startNext(Activity_My_Setting_Password_Next.class);
        type(next, R.id.password_next_edit_password1, "newpass1");
        type(next, R.id.password_next_edit_password2, "newpass1");
        clickToast(next.findViewById(R.id.password_next_button_ok), "密码修改成功");
        assertTrue(next.isFinishing());
        type(login, R.id.login_edit_phone, PHONE);
        type(login, R.id.login_edit_password, "secret1");
        // Back on the login screen, the old password is refused and only the new one signs in.
        clickToast(login.findViewById(R.id.login_textview_login), "密码错误");
        login(PHONE, "newpass1");
        assertEquals(PHONE, prefs("user").getString("phone", null));
    }

    @Test
    public void resetRefusesBadCodesAndPasswords() {
        register(PHONE, "secret1", "0");
        Activity_My_Setting_Password pw = Robolectric.buildActivity(Activity_My_Setting_Password.class).setup().get();
        type(pw, R.id.password_edit_name, "1381234567");
        // A ten-digit phone is refused, and the backend issues no code for it.
        clickToast(pw.findViewById(R.id.password_text_send), "请重新填写");
        assertNull(backend.lastCode("1381234567", "2"));
        type(pw, R.id.password_edit_name, PHONE);
        clickToast(pw.findViewById(R.id.password_text_send), "验证码已发送");
        String code = backend.lastCode(PHONE, "2");
        type(pw, R.id.password_edit_code, "123");
        clickToast(pw.findViewById(R.id.password_button_next), "请重新填写");
        assertNull(shadowOf(app).getNextStartedActivity());
        // A wrong four-digit code passes this first step; it is only refused when the new password
        // is submitted.
        type(pw, R.id.password_edit_code, code.equals("0000") ? "1111" : "0000");
        click(pw.findViewById(R.id.password_button_next));
        Activity_My_Setting_Password_Next next = startNext(Activity_My_Setting_Password_Next.class);
        // The rows try mismatched passwords, a five-character one, and then a valid pair that
        // meets the wrong code.
        String[][] forms = {{"newpass1", "newpass2", "请重新填写"}, {"newpa", "newpa", "请重新填写"}, {"newpass1", "newpass1", "验证码错误"}};
        for (String[] f : forms) {
            type(next, R.id.password_next_edit_password1, f[0]);
            type(next, R.id.password_next_edit_password2, f[1]);
            clickToast(next.findViewById(R.id.password_next_button_ok), f[2]);
        }
        assertFalse(next.isFinishing());
        // The stored password is unchanged after all the refused attempts.
        assertEquals("secret1", backend.getUsers().get(0).get("password"));
    }

    private Activity_My_Second_Setting settingsFromMy() {
        click(shown(openMy(), R.id.head2_right_2));
        Activity_My_Second_Setting set = startNext(Activity_My_Second_Setting.class);
        // Settings shows the hotline once it arrives, so the wait needs a non-empty tel text.
        waitFor(() -> text(set, R.id.setting_text_tel).length() > 0);
        return set;
    }

    @Test
    public void j28SettingsSignedOut() {
        Activity_My_Second_Setting set = settingsFromMy();
        assertEquals("4000000000", text(set, R.id.setting_text_tel));
        click(set.findViewById(R.id.setting_text_tel));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:4000000000"), dial.getData());
        click(set.findViewById(R.id.setting_text_password));
        assertEquals("您尚未登陆", toast());
        // Signed out, the password entry only toasts and opens nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("注册 / 登陆", text(set, R.id.setting_button_login));
        click(set.findViewById(R.id.setting_button_login));
        // The login button opens a dialog offering register or login, and each choice opens its
        // own screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.login_dialog_register));
        startNext(Activity_My_Setting_Register.class);
        click(set.findViewById(R.id.setting_button_login));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.login_dialog_login));
        startNext(Activity_My_Setting_Login.class);
    }

    @Test
    public void j28SettingsSignedInChangesPasswordAndLogsOut() {
        register(PHONE, "secret1", "0");
        login(PHONE, "secret1");
        Activity_My_Second_Setting set = settingsFromMy();
        // A signed-in user without a profile name shows 未设置 on the My tab.
        assertEquals("未设置", myName());
        click(set.findViewById(R.id.setting_text_password));
        startNext(Activity_My_Setting_Password.class);
        assertEquals("退出登录", text(set, R.id.setting_button_login));
        click(set.findViewById(R.id.setting_button_login));
        // Logout empties the user preferences and clears the hx user; the wait lets this happen
        // after the click.
        waitFor(() -> !prefs("user").contains("userId"));
        assertEquals("注册 / 登陆", text(set, R.id.setting_button_login));
        assertNull(prefs("hx").getString("user", null));
        assertTrue(prefs("user").getAll().isEmpty());
        assertEquals("未登录", myName());
    }

    @Test
    public void j29AboutShowsVersionName() {
        click(settingsFromMy().findViewById(R.id.setting_text_about));
        // The about screen shows the app's version name, 1.0.
        assertEquals("1.0", text(startNext(Activity_My_Setting_About.class), R.id.about_text_version));
    }
}
