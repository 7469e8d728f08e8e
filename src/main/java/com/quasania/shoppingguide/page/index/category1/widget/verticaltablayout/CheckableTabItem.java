/*
 * Abstract frame container for tab views that must implement the Checkable checked-state methods
 * themselves.
 */
package com.quasania.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class CheckableTabItem extends FrameLayout implements Checkable {


    public CheckableTabItem(Context context) {
        super(context);
    }

}
