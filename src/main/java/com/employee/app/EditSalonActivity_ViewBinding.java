/*
 * Binds EditSalonActivity's annotated fields to their views by id and connects the submit view's
 * click to submit. Every lookup is required, so a missing or mistyped view fails at bind time.
 * unbind reverses this by nulling each field and removing the click listener; calling it twice
 * throws.
 */
package com.employee.app;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditSalonActivity_ViewBinding implements Unbinder {
  private EditSalonActivity target;

  /**
   * Kept so that unbind can detach the click listener installed here.
   */
  private View viewSubmit;

  public EditSalonActivity_ViewBinding(EditSalonActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public EditSalonActivity_ViewBinding(final EditSalonActivity target, View source) {
    this.target = target;

    View view;
    target.txtView_no_data = Utils.findRequiredViewAsType(source, R.id.txtView_no_data, "field 'txtView_no_data'", TextView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_spinner_emp, "field 'mLoadingView'");
    target.recycler_ = Utils.findRequiredViewAsType(source, R.id.recycler_, "field 'recycler_'", RecyclerView.class);
    target.addImage = Utils.findRequiredViewAsType(source, R.id.txt_add, "field 'addImage'", TextView.class);
    target.switch_happyHour = Utils.findRequiredViewAsType(source, R.id.switch_happy_hour, "field 'switch_happyHour'", Switch.class);
    target.switch_flash = Utils.findRequiredViewAsType(source, R.id.switch_flash, "field 'switch_flash'", Switch.class);
    target.rl_happy = Utils.findRequiredViewAsType(source, R.id.rl_happy, "field 'rl_happy'", RelativeLayout.class);
    target.ll_flash = Utils.findRequiredViewAsType(source, R.id.ll_flash, "field 'll_flash'", LinearLayout.class);
    target.edt_gst_no = Utils.findRequiredViewAsType(source, R.id.edt_gst_no, "field 'edt_gst_no'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_submit, "method 'submit'");
    viewSubmit = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not send two updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditSalonActivity target = this.target;
    // target is nulled just below, so a second unbind finds null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtView_no_data = null;
    target.mLoadingView = null;
    target.recycler_ = null;
    target.addImage = null;
    target.switch_happyHour = null;
    target.switch_flash = null;
    target.rl_happy = null;
    target.ll_flash = null;
    target.edt_gst_no = null;

    // Detaching the listener releases the reference to the activity held by the anonymous click
    // handler.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
