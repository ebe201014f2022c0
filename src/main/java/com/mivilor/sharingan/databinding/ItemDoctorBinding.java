package com.mivilor.sharingan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.bean.DoctorsListBean;

/**
 * Binding for layout item_doctor with three id'd views and one model variable. Instances come only
 * from the inflate and bind factories below.
 */
public class ItemDoctorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The values are slots in the array built by mapBindings. Slot 0 is the root, so these
        // start at 1 and the array size is 4.
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.talk, 3);
    }

    // views
    @NonNull
    public final ImageView iv;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView talk;
    // variables
    @Nullable
    private DoctorsListBean mModel;

    public ItemDoctorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the count of observed local fields. With 0, onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.iv = (ImageView) bindings[1];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // mapBindings has already read the layout tag. After it is cleared, bind() on this same
        // root fails its tag check.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[2];
        this.talk = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks bindings as pending. This overwrites the all-ones initial
            // value during construction, and executeBindings resets it to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the generated id of the "model" variable
        if (2 == variableId) {
            // A non-null value of another type under this id throws ClassCastException. Null is
            // accepted.
            setModel((DoctorsListBean) variable);
        } else {
            // Unknown ids return false so the caller can tell the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable DoctorsListBean Model) {
        this.mModel = Model;
    }

    @Nullable
    public DoctorsListBean getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the same lock that invalidateAll and hasPendingBindings
        // use.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * This method loads an instance of ItemDoctorBinding
     *
     * @param inflater layoutInflater to inflate layout
     * @param parent   parent view group if there is any
     * @return
     */
    @NonNull
    public static ItemDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method loads an instance of ItemDoctorBinding
     *
     * @param inflater         layoutInflater to inflate layout
     * @param parent           parent view group if there is any
     * @param bindingComponent DataBinding component we are using
     * @return
     */
    @NonNull
    public static ItemDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemDoctorBinding>inflate(inflater, R.layout.item_doctor, parent, attachToParent, bindingComponent);
    }

    /**
     * This method loads an instance of ItemDoctorBinding
     *
     * @param inflater layoutInflater to inflate layout
     * @return
     */
    @NonNull
    public static ItemDoctorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method loads an instance of ItemDoctorBinding
     *
     * @param inflater         layoutInflater to inflate layout
     * @param bindingComponent DataBinding component we are using
     * @return
     */
    @NonNull
    public static ItemDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the root's layout_ attributes are not applied
        // until it is added to a parent.
        return bind(inflater.inflate(R.layout.item_doctor, null, false), bindingComponent);
    }

    /**
     * This method loads an instance of ItemDoctorBinding
     *
     * @param view layout's root view. This view must contain a tag.
     * @return
     */
    @NonNull
    public static ItemDoctorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method loads an instance of ItemDoctorBinding
     *
     * @param view             layout's root view. This view must contain a tag.
     * @param bindingComponent used DataBinding component
     * @return
     */
    @NonNull
    public static ItemDoctorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root freshly inflated from item_doctor has this tag. A null tag, any other tag,
        // or a tag already cleared by a binding throws.
        if (!"layout/item_doctor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDoctorBinding(bindingComponent, view);
    }
}
