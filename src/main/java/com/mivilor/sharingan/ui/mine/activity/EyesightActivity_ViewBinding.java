/*
 * Connects EyesightActivity's view fields to the inflated layout and releases them again. The
 * constructors look up each view by id under the given root and assign it to the matching activity
 * field, failing if a view is absent or of the wrong type. unbind nulls those fields and the
 * stored target, so a second call throws.
 */
package com.mivilor.sharingan.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.view.widget.EyesightView;

public class EyesightActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null marks the bindings as cleared.
     */
    private EyesightActivity target;

    @UiThread
    public EyesightActivity_ViewBinding(EyesightActivity target) {
        // Uses the window's decor view as the root, so views anywhere in the window are found.
        this(target, target.getWindow()
            .getDecorView());
    }

    @UiThread
    public EyesightActivity_ViewBinding(EyesightActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type. The
        // quoted field name is used in that error message.
        target.llHomeContent = Utils.findRequiredViewAsType(source, R.id.ll_home_content, "field 'llHomeContent'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvName'", TextView.class);
        target.tvRFirstEyesight = Utils.findRequiredViewAsType(source, R.id.tv_r_first_eyesight, "field 'tvRFirstEyesight'", TextView.class);
        target.tvLFirstEyesight = Utils.findRequiredViewAsType(source, R.id.tv_l_first_eyesight, "field 'tvLFirstEyesight'", TextView.class);
        target.tvRLastEyesight = Utils.findRequiredViewAsType(source, R.id.tv_r_last_eyesight, "field 'tvRLastEyesight'", TextView.class);
        target.tvLLastEyesight = Utils.findRequiredViewAsType(source, R.id.tv_l_last_eyesight, "field 'tvLLastEyesight'", TextView.class);
        target.evContent = Utils.findRequiredViewAsType(source, R.id.ev_content, "field 'evContent'", EyesightView.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EyesightActivity target = this.target;
        // Makes unbind single-use: clearing twice is reported rather than ignored.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.llHomeContent = null;
        target.tvName = null;
        target.tvRFirstEyesight = null;
        target.tvLFirstEyesight = null;
        target.tvRLastEyesight = null;
        target.tvLLastEyesight = null;
        target.evContent = null;
        target.ivNoData = null;
    }
}
