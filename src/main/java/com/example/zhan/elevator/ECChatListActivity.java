/*
 * Shows the chat SDK's stock conversation list inside this screen's container and turns a tap on a
 * conversation into opening ECChatActivity with that conversation's peer.
 */
package com.example.zhan.elevator;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.widget.EaseConversationList;

public class ECChatListActivity extends AppCompatActivity {
    protected EaseConversationList conversationListView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chatlist);
        EaseConversationListFragment fragment=new EaseConversationListFragment();
        // The fragment is added to the ec_layout_chatlist container from the activity_chatlist
        // layout, so that layout must provide this id.
        getSupportFragmentManager().beginTransaction().add(R.id.ec_layout_chatlist,fragment).commit();
        fragment.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation) {
                // Only the conversation id is passed, under the "userId" extra; unlike
                // MActivity.startChat, no "chatType" extra is added, so the chat screen receives
                // none from here.
                ECChatListActivity.this.startActivity(new Intent(ECChatListActivity.this,ECChatActivity.class).putExtra("userId",conversation.conversationId()));
            }
        });
    }

}
