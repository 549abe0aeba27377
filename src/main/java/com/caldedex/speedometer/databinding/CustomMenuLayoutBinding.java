/*
 * Binds the views of the custom_menu_layout to fields and forwards clicks on five of them to a
 * MainActivity's onClick. bind or inflate checks the root view's tag, and then the constructor
 * maps 11 views, builds five listeners numbered 1 to 5 and marks the binding fully invalid. The
 * first executeBindings after that attaches the listeners. setActivity stores the activity and
 * flags a change, and each listener looks up mActivity when clicked, so clicks made before an
 * activity is set are ignored.
 */
package com.caldedex.speedometer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldedex.speedometer.R;
import com.caldedex.speedometer.views.activities.MainActivity;

public class CustomMenuLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Supplies slots 6 to 10 for views located by id; slots 1 to 5 are the clickable views located
     * by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView adImage;
    /**
     * Bit value 1 flags a new activity and bit value 2 requests that listeners be attached; the -1
     * start is overwritten with 2 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private MainActivity mActivity;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final ConstraintLayout moreAppLayout;
    @NonNull
    public final TextView moreAppText;
    @NonNull
    public final ImageView naviHeaderImage;
    @NonNull
    public final ConstraintLayout policyLayout;
    @NonNull
    public final TextView policyText;
    @NonNull
    public final ConstraintLayout rateUsLayout;
    @NonNull
    public final TextView rateUsText;
    @NonNull
    public final ConstraintLayout shareAppLayout;
    @NonNull
    public final TextView shareAppText;
    /**
     * Here the number in each field name equals the source id it carries: mCallback1 serves
     * rateUsLayout and mCallback5 serves adImage.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback3;

    public CustomMenuLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 11 slots, with slot 0 being the root ConstraintLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.adImage = (ImageView) bindings[5];
        // Only the five clickable views and the root have their tags cleared; the text views and
        // naviHeaderImage, found by id, keep theirs.
        this.adImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreAppLayout = (ConstraintLayout) bindings[3];
        this.moreAppLayout.setTag(null);
        this.moreAppText = (TextView) bindings[9];
        this.naviHeaderImage = (ImageView) bindings[6];
        this.policyLayout = (ConstraintLayout) bindings[4];
        this.policyLayout.setTag(null);
        this.policyText = (TextView) bindings[10];
        this.rateUsLayout = (ConstraintLayout) bindings[1];
        this.rateUsLayout.setTag(null);
        this.rateUsText = (TextView) bindings[7];
        this.shareAppLayout = (ConstraintLayout) bindings[2];
        this.shareAppLayout.setTag(null);
        this.shareAppText = (TextView) bindings[8];
        this.setRootTag(root);
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback5 = new OnClickListener(this, 5);
        this.mCallback4 = new OnClickListener(this, 4);
        this.mCallback3 = new OnClickListener(this, 3);
        // Guarantees a pass with bit 2 set, which is the only thing that attaches the listeners.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 discards a pending activity bit, which no pass reads.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // Any id other than 1 returns false; a wrong object type under id 1 fails the cast.
            this.setActivity((MainActivity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setActivity(@Nullable MainActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // The pass requested here attaches nothing unless a full invalidation is also pending; the
        // callbacks pick up the new activity when a click arrives.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public MainActivity getActivity() {
        return this.mActivity;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The flags are copied and zeroed together under the lock, so bits set by a concurrent
            // call survive for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MainActivity activity = this.mActivity;
        // For example, flags of 2 attach all five listeners, while flags of 1 leave the views
        // unchanged.
        if ((dirtyFlags & 2L) != 0) {
            this.adImage.setOnClickListener(this.mCallback5);
            this.moreAppLayout.setOnClickListener(this.mCallback3);
            this.policyLayout.setOnClickListener(this.mCallback4);
            this.rateUsLayout.setOnClickListener(this.mCallback1);
            this.shareAppLayout.setOnClickListener(this.mCallback2);
        }

    }

    /**
     * Ids 1 to 5 come from rateUsLayout, shareAppLayout, moreAppLayout, policyLayout and adImage,
     * and each one hands the clicked view to MainActivity.onClick. A null activity or any other id
     * leaves the click unhandled.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        MainActivity activity;
        switch (sourceId) {
            case 1:
                activity = this.mActivity;
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = activity != null;
                if (activityJavaLangObjectNull) {
                    activity.onClick(callbackArg_0);
                }
                break;
            case 2:
                activity = this.mActivity;
                activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = activity != null;
                if (activityJavaLangObjectNull) {
                    activity.onClick(callbackArg_0);
                }
                break;
            case 3:
                activity = this.mActivity;
                activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = activity != null;
                if (activityJavaLangObjectNull) {
                    activity.onClick(callbackArg_0);
                }
                break;
            case 4:
                activity = this.mActivity;
                activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = activity != null;
                if (activityJavaLangObjectNull) {
                    activity.onClick(callbackArg_0);
                }
                break;
            case 5:
                activity = this.mActivity;
                activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = activity != null;
                if (activityJavaLangObjectNull) {
                    activity.onClick(callbackArg_0);
                }
        }

    }

    @NonNull
    public static CustomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates custom_menu_layout through DataBindingUtil, which builds this binding for the
        // inflated root.
        return (CustomMenuLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.custom_menu_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached from any parent and then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.custom_menu_layout, null, false), bindingComponent);
    }

    @NonNull
    public static CustomMenuLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomMenuLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's binding tag, using a RuntimeException
        // that reports the tag found.
        if (!"layout/custom_menu_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new CustomMenuLayoutBinding(bindingComponent, view);
        }
    }

    /**
     * No observable fields are registered, so there are no field changes to react to.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, navi_header_image is placed in slot 6 and ends up in naviHeaderImage.
        sViewsWithIds.put(R.id.navi_header_image, 6);
        sViewsWithIds.put(R.id.rate_us_text, 7);
        sViewsWithIds.put(R.id.share_app_text, 8);
        sViewsWithIds.put(R.id.more_app_text, 9);
        sViewsWithIds.put(R.id.policy_text, 10);
    }
}
