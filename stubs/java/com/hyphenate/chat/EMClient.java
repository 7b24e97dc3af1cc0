/*
 * Stand-in for the chat SDK's EMClient: sign-in accepts any user and keeps it (in the "hx"
 * preferences, key "user"); callbacks run on the main thread after the call returns.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient instance = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static EMClient getInstance() {
        return instance;
    }

    public void login(String user, String password, final EMCallBack callBack) {
        prefs().edit().putString("user", user).apply();
        success(callBack);
    }

    /**
     * unbindToken is ignored here; the real SDK uses it to decide whether to unbind the device's
     * push token.
     */
    public void logout(boolean unbindToken, EMCallBack callBack) {
        prefs().edit().remove("user").apply();
        success(callBack);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    String getCurrentUser() {
        return prefs().getString("user", null);
    }

    private void success(final EMCallBack callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess();
            }
        });
    }

    private static SharedPreferences prefs() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app.getSharedPreferences("hx", Context.MODE_PRIVATE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
