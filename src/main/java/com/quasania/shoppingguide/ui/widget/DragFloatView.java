/*
 * Lets this view be dragged by changing its own translation. onInterceptTouchEvent records the
 * starting point and takes over only once the finger moves past the touch slop. From then on,
 * onTouchEvent makes the view follow the finger.
 */
package com.quasania.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的浮动视图：拖动时跟随手指，未拖动的点击照常传给子视图
 */
public class DragFloatView extends FrameLayout {
    private float downX, downY, startX, startY;
    private boolean dragging;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();
            startX = getTranslationX();
            startY = getTranslationY();
            dragging = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            // With a slop of 16 px, a 10 px move leaves the child its click. A 20 px move starts a
            // drag that lasts until the next down event.
            dragging = dragging || Math.abs(event.getRawX() - downX) > slop || Math.abs(event.getRawY() - downY) > slop;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Reached when no child took the down event, so the starting point is recorded here as
            // well.
            onInterceptTouchEvent(event);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Uses raw screen coordinates. Starting at translation 30 with the down event at x
            // 100, a move to x 160 gives a translation of 90.
            setTranslationX(startX + event.getRawX() - downX);
            setTranslationY(startY + event.getRawY() - downY);
        }
        // Returning true keeps move events coming to this view.
        return true;
    }
}
