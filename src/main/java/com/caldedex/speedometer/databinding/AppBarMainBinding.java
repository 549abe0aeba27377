/*
 * Binds the root LinearLayout of app_bar_main and owns the ContentMainBinding of the included
 * content_main. The MainActivity given through setActivity is held here. executeBindings passes it
 * down to contentMain when bit 1 (activity changed) or bit 2 (full invalidation) is set, and then
 * contentMain's own pending bindings run. ActivityMainBinding drives this binding the same way
 * from above.
 */
package com.caldedex.speedometer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.caldedex.speedometer.R;
import com.caldedex.speedometer.views.activities.MainActivity;

/**
 * Binds the app_bar_main layout and hands the activity on to the included content_main.
 */
public class AppBarMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ContentMainBinding contentMain;
    private long mDirtyFlags = -1L;
    @Nullable
    private MainActivity mActivity;
    @NonNull
    private final LinearLayout mboundView0;

    public AppBarMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root, and 1 is the content_main binding placed there by sIncludes.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.contentMain = (ContentMainBinding) bindings[1];
        this.setContainedBinding(this.contentMain);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidating the child as well makes a full rebind reach content_main.
        this.contentMain.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // With this binding's own flags clear, pending work can still sit in content_main.
        return this.contentMain.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared in one locked step, so a setActivity during the
            // pass is kept for a later one.
            this.mDirtyFlags = 0L;
        }

        MainActivity activity = this.mActivity;
        if ((dirtyFlags & 3L) != 0) {
            this.contentMain.setActivity(activity);
        }

        // Runs the child's pass inside the parent's pass, so content_main shows the activity that
        // was just passed down.
        executeBindingsOn(this.contentMain);
    }

    @NonNull
    public static AppBarMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/app_bar_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new AppBarMainBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Index 0 (the root) includes content_main, whose binding goes in slot 1.
        sIncludes.setIncludes(0, new String[]{"content_main"}, new int[]{1}, new int[]{R.layout.content_main});
        sViewsWithIds = null;
    }
}
