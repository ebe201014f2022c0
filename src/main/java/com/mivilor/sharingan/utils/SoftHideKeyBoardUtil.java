/*
 * Resizes an activity's content when the soft keyboard covers part of the window, so lower inputs
 * stay visible. assistActivity builds an instance for the first child of the content frame and
 * hooks a global layout listener. On each layout pass it measures the visible frame, and when the
 * height changes it sets the child's height to that area or back to match parent.
 */
package com.mivilor.sharingan.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 软键盘弹出时把页面高度缩到可见区域，输入框不被遮挡
 */
public class SoftHideKeyBoardUtil {
    private final View mChildOfContent;
    private final ViewGroup.LayoutParams mParams;
    /**
     * Starts at 0, so the first layout pass always runs the resize check.
     */
    private int mUsableHeightPrevious;

    public static void assistActivity(Activity activity) {
        // The instance is not returned; the layout listener holds it for as long as the view tree
        // lives. The content view must already be set, or getChildAt(0) is null.
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mParams = mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resizeChild();
            }
        });
    }

    private void resizeChild() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Height of the part of the window not covered by the keyboard or system bars.
        int usableHeight = r.bottom - r.top;
        if (usableHeight == mUsableHeightPrevious) {
            // Without this check, the requestLayout below would cause another layout pass and a
            // new resize each time.
            return;
        }
        int fullHeight = mChildOfContent.getRootView().getHeight();
        // more than a quarter hidden: the keyboard is up
        if (fullHeight - usableHeight > fullHeight / 4) {
            // For example, root 1920 and usable 1100: 820 hidden is more than 480, so the child is
            // cut to 1100 px.
            mParams.height = usableHeight;
        } else {
            mParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mChildOfContent.requestLayout();
        // Kept so the next pass returns early unless the visible height has changed.
        mUsableHeightPrevious = usableHeight;
    }
}
