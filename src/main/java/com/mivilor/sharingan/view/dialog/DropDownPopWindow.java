/*
 * Shows a list of strings as a drop-down popup below an anchor view, with a width chosen by the
 * caller and a wrapped height. Tapping an item closes the popup and hands the item's text to the
 * Listener. The listener is read at tap time, so it can be set any time after construction and
 * before a tap.
 */
package com.mivilor.sharingan.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.view.dialog.adapter.DropDownAdapter;

import java.util.List;

public class DropDownPopWindow {

  private BaseQuickAdapter baseQuickAdapter;
  private PopupWindow mPopWindow;
  private List<String> stringList;
  private Listener listener;
  private View view;

  public DropDownPopWindow(final Activity context, List<String> stringList, int width) {
    this.stringList = stringList;
    view = LayoutInflater.from(context).inflate(R.layout.view_drop_down, null);
    RecyclerView rvContent = view.findViewById(R.id.rv_content);
    rvContent.setLayoutManager(new LinearLayoutManager(context));
    baseQuickAdapter = new DropDownAdapter(stringList);
    // Without a listener, a tap neither dismisses the popup nor reports anything, so the popup
    // stays open.
    baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
          // The popup is dismissed before the value is read and reported, so any dismiss listener
          // fires before onChanged.
          mPopWindow.dismiss();
          // The value comes from the adapter's current data at the tapped position.
          String data = (String) adapter.getData().get(position);
          listener.onChanged(data);
        }
      }
    });
    rvContent.setAdapter(baseQuickAdapter);
    setData(context);
    // width goes straight to PopupWindow, so it is a pixel size or a LayoutParams constant.
    mPopWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    mPopWindow.setOutsideTouchable(true);
    mPopWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
  }

  /**
   * Replaces any earlier dismiss listener, since PopupWindow holds only one.
   */
  public void dismissListener(PopupWindow.OnDismissListener dismissListener) {
    mPopWindow.setOnDismissListener(dismissListener);
  }

  public void showPop(View windowView, int yOffset) {
    // yOffset is the vertical offset below the anchor, not the popup's height.
    mPopWindow.showAsDropDown(windowView, 0, yOffset);
  }

  public void setData(Context context) {
  }

  public Listener getListener() {
    return listener;
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public interface Listener {

    void onChanged(String value);
  }

}
