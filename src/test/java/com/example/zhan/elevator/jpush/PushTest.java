/*
 * Sends the JPush notification-opened broadcast, scoped to the app's package, and checks that the
 * screen it opens shows the alert text and a timestamp.
 */
package com.example.zhan.elevator.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.zhan.elevator.AppTestBase;
import com.example.zhan.elevator.R;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;

/** An opened push notification opens the message screen with its alert and the time. */
public class PushTest extends AppTestBase {

    @Test
    public void openedNotificationShowsAlertAndTime() {
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "系统通知")
                .putExtra(JPushInterface.EXTRA_ALERT, "您发布的任务已被接单"));
        // Idling the main looper delivers the broadcast, so its receiver has started TestActivity
        // before startNext looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        TestActivity act = startNext(TestActivity.class);
        assertEquals("您发布的任务已被接单", ((TextView) act.findViewById(R.id.msg_context)).getText().toString());
        // The time changes from run to run, so only its shape is matched: a four-digit year
        // followed by two-digit fields.
        assertTrue(((TextView) act.findViewById(R.id.msg_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }
}
