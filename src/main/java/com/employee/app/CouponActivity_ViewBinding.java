/*
 * Binds CouponActivity's coupon container, no-data text and loading spinner by id, and nulls them
 * on unbind; the salon card and spinner are looked up by the activity itself.
 */
package com.employee.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;



public class CouponActivity_ViewBinding implements Unbinder {
    private CouponActivity target;

    public CouponActivity_ViewBinding(CouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CouponActivity_ViewBinding(CouponActivity target, View
            source) {
        this.target = target;
        target.mContainerView = Utils.findRequiredViewAsType(source, R.id.ll_coupon_container, "field 'mContainerView'", LinearLayout.class);
        target.txtView_no_data = Utils.findRequiredViewAsType(source, R.id.txtView_no_data, "field 'txtView_no_data'", TextView.class);
        // Found as a plain View, since only its visibility is changed.
        target.mLoadingView = Utils.findRequiredView(source, R.id.loading_spinner_emp,
                "field 'mLoadingView'");
    }

    @Override
    public void unbind() {
        CouponActivity target = this.target;
        // Unbinding twice throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mContainerView = null;
        target.txtView_no_data = null;
        target.mLoadingView = null;
    }
}
