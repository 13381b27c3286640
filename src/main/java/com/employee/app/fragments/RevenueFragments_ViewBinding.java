/*
 * Binds the views of RevenueFragments for ButterKnife: the constructor looks up each bound id in
 * the inflated layout and assigns it to the matching fragment field, and unbind clears them all.
 * Lookups use the required variants, which throw an exception naming the field when an id is
 * missing or, for typed lookups, belongs to another view type.
 */
package com.employee.app.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class RevenueFragments_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private RevenueFragments target;

  @UiThread
  public RevenueFragments_ViewBinding(RevenueFragments target, View source) {
    this.target = target;

    target.txtViewTodayServiceRevenue = Utils.findRequiredViewAsType(source, R.id.txtViewTodayServiceRevenue, "field 'txtViewTodayServiceRevenue'", TextView.class);
    target.txtViewTodayproductrevenue = Utils.findRequiredViewAsType(source, R.id.txtViewTodayproductrevenue, "field 'txtViewTodayproductrevenue'", TextView.class);
    target.txtViewTodaytotalrevenue = Utils.findRequiredViewAsType(source, R.id.txtViewTodaytotalrevenue, "field 'txtViewTodaytotalrevenue'", TextView.class);
    target.txtViewMonthServiceCurrentRevenue = Utils.findRequiredViewAsType(source, R.id.txtViewMonthServiceCurrentRevenue, "field 'txtViewMonthServiceCurrentRevenue'", TextView.class);
    target.txtViewMonthServicelyprojectedrevenue = Utils.findRequiredViewAsType(source, R.id.txtViewMonthServicelyprojectedrevenue, "field 'txtViewMonthServicelyprojectedrevenue'", TextView.class);
    target.txtViewMonthProductCurrentRevenue = Utils.findRequiredViewAsType(source, R.id.txtViewMonthProductCurrentRevenue, "field 'txtViewMonthProductCurrentRevenue'", TextView.class);
    target.txtViewMonthProductprojectedrevenue = Utils.findRequiredViewAsType(source, R.id.txtViewMonthProductprojectedrevenue, "field 'txtViewMonthProductprojectedrevenue'", TextView.class);
    target.txtViewMonthtotalCurrentrevenue = Utils.findRequiredViewAsType(source, R.id.txtViewMonthtotalCurrentrevenue, "field 'txtViewMonthtotalCurrentrevenue'", TextView.class);
    target.txtViewMonthtotalprojectedrevenue = Utils.findRequiredViewAsType(source, R.id.txtViewMonthtotalprojectedrevenue, "field 'txtViewMonthtotalprojectedrevenue'", TextView.class);
    // The field is declared as a plain View, so only presence is checked here, not type.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_spinner_fra_rev, "field 'mLoadingView'");
    target.linearLayoutRev = Utils.findRequiredViewAsType(source, R.id.linearLayout_rev, "field 'linearLayoutRev'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RevenueFragments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    // Nulling every field releases the fragment's references to the old views.
    target.txtViewTodayServiceRevenue = null;
    target.txtViewTodayproductrevenue = null;
    target.txtViewTodaytotalrevenue = null;
    target.txtViewMonthServiceCurrentRevenue = null;
    target.txtViewMonthServicelyprojectedrevenue = null;
    target.txtViewMonthProductCurrentRevenue = null;
    target.txtViewMonthProductprojectedrevenue = null;
    target.txtViewMonthtotalCurrentrevenue = null;
    target.txtViewMonthtotalprojectedrevenue = null;
    target.mLoadingView = null;
    target.linearLayoutRev = null;
  }
}
