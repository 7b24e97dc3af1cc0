/*
 * Reply holding just responseState and msg, the same shape as SimpleBean.
 */
package com.example.zhan.elevator.bean;

public class TiXianBean {

    private String responseState;
    private String msg;

    public String getResponseState() {
        return responseState;
    }

    public String getMsg() {
        return msg;
    }
}
