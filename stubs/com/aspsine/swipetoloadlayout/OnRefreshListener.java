/*
 * Stand-in for the SwipeToLoadLayout library's OnRefreshListener (not served by the registries
 * here): the callback of a pull-to-refresh.
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
