/*
 * Looks up the two RelativeLayout views of LoginAsScreen in a view tree and writes them into its
 * package-private fields, and unbind clears them again; findRequiredViewAsType fails if an id is
 * missing or is of another type.
 */
package com.employee.app.HomeArtistSection;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class LoginAsScreen_ViewBinding implements Unbinder {
  private LoginAsScreen target;

  public LoginAsScreen_ViewBinding(LoginAsScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginAsScreen_ViewBinding(LoginAsScreen target, View source) {
    this.target = target;

    target.rl_homepartner = Utils.findRequiredViewAsType(source, R.id.rl_homepartner, "field 'rl_homepartner'", RelativeLayout.class);
    target.rl_salon_partner = Utils.findRequiredViewAsType(source, R.id.rl_salon_partner, "field 'rl_salon_partner'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoginAsScreen target = this.target;
    // A second unbind call throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_homepartner = null;
    target.rl_salon_partner = null;
  }
}
