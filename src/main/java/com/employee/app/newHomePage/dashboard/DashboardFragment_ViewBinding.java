/*
 * Wires the fragment's fields to views in the inflated layout and releases them again. The
 * constructor, reached through ButterKnife.bind in onCreateView, looks up each id under the given
 * root and assigns it to the matching field, and it fails at bind time if a required view is
 * missing. unbind sets the same fields back to null and can be called only once.
 */
package com.employee.app.newHomePage.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class DashboardFragment_ViewBinding implements Unbinder {
    private DashboardFragment target;

    /**
     * Each lookup is required, so a missing id or a view of the wrong type raises an error that
     * names the field.
     */
    public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
        this.target = target;
        target.view = Utils.findRequiredView(source, R.id.include_appointment, "field 'view'");
        target.txt_show_calendar = Utils.findRequiredViewAsType(source, R.id.txt_show_calendar, "field 'txt_show_calendar'", TextView.class);
        target.txt_current_location = Utils.findRequiredViewAsType(source, R.id.txt_current_location, "field 'txt_current_location'", TextView.class);
        target.recyclerViewAppointment = Utils.findRequiredViewAsType(source, R.id.recycler_view_app, "field 'recyclerViewAppointment'", RecyclerView.class);
        target.mLoadingView = Utils.findRequiredView(source, R.id.loading_spinner_appointment, "field 'mLoadingView'");
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.txtView_no_data = Utils.findRequiredViewAsType(source, R.id.txtView_no_data, "field 'txtView_no_data'", TextView.class);
        target.card_Salon = Utils.findRequiredViewAsType(source, R.id.card_Salon, "field 'card_Salon'", CardView.class);
    }

    @Override
    public void unbind() {
        DashboardFragment target = this.target;
        // Setting target to null first makes a second unbind call throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.txt_show_calendar = null;
        target.txt_current_location = null;
        target.recyclerViewAppointment = null;
        target.mLoadingView = null;
        target.swipeRefreshLayout = null;
        target.txtView_no_data = null;
        target.card_Salon = null;
    }
}
