/*
 * Connects ProfitandLossActivity's report fields to their layout views. The constructor looks up
 * twenty-two ids under a root view and assigns each one to the activity, cast to its widget type.
 * unbind nulls those same twenty-two fields and detaches the activity. spinnerParlor and
 * txtViewSelectDate are not handled here, because the activity looks them up itself in inItView.
 */
package com.employee.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProfitandLossActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. It is cleared by unbind, after which a second unbind throws.
   */
  private ProfitandLossActivity target;

  /**
   * ButterKnife.bind(this) in the activity's onCreate produces this binding and returns it as the
   * stored Unbinder. Lookups start at the decor view, so setContentView must run first.
   */
  public ProfitandLossActivity_ViewBinding(ProfitandLossActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class raises an error that names
   * the field from its description string, so layout ids and these calls must change together.
   */
  public ProfitandLossActivity_ViewBinding(ProfitandLossActivity target, View source) {
    this.target = target;

    target.txtViewServiceRevenue = Utils.findRequiredViewAsType(source, R.id.txtView_service_revenue, "field 'txtViewServiceRevenue'", TextView.class);
    target.txtViewSalesOfProduct = Utils.findRequiredViewAsType(source, R.id.txtView_sales_of_product, "field 'txtViewSalesOfProduct'", TextView.class);
    target.txtViewCostOfGoods = Utils.findRequiredViewAsType(source, R.id.txtView_cost_of_goods, "field 'txtViewCostOfGoods'", TextView.class);
    target.txtViewGrossRevenue = Utils.findRequiredViewAsType(source, R.id.txtView_gross_revenue, "field 'txtViewGrossRevenue'", TextView.class);
    target.txtViewBeuRevenueShare = Utils.findRequiredViewAsType(source, R.id.txtView_be_u_revenue_share, "field 'txtViewBeuRevenueShare'", TextView.class);
    target.txtView_salary = Utils.findRequiredViewAsType(source, R.id.txtView_salary, "field 'txtView_salary'", TextView.class);
    target.txtView_incentive = Utils.findRequiredViewAsType(source, R.id.txtView_incentive, "field 'txtView_incentive'", TextView.class);
    // The container into which fetchData inflates one row per indirect cost.
    target.linearLayour_indirect = Utils.findRequiredViewAsType(source, R.id.linearLayour_indirect, "field 'linearLayour_indirect'", LinearLayout.class);
    target.txtView_total_indirect_cost = Utils.findRequiredViewAsType(source, R.id.txtView_total_indirect_cost, "field 'txtView_total_indirect_cost'", TextView.class);
    target.txtView_net_profit = Utils.findRequiredViewAsType(source, R.id.txtView_net_profit, "field 'txtView_net_profit'", TextView.class);
    target.txtView_net_profit_per = Utils.findRequiredViewAsType(source, R.id.txtView_net_profit_per, "field 'txtView_net_profit_per'", TextView.class);
    target.txtViewtotal_direct_cost = Utils.findRequiredViewAsType(source, R.id.txtViewtotal_direct_cost, "field 'txtViewtotal_direct_cost'", TextView.class);
    target.txtView_gross_profit_margin = Utils.findRequiredViewAsType(source, R.id.txtView_gross_profit_margin, "field 'txtView_gross_profit_margin'", TextView.class);
    target.txtView_gross_profit = Utils.findRequiredViewAsType(source, R.id.txtView_gross_profit, "field 'txtView_gross_profit'", TextView.class);
    target.txtView_open_stocks_on = Utils.findRequiredViewAsType(source, R.id.txtView_open_stocks_on, "field 'txtView_open_stocks_on'", TextView.class);
    target.txtView_purchase_during_month = Utils.findRequiredViewAsType(source, R.id.txtView_purchase_during_month, "field 'txtView_purchase_during_month'", TextView.class);
    target.txtView_closing_stock = Utils.findRequiredViewAsType(source, R.id.txtView_closing_stock, "field 'txtView_closing_stock'", TextView.class);
    target.txtView_stock_consume = Utils.findRequiredViewAsType(source, R.id.txtView_stock_consume, "field 'txtView_stock_consume'", TextView.class);
    // Looked up without a type because the field is a plain View that is only shown and hidden.
    target.loading_spinner_ = Utils.findRequiredView(source, R.id.loading_spinner_, "field 'loading_spinner_'");
    // The report body that fetchData hides while loading and shows on a response.
    target.linear_header = Utils.findRequiredViewAsType(source, R.id.linear_header, "field 'linear_header'", LinearLayout.class);
    // The parlor card that showParlor shows only when the user can choose among parlors.
    target.card_Salon = Utils.findRequiredViewAsType(source, R.id.card_Salon, "field 'card_Salon'", CardView.class);
    // A prompt label set in inItView, separate from txtViewSelectDate, which shows the chosen
    // month.
    target.txt_view_select_date = Utils.findRequiredViewAsType(source, R.id.txt_view_select_date, "field 'txt_view_select_date'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling this.target first makes a repeated unbind fail fast
    // instead of clearing the fields again.
    ProfitandLossActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtViewServiceRevenue = null;
    target.txtViewSalesOfProduct = null;
    target.txtViewCostOfGoods = null;
    target.txtViewGrossRevenue = null;
    target.txtViewBeuRevenueShare = null;
    target.txtView_salary = null;
    target.txtView_incentive = null;
    target.linearLayour_indirect = null;
    target.txtView_total_indirect_cost = null;
    target.txtView_net_profit = null;
    target.txtView_net_profit_per = null;
    target.txtViewtotal_direct_cost = null;
    target.txtView_gross_profit_margin = null;
    target.txtView_gross_profit = null;
    target.txtView_open_stocks_on = null;
    target.txtView_purchase_during_month = null;
    target.txtView_closing_stock = null;
    target.txtView_stock_consume = null;
    target.loading_spinner_ = null;
    target.linear_header = null;
    target.card_Salon = null;
    target.txt_view_select_date = null;
  }
}
