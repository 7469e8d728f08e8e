/*
 * Shows the search keyword from the launching Intent as plain text in a TextView.
 */
package com.quasania.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * 搜索页（替身：只显示Intent带来的关键字）
 */
public class GoodsSearchActivity extends AppCompatActivity {
    public static final String EXTRA_FROM = "intent_search_from";
    public static final String EXTRA_KEYWORD = "intent_search_keyword";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        // Only EXTRA_KEYWORD is read here; a missing extra shows an empty keyword after the
        // prefix.
        String keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        textView.setText("搜索: " + (keyword == null ? "" : keyword));
        setContentView(textView);
    }
}
