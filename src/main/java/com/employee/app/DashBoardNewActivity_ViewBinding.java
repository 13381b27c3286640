/*
 * Links DashBoardNewActivity's view fields to views in its layout: the constructor looks up each
 * id under the given root view and assigns it, and unbind clears the fields again.
 */
package com.employee.app;

import android.view.View;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class DashBoardNewActivity_ViewBinding implements Unbinder {
  private DashBoardNewActivity target;

  public DashBoardNewActivity_ViewBinding(DashBoardNewActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  public DashBoardNewActivity_ViewBinding(DashBoardNewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view has a different type,
    // naming the field in the message.
    target.cvCustomDate = Utils.findRequiredViewAsType(source, R.id.card_date_cusetom, "field 'cvCustomDate'", CardView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.spnDashBoard = Utils.findRequiredViewAsType(source, R.id.spnDashBoard, "field 'spnDashBoard'", Spinner.class);
    target.card_Salon = Utils.findRequiredViewAsType(source, R.id.card_Salon, "field 'card_Salon'", CardView.class);
  }

  @Override
  public void unbind() {
    DashBoardNewActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvCustomDate = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.spnDashBoard = null;
    target.card_Salon = null;
  }
}
