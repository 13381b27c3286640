/*
 * Feeds a RecyclerView with parlor reviews, drawing a row for each review and an optional loading
 * row at the end of the list. The list passed to the constructor is kept by reference, and
 * addProgress, removeProgress, addData and clearData change it in place and tell RecyclerView
 * which positions changed. Each item's own type picks the layout in onCreateViewHolder and the
 * branch in onBindViewHolder, and only review rows get data. removeProgress drops whatever item is
 * last, so it must follow addProgress and come before the next addData.
 */
package com.employee.app.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.employee.app.R;
import com.employee.app.Utility.Utility;
import com.employee.app.models.Reviews.ParlorRatingData;
import com.employee.app.models.Reviews.ParlorReviewData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SalonReview extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller: the constructor stores the reference, so the caller's list and the
     * adapter's positions are the same object.
     */
    private List<ParlorReviewData> list;
    private Activity myActivity;

    /**
     * Appends a loading item only when the list already holds rows, so an empty list never shows a
     * lone loading row. The new item sits at index size-1, which is the position reported.
     */
    public void addProgress() {
        if (list != null && list.size() > 0) {
            this.list.add(new ParlorReviewData(ParlorRatingData.PROGRESS_TYPE));
            notifyItemInserted(list.size() - 1);
        }
    }

    /**
     * Removes the last item without checking its type, so for a list of 11 items it removes index
     * 10. A null or empty list is left alone.
     */
    public void removeProgress() {
        int position = 0;
        if (list != null && list.size() > 0) {
            position = list.size();
        }
        if (position > 0) {
            list.remove(position - 1);
            notifyItemRemoved(position - 1);
        }
    }

    public SalonReview(Activity activity, List<ParlorReviewData> list) {
        this.list = list;
        myActivity = activity;
    }

    /**
     * Appends after the current end. With 20 rows and a page of 10, RecyclerView is told that
     * positions 20 to 29 were inserted. The count comes from the incoming page, not the whole
     * list.
     */
    public void addData(List<ParlorReviewData> list) {
        int startPosition = this.list.size();
        this.list.addAll(list);
        notifyItemRangeInserted(startPosition, list.size());
    }

    /**
     * Empties the shared list in place and forces a full rebind, since no single range describes
     * the change.
     */
    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, so review rows and loading rows each get their
        // own layout. Any other type yields null.
        switch (viewType) {
            case ParlorRatingData.DATA_TYPE:
                LinearLayout v1 = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_salon_review, parent, false);
                return new ViewHolder1(v1);
            case ParlorRatingData.PROGRESS_TYPE:
                LinearLayout v2 = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_progress, parent, false);
                return new ViewHolder2(v2);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only the data type is bound, because loading rows carry nothing to show.
        switch (list.get(position).getType()) {
            case ParlorRatingData.DATA_TYPE:
                LinearLayout linear_ = ((ViewHolder1) holder).linear_;
                ImageView img_user = linear_.findViewById(R.id.img_user);
                RatingBar rating_ = linear_.findViewById(R.id.rating_);
                TextView txt_userName = linear_.findViewById(R.id.txt_userName);
                TextView txt_date = linear_.findViewById(R.id.txt_date);
                TextView txt_rating = linear_.findViewById(R.id.txt_rating);
                TextView txt_review = linear_.findViewById(R.id.txt_review);
                RelativeLayout rl_reply=linear_.findViewById(R.id.rl_reply);
                TextView txtx_reply=linear_.findViewById(R.id.txtx_reply);
                TextView txt_reply_date=linear_.findViewById(R.id.txt_reply_date);
                // Every view is either set or hidden in both branches, so a recycled row never
                // keeps the reply or review of the item it showed before. A reply made only of
                // spaces counts as absent.
                if (list.get(position).getReply() != null && list.get(position).getReply().trim().length() > 0) {
                    rl_reply.setVisibility(View.VISIBLE);
                    txtx_reply.setText(list.get(position).getReply());
                    if (list.get(position).getReply().length() > 0) {
                        // Applies the shared utility to the reply with a limit of 3 and the label
                        // See More, the same call made for the review text below.
                        Utility.makeTextViewResizable(txtx_reply, 3, "See More", true);

                    }
                    // The reply date goes through formatDateTime, while the review time in
                    // txt_date is shown exactly as received.
                    txt_reply_date.setText(formatDateTime(list.get(position).getReplyDate()));
                } else {
                    rl_reply.setVisibility(View.GONE);
                }
                txt_userName.setText(list.get(position).getUserName());
                txt_date.setText(list.get(position).getTime());
                // Concatenating with an empty string turns the numeric rating into text.
                txt_rating.setText("" + list.get(position).getRating());
                if (list.get(position).getText() != null && list.get(position).getText().length() > 0) {
                    txt_review.setVisibility(View.VISIBLE);
                    txt_review.setText(list.get(position).getText());
                    if (list.get(position).getText().length() > 0) {
                        Utility.makeTextViewResizable(txt_review, 3, "See More", true);

                    }
                } else {
                    txt_review.setVisibility(View.GONE);
                }

                // Any exception from the Glide call is printed, and the image view keeps whatever
                // it showed before.
                try {
                    Glide.with(linear_.getContext())
                            .load(list.get(position).getUserImage())
                            .apply(RequestOptions.circleCropTransform())
                            .into(img_user);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                rating_.setRating((float) list.get(position).getRating());
                // Colour band by rating: up to 2 uses the primary colour, above 2 up to 3 the
                // snackbar colour, and anything higher green. For example, 3 takes the middle band
                // and 3.5 the green one. The bar tint is set only on Lollipop or later, because
                // setProgressTintList needs that API level.
                if (list.get(position).getRating() <= 2) {
                    txt_rating.setBackgroundResource(R.drawable.shape_round_primary);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        rating_.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(linear_.getContext(), R.color.colorPrimary)));
                    }
                } else if (list.get(position).getRating() > 2 && list.get(position).getRating() <= 3) {
                    txt_rating.setBackgroundResource(R.drawable.shape_round_snackbar);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        rating_.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(linear_.getContext(), R.color.snackbar)));
                    }
                } else {
                    txt_rating.setBackgroundResource(R.drawable.shape_round_green);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        rating_.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(linear_.getContext(), R.color.colorGreen)));
                    }
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (list != null && list.size() > 0) {
            // Each item carries its own type, so the item appended by addProgress reports
            // PROGRESS_TYPE and gets the loading layout.
            return list.get(position).getType();
        }
        return ParlorRatingData.DATA_TYPE;
    }

    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }


    /**
     * Holds the review row's root layout, and child views are looked up from it on every bind.
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder {

        private LinearLayout linear_;

        public ViewHolder1(LinearLayout itemView) {
            super(itemView);
            linear_ = itemView;
        }
    }

    public class ViewHolder2 extends RecyclerView.ViewHolder {

        private LinearLayout linear_progress;

        public ViewHolder2(View itemView) {
            super(itemView);
            linear_progress = (LinearLayout) itemView;
        }
    }

    /**
     * Parses a server timestamp in the device's default zone, shifts it, and prints only the day
     * as " dd/MM/yy" with a leading space. A time of 20:00:00.000 plus 5:30 becomes 01:30, so the
     * printed day moves forward by one. A string that does not match the pattern prints its stack
     * trace and yields an empty string.
     */
    private String formatDateTime(String str_date) {
        String pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = simpleDateFormat.parse(str_date);
            // shift the parsed time by +5:30
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            c.add(Calendar.HOUR_OF_DAY, 5);
            c.add(Calendar.MINUTE, 30);
            date = c.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(" dd/MM/yy");
        String dateString = simpleDateFormat1.format(date);

        return dateString;
    }
}
