/*
 * Shows a profile's project posts. Each row has an image pager with a page indicator, a like
 * button, two comment links, a like count, a description rendered from HTML and a strip of tag
 * chips. Like toggles are stored in likedStates under the post id, so a recycled row shows the
 * user's latest choice instead of the status the server sent, and every toggle is posted through
 * postlike. The row's context must be a HomeActivity, whose fragment manager hosts the pager
 * pages. Tapping a comment link opens PostDetailActivity with the post id and the portfolio artist
 * id.
 */
package com.employee.app.adapter.portfolio;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.employee.app.HomeActivity;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.activities.portfolio.PostDetailActivity;
import com.employee.app.fragments.portfolio.ImageSlideShowFragment;
import com.employee.app.models.PortfolioApp.PostLike;
import com.employee.app.models.PortfolioApp.Profile.Project;
import com.employee.app.models.PortfolioApp.Profile.Tag;
import com.employee.app.models.PortfolioApp.ResponseLike;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.rd.PageIndicatorView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileProjectAdapter extends RecyclerView.Adapter<ProfileProjectAdapter.ViewHolder> {

    private List<Project> list;
    /**
     * Maps post id to the like state the user chose on this device. A missing key means the
     * server's liked status is used. The map lives as long as the adapter and is never cleared.
     */
    private final Map<String, Boolean> likedStates = new HashMap<>();

    public ProfileProjectAdapter(List<Project> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout linear_ = (LinearLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profile_project_list, parent, false);
        return new ViewHolder(linear_);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {
        final LinearLayout linear_ = holder.linear_;

        PageIndicatorView pageIndicatorView = linear_.findViewById(R.id.pageIndicatorView);
        pageIndicatorView.setUnselectedColor(ContextCompat.getColor(linear_.getContext(), R.color.colorDivider));
        pageIndicatorView.setSelectedColor(ContextCompat.getColor(linear_.getContext(), R.color.primaryColor));
        pageIndicatorView.setRadius(7.5f);
        pageIndicatorView.setAutoVisibility(true);

        ViewPager pager = linear_.findViewById(R.id.pager);
        if (null != pager) {
            // The pager gets a generated unique id so each row's FragmentStatePagerAdapter can tell
            // its pages apart.
            pager.setId(ViewCompat.generateViewId());
            // A new pager adapter is made on each bind, using the HomeActivity fragment manager. A
            // context of any other type throws ClassCastException.
            ScreenSlidePagerAdapter mPagerAdapter = new ScreenSlidePagerAdapter(((HomeActivity) linear_.getContext()).getSupportFragmentManager(), list.get(pos));
            pager.setAdapter(mPagerAdapter);
            pageIndicatorView.setViewPager(pager);
        }

        LikeButton img_love = linear_.findViewById(R.id.img_love);

        // The local choice wins over the server flag. For example, a post the server marks as
        // liked that the user then unliked has false in the map, so it shows as unliked when it is
        // bound again.
        Boolean likedState = likedStates.get(list.get(pos).getId());
        if (likedState != null ? likedState : list.get(pos).getLikedStatus()) {
            img_love.setLiked(true);
        } else {
            img_love.setLiked(false);
        }
        img_love.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // The local state is recorded before the request is sent, so the button keeps the
                // user's choice even if the request fails. Both callbacks send an identical
                // request; only the stored value differs.
                likedStates.put(list.get(pos).getId(), true);
                postlike(linear_.getContext(), list.get(pos).getId());
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                likedStates.put(list.get(pos).getId(), false);
                postlike(linear_.getContext(), list.get(pos).getId());
            }
        });

        ImageView img_comment = linear_.findViewById(R.id.img_comment);
        img_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(linear_.getContext(), PostDetailActivity.class);
                intent.putExtra("post_id", list.get(pos).getId());
                intent.putExtra("artistId", BeuSalonsSharedPrefrence.getPortfolioId());
                linear_.getContext().startActivity(intent);
            }
        });

        TextView txt_like = linear_.findViewById(R.id.txt_like);
        txt_like.setText(list.get(pos).getTotalLikes());

        TextView txt_description = linear_.findViewById(R.id.txt_description);
        // Builds bold collection name, then " by ", then bold artist name, then the raw post
        // description, so any markup inside the description is rendered as well. For example,
        // collection "X" and artist "Y" read "X by Y" followed by the description.
        String postDescription1 = "<font color='#000000'><b>" + list.get(pos).getCollectionName() + "</b>" + "<font color='#000000'>" + " by " + "</font>";
        String postDescription2 = "<font color='#000000'><b>" + list.get(pos).getArtistName() + "</b> ";
        txt_description.setText(fromHtml(postDescription1 + postDescription2 + list.get(pos).getPostDescription()));

        TextView txt_comment = linear_.findViewById(R.id.txt_comment);
        txt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(linear_.getContext(), PostDetailActivity.class);
                intent.putExtra("post_id", list.get(pos).getId());
                intent.putExtra("artistId", BeuSalonsSharedPrefrence.getPortfolioId());
                linear_.getContext().startActivity(intent);
            }
        });


        LinearLayout linear_tag = linear_.findViewById(R.id.linear_tag);

        // Old chips are removed before new ones are added, so a recycled row does not pile up
        // tags. A post with no tags hides the strip.
        if (list.get(pos).getTags().size() > 0) {
            linear_tag.setVisibility(View.VISIBLE);
            linear_tag.removeAllViews();

            for (int i = 0; i < list.get(pos).getTags().size(); i++) {
                // Inflated with a null parent, so the layout params on row_tag1's root are dropped
                // and addView applies LinearLayout defaults.
                View view = LayoutInflater.from(linear_.getContext()).inflate(R.layout.row_tag1, null, false);
                TextView txt_title = view.findViewById(R.id.txt_title);
                TextView txt_tag_name = view.findViewById(R.id.txt_tag_name);

                // The chip's first view shows the tag name's first character; for example,
                // "Makeup" shows "M".
                txt_title.setText(list.get(pos).getTags().get(i).getTagName().charAt(0) + "");
                txt_tag_name.setText(list.get(pos).getTags().get(i).getTagName());
                linear_tag.addView(view);
            }
        } else {
            linear_tag.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    /**
     * On API 24 and above it uses the overload with FROM_HTML_MODE_LEGACY; older devices use the
     * single-argument form.
     */
    public Spanned fromHtml(String html) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linear_;

        public ViewHolder(LinearLayout itemView) {
            super(itemView);
            linear_ = itemView;
        }
    }


    /**
     * Provides one page per project image. FragmentStatePagerAdapter destroys pages that are off
     * screen and saves their state, so getItem is called again when a page comes back.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        private Project project;

        public ScreenSlidePagerAdapter(FragmentManager fm, Project project) {
            super(fm);
            this.project = project;
        }

        @Override
        public Fragment getItem(int position) {
            // Calls newInstance on a new fragment instance and uses the fragment it returns as the
            // page for that image.
            return new ImageSlideShowFragment().newInstance(project.getImages().get(position));
        }

        @Override
        public int getCount() {
            // Null or empty images give zero pages, so getItem is never called for that project.
            if (project.getImages() != null && project.getImages().size() > 0) {
                return project.getImages().size();
            } else {
                return 0;
            }
        }
    }


    /**
     * Builds a PostLike with the portfolio artist id and the user name from shared preferences
     * plus the post id, then sends it asynchronously. The outcome is only logged: likedStates and
     * the button are not changed back on failure.
     */
    private void postlike(final Context context, String post_id) {
        PostLike postLike = new PostLike();
        postLike.setArtistId(BeuSalonsSharedPrefrence.getPortfolioId());
        postLike.setName(BeuSalonsSharedPrefrence.getUserName());
        postLike.setPostId(post_id);

        ApiInterface apiInterface = ServiceGenerator.getPortfolioClient().create(ApiInterface.class);
        Call<ResponseLike> call = apiInterface.postLike(postLike);
        call.enqueue(new Callback<ResponseLike>() {
            @Override
            public void onResponse(@NonNull Call<ResponseLike> call, @NonNull Response<ResponseLike> response) {
                if (response.isSuccessful()) {
                    // A successful HTTP response can still carry success false in its body; that
                    // case is only logged.
                    if (!response.body().isSuccess()) {
                        Log.i("likepostka", "not success pe hai");
                    }
                } else {
                    Log.i("likepostka", "else pe hai");
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseLike> call, Throwable t) {
                Log.i("likepostka", "failure: " + t.getMessage() + " " + t.getStackTrace());
            }
        });

    }

}
