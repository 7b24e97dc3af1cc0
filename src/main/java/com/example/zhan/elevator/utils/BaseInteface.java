/*
 * Contract of three setup hooks for screens: views, data and view operations.
 */
package com.example.zhan.elevator.utils;

/**
 *   界面的基类
 */

public  interface BaseInteface {
     void initViews();
     void initDatas();
     void initViewOper();
}
