/*
 * Remembers the last page name passed to update and logs it under the stat tag.
 */
package com.quasania.shoppingguide.common.stat;

import com.quasania.shoppingguide.util.logging.LogUtil;

/**
 * 当前统计页面（统计服务不在本工程内：只记录并写日志）
 */
public class StatUtil {
    private static String currentPage = "-1";

    public static void update(String page) {
        currentPage = page;
        LogUtil.log("stat", "current page:" + currentPage);
    }
}
