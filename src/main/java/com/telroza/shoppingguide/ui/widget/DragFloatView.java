/*
 * FrameLayout that follows the finger vertically: every touch event records its raw screen Y, and
 * each move event shifts translationY by the distance since the previous event.
 */
package com.telroza.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮布局，手指拖动时跟随移动
 */
public class DragFloatView extends FrameLayout {
    private float lastY;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: previous event at rawY 500, move at 540, so translation grows by 40. Raw screen
        // coordinates keep the delta unaffected by the view's own shift.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
        }
        // Updated on every action, including down, so the first move measures from the touch-down
        // point.
        lastY = event.getRawY();
        return super.onTouchEvent(event);
    }
}
