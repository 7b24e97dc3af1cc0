/*
 * Reply to the nearby-rescue query made by Activity_Home_Second_Near, which treats responseState
 * "0" as success and otherwise shows msg. Each entry's agency, quarters, address, phone and money
 * are strings placed into text rows, where a null value in a labelled row appears as the text
 * "null".
 */
package com.example.zhan.elevator.bean;

import java.util.List;

public class QueryHelpBean {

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
        private String reliefagency;
        private String residentialquarters;
        private String address;
        private String phone;
        private String money;

        public String getReliefagency() {
            return reliefagency;
        }

        public String getResidentialquarters() {
            return residentialquarters;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getMoney() {
            return money;
        }
    }
}
