/*
 * Parsed reply of the user query. loadData sets user_name and save_money directly as text on the
 * personal page.
 */
package com.quasania.shoppingguide.page.index.personal.bean;

public class ResponseUserInfo {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_name;
        private String save_money;

        public String getUser_name() {
            return user_name;
        }

        public String getSave_money() {
            return save_money;
        }
    }
}
