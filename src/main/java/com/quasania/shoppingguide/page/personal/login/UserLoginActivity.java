/*
 * Shows a login screen whose whole content is a single TextView holding the login title string,
 * built in code without a layout file.
 */
package com.quasania.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app622881.R;

/**
 * 登录：登录服务不在本工程内（替身），简单页面，只显示标题
 */
public class UserLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.personal_login);
        setContentView(title);
    }
}
