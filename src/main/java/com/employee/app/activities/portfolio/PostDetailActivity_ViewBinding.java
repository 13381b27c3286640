/*
 * Looks up the post detail screen's views by id in a source view, stores them in the activity's
 * fields, and sets those fields back to null through ButterKnife's Unbinder. The one-argument
 * constructor uses the window's decor view as the source, so it must run after the activity has
 * set its content view. Each lookup is required: a missing id or a view of another type fails
 * inside findRequiredViewAsType instead of leaving a null field.
 */
package com.employee.app.activities.portfolio;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;
import com.like.LikeButton;

public class PostDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null after it, which is how a second unbind is caught.
   */
  private PostDetailActivity target;

  public PostDetailActivity_ViewBinding(PostDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostDetailActivity_ViewBinding(PostDetailActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when the view is absent or of the
    // wrong type.
    target.recComment = Utils.findRequiredViewAsType(source, R.id.rec_comment_post_detail, "field 'recComment'", RecyclerView.class);
    target.linear_tag = Utils.findRequiredViewAsType(source, R.id.linear_tag, "field 'linear_tag'", LinearLayout.class);
    target.linear_comment = Utils.findRequiredViewAsType(source, R.id.linear_comment, "field 'linear_comment'", LinearLayout.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'txtComment'", ImageView.class);

    target.img_love = Utils.findRequiredViewAsType(source, R.id.img_love, "field 'img_love'", LikeButton.class);
    target.img_ham = Utils.findRequiredViewAsType(source, R.id.img_ham, "field 'img_ham'", ImageView.class);
        target.img_share = Utils.findRequiredViewAsType(source, R.id.ic_share, "field 'img_share'", ImageView.class);

    target.img_ = Utils.findRequiredViewAsType(source, R.id.img_, "field 'img_'", ImageView.class);
    target.txt_submit = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'txt_submit'", TextView.class);
    target.etxt_ = Utils.findRequiredViewAsType(source, R.id.etxt_, "field 'etxt_'", EditText.class);
  }

  @Override
  public void unbind() {
    PostDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws at the check above.
    this.target = null;

    target.recComment = null;
    target.linear_tag = null;
    target.linear_comment = null;
    target.txtComment = null;
    target.img_love = null;
    target.img_ham = null;

    target.img_share = null;
    target.img_ = null;
    target.txt_submit = null;
    target.etxt_ = null;
  }
}
