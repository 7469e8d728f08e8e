/*
 * Reply listing the day's rounds. Each element is a RushBuyRoundBean with its status code and
 * display text.
 */
package com.quasania.shoppingguide.model.response;

import com.quasania.shoppingguide.model.RushBuyRoundBean;

import java.util.List;

/**
 * 当天的咚咚抢场次
 */
public class ResponseDdqRounds {
    private int status;
    private List<RushBuyRoundBean> data;

    public int getStatus() {
        return status;
    }

    public List<RushBuyRoundBean> getData() {
        return data;
    }
}
