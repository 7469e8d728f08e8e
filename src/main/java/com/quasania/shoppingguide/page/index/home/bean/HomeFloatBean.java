/*
 * Read-only holder for the floating image; HomePresenter opens its url when the image is tapped.
 */
package com.quasania.shoppingguide.page.index.home.bean;

/**
 * 首页浮动图：图片与点击打开的地址
 */
public class HomeFloatBean {
    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
