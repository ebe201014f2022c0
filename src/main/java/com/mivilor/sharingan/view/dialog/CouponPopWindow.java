/*
 * Lists an order's coupons in a bottom popup with a close button. It passes the caller's Listener
 * to the list adapter, so item choices reach the caller. The constructor builds everything and
 * dims the host activity at once, before showPop is called. Dismissal restores full opacity and
 * drops both the popup and its view, so each instance can be shown only once.
 */
package com.mivilor.sharingan.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.commodity.adapter.OrderCouponAdapter;
import com.mivilor.sharingan.ui.commodity.bean.OrderInfo;
import com.mivilor.sharingan.view.widget.RecyclerViewDivider;

import java.util.List;

public class CouponPopWindow {

  private PopupWindow mPopWindow;
  private View view;

  public CouponPopWindow(final Activity context, List<OrderInfo.ClistBean> data,
      Listener listener) {
    // The view must exist before setData runs, since setData looks up the list and the close
    // button inside it.
    view = LayoutInflater.from(context).inflate(R.layout.view_pop_coupon, null);
    setData(context, data, listener);
    mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, true);
    mPopWindow.setOutsideTouchable(true);
    mPopWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
    //设置背景透明
    backgroundAlpha(context, 0.5f);
    // Restores full opacity and clears both fields, so after a dismissal showPop has no window
    // left to show.
    mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        backgroundAlpha(context, 1f);
        mPopWindow = null;
        view = null;
      }
    });
  }

  public void showPop(View windowView) {
    mPopWindow.showAtLocation(windowView, Gravity.BOTTOM, 0, 0);
  }

  /**
   * 设置背景透明
   */
  public void backgroundAlpha(Activity context, float bgAlpha) {
    // Alpha applies to the whole activity window: 0.5 dims it to half and 1 restores it.
    WindowManager.LayoutParams lp = context.getWindow().getAttributes();
    lp.alpha = bgAlpha;
    context.getWindow().setAttributes(lp);
  }

  public void setData(Context context, List<OrderInfo.ClistBean> data, Listener listener) {
    RecyclerView rv = view.findViewById(R.id.rv);
    // The adapter receives the listener directly; this class never calls onChanged itself.
    OrderCouponAdapter adapter = new OrderCouponAdapter(data, listener);
    rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    rv.addItemDecoration(new RecyclerViewDivider(context,
        LinearLayoutManager.VERTICAL, R.drawable.bg_light_gray_line));
    rv.setAdapter(adapter);
    view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The null check covers a click that arrives after the popup was dismissed and cleared.
        if (mPopWindow != null) {
          mPopWindow.dismiss();
        }
      }
    });
  }

  public interface Listener {

    void onChanged(String title);
  }

}
