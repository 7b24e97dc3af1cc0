/*
 * Server reply with responseState, msg and a list of entries each holding content, money and time,
 * all as strings, so any code needing numbers or dates must parse them itself; fields are filled
 * only by reflection.
 */
package com.example.zhan.elevator.bean;

import java.util.List;

public class FindBean {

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
        private String content;
        private String money;
        private String time;

        public String getContent() {
            return content;
        }

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }
    }
}
