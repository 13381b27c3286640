/*
 * Connects CreateConcernActivity's rec and mLoadingView fields to views found by id, and clears
 * them again on unbind. ButterKnife.bind(activity) constructs it.
 */
package com.employee.app.activities.manager.Concern;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class CreateConcernActivity_ViewBinding implements Unbinder {
    private CreateConcernActivity target;

    public CreateConcernActivity_ViewBinding(CreateConcernActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public CreateConcernActivity_ViewBinding(CreateConcernActivity target, View source) {
        this.target = target;

        // findRequired* throws IllegalStateException naming the field when the id is absent from
        // the layout.
        target.rec = Utils.findRequiredViewAsType(source, R.id.rec_create_concern, "field 'rec'", RecyclerView.class);
        target.mLoadingView = Utils.findRequiredView(source, R.id.loading_spinner_login, "field 'mLoadingView'");
    }

    @Override
    public void unbind() {
        CreateConcernActivity target = this.target;
        // Only the first unbind succeeds; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rec = null;
        target.mLoadingView = null;
    }
}
