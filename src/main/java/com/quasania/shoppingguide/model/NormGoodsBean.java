/*
 * Goods item parsed by Gson. The field names equal the JSON keys of the reply, so renaming one
 * leaves that field null after parsing.
 */
package com.quasania.shoppingguide.model;

/**
 * 商品列表通用的商品项（接口返回的字段名）
 */
public class NormGoodsBean {
    private String id;
    private String goods_id;
    private String title;
    private String image;
    /**
     * Price, coupon value and sales count are kept as strings. They reach the screen exactly as
     * sent, with no number parsing.
     */
    private String price;
    private String coupon_value;
    private String sell_num;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }

    /**
     * The setters let items be built in code as well as parsed; CollectGoodsBean inherits all of
     * them.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }
}
