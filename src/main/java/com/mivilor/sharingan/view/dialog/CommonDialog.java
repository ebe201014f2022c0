/*
 * Builds a reusable alert dialog from a custom layout with a title, a message and two buttons,
 * sized to 60% of the screen width. createDialog must run before any other method, because it
 * creates the views and the AlertDialog; later calls only rewrite the texts. Button clicks go
 * through onClick to the optional CommonDialogListener. The dialog does not close itself on a
 * click; the listener decides that.
 */
package com.mivilor.sharingan.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mivilor.sharingan.R;
import com.norrerix.yijia.baselib.utils.ScreenUtil;

/**
 * Describe: 通用提示框
 * <p>
 */
public class CommonDialog implements View.OnClickListener {

  private AlertDialog alertDialog;
  private TextView tvMsg;
  private TextView tvSingleMeg;
  private TextView tvTitle;
  private Button btnRight;
  private Button btnLeft;

  //设置监听
  private CommonDialogListener commonDialogListener;

  /**
   * When the dialog already exists, mContext is ignored and only the title and message change, so
   * the dialog built by the first call stays in use.
   */
  public void createDialog(Context mContext, String title, @NonNull String msg) {

    if (alertDialog != null) {
      text(title, msg);
    } else {
      View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_common, null);
      //获取控件ID
      tvTitle = layout.findViewById(R.id.view_dialog_common_title);
      tvMsg = layout.findViewById(R.id.view_dialog_common_message);
      tvSingleMeg = layout.findViewById(R.id.view_dialog_common_message1);
      text(title, msg);

      btnLeft = layout.findViewById(R.id.view_dialog_common_left);
      btnLeft.setOnClickListener(this);

      btnRight = layout.findViewById(R.id.view_dialog_common_right);
      btnRight.setOnClickListener(this);

      AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
      // Width is 60% of the screen width, e.g. 1080 px gives 648 px; height wraps the content.
      layout.setLayoutParams(
          new LinearLayoutCompat.LayoutParams((int) (ScreenUtil.getScreenWidth(mContext) * 0.6),
              LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
      builder.setCancelable(true);
      builder.setView(layout);
      alertDialog = builder.create();
    }
  }

  /**
   * Sets only the text and leaves visibility as the last createDialog left it, so a title hidden
   * for being empty stays hidden.
   */
  public void setTitle(String title) {
    tvTitle.setText(title);
  }

  /**
   * Picks the view that shows the message. With a title, the message goes to tvMsg; without one,
   * it goes to tvSingleMeg. E.g. title "" and msg "Saved" hide the title and show "Saved" in
   * tvSingleMeg. An empty msg hides both message views.
   */
  private void text(String title, String msg) {
    if (TextUtils.isEmpty(title)) {
      tvTitle.setVisibility(View.GONE);
    } else {
      tvSingleMeg.setVisibility(View.GONE);
      tvTitle.setVisibility(View.VISIBLE);
      tvTitle.setText(title);
    }

    if (TextUtils.isEmpty(msg)) {
      tvMsg.setVisibility(View.GONE);
      tvSingleMeg.setVisibility(View.GONE);
    } else {
      if (!TextUtils.isEmpty(title)) {
        tvMsg.setVisibility(View.VISIBLE);
        tvSingleMeg.setVisibility(View.GONE);
        tvMsg.setText(msg);
      } else {
        tvMsg.setVisibility(View.GONE);
        tvSingleMeg.setVisibility(View.VISIBLE);
        tvSingleMeg.setText(msg);
      }
    }
  }

  /**
   * Like the other setters, this needs createDialog first, since the buttons are found only there.
   */
  public void setRightButtonText(int resId) {
    btnRight.setText(resId);
  }

  public void setLeftButtonText(int resId) {
    btnLeft.setText(resId);
  }

  public void show() {
    alertDialog.show();
  }

  public void dismiss() {
    alertDialog.dismiss();
  }

  @Override
  public void onClick(View v) {
    // Dispatches by view id. With no listener set, clicks do nothing, and the dialog stays open
    // either way.
    switch (v.getId()) {
      case R.id.view_dialog_common_left:
        if (commonDialogListener != null) {
          commonDialogListener.onCommonDialogLeftListener(v);
        }
        break;
      case R.id.view_dialog_common_right:
        if (commonDialogListener != null) {
          commonDialogListener.onCommonDialogRightListener(v);
        }
        break;
      default:
        break;
    }
  }

  public CommonDialogListener getCommonDialogListener() {
    return commonDialogListener;
  }

  public void setCommonDialogListener(CommonDialogListener commonDialogListener) {
    this.commonDialogListener = commonDialogListener;
  }

  public Button getBtnRight() {
    return btnRight;
  }

  /**
   * Replacing a button only changes what the getter and setRightButtonText act on; no click
   * listener is attached to the new button.
   */
  public void setBtnRight(Button btnRight) {
    this.btnRight = btnRight;
  }

  public Button getBtnLeft() {
    return btnLeft;
  }

  public void setBtnLeft(Button btnLeft) {
    this.btnLeft = btnLeft;
  }

  //声明监听器
  public interface CommonDialogListener {

    void onCommonDialogLeftListener(View view);

    void onCommonDialogRightListener(View view);
  }
}
