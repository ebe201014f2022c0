/*
 * Binds a LoginBean and a LoginActivity.LoginClickEvent to the seven tagged views of the
 * activity_forget_pw layout. A static inflate or bind call creates the binding, and the
 * constructor maps the views and requests a full rebind. executeBindings then pushes model text
 * into the account and password EditTexts and attaches the click and text listeners. Typing flows
 * the other way: each text watcher copies its field's text into the current model. Clicks arrive
 * in _internalCallbackOnClick, which reads mEvent at click time and calls back, login, register or
 * forgetPw. Dirty bits in mDirtyFlags, guarded by synchronizing on this, decide which parts of
 * executeBindings run.
 */
package com.mivilor.sharingan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.bean.LoginBean;
import com.mivilor.sharingan.ui.login.activity.LoginActivity;

/**
 * Implementing the click Listener lets the four OnClickListener objects built in the constructor
 * route every click, tagged with its source id, into _internalCallbackOnClick.
 */
public class ActivityForgetPwBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null because the layout has no included layouts and no views referenced only by
     * id, so mapBindings collects just the tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    private final LinearLayout mLayoutRoot;
    @NonNull
    private final EditText mEtAccount;
    @NonNull
    private final EditText mEtPassword;
    @NonNull
    private final TextView mTvRegister;
    @NonNull
    private final TextView mTvForgetPw;
    /**
     * Two-way binding for the account field: the text watcher calls this on each edit, and it
     * copies the EditText text into whichever model is set at that moment.
     */
    private InverseBindingListener mAccountAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String accountLoginBeanGetAccount = TextViewBindingAdapter.getTextString(mEtAccount);
            // localize variables for thread safety
            // model
            LoginBean model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            // With no model set, the typed text is not stored anywhere and remains only in the
            // view.
            if (modelJavaLangObjectNull) {




                model.setAccount(((java.lang.String) accountLoginBeanGetAccount));
            }
        }
    };
    /**
     * Same as the account listener, but it reads the password EditText and writes through
     * LoginBean.setPassword.
     */
    private InverseBindingListener mPasswordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordLoginBeanGetPassword = TextViewBindingAdapter.getTextString(mEtPassword);
            // localize variables for thread safety
            // model
            LoginBean model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setPassword(((java.lang.String) passwordLoginBeanGetPassword));
            }
        }
    };
    /**
     * Bit 0x1 marks a model change, 0x2 an event change and 0x4 a full rebind that includes
     * listeners. Starting at all ones keeps hasPendingBindings true until the constructor's
     * invalidateAll sets the flags to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // variables
    @Nullable
    private LoginBean mModel;
    @Nullable
    private LoginActivity.LoginClickEvent mEvent;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mRegisterListener;
    @Nullable
    private final android.view.View.OnClickListener mForgetPwListener;
    @Nullable
    private final android.view.View.OnClickListener mBackListener;
    @Nullable
    private final android.view.View.OnClickListener mLoginListener;

    public ActivityForgetPwBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The seven tagged views fill the array by tag number, so slot 0 is the root LinearLayout,
        // 1 the back image, 2 and 3 the EditTexts, 4 tvLogin, 5 the register text and 6 the
        // forget-password text.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        // Clearing each tag removes the binding marker once the view is held in a field.
        this.ivBack.setTag(null);
        this.mLayoutRoot = (LinearLayout) bindings[0];
        this.mLayoutRoot.setTag(null);
        this.mEtAccount = (EditText) bindings[2];
        this.mEtAccount.setTag(null);
        this.mEtPassword = (EditText) bindings[3];
        this.mEtPassword.setTag(null);
        this.mTvRegister = (TextView) bindings[5];
        this.mTvRegister.setTag(null);
        this.mTvForgetPw = (TextView) bindings[6];
        this.mTvForgetPw.setTag(null);
        this.tvLogin = (TextView) bindings[4];
        this.tvLogin.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // listeners
        mRegisterListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Source ids must match the case labels in _internalCallbackOnClick: 1 is back, 2 login, 3
        // register and 4 forget password.
        mForgetPwListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        mBackListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        mLoginListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Runs last so the first executeBindings sees bit 0x4, after all listener fields have been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs. Because 0x4 & 0x5 is nonzero, the next pass runs
                // both the listener block and the text block.
                mDirtyFlags = 0x4L;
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

    /**
     * Variable id 2 is the model and id 1 the event. Any other id returns false to signal that
     * this layout does not use it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((LoginBean) variable);
        }
        else if (1 == variableId) {
            setEvent((LoginActivity.LoginClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable LoginBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Adds only bit 0x1. On the next pass 0x1 & 0x5 is nonzero, so the EditTexts are
            // refilled, while 0x1 & 0x4 is zero, so listeners are not reattached.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding before the rebind is
        // scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public LoginBean getModel() {
        return mModel;
    }
    /**
     * Bit 0x2 is never tested in executeBindings, so a new event updates no view. The click
     * callbacks simply read mEvent when a click happens.
     */
    public void setEvent(@Nullable LoginActivity.LoginClickEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public LoginActivity.LoginClickEvent getEvent() {
        return mEvent;
    }

    /**
     * No observable fields are tracked, so edits made directly on a LoginBean cause no rebind;
     * only setModel does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock. A setter called during the rest of this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPassword = null;
        com.mivilor.sharingan.bean.LoginBean model = mModel;
        java.lang.String modelAccount = null;
        com.mivilor.sharingan.ui.login.activity.LoginActivity.LoginClickEvent event = mEvent;

        // Mask 0x5 matches a model change (0x1) or a full rebind (0x4). With a null model both
        // strings stay null, and the EditTexts are given null text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.password
                    modelPassword = model.getPassword();
                    // read model.account
                    modelAccount = model.getAccount();
                }
        }
        // Listeners and watchers are attached only on a full rebind, because the objects they
        // point to are fixed final fields.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mBackListener);
            // The before, on and after callbacks are null, so only the inverse listener reacts to
            // edits.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mEtAccount, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mAccountAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mEtPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mPasswordAttrChanged);
            this.mTvRegister.setOnClickListener(mRegisterListener);
            this.mTvForgetPw.setOnClickListener(mForgetPwListener);
            this.tvLogin.setOnClickListener(mLoginListener);
        }
        // Uses the strings read in the first 0x5 block. Both blocks test the same mask, so the
        // values were always read in this pass.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mEtAccount, modelAccount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mEtPassword, modelPassword);
        }
    }
    /**
     * This is the entry point for all four click listeners. sourceId selects the action, and the
     * clicked view is not used.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Each case copies mEvent into a local before testing it, so the checked reference is
            // the one called. A null event makes the click do nothing.
            case 1: {
							// localize variables for thread safety
                // event
                LoginActivity.LoginClickEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {


                    event.back();
                }
                break;
            }
            case 2: {
							// localize variables for thread safety
                // model
                LoginBean model = mModel;
                // event
                LoginActivity.LoginClickEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {


                    // The model is passed as it is and may be null; only the event is checked.
                    event.login(model);
                }
                break;
            }
            case 3: {
							// localize variables for thread safety
                // event
                LoginActivity.LoginClickEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {


                    event.register();
                }
                break;
            }
            case 4: {
							// localize variables for thread safety
                // event
                LoginActivity.LoginClickEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {


                    event.forgetPw();
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component.
     */
    @NonNull
    public static ActivityForgetPwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetPwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when asked and returns this
        // binding type.
        return DataBindingUtil.<ActivityForgetPwBinding>inflate(inflater, R.layout.activity_forget_pw, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityForgetPwBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetPwBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_forget_pw, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityForgetPwBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetPwBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this exact string is accepted. Any other tag, including
        // null, throws with the found tag in the message.
        if (!"layout/activity_forget_pw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetPwBinding(bindingComponent, view);
    }
}
