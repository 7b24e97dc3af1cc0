/*
 * Server reply with responseState, msg and a list of title and content entries, whose titles
 * BaseAdapter_Home_Second_Help shows; lacking setters, its fields are filled only by reflection
 * and read null until then.
 */
package com.example.zhan.elevator.bean;

import java.util.List;

public class CourseListBean {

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
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
