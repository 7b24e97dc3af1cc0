/*
 * Wraps a user name as an EaseUser, lower-casing it first so that "Bot" and "bot" give the same
 * name. A null name throws NullPointerException.
 */
package com.example.zhan.elevator;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {

    public RobotUser(String username) {
        super(username.toLowerCase());
    }

}
