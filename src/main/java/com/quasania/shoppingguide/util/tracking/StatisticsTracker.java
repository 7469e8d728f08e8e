/*
 * Records tracking calls as info log lines under the tag stat, prefixed track:, page: or event:,
 * with an event's four fields joined by a vertical bar.
 */
package com.quasania.shoppingguide.util.tracking;

import android.content.Context;

import com.quasania.shoppingguide.util.logging.LogUtil;

/**
 * 页面与事件统计。统计服务不在本工程内（替身）：只通过LogUtil记录。
 */
public class StatisticsTracker {

    public static void track(Context context, String name) {
        LogUtil.log("stat", "track:" + name);
    }

    public static void trackPage(Context context, String page) {
        LogUtil.log("stat", "page:" + page);
    }

    public static void trackEvent(Context context, String eventId, String label, String name, String value) {
        LogUtil.log("stat", "event:" + eventId + "|" + label + "|" + name + "|" + value);
    }
}
