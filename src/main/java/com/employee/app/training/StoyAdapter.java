/*
 * Binds a list of Chapter items to card rows in a RecyclerView. Each row gets a Glide-loaded
 * thumbnail, a "Service Training | duration" label, the title, and one of three status displays. A
 * locked chapter shows a lock badge. An unlocked chapter at exactly 100% shows a green check. Any
 * other chapter shows its percentage as text and on a progress bar. The list passed to the
 * constructor is what the adapter reads on every bind and count.
 */
package com.employee.app.training;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.employee.app.R;
import com.employee.app.training.models.Chapter;

import java.util.ArrayList;

public class StoyAdapter extends RecyclerView.Adapter<StoyAdapter.MyViewHolder> {
    private static final String ATG = "StoyAdapter";
    /**
     * The empty list here is replaced by the constructor's argument. The adapter then reads the
     * caller's own list object, so later changes to that list appear after a notify call.
     */
    ArrayList<Chapter> chapterArrayList = new ArrayList<>();
    private Activity mContext;

    public StoyAdapter(Activity applicationContext, ArrayList<Chapter> chapterArrayList) {
        mContext = applicationContext;
        this.chapterArrayList = chapterArrayList;
    }

    /**
     * Looks up each child view once per inflated row, so binding does no findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_star;
        public TextView txt_rating, txt_name, txt_progress;
        public CardView card_auto_assist;
        public ProgressBar progressBar6;
        public ImageView imagechk;

        public MyViewHolder(View view) {

            super(view);

            card_auto_assist = (CardView) view.findViewById(R.id.card_auto_assist);
            txt_name = (TextView) view.findViewById(R.id.textName3);
            txt_rating = (TextView) view.findViewById(R.id.txt_rating);
            imagechk = (ImageView) view.findViewById(R.id.imageView62);
            img_star = (ImageView) view.findViewById(R.id.img_star);
            txt_progress = (TextView) view.findViewById(R.id.txt_progress);
            progressBar6 = (ProgressBar) view.findViewById(R.id.progressBar6);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_traing_chapters, parent, false);
        return new StoyAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        // Converts 5 dp to pixels and truncates. At density 2.0 that is 10 px; at 1.5 it is 7.5,
        // cut to 7 px.
        int dpAsPixels = (int) (5 * mContext.getResources().getDisplayMetrics().density);

        Glide.with(mContext).load(chapterArrayList.get(i).getThumbnail()).into(holder.img_star);
        // A duration of "12:30" shows as "Service Training | 12:30".
        holder.txt_name.setText("Service Training | " + chapterArrayList.get(i).getDuration());
        holder.txt_rating.setText(chapterArrayList.get(i).getTitle());


        // The locked check comes before completion, so a locked chapter shows the lock even at
        // 100%. Rows are recycled, so every branch sets the visibility of the badge, the text and
        // the bar, to clear what an earlier chapter left there.
        if (chapterArrayList.get(i).isLocked()) {
            holder.imagechk.setVisibility(View.VISIBLE);
            holder.imagechk.setImageResource(R.drawable.ic_password_lock);
            holder.imagechk.setBackground(ContextCompat.getDrawable(mContext, R.drawable.circle_black60));
            // The padding keeps the lock icon inside its dark circle background.
            holder.imagechk.setPadding(dpAsPixels, dpAsPixels, dpAsPixels, dpAsPixels);
            holder.txt_progress.setVisibility(View.INVISIBLE);
            holder.progressBar6.setVisibility(View.INVISIBLE);
        } else {

            // Only an exact 100 counts as complete; any other value, including one above 100, goes
            // to the progress branch.
            if (chapterArrayList.get(i).getCompletedPercentage() == 100) {
                holder.imagechk.setVisibility(View.VISIBLE);
                holder.imagechk.setImageResource(R.drawable.ic_check_green);
                holder.imagechk.setBackground(ContextCompat.getDrawable(mContext, R.drawable.white_circle_stroke));
                // Padding goes back to zero in case this recycled row last held a padded lock
                // badge.
                holder.imagechk.setPadding(0, 0, 0, 0);
                holder.txt_progress.setVisibility(View.INVISIBLE);
                holder.progressBar6.setVisibility(View.INVISIBLE);

            } else {
                // Here only the badge's visibility changes. Its image and background may still be
                // left from an earlier binding, but it is hidden.
                holder.imagechk.setVisibility(View.INVISIBLE);
                holder.txt_progress.setVisibility(View.VISIBLE);
                holder.progressBar6.setVisibility(View.VISIBLE);
                holder.txt_progress.setText(chapterArrayList.get(i).getCompletedPercentage() + "%");
                // The cast truncates, so 42.7 shows as "42.7%" in the text but fills the bar to
                // 42.
                holder.progressBar6.setProgress((int) chapterArrayList.get(i).getCompletedPercentage());
            }
        }

    }

    @Override
    public int getItemCount() {
        // The row count always follows the current size of the caller's list.
        return chapterArrayList.size();
    }
}
