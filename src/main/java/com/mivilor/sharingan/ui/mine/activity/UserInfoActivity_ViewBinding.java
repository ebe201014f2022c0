/*
 * ButterKnife binding for UserInfoActivity. It fills the avatar and nickname fields. It wires five
 * views (password, nickname, avatar rows, the exit button and the title back button) to the single
 * target.onClick(View). Each clickable view is kept in a field so unbind can remove its listener.
 * unbind clears the two view fields and the five listeners, and a second call throws.
 */
package com.mivilor.sharingan.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * The clickable views are kept here because unbind must detach the listeners, which keep a
   * reference to the activity.
   */
  private View view2131296446;
  private View view2131296444;
  private View view2131296442;
  private View view2131296447;
  private View view2131296501;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    // One local reused for each clickable view in turn before it is saved to its own field.
    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_modification_password, "method 'onClick'");
    view2131296446 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first has been
    // handled, so fast double taps do not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views call the same method, so UserInfoActivity.onClick has to tell them apart
        // by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nick, "method 'onClick'");
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClick'");
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_user, "method 'onClick'");
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title bar's back view is bound here too, so its clicks go through the activity's
    // onClick.
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNick = null;

    // Listener removal and nulling go in the same order as binding; a view missing here would keep
    // a reference to the activity.
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
  }
}
