/*
 * Server reply with responseState, msg and a list of task entries, each with nineteen string
 * fields covering ids, task text, times, state, place, money, flag-like fields such as urgent and
 * top, a description and up to three photos. Nothing here converts types, so numbers and times
 * arrive and stay as strings. All fields are private without setters and are filled only by
 * reflection.
 */
package com.example.zhan.elevator.bean;

import java.util.List;

public class MyreleaseInfoListBean {

    private String responseState;
    private String msg;
    private List<DataBean> data;

    public String getResponseState() {
        return responseState;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /**
         * Two user ids sit side by side, releaseUserId and ordersUserId, so code that matches the
         * current user against an entry must pick the right one.
         */
        private String releaseUserId;
        private String ordersUserId;
        private String taskname;
        private String time;
        private String sendtime;
        private String state;
        private String position;
        private String money;
        private String difficulty;
        private String deviceCategory;
        private String effectiveTime;
        private String urgent;
        private String bountyHosting;
        private String top;
        private String described;
        /**
         * Photos occupy three fixed fields rather than a list, so an entry holds at most three and
         * a missing one reads null.
         */
        private String photo1;
        private String photo2;
        private String photo3;

        /**
         * The id is a string, so comparing entries needs equals rather than ==.
         */
        public String getId() {
            return id;
        }

        public String getReleaseUserId() {
            return releaseUserId;
        }

        public String getOrdersUserId() {
            return ordersUserId;
        }

        public String getTaskname() {
            return taskname;
        }

        public String getTime() {
            return time;
        }

        public String getSendtime() {
            return sendtime;
        }

        public String getState() {
            return state;
        }

        public String getPosition() {
            return position;
        }

        public String getMoney() {
            return money;
        }

        public String getDifficulty() {
            return difficulty;
        }

        public String getDeviceCategory() {
            return deviceCategory;
        }

        public String getEffectiveTime() {
            return effectiveTime;
        }

        public String getUrgent() {
            return urgent;
        }

        public String getBountyHosting() {
            return bountyHosting;
        }

        public String getTop() {
            return top;
        }

        public String getDescribed() {
            return described;
        }

        public String getPhoto1() {
            return photo1;
        }

        public String getPhoto2() {
            return photo2;
        }

        public String getPhoto3() {
            return photo3;
        }
    }
}
