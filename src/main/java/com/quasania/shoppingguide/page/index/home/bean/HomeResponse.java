/*
 * Generic envelope; the presenters here treat any non-zero status as failure and ignore data in
 * that case.
 */
package com.quasania.shoppingguide.page.index.home.bean;

/**
 * 首页接口的应答：status为0表示成功，data为数据
 */
public class HomeResponse<T> {
    private int status;
    private T data;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
