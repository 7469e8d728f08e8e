/*
 * Holds one response page of list items together with its round label, started flag and total
 * count, each field reached through its own accessor.
 */
package com.quasania.shoppingguide.page.index.ddq.bean;

import java.util.List;

public class DdqNewDataBean {
    /**
     * The element type is a wildcard, so readers get Object elements and must cast them
     * themselves.
     */
    private List<?> banner;
    private String current_round;
    /**
     * Kept as an int flag, and nothing here restricts it to 0 or 1.
     */
    private int is_started;
    private List<DdqNewListBean> list;
    private int total;

    public int getTotal() {
        return total;
    }

    public List<?> getBanner() {
        return banner;
    }

    public String getCurrent_round() {
        return current_round;
    }

    public int getIs_started() {
        return is_started;
    }

    public List<DdqNewListBean> getList() {
        return list;
    }

    public void setBanner(List<?> banner) {
        this.banner = banner;
    }

    public void setCurrent_round(String current_round) {
        this.current_round = current_round;
    }

    public void setIs_started(int is_started) {
        this.is_started = is_started;
    }

    public void setList(List<DdqNewListBean> list) {
        this.list = list;
    }
}
