/*
 * Binding for the main screen that looks up twelve TextViews and four LinearLayouts by id, stores
 * them in MainActivity's fields, and clears them again on unbind. Each lookup fails with an
 * exception naming the field when the view is missing or has another type, so the layout must
 * contain every id listed here.
 */
package com.employee.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Searches the window's decor view, so the activity's content view must already be set before
     * this runs.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view; every lookup searches beneath source, so all sixteen ids must be
     * inside it.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // The description string is used only in the exception message raised when the lookup
        // fails.
        target.txt_rating = Utils.findRequiredViewAsType(source, R.id.txt_rating, "field 'txt_rating'", TextView.class);
        target.txt_rating_text = Utils.findRequiredViewAsType(source, R.id.txt_rating_text, "field 'txt_rating_text'", TextView.class);
        target.txt_late_appt = Utils.findRequiredViewAsType(source, R.id.txt_late_appt, "field 'txt_late_appt'", TextView.class);
        target.txt_pay_now = Utils.findRequiredViewAsType(source, R.id.txt_pay_now, "field 'txt_pay_now'", TextView.class);
        target.txt_late_text = Utils.findRequiredViewAsType(source, R.id.txt_late_text, "field 'txt_late_text'", TextView.class);
        target.txt_repeat_appt = Utils.findRequiredViewAsType(source, R.id.txt_repeat_appt, "field 'txt_repeat_appt'", TextView.class);
        target.txt_repeat_appt_text = Utils.findRequiredViewAsType(source, R.id.txt_repeat_appt_text, "field 'txt_repeat_appt_text'", TextView.class);
        target.txt_box1_head = Utils.findRequiredViewAsType(source, R.id.txt_box1_head, "field 'txt_box1_head'", TextView.class);
        target.txt_box2_head = Utils.findRequiredViewAsType(source, R.id.txt_box2_head, "field 'txt_box2_head'", TextView.class);
        target.ll_home_dashboard = Utils.findRequiredViewAsType(source, R.id.ll_home_dashboard, "field 'll_home_dashboard'", LinearLayout.class);
        target.ll_wallet = Utils.findRequiredViewAsType(source, R.id.ll_wallet, "field 'll_wallet'", LinearLayout.class);
        target.ll_rating = Utils.findRequiredViewAsType(source, R.id.ll_rating, "field 'll_rating'", LinearLayout.class);
        target.ll_locked = Utils.findRequiredViewAsType(source, R.id.ll_locked, "field 'll_locked'", LinearLayout.class);
        target.txt_reason = Utils.findRequiredViewAsType(source, R.id.txt_reason, "field 'txt_reason'", TextView.class);
        target.txt_wallet_balance = Utils.findRequiredViewAsType(source, R.id.txt_wallet_balance, "field 'txt_wallet_balance'", TextView.class);
        target.txt_lock_duration = Utils.findRequiredViewAsType(source, R.id.txt_lock_duration, "field 'txt_lock_duration'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading and nulling target first makes a repeated unbind throw instead of silently
        // succeeding.
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every reference stops the binding from keeping views reachable through the
        // activity's fields after unbind. Any later use of these fields sees null.
        target.txt_rating = null;
        target.txt_rating_text = null;
        target.txt_late_appt = null;
        target.txt_pay_now = null;
        target.txt_late_text = null;
        target.txt_repeat_appt = null;
        target.txt_repeat_appt_text = null;
        target.txt_box1_head = null;
        target.txt_box2_head = null;
        target.ll_home_dashboard = null;
        target.ll_wallet = null;
        target.ll_rating = null;
        target.ll_locked = null;
        target.txt_reason = null;
        target.txt_wallet_balance = null;
        target.txt_lock_duration = null;
    }
}
