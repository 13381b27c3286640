/*
 * ButterKnife binding that fills JobHistoryActivity's four view fields from its layout and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view, so the
 * content view must already be set. Each lookup is required: a missing view or one of the wrong
 * type fails at bind time. unbind may run only once.
 */
package com.employee.app.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class JobHistoryActivity_ViewBinding implements Unbinder {
    private JobHistoryActivity target;

    public JobHistoryActivity_ViewBinding(JobHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root view searched for each id; the string names the field in the error a
     * failed lookup reports.
     */
    public JobHistoryActivity_ViewBinding(JobHistoryActivity target, View source) {
        this.target = target;
        target.txtViewSelectMonth = Utils.findRequiredViewAsType(source, R.id.txtView_select_date_App, "field 'txtViewSelectMonth'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_app, "field 'recyclerView'", RecyclerView.class);
        target.txtView_no_data = Utils.findRequiredViewAsType(source, R.id.txtView_no_data, "field 'txtView_no_data'", TextView.class);
        target.mLoadingView = Utils.findRequiredView(source, R.id.loading_spinner_appointment, "field 'mLoadingView'");
    }

    /**
     * Clearing target first makes a second call throw, and nulling the fields lets the activity
     * stop holding the views.
     */
    @Override
    public void unbind() {
        JobHistoryActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.txtViewSelectMonth = null;
            target.recyclerView = null;
            target.txtView_no_data = null;
            target.mLoadingView = null;
        }
    }
}
