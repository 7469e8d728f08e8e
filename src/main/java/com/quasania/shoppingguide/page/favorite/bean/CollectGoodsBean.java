/*
 * Favorite item: a NormGoodsBean plus the invalid flag, so the shared goods adapter can show it.
 */
package com.quasania.shoppingguide.page.favorite.bean;

import com.quasania.shoppingguide.model.NormGoodsBean;

/**
 * 收藏的商品：invalid为1表示已失效
 */
public class CollectGoodsBean extends NormGoodsBean {
    private int invalid;

    public int getInvalid() {
        return invalid;
    }
}
