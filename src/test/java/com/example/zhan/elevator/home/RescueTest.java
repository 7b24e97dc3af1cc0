/*
 * Exercises the Home tab's one-key rescue against the test backend. A signed-in user with a saved
 * location taps the SOS tile. The app then posts one alarm carrying the phone, the joined address
 * and both coordinates, and a dialog decides whether the hotline is dialled. The branch test
 * covers being signed out, having no saved location, cancelling the dialog and a stopped backend.
 * Results are read from backend.getAlarms(), the latest toast and dialog, and the application's
 * queue of started activities.
 */
package com.example.zhan.elevator.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.example.zhan.elevator.AppTestBase;
import com.example.zhan.elevator.MainActivity;
import com.example.zhan.elevator.R;
import com.example.zhan.elevator.my.setting.Activity_My_Setting_Login;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The one-key rescue on the Home tab. */
public class RescueTest extends AppTestBase {

    /**
     * Builds and sets up MainActivity, then waits until head2_title is shown, so callers act on a
     * Home screen whose header is up.
     */
    private MainActivity startApp() {
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shown(act.getWindow().getDecorView(), R.id.head2_title) != null);
        return act;
    }

    @Test
    public void rescueSendsSavedFixAndDials() {
        register("13800000001", "123456", "1");
        login("13800000001", "123456");
        setLocation(39.9, 116.4, "北京市", "北京市", "东城区", "东长安街", "1号");
        // The first launch only has to store the location given to setLocation in the locate
        // preferences. Waiting on its latitude key lets the second launch find a saved location
        // instead of the defaults.
        MainActivity first = startApp();
        waitFor(() -> first.getSharedPreferences("locate", Context.MODE_PRIVATE).contains("latitude"));

        MainActivity act = startApp();
        // Drops the activities queued by the two launches, so the intent read after OK is the
        // dial.
        shadowOf(app).clearNextStartedActivities();
        click(act.findViewById(R.id.home_relative_sos));
        waitFor(() -> backend.getAlarms().size() == 1);
        Map<String, String> alarm = backend.getAlarms().get(0);
        assertEquals("13800000001", alarm.get("phone"));
        // The five parts given to setLocation, joined with no separator.
        assertEquals("北京市北京市东城区东长安街1号", alarm.get("address"));
        assertEquals("116.4", alarm.get("longitude"));
        assertEquals("39.9", alarm.get("latitude"));

        // Waits until the latest dialog carries the OK view before reading it.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text_ok) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.dialog_text_ok));
        assertEquals("求助信息已发出", toast());
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    /** Signed out, the rescue (and the fault report) asks to log in; without a saved fix it sends the defaults; cancel dials nothing; a failed post says so. */
    @Test
    public void rescueBranches() {
        MainActivity act = startApp();
        click(act.findViewById(R.id.home_relative_sos));
        assertEquals("您尚未登陆", toast());
        startNext(Activity_My_Setting_Login.class);
        click(act.findViewById(R.id.home_relative_bad));
        assertEquals("您尚未登陆", toast());
        startNext(Activity_My_Setting_Login.class);
        assertTrue(backend.getAlarms().isEmpty());

        register("13800000002", "123456", "1");
        login("13800000002", "123456");
        click(act.findViewById(R.id.home_relative_sos));
        waitFor(() -> backend.getAlarms().size() == 1);
        Map<String, String> alarm = backend.getAlarms().get(0);
        assertEquals("", alarm.get("address"));
        assertEquals("1", alarm.get("longitude"));
        assertEquals("1", alarm.get("latitude"));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text_no) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.dialog_text_no));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // With the backend stopped the alarm post fails, so the toast is awaited rather than read
        // at once.
        backend.stop();
        click(act.findViewById(R.id.home_relative_sos));
        waitFor(() -> "请求失败".equals(toast()));
    }
}
