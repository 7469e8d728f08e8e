/*
 * Reply for the favorites list and for a delete; Gson fills the status and the nested page.
 */
package com.quasania.shoppingguide.page.favorite.bean;

import java.util.List;

/**
 * 收藏列表（及删除后）的应答：data为 {total, invalid_total, list}
 */
public class ResponseCollect {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The server sends these counts separately from list, and the presenter shows them as the all
     * and invalid totals.
     */
    public static class DataBean {
        private int total;
        private int invalid_total;
        private List<CollectGoodsBean> list;

        public int getTotal() {
            return total;
        }

        public int getInvalid_total() {
            return invalid_total;
        }

        public List<CollectGoodsBean> getList() {
            return list;
        }
    }
}
