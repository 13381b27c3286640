/*
 * Binds every view the settlement monthly screen uses to fields on its activity, and later
 * releases them. A constructor looks up each view by resource id inside a root view and stores it
 * straight into the activity's fields, so the activity must expose those fields at package or
 * wider access. The one-argument constructor uses the window's decor view as that root, while the
 * two-argument form accepts any root. unbind reverses the work by nulling the same fields, and it
 * can succeed only once per instance because it also clears the stored activity.
 */
package com.employee.app;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Implements Unbinder so the owner can release all these views through a single unbind call
 * without knowing this concrete type.
 */
public class SettlementMonthlyActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept only so unbind can reach its fields; it is set in the constructor and
   * set to null by the first unbind, and that null is what marks the bindings as cleared.
   */
  private SettlementMonthlyActivity target;

  /**
   * Binds against the activity's whole window. The content view must already be set, because every
   * lookup below is required and throws when its id is absent from the view tree.
   */
  public SettlementMonthlyActivity_ViewBinding(SettlementMonthlyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view under source in turn. A missing id stops binding at that line with an
   * exception, so the fields before it are assigned and the ones after it keep their old values.
   */
  public SettlementMonthlyActivity_ViewBinding(SettlementMonthlyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view with the given id under source and casts it to
    // TextView. A missing id throws IllegalStateException whose message includes the quoted field
    // text, and a view of another class fails the cast with an exception.
    target.txtView_amount = Utils.findRequiredViewAsType(source, R.id.txtView_amount, "field 'txtView_amount'", TextView.class);
    target.txtView_amount_tax = Utils.findRequiredViewAsType(source, R.id.txtView_amount_tax, "field 'txtView_amount_tax'", TextView.class);
    target.txtView_amount_total = Utils.findRequiredViewAsType(source, R.id.txtView_amount_total, "field 'txtView_amount_total'", TextView.class);
    // Most groups bind three views whose names end in amount, tax and total, in that order; the
    // spellings vary from group to group, so each field has to be matched to its id by reading it
    // rather than by the pattern.
    target.txtView_by_salon_amount = Utils.findRequiredViewAsType(source, R.id.txtView_by_salon_amount, "field 'txtView_by_salon_amount'", TextView.class);
    // This field and its id both spell bysalon without the underscore that the amount and total of
    // this group carry. A rename must change the field, the R.id constant and the quoted text
    // together.
    target.txtView_bysalon_tax = Utils.findRequiredViewAsType(source, R.id.txtView_bysalon_tax, "field 'txtView_bysalon_tax'", TextView.class);
    target.txtView_by_salon_total = Utils.findRequiredViewAsType(source, R.id.txtView_by_salon_total, "field 'txtView_by_salon_total'", TextView.class);
    target.txtView_beu_amount = Utils.findRequiredViewAsType(source, R.id.txtView_beu_amount, "field 'txtView_beu_amount'", TextView.class);
    target.txtView_beu_tax = Utils.findRequiredViewAsType(source, R.id.txtView_beu_tax, "field 'txtView_beu_tax'", TextView.class);
    target.txtView_beu_total = Utils.findRequiredViewAsType(source, R.id.txtView_beu_total, "field 'txtView_beu_total'", TextView.class);
    target.txtView_less_management_amount = Utils.findRequiredViewAsType(source, R.id.txtView_less_management_amount, "field 'txtView_less_management_amount'", TextView.class);
    target.txtView_less_management_tax = Utils.findRequiredViewAsType(source, R.id.txtView_less_management_tax, "field 'txtView_less_management_tax'", TextView.class);
    target.txtView_less_management_total = Utils.findRequiredViewAsType(source, R.id.txtView_less_management_total, "field 'txtView_less_management_total'", TextView.class);
    target.txtView_cash_back_to_salon_amount = Utils.findRequiredViewAsType(source, R.id.txtView_cash_back_to_salon_amount, "field 'txtView_cash_back_to_salon_amount'", TextView.class);
    target.txtView_cash_back_to_salon_tax = Utils.findRequiredViewAsType(source, R.id.txtView_cash_back_to_salon_tax, "field 'txtView_cash_back_to_salon_tax'", TextView.class);
    target.txtView_cash_back_to_salon_total = Utils.findRequiredViewAsType(source, R.id.txtView_cash_back_to_salon_total, "field 'txtView_cash_back_to_salon_total'", TextView.class);
    target.txtView_net_amount_payable_to_salon_amount = Utils.findRequiredViewAsType(source, R.id.txtView_net_amount_payable_to_salon_amount, "field 'txtView_net_amount_payable_to_salon_amount'", TextView.class);
    target.txtView_net_amount_payable_to_salon_tax = Utils.findRequiredViewAsType(source, R.id.txtView_net_amount_payable_to_salon_tax, "field 'txtView_net_amount_payable_to_salon_tax'", TextView.class);
    target.txtView_net_amount_payable_to_salon_total = Utils.findRequiredViewAsType(source, R.id.txtView_net_amount_payable_to_salon_total, "field 'txtView_net_amount_payable_to_salon_total'", TextView.class);
    target.txtView_service_amount = Utils.findRequiredViewAsType(source, R.id.txtView_service_amount, "field 'txtView_service_amount'", TextView.class);
    target.txtView_service_tax = Utils.findRequiredViewAsType(source, R.id.txtView_service_tax, "field 'txtView_service_tax'", TextView.class);
    target.txtView_service_total = Utils.findRequiredViewAsType(source, R.id.txtView_service_total, "field 'txtView_service_total'", TextView.class);
    target.txtView_product_revenue_amount = Utils.findRequiredViewAsType(source, R.id.txtView_product_revenue_amount, "field 'txtView_product_revenue_amount'", TextView.class);
    target.txtView_product_revenue_tax = Utils.findRequiredViewAsType(source, R.id.txtView_product_revenue_tax, "field 'txtView_product_revenue_tax'", TextView.class);
    target.txtView_product_revenue_total = Utils.findRequiredViewAsType(source, R.id.txtView_product_revenue_total, "field 'txtView_product_revenue_total'", TextView.class);
    // In this group the total is txtView_ds_total_, ending in an underscore rather than in _total;
    // its id is spelled the same way.
    target.txtView_ds_total_amount = Utils.findRequiredViewAsType(source, R.id.txtView_ds_total_amount, "field 'txtView_ds_total_amount'", TextView.class);
    target.txtView_ds_total_tax = Utils.findRequiredViewAsType(source, R.id.txtView_ds_total_tax, "field 'txtView_ds_total_tax'", TextView.class);
    target.txtView_ds_total_ = Utils.findRequiredViewAsType(source, R.id.txtView_ds_total_, "field 'txtView_ds_total_'", TextView.class);
    target.txtView_rc_cash_card_amount = Utils.findRequiredViewAsType(source, R.id.txtView_rc_cash_card_amount, "field 'txtView_rc_cash_card_amount'", TextView.class);
    target.txtView_rc_cash_card_tax = Utils.findRequiredViewAsType(source, R.id.txtView_rc_cash_card_tax, "field 'txtView_rc_cash_card_tax'", TextView.class);
    target.txtView_rc_cash_card_total = Utils.findRequiredViewAsType(source, R.id.txtView_rc_cash_card_total, "field 'txtView_rc_cash_card_total'", TextView.class);
    // Every R.id constant used here must exist in the app's resources under exactly this spelling,
    // including degital and trac, or this class does not compile.
    target.txtView_rc_degital_app_trac_amount = Utils.findRequiredViewAsType(source, R.id.txtView_rc_degital_app_trac_amount, "field 'txtView_rc_degital_app_trac_amount'", TextView.class);
    target.txtView_rc_degital_app_trac_tax = Utils.findRequiredViewAsType(source, R.id.txtView_rc_degital_app_trac_tax, "field 'txtView_rc_degital_app_trac_tax'", TextView.class);
    target.txtView_rc_degital_app_trac_total = Utils.findRequiredViewAsType(source, R.id.txtView_rc_degital_app_trac_total, "field 'txtView_rc_degital_app_trac_total'", TextView.class);
    target.txtView_rc_affiliates_amount = Utils.findRequiredViewAsType(source, R.id.txtView_rc_affiliates_amount, "field 'txtView_rc_affiliates_amount'", TextView.class);
    target.txtView_rc_affiliates_tax = Utils.findRequiredViewAsType(source, R.id.txtView_rc_affiliates_tax, "field 'txtView_rc_affiliates_tax'", TextView.class);
    target.txtView_rc_affiliates_total = Utils.findRequiredViewAsType(source, R.id.txtView_rc_affiliates_total, "field 'txtView_rc_affiliates_total'", TextView.class);
    // The collection_a group ends its total field and id in total_, while its amount and tax
    // follow the plain pattern.
    target.txtView_collection_a_amount = Utils.findRequiredViewAsType(source, R.id.txtView_collection_a_amount, "field 'txtView_collection_a_amount'", TextView.class);
    target.txtView_collection_a_tax = Utils.findRequiredViewAsType(source, R.id.txtView_collection_a_tax, "field 'txtView_collection_a_tax'", TextView.class);
    target.txtView_collection_a_total_ = Utils.findRequiredViewAsType(source, R.id.txtView_collection_a_total_, "field 'txtView_collection_a_total_'", TextView.class);
    target.txtView_free_bee_benifits_by_beu_amount = Utils.findRequiredViewAsType(source, R.id.txtView_free_bee_benifits_by_beu_amount, "field 'txtView_free_bee_benifits_by_beu_amount'", TextView.class);
    target.txtView_free_bee_benifits_by_beu_tax = Utils.findRequiredViewAsType(source, R.id.txtView_free_bee_benifits_by_beu_tax, "field 'txtView_free_bee_benifits_by_beu_tax'", TextView.class);
    target.txtView_free_bee_benifits_by_beu_total = Utils.findRequiredViewAsType(source, R.id.txtView_free_bee_benifits_by_beu_total, "field 'txtView_free_bee_benifits_by_beu_total'", TextView.class);
    // The total_c_a_b group ends its total field and id in total_, like the collection_a group
    // above.
    target.txtView_total_c_a_b_amount = Utils.findRequiredViewAsType(source, R.id.txtView_total_c_a_b_amount, "field 'txtView_total_c_a_b_amount'", TextView.class);
    target.txtView_total_c_a_b_tax = Utils.findRequiredViewAsType(source, R.id.txtView_total_c_a_b_tax, "field 'txtView_total_c_a_b_tax'", TextView.class);
    target.txtView_total_c_a_b_total_ = Utils.findRequiredViewAsType(source, R.id.txtView_total_c_a_b_total_, "field 'txtView_total_c_a_b_total_'", TextView.class);
    // managment is spelled this way in both the fields and the ids, and the lookup depends only on
    // the R.id constant.
    target.txtView_managment_mou_amount = Utils.findRequiredViewAsType(source, R.id.txtView_managment_mou_amount, "field 'txtView_managment_mou_amount'", TextView.class);
    target.txtView_managment_mou_tax = Utils.findRequiredViewAsType(source, R.id.txtView_managment_mou_tax, "field 'txtView_managment_mou_tax'", TextView.class);
    target.txtView_managment_mou_total = Utils.findRequiredViewAsType(source, R.id.txtView_managment_mou_total, "field 'txtView_managment_mou_total'", TextView.class);
    target.txtView_cash_to_salon_amount = Utils.findRequiredViewAsType(source, R.id.txtView_cash_to_salon_amount, "field 'txtView_cash_to_salon_amount'", TextView.class);
    target.txtView_cash_to_salon_tax = Utils.findRequiredViewAsType(source, R.id.txtView_cash_to_salon_tax, "field 'txtView_cash_to_salon_tax'", TextView.class);
    target.txtView_cash_to_salon_total = Utils.findRequiredViewAsType(source, R.id.txtView_cash_to_salon_total, "field 'txtView_cash_to_salon_total'", TextView.class);
    target.txtView_net_amount_payable_to_salon_amount_ = Utils.findRequiredViewAsType(source, R.id.txtView_net_amount_payable_to_salon_amount_, "field 'txtView_net_amount_payable_to_salon_amount_'", TextView.class);
    target.txtView_net_amount_payable_to_salon_tax_ = Utils.findRequiredViewAsType(source, R.id.txtView_net_amount_payable_to_salon_tax_, "field 'txtView_net_amount_payable_to_salon_tax_'", TextView.class);
    target.txtView_net_amount_payable_to_salontotal_ = Utils.findRequiredViewAsType(source, R.id.txtView_net_amount_payable_to_salontotal_, "field 'txtView_net_amount_payable_to_salontotal_'", TextView.class);
    target.txtView_less_management_fee_amount = Utils.findRequiredViewAsType(source, R.id.txtView_less_management_fee_amount, "field 'txtView_less_management_fee_amount'", TextView.class);
    target.txtView_less_management_fee_tax = Utils.findRequiredViewAsType(source, R.id.txtView_less_management_fee_tax, "field 'txtView_less_management_fee_tax'", TextView.class);
    target.txtView_less_management_fee_total = Utils.findRequiredViewAsType(source, R.id.txtView_less_management_fee_total, "field 'txtView_less_management_fee_total'", TextView.class);
    // The first field of this group has no _amount suffix, unlike its tax and total and unlike the
    // affiliates group that follows.
    target.txtView_amount_collected_by_be_u_through_app = Utils.findRequiredViewAsType(source, R.id.txtView_amount_collected_by_be_u_through_app, "field 'txtView_amount_collected_by_be_u_through_app'", TextView.class);
    target.txtView_amount_collected_by_be_u_through_app_tax = Utils.findRequiredViewAsType(source, R.id.txtView_amount_collected_by_be_u_through_app_tax, "field 'txtView_amount_collected_by_be_u_through_app_tax'", TextView.class);
    target.txtView_amount_collected_by_be_u_through_app_total = Utils.findRequiredViewAsType(source, R.id.txtView_amount_collected_by_be_u_through_app_total, "field 'txtView_amount_collected_by_be_u_through_app_total'", TextView.class);
    target.txtView_amount_collected_by_be_u_through_affiliates_amount = Utils.findRequiredViewAsType(source, R.id.txtView_amount_collected_by_be_u_through_affiliates_amount, "field 'txtView_amount_collected_by_be_u_through_affiliates_amount'", TextView.class);
    target.txtView_amount_collected_by_be_u_through_affiliates_tax = Utils.findRequiredViewAsType(source, R.id.txtView_amount_collected_by_be_u_through_affiliates_tax, "field 'txtView_amount_collected_by_be_u_through_affiliates_tax'", TextView.class);
    target.txtView_amount_collected_by_be_u_through_affiliates_total = Utils.findRequiredViewAsType(source, R.id.txtView_amount_collected_by_be_u_through_affiliates_total, "field 'txtView_amount_collected_by_be_u_through_affiliates_total'", TextView.class);
    // Here the quoted text names the field txtView_free_bee_benifits_by_beu_amount_last while the
    // id ends in amount_, so an error message shows the field name and not the id.
    target.txtView_free_bee_benifits_by_beu_amount_last = Utils.findRequiredViewAsType(source, R.id.txtView_free_bee_benifits_by_beu_amount_, "field 'txtView_free_bee_benifits_by_beu_amount_last'", TextView.class);
    target.txtView_free_bee_benifits_by_beu_tax_last = Utils.findRequiredViewAsType(source, R.id.txtView_free_bee_benifits_by_beu_tax_, "field 'txtView_free_bee_benifits_by_beu_tax_last'", TextView.class);
    target.txtView_free_bee_benifits_by_beu_total_last = Utils.findRequiredViewAsType(source, R.id.txtView_free_bee_benifits_by_beu_total_, "field 'txtView_free_bee_benifits_by_beu_total_last'", TextView.class);
    // The amount field and its id both start with a double underscore after txtView, while the tax
    // and total in this group use a single one.
    target.txtView__amount_paid_amount = Utils.findRequiredViewAsType(source, R.id.txtView__amount_paid_amount, "field 'txtView__amount_paid_amount'", TextView.class);
    target.txtView_amount_paid_tax = Utils.findRequiredViewAsType(source, R.id.txtView_amount_paid_tax, "field 'txtView_amount_paid_tax'", TextView.class);
    target.txtView_amount_paid_total_ = Utils.findRequiredViewAsType(source, R.id.txtView_amount_paid_total_, "field 'txtView_amount_paid_total_'", TextView.class);
    // findRequiredView returns a plain View with no cast, so loading_ and linear_ only need field
    // types that accept a View. A missing id still throws.
    target.loading_ = Utils.findRequiredView(source, R.id.loading_, "field 'loading_'");
    target.linear_ = Utils.findRequiredView(source, R.id.linear_, "field 'linear_'");
    // This is the only CardView binding; the cast is to the androidx CardView, so the element
    // behind card_Salon must be that class or a subclass of it.
    target.card_Salon = Utils.findRequiredViewAsType(source, R.id.card_Salon, "field 'card_Salon'", CardView.class);
    // This is the last required lookup. If any earlier lookup threw, this field keeps whatever
    // value it had before.
    target.txt_no_data = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'txt_no_data'", TextView.class);
  }

  /**
   * Releases the activity's view references. It can succeed only once for each binding instance.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's fields are nulled
    // through this reference.
    SettlementMonthlyActivity target = this.target;
    // A second call finds target null and throws, so a double unbind fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the nulling below; this is what makes any later call fail at the check above.
    this.target = null;

    // Each field assigned in the constructor is nulled here in the same order. A field added to
    // the constructor needs a matching line here, or the activity keeps holding that view after
    // unbind.
    target.txtView_amount = null;
    target.txtView_amount_tax = null;
    target.txtView_amount_total = null;
    target.txtView_by_salon_amount = null;
    target.txtView_bysalon_tax = null;
    target.txtView_by_salon_total = null;
    target.txtView_beu_amount = null;
    target.txtView_beu_tax = null;
    target.txtView_beu_total = null;
    target.txtView_less_management_amount = null;
    target.txtView_less_management_tax = null;
    target.txtView_less_management_total = null;
    target.txtView_cash_back_to_salon_amount = null;
    target.txtView_cash_back_to_salon_tax = null;
    target.txtView_cash_back_to_salon_total = null;
    target.txtView_net_amount_payable_to_salon_amount = null;
    target.txtView_net_amount_payable_to_salon_tax = null;
    target.txtView_net_amount_payable_to_salon_total = null;
    target.txtView_service_amount = null;
    target.txtView_service_tax = null;
    target.txtView_service_total = null;
    target.txtView_product_revenue_amount = null;
    target.txtView_product_revenue_tax = null;
    target.txtView_product_revenue_total = null;
    target.txtView_ds_total_amount = null;
    target.txtView_ds_total_tax = null;
    target.txtView_ds_total_ = null;
    target.txtView_rc_cash_card_amount = null;
    target.txtView_rc_cash_card_tax = null;
    target.txtView_rc_cash_card_total = null;
    target.txtView_rc_degital_app_trac_amount = null;
    target.txtView_rc_degital_app_trac_tax = null;
    target.txtView_rc_degital_app_trac_total = null;
    target.txtView_rc_affiliates_amount = null;
    target.txtView_rc_affiliates_tax = null;
    target.txtView_rc_affiliates_total = null;
    target.txtView_collection_a_amount = null;
    target.txtView_collection_a_tax = null;
    target.txtView_collection_a_total_ = null;
    target.txtView_free_bee_benifits_by_beu_amount = null;
    target.txtView_free_bee_benifits_by_beu_tax = null;
    target.txtView_free_bee_benifits_by_beu_total = null;
    target.txtView_total_c_a_b_amount = null;
    target.txtView_total_c_a_b_tax = null;
    target.txtView_total_c_a_b_total_ = null;
    target.txtView_managment_mou_amount = null;
    target.txtView_managment_mou_tax = null;
    target.txtView_managment_mou_total = null;
    target.txtView_cash_to_salon_amount = null;
    target.txtView_cash_to_salon_tax = null;
    target.txtView_cash_to_salon_total = null;
    target.txtView_net_amount_payable_to_salon_amount_ = null;
    target.txtView_net_amount_payable_to_salon_tax_ = null;
    target.txtView_net_amount_payable_to_salontotal_ = null;
    target.txtView_less_management_fee_amount = null;
    target.txtView_less_management_fee_tax = null;
    target.txtView_less_management_fee_total = null;
    target.txtView_amount_collected_by_be_u_through_app = null;
    target.txtView_amount_collected_by_be_u_through_app_tax = null;
    target.txtView_amount_collected_by_be_u_through_app_total = null;
    target.txtView_amount_collected_by_be_u_through_affiliates_amount = null;
    target.txtView_amount_collected_by_be_u_through_affiliates_tax = null;
    target.txtView_amount_collected_by_be_u_through_affiliates_total = null;
    target.txtView_free_bee_benifits_by_beu_amount_last = null;
    target.txtView_free_bee_benifits_by_beu_tax_last = null;
    target.txtView_free_bee_benifits_by_beu_total_last = null;
    target.txtView__amount_paid_amount = null;
    target.txtView_amount_paid_tax = null;
    target.txtView_amount_paid_total_ = null;
    // The two untyped View fields, the CardView and the no-data text end the list, matching the
    // constructor's last four lookups.
    target.loading_ = null;
    target.linear_ = null;
    target.card_Salon = null;
    target.txt_no_data = null;
  }
}
