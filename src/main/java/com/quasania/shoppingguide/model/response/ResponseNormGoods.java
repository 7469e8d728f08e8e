/*
 * Reply for one page of goods, parsed by Gson into a status and a nested page body.
 */
package com.quasania.shoppingguide.model.response;

import com.quasania.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
 * 一页商品的应答：data为 {total, list}
 */
public class ResponseNormGoods {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The constructor lets a page be built in code. total and list are set separately, so total is
     * not derived from the size of list.
     */
    public static class DataBean {
        private int total;
        private List<NormGoodsBean> list;

        public DataBean(int total, List<NormGoodsBean> list) {
            this.total = total;
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        public List<NormGoodsBean> getList() {
            return list;
        }
    }
}
