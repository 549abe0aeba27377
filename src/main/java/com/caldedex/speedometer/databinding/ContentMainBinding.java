/*
 * Binds the views of the content_main layout to fields and forwards clicks on seven of them to a
 * MainActivity's onClick. The bind or inflate factories check the root view's tag and then build
 * the binding. The constructor maps the 13 views, creates seven click listeners numbered 1 to 7
 * and marks the binding fully invalid. executeBindings attaches those listeners on the pass that
 * follows a full invalidation. setActivity only stores the activity, because each listener calls
 * _internalCallbackOnClick, which reads mActivity at click time.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.caldedex.speedometer.R;
import com.caldedex.speedometer.views.activities.MainActivity;

public class ContentMainBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that have no binding tag to their slots in the array from
     * mapBindings; slots 8 to 12 are filled this way and the rest are found by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AdView adView;
    @NonNull
    public final Button kmpBtn;
    @NonNull
    public final ImageView leftBtn;
    /**
     * Bit value 1 marks the activity as changed and bit value 2 asks for listeners to be attached.
     * Starting at -1 sets every bit, but the constructor's invalidateAll replaces that with 2
     * before the first pass.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private MainActivity mActivity;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final Button mphBtn;
    @NonNull
    public final ImageView rightBtn;
    @NonNull
    public final ImageView speedLimitBtn;
    @NonNull
    public final ImageView startBtn;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final ImageView titleImg;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView trackingBtn;
    /**
     * Each listener carries the source id later passed to _internalCallbackOnClick. The number in
     * a field name does not equal that id: mCallback7 carries 1 and goes on leftBtn, and
     * mCallback13 carries 7 and goes on startBtn.
     */
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback10;

    public ContentMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns 13 views indexed by the slot numbers used below, with slot 0 being the root
        // ConstraintLayout.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[12];
        this.kmpBtn = (Button) bindings[3];
        // Only views located by tag have their tag cleared; adView, textView2, textView3, titleImg
        // and titleView are located by id through sViewsWithIds and keep their tags.
        this.kmpBtn.setTag(null);
        this.leftBtn = (ImageView) bindings[1];
        this.leftBtn.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mphBtn = (Button) bindings[4];
        this.mphBtn.setTag(null);
        this.rightBtn = (ImageView) bindings[2];
        this.rightBtn.setTag(null);
        this.speedLimitBtn = (ImageView) bindings[5];
        this.speedLimitBtn.setTag(null);
        this.startBtn = (ImageView) bindings[7];
        this.startBtn.setTag(null);
        this.textView2 = (TextView) bindings[10];
        this.textView3 = (TextView) bindings[11];
        this.titleImg = (ImageView) bindings[8];
        this.titleView = (TextView) bindings[9];
        this.trackingBtn = (ImageView) bindings[6];
        this.trackingBtn.setTag(null);
        this.setRootTag(root);
        this.mCallback9 = new OnClickListener(this, 3);
        this.mCallback13 = new OnClickListener(this, 7);
        this.mCallback8 = new OnClickListener(this, 2);
        this.mCallback7 = new OnClickListener(this, 1);
        this.mCallback11 = new OnClickListener(this, 5);
        this.mCallback12 = new OnClickListener(this, 6);
        this.mCallback10 = new OnClickListener(this, 4);
        // Sets the flags to 2 and schedules a pass, so the listeners are attached even if
        // setActivity is never called.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending activity bit is dropped; executeBindings
            // never tests bit 1, so nothing is lost.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any invalidation or setActivity until executeBindings resets the
            // flags to 0.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable accepted and any other id returns false. A value under id 1
        // that is not a MainActivity throws ClassCastException at the cast.
        if (1 == variableId) {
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

        // Unless a full invalidation is also pending, the requested pass sees only bit 1 and
        // attaches nothing; the new activity still takes effect on the next click because the
        // callbacks read mActivity then.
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
            // Reading and clearing the flags under one lock means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MainActivity activity = this.mActivity;
        // Listeners are attached only when bit 2 is set. For example, flags of 1 from setActivity
        // alone skip this block, while flags of 2 from invalidateAll run it.
        if ((dirtyFlags & 2L) != 0) {
            this.kmpBtn.setOnClickListener(this.mCallback9);
            this.leftBtn.setOnClickListener(this.mCallback7);
            this.mphBtn.setOnClickListener(this.mCallback10);
            this.rightBtn.setOnClickListener(this.mCallback8);
            this.speedLimitBtn.setOnClickListener(this.mCallback11);
            this.startBtn.setOnClickListener(this.mCallback13);
            this.trackingBtn.setOnClickListener(this.mCallback12);
        }

    }

    /**
     * Source ids map to views as 1 leftBtn, 2 rightBtn, 3 kmpBtn, 4 mphBtn, 5 speedLimitBtn, 6
     * trackingBtn and 7 startBtn. Every case passes the clicked view to MainActivity.onClick, so
     * the activity must tell the buttons apart by view. With no activity set, or with an unknown
     * id, the click does nothing.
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
                break;
            case 6:
                activity = this.mActivity;
                activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = activity != null;
                if (activityJavaLangObjectNull) {
                    activity.onClick(callbackArg_0);
                }
                break;
            case 7:
                activity = this.mActivity;
                activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = activity != null;
                if (activityJavaLangObjectNull) {
                    activity.onClick(callbackArg_0);
                }
        }

    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; when attachToRoot is true the inflated layout is
        // added to root.
        return ContentMainBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ContentMainBinding) DataBindingUtil.inflate(inflater, R.layout.content_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return ContentMainBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the result through bind, so the
        // tag check applies.
        return ContentMainBinding.bind(inflater.inflate(R.layout.content_main, null, false), bindingComponent);
    }

    @NonNull
    public static ContentMainBinding bind(@NonNull View view) {
        return ContentMainBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. A view from another layout, or one
        // inflated without data binding, throws a RuntimeException that shows the tag found.
        if (!"layout/content_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ContentMainBinding(bindingComponent, view);
        }
    }

    /**
     * Returns false because no observable fields are tracked, matching the 0 passed to the super
     * constructor.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array; for example, ad_view
        // lands in slot 12 and becomes adView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_img, 8);
        sViewsWithIds.put(R.id.title_view, 9);
        sViewsWithIds.put(R.id.textView2, 10);
        sViewsWithIds.put(R.id.textView3, 11);
        sViewsWithIds.put(R.id.ad_view, 12);
    }
}
