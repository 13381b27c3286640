/*
 * Links MenuFragment's view fields to the views of its inflated layout, and clears them again. The
 * constructor looks up fourteen views by resource id in the root passed in and casts each to the
 * field's declared type. txt_profile_tab_name is looked up as a CardView, matching its field type
 * in MenuFragment. unbind nulls every field so the fragment stops holding the old views. A second
 * call throws IllegalStateException because target is already cleared.
 */
package com.employee.app.newHomePage.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  public MenuFragment_ViewBinding(MenuFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another class. So a layout
    // change that drops any of these views fails when the fragment's view is created, not on a
    // later click.
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_rating = Utils.findRequiredViewAsType(source, R.id.txt_rating, "field 'txt_rating'", TextView.class);
    target.rb_rating = Utils.findRequiredViewAsType(source, R.id.rb_rating, "field 'rb_rating'", RatingBar.class);
    target.txt_category = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txt_category'", TextView.class);
    target.card_wallet_history = Utils.findRequiredViewAsType(source, R.id.card_wallet_history, "field 'card_wallet_history'", CardView.class);
    target.txt_profile_tab_name = Utils.findRequiredViewAsType(source, R.id.txt_profile_tab_name, "field 'txt_profile_tab_name'", CardView.class);
    target.ll_identity = Utils.findRequiredViewAsType(source, R.id.ll_identity, "field 'll_identity'", LinearLayout.class);
    target.ll_training = Utils.findRequiredViewAsType(source, R.id.ll_training, "field 'll_training'", LinearLayout.class);
    target.ll_appointment = Utils.findRequiredViewAsType(source, R.id.ll_appointment, "field 'll_appointment'", LinearLayout.class);
    target.ll_job_history = Utils.findRequiredViewAsType(source, R.id.ll_job_history, "field 'll_job_history'", LinearLayout.class);
    target.ll_terms_condition = Utils.findRequiredViewAsType(source, R.id.ll_terms_condition, "field 'll_terms_condition'", LinearLayout.class);
    target.ll_bank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'll_bank'", LinearLayout.class);
    target.ll_logout = Utils.findRequiredViewAsType(source, R.id.ll_logout, "field 'll_logout'", LinearLayout.class);
    target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", ImageView.class);
  }

  @Override
  public void unbind() {
    MenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind hit the check above.
    this.target = null;

    target.txt_name = null;
    target.txt_rating = null;
    target.rb_rating = null;
    target.txt_category = null;
    target.card_wallet_history = null;
    target.txt_profile_tab_name = null;
    target.ll_identity = null;
    target.ll_training = null;
    target.ll_appointment = null;
    target.ll_job_history = null;
    target.ll_terms_condition = null;
    target.ll_bank = null;
    target.ll_logout = null;
    target.img_user = null;
  }
}
