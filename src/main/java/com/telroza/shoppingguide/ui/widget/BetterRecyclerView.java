/*
 * RecyclerView subclass with only the (Context, AttributeSet) constructor used by layout
 * inflation, adding no behavior.
 */
package com.telroza.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 商品列表RecyclerView
 */
public class BetterRecyclerView extends RecyclerView {
    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
