/*
 * Stores and reads user settings as typed key/value pairs in the private SharedPreferences file
 * "user", and returns the JPush registration id. init must run before any other call, because
 * every method reads the static context it sets. Keeping the application context means the stored
 * reference is not tied to one screen. A value written with setParam is read back with getParam by
 * passing a default of the same type.
 */
package com.example.zhan.elevator.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

/**
 * 用户信息, 保存在 SharedPreferences "user"
 */
public class UserUtils {

    private static final String FILE_NAME = "user";
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    private static SharedPreferences sp() {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    //按默认值的类型保存
    public static void setParam(String key, Object object) {
        // Only Integer, Boolean, Float and Long keep their type. Anything else is stored through
        // toString, so a Double written here must be read back with a String default.
        SharedPreferences.Editor editor = sp().edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // A null value writes a null string, which SharedPreferences treats as removing the
            // key.
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    //按默认值的类型读取
    public static Object getParam(String key, Object defaultObject) {
        // The runtime type of the default chooses the getter: getParam("age", 0) calls getInt and
        // returns an Integer.
        SharedPreferences sp = sp();
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }

    public static void clear() {
        sp().edit().clear().apply();
    }

    public static String getJPushId() {
        return JPushInterface.getRegistrationID(context);
    }
}
