/*
 * Server reply whose single data object describes one user: id, password, phone, name, address,
 * account_balance, portrait, age, sex and usernamestatus, every one a string. It matches
 * UserLoginPasswordBean.DataBean minus username and code, but the two are unrelated types, so
 * values must be copied field by field to move between them.
 */
package com.example.zhan.elevator.bean;

public class UserInfoUpdateBean {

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
        private String userId;
        /**
         * The password arrives inside the user record, so anything that logs or caches this object
         * holds it too.
         */
        private String password;
        private String phone;
        private String name;
        private String address;
        private String account_balance;
        private String portrait;
        private String age;
        private String sex;
        private String usernamestatus;

        public String getUserId() {
            return userId;
        }

        public String getPassword() {
            return password;
        }

        public String getPhone() {
            return phone;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getAccount_balance() {
            return account_balance;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getAge() {
            return age;
        }

        public String getSex() {
            return sex;
        }

        public String getUsernamestatus() {
            return usernamestatus;
        }
    }
}
