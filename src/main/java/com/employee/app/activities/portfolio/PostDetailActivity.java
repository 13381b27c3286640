/*
 * Shows one portfolio post: its images in a swipeable pager, its tags, description and comments,
 * and its like state. All of these are loaded by getDetailFromServer using the post and artist ids
 * passed in the intent. Liking, unliking and submitting a comment each send their own request. A
 * successful comment clears the input and reloads the whole detail so the new comment appears. The
 * share button downloads an image through the S3 TransferUtility and, once the transfer completes,
 * hands the file to a share intent.
 */
package com.employee.app.activities.portfolio;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.Utility.Util;
import com.employee.app.Utility.Utility;
import com.employee.app.adapter.portfolio.PostCommentAdaper;
import com.employee.app.fragments.portfolio.ImageSlideShowFragment;
import com.employee.app.helper.ImageUploader;
import com.employee.app.models.PortfolioApp.PostComent;
import com.employee.app.models.PortfolioApp.PostLike;
import com.employee.app.models.PortfolioApp.ResponseComment;
import com.employee.app.models.PortfolioApp.ResponseLike;
import com.employee.app.models.PortfolioApp.postDetail.Comment;
import com.employee.app.models.PortfolioApp.postDetail.PostDetailData;
import com.employee.app.models.PortfolioApp.postDetail.PostDetailPost;
import com.employee.app.models.PortfolioApp.postDetail.PostDetailResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.rd.PageIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostDetailActivity extends AppCompatActivity {
    /**
     * etxt_ holds the comment text. txt_submit sends it, while img_ and txtComment only reveal or
     * focus the input.
     */
    EditText etxt_;
    TextView txt_submit;
    LinearLayout linear_tag,linear_comment;
    ImageView img_ham, img_,txtComment,img_share;
    private String post_id;
    private Unbinder unbinder;
    LikeButton img_love;
    RecyclerView recComment;
    /**
     * Mirrors the liked status from the latest detail load and drives the like button's selected
     * state.
     */
    private boolean maintain_love;
    /**
     * Intent extra keys the caller must set. Both ids go into every detail request, and post_id
     * also goes into likes and comments.
     */
    public static final String POST_ID = "post_id";
    public static final String ARTIST_ID = "artistId";
    private String artistId;
    private int pagerId;
    /**
     * Created in onCreate after the detail request is queued; only beginDownload uses it.
     */
    private TransferUtility transferUtility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portfolio_post_detail);
        post_id = getIntent().getStringExtra(POST_ID);
        artistId = getIntent().getStringExtra(ARTIST_ID);
        // The Unbinder returned by ButterKnife.bind is kept in unbinder.
        unbinder = ButterKnife.bind(this);
        setToolBar();
        // The layout manager is set before the detail callback can attach the comments adapter.
        recComment.setLayoutManager(new LinearLayoutManager(this));
        // The request is asynchronous, so tags, images, comments and like state stay empty until
        // its callback runs.
        getDetailFromServer();
        transferUtility=Util.getTransferUtility(getApplicationContext());
        // Liking and unliking send the identical request, which carries no liked or unliked flag;
        // the button's toggle is not reconciled with the server's reply.
        img_love.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                postlike();
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                postlike();
            }
        });
        // Reveals the comment row, clicks the input and asks the window to show the soft keyboard.
        txtComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear_comment.setVisibility(View.VISIBLE);
                etxt_.performClick();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
        });
        img_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etxt_.performClick();
            }
        });
        txt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is never sent; the tap just clicks the field. Whitespace counts as
                // text, so a single space is posted.
                if(etxt_.getText().length()==0){
                    etxt_.performClick();
                }
                else
                    postComment();
            }
        });
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                beginDownload();
            }
        });
    }

    /**
     * Downloads one fixed object key from a fixed bucket into a fixed file under external storage.
     * Only the COMPLETED state triggers sharing, so the intent is built only after the whole file
     * is on disk.
     */
    private void beginDownload() {
        File file=new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),"ExamplePortFolio/Images/uploads/5a159ff190841c22507b0b351514964030181.jpg");
        final TransferObserver observer = transferUtility.download("example-portfolio-bucket","uploads/5a159ff190841c22507b0b351514964030181.jpg",file);
        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                if(state.equals(TransferState.COMPLETED)){
                    // The downloaded file is shared through the app's FileProvider (a content URI).
                    Uri bmpUri = ImageUploader.uriForFile(PostDetailActivity.this, new File(observer.getAbsoluteFilePath()));
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    // Sharing is limited to one package; if it is not installed,
                    // ActivityNotFoundException is caught and nothing happens.
                    shareIntent.setPackage("com.whatsapp");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "testttttt");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    shareIntent.setType("image/jpeg");
                    // Lets the receiving app read the shared stream.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        startActivity(shareIntent);
                    } catch (ActivityNotFoundException anfe) {

                    }

                }
            }

            // Progress is ignored; a failed download shows a short message.
            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

            }

            @Override
            public void onError(int id, Exception ex) {
                Toast.makeText(PostDetailActivity.this, "Download failed", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Posts the current input as a comment by the portfolio user stored in shared preferences,
     * with the keyboard hidden first.
     */
    private void postComment(){
        Utility.hideKeyboard(PostDetailActivity.this);
        PostComent coment=new PostComent();
        coment.setPostId(post_id);
        coment.setUserId(BeuSalonsSharedPrefrence.getPortfolioId());
        coment.setComment(etxt_.getText().toString());
        Call<ResponseComment> call= ServiceGenerator.getPortfolioClient().create(ApiInterface.class).postComment(coment);
        call.enqueue(new Callback<ResponseComment>() {
            @Override
            public void onResponse(Call<ResponseComment> call, Response<ResponseComment> response) {
                if(response.isSuccessful()){
                    if(response.body().isSuccess()){
                        Log.i("commentapi","in the success");
                        // The new comment reaches the list only through this full reload; nothing
                        // is added to the adapter locally.
                        etxt_.setText("");
                        getDetailFromServer();
                    }
                    else {
                        // A rejected comment is only logged, and the text stays in the field so it
                        // can be submitted again.
                        Log.i("commentapi","in the unsuccessful");
                    }
                }
                else
                    Log.i("commentapi","in the retrofit unsuccessful");
            }

            @Override
            public void onFailure(Call<ResponseComment> call, Throwable t) {
                Log.i("commentapi","in the failure: "+t.getLocalizedMessage()+" "+t.getStackTrace()+" "+t.getMessage());
            }
        });
    }

    /**
     * Sends a like for post_id on behalf of the stored portfolio id and user name.
     */
    private void postlike(){
        PostLike postLike=new PostLike();
        postLike.setArtistId(BeuSalonsSharedPrefrence.getPortfolioId());
        postLike.setName(BeuSalonsSharedPrefrence.getUserName());
        postLike.setPostId(post_id);
        Call<ResponseLike> call= ServiceGenerator.getPortfolioClient().create(ApiInterface.class).postLike(postLike);
        call.enqueue(new Callback<ResponseLike>() {
            @Override
            public void onResponse(Call<ResponseLike> call, Response<ResponseLike> response) {
                // The outcome is only logged; the button's shown state is never reverted on
                // failure.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        Log.i("likepostka","success pe hai");
                    } else {
                        Log.i("likepostka","not success pe hai");
                    }
                }
                else
                    Log.i("likepostka","else pe hai");
            }

            @Override
            public void onFailure(Call<ResponseLike> call, Throwable t) {
                Log.i("likepostka","failure: "+t.getMessage()+" "+t.getStackTrace());
            }
        });
    }
    /**
     * Installs the layout's toolbar as the action bar and makes img_ham act as back.
     */
    private void setToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow is enabled only when an action bar was actually installed.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        img_ham.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Fetches the post detail and rebuilds every section from it. It is called on start and again
     * after each successful comment, so each step must replace earlier content rather than add to
     * it.
     */
    private void getDetailFromServer() {
        ApiInterface ai = ServiceGenerator.getPortfolioClient().create(ApiInterface.class);
        PostDetailPost post = new PostDetailPost();
        post.setPostId(post_id);
        post.setArtistId(artistId);
        Call<PostDetailResponse> call = ai.getPostDetail(post);
        call.enqueue(new Callback<PostDetailResponse>() {
            @Override
            public void onResponse(Call<PostDetailResponse> call, Response<PostDetailResponse> response) {

                // Only successful HTTP responses update the screen; error statuses are ignored
                // without feedback.
                if (response.isSuccessful()) {

                    //setting tags
                    if (response.body().getData().getTags().size() > 0) {
                        linear_tag.setVisibility(View.VISIBLE);
                        // Old tag rows are removed first so a reload replaces the tags instead of
                        // appending duplicates.
                        linear_tag.removeAllViews();
                        for (int a = 0; a < response.body().getData().getTags().size(); a++) {
                            View view = LayoutInflater.from(PostDetailActivity.this).inflate(R.layout.row_tag1, null, false);
                            TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
                            TextView txt_tag_name = (TextView) view.findViewById(R.id.txt_tag_name);
                            // The badge shows the tag's first character; for example, a tag named
                            // "Bridal" gives "B".
                            txt_title.setText("" + response.body().getData().getTags().get(a).getTagName().charAt(0));
                            txt_tag_name.setText("" + response.body().getData().getTags().get(a).getTagName());
                            linear_tag.addView(view);
                        }
                    } else
                        linear_tag.setVisibility(View.GONE);

                    //setting Images
                    response.body().getData().getImages();

                    //settingdescription
                    TextView txt_description=(TextView)findViewById(R.id.txt_description);
                    // The description reads as the bold collection name, then " by ", then the
                    // bold artist name, then the post description. For collection X and artist Y
                    // the text starts "X by Y", and Html.fromHtml renders the tags.
                    String des1="<font color='#000000'><b>"+response.body().getData().getCollectionName()+"</b><font color='#000000'> by </font>";
                    String des2="<font color='#000000'><b>"+response.body().getData().getArtistName()+"</b> ";
                    txt_description.setText(Html.fromHtml(des1+des2+response.body().getData().getPostDescription()));

                    //set indicator image position
                    PageIndicatorView pageIndicatorView = (PageIndicatorView) findViewById(R.id.pageIndicatorView);
                    pageIndicatorView.setUnselectedColor(ContextCompat.getColor(PostDetailActivity.this,R.color.colorDivider));
                    pageIndicatorView.setSelectedColor(ContextCompat.getColor(PostDetailActivity.this,R.color.primaryColor));
                    pageIndicatorView.setRadius(8f);
                    pageIndicatorView.setAutoVisibility(true);
                    ViewPager pager = (ViewPager) findViewById(pagerId != 0 ? pagerId : R.id.pager);
                    if (pager != null) {
                        // A generated id is assigned once, before the first adapter is attached,
                        // and reused on every reload.
                        if (pagerId == 0) {
                            pagerId = View.generateViewId();
                            pager.setId(pagerId);
                        }
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        PostDetailData pd = response.body().getData();
                        // A new adapter is built on every load, so the pages always reflect the
                        // latest data.
                        pager.setAdapter(new ScreenSlidePagerAdapter(fragmentManager, pd));
                        pageIndicatorView.setViewPager(pager);
                    }
                    ArrayList<Comment> comments = response.body().getData().getComments();
                    // The comments adapter is replaced on every load, which is how a freshly
                    // posted comment shows up.
                    PostCommentAdaper adaper = new PostCommentAdaper(PostDetailActivity.this, comments);
                    recComment.setAdapter(adaper);
                    maintain_love=response.body().getData().isLikedStatus();
                    // The like button's liked state follows the server's liked status after
                    // each load.
                    if(maintain_love)
                        img_love.setLiked(true);
                    else
                        img_love.setLiked(false);
                }
            }

            @Override
            public void onFailure(Call<PostDetailResponse> call, Throwable t) {
                // A network failure only shows a toast; the screen keeps whatever it showed
                // before.
                Toast.makeText(PostDetailActivity.this,"onFailure",Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Serves one ImageSlideShowFragment per image in the post detail it was built with.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        private PostDetailData project;

        public ScreenSlidePagerAdapter(FragmentManager fm, PostDetailData project) {
            super(fm);
            this.project = project;
        }

        @Override
        public Fragment getItem(int position) {
            ImageSlideShowFragment fragment = new ImageSlideShowFragment();
            // Positions run from 0 to getCount() - 1, so the index is always inside the image
            // array.
            return fragment.newInstance(project.getImages()[position]);
        }

        @Override
        public int getCount() {
            // A null or empty image array gives zero pages, so getItem is never called in that
            // case.
            if (project.getImages() != null && project.getImages().length > 0)
                return project.getImages().length;
            else
                return 0;
        }
    }

    /**
     * The toolbar's home/up item behaves like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }
}
