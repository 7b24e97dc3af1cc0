/*
 * Sets up tasks on the backend in chosen states, then checks what each side's My screens show and
 * what their buttons do. The publisher's release list and the taker's order list drop a task once
 * it is paid out or received. The detail screens show the stored task fields, run the same state
 * changes from their header button, open the other party's profile and start a chat with that
 * party's phone as the user id. The message list records each state change, newest first.
 */
package com.example.zhan.elevator.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.zhan.elevator.ECChatActivity;
import com.example.zhan.elevator.R;
import com.example.zhan.elevator.my.order.Activity_My_Order_Detail;
import com.example.zhan.elevator.my.order.Activity_My_Order_Detail_Release;
import com.example.zhan.elevator.my.release.Activity_My_Release_Detail;
import com.example.zhan.elevator.my.release.Activity_My_Release_Detail_Order;
import com.example.zhan.elevator.my.second.Activity_My_Second_Msg;
import com.example.zhan.elevator.my.second.Activity_My_Second_Order;
import com.example.zhan.elevator.my.second.Activity_My_Second_Release;
import com.example.zhan.elevator.my.third.Activity_My_Third_Release_History;

import org.junit.Test;

import java.nio.file.Files;
import java.util.Arrays;

/** My releases and my orders (a paid-out or received task leaves them), their details, and the messages each state change leaves. */
public class MyTasksTest extends MyTabTests {

    @Test
    public void payOutMovesToReleaseHistoryReceivingEmptiesOrdersAndMessages() throws Exception {
        twoUsers();
        // Only t1 is taken, so it alone becomes ready for payout. The third task has an effective
        // time of "0" days and shows as expired.
        String t1 = publish("修电梯一", "100", "3", null);
        take(t1);
        publish("修电梯二", "50", "3", null);
        publish("修电梯三", "20", "0", null);
        Activity_My_Second_Release releases = openFromMy("13800000001", R.id.my_text_release, Activity_My_Second_Release.class);
        ListView releaseList = releases.findViewById(R.id.release_list_mission);
        View[] rows = rows(releaseList, 3);
        // Rows list newest first, in the reverse of publishing order.
        assertEquals(Arrays.asList("修电梯三", "修电梯二", "修电梯一"), column(rows, 0));
        assertEquals(Arrays.asList("已过期", "等待接单", "发放酬金"), column(rows, 2));
        // Only the taken task's send button is enabled; the expired row and the untaken row stay
        // disabled.
        assertFalse(rows[0].findViewById(R.id.release_item_send).isEnabled() || rows[1].findViewById(R.id.release_item_send).isEnabled());
        click(rows[2].findViewById(R.id.release_item_send));
        waitFor(() -> "酬金已发放".equals(toast()));
        // Paying out removes the row from the live list, and the history check below finds it
        // there instead.
        assertEquals(Arrays.asList("修电梯三", "修电梯二"), column(rows(releaseList, 2), 0));
        click(releases.findViewById(R.id.head1_right));
        Activity_My_Third_Release_History history = startNext(Activity_My_Third_Release_History.class);
        assertEquals(Arrays.asList("修电梯一"), column(rows(history.findViewById(R.id.release_list_mission), 1), 0));

        Activity_My_Second_Order orders = openFromMy("13800000002", R.id.my_text_details, Activity_My_Second_Order.class);
        rows = rows(orders.findViewById(R.id.release_list_mission), 1);
        assertEquals(Arrays.asList("接收酬金"), column(rows, 2));
        click(rows[0].findViewById(R.id.release_item_send));
        waitFor(() -> "酬金已接收".equals(toast()));
        // A wait for zero rows needs both the adapter count and the child count at 0, so this
        // blocks until the received task has left the list.
        rows(orders.findViewById(R.id.release_list_mission), 0);
        // The taker is the second backend user, and receiving credits the full 100 bounty.
        assertEquals("100", backend.getUsers().get(1).get("account_balance"));

        Activity_My_Second_Msg msg = openFromMy("13800000002", R.id.my_text_news, Activity_My_Second_Msg.class);
        assertEquals(Arrays.asList("任务「修电梯一」的酬金已发放，请接收"), column(rows(msg.findViewById(R.id.msglist), 1), 0));
        msg = openFromMy("13800000001", R.id.my_text_news, Activity_My_Second_Msg.class);
        // The publisher's messages run newest first: the receipt, then the expiry of the zero-day
        // task, then the take.
        assertEquals(Arrays.asList("任务「修电梯一」的酬金已被接收", "您发布的任务「修电梯三」已过期", "您发布的任务「修电梯一」已被接单"),
                column(rows(msg.findViewById(R.id.msglist), 3), 0));
    }

    @Test
    public void releaseDetailPaysOutShowsTakerAndChats() throws Exception {
        twoUsers();
        // The 7x5 PNG from image() lets the grid check below recognise the decoded bitmap by its
        // width of 7.
        String t1 = publish("修电梯一", "100", "3", image(Files.createTempDirectory("task").toFile(), "door.png"));
        publish("修电梯二", "50", "3", null);
        take(t1);
        Activity_My_Second_Release releases = openFromMy("13800000001", R.id.my_text_release, Activity_My_Second_Release.class);
        View[] rows = rows(releases.findViewById(R.id.release_list_mission), 2);
        // Row 1 is t1, because the task published after it lists first.
        click(rows[1].findViewById(R.id.release_item_click));
        Activity_My_Release_Detail detail = startNext(Activity_My_Release_Detail.class);
        waitFor(() -> "发放酬金".equals(text(detail, R.id.head1_right)));
        // Stored form values are mapped for display. Difficulty "2" shows as a label, urgent "1"
        // and top "0" show as yes and no labels, and the money and days values get unit suffixes.
        assertEquals(Arrays.asList("北京市朝阳区", "100元", "中", "客梯", "3天", "是", "100元", "否", "门打不开"), texts(detail,
                R.id.release_detail_text_place, R.id.release_detail_text_money, R.id.release_detail_text_difficult,
                R.id.release_detail_text_type, R.id.release_detail_text_day, R.id.release_detail_text_jinji,
                R.id.release_detail_text_tg, R.id.release_detail_text_top, R.id.release_detail_text_description));
        GridView grid = detail.findViewById(R.id.release_detail_grid_image);
        waitFor(() -> grid.getChildCount() == 1);
        ImageView image = grid.getChildAt(0).findViewById(R.id.item_mission_detail_image);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 7);

        click(detail.findViewById(R.id.head1_right));
        waitFor(() -> "酬金已发放".equals(toast()));
        // Paying out from the detail sets the state of the first backend task, t1, to "3".
        assertEquals("3", backend.getTasks().get(0).get("state"));
        click(detail.findViewById(R.id.release_detail_linear_orders));
        Activity_My_Release_Detail_Order takerInfo = startNext(Activity_My_Release_Detail_Order.class);
        waitFor(() -> "王师傅".equals(text(takerInfo, R.id.order_detail_text_name)));
        // The type text matches the value "2" that the taker was registered with in twoUsers.
        assertEquals(Arrays.asList("设备维护人员", "男", "40", "北京"), texts(takerInfo, R.id.order_detail_text_type,
                R.id.order_detail_text_sex, R.id.order_detail_text_age, R.id.order_detail_text_place));
        click(detail.findViewById(R.id.mission_relative_chat));
        // The chat screen starts asynchronously, so the test waits until an activity is queued
        // before taking it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("13800000002", startNext(ECChatActivity.class).getIntent().getStringExtra("userId"));

        click(rows[0].findViewById(R.id.release_item_click));
        Activity_My_Release_Detail open = startNext(Activity_My_Release_Detail.class);
        waitFor(() -> "等待接单".equals(text(open, R.id.head1_right)));
        click(open.findViewById(R.id.release_detail_linear_orders));
        // No wait is needed here because the not-taken toast appears at once on the click.
        assertEquals("未被接单", toast());
    }

    @Test
    public void orderDetailReceivesShowsPublisherAndChats() throws Exception {
        twoUsers();
        String t1 = publish("修电梯一", "100", "3", null);
        take(t1);
        // Both tasks are taken but only t1 is paid out, so the two order rows are in different
        // states.
        take(publish("修电梯二", "50", "3", null));
        payOut(t1);
        Activity_My_Second_Order orders = openFromMy("13800000002", R.id.my_text_details, Activity_My_Second_Order.class);
        View[] rows = rows(orders.findViewById(R.id.release_list_mission), 2);
        // Row 0 is the newer, unpaid task and row 1 is the paid-out t1.
        assertEquals(Arrays.asList("等待发放", "接收酬金"), column(rows, 2));
        click(rows[0].findViewById(R.id.release_item_click));
        Activity_My_Order_Detail waiting = startNext(Activity_My_Order_Detail.class);
        waitFor(() -> "等待发放".equals(text(waiting, R.id.head1_right)));
        // Clicking the header before payout only shows a toast; the task state stays the same.
        click(waiting.findViewById(R.id.head1_right));
        waitFor(() -> "酬金尚未发放".equals(toast()));

        click(rows[1].findViewById(R.id.release_item_click));
        Activity_My_Order_Detail detail = startNext(Activity_My_Order_Detail.class);
        waitFor(() -> "接收酬金".equals(text(detail, R.id.head1_right)));
        assertEquals(Arrays.asList("北京市朝阳区", "100元", "中", "客梯", "3天", "门打不开", "发布用户信息"), texts(detail,
                R.id.release_detail_text_place, R.id.release_detail_text_money, R.id.release_detail_text_difficult,
                R.id.release_detail_text_type, R.id.release_detail_text_day, R.id.release_detail_text_description,
                R.id.release_detail_text_orders));
        click(detail.findViewById(R.id.head1_right));
        waitFor(() -> "酬金已接收".equals(toast()));
        // Receiving from the detail credits the taker in the same way as the list button.
        assertEquals("100", backend.getUsers().get(1).get("account_balance"));
        click(detail.findViewById(R.id.release_detail_linear_orders));
        Activity_My_Order_Detail_Release publisherInfo = startNext(Activity_My_Order_Detail_Release.class);
        waitFor(() -> "李经理".equals(text(publisherInfo, R.id.order_detail_text_name)));
        // The publisher was registered with type "0", which shows here as the ordinary-user label.
        assertEquals("普通用户", text(publisherInfo, R.id.order_detail_text_type));
        click(detail.findViewById(R.id.mission_relative_chat));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("13800000001", startNext(ECChatActivity.class).getIntent().getStringExtra("userId"));
    }
}
