/*
 * Connects the fragment_mine layout to a UserInfoBean model and a MineFragment.ClickEvent handler.
 * The static inflate and bind methods build an instance, whose constructor maps the layout's 18
 * views into fields and creates thirteen click wrappers that all route back into
 * _internalCallbackOnClick with a numeric source id. setModel, setEvent and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits,
 * attaches the click listeners only on a full invalidation, and refreshes the nickname text when
 * the model bit or the full bit is set. Clicks look up mEvent at click time and are dropped while
 * it is null.
 */
package com.mivilor.sharingan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.bean.UserInfoBean;
import com.mivilor.sharingan.ui.main.fragment.MineFragment;

/**
 * Implements the callback Listener interface so that each OnClickListener wrapper created in the
 * constructor can call back into _internalCallbackOnClick with its own source id.
 */
public class FragmentMineBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * No included sub-layouts take part, so mapBindings receives null for this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that are found by resource id rather than by tag to binding slots placed after
     * the tagged ones.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 15 to 17 follow the tagged slots 0 to 14. These three views are only looked up, so
        // the constructor never clears their tags and never attaches listeners to them.
        sViewsWithIds.put(R.id.mine_login_layout, 15);
        sViewsWithIds.put(R.id.iv_user_head_img, 16);
        sViewsWithIds.put(R.id.not_login_layout, 17);
    }

    // views
    @android.support.annotation.NonNull
    public final TextView certificate;
    @android.support.annotation.NonNull
    public final RelativeLayout checkRecord;
    @android.support.annotation.NonNull
    public final RelativeLayout collet;
    @android.support.annotation.NonNull
    public final ImageView ivEdit;
    @android.support.annotation.NonNull
    public final ImageView ivMessage;
    @android.support.annotation.NonNull
    public final ImageView ivUserHeadImg;
    /**
     * These three image views are private and take part only through their click listeners, which
     * fire source ids 5, 6 and 7.
     */
    @android.support.annotation.NonNull
    private final ImageView mboundView6;
    @android.support.annotation.NonNull
    private final ImageView mboundView7;
    @android.support.annotation.NonNull
    private final ImageView mboundView8;
    @android.support.annotation.NonNull
    public final RelativeLayout mineLoginLayout;
    @android.support.annotation.NonNull
    public final RelativeLayout news;
    @android.support.annotation.NonNull
    public final RelativeLayout notLoginLayout;
    @android.support.annotation.NonNull
    public final RelativeLayout orderRecord;
    @android.support.annotation.NonNull
    public final RelativeLayout reserchResult;
    @android.support.annotation.NonNull
    public final RelativeLayout shoppingCart;
    @android.support.annotation.NonNull
    public final ScrollView svMineContent;
    @android.support.annotation.NonNull
    public final TextView tvLogin;
    @android.support.annotation.NonNull
    public final TextView tvNick;
    // variables
    @Nullable
    private UserInfoBean mModel;
    /**
     * Used only inside _internalCallbackOnClick, never to set a view, so replacing it affects the
     * next click without needing a rebind.
     */
    @Nullable
    private MineFragment.ClickEvent mEvent;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * Passes 0 observable fields to the superclass, then lets mapBindings fill an 18-slot array
     * from the view tree. Each cast below assumes the layout puts a view of exactly that type in
     * that slot; a mismatch fails with ClassCastException.
     */
    public FragmentMineBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // Each view taken from a tagged slot has its tag set to null once it is captured.
        // ivUserHeadImg, mineLoginLayout and notLoginLayout, found by id, keep their tags.
        this.certificate = (android.widget.TextView) bindings[4];
        this.certificate.setTag(null);
        this.checkRecord = (android.widget.RelativeLayout) bindings[10];
        this.checkRecord.setTag(null);
        this.collet = (android.widget.RelativeLayout) bindings[14];
        this.collet.setTag(null);
        this.ivEdit = (android.widget.ImageView) bindings[2];
        this.ivEdit.setTag(null);
        this.ivMessage = (android.widget.ImageView) bindings[1];
        this.ivMessage.setTag(null);
        this.ivUserHeadImg = (android.widget.ImageView) bindings[16];
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mineLoginLayout = (android.widget.RelativeLayout) bindings[15];
        this.news = (android.widget.RelativeLayout) bindings[9];
        this.news.setTag(null);
        this.notLoginLayout = (android.widget.RelativeLayout) bindings[17];
        this.orderRecord = (android.widget.RelativeLayout) bindings[13];
        this.orderRecord.setTag(null);
        this.reserchResult = (android.widget.RelativeLayout) bindings[11];
        this.reserchResult.setTag(null);
        this.shoppingCart = (android.widget.RelativeLayout) bindings[12];
        this.shoppingCart.setTag(null);
        this.svMineContent = (android.widget.ScrollView) bindings[0];
        this.svMineContent.setTag(null);
        this.tvLogin = (android.widget.TextView) bindings[5];
        this.tvLogin.setTag(null);
        this.tvNick = (android.widget.TextView) bindings[3];
        this.tvNick.setTag(null);
        // Tags the root view with this binding before any listener exists. Nothing is attached to
        // a view until executeBindings runs.
        setRootTag(root);
        // listeners
        mCallback15 = new android.databinding.generated.callback.OnClickListener(this, 8);
        // Field suffix and source id differ by 7: mCallback8 fires id 1 and mCallback20 fires id
        // 13. executeBindings pairs each wrapper with one view; for example, mCallback15 (id 8)
        // goes on news and reaches answerMessage.
        mCallback16 = new android.databinding.generated.callback.OnClickListener(this, 9);
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback13 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback14 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback19 = new android.databinding.generated.callback.OnClickListener(this, 12);
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback17 = new android.databinding.generated.callback.OnClickListener(this, 10);
        mCallback20 = new android.databinding.generated.callback.OnClickListener(this, 13);
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback18 = new android.databinding.generated.callback.OnClickListener(this, 11);
        // Replaces the all-ones initial flag value with exactly 0x4 and schedules the first pass,
        // which attaches every listener and sets the nickname.
        invalidateAll();
    }

    /**
     * Bit 0x4 means everything is stale. It is assigned rather than OR-ed, so pending 0x1 or 0x2
     * bits are dropped; this loses nothing because both checks in executeBindings include 0x4.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true from any setter or invalidateAll call until the executeBindings pass that
     * clears the flags.
     */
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
     * Dispatches by variable id: 2 goes to setModel and 1 to setEvent. Any other id returns false
     * and leaves state untouched. A value of the wrong type for a matching id throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((UserInfoBean) variable);
        } else if (1 == variableId) {
            setEvent((MineFragment.ClickEvent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, sets bit 0x1, notifies observers of this binding under id 2 and schedules
     * a rebind. Since onFieldChange reports no changes, calling this setter is the only way the
     * nickname is refreshed from a model.
     */
    public void setModel(@Nullable UserInfoBean Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public UserInfoBean getModel() {
        return mModel;
    }

    /**
     * Bit 0x2 matches neither mask in executeBindings, so the rebind it requests changes no view.
     * The new handler still applies at once because every click reads mEvent afresh.
     */
    public void setEvent(@Nullable MineFragment.ClickEvent Event) {
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public MineFragment.ClickEvent getEvent() {
        return mEvent;
    }

    /**
     * Zero local fields were passed to the superclass, so nothing is observed. Returning false
     * means no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivilor.sharingan.bean.UserInfoBean model = mModel;
        com.mivilor.sharingan.ui.main.fragment.MineFragment.ClickEvent event = mEvent;
        String modelNickname = null;

        // 0x5 is the model bit 0x1 plus the full bit 0x4. Example: setModel after the first pass
        // leaves flags at 0x1; 0x1 & 0x5 = 1 re-reads the nickname, while 0x1 & 0x4 = 0 skips the
        // listener block.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null model the nickname stays null and is still passed to tvNick below.
            if (model != null) {
                // read model.nickname
                modelNickname = model.getNickname();
            }
        }
        // Listeners are attached only on a full invalidation because the wrappers are final and
        // never change. Swapping the event handler needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            // Through their wrappers, certificate fires id 3, tvLogin id 4, mboundView6 to 8 ids 5
            // to 7, and the RelativeLayout rows ids 8 to 13.
            this.certificate.setOnClickListener(mCallback10);
            this.checkRecord.setOnClickListener(mCallback16);
            this.collet.setOnClickListener(mCallback20);
            this.ivEdit.setOnClickListener(mCallback9);
            this.ivMessage.setOnClickListener(mCallback8);
            this.mboundView6.setOnClickListener(mCallback12);
            this.mboundView7.setOnClickListener(mCallback13);
            this.mboundView8.setOnClickListener(mCallback14);
            this.news.setOnClickListener(mCallback15);
            this.orderRecord.setOnClickListener(mCallback19);
            this.reserchResult.setOnClickListener(mCallback17);
            this.shoppingCart.setOnClickListener(mCallback18);
            this.tvLogin.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNick, modelNickname);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Receives every click from the thirteen wrappers. Each case reads mEvent and calls one
     * ClickEvent method only when it is non-null, so clicks before setEvent, or after
     * setEvent(null), do nothing. An id outside 1 to 13 matches no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 8 comes from mCallback15 on news.
            case 8: {
                // event.answerMessage()
                com.mivilor.sharingan.ui.main.fragment.MineFragment.ClickEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;

                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {

                    event.answerMessage();
                }
                break;
            }
            // Id 9 comes from mCallback16 on checkRecord.
            case 9: {
                // event.checkRecord()
                com.mivilor.sharingan.ui.main.fragment.MineFragment.ClickEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;

                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {

                    event.checkRecord();
                }
                break;
            }
            // Id 2 comes from mCallback9 on ivEdit.
            case 2: {
                // event.editUserInfo()
                com.mivilor.sharingan.ui.main.fragment.MineFragment.ClickEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;

                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {

                    event.editUserInfo();
                }
                break;
            }
            // Id 6 comes from mCallback13 on mboundView7.
            case 6: {
                // event.document()
                com.mivilor.sharingan.ui.main.fragment.MineFragment.ClickEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;

                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {

                    event.document();
                }
                break;
            }
            // Id 1 comes from mCallback8 on ivMessage.
            case 1: {
                // event.toMessage()
                com.mivilor.sharingan.ui.main.fragment.MineFragment.ClickEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;

                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {

                    event.toMessage();
                }
                break;
            }
            // Id 7 comes from mCallback14 on mboundView8.
            case 7: {
                // event.suggest()
                com.mivilor.sharingan.ui.main.fragment.MineFragment.ClickEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;

                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {

                    event.suggest();
                }
                break;
            }
            // Id 4 comes from mCallback11 on tvLogin.
            case 4: {
                // event.login()
                com.mivilor.sharingan.ui.main.fragment.MineFragment.ClickEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;

                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {

                    event.login();
                }
                break;
            }
            // Id 12 comes from mCallback19 on orderRecord; the handler method is order, not a name
            // matching the view.
            case 12: {
                // event.order()
                com.mivilor.sharingan.ui.main.fragment.MineFragment.ClickEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;

                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {

                    event.order();
                }
                break;
            }
            // Id 5 comes from mCallback12 on mboundView6.
            case 5: {
                // event.childEyesight()
                com.mivilor.sharingan.ui.main.fragment.MineFragment.ClickEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;

                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {

                    event.childEyesight();
                }
                break;
            }
            // Id 10 comes from mCallback17 on reserchResult.
            case 10: {
                // event.reserchResult()
                com.mivilor.sharingan.ui.main.fragment.MineFragment.ClickEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;

                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {

                    event.reserchResult();
                }
                break;
            }
            // Id 13 comes from mCallback20 on collet and calls collect.
            case 13: {
                // event.collect()
                com.mivilor.sharingan.ui.main.fragment.MineFragment.ClickEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;

                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {

                    event.collect();
                }
                break;
            }
            // Id 3 comes from mCallback10 on certificate.
            case 3: {
                // event.certificate()
                com.mivilor.sharingan.ui.main.fragment.MineFragment.ClickEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;

                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {

                    event.certificate();
                }
                break;
            }
            // Id 11 comes from mCallback18 on shoppingCart.
            case 11: {
                // event.shoppingCart()
                com.mivilor.sharingan.ui.main.fragment.MineFragment.ClickEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;

                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {

                    event.shoppingCart();
                }
                break;
            }
        }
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
    public static FragmentMineBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes through to the four-argument overload with the default binding component.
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
    public static FragmentMineBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_mine, attaching it to root only when attachToRoot is
        // true, and returns the binding built for the inflated view.
        return android.databinding.DataBindingUtil.<FragmentMineBinding>inflate(inflater, com.mivilor.sharingan.R.layout.fragment_mine, root, attachToRoot, bindingComponent);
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
    public static FragmentMineBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        // Passes through to the two-argument overload with the default binding component.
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
    public static FragmentMineBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then hands the view to bind, which checks the
        // root tag before constructing.
        return bind(inflater.inflate(com.mivilor.sharingan.R.layout.fragment_mine, null, false), bindingComponent);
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
    public static FragmentMineBinding bind(@android.support.annotation.NonNull android.view.View view) {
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
    public static FragmentMineBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the fragment_mine layout tag. A view inflated from any other layout,
        // or one whose tag was changed or cleared, throws RuntimeException naming the tag found.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Constructs the binding directly, so each call on the same view makes a new instance and
        // schedules a fresh full pass.
        return new FragmentMineBinding(bindingComponent, view);
    }
}
