/*
 * Routes clicks on the suggest and system views of MessageCenterActivity to its clickEvent method;
 * no fields are bound, so unbind only clears the target and the two listeners.
 */
package com.mivilor.sharingan.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  /**
   * These hold the suggest and system views respectively, kept solely for listener removal.
   */
  private View view2131296431;
  private View view2131296432;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // Lookups name only the method, since neither view is stored on the activity; a missing id
    // throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.suggest, "method 'clickEvent'");
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the tapped view, so clickEvent tells suggest from system only by the
        // view it receives.
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.system, "method 'clickEvent'");
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
  }
}
