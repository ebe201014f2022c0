/*
 * Lets this scroll view take vertical nested-scroll distance before the inner scrolling child
 * does, so its own top area collapses first on an upward swipe and reopens on a downward swipe
 * once the child is back at its top. A SwipeRefreshLayout target is unwrapped to its first child
 * for that check.
 */
package com.mivilor.sharingan.view.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

import com.norrerix.yijia.baselib.utils.LogUtil;
import com.norrerix.yijia.baselib.utils.ScreenUtil;

public class ENestedScrollView extends NestedScrollView {


    /**
     * Scroll offset in px below which upward scrolls go to this view; 0 means not yet computed.
     */
    private int bottomY;

    public ENestedScrollView(Context context) {
        super(context);
    }

    public ENestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ENestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return super.isNestedScrollingEnabled();
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {

        initBottomY();
        boolean first;

        //上滑过程中,小于最小值，因为这里dy>0，所以向下滑过就不能消耗了。
        if (dy > 0 && getScrollY() < bottomY) {
            first = true;
        } else {
            first = false;
        }

        View firstView = target;
        if (firstView instanceof SwipeRefreshLayout) {
            firstView = ((SwipeRefreshLayout) firstView).getChildAt(0);
        }

        boolean second;
        //下拉过程中，dy<0，大于0，因为，从最高出，小于0,当前视图能否向下滑动
        if (dy < 0 && getScrollY() > 0 && !ViewCompat.canScrollVertically(firstView, -1)) {
            second = true;
        } else {
            second = false;
        }

        // Either case takes the whole dy, leaving the child nothing this step; otherwise the
        // default handling runs with the unwrapped child as target.
        if (first || second) {
            scrollBy(0, dy);
            consumed[1] = dy;
        } else {
            super.onNestedPreScroll(firstView, dx, dy, consumed);
        }

    }


    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        initBottomY();
        // Fling this view only while it has not passed bottomY and the child is at its top; the
        // super call still runs and its result is returned.
        if (bottomY >= this.getScrollY() && !target.canScrollVertically(-1)) {

            fling((int) velocityY);

        }
        return super.onNestedPreFling(target, velocityX, velocityY);

    }

    private void initBottomY() {
        if (bottomY == 0) {
            bottomY = ScreenUtil.dp2px(getContext(), 110) - ScreenUtil.getStatusHeight(getContext());
            LogUtil.i("getView", "bottomY==" + bottomY);
        }
    }

}
