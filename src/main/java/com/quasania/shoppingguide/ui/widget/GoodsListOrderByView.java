/*
 * Row of four equal-width order labels, built in code from two parallel arrays; the label at index
 * i stands for ORDERS[i]. Clicking a different label updates the order, recolours the labels and
 * passes the new order key to the listener. Clicking the current label does nothing. The initial
 * order is default, and the listener is not called for it.
 */
package com.quasania.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app622881.R;

/**
 * 商品列表上方的排序栏：综合、最新、销量、价格；选中另一排序时通知监听者
 */
public class GoodsListOrderByView extends LinearLayout {
    private static final String[] NAMES = {"综合", "最新", "销量", "价格"};
    private static final String[] ORDERS = {"default", "new", "sales", "price"};
    private String order = ORDERS[0];
    private OnOrderChangedListener listener;

    public interface OnOrderChangedListener {
        void onOrderChanged(String order);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // markOrder relies on child i matching ORDERS[i], so no other child views may be added to
        // this layout.
        for (int i = 0; i < NAMES.length; i++) {
            final String itemOrder = ORDERS[i];
            TextView item = new TextView(context);
            item.setText(NAMES[i]);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!itemOrder.equals(order)) {
                        order = itemOrder;
                        markOrder();
                        if (listener != null) {
                            listener.onOrderChanged(order);
                        }
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly, giving each label a quarter.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        markOrder();
    }

    public String getOrder() {
        return order;
    }

    public void setOnOrderChangedListener(OnOrderChangedListener listener) {
        this.listener = listener;
    }

    private void markOrder() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(
                    ORDERS[i].equals(order) ? R.color.bm : R.color.aj));
        }
    }
}
