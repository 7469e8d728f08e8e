/*
 * Serializable so a round can travel in a Bundle or an Intent; DdqPresenterImpl hands each round
 * to DdqListFragment.newInstance. Gson fills the fields, and the class has no setters.
 */
package com.quasania.shoppingguide.model;

import java.io.Serializable;

/**
 * 咚咚抢的一个场次：round为场次（开抢时刻），round_show为显示的时间，
 * status 0已开抢、1抢购中（当前场次）、2即将开始，status_text为其显示文字
 */
public class RushBuyRoundBean implements Serializable {
    private String round;
    private String round_show;
    private int status;
    private String status_text;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }
}
