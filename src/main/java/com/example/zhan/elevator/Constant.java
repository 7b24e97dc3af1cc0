/*
 * Holds string keys shared across the app on top of the inherited EaseConstant values: broadcast
 * action names for contact and group changes, identifiers for special list entries such as new
 * friends, groups, chat rooms and robots, reasons an account session can end, and a message
 * attribute name.
 */
package com.example.zhan.elevator;

import com.hyphenate.easeui.EaseConstant;

public class Constant extends EaseConstant {
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    public static final String GROUP_USERNAME = "item_groups";
    public static final String CHAT_ROOM = "item_chatroom";
    public static final String CHAT_ROBOT = "item_robots";
    public static final String ACCOUNT_REMOVED = "account_removed";
    public static final String ACCOUNT_CONFLICT = "conflict";
    public static final String ACCOUNT_FORBIDDEN = "user_forbidden";

    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";

}
