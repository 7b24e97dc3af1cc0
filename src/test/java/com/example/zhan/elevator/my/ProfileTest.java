/*
 * Checks that the profile screen shows the saved values read-only and unlocks them when the header
 * button is pressed. The sex field toggles, and the address fills in from the current location. A
 * new avatar comes from the photo picker's result. Saving posts everything to the backend and to
 * UserUtils. New screen instances then load the uploaded avatar, and it is kept when a later save
 * has no new pick.
 */
package com.example.zhan.elevator.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zhan.elevator.R;
import com.example.zhan.elevator.my.second.Activity_My_Second_User;
import com.example.zhan.elevator.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import me.iwf.photopicker.PhotoPickerActivity;

/** The profile screen shows the saved values, edits them and posts them with the avatar, which a save without a new pick keeps. */
public class ProfileTest extends MyTabTests {

    @Test
    public void editAndSaveProfile() throws Exception {
        register("13800000001", "123456", "1");
        post("user/updateuserInfo.action", "phone", "13800000001", "name", "张三", "age", "30", "address", "北京", "sex", "女");
        Activity_My_Second_User user = openFromMy("13800000001", R.id.my_relative_user, Activity_My_Second_User.class);
        EditText name = user.findViewById(R.id.user_edit_name);
        TextView sex = user.findViewById(R.id.user_text_sex);
        EditText address = user.findViewById(R.id.user_edit_address);
        // Type "1" from registration shows as the expert label; the five fields are joined so that
        // one assertion covers them.
        assertEquals("张三 专家 女 30 北京", name.getText() + " " + text(user, R.id.user_text_type) + " " + sex.getText() + " "
                + text(user, R.id.user_edit_age) + " " + address.getText());
        // All three fields stay disabled until the header button switches the screen to edit mode.
        assertFalse(name.isEnabled() || sex.isEnabled() || address.isEnabled());

        click(user.findViewById(R.id.head1_right));
        assertEquals("完成", text(user, R.id.head1_right));
        assertTrue(name.isEnabled() && sex.isEnabled() && address.isEnabled());
        // Each click toggles sex between the two values, so three clicks from the saved female
        // value end on male.
        click(sex);
        assertEquals("男", sex.getText().toString());
        click(sex);
        assertEquals("女", sex.getText().toString());
        click(sex);
        name.setText("李四");
        // Once setLocation has given a position and address parts, clicking the address icon joins
        // the parts in order into the address field.
        setLocation(22.5, 113.9, "广东省", "深圳市", "南山区", "科技路", "1号");
        click(user.findViewById(R.id.user_image_address));
        waitFor(() -> address.getText().toString().equals("广东省深圳市南山区科技路1号"));

        // Writes a 7x5 PNG to the public Pictures directory so the picker has a photo to list; its
        // width of 7 identifies the avatar later.
        image(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "face.png");
        click(user.findViewById(R.id.user_image_head));
        // The picker intent is only peeked, not consumed, so the same intent can be passed back
        // with the result below.
        Intent pick = shadowOf(app).peekNextStartedActivity();
        PhotoPickerActivity picker = startNext(PhotoPickerActivity.class);
        ListView photos = find(picker.getWindow().getDecorView(), ListView.class);
        // Selects the first photo, then clicks the first Button in the picker's view tree to
        // confirm the pick.
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        click(find(picker.getWindow().getDecorView(), Button.class));
        // Delivers the picker's result intent to the profile screen as the answer to the request
        // it started.
        shadowOf(user).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        click(user.findViewById(R.id.head1_right));
        waitFor(() -> "修改成功".equals(toast()));
        assertEquals("编辑", text(user, R.id.head1_right));
        Map<String, String> saved = backend.getUsers().get(0);
        assertEquals("李四 男 广东省深圳市南山区科技路1号", saved.get("name") + " " + saved.get("sex") + " " + saved.get("address"));
        assertEquals("李四", UserUtils.getParam("name", ""));
        // The saved profile is also written to UserUtils, with the same portrait value the backend
        // stored.
        assertEquals(saved.get("portrait"), UserUtils.getParam("portrait", ""));

        // A fresh screen instance must load the uploaded avatar from the saved portrait.
        Activity_My_Second_User again = Robolectric.buildActivity(Activity_My_Second_User.class).setup().get();
        ImageView head = again.findViewById(R.id.user_image_head);
        waitFor(() -> ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 7);

        // Clearing toasts keeps the earlier success toast from satisfying the next wait.
        ShadowToast.reset();
        // The first click enters edit mode and the second click saves, without any new photo pick.
        click(again.findViewById(R.id.head1_right));
        click(again.findViewById(R.id.head1_right));
        waitFor(() -> "修改成功".equals(toast()));
        // Another fresh instance still shows the 7-pixel-wide avatar, so a save without a pick
        // keeps the existing portrait.
        ImageView kept = Robolectric.buildActivity(Activity_My_Second_User.class).setup().get().findViewById(R.id.user_image_head);
        waitFor(() -> ((BitmapDrawable) kept.getDrawable()).getBitmap().getWidth() == 7);
    }

}
