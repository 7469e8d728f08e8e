/*
 * Parsed reply of the page-address query; openWebPage passes data.url directly into a VIEW intent.
 */
package com.quasania.shoppingguide.page.index.personal.bean;

/**
 * 一个网页的地址（个人中心各行与小编说页面）
 */
public class ResponsePageUrl {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
