/*
 * Lists a post's comments, one row per Comment showing the commenter's name, the comment text and
 * the date string. Row views are filled by ButterKnife through the generated
 * CustomViewHolder_ViewBinding, and the row count follows the list.
 */
package com.employee.app.adapter.portfolio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.employee.app.R;
import com.employee.app.models.PortfolioApp.postDetail.Comment;

import java.util.ArrayList;

public class PostCommentAdaper extends RecyclerView.Adapter<PostCommentAdaper.CustomViewHolder> {

    private Context context;
    private ArrayList<Comment> commentArrayList;

    /**
     * The list is kept by reference, not copied, so comments added to it appear after the adapter
     * is notified.
     */
    public PostCommentAdaper(Context context, ArrayList<Comment> commentArrayList) {
        this.commentArrayList=commentArrayList;
        this.context=context;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_comment_post_detail, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        holder.txt_comment_title.setText(commentArrayList.get(position).getName());
        holder.txt_comment_discription.setText(commentArrayList.get(position).getComment());
        // The date is shown exactly as the model string holds it, with no formatting.
        holder.txt_comment_date.setText(commentArrayList.get(position).getDate());
    }

    @Override
    public int getItemCount() {
        return commentArrayList.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView txt_comment_title;
        TextView txt_comment_discription;
        TextView txt_comment_date;
        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three package-private text fields through the generated binding class.
            ButterKnife.bind(this,itemView);
        }
    }
}
