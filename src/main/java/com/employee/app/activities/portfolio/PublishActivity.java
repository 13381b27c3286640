/*
 * Lets the user pick tags for a set of chosen images and publish them as a portfolio post.
 * onCreate reads the images from the cover extra as JSON, wires the views and loads the tags with
 * fetchApi, which pull-to-refresh also calls; fetchData then fills the pick row with one chip per
 * tag. Deselecting a chip in the pick row copies it into the selected row. The publish button
 * snapshots that row into chipsToPublish and runs publish on a worker thread. publish uploads the
 * images, then sends one request with their URLs, the tag ids and the collection id.
 */
package com.employee.app.activities.portfolio;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cloudinary.Cloudinary;
import com.employee.app.Events.ImagesPathEvent;
import com.employee.app.HomeActivity;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.helper.CheckConnection;
import com.employee.app.models.PortfolioApp.Upload.GalleryModel;
import com.employee.app.models.PortfolioApp.Upload.TagsCollection.Data;
import com.employee.app.models.PortfolioApp.Upload.TagsCollection.Tags;
import com.employee.app.models.PortfolioApp.Upload.TagsCollection.TagsCollectionResponseModel;
import com.employee.app.models.PortfolioApp.Upload.UploadRequest;
import com.employee.app.models.Upload.UploadResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.google.gson.Gson;
import com.tylersuehr.chips.ChipsInputLayout;
import com.tylersuehr.chips.data.Chip;
import com.tylersuehr.chips.data.ChipSelectionObserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublishActivity extends AppCompatActivity {
    List<Tags> tagsCollection;
    TextView txt_title;
    ChipsInputLayout mChipsInputSelect, mChipsInputSelected;
    private EditText editText;
    private TextView txt_publish;
    private ArrayList<Tags> tagList;
    /**
     * Key of the boolean extra set on the home intent after a successful publish; it is public, so
     * other classes can use the same key.
     */
    public static final String UPLOAD_SUCCESSFUL = "upload_successful";
    /**
     * Null until the first successful tag fetch; when offline, fetchApi uses it to decide whether
     * the form stays visible.
     */
    private Data data;
    private LinearLayout linear_select_tag, linear_selected_tag;
    private ArrayList<String> selectedTags;
    private String selectedCollectionId = "";
    private LinearLayout linear_;
    LinearLayout linear_main;
    /**
     * Images to publish, parsed from the cover extra; stays null when the extra is absent.
     */
    private ImagesPathEvent pathEvent;
    private String coverUrl = "";
    private ProgressBar progress_bar;
    private SwipeRefreshLayout swipe_refresh;
    /**
     * Snapshot of the selected row's chips, made on the main thread in the click handler, so the
     * worker thread in publish iterates a plain list rather than the chip widget.
     */
    private List<Chip> chipsToPublish = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_);
        setToolBar();


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("cover")) {
                // The extra is a JSON string that Gson turns back into the event holding each
                // image's path and cover flag.
                pathEvent = new Gson().fromJson(bundle.getString("cover"), ImagesPathEvent.class);
                Log.i("coverstuff", "value in string imagepathevent: " + bundle.getString("cover"));
            }
        }
        linear_ = findViewById(R.id.linear_);
        txt_title = findViewById(R.id.txt_title);

        tagList = new ArrayList<>();
        tagsCollection = new ArrayList<>();
        mChipsInputSelect = findViewById(R.id.chips_input_select);
        mChipsInputSelected = findViewById(R.id.chips_input_selected);

        linear_main = findViewById(R.id.linear_main);
        // The form stays hidden until a fetch succeeds; fetchData's success branch shows it along
        // with the publish button.
        linear_main.setVisibility(View.GONE);
        progress_bar = findViewById(R.id.progress_bar);

        txt_publish = findViewById(R.id.txt_publish);
        txt_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing runs on a new thread because the picture uploads in publish block
                // while they run.
                chipsToPublish = new ArrayList<>(mChipsInputSelected.getSelectedChips());
                // Nothing disables the button, so every tap starts a separate thread and a
                // separate publish.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        publish();
                    }
                }).start();
            }
        });
        swipe_refresh = findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.primaryColor);
        // Pull-to-refresh repeats the tag fetch; every path through fetchApi and fetchData ends by
        // stopping the refresh spinner.
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchApi();
            }
        });

        fetchApi();

        // Observes the pick row only; selection just logs, and all the work happens on
        // deselection.
        mChipsInputSelect.addChipSelectionObserver(new ChipSelectionObserver() {
            @Override
            public void onChipSelected(Chip chip) {
                Log.e("onChipSelected", "id");
            }

            @Override
            public void onChipDeselected(Chip chip) {
                // A deselected chip is added to the selected row (once) and back to the pick row, so
                // it remains available for picking.
                if (mChipsInputSelected.getSelectedChipById(chip.getId()) == null) {
                    // A fresh Tags object is built from the chip's title and id, each turned into
                    // a string by concatenating it with an empty string.
                    mChipsInputSelected.addSelectedChip(new Tags("" + chip.getTitle(), "" + chip.getId()));
                }
                mChipsInputSelect.addSelectedChip(new Tags("" + chip.getTitle(), "" + chip.getId()));

                mChipsInputSelect.getSelectedChipById(chip.getId());
                Log.e("onChipDeselected", "id" + chip.getId() + chip.getTitle() + "filter chip " + mChipsInputSelected.getSelectedChips().size());
            }
        });
    }

    private void fetchApi() {
        // Offline, no request is made. If tags were loaded before, the form is kept; otherwise the
        // form and the publish button are hidden. Either way the spinners stop and a toast reports
        // no connection.
        if (CheckConnection.isConnected(this)) {
            fetchData();
        } else {
            if (data != null) {
                linear_main.setVisibility(View.VISIBLE);
                progress_bar.setVisibility(View.GONE);
            } else {
                txt_publish.setVisibility(View.GONE);
                progress_bar.setVisibility(View.GONE);
                linear_main.setVisibility(View.GONE);
            }
            swipe_refresh.setRefreshing(false);
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }


    private void fetchData() {
        ApiInterface remoteSource = ServiceGenerator.getPortfolioClient().create(ApiInterface.class);
        // The full URL is built here, with the position id stored in shared preferences as the
        // positionId query value.
        Call<TagsCollectionResponseModel> retrofitCall = remoteSource.getTagsCollections(ServiceGenerator.PORTFOLIO_BASE_URL + "portfolio/getTagsAndCollection?positionId="+ BeuSalonsSharedPrefrence.getPortfolioPositions());

        // Runs asynchronously; Retrofit delivers these callbacks on the Android main thread, so
        // they update views directly.
        retrofitCall.enqueue(new Callback<TagsCollectionResponseModel>() {
            @Override
            public void onResponse(Call<TagsCollectionResponseModel> call, Response<TagsCollectionResponseModel> response) {

                if (response.isSuccessful()) {
                    // A 2xx response whose body reports no success is handled like an error: the
                    // form is hidden, the spinners stop and a toast is shown.
                    if (response.body().getSuccess()) {
                        Log.i("tagsStuff", "i'm in success");
                        TagsCollectionResponseModel tagsCollectionResponseModel = response.body();

                        // Each successful fetch replaces data with a new object holding the
                        // response's tags and collection.
                        data = new Data();
                        data.setTags(tagsCollectionResponseModel.getData().getTags());
                        data.setCollection(tagsCollectionResponseModel.getData().getCollection());

                        // Chips are added without clearing old ones; tags already in the pick row
                        // are skipped.
                        for (int i = 0; i < data.getTags().size(); i++) {
                            if (mChipsInputSelect.getSelectedChipById(data.getTags().get(i).getId()) == null) {
                                mChipsInputSelect.addSelectedChip(new Tags(data.getTags().get(i).getTagName(), data.getTags().get(i).getId()));
                            }
                        }

                        // Only this branch shows the publish button, which fetchApi hides when
                        // offline with no data.
                        txt_publish.setVisibility(View.VISIBLE);
                        linear_main.setVisibility(View.VISIBLE);
                        swipe_refresh.setRefreshing(false);
                        progress_bar.setVisibility(View.GONE);

                        Log.i("tagsStuff", "i'm in success: " + data.getTags().size());

                    } else {
                        linear_main.setVisibility(View.GONE);
                        swipe_refresh.setRefreshing(false);
                        progress_bar.setVisibility(View.GONE);
                        Log.i("tagsStuff", "i'm in success else");
                        Toast.makeText(PublishActivity.this, "Looks Like The Server Is Taking To Long To Respond\n Please Try Again In Sometime", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    linear_main.setVisibility(View.GONE);
                    swipe_refresh.setRefreshing(false);
                    progress_bar.setVisibility(View.GONE);
                    Log.i("tagsStuff", "i'm in retrofit not successful");
                    Toast.makeText(PublishActivity.this, "Looks Like The Server Is Taking To Long To Respond\n Please Try Again In Sometime", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<TagsCollectionResponseModel> call, Throwable t) {
                // Network or parse failure; the form is hidden even if an earlier fetch had filled
                // it, while data keeps the earlier tags.
                linear_main.setVisibility(View.GONE);
                swipe_refresh.setRefreshing(false);
                progress_bar.setVisibility(View.GONE);
                Log.i("tagsStuff", "i'm in failure: " + t.getStackTrace() + " " + t.getCause());
                Toast.makeText(PublishActivity.this, "Looks Like The Server Is Taking To Long To Respond\n Please Try Again In Sometime", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Runs on a worker thread: uploads each picked image to Cloudinary (as EditProfileActivity
     * does), then publishes their URLs (the cover flagged on the cover screen), the tags moved to
     * the selected row and the collection; on success home opens on the profile tab.
     */
    private void publish() {
        Map<String, String> config = new HashMap<>();
        config.put("cloud_name", "YOUR_CLOUD_NAME");
        config.put("api_key", "YOUR_API_KEY");
        config.put("api_secret", "YOUR_API_SECRET");
        // Trailing slashes are stripped from the base URL, so a base ending in api// gives one
        // ending in api.
        config.put("upload_prefix", ServiceGenerator.BASE_URL.replaceAll("/+$", ""));
        Cloudinary cloudinary = new Cloudinary(config);
        UploadRequest uploadRequest = new UploadRequest();
        uploadRequest.setArtistId(BeuSalonsSharedPrefrence.getPortfolioId());
        List<String> images = new ArrayList<>();
        try {
            for (GalleryModel model : pathEvent.getGalleryModels()) {
                // Uploads run one after another and each blocks this thread. The same config map
                // is passed as the upload options, and the url entry of the returned map is what
                // gets published.
                String url = (String) cloudinary.uploader().upload(model.getPath(), config).get("url");
                images.add(url);
                // If several images carry the cover flag, the last one wins; with none, the cover
                // image is left unset.
                if (model.isCover()) {
                    uploadRequest.setCoverImage(url);
                }
            }
        } catch (IOException e) {
            // Any upload failure aborts the whole publish: no request is sent, and the toast has
            // to be posted to the main thread.
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(PublishActivity.this, "Looks Like The Server Is Taking To Long To Respond\n Please Try Again In Sometime", Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        uploadRequest.setImages(images);
        List<String> tagIds = new ArrayList<>();
        // Tag ids come from the snapshot, each turned into a string.
        for (Chip chip : chipsToPublish) {
            tagIds.add("" + chip.getId());
        }
        uploadRequest.setTagIds(tagIds);
        uploadRequest.setCollectionId(selectedCollectionId);
        // Enqueued from the worker thread, but its callbacks still arrive on the main thread, so
        // the toast and startActivity need no runOnUiThread.
        ServiceGenerator.getPortfolioClient().create(ApiInterface.class).sendUploadRequest(uploadRequest).enqueue(new Callback<UploadResponse>() {
            @Override
            public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
                if (response.isSuccessful()) {
                    Intent intent = new Intent(PublishActivity.this, HomeActivity.class);
                    intent.putExtra(UPLOAD_SUCCESSFUL, true);
                    // CLEAR_TASK with NEW_TASK empties the current task, so home becomes its only
                    // activity and back does not return to this screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Toast.makeText(PublishActivity.this, "Looks Like The Server Is Taking To Long To Respond\n Please Try Again In Sometime", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UploadResponse> call, Throwable t) {
                Toast.makeText(PublishActivity.this, "Looks Like The Server Is Taking To Long To Respond\n Please Try Again In Sometime", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Makes the layout's toolbar the action bar and turns on its up arrow when the action bar
        // exists.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }


}
