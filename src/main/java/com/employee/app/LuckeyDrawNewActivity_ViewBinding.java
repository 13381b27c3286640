/*
 * Binding that assigns the activity's tabLayout and viewPager from R.id.tabs and R.id.viewpager.
 * Each lookup fails with an exception naming the field when the view is missing or has another
 * type.
 */
package com.employee.app;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class LuckeyDrawNewActivity_ViewBinding implements Unbinder {
    private LuckeyDrawNewActivity target;

    public LuckeyDrawNewActivity_ViewBinding(LuckeyDrawNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LuckeyDrawNewActivity_ViewBinding(LuckeyDrawNewActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    /**
     * Clears target first, so a second call throws, and then drops both view references.
     */
    @Override
    public void unbind() {
        LuckeyDrawNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
