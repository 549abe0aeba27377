/*
 * Maps the layout's root, the save button and the speed EditText, and finds the EditText by its
 * id. A click goes from the button to mCallback14 (source id 1), then to _internalCallbackOnClick,
 * then to the activity set through setActivity. The activity is read at click time, so changing it
 * needs no rebinding, and executeBindings attaches the listener only on a full invalidation.
 */
package com.caldedex.speedometer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.caldedex.speedometer.R;
import com.caldedex.speedometer.views.activities.SetSpeedLimitActivity;

/**
 * Binds the activity_set_speed_limit layout and sends the save button's click to
 * SetSpeedLimitActivity.onClick().
 */
public class ActivitySetSpeedLimitBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText edSpeedView;
    private long mDirtyFlags = -1L;
    @Nullable
    private SetSpeedLimitActivity mActivity;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @Nullable
    private final View.OnClickListener mCallback14;

    public ActivitySetSpeedLimitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root LinearLayout, 1 the button found by its binding tag, and 2
        // the EditText found through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.edSpeedView = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        // Created before invalidateAll so the first executeBindings has a listener to attach.
        this.mCallback14 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 leads executeBindings to do anything. Bit 1, set by setActivity, just
            // schedules a pass that changes no view.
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
            this.setActivity((SetSpeedLimitActivity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setActivity(@Nullable SetSpeedLimitActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The listener object never changes, so it is set only when everything is rebound, not
        // when the activity changes.
        if ((dirtyFlags & 2L) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback14);
        }

    }

    /**
     * sourceId is not needed because this layout has one callback. A click before any activity is
     * set, or after it is set to null, does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SetSpeedLimitActivity activity = this.mActivity;
        if (activity != null) {
            activity.onClick();
        }
    }

    @NonNull
    public static ActivitySetSpeedLimitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_set_speed_limit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivitySetSpeedLimitBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is filled by looking up R.id.ed_speed_view.
        sViewsWithIds.put(R.id.ed_speed_view, 2);
    }
}
