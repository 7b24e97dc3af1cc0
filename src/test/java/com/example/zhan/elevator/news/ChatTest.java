/*
 * Exercises the chat screens under Robolectric against the in-memory chat manager. Users are
 * registered and logged in through the base class. Messages go either through a chat screen's own
 * input (send) or straight to the chat manager. Screens are then read back from their view trees:
 * rows() turns a chat screen into its title followed by one "sender: text" string per message, and
 * opensEachPeer() checks a conversation list and the chat each row opens.
 */
package com.example.zhan.elevator.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.example.zhan.elevator.AppTestBase;
import com.example.zhan.elevator.ECChatActivity;
import com.example.zhan.elevator.ECChatListActivity;
import com.example.zhan.elevator.MActivity;
import com.example.zhan.elevator.MainActivity;
import com.example.zhan.elevator.R;
import com.example.zhan.elevator.my.setting.Activity_My_Setting_Login;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseConversationList;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Conversations, the chat screen and the quick chat screen against the chat stand-in. */
public class ChatTest extends AppTestBase {

    /** The chat screen for the userId extra shows the peer and the messages with it, and sends typed text. */
    @Test
    public void chatShowsPeerAndMessagesAndSendsTypedText() {
        register("13800001401", "123456", "1");
        register("13800001402", "123456", "1");
        login("13800001401", "123456");
        // The first user sends "你好" from a chat with the second; the message is kept for both
        // users, so the second sees it after logging in.
        send(chat("13800001402"), "你好");
        login("13800001402", "123456");
        // A new screen is built after the login switch so it reads the conversations of the user
        // now signed in.
        ECChatActivity chat = chat("13800001401");
        assertEquals(Arrays.asList("13800001401", "13800001401: 你好"), rows(chat));
        send(chat, "收到");
        assertEquals(Arrays.asList("13800001401", "13800001401: 你好", "13800001402: 收到"), rows(chat));
        login("13800001401", "123456");
        // Back as the first user, the title is the other peer and both messages appear in the
        // order sent.
        assertEquals(Arrays.asList("13800001402", "13800001401: 你好", "13800001402: 收到"), rows(chat("13800001402")));
    }

    /** After chats with two peers the News tab (also once its view is made again) and the list screen show both; a tap opens that chat. */
    @Test
    public void conversationListsShowBothPeersAndOpenTappedChat() {
        register("13800001301", "123456", "1");
        login("13800001301", "123456");
        // Sent through the chat manager with no screen, giving 13800001301 two conversations; the
        // peers are never registered, and the chat manager doesn't need them to be.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("一", "13800001302"));
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("二", "13800001303"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_text_news));
        opensEachPeer(main);
        FragmentManager tabs = main.getSupportFragmentManager();
        // Index 1 is taken to be the News tab's fragment; detach then attach with commitNow tears
        // down and rebuilds its view at once, checking that the rebuilt list is filled again.
        Fragment news = tabs.getFragments().get(1);
        tabs.beginTransaction().detach(news).commitNow();
        tabs.beginTransaction().attach(news).commitNow();
        opensEachPeer(main);
        opensEachPeer(Robolectric.buildActivity(ECChatListActivity.class).setup().get());
    }

    /**
     * The peers are compared as a set because the list is ordered by last-message time, and two
     * sends in the same millisecond would tie. Each row is then clicked and the chat it opens must
     * have that row's peer as its title.
     */
    private void opensEachPeer(Activity screen) {
        EaseConversationList list = find(screen.getWindow().getDecorView(), EaseConversationList.class);
        assertEquals(new HashSet<>(Arrays.asList("13800001302", "13800001303")),
                new HashSet<>(Arrays.asList(list.getItem(0).conversationId(), list.getItem(1).conversationId())));
        for (int i = 0; i < 2; i++) {
            // No row view is needed; the position doubles as the item id.
            list.performItemClick(null, i, i);
            assertEquals(list.getItem(i).conversationId(), rows(startNext(ECChatActivity.class)).get(0));
        }
    }

    /** A typed id opens its chat; logout signs out of the chat stand-in and opens the login screen. */
    @Test
    public void quickChatOpensTypedIdAndLogoutSignsOut() {
        register("13800003101", "123456", "1");
        login("13800003101", "123456");
        MActivity m = Robolectric.buildActivity(MActivity.class).setup().get();
        ((EditText) m.findViewById(R.id.main_username)).setText(" 13800003102 ");
        click(m.findViewById(R.id.main_btn_ok));
        assertEquals(Arrays.asList("13800003102"), rows(startNext(ECChatActivity.class)));

        // Logout finishes the screen, opens the login screen and removes "user" from the "hx"
        // preferences, where the chat client keeps the signed-in user.
        click(m.findViewById(R.id.main_btn_out));
        waitFor(m::isFinishing);
        startNext(Activity_My_Setting_Login.class);
        assertFalse(app.getSharedPreferences("hx", Context.MODE_PRIVATE).contains("user"));
    }

    /**
     * setup() runs the screen through resume, so its message list is already loaded when this
     * returns.
     */
    private ECChatActivity chat(String peer) {
        return Robolectric.buildActivity(ECChatActivity.class, new Intent(app, ECChatActivity.class).putExtra("userId", peer)).setup().get();
    }

    /**
     * Takes the first text field and button found in the screen as the chat's input and send
     * button.
     */
    private static void send(Activity chat, String text) {
        View root = chat.getWindow().getDecorView();
        find(root, EditText.class).setText(text);
        click(find(root, Button.class));
    }

    /** The chat screen's title, then its message rows. */
    private static List<String> rows(Activity chat) {
        View root = chat.getWindow().getDecorView();
        List<String> rows = new ArrayList<>();
        // The first text shown is the chat title, the peer id; the message rows follow from the
        // list's adapter, whose items are plain strings.
        rows.add(shownTexts(root).get(0));
        ListAdapter adapter = find(root, ListView.class).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(adapter.getItem(i).toString());
        }
        return rows;
    }

}
