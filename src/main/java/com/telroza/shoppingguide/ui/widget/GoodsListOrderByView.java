/*
 * Sort bar that fills itself from two parallel string arrays, names for labels and values for sort
 * keys, with one equal-width text button per entry. setOrders stores the listener, rebuilds the
 * buttons and selects the first value. A click highlights its button and reports that value to the
 * listener. currentOrder holds the chosen key and is empty until setOrders runs.
 */
package com.telroza.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app874487.R;

/**
 * 商品列表排序栏：每个排序方式一个按钮，选中的高亮
 */
public class GoodsListOrderByView extends LinearLayout {
    private OnOrderChangeListener listener;
    private String currentOrder = "";

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnOrderChangeListener {
        void onOrderChange(String order);
    }

    // 排序方式来自 goods_order_names / goods_order_values
    public void setOrders(OnOrderChangeListener onOrderChangeListener) {
        listener = onOrderChangeListener;
        // values must have at least as many entries as names, and at least one, or the indexing
        // below throws.
        String[] names = getResources().getStringArray(R.array.goods_order_names);
        String[] orders = getResources().getStringArray(R.array.goods_order_values);
        // Removes earlier buttons, so calling setOrders again rebuilds the bar instead of
        // appending to it and resets the selection to the first value.
        removeAllViews();
        currentOrder = orders[0];
        for (int i = 0; i < names.length; i++) {
            final TextView item = new TextView(getContext());
            final String order = orders[i];
            item.setText(names[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 24, 0, 24);
            // The sort value is kept as the tag, so select can match buttons by key.
            item.setTag(order);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Highlighting comes first, so the listener already sees the new value from
                    // getCurrentOrder.
                    select(order);
                    listener.onOrderChange(order);
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(currentOrder);
    }

    public String getCurrentOrder() {
        return currentOrder;
    }

    private void select(String order) {
        // A value matching no button still becomes currentOrder but leaves every button in the
        // normal color.
        currentOrder = order;
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            item.setTextColor(getResources().getColor(order.equals(item.getTag())
                    ? R.color.color_tab_selected : R.color.color_tab_normal));
        }
    }
}
