/*
 * Binds PdfActivity's web view, no-data image and reload text, and sends reload clicks to
 * PdfActivity.clickEvent through a listener that ignores rapid repeat taps. unbind clears the
 * three fields and detaches that listener.
 */
package com.mivilor.sharingan.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

public class PdfActivity_ViewBinding implements Unbinder {
  private PdfActivity target;

  /**
   * Kept so unbind can remove the reload listener after tvError is already null.
   */
  private View viewReload;

  @UiThread
  public PdfActivity_ViewBinding(PdfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfActivity_ViewBinding(final PdfActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.ac_h5_wv, "field 'webView'", WebView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv, "field 'ivNoData'", ImageView.class);
    // The reload view is looked up once and serves as both the tvError field and the click source.
    view = Utils.findRequiredView(source, R.id.reload, "field 'tvError' and method 'clickEvent'");
    target.tvError = Utils.castView(view, R.id.reload, "field 'tvError'", TextView.class);
    viewReload = view;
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
    PdfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.ivNoData = null;
    target.tvError = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    viewReload.setOnClickListener(null);
    viewReload = null;
  }
}
