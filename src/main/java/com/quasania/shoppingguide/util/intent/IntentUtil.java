/*
 * Starts GoodsSearchActivity with a source tag and a keyword as extras; the hot-keyword overload
 * reduces its item to that keyword.
 */
package com.quasania.shoppingguide.util.intent;

import android.content.Context;
import android.content.Intent;

import com.quasania.shoppingguide.model.db.Goods_Search_Hot_New;
import com.quasania.shoppingguide.ui.activity.GoodsSearchActivity;

/**
 * 页面跳转
 */
public class IntentUtil {

    /** 打开搜索页，带上来源与搜索热词 */
    public static void toSearch(Context context, String from, Goods_Search_Hot_New hotSearch) {
        // A null hot keyword becomes an empty keyword rather than a missing extra.
        toSearch(context, from, hotSearch == null ? "" : hotSearch.getName());
    }

    /** 打开搜索页，带上来源与关键字 */
    public static void toSearch(Context context, String from, String keyword) {
        Intent intent = new Intent(context, GoodsSearchActivity.class);
        intent.putExtra(GoodsSearchActivity.EXTRA_FROM, from);
        intent.putExtra(GoodsSearchActivity.EXTRA_KEYWORD, keyword);
        context.startActivity(intent);
    }
}
