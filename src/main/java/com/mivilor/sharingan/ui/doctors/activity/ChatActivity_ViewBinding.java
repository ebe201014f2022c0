/*
 * Binds ChatActivity's message list, input box and send button from its layout, and routes send
 * clicks to ChatActivity.clickEvent. The constructor fills the activity's fields and unbind clears
 * them again, so each runs once, in that order, on the UI thread.
 */
package com.mivilor.sharingan.ui.doctors.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * Holds the send view only so that unbind can still detach its listener after the activity's
   * send field has been nulled.
   */
  private View view2131296433;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Looks views up from the window's decor view, so setContentView must already have run or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et'", EditText.class);
    // One lookup serves both the send field and the click listener; castView throws
    // IllegalStateException if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'clickEvent'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    view2131296433 = view;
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
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.et = null;
    target.send = null;

    view2131296433.setOnClickListener(null);
    view2131296433 = null;
  }
}
