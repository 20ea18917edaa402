/*
 * Item spacing for a RecyclerView: every item gets space below it, and unless type is 10010 the
 * horizontal gap is shared between the two grid columns according to adapter position.
 */
package com.telroza.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表间距：10010 为单列列表，其它为两列网格
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int type;
    private final int space;

    public SpaceItemDecoration(int type, int space) {
        this.type = type;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed can report -1; in Java -1 % 2 is -1, so it takes the odd branch.
        int position = parent.getChildAdapterPosition(view);
        outRect.bottom = space;
        if (type != 10010) {
            // Example with space 20: even positions (left column) get right 10 and odd positions
            // (right column) get left 10, so the gap between columns totals 20 and the outer edges
            // get none. The parity rule assumes items fill two columns in order from position 0.
            outRect.left = position % 2 == 0 ? 0 : space / 2;
            outRect.right = position % 2 == 0 ? space / 2 : 0;
        }
    }
}
