/*
 * Binds the drawer root and its NavigationView, and owns two child bindings for the included
 * app_bar_main and custom_menu_layout. setActivity sets bit 1 of mDirtyFlags and asks for a
 * rebind. executeBindings then clears the flags under the lock and passes the activity to both
 * children when bit 1 or the full-invalidation bit 2 is set. It then runs the children's own
 * pending bindings. invalidateAll always reaches both children, and hasPendingBindings also asks
 * them when its own flags are clear.
 */
package com.caldedex.speedometer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.caldedex.speedometer.R;
import com.caldedex.speedometer.views.activities.MainActivity;

/**
 * Binds the activity_main drawer and hands the activity on to the app bar and the drawer menu.
 */
public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarMainBinding appBarMain;
    @NonNull
    public final CustomMenuLayoutBinding customMenuLayout;
    private long mDirtyFlags = -1L;
    @Nullable
    private MainActivity mActivity;
    @NonNull
    private final DrawerLayout mboundView0;
    @NonNull
    private final NavigationView mboundView2;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root DrawerLayout, 1 the app_bar_main binding, 2 the NavigationView
        // and 3 the custom_menu_layout binding, as laid out in sIncludes.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.appBarMain = (AppBarMainBinding) bindings[1];
        this.setContainedBinding(this.appBarMain);
        this.customMenuLayout = (CustomMenuLayoutBinding) bindings[3];
        this.setContainedBinding(this.customMenuLayout);
        this.mboundView0 = (DrawerLayout) bindings[0];
        // The binding tag has served mapBindings and is cleared from the view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (NavigationView) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        // Runs last because it invalidates the two child bindings, which must already be assigned.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means rebind everything; it replaces the initial -1 so only known bits stay
            // set.
            this.mDirtyFlags = 2L;
        }
        this.appBarMain.invalidateAll();
        this.customMenuLayout.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.appBarMain.hasPendingBindings() || this.customMenuLayout.hasPendingBindings();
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
            // Reading and clearing in one locked step means a setActivity during the pass sets the
            // flags again and triggers a later pass instead of being lost.
            this.mDirtyFlags = 0L;
        }

        MainActivity activity = this.mActivity;
        // 3 covers bit 1 (activity changed) and bit 2 (full invalidation).
        if ((dirtyFlags & 3L) != 0) {
            this.appBarMain.setActivity(activity);
            this.customMenuLayout.setActivity(activity);
        }

        executeBindingsOn(this.appBarMain);
        executeBindingsOn(this.customMenuLayout);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityMainBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"app_bar_main"}, new int[]{1}, new int[]{R.layout.app_bar_main});
        sIncludes.setIncludes(2, new String[]{"custom_menu_layout"}, new int[]{3}, new int[]{R.layout.custom_menu_layout});
        sViewsWithIds = null;
    }
}
