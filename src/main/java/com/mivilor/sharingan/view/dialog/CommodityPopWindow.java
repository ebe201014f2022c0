/*
 * Shows a product spec selection panel as a focusable, full-width popup at the bottom of a given
 * window view, and dims the host activity while it is open. The panel view and its
 * CommodityPopViewHolder are built once and reused across shows until dismiss() drops the view.
 * Selection events reach callers through OnSelectChangedListener, which is handed to the holder.
 * setOnSelectChangedListener needs an earlier showPop, because the holder exists only after the
 * first inflate.
 */
package com.mivilor.sharingan.view.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.commodity.bean.NativeCommodityBean;
import com.mivilor.sharingan.view.viewholder.CommodityPopViewHolder;

/**
 * Describe: 商品规格选择
 * <p>
 */
public class CommodityPopWindow {

  private CommodityPopViewHolder popViewHolder;
  private PopupWindow mPopWindow;
  private View view;

  private CommodityPopWindow() {
  }

  /**
   * Each call returns a new instance, and instances share no state.
   */
  public static CommodityPopWindow getInstance() {
    return new CommodityPopWindow();
  }

  public void showPop(final Activity context, View windowView, NativeCommodityBean commodityBean) {
    // Content is filled only when the view is freshly inflated, so a later call with another bean
    // keeps showing the earlier bean until dismiss() clears view.
    if (view == null) {
      view = LayoutInflater.from(context).inflate(R.layout.view_pop_commodity, null);
      popViewHolder = new CommodityPopViewHolder(view);
      popViewHolder.showContent(context, commodityBean);
    }
    mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, true);
    mPopWindow.setOutsideTouchable(true);
    // An empty bitmap drawable serves as the background so the popup can react to outside touches,
    // as setOutsideTouchable expects a background.
    mPopWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
    //设置背景透明
    backgroundAlpha(context, 0.5f);
    mPopWindow.showAtLocation(windowView, Gravity.BOTTOM, 0, 0);
    mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        backgroundAlpha(context, 1f);
        // Only the window reference is dropped here and view is kept, so a popup closed by an
        // outside touch reopens with the same holder and selections.
        mPopWindow = null;
      }
    });
  }

  /**
   * 设置背景透明
   */
  public void backgroundAlpha(Activity context, float bgAlpha) {
    WindowManager.LayoutParams lp = context.getWindow().getAttributes();
    lp.alpha = bgAlpha;
    context.getWindow().setAttributes(lp);
  }

  public void setOnSelectChangedListener(OnSelectChangedListener onSelectChangedListener) {
    popViewHolder.setOnSelectChangedListener(onSelectChangedListener);
  }

  public boolean isShow() {
    return mPopWindow != null && mPopWindow.isShowing();
  }

  /**
   * Clearing view makes the next showPop inflate a fresh layout and holder, so any listener set on
   * the old holder must be set again.
   */
  public void dismiss() {
    if (mPopWindow != null) {
      mPopWindow.dismiss();
    }
    view = null;
  }

  public interface OnSelectChangedListener {

    void specChanged(NativeCommodityBean.ProListBean proListBean);

    void countChanged(int proCount);

    void buyNow();

    void addToShoppingCart();
  }
}
