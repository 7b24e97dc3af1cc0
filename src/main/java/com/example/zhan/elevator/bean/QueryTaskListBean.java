/*
 * Server reply with responseState, msg and a list of task entries. Each entry holds ten strings,
 * all of which also appear in MyreleaseInfoListBean.DataBean, which adds the order user, times,
 * state, hosting flag, description and photos. The two are separate types, so one cannot be passed
 * where the other is expected.
 */
package com.example.zhan.elevator.bean;

import java.util.List;

public class QueryTaskListBean {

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
        private String releaseUserId;
        private String taskname;
        /**
         * Money, like every field here, is text; any sum or comparison must parse it first.
         */
        private String money;
        private String deviceCategory;
        private String difficulty;
        private String effectiveTime;
        private String urgent;
        private String top;
        private String position;

        public String getId() {
            return id;
        }

        public String getReleaseUserId() {
            return releaseUserId;
        }

        public String getTaskname() {
            return taskname;
        }

        public String getMoney() {
            return money;
        }

        public String getDeviceCategory() {
            return deviceCategory;
        }

        public String getDifficulty() {
            return difficulty;
        }

        public String getEffectiveTime() {
            return effectiveTime;
        }

        public String getUrgent() {
            return urgent;
        }

        public String getTop() {
            return top;
        }

        public String getPosition() {
            return position;
        }
    }
}
