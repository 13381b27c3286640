/*
 * Binds the message, sender, time and date TextViews of an AdapterConcernConversation holder from
 * a message row view. The same binding serves both chat row layouts, so each of the four ids must
 * exist in each of them. unbind clears the fields once and throws if called again.
 */
package com.employee.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class AdapterConcernConversation$MyViewHolder_ViewBinding implements Unbinder {
  private AdapterConcernConversation.MyViewHolder target;

  public AdapterConcernConversation$MyViewHolder_ViewBinding(
      AdapterConcernConversation.MyViewHolder target, View source) {
    this.target = target;

    target.txt_message = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'txt_message'", TextView.class);
    target.sender_name = Utils.findRequiredViewAsType(source, R.id.sender_name, "field 'sender_name'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterConcernConversation.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_message = null;
    target.sender_name = null;
    target.txt_time = null;
    target.txt_date = null;
  }
}
