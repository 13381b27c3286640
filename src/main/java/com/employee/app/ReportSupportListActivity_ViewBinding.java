/*
 * Binds ReportSupportListActivity's list and loading view and nulls them in unbind, which may run
 * only once. It searches the decor view unless a root is given.
 */
package com.employee.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReportSupportListActivity_ViewBinding implements Unbinder {
  private ReportSupportListActivity target;

  public ReportSupportListActivity_ViewBinding(ReportSupportListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportSupportListActivity_ViewBinding(ReportSupportListActivity target, View source) {
    this.target = target;

    // The field names differ from the layout ids. rec comes from rec_chat_report, and mLoadingView
    // comes from loading_spinner_login, looked up as a plain View with no type check.
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec_chat_report, "field 'rec'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_spinner_login, "field 'mLoadingView'");
  }

  @Override
  public void unbind() {
    ReportSupportListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec = null;
    target.mLoadingView = null;
  }
}
