package com.quasania.shoppingguide.page.rank.bean;

import java.util.List;

/**
 * 限时抢购标签接口的应答
 */
public class ResponseSnapUpTabs {
    private int status;
    private List<SnapUpTabBean> data;

    public int getStatus() {
        return status;
    }

    public List<SnapUpTabBean> getData() {
        return data;
    }
}
