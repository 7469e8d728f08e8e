/*
 * Holds a saving amount, a total count and a list of NormGoodsBean goods. total has a getter but
 * no setter in this class, so code shown here can only read it.
 */
package com.quasania.shoppingguide.page.index.home.bean;

import com.quasania.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class HomePickGoods {
    private long saving;

    public long getSaving() {
        return saving;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }

    private int total;

    public int getTotal() {
        return total;
    }

    private List<NormGoodsBean> list;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

}
