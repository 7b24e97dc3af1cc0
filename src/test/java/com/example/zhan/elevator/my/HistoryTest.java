/*
 * Drives two finished tasks through the publisher's history screen and then the taker's. Both
 * tasks are set up on the backend before any screen opens, so each history starts with two rows,
 * newest first. Each side opens the older task's detail, which has no header action, then deletes
 * one row through a long press and a confirm. The taker still sees two rows after the publisher's
 * delete, which shows that a delete is kept per side.
 */
package com.example.zhan.elevator.my;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.example.zhan.elevator.R;
import com.example.zhan.elevator.my.order.Activity_My_Order_Detail;
import com.example.zhan.elevator.my.order.Activity_My_Order_History;
import com.example.zhan.elevator.my.release.Activity_My_Release_Detail;
import com.example.zhan.elevator.my.second.Activity_My_Second_Order;
import com.example.zhan.elevator.my.second.Activity_My_Second_Release;
import com.example.zhan.elevator.my.third.Activity_My_Third_Release_History;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

/** Finished tasks show in both sides' histories, open their detail in history mode, and are deleted per side. */
public class HistoryTest extends MyTabTests {

    @Test
    public void finishedTasksShowInBothHistoriesAndAreDeletedPerSide() throws Exception {
        twoUsers();
        // Each task runs publish, take, pay out and receive in that order. The 50-yuan task is
        // published second and so lists first.
        for (String id : new String[]{publish("修电梯一", "100", "3", null), publish("修电梯二", "50", "3", null)}) {
            take(id);
            payOut(id);
            receive(id);
        }
        Activity_My_Second_Release releases = openFromMy("13800000001", R.id.my_text_release, Activity_My_Second_Release.class);
        click(releases.findViewById(R.id.head1_right));
        Activity_My_Third_Release_History released = startNext(Activity_My_Third_Release_History.class);
        ListView list = released.findViewById(R.id.release_list_mission);
        View[] rows = rows(list, 2);
        List<String> first = shownTexts(rows[0]);
        // The text at index 2 is removed so that only the name, amount and status are compared.
        first.remove(2);
        assertEquals(Arrays.asList("修电梯二", "50元", "已完成"), first);
        // Position 1 is the older, 100-yuan task, which the wait below recognises by its money
        // field.
        list.performItemClick(rows[1], 1, 1);
        Activity_My_Release_Detail detail = startNext(Activity_My_Release_Detail.class);
        waitFor(() -> "100元".equals(text(detail, R.id.release_detail_text_money)));
        // An empty header button means the detail opened in history mode, with no action left to
        // take.
        assertEquals("", text(detail, R.id.head1_right));
        deleteRow(list, rows, 1);
        assertEquals(Arrays.asList("修电梯二"), column(rows(list, 1), 0));

        Activity_My_Second_Order orders = openFromMy("13800000002", R.id.my_text_details, Activity_My_Second_Order.class);
        click(orders.findViewById(R.id.head1_right));
        Activity_My_Order_History taken = startNext(Activity_My_Order_History.class);
        ListView takenList = taken.findViewById(R.id.release_list_history);
        rows = rows(takenList, 2);
        takenList.performItemClick(rows[1], 1, 1);
        Activity_My_Order_Detail orderDetail = startNext(Activity_My_Order_Detail.class);
        waitFor(() -> "100元".equals(text(orderDetail, R.id.release_detail_text_money)));
        assertEquals("", text(orderDetail, R.id.head1_right));
        // Deleting row 0, the 50-yuan task, leaves only the task the publisher already deleted on
        // its own side. So each side's delete changes only that side's list.
        deleteRow(takenList, rows, 0);
        assertEquals(Arrays.asList("修电梯一"), column(rows(takenList, 1), 0));
    }

    /**
     * Calls the long-click listener directly, passing the position as both position and id. It
     * then clicks the latest dialog's positive button and waits for the delete toast. Callers must
     * re-read the rows afterwards because the list shrinks.
     */
    private static void deleteRow(ListView list, View[] rows, int position) {
        list.getOnItemLongClickListener().onItemLongClick(list, rows[position], position, position);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "删除成功".equals(toast()));
    }
}
