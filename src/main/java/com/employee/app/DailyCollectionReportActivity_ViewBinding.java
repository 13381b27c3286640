/*
 * ButterKnife view binding for DailyCollectionReportActivity. The constructor finds each required
 * view in the source view and assigns it to the activity's package-visible fields. unbind clears
 * those fields once and refuses to run a second time.
 */
package com.employee.app;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DailyCollectionReportActivity_ViewBinding implements Unbinder {
  private DailyCollectionReportActivity target;

  /**
   * Without an explicit source view, views are looked up from the window's decor view, so
   * setContentView must already have run.
   */
  public DailyCollectionReportActivity_ViewBinding(DailyCollectionReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DailyCollectionReportActivity_ViewBinding(DailyCollectionReportActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is missing or the view has the
    // wrong type, naming the field in its message.
    target.rdBtnCash = Utils.findRequiredViewAsType(source, R.id.rdBtnCash, "field 'rdBtnCash'", CompoundButton.class);
    target.rdBtnCard = Utils.findRequiredViewAsType(source, R.id.rdBtnCard, "field 'rdBtnCard'", CompoundButton.class);
    target.rdBtnBeu = Utils.findRequiredViewAsType(source, R.id.rdBtnBeu, "field 'rdBtnBeu'", CompoundButton.class);
    // Only the included root is bound here; the activity finds the spinner and month text inside
    // it itself.
    target.view = Utils.findRequiredView(source, R.id.include_daily_report, "field 'view'");
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_spinner_daily_collection, "field 'mLoadingView'");
    target.recyclerViewDailyCollectionReport = Utils.findRequiredViewAsType(source, R.id.recycler_view_daily_collection_report, "field 'recyclerViewDailyCollectionReport'", RecyclerView.class);
    target.txt_view_select_date = Utils.findRequiredViewAsType(source, R.id.txt_view_select_date, "field 'txt_view_select_date'", TextView.class);
    target.card_Salon = Utils.findRequiredViewAsType(source, R.id.card_Salon, "field 'card_Salon'", CardView.class);
  }

  @Override
  public void unbind() {
    DailyCollectionReportActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rdBtnCash = null;
    target.rdBtnCard = null;
    target.rdBtnBeu = null;
    target.view = null;
    target.mLoadingView = null;
    target.recyclerViewDailyCollectionReport = null;
    target.txt_view_select_date = null;
    target.card_Salon = null;
  }
}
