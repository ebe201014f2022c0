package com.mivilor.sharingan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.bean.SuggestBean;

/**
 * Binds a SuggestBean's title, time and content into the activity_suggest_detail layout. Dirty
 * bits: 0x1 means the model changed and 0x2 means everything must be rebound. executeBindings
 * refreshes all three texts when either bit is set.
 */
public class ActivitySuggestDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // titlebar has an id but no bound expression, so it is looked up by id at index 5. Indexes
        // 0 to 5 are why mapBindings is given six slots.
        sViewsWithIds.put(R.id.titlebar, 5);
    }

    // views
    @android.support.annotation.NonNull
    private final android.widget.ScrollView mboundView0;
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout mboundView1;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView4;
    @android.support.annotation.NonNull
    public final TextView time;
    @android.support.annotation.NonNull
    public final TextView title;
    @Nullable
    public final android.view.View titlebar;
    // variables
    @Nullable
    private SuggestBean mModel;

    public ActivitySuggestDetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Views found through their binding tags have those tags cleared once mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.time = (android.widget.TextView) bindings[3];
        this.time.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        // titlebar is found by id only, so its tag is left as it is.
        this.titlebar = (android.view.View) bindings[5];
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass. The texts are
        // written even if setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because a full rebind already covers any pending model
            // bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the same id that setModel reports through notifyPropertyChanged. Any other id
        // returns false, telling the caller that this binding has no such variable.
        if (2 == variableId) {
            setModel((SuggestBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted, and the next pass then writes null text to all three views. The field is
     * written before the flag, so the pass that sees the bit reads the new model.
     */
    public void setModel(@Nullable SuggestBean Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public SuggestBean getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so updates arrive only through setModel.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step. A setter that runs after this sets its
        // bit again and requests another pass, so no change is lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelContent = null;
        String modelTime = null;
        String modelTitle = null;
        com.mivilor.sharingan.bean.SuggestBean model = mModel;

        // 0x3 covers a model change (0x1) or a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model all three strings stay null.
            if (model != null) {
                // read model.content
                modelContent = model.getContent();
                // read model.time
                modelTime = model.getTime();
                // read model.title
                modelTitle = model.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, modelTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates the data binding layout.
     *
     * @param inflater
     * The inflater used to bind the layout.
     * @return
     * The instantiated and bound data binding layout.
     */
    @android.support.annotation.NonNull
    public static ActivitySuggestDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout.
     *
     * @param inflater
     * The inflater used to bind the layout.
     * @param bindingComponent
     * The binding component to be used with this layout. If null, default component
     * is used.
     * @return
     * The instantiated and bound data binding layout.
     */
    @android.support.annotation.NonNull
    public static ActivitySuggestDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySuggestDetailBinding>inflate(inflater, com.mivilor.sharingan.R.layout.activity_suggest_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the data binding layout.
     *
     * @param inflater
     * The inflater used to bind the layout.
     * @return
     * The instantiated and bound data binding layout.
     */
    @android.support.annotation.NonNull
    public static ActivitySuggestDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout.
     *
     * @param inflater
     * The inflater used to bind the layout.
     * @param bindingComponent
     * The binding component to be used with this layout. If null, default component
     * is used.
     * @return
     * The instantiated and bound data binding layout.
     */
    @android.support.annotation.NonNull
    public static ActivitySuggestDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and not attached, then checked and bound by
        // bind().
        return bind(inflater.inflate(com.mivilor.sharingan.R.layout.activity_suggest_detail, null, false), bindingComponent);
    }

    /**
     * Binds the data binding layout.
     *
     * @param view
     * The view used to bind the layout.
     * @return
     * The instantiated and bound data binding layout.
     */
    @android.support.annotation.NonNull
    public static ActivitySuggestDetailBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the data binding layout.
     *
     * @param view
     * The view used to bind the layout.
     * @param bindingComponent
     * The binding component to be used with this layout. If null, default component
     * is used.
     * @return
     * The instantiated and bound data binding layout.
     */
    @android.support.annotation.NonNull
    public static ActivitySuggestDetailBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other view, or one with no tag, fails
        // here with its actual tag in the message.
        if (!"layout/activity_suggest_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySuggestDetailBinding(bindingComponent, view);
    }
}
