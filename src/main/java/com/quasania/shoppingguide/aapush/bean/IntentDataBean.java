/*
 * Serializable carrier for a push jump. It travels as an Intent extra, so every field it gains
 * must also be Serializable.
 */
package com.quasania.shoppingguide.aapush.bean;

import java.io.Serializable;

/**
 * 推送带来的跳转数据（Intent的extra "intentBean"）：type为跳转类型，url为跳转地址
 */
public class IntentDataBean implements Serializable {
    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
