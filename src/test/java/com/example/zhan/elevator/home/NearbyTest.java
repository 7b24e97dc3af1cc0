/*
 * Checks the nearby rescue list and the add screen reached from its header button. Entries are
 * either posted straight to the test backend or created through the add screen. setLocation sets
 * the device fix, and openNear waits until MainActivity has saved that fix to the "locate"
 * preferences before it opens the list. The list is expected to sort entries by distance from the
 * fix and to show labelled rows.
 */
package com.example.zhan.elevator.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;
import android.widget.ListView;

import com.example.zhan.elevator.AppTestBase;
import com.example.zhan.elevator.MainActivity;
import com.example.zhan.elevator.R;
import com.example.zhan.elevator.home.second.Activity_Home_Second_Near;
import com.example.zhan.elevator.home.third.Activity_Home_Third_Add;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

/** The nearby rescue list and adding an entry to it. */
public class NearbyTest extends AppTestBase {

    /** Starts the app, lets it save its fix, and opens the nearby list from the Home tab. */
    private ActivityController<Activity_Home_Second_Near> openNear() {
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening the list only after the saved fix exists keeps the test from racing
        // MainActivity's location save.
        waitFor(() -> act.getSharedPreferences("locate", Context.MODE_PRIVATE).contains("latitude"));
        click(act.findViewById(R.id.home_relative_near));
        // The controller is returned instead of the activity, so a test can pause and resume the
        // list later.
        return Robolectric.buildActivity(Activity_Home_Second_Near.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    /**
     * Waits until the adapter holds exactly count rows, then returns the visible texts of every
     * row in screen order.
     */
    private static List<String> rows(Activity_Home_Second_Near near, int count) {
        ListView list = near.findViewById(R.id.near_list_show);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return shownTexts(list);
    }

    private static void fill(Activity_Home_Third_Add add, int id, String text) {
        ((EditText) add.findViewById(id)).setText(text);
    }

    @Test
    public void listsEntriesNearestFirstAndOpensAdd() {
        // Three entries, in Beijing, on the Bund in Shanghai and in Nanjing, each with its own
        // coordinates, phone and fee.
        post("AlarmTaskController/addqueryHelp.action", "latitude", "39.90", "longitude", "116.40", "reliefagency", "北京救援站",
                "residentialquarters", "东城小区", "address", "东长安街", "phone", "010-1", "money", "300");
        post("AlarmTaskController/addqueryHelp.action", "latitude", "31.24", "longitude", "121.48", "reliefagency", "外滩救援站",
                "residentialquarters", "外滩小区", "address", "中山东一路", "phone", "021-1", "money", "100");
        post("AlarmTaskController/addqueryHelp.action", "latitude", "32.06", "longitude", "118.79", "reliefagency", "南京救援站",
                "residentialquarters", "鼓楼小区", "address", "中山路", "phone", "025-1", "money", "200");
        // From 31.23, 121.47 the Bund entry at 31.24, 121.48 is about 0.01 degrees away, Nanjing
        // under 3 and Beijing about 10. This gives the expected order.
        setLocation(31.23, 121.47, "上海市", "上海市", "黄浦区", "南京东路", "100号");
        Activity_Home_Second_Near near = openNear().get();
        List<String> texts = rows(near, 3);
        assertTrue(texts.indexOf("外滩救援站") < texts.indexOf("南京救援站"));
        assertTrue(texts.indexOf("南京救援站") < texts.indexOf("北京救援站"));
        // Rows label their fields with prefixes such as 小区： and 费用：.
        assertTrue(texts.contains("小区：外滩小区"));
        assertTrue(texts.contains("费用：100"));

        click(near.findViewById(R.id.head1_right));
        startNext(Activity_Home_Third_Add.class);
    }

    @Test
    public void addedEntryShowsInTheList() {
        // A type "2" user is signed in so that the new entry carries this user's id.
        register("13800000004", "123456", "2");
        login("13800000004", "123456");
        setLocation(31.23, 121.47, "上海市", "上海市", "黄浦区", "南京东路", "100号");
        ActivityController<Activity_Home_Second_Near> nearCtl = openNear();
        // The list starts empty, since this test posts no entries first.
        rows(nearCtl.get(), 0);
        click(nearCtl.get().findViewById(R.id.head1_right));
        Activity_Home_Third_Add add = startNext(Activity_Home_Third_Add.class);
        EditText address = add.findViewById(R.id.add_edit_address);
        waitFor(() -> address.length() > 0);
        // The add screen fills in the address from the geocoded fix.
        assertEquals("上海市上海市黄浦区南京东路100号", address.getText().toString());
        fill(add, R.id.add_edit_reliefagency, "黄浦救援站");
        fill(add, R.id.add_edit_residentialquarters, "南京东路小区");
        fill(add, R.id.add_edit_phone, "021-2");
        fill(add, R.id.add_edit_money, "150");
        click(add.findViewById(R.id.add_btn_ok));
        waitFor(add::isFinishing);
        assertEquals("添加成功", toast());
        Map<String, String> entry = backend.getHelps().get(0);
        // releaseUserId must match the id the backend gave its only registered user.
        assertEquals(backend.getUsers().get(0).get("userId"), entry.get("releaseUserId"));
        assertEquals("121.47", entry.get("longitude"));
        assertEquals("31.23", entry.get("latitude"));
        assertEquals("南京东路小区", entry.get("residentialquarters"));
        assertEquals("上海市上海市黄浦区南京东路100号", entry.get("address"));

        // Pausing and resuming is expected to reload the list, which now holds the one new entry.
        nearCtl.pause().resume();
        List<String> texts = rows(nearCtl.get(), 1);
        assertTrue(texts.contains("黄浦救援站"));
        assertTrue(texts.contains("电话：021-2"));
    }

    @Test
    public void failedFixAndBlankFieldAreRefused() {
        // There is no setLocation here, so there is no fix: the add screen shows the toast 定位失败
        // and leaves the address empty.
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(act.findViewById(R.id.home_relative_near));
        click(startNext(Activity_Home_Second_Near.class).findViewById(R.id.head1_right));
        Activity_Home_Third_Add add = startNext(Activity_Home_Third_Add.class);
        assertEquals("定位失败", toast());
        assertEquals("", ((EditText) add.findViewById(R.id.add_edit_address)).getText().toString());
        fill(add, R.id.add_edit_reliefagency, "黄浦救援站");
        fill(add, R.id.add_edit_residentialquarters, "南京东路小区");
        fill(add, R.id.add_edit_address, "南京东路100号");
        fill(add, R.id.add_edit_phone, "021-2");
        // A fee of a single space counts as blank, so the form is refused and nothing reaches the
        // backend.
        fill(add, R.id.add_edit_money, " ");
        click(add.findViewById(R.id.add_btn_ok));
        assertEquals("请重新输入", toast());
        assertFalse(add.isFinishing());
        assertTrue(backend.getHelps().isEmpty());
    }
}
