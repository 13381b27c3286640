/*
 * Generated ButterKnife binder that finds SettelmentHomeActivity's views by id, stores them in its
 * package-visible fields, and wires the txt_more click to goDetail. The constructor does every
 * lookup at once and throws if a required view is missing or has the wrong type. unbind reverses
 * this by nulling the fields and removing the click listener.
 */
package com.employee.app;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettelmentHomeActivity_ViewBinding implements Unbinder {
    private SettelmentHomeActivity target;

    /**
     * Kept only so unbind can detach the listener set on it.
     */
    private View txtMoreView;

    public SettelmentHomeActivity_ViewBinding(SettelmentHomeActivity target) {
        // The one-argument form searches the window's decor view, so the activity must already
        // have called setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public SettelmentHomeActivity_ViewBinding(final SettelmentHomeActivity target, View source) {
        this.target = target;

        target.loading_ = Utils.findRequiredViewAsType(source, R.id.loading_, "field 'loading_'", ProgressBar.class);
        target.txtbankdeposit = Utils.findRequiredViewAsType(source, R.id.txtbankdeposit, "field 'txtbankdeposit'", TextView.class);
        target.txtrevenue = Utils.findRequiredViewAsType(source, R.id.txtrevenue, "field 'txtrevenue'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.txt_more, "field 'txt_more' and method 'goDetail'");
        target.txt_more = Utils.castView(view, R.id.txt_more, "field 'txt_more'", TextView.class);
        txtMoreView = view;
        // The debouncing listener ignores a repeat click that arrives before the first one has
        // been processed on the main thread, so a quick double tap calls goDetail once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goDetail();
            }
        });
        target.txtappts = Utils.findRequiredViewAsType(source, R.id.txtappts, "field 'txtappts'", TextView.class);
        target.txtpreiod = Utils.findRequiredViewAsType(source, R.id.txtpreiod, "field 'txtpreiod'", TextView.class);
        target.txtamntcollected = Utils.findRequiredViewAsType(source, R.id.txtamntcollected, "field 'txtamntcollected'", TextView.class);
        target.recycler_tracking = Utils.findRequiredViewAsType(source, R.id.recycler_tracking, "field 'recycler_tracking'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SettelmentHomeActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loading_ = null;
        target.txtbankdeposit = null;
        target.txtrevenue = null;
        target.txt_more = null;
        target.txtappts = null;
        target.txtpreiod = null;
        target.txtamntcollected = null;
        target.recycler_tracking = null;

        txtMoreView.setOnClickListener(null);
        txtMoreView = null;
    }
}
