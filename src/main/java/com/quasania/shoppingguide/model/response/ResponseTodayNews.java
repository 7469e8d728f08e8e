package com.quasania.shoppingguide.model.response;

/**
 * 今日推荐主页接口的应答：status为0表示成功，data为数据（热搜词或Tab）
 */
public class ResponseTodayNews<T> {
    private int status;
    private T data;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    /** 一个Tab：id为其商品的分类（0为全部） */
    public static class TabBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
