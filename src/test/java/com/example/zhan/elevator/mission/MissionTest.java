/*
 * Drives the Mission tab of a fresh MainActivity against the test backend. Tasks are seeded by
 * posting to insertTaskList, as if another device published them. The shown list is read back as
 * "title money" strings through rows(), which expectRows polls until it matches. The tests cover
 * default order, pull to refresh, paging, sort heads, the filter screen, publishing with photos,
 * the detail screen and taking a task. The field main holds the current controller: missionTab
 * must run before root, list, rows, tap, arrow or back use it, and each call replaces it.
 */
package com.example.zhan.elevator.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zhan.elevator.AppTestBase;
import com.example.zhan.elevator.ECChatActivity;
import com.example.zhan.elevator.MainActivity;
import com.example.zhan.elevator.R;
import com.example.zhan.elevator.mission.second.Activity_Mission_Second_Choose_New;
import com.example.zhan.elevator.mission.second.Activity_Mission_Second_Detail;
import com.example.zhan.elevator.mission.second.Activity_Mission_Second_Release;
import com.example.zhan.elevator.my.setting.Activity_My_Setting_Login;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import me.iwf.photopicker.PhotoPickerActivity;

/** The Mission tab's task lists, sorting, filter, publishing, detail and taking a task. */
public class MissionTest extends AppTestBase {
    /**
     * Four distinct accounts; each test registers only those it needs, and the helpers pass the
     * phone around as the account's key.
     */
    private static final String A = "13800000001", B = "13800000002", C = "13800000003", D = "13800000004";
    private ActivityController<MainActivity> main;

    /**
     * Finds the backend's userId for a phone by scanning the user list. The first match wins, and
     * null comes back when the phone was never registered.
     */
    private String userId(String phone) {
        for (Map<String, String> u : backend.getUsers()) {
            if (u.get("phone").equals(phone)) {
                return u.get("userId");
            }
        }
        return null;
    }

    /** A task published by another device. */
    private void task(String phone, String name, String money, String difficulty, String urgent, String top, String type, String days, String place) {
        // Both money and bountyHosting get the same amount, the coordinates are "0" and the
        // description is fixed. Top, urgent and difficulty go through as the strings given.
        post("ReleaseTaskController/insertTaskList.action", "releaseUserId", userId(phone), "phone", phone, "taskname", name,
                "money", money, "bountyHosting", money, "difficulty", difficulty, "urgent", urgent, "top", top,
                "deviceCategory", type, "effectiveTime", days, "position", place, "described", "描述", "longitude", "0", "latitude", "0");
    }

    private View root() {
        return main.get().getWindow().getDecorView();
    }

    private void missionTab() {
        // Builds a new controller on each call, so a test starts from a freshly built app whose
        // tab list loads anew.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.main_text_mission));
    }

    /** The app comes back to the front (a screen it opened closed). */
    private void back() {
        // Pausing and resuming main stands in for returning from a closed screen. The tests rely
        // on this to see the list after a filter change, a publish or a taken task.
        main.pause().resume();
    }

    private ListView list() {
        return (ListView) shown(root(), R.id.mission_listview_mission);
    }

    /** Title and money of each row the task list shows (null before the list is loaded). */
    private List<String> rows() {
        // A null list or adapter means the list has not loaded yet; expectRows keeps polling while
        // it gets null.
        ListView list = list();
        if (list == null || list.getAdapter() == null) {
            return null;
        }
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row view is built afresh from the adapter. Rows lacking item_mission_title,
            // such as the 查看更多 footer, are skipped, so an index here is not an adapter position.
            View row = list.getAdapter().getView(i, null, list);
            if (row.findViewById(R.id.item_mission_title) != null) {
                rows.add(text(row, R.id.item_mission_title) + " " + text(row, R.id.item_mission_money));
            }
        }
        return rows;
    }

    /**
     * Waits for the exact rows. If the wait fails, assertEquals runs once more so the failure
     * shows expected against actual. Calling it with no arguments expects an empty list.
     */
    private void expectRows(String... rows) {
        try {
            waitFor(() -> Arrays.asList(rows).equals(rows()));
        } catch (AssertionError e) {
            assertEquals(Arrays.asList(rows), rows());
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void pick(AdapterView<?> list, int position) {
        // Position doubles as the id. Idling the main looper afterwards lets the click's handler
        // run before the caller checks its result.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(String row) {
        ListView list = list();
        // The +1 skips one leading adapter row that has no task title. A row that is not shown
        // gives indexOf -1 and so clicks position 0.
        pick(list, rows().indexOf(row) + 1);
    }

    private int arrow(int id) {
        // Returns the resource id that the head's current arrow drawable was created from, for
        // comparison with R.drawable.icon_sort, icon_sortfall and icon_sortrise.
        return shadowOf(((ImageView) main.get().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Writes an all-black PNG of w by h pixels into the public pictures directory and returns its
     * path. The publish test later recognises the detail's images by these sizes, 7x5 and 9x4.
     */
    private static String photo(String name, int w, int h) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name);
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getPath();
    }


    /** Tasks of two users, top ones first; pull to refresh reloads; a tap needs a signed-in user and opens the detail. */
    @Test
    public void allTasks() {
        register(A, "111111", "0");
        register(B, "222222", "2");
        task(A, "修门", "100", "1", "1", "0", "设备类型1", "3", "沈阳市和平区");
        // B's task has top set to "1", so it leads the list; the other tasks follow newest first.
        task(B, "换绳", "200", "2", "1", "1", "设备类型2", "3", "沈阳市沈河区");
        missionTab();
        expectRows("换绳 200元", "修门 100元");

        task(A, "查梯", "50", "1", "1", "0", "设备类型3", "3", "吉林市船营区");
        // A downward drag at x 100 from y 10 to y 400, sent as a down, two moves and an up, pulls
        // the list and makes it reload with 查梯.
        int[][] pull = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}};
        for (int[] e : pull) {
            list().dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), e[0], 100, e[1], 0));
        }
        // 查梯 was published after the first load, so it only shows after the refresh, between the
        // top task and the older 修门.
        expectRows("换绳 200元", "查梯 50元", "修门 100元");

        tap("查梯 50元");
        // Signed out, tapping a row toasts and opens the login screen instead of the detail.
        assertEquals("您尚未登陆", toast());
        startNext(Activity_My_Setting_Login.class);
        login(B, "222222");
        tap("查梯 50元");
        Activity detail = startNext(Activity_Mission_Second_Detail.class);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.mission_detail_text_title).equals("查梯"));
    }

    /** A full page of 15 tasks turns on 查看更多, which loads the next page; a failed load stops its indicator. */
    @Test
    public void loadMore() {
        register(A, "111111", "0");
        // Seeds 18 tasks with money 1 to 18, more than one page of 15.
        for (int i = 1; i <= 18; i++) {
            task(A, "任务" + i, "" + i, "1", "1", "0", "设备类型1", "3", "沈阳市");
        }
        missionTab();
        waitFor(() -> rows() != null && rows().size() == 15);
        ListView list = list();
        // The adapter's last row holds the 查看更多 text view.
        TextView more = find(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list), TextView.class);
        click(more);
        waitFor(() -> rows().size() == 18);
        // The list is newest first, so the first task published, 任务1, ends up last at index 17.
        assertEquals("任务1 1元", rows().get(17));

        backend.stop();
        click(more);
        waitFor(() -> "请求失败".equals(toast()));
        // The text reverting to 查看更多 shows that the loading indicator stopped after the failure.
        assertEquals("查看更多", more.getText().toString());
    }

    /** Each head sorts by its key, a second click flips the order and the arrow, the other arrows reset. */
    @Test
    public void sortHeads() {
        register(A, "111111", "0");
        // 甲, 乙 and 丙 have difficulty 2, 1 and 3, urgent 2, 1 and 2, and money 300, 200 and 100.
        task(A, "甲", "300", "2", "2", "0", "设备类型1", "3", "沈阳市");
        task(A, "乙", "200", "1", "1", "0", "设备类型1", "3", "沈阳市");
        task(A, "丙", "100", "3", "2", "0", "设备类型1", "3", "沈阳市");
        missionTab();
        // Before any head is clicked, the list is newest first.
        expectRows("丙 100元", "乙 200元", "甲 300元");

        click(main.get().findViewById(R.id.mission_relative_difficulty));
        // The first click on difficulty lists the highest first, 丙(3), 甲(2), 乙(1), and shows the
        // falling arrow.
        expectRows("丙 100元", "甲 300元", "乙 200元");
        assertEquals(R.drawable.icon_sortfall, arrow(R.id.mission_image_difficulty));
        click(main.get().findViewById(R.id.mission_relative_difficulty));
        expectRows("乙 200元", "甲 300元", "丙 100元");
        assertEquals(R.drawable.icon_sortrise, arrow(R.id.mission_image_difficulty));

        click(main.get().findViewById(R.id.mission_relative_money));
        // Money sorts highest first, 300, 200, 100, and the difficulty arrow returns to icon_sort.
        expectRows("甲 300元", "乙 200元", "丙 100元");
        assertEquals(R.drawable.icon_sortfall, arrow(R.id.mission_image_money));
        assertEquals(R.drawable.icon_sort, arrow(R.id.mission_image_difficulty));

        click(main.get().findViewById(R.id.mission_relative_urgent));
        // The first urgent click lists 乙, with urgent 1, ahead of the two tasks with 2, and 丙
        // comes before 甲 between those equals. The second click puts the urgent 2 tasks first.
        expectRows("乙 200元", "丙 100元", "甲 300元");
        assertEquals(R.drawable.icon_sortfall, arrow(R.id.mission_image_urgent));
        assertEquals(R.drawable.icon_sort, arrow(R.id.mission_image_money));
        click(main.get().findViewById(R.id.mission_relative_urgent));
        expectRows("丙 100元", "甲 300元", "乙 200元");
        assertEquals(R.drawable.icon_sortrise, arrow(R.id.mission_image_urgent));
    }

    /** Type, days and city plus district pick the matching tasks; 清空 returns to all tasks. */
    @Test
    public void filter() {
        register(A, "111111", "0");
        // Only 甲 fits type 2, 3 days and 沈阳市皇姑区: 乙 has 5 days, 丙 has type 1 and 丁 lies in 吉林市.
        task(A, "甲", "10", "1", "1", "0", "设备类型2", "3", "辽宁省沈阳市皇姑区黄河大街1号");
        task(A, "乙", "20", "1", "1", "0", "设备类型2", "5", "辽宁省沈阳市皇姑区黄河大街2号");
        task(A, "丙", "30", "1", "1", "0", "设备类型1", "3", "辽宁省沈阳市皇姑区黄河大街3号");
        task(A, "丁", "40", "1", "1", "0", "设备类型2", "3", "吉林省吉林市船营区北京路4号");
        missionTab();
        expectRows("丁 40元", "丙 30元", "乙 20元", "甲 10元");

        click(main.get().findViewById(R.id.mission_relative_choose));
        Activity choose = startNext(Activity_Mission_Second_Choose_New.class);
        click(choose.findViewById(R.id.choose_new_click_shebei));
        // Position 1 of the type list is 设备类型2.
        pick(choose.findViewById(R.id.choose_new_listview_shebei), 1);
        ((EditText) choose.findViewById(R.id.choose_new_edit_day)).setText("3");
        click(choose.findViewById(R.id.choose_new_click_diqu));
        // Picks city 0 and place 2. The region is then opened again and place 2 picked once more,
        // after which the region text must read the city plus the district.
        pick(choose.findViewById(R.id.choose_new_listview_city), 0);
        pick(choose.findViewById(R.id.choose_new_listview_place), 2);
        assertEquals("设备类型2", text(choose.getWindow().getDecorView(), R.id.choose_new_text_shebei));
        click(choose.findViewById(R.id.choose_new_click_diqu));
        pick(choose.findViewById(R.id.choose_new_listview_place), 2);
        // The text is trimmed, since only the names matter and not any whitespace around them.
        assertEquals("沈阳市皇姑区", text(choose.getWindow().getDecorView(), R.id.choose_new_text_diqu).trim());
        click(choose.findViewById(R.id.choose_new_button_ok));
        // OK finishes the filter screen; back() then resumes main so the list reloads with the
        // filter applied.
        assertTrue(choose.isFinishing());
        back();
        expectRows("甲 10元");

        click(main.get().findViewById(R.id.mission_relative_choose));
        choose = startNext(Activity_Mission_Second_Choose_New.class);
        // The header's right button clears the filter and closes the screen, which brings back all
        // four tasks.
        click(choose.findViewById(R.id.head1_right));
        assertTrue(choose.isFinishing());
        back();
        expectRows("丁 40元", "丙 30元", "乙 20元", "甲 10元");
    }

    /** A full form with two photos is published and shows, top first, in the list and its detail. */
    @Test
    public void publish() throws Exception {
        register(A, "111111", "0");
        task(A, "旧任务", "10", "1", "1", "0", "设备类型1", "3", "沈阳市");
        login(A, "111111");
        // The release form prefills its place from this location, joined as 辽宁省沈阳市皇姑区黄河大街1号.
        setLocation(41.8, 123.4, "辽宁省", "沈阳市", "皇姑区", "黄河大街", "1号");
        // Two PNGs in the pictures directory for the photo picker to list.
        photo("a.png", 7, 5);
        photo("b.png", 9, 4);
        missionTab();
        expectRows("旧任务 10元");
        click(shown(root(), R.id.head1_right));
        Activity_Mission_Second_Release release = startNext(Activity_Mission_Second_Release.class);
        View form = release.getWindow().getDecorView();
        waitFor(() -> text(form, R.id.release_edit_place).equals("辽宁省沈阳市皇姑区黄河大街1号"));
        ((EditText) release.findViewById(R.id.release_edit_title)).setText("困人救援");
        click(release.findViewById(R.id.release_relative_type));
        // Sets type position 1, level 2, not urgent, 300 as the whole with 100 as the part, and
        // top. The detail later reads these back as 设备类型2, 中, 否, 100元 and 是.
        pick(release.findViewById(R.id.release_listview_type), 1);
        click(release.findViewById(R.id.release_level_2));
        ((EditText) release.findViewById(R.id.release_edit_day)).setText("3");
        click(release.findViewById(R.id.release_jinji_no));
        ((EditText) release.findViewById(R.id.release_edit_money_all)).setText("300");
        click(release.findViewById(R.id.release_money_some));
        ((EditText) release.findViewById(R.id.release_edit_money)).setText("100");
        click(release.findViewById(R.id.release_top_yes));
        ((EditText) release.findViewById(R.id.release_edit_description)).setText("三号楼电梯困人");
        click(release.findViewById(R.id.release_view_image));
        PhotoPickerActivity picker = startNext(PhotoPickerActivity.class);
        ListView photos = find(picker.getWindow().getDecorView(), ListView.class);
        // Selects the picker's first two photos; the picker's button then confirms them.
        pick(photos, 0);
        pick(photos, 1);
        click(find(picker.getWindow().getDecorView(), Button.class));
        // Hands the release screen the picker's result as onActivityResult would, keyed by the
        // intent that started the picker.
        shadowOf(release).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(2, ((AdapterView<?>) release.findViewById(R.id.release_grid_image)).getAdapter().getCount());
        click(release.findViewById(R.id.head1_right));
        waitFor(release::isFinishing);
        assertEquals("发布成功", toast());

        back();
        // The new task leads the list; it is both the newest and on top.
        expectRows("困人救援 300元", "旧任务 10元");
        tap("困人救援 300元");
        Activity detail = startNext(Activity_Mission_Second_Detail.class);
        View d = detail.getWindow().getDecorView();
        waitFor(() -> text(d, R.id.mission_detail_text_title).equals("困人救援"));
        // The money field shows the whole 300, while the part of 100 shows in the tg field.
        assertEquals(Arrays.asList("辽宁省沈阳市皇姑区黄河大街1号", "300元", "中", "设备类型2", "3天", "否", "100元", "是", "三号楼电梯困人"),
                Arrays.asList(text(d, R.id.mission_detail_text_place), text(d, R.id.mission_detail_text_money),
                        text(d, R.id.mission_detail_text_difficulty), text(d, R.id.mission_detail_text_type),
                        text(d, R.id.mission_detail_text_day), text(d, R.id.mission_detail_text_jinji),
                        text(d, R.id.mission_detail_text_tg), text(d, R.id.mission_detail_text_top),
                        text(d, R.id.mission_detail_text_described)));
        AdapterView<?> grid = detail.findViewById(R.id.mission_detail_grid_photo);
        List<ImageView> images = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            images.add(find(grid.getAdapter().getView(i, null, grid), ImageView.class));
        }
        // Waits until every grid cell holds a decoded bitmap.
        waitFor(() -> images.stream().allMatch(i -> i.getDrawable() instanceof BitmapDrawable));
        List<String> sizes = new ArrayList<>();
        for (ImageView i : images) {
            sizes.add(i.getDrawable().getIntrinsicWidth() + "x" + i.getDrawable().getIntrinsicHeight());
        }
        // Sorting makes the check independent of the grid's order.
        sizes.sort(null);
        assertEquals(Arrays.asList("7x5", "9x4"), sizes);
    }

    /** Signed out or a user of type 1 may not publish; type 2 may. */
    @Test
    public void publishNeedsType0Or2() {
        // B has type 1 and C has type 2; each header click below is made in a different sign-in
        // state.
        register(B, "222222", "1");
        register(C, "333333", "2");
        missionTab();
        click(shown(root(), R.id.head1_right));
        assertEquals("您尚未登陆", toast());
        login(B, "222222");
        click(shown(root(), R.id.head1_right));
        assertEquals("您没有这项权限", toast());
        login(C, "333333");
        click(shown(root(), R.id.head1_right));
        startNext(Activity_Mission_Second_Release.class);
    }

    /** A part larger than the whole or an empty title is refused; "all", also when left as it starts, hands the whole bounty. */
    @Test
    public void publishChecksForm() {
        register(A, "111111", "0");
        login(A, "111111");
        // The release screen is built directly, without going through the Mission tab.
        Activity release = Robolectric.buildActivity(Activity_Mission_Second_Release.class).setup().get();
        ((EditText) release.findViewById(R.id.release_edit_place)).setText("沈阳市");
        ((EditText) release.findViewById(R.id.release_edit_day)).setText("3");
        ((EditText) release.findViewById(R.id.release_edit_description)).setText("描述");
        ((EditText) release.findViewById(R.id.release_edit_money_all)).setText("300");
        click(release.findViewById(R.id.release_money_some));
        ((EditText) release.findViewById(R.id.release_edit_money)).setText("500");
        ((EditText) release.findViewById(R.id.release_edit_title)).setText("标题");
        click(release.findViewById(R.id.head1_right));
        // A part of 500 against a whole of 300 is refused.
        assertEquals("请重新输入", toast());
        ((EditText) release.findViewById(R.id.release_edit_money)).setText("100");
        ((EditText) release.findViewById(R.id.release_edit_title)).setText("");
        click(release.findViewById(R.id.head1_right));
        // An empty title with a valid part of 100 is refused too, and neither attempt reached the
        // backend.
        assertEquals("请重新输入", toast());
        assertTrue(backend.getTasks().isEmpty());

        ((EditText) release.findViewById(R.id.release_edit_title)).setText("标题");
        // Switching to all hands the whole 300 as bountyHosting, although the part field still
        // holds 100.
        click(release.findViewById(R.id.release_money_all));
        click(release.findViewById(R.id.head1_right));
        waitFor(release::isFinishing);
        assertEquals("300", backend.getTasks().get(0).get("bountyHosting"));

        // In a second form where no bounty choice is ever clicked, the whole 200 is still handed
        // over.
        Activity untouched = Robolectric.buildActivity(Activity_Mission_Second_Release.class).setup().get();
        ((EditText) untouched.findViewById(R.id.release_edit_place)).setText("沈阳市");
        ((EditText) untouched.findViewById(R.id.release_edit_day)).setText("3");
        ((EditText) untouched.findViewById(R.id.release_edit_description)).setText("描述");
        ((EditText) untouched.findViewById(R.id.release_edit_money_all)).setText("200");
        ((EditText) untouched.findViewById(R.id.release_edit_title)).setText("标题");
        click(untouched.findViewById(R.id.head1_right));
        waitFor(untouched::isFinishing);
        assertEquals("200", backend.getTasks().get(1).get("bountyHosting"));
    }

    /** Another user of type 1 chats with the publisher and takes the task: it joins their orders and leaves the list. */
    @Test
    public void takeTask() {
        register(A, "111111", "0");
        register(B, "222222", "1");
        // A, registered with type 0, publishes the task; B, with type 1, takes it.
        task(A, "修门", "100", "1", "1", "0", "设备类型1", "3", "沈阳市和平区");
        login(B, "222222");
        missionTab();
        expectRows("修门 100元");
        tap("修门 100元");
        Activity detail = startNext(Activity_Mission_Second_Detail.class);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.mission_detail_text_place).equals("沈阳市和平区"));

        click(detail.findViewById(R.id.mission_relative_chat));
        // A one-element array lets the wait lambda keep the intent it pulled from the queue.
        Intent[] chat = new Intent[1];
        waitFor(() -> (chat[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(ECChatActivity.class.getName(), chat[0].getComponent().getClassName());
        // The chat target's userId extra is the publisher's phone, A.
        assertEquals(A, chat[0].getStringExtra("userId"));

        click(detail.findViewById(R.id.head1_right));
        waitFor(detail::isFinishing);
        assertEquals("接单成功", toast());
        // B's orders are read back from the backend directly, and the assertion shows them on
        // failure.
        String orders = post("ReleaseTaskController/myOrderInfoList.action", "ordersUserId", userId(B));
        assertTrue(orders, orders.contains("修门"));
        back();
        // With no arguments, this checks that the taken task no longer shows.
        expectRows();
    }

    /**
     * Opens the detail of the first seeded task straight from an intent, with the given phone's
     * userId as releaseUserId, and waits until its title has loaded.
     */
    private Activity detailOf(String phone) {
        Intent intent = new Intent(app, Activity_Mission_Second_Detail.class)
                .putExtra("id", backend.getTasks().get(0).get("id")).putExtra("releaseUserId", userId(phone));
        Activity detail = Robolectric.buildActivity(Activity_Mission_Second_Detail.class, intent).setup().get();
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.mission_detail_text_title).length() > 0);
        return detail;
    }

    /** The publisher and a user of type 0 may not take the task, the publisher may not chat with himself; a taken task is refused; a task whose details did not load can't be taken or chatted about. */
    @Test
    public void takeRefused() {
        register(A, "111111", "0");
        register(B, "222222", "0");
        register(C, "333333", "2");
        task(A, "修门", "100", "1", "1", "0", "设备类型1", "3", "沈阳市和平区");
        login(A, "111111");
        Activity detail = detailOf(A);
        click(detail.findViewById(R.id.head1_right));
        // A, the publisher, is refused both taking the task and chatting.
        assertEquals("您没有此项权限", toast());
        click(detail.findViewById(R.id.mission_relative_chat));
        assertEquals("您没有此项权限", toast());
        login(B, "222222");
        click(detailOf(A).findViewById(R.id.head1_right));
        assertEquals("您没有此项权限", toast());
        // B has type 0 and is refused too, and the task's state stays "1".
        assertEquals("1", backend.getTasks().get(0).get("state"));

        register(D, "444444", "1");
        // D takes the task through the backend directly, so C, with type 2, meets a task that is
        // already taken.
        post("ReleaseTaskController/updateReceiveTaskList.action", "id", backend.getTasks().get(0).get("id"), "releaseUserId", userId(D));
        login(C, "333333");
        click(detailOf(A).findViewById(R.id.head1_right));
        waitFor(() -> "该任务已被接单".equals(toast()));

        Activity unknown = Robolectric.buildActivity(Activity_Mission_Second_Detail.class,
                new Intent(app, Activity_Mission_Second_Detail.class).putExtra("id", "0").putExtra("releaseUserId", userId(A))).setup().get();
        for (int button : new int[]{R.id.head1_right, R.id.mission_relative_chat}) {
            // Resetting makes toast() report this button's toast, not the previous one's.
            ShadowToast.reset();
            click(unknown.findViewById(button));
            assertEquals("请求失败", toast());
        }
    }
}
