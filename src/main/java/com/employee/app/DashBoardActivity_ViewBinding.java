/*
 * Binds five views of DashBoardActivity and routes clicks on the start and end date TextViews to
 * selectStartDate and selectEndDate. A single lookup serves both a field and its click listener.
 * The clicked views are kept, so unbind can detach their listeners after nulling the fields.
 * unbind works once; a second call throws.
 */
package com.employee.app;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class DashBoardActivity_ViewBinding implements Unbinder {
  private DashBoardActivity target;

  /**
   * Held only so that unbind can remove the click listeners.
   */
  private View startDateView;
  private View endDateView;

  public DashBoardActivity_ViewBinding(DashBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DashBoardActivity_ViewBinding(final DashBoardActivity target, View source) {
    this.target = target;

    target.cvCustomDate = Utils.findRequiredViewAsType(source, R.id.card_date_cusetom, "field 'cvCustomDate'", CardView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // The description names both the field and the method, so a missing id reports both in the
    // exception.
    View view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'toDate' and method 'selectStartDate'");
    target.toDate = Utils.castView(view, R.id.tvStartDate, "field 'toDate'", TextView.class);
    startDateView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a rapid double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStartDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndDate, "field 'endDate' and method 'selectEndDate'");
    target.endDate = Utils.castView(view, R.id.tvEndDate, "field 'endDate'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectEndDate(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DashBoardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvCustomDate = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.toDate = null;
    target.endDate = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners, which capture target.
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
  }
}
