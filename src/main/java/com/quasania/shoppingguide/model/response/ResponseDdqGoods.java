/*
 * Reply for one page of a round's goods; Gson reads the status and the page body straight from the
 * JSON.
 */
package com.quasania.shoppingguide.model.response;

import com.quasania.shoppingguide.page.index.ddq.bean.DdqNewDataBean;

/**
 * 一个场次的一页商品
 */
public class ResponseDdqGoods {
    private int status;
    private DdqNewDataBean data;

    public int getStatus() {
        return status;
    }

    public DdqNewDataBean getData() {
        return data;
    }
}
