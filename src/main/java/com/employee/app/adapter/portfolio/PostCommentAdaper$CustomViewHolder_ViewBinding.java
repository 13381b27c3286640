/*
 * Binds the three text views of a PostCommentAdaper row holder by resource id when it is
 * constructed, and clears them on unbind. A second unbind throws IllegalStateException, because
 * the target reference is already null.
 */
package com.employee.app.adapter.portfolio;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class PostCommentAdaper$CustomViewHolder_ViewBinding implements Unbinder {
  private PostCommentAdaper.CustomViewHolder target;

  public PostCommentAdaper$CustomViewHolder_ViewBinding(PostCommentAdaper.CustomViewHolder target,
      View source) {
    this.target = target;

    target.txt_comment_title = Utils.findRequiredViewAsType(source, R.id.txt_comment_title, "field 'txt_comment_title'", TextView.class);
    target.txt_comment_discription = Utils.findRequiredViewAsType(source, R.id.txt_comment_discription, "field 'txt_comment_discription'", TextView.class);
    target.txt_comment_date = Utils.findRequiredViewAsType(source, R.id.txt_comment_date, "field 'txt_comment_date'", TextView.class);
  }

  @Override
  public void unbind() {
    PostCommentAdaper.CustomViewHolder target = this.target;
    // Clearing target before nulling the fields is what makes any repeated unbind fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_comment_title = null;
    target.txt_comment_discription = null;
    target.txt_comment_date = null;
  }
}
