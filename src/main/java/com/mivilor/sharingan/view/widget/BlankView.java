/*
 * Blank-state view for lists: it stacks an image, a hint text and a button vertically, centered
 * with 40dp top and bottom padding. setRes swaps the three resources, with zero meaning the
 * default for text and image and a hidden button.
 */
package com.mivilor.sharingan.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivilor.sharingan.R;
import com.norrerix.yijia.baselib.utils.ScreenUtil;

/**
 * 列表空白页：图片、提示文字和一个按钮。资源为 0 时用默认图片和文字，按钮隐藏。
 */
public class BlankView extends LinearLayout {
    private ImageView ivBlank;
    private TextView tvBlank;
    private Button btnBlank;

    public BlankView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = ScreenUtil.dp2px(context, 40);
        setPadding(0, padding, 0, padding);
        ivBlank = new ImageView(context);
        tvBlank = new TextView(context);
        tvBlank.setTextColor(getResources().getColor(R.color.body_text2));
        tvBlank.setGravity(Gravity.CENTER);
        tvBlank.setPadding(0, ScreenUtil.dp2px(context, 12), 0, ScreenUtil.dp2px(context, 12));
        btnBlank = new Button(context);
        addView(ivBlank);
        addView(tvBlank);
        addView(btnBlank);
        // Runs the defaults so a freshly built view already shows the default text and image with
        // the button hidden.
        setRes(0, 0, 0);
    }

    public void setRes(int textRes, int imageRes, int buttonTextRes) {
        // A zero resource id is never a real resource, so 0 here means use the default.
        tvBlank.setText(textRes == 0 ? R.string.blank_data : textRes);
        ivBlank.setImageResource(imageRes == 0 ? R.mipmap.ic_no_data : imageRes);
        if (buttonTextRes == 0) {
            btnBlank.setVisibility(GONE);
        } else {
            btnBlank.setText(buttonTextRes);
            btnBlank.setVisibility(VISIBLE);
        }
    }

    /**
     * Exposed so the caller can set the button's click action after passing a non-zero button text
     * to setRes.
     */
    public Button getButton() {
        return btnBlank;
    }
}
