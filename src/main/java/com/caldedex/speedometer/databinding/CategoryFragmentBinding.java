/*
 * Maps eleven views of category_fragment into public fields: the root FrameLayout by its binding
 * tag and the other ten by their ids through sViewsWithIds. There are no variables, and
 * executeBindings only clears the single full-invalidation bit, so these views change only through
 * the fields. The slot numbers in sViewsWithIds must match the indexes read in the constructor.
 */
package com.caldedex.speedometer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldedex.speedometer.R;
import com.github.anastr.speedviewlib.SpeedView;

/**
 * Binds the category_fragment layout: the three meter styles and the trip readouts, all found by
 * id. It has no variables.
 */
public class CategoryFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SpeedView analogSpeedometer;
    @NonNull
    public final TextView averageSpeedTitleView;
    @NonNull
    public final TextView averageSpeedView;
    @NonNull
    public final TextView distanceTitleView;
    @NonNull
    public final TextView distanceView;
    @NonNull
    public final FrameLayout mapLayout;
    @NonNull
    public final TextView maxSpeedTitleView;
    @NonNull
    public final TextView maxSpeedView;
    @NonNull
    public final ImageView meterBg;
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TextView speedView;

    public CategoryFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: 0 is the root and 1 to 10 are the ids listed in the static block. For
        // example, R.id.analog_speedometer is slot 3 and becomes analogSpeedometer.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.analogSpeedometer = (SpeedView) bindings[3];
        this.averageSpeedTitleView = (TextView) bindings[7];
        this.averageSpeedView = (TextView) bindings[8];
        this.distanceTitleView = (TextView) bindings[9];
        this.distanceView = (TextView) bindings[10];
        this.mapLayout = (FrameLayout) bindings[4];
        this.maxSpeedTitleView = (TextView) bindings[5];
        this.maxSpeedView = (TextView) bindings[6];
        this.meterBg = (ImageView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the root's binding tag is cleared; the other ten views were found by id.
        this.mboundView0.setTag(null);
        this.speedView = (TextView) bindings[2];
        this.setRootTag(root);
        // Leaves bit 1 set and schedules one pass, which only clears it.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists here, so every id is rejected with false.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static CategoryFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/category_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new CategoryFragmentBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a view id with its slot. A wrong slot would put a view in the wrong field
        // or fail the cast in the constructor.
        sViewsWithIds.put(R.id.meter_bg, 1);
        sViewsWithIds.put(R.id.speed_view, 2);
        sViewsWithIds.put(R.id.analog_speedometer, 3);
        sViewsWithIds.put(R.id.map_layout, 4);
        sViewsWithIds.put(R.id.max_speed_title_view, 5);
        sViewsWithIds.put(R.id.max_speed_view, 6);
        sViewsWithIds.put(R.id.average_speed_title_view, 7);
        sViewsWithIds.put(R.id.average_speed_view, 8);
        sViewsWithIds.put(R.id.distance_title_view, 9);
        sViewsWithIds.put(R.id.distance_view, 10);
    }
}
