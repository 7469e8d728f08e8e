/*
 * Shows a settings screen whose whole content is one TextView holding the setting title string,
 * created in code instead of inflated from a layout.
 */
package com.quasania.shoppingguide.page.personal.setting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app622881.R;

/**
 * 设置：简单页面，只显示标题
 */
public class UserSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.personal_setting);
        setContentView(title);
    }
}
