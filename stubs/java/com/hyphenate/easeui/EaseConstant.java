/* Stand-in for the chat UI kit's EaseConstant: the extra names of the chat screen. */
package com.hyphenate.easeui;

public class EaseConstant {
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_CHAT_TYPE = "chatType";
}
