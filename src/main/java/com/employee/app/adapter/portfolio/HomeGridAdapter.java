/*
 * Defines a RecyclerView adapter with two row kinds, a progress row and a portfolio card row,
 * keyed by the type constants below. onCreateViewHolder inflates the matching layout, whose root
 * is a LinearLayout, and wraps it in ViewHolder2 or ViewHolder1. onBindViewHolder checks the
 * item's type in the list to decide whether the holder is treated as a portfolio card.
 */
package com.employee.app.adapter.portfolio;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.R;
import com.employee.app.models.PortfolioApp.HomeScreen.Data;
import com.like.LikeButton;

import java.util.List;

public class HomeGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values are matched against viewType in onCreateViewHolder and against Data.getType()
     * in onBindViewHolder.
     */
    private static final int PROGRESS_TYPE = 1;
    private static final int PROTFOLIO_TYPE = 0;

    private Activity activity;
    private List<Data> list;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (list.get(position).getType() == PROTFOLIO_TYPE) {
            ViewHolder1 viewHolder1 = (ViewHolder1) holder;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than 0 or 1 falls through to return null.
        switch (viewType) {

            case PROGRESS_TYPE:
                // The cast requires recycler_progress to have a LinearLayout root; any other root
                // type throws ClassCastException.
                LinearLayout linear_progress = (LinearLayout) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_progress, parent, false);
                return new ViewHolder2(linear_progress);

            case PROTFOLIO_TYPE:
                LinearLayout linear_ = (LinearLayout) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.home_fragment_list, parent, false);
                return new ViewHolder1(linear_);

        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Reports zero items, so RecyclerView asks this adapter for no rows.
        return 0;
    }


    /**
     * Holds the views of a portfolio card, looked up once when the holder is created. txt_name is
     * bound to the txt_artist_name id.
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder {

        private TextView txt_name, txt_rating, txt_collection_name, txt_likes, txt_location;
        private ImageView img_profile_pic;
        private LikeButton img_love;
        private LinearLayout linear_tag;
        private CardView card_;

        public ViewHolder1(View view) {
            super(view);

            txt_name = view.findViewById(R.id.txt_artist_name);
            txt_rating = view.findViewById(R.id.txt_rating);
            txt_collection_name = view.findViewById(R.id.txt_collection_name);
            txt_likes = view.findViewById(R.id.txt_likes);
            txt_location = view.findViewById(R.id.txt_location);
            img_profile_pic = view.findViewById(R.id.img_profile_pic);
            img_love = view.findViewById(R.id.img_love);
            linear_tag = view.findViewById(R.id.linear_tag);
            card_ = view.findViewById(R.id.card_);

        }

        @Override
        public String toString() {
            return super.toString();
        }
    }


    public class ViewHolder2 extends RecyclerView.ViewHolder {
        private ProgressBar progress_;

        public ViewHolder2(View itemView) {
            super(itemView);
            progress_ = itemView.findViewById(R.id.progress_);
        }
    }
}
