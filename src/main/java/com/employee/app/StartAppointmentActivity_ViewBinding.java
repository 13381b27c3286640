/*
 * ButterKnife binder that looks up the loading_ ProgressBar in the activity's decor view, or in a
 * given root, and writes it into the activity's field. unbind clears both that field and the
 * stored target, and a second unbind throws IllegalStateException.
 */
package com.employee.app;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StartAppointmentActivity_ViewBinding implements Unbinder {
    private StartAppointmentActivity target;

    public StartAppointmentActivity_ViewBinding(StartAppointmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StartAppointmentActivity_ViewBinding(StartAppointmentActivity target, View source) {
        this.target = target;
        target.loading_ = Utils.findRequiredViewAsType(source, R.id.loading_, "field 'loading_'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        StartAppointmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loading_ = null;
    }
}
