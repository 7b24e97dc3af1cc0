/*
 * Server reply whose data is a single object, not a list, holding one phone string; getData
 * returns null until a parser sets it.
 */
package com.example.zhan.elevator.bean;

public class FindcustomersBean {

    private String responseState;
    private String msg;
    private DataBean data;

    public String getResponseState() {
        return responseState;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
