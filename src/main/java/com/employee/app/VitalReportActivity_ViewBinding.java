/*
 * ButterKnife binder for VitalReportActivity. The constructor finds each required view in the
 * activity's decor view, or in a supplied root, and writes it into the activity's package-visible
 * fields. unbind sets those fields back to null. Utils.findRequiredView and findRequiredViewAsType
 * throw if an id is missing, and the typed lookup also throws if the view has the wrong class; the
 * message names the field. Binding must happen before the activity's inItView, which reads these
 * fields.
 */
package com.employee.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VitalReportActivity_ViewBinding implements Unbinder {
  private VitalReportActivity target;

  public VitalReportActivity_ViewBinding(VitalReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VitalReportActivity_ViewBinding(VitalReportActivity target, View source) {
    this.target = target;

    // The root of the included layout; the activity looks up its spinner and date label inside it
    // rather than binding them here.
    target.view = Utils.findRequiredView(source, R.id.include, "field 'view'");
    target.txtViewVitalRevenue = Utils.findRequiredViewAsType(source, R.id.txtViewVitalRevenue, "field 'txtViewVitalRevenue'", TextView.class);
    target.txtViewTotalNoOfServices = Utils.findRequiredViewAsType(source, R.id.txtViewTotalNoOfServices, "field 'txtViewTotalNoOfServices'", TextView.class);
    target.txtViewTotalNumberOfGuest = Utils.findRequiredViewAsType(source, R.id.txtViewTotalNumberOfGuest, "field 'txtViewTotalNumberOfGuest'", TextView.class);
    target.txtViewTotalNoOfTickets = Utils.findRequiredViewAsType(source, R.id.txtViewTotalNoOfTickets, "field 'txtViewTotalNoOfTickets'", TextView.class);
    target.txtViewAverageNoOfServicePerTicket = Utils.findRequiredViewAsType(source, R.id.txtViewAverageNoOfServicePerTicket, "field 'txtViewAverageNoOfServicePerTicket'", TextView.class);
    target.txtViewAverageSpendPerTicket = Utils.findRequiredViewAsType(source, R.id.txtViewAverageSpendPerTicket, "field 'txtViewAverageSpendPerTicket'", TextView.class);
    target.linearLayoutVital = Utils.findRequiredViewAsType(source, R.id.linear_layout_vital, "field 'linearLayoutVital'", LinearLayout.class);
    // Bound as a plain View, because the activity only toggles its visibility.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_vital, "field 'mLoadingView'");
    target.txt_view_select_date = Utils.findRequiredViewAsType(source, R.id.txt_view_select_date, "field 'txt_view_select_date'", TextView.class);
    target.card_Salon = Utils.findRequiredViewAsType(source, R.id.card_Salon, "field 'card_Salon'", CardView.class);
  }

  @Override
  public void unbind() {
    VitalReportActivity target = this.target;
    // A second unbind throws; clearing target on the next line is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.txtViewVitalRevenue = null;
    target.txtViewTotalNoOfServices = null;
    target.txtViewTotalNumberOfGuest = null;
    target.txtViewTotalNoOfTickets = null;
    target.txtViewAverageNoOfServicePerTicket = null;
    target.txtViewAverageSpendPerTicket = null;
    target.linearLayoutVital = null;
    target.mLoadingView = null;
    target.txt_view_select_date = null;
    target.card_Salon = null;
  }
}
