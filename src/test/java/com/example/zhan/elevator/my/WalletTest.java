/*
 * Drives the wallet screens against the test backend. wallet() has a task worth 100 published,
 * taken, paid and received, then opens the second user's wallet and waits until it shows ￥ 100, so
 * every test starts from that balance. The first test changes the balance behind the screen's back
 * and checks that a pull-to-refresh and the records list catch up. The second checks that empty
 * amounts are refused, that typed amounts keep two decimals, that an unpaid top-up leaves the
 * balance alone and that a withdrawal lowers it.
 */
package com.example.zhan.elevator.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;

import com.example.zhan.elevator.R;
import com.example.zhan.elevator.my.money.Activity_My_Money_Detail;
import com.example.zhan.elevator.my.money.Activity_My_Money_Pay;
import com.example.zhan.elevator.my.money.Activity_My_Money_TiXian;
import com.example.zhan.elevator.my.second.Activity_My_Second_Money;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;

/** The wallet's balance and refresh, the money records, top-up (unpaid) and withdrawal. */
public class WalletTest extends MyTabTests {

    /** The taker earns 100 from a finished task and opens the wallet. */
    private Activity_My_Second_Money wallet() throws Exception {
        twoUsers();
        String id = publish("修电梯一", "100", "3", null);
        take(id);
        payOut(id);
        receive(id);
        Activity_My_Second_Money wallet = openFromMy("13800000002", R.id.my_text_money, Activity_My_Second_Money.class);
        // Waiting here means no test reads the balance before the wallet has loaded it.
        waitFor(() -> "￥ 100".equals(text(wallet, R.id.money_textview_money)));
        return wallet;
    }

    /**
     * Appends one character at a time, so the screen's input handling reacts to each keystroke as
     * typing would; the checks that 20.555 ends as 20.55 and 12.345 as 12.34 depend on this.
     */
    private static void type(EditText edit, String text) {
        for (char c : text.toCharArray()) {
            edit.append(String.valueOf(c));
        }
    }

    @Test
    public void balanceRefreshesAndRecordsList() throws Exception {
        Activity_My_Second_Money wallet = wallet();
        // Withdraws 10 directly at the backend, so the wallet still shows ￥ 100 until it
        // refreshes; 100 − 10 gives the ￥ 90 awaited below.
        post("api/doWithdrawal.action", "userId", taker, "total_fee", "10");
        SwipeRefreshLayout refresh = wallet.findViewById(R.id.money_refresh_money);
        // SwipeRefreshLayout has no public call that fires its listener, so the private mListener
        // is read by reflection and onRefresh is called with the spinner set, as a user's pull
        // would do.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Needs both the new balance and the spinner cleared, so the screen must end its refresh
        // as well as reload.
        waitFor(() -> "￥ 90".equals(text(wallet, R.id.money_textview_money)) && !refresh.isRefreshing());

        click(wallet.findViewById(R.id.head1_right));
        Activity_My_Money_Detail detail = startNext(Activity_My_Money_Detail.class);
        // Column 0 holds the record title and column 2 the signed amount; the withdrawal is listed
        // ahead of the earlier task reward.
        View[] rows = rows(detail.findViewById(R.id.detail_listview_money), 2);
        assertEquals(Arrays.asList("提现", "任务酬金「修电梯一」"), column(rows, 0));
        assertEquals(Arrays.asList("-10元", "100元"), column(rows, 2));
    }

    @Test
    public void topUpStaysUnpaidAndWithdrawalLowersTheBalance() throws Exception {
        Activity_My_Second_Money wallet = wallet();
        click(wallet.findViewById(R.id.money_button_pay));
        Activity_My_Money_Pay pay = startNext(Activity_My_Money_Pay.class);
        EditText amount = pay.findViewById(R.id.pay_editview_money);
        click(pay.findViewById(R.id.pay_btn_ok));
        // An empty amount is refused with a toast and no request.
        assertEquals("请重新输入", toast());
        type(amount, "20.555");
        assertEquals("20.55", amount.getText().toString());
        click(pay.findViewById(R.id.pay_btn_ok));
        // The top-up is never paid: the screen says so and closes, and the stored balance of the
        // second user record stays "100".
        waitFor(() -> "未支付".equals(toast()));
        assertTrue(pay.isFinishing());
        assertEquals("100", backend.getUsers().get(1).get("account_balance"));

        click(wallet.findViewById(R.id.money_button_tixian));
        Activity_My_Money_TiXian tixian = startNext(Activity_My_Money_TiXian.class);
        EditText fee = tixian.findViewById(R.id.tixian_editview_money);
        click(tixian.findViewById(R.id.tixian_btn_ok));
        assertEquals("请重新输入", toast());
        type(fee, "100.5");
        click(tixian.findViewById(R.id.tixian_btn_ok));
        // 100.5 is more than the balance of 100, so the screen refuses and stays open.
        waitFor(() -> "余额不足".equals(toast()));
        assertFalse(tixian.isFinishing());
        // Cleared first because type() only appends to what is there.
        fee.setText("");
        type(fee, "12.345");
        assertEquals("12.34", fee.getText().toString());
        click(tixian.findViewById(R.id.tixian_btn_ok));
        waitFor(() -> "提现成功".equals(toast()));
        assertTrue(tixian.isFinishing());
        // 100 − 12.34 = 87.66, stored as a string in the backend's user record.
        assertEquals("87.66", backend.getUsers().get(1).get("account_balance"));
    }
}
