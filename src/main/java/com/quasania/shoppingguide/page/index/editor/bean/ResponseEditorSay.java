package com.quasania.shoppingguide.page.index.editor.bean;

/**
 * 小编说页面地址
 */
public class ResponseEditorSay {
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
