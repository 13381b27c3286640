/*
 * Generated ButterKnife binder for SettelmentHomeDetailActivity. The constructor finds each label,
 * card, container and list by id and assigns it directly to the activity's package-visible fields,
 * and unbind sets them all back to null. Unlike the home screen's binder it attaches no listeners,
 * so unbind has nothing to detach. Each lookup throws if its id is absent from the inflated layout
 * or the view has a different type, so the layout and these fields must change together.
 */
package com.employee.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettelmentHomeDetailActivity_ViewBinding implements Unbinder {
    private SettelmentHomeDetailActivity target;

    public SettelmentHomeDetailActivity_ViewBinding(SettelmentHomeDetailActivity target) {
        // Uses the window's decor view as the search root, and that view holds the layout only
        // after setContentView. The activity calls bind right after setting its layout and
        // toolbar.
        this(target, target.getWindow().getDecorView());
    }

    public SettelmentHomeDetailActivity_ViewBinding(SettelmentHomeDetailActivity target, View source) {
        this.target = target;

        // The quoted description appears only in the exception message when this view is missing,
        // so that message names the field that failed.
        target.txtbankdeposit = Utils.findRequiredViewAsType(source, R.id.txtbankdeposit, "field 'txtbankdeposit'", TextView.class);
        target.txt_total_appointments = Utils.findRequiredViewAsType(source, R.id.txt_total_appointments, "field 'txt_total_appointments'", TextView.class);
        target.txtx_booking_value = Utils.findRequiredViewAsType(source, R.id.txtx_booking_value, "field 'txtx_booking_value'", TextView.class);
        target.txt_tot_cash_apt = Utils.findRequiredViewAsType(source, R.id.txt_tot_cash_apt, "field 'txt_tot_cash_apt'", TextView.class);
        target.txt_tot_cash_collected = Utils.findRequiredViewAsType(source, R.id.txt_tot_cash_collected, "field 'txt_tot_cash_collected'", TextView.class);
        target.txt_tot_online_apt = Utils.findRequiredViewAsType(source, R.id.txt_tot_online_apt, "field 'txt_tot_online_apt'", TextView.class);
        target.txt_tot_online_collected = Utils.findRequiredViewAsType(source, R.id.txt_tot_online_collected, "field 'txt_tot_online_collected'", TextView.class);
        target.txt_booking_total = Utils.findRequiredViewAsType(source, R.id.txt_booking_total, "field 'txt_booking_total'", TextView.class);
        target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
        target.txt_period = Utils.findRequiredViewAsType(source, R.id.txt_period, "field 'txt_period'", TextView.class);
        target.txt_utr = Utils.findRequiredViewAsType(source, R.id.txt_utr, "field 'txt_utr'", TextView.class);
        target.txt_utr_ = Utils.findRequiredViewAsType(source, R.id.txt_utr_, "field 'txt_utr_'", TextView.class);
        target.card_utr = Utils.findRequiredViewAsType(source, R.id.card_utr, "field 'card_utr'", CardView.class);
        target.txt_trans_amount = Utils.findRequiredViewAsType(source, R.id.txt_trans_amount, "field 'txt_trans_amount'", TextView.class);
        target.ll_price_container = Utils.findRequiredViewAsType(source, R.id.ll_price_container, "field 'll_price_container'", LinearLayout.class);
        target.rec_app = Utils.findRequiredViewAsType(source, R.id.rec_app, "field 'rec_app'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SettelmentHomeDetailActivity target = this.target;
        // A second unbind fails at once, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtbankdeposit = null;
        target.txt_total_appointments = null;
        target.txtx_booking_value = null;
        target.txt_tot_cash_apt = null;
        target.txt_tot_cash_collected = null;
        target.txt_tot_online_apt = null;
        target.txt_tot_online_collected = null;
        target.txt_booking_total = null;
        target.txt_time = null;
        target.txt_period = null;
        target.txt_utr = null;
        target.txt_utr_ = null;
        target.card_utr = null;
        target.txt_trans_amount = null;
        target.ll_price_container = null;
        target.rec_app = null;
    }
}
