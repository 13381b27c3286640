/*
 * Copies ten views from EditProfileActivity's layout into the activity's fields and later clears
 * them. The constructor looks each view up by id under a root view, casts it to its widget type
 * and stores it in the matching field. unbind() sets the same fields to null. Each binding object
 * is meant to be unbound at most once.
 */
package com.employee.app.activities.portfolio;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs, or every lookup fails.
   */
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type; the quoted
    // text names the field in that error.
    target.img_ham = Utils.findRequiredViewAsType(source, R.id.img_ham, "field 'img_ham'", ImageView.class);
    target.txt_generic = Utils.findRequiredViewAsType(source, R.id.txt_generic, "field 'txt_generic'", TextView.class);
    target.txt_main = Utils.findRequiredViewAsType(source, R.id.txt_main, "field 'txt_main'", TextView.class);
    target.txt_cancel = Utils.findRequiredViewAsType(source, R.id.txt_cancel, "field 'txt_cancel'", TextView.class);
    target.spntags = Utils.findRequiredViewAsType(source, R.id.spntags, "field 'spntags'", Spinner.class);
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_userName, "field 'edtUserName'", EditText.class);
    target.edtUserBio = Utils.findRequiredViewAsType(source, R.id.edt_user_bio, "field 'edtUserBio'", EditText.class);
    target.imgUserProfile = Utils.findRequiredViewAsType(source, R.id.img_userprofile, "field 'imgUserProfile'", ImageView.class);
    target.edtUserMail = Utils.findRequiredViewAsType(source, R.id.edt_user_mail, "field 'edtUserMail'", EditText.class);
    target.edtPhNumber = Utils.findRequiredViewAsType(source, R.id.edt_ph_number, "field 'edtPhNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields means a second unbind() reaches the null check and
    // throws rather than repeating.
    EditProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_ham = null;
    target.txt_generic = null;
    target.txt_main = null;
    target.txt_cancel = null;
    target.spntags = null;
    target.edtUserName = null;
    target.edtUserBio = null;
    target.imgUserProfile = null;
    target.edtUserMail = null;
    target.edtPhNumber = null;
  }
}
