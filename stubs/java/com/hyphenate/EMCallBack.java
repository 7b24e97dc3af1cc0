/* Stand-in for the chat SDK's EMCallBack (result of sign-in / sign-out). */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
