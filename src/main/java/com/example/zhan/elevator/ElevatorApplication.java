/*
 * Runs once per process start, setting up UserUtils with the application context and then
 * initializing the JPush SDK.
 */
package com.example.zhan.elevator;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.example.zhan.elevator.utils.UserUtils;

public class ElevatorApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        UserUtils.init(this);
        JPushInterface.init(this);
    }
}
