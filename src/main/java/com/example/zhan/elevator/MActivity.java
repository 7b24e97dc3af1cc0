/*
 * Acts as a small post-login screen with two buttons. One opens a one-to-one chat with whatever
 * user id is typed in the text field. The other logs out of the chat client and, on success,
 * returns to the login screen. Both listeners are wired in onCreate after the layout is set, so
 * the username field exists before any click can read it.
 */
package com.example.zhan.elevator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.example.zhan.elevator.my.setting.Activity_My_Setting_Login;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

public class MActivity extends AppCompatActivity {
    private EditText username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m);

        username = (EditText) findViewById(R.id.main_username);
        findViewById(R.id.main_btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startChat();
            }
        });
        findViewById(R.id.main_btn_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signout();
            }
        });


    }

    private void startChat() {
        Intent intent = new Intent(this, ECChatActivity.class);
        // The typed id is trimmed but not checked, so an empty field still starts the chat screen
        // with an empty "userId".
        intent.putExtra("userId", username.getText().toString().trim());
        intent.putExtra("chatType", EMMessage.ChatType.Chat);
        startActivity(intent);
    }

    private void signout() {
        // Logout reports back through the callback. On success the login screen is started and
        // this activity finished, so Back does not return here.
        EMClient.getInstance().logout(false, new EMCallBack() {

            @Override
            public void onSuccess() {
                startActivity(new Intent(MActivity.this, Activity_My_Setting_Login.class));
                finish();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                // A failed logout only logs the error code and message, and the user stays on this
                // screen.
                Log.e("aaaa", "退出登陆失败" + code + " , " + message);
            }
        });
    }
}
