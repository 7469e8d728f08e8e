/*
 * Shows a screen whose whole content is one text view holding the page title.
 */
package com.quasania.shoppingguide.page.footprint;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * 我的足迹（替身：浏览记录不在本工程内，只显示页面标题）
 */
public class BrowseGoodsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The text view itself becomes the content view, so no layout resource is inflated.
        TextView textView = new TextView(this);
        textView.setText("我的足迹");
        setContentView(textView);
    }
}
