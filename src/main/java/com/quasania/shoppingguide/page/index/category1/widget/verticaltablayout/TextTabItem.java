/*
 * Shows one vertical tab as a centered TextView filling a CheckableTabItem. The checked flag is
 * its only state: setChecked, isChecked and toggle read or write it, and setChecked also recolors
 * the title text and the background.
 */
package com.quasania.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app622881.R;

/**
 * 显示标题的竖排标签，选中时变色
 */
public class TextTabItem extends CheckableTabItem {
    private final TextView title;
    private boolean checked;

    public TextTabItem(Context context, VerticalTabModels.TabItem item) {
        super(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(item.getTitle());
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Starts unchecked so the colors are applied even before the layout checks any tab.
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        title.setTextColor(getResources().getColor(checked ? R.color.tab_checked : R.color.text_dark));
        setBackgroundColor(getResources().getColor(checked ? android.R.color.white : R.color.et));
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
