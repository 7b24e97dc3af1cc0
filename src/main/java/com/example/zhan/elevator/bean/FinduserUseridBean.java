/*
 * Server reply whose single data object holds a phone and an account_balance; the balance is a
 * string, so any arithmetic needs parsing first and a malformed value fails there.
 */
package com.example.zhan.elevator.bean;

public class FinduserUseridBean {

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
        private String account_balance;

        public String getPhone() {
            return phone;
        }

        public String getAccount_balance() {
            return account_balance;
        }
    }
}
