/*
 * Binds a paged RecyclerView feed of portfolio posts, where each item shows artist, rating, like
 * count, collection, location, cover and artist images, up to two tags and a like toggle. Each
 * Data item's type selects between a full portfolio card and a progress row. Paging goes through
 * setInitialData, addData, addProgress and removeProgress, which all mutate the one list reference
 * the adapter holds and then send the matching change notification. Card taps go to the optional
 * Listener. Like toggles send a request through postlike and rewrite the like label locally from
 * the values loaded with the data.
 */
package com.employee.app.adapter;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.models.PortfolioApp.HomeScreen.Data;
import com.employee.app.models.PortfolioApp.PostLike;
import com.employee.app.models.PortfolioApp.ResponseLike;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied: setInitialData swaps it and addData and addProgress append to
     * it, so the caller's list object changes too.
     */
    private List<Data> list;
    /**
     * View type codes, compared with each Data item's getType(); 1 marks the placeholder row that
     * addProgress appends.
     */
    private static final int PROTFOLIO_TYPE = 0, PROGRESS_TYPE = 1;
    private Activity activity;
    /**
     * Optional; card taps are dropped while it is null.
     */
    private Listener listener;

    public HomeFragmentListAdapter(Activity activity, List<Data> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int pos) {
        // Only portfolio rows are bound; progress rows need no data and are left as inflated.
        if (list.get(pos).getType() == PROTFOLIO_TYPE) {
            final ViewHolder1 temp = (ViewHolder1) holder;
            Log.i("datainlist", "value in position: " + pos + " " + list.get(pos).getName());

            // Listeners are set again on every bind and capture pos as it was at bind time, so a
            // recycled holder never keeps a click target from an earlier row.
            temp.card_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The second argument is the portfolio id from shared preferences, not a
                        // field of the tapped item.
                        listener.onClick(list.get(pos).get_id(), BeuSalonsSharedPrefrence.getPortfolioId());
                    }
                }
            });
            temp.txt_name.setText(list.get(pos).getArtistName());
            temp.txt_rating.setText(list.get(pos).getPortfolioRating() + "");

            // Singular label for 0 and 1, so 1 gives "1 Like" and 2 gives "2 Likes".
            if (list.get(pos).getPortfolioLikes() == 0 || list.get(pos).getPortfolioLikes() == 1) {
                temp.txt_likes.setText(list.get(pos).getPortfolioLikes() + " Like");

            } else {
                temp.txt_likes.setText(list.get(pos).getPortfolioLikes() + " Likes");
            }
            temp.txt_collection_name.setText(list.get(pos).getCollec().getCollectionName());
            temp.txt_location.setText(list.get(pos).getLocation());

            Glide.with(activity).load(list.get(pos).getCoverImage()).thumbnail(0.5f).into(temp.img_profile_pic);
            Glide.with(activity).load(list.get(pos).getArtistPic()).thumbnail(0.5f).into(temp.img_user_);
            try {
                Glide.with(activity).load(list.get(pos).getArtistPic())
                        .apply(new RequestOptions().centerCrop())
                        .into(((ViewHolder1) holder).img_user_);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (list.get(pos).getTags() != null && list.get(pos).getTags().size() > 0) {
                temp.linear_tag.setVisibility(View.VISIBLE);
                // A recycled holder still holds the tag views of the row it showed before, so they
                // are cleared before new ones are added.
                temp.linear_tag.removeAllViews();
                // at most two tags are shown, followed by the trailing tags view
                for (int i = 0; i < list.get(pos).getTags().size(); i++) {
                    if (i == 2) {
                        break;
                    }

                    View view = LayoutInflater.from(activity).inflate(R.layout.row_tag1, null, false);
                    final TextView txt_title = view.findViewById(R.id.txt_title);
                    final TextView txt_tag_name = view.findViewById(R.id.txt_tag_name);

                    // A null tag name leaves the inflated row with its layout defaults; otherwise
                    // the first character becomes the title, so "Bridal" shows "B".
                    if (list.get(pos).getTags().get(i).getTagName() != null) {
                        txt_title.setText(list.get(pos).getTags().get(i).getTagName().charAt(0) + "");
                        txt_tag_name.setText(list.get(pos).getTags().get(i).getTagName());
                    }

                    temp.linear_tag.addView(view);
                }
                View view = LayoutInflater.from(activity).inflate(R.layout.textview_tags, null, false);
                temp.linear_tag.addView(view);

            } else {
                temp.linear_tag.setVisibility(View.GONE);
            }

            // Restores the toggle from the model on every bind, because a recycled LikeButton
            // keeps the state of its previous row.
            if (list.get(pos).isLikedPosts()) {
                temp.img_love.setLiked(true);
            } else {
                temp.img_love.setLiked(false);
            }

            temp.img_love.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    // The same postlike call is sent for both like and unlike. The label is worked
                    // out from isLikedPosts() and getPortfolioLikes() as loaded, and neither is
                    // updated here. For example, 4 likes on a post not yet liked shows "5 Likes".
                    postlike(list.get(pos).get_id());

                    if (list.get(pos).isLikedPosts()){
                        temp.txt_likes.setText(list.get(pos).getPortfolioLikes() + " Likes");
                    } else {
                        temp.txt_likes.setText(list.get(pos).getPortfolioLikes() + 1 + " Likes");
                    }
                }

                @Override
                public void unLiked(LikeButton likeButton) {

                    postlike(list.get(pos).get_id());
                    if (list.get(pos).isLikedPosts()){
                        // For a post loaded as liked with 4 likes, unliking shows "3 Likes". For a
                        // post loaded as not liked, the stored count is shown unchanged.
                        temp.txt_likes.setText(list.get(pos).getPortfolioLikes() - 1 + " Likes");

                    } else {
                        temp.txt_likes.setText(list.get(pos).getPortfolioLikes() + " Likes");
                    }
                }
            });

        }


    }

    @Override
    public int getItemViewType(int position) {
        // An empty or null list falls back to the portfolio type.
        if (list != null && list.size() > 0) {
            return list.get(position).getType();
        }
        return PROTFOLIO_TYPE;
    }

    /**
     * Sends the like request asynchronously with the stored artist id and user name plus the given
     * post id. Only a successful HTTP response whose body reports success gives visible feedback,
     * a toast showing the body's data; every other outcome is only logged.
     */
    private void postlike(String post_id) {
        PostLike postLike = new PostLike();
        postLike.setArtistId(BeuSalonsSharedPrefrence.getPortfolioId());
        postLike.setName(BeuSalonsSharedPrefrence.getUserName());
        postLike.setPostId(post_id);

        ApiInterface service = ServiceGenerator.getPortfolioClient().create(ApiInterface.class);

        service.postLike(postLike).enqueue(new Callback<ResponseLike>() {
            @Override
            public void onResponse(Call<ResponseLike> call, Response<ResponseLike> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {

                        Toast.makeText(activity, response.body().getData(), Toast.LENGTH_SHORT).show();

                    } else {
                        Log.i("likepostka", "not success pe hai");
                    }


                } else {
                    Log.i("likepostka", "else pe hai");

                }
            }

            @Override
            public void onFailure(Call<ResponseLike> call, Throwable t) {
                Log.i("likepostka", "failure: " + t.getMessage() + " " + t.getStackTrace());

            }
        });
    }


    @Override
    public int getItemCount() {
        // Returns the list size, which is 0 when the list is empty.
        if (list.size() > 0) {
            return list.size();
        }
        return 0;
    }


    /**
     * Swaps the backing list and redraws everything, with no per-item animation.
     */
    public void setInitialData(List<Data> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends after the current last row. If a progress row is still at the end, the new items
     * land after it, so removeProgress should run first. With 10 rows and 5 new items, positions
     * 10 to 14 are reported inserted.
     */
    public void addData(List<Data> list) {

        int position_start = this.list.size();
        Log.i("sizeing", "size of new: " + list.size() + " old: " + this.list.size());
        this.list.addAll(list);
        Log.i("sizeing", "size: " + this.list.size());
        notifyItemRangeInserted(position_start, list.size());
    }

    /**
     * Appends the progress placeholder only when the list already has rows. The insert
     * notification is posted to the current thread's looper queue rather than sent at once.
     */
    public void addProgress() {
        if (list != null && list.size() > 0) {
            this.list.add(new Data(PROGRESS_TYPE));
            if (this.list.size() > 1) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        notifyItemInserted(list.size() - 1);
                    }
                });
            }
        }
    }

    /**
     * Removes whatever row is last, with no check of its type, so it must pair with an earlier
     * addProgress. With 11 rows, index 10 is removed. An empty or null list leaves everything
     * unchanged.
     */
    public void removeProgress() {
        int index;
        if (list != null && list.size() > 0) {
            index = list.size();
        } else {
            index = 0;
        }
        if (index > 0) {
            index--;
            list.remove(index);
            notifyItemRemoved(index);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts are inflated with attachToRoot false, because RecyclerView attaches item
        // views itself.
        switch (viewType) {
            case PROTFOLIO_TYPE:
                LinearLayout mainView = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.home_fragment_list, parent, false);
                return new HomeFragmentListAdapter.ViewHolder1(mainView);

            case PROGRESS_TYPE:
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_progress, parent, false);
                return new HomeFragmentListAdapter.ViewHolder2(linearLayout);
        }
        return null;
    }

    /**
     * Receives the tapped post's id and the stored portfolio id.
     */
    public interface Listener {
        void onClick(String postId, String artistId);
    }

    /**
     * Holds the views of one portfolio card, looked up once by id; txt_name is bound to the
     * txt_artist_name view.
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder {
        public TextView txt_name, txt_rating, txt_likes, txt_collection_name, txt_location;
        public LikeButton img_love;
        public ImageView img_profile_pic, img_user_;
        public LinearLayout card_;
        public LinearLayout linear_tag;


        public ViewHolder1(View view) {
            super(view);
            txt_name = view.findViewById(R.id.txt_artist_name);
            txt_rating = view.findViewById(R.id.txt_rating);
            txt_collection_name = view.findViewById(R.id.txt_collection_name);
            txt_likes = view.findViewById(R.id.txt_likes);
            txt_location = view.findViewById(R.id.txt_location);
            img_profile_pic = view.findViewById(R.id.img_profile_pic);
            img_user_ = view.findViewById(R.id.img_user_);
            img_love = view.findViewById(R.id.img_love);
            linear_tag = view.findViewById(R.id.linear_tag);
            card_ = view.findViewById(R.id.card_);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Holds the progress row; onBindViewHolder never touches it.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {
        private ProgressBar progress_;

        public ViewHolder2(View itemView) {
            super(itemView);
            progress_ = itemView.findViewById(R.id.progress_);
        }
    }
}
