/*
 * Chat with one user: puts the chat SDK's chat fragment in this screen's container, passing on the
 * "userId" extra and the optional "chatType" extra as the fragment's arguments.
 */
package com.example.zhan.elevator;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.hyphenate.easeui.ui.EaseChatFragment;

public class ECChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        if (savedInstanceState == null) {
            EaseChatFragment fragment = new EaseChatFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.ec_layout_container, fragment).commit();
        }
    }

}
