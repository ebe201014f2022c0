/*
 * Item decoration that reserves a strip after each child of a RecyclerView and paints a drawable
 * into it: below the child for vertical orientation, to its right otherwise. getItemOffsets
 * reserves size pixels and onDraw draws in that same gap, so both use the one size field.
 * orientation is compared only with LinearLayoutManager.VERTICAL; any other value is treated as
 * horizontal.
 */
package com.mivilor.sharingan.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mivilor.sharingan.R;

/**
 * 列表分割线，默认 1px 灰线，也可传入 drawable。
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final Drawable divider;
    /**
     * Divider thickness in pixels, at least 1.
     */
    private final int size;

    public RecyclerViewDivider(Context context, int orientation) {
        this.orientation = orientation;
        divider = new ColorDrawable(ContextCompat.getColor(context, R.color.divider));
        size = 1;
    }

    public RecyclerViewDivider(Context context, int orientation, int drawableId) {
        this.orientation = orientation;
        divider = ContextCompat.getDrawable(context, drawableId);
        // A drawable with no intrinsic size reports -1, so Math.max turns that into a 1px divider.
        size = Math.max(1, orientation == LinearLayoutManager.VERTICAL
                ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The offset is applied to every child, the last one included, so the list also ends
            // with a divider.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited; each gets its divider drawn right after its margin.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Starts just past the child's bottom margin and spans the parent's width inside
                // its horizontal padding.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
