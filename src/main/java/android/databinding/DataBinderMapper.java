/*
 * Resolves layouts for data binding in two steps. getLayoutId turns the tag on a layout's root
 * view into a layout resource id, and getDataBinder(View) turns that id into the matching binding
 * by calling its static bind. convertBrIdToString maps variable ids back to the names in BR_KEYS.
 * The mapper keeps no per-call state, and every lookup is a switch over the app's seven layouts.
 */
package android.databinding;

import android.view.View;

import com.caldedex.speedometer.R;
import com.caldedex.speedometer.databinding.ActivityMainBinding;
import com.caldedex.speedometer.databinding.ActivitySetSpeedLimitBinding;
import com.caldedex.speedometer.databinding.ActivitySplashScreenBinding;
import com.caldedex.speedometer.databinding.AppBarMainBinding;
import com.caldedex.speedometer.databinding.CategoryFragmentBinding;
import com.caldedex.speedometer.databinding.ContentMainBinding;
import com.caldedex.speedometer.databinding.CustomMenuLayoutBinding;

/**
 * Maps each of the app's layouts to its binding class; DataBindingUtil calls it for every bind.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;
    /**
     * Indexed by variable id: 0 is the catch-all "_all" and 1 is "activity", the id the bindings
     * with an activity variable accept in setVariable.
     */
    private static final String[] BR_KEYS = {"_all", "activity"};

    public DataBinderMapper() {
    }

    /**
     * Each bind checks the root view's tag again and throws if it is not that layout's tag. An id
     * outside the seven layouts falls through to null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
            case R.layout.activity_set_speed_limit:
                return ActivitySetSpeedLimitBinding.bind(view, bindingComponent);
            case R.layout.activity_splash_screen:
                return ActivitySplashScreenBinding.bind(view, bindingComponent);
            case R.layout.app_bar_main:
                return AppBarMainBinding.bind(view, bindingComponent);
            case R.layout.category_fragment:
                return CategoryFragmentBinding.bind(view, bindingComponent);
            case R.layout.content_main:
                return ContentMainBinding.bind(view, bindingComponent);
            case R.layout.custom_menu_layout:
                return CustomMenuLayoutBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * Returns null for every layout id, so none of these layouts can be bound from several root
     * views.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Tags have the form layout/<name>_0; for example, "layout/content_main_0" gives
     * R.layout.content_main.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_set_speed_limit_0":
                return R.layout.activity_set_speed_limit;
            case "layout/activity_splash_screen_0":
                return R.layout.activity_splash_screen;
            case "layout/app_bar_main_0":
                return R.layout.app_bar_main;
            case "layout/category_fragment_0":
                return R.layout.category_fragment;
            case "layout/content_main_0":
                return R.layout.content_main;
            case "layout/custom_menu_layout_0":
                return R.layout.custom_menu_layout;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        // Ids outside 0..1, such as 2 or -1, give null.
        return id >= 0 && id < BR_KEYS.length ? BR_KEYS[id] : null;
    }
}
