/*
 * Connects GuildActivity's pager, dot row and enter button to their layout views and sends taps on
 * the enter button to clickEvent along with the tapped view; unbind reverses all of this.
 */
package com.mivilor.sharingan.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

// 新手引导视图
public class GuildActivity_ViewBinding implements Unbinder {
  private GuildActivity target;

  private View view2131296460;

  @UiThread
  public GuildActivity_ViewBinding(GuildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuildActivity_ViewBinding(final GuildActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.guild_pager, "field 'viewPager'", ViewPager.class);
    target.llViewPagerSelector = Utils.findRequiredViewAsType(source, R.id.ll_view_pager_selector, "field 'llViewPagerSelector'", LinearLayout.class);
    // The enter view is looked up once. It serves both as the enter field, cast to ImageView, and
    // as the click target.
    view = Utils.findRequiredView(source, R.id.guild_enter, "field 'enter' and method 'clickEvent'");
    target.enter = Utils.castView(view, R.id.guild_enter, "field 'enter'", ImageView.class);
    view2131296460 = view;
    // Debounced, so a burst of quick taps does not run clickEvent several times.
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
    GuildActivity target = this.target;
    // Calling unbind twice throws, because the target is cleared first and any later call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.llViewPagerSelector = null;
    target.enter = null;

    // Dropping the listener releases the anonymous class's reference to the activity.
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
  }
}
