/*
 * Binds CustomersActivity's view fields by finding each id under a root view and casting it to the
 * field's type, and clears those fields again in unbind. The one-argument constructor uses the
 * window's decor view as that root. unbind works once only: after it sets target to null, a second
 * call throws IllegalStateException.
 */
package com.employee.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CustomersActivity_ViewBinding implements Unbinder {
    private CustomersActivity target;

    public CustomersActivity_ViewBinding(CustomersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomersActivity_ViewBinding(CustomersActivity target, View source) {
        this.target = target;

        // Each required lookup is given the field's description, which names the field in the
        // error raised when the view is missing or has another type.
        target.spnCustomer = Utils.findRequiredViewAsType(source, R.id.spn_customer_parlor, "field 'spnCustomer'", Spinner.class);
        target.recyclerViewServices = Utils.findRequiredViewAsType(source, R.id.recycler_view_services, "field 'recyclerViewServices'", RecyclerView.class);
        target.linearLayoutHeader = Utils.findRequiredViewAsType(source, R.id.linearLayoutHeader, "field 'linearLayoutHeader'", LinearLayout.class);
        target.txtViewName = Utils.findRequiredViewAsType(source, R.id.txtViewName, "field 'txtViewName'", TextView.class);
        target.cardViewUsername = Utils.findRequiredViewAsType(source, R.id.cardViewUsername, "field 'cardViewUsername'", CardView.class);
        // mLoadingView is bound as a plain View, so no type check is made.
        target.mLoadingView = Utils.findRequiredView(source, R.id.loading_spinner_cutomer, "field 'mLoadingView'");
    }

    @Override
    public void unbind() {
        CustomersActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spnCustomer = null;
        target.recyclerViewServices = null;
        target.linearLayoutHeader = null;
        target.txtViewName = null;
        target.cardViewUsername = null;
        target.mLoadingView = null;
    }
}
