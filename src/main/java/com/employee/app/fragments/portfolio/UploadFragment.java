/*
 * Shows the device's images from MediaStore in a three-column grid, newest first, and turns the
 * host activity's txt_generic view into a Next button. The image list is loaded on the main looper
 * after the view is created, and reloaded whenever a RefreshUploadFragmentImages event arrives.
 * The current selection arrives as an ImagesPathEvent and is kept in event while the fragment is
 * started. Next either opens SelectCoverFragment with the selection as JSON or, if no portfolio
 * position is saved, sends the user to EditProfileActivity.
 */
package com.employee.app.fragments.portfolio;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Events.ImagesPathEvent;
import com.employee.app.Events.RefreshUploadFragmentImages;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.activities.portfolio.EditProfileActivity;
import com.employee.app.adapter.GalleryAdapter;
import com.employee.app.models.PortfolioApp.Upload.GalleryModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UploadFragment extends Fragment {

    /**
     * Backing list for the grid; populateImages appends MediaStore rows into this same instance
     * before the adapter is notified.
     */
    private List<GalleryModel> list;
    private GalleryAdapter adapter;
    private TextView txt_selected;
    /**
     * Latest selection received over EventBus. It stays null until the first ImagesPathEvent
     * arrives, and the Next button treats null the same as an empty selection.
     */
    private ImagesPathEvent event;

    /**
     * The arguments bundle is attached but left empty, and nothing in this class reads arguments.
     */
    public static UploadFragment newInstance() {
        UploadFragment fragment = new UploadFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upload, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_gallery);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        list = new ArrayList<>();
        adapter = new GalleryAdapter(getActivity(),  list);
        recyclerView.setAdapter(adapter);
        // Loading is posted to the main looper, so it runs after this view has been returned; this
        // try only covers the scheduling.
        try {
            imageFromGallery();
        } catch (Exception e) {
            e.printStackTrace();
        }

        txt_selected = view.findViewById(R.id.txt_selected);
        txt_selected.setVisibility(View.GONE);

        // txt_generic comes from the host activity's layout, not this fragment's, so the host must
        // already have set its content view; its label and click action are replaced here.
        TextView txt_generic = getActivity().findViewById(R.id.txt_generic);
        txt_generic.setText("Next");

        txt_generic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A selection is required: a null event or one with zero images only shows a
                // toast.
                if (event != null && event.getGalleryModels().size()>0){
                    // A saved portfolio position that is neither null nor empty is needed before
                    // choosing a cover; otherwise the user is sent to edit the profile first.
                    if (BeuSalonsSharedPrefrence.getPortfolioPositions()!=null &&
                            !BeuSalonsSharedPrefrence.getPortfolioPositions().equalsIgnoreCase("")){
                        SelectCoverFragment dialog = new SelectCoverFragment();
                        Bundle bundle = new Bundle();
                        // The first selected image is marked as cover on the stored event itself,
                        // before serialization, so the dialog starts with that default.
                        event.getGalleryModels().get(0).setCover(true);
                        Gson gson = new Gson();
                        // The whole event reaches SelectCoverFragment as JSON under the key path.
                        bundle.putString("path", gson.toJson(event, ImagesPathEvent.class));
                        dialog.setArguments(bundle);
                        dialog.show(getActivity().getSupportFragmentManager(), "selectCover");
                    }
                    else {
                        Intent intent = new Intent(getActivity(), EditProfileActivity.class);
                        intent.putExtra("username", BeuSalonsSharedPrefrence.getUserName());
                        intent.putExtra("emailId", BeuSalonsSharedPrefrence.getEmailId());
                        intent.putExtra("phNumber", BeuSalonsSharedPrefrence.getPhoneNumber());
                        intent.putExtra("usrPhoto", BeuSalonsSharedPrefrence.getProfilePic());
                        intent.putExtra("gender", BeuSalonsSharedPrefrence.getGender());
                        startActivity(intent);
                        Toast.makeText(getActivity(), "Please Update Your Position", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(getActivity(), "Please select an image", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return view;
    }

    /**
     * The Handler uses the calling thread's looper, the main thread here, so the MediaStore query
     * runs on the UI thread after the current message. Any exception, such as a refused storage
     * permission, is logged and leaves the grid as it was.
     */
    private void imageFromGallery() {
        Handler handler = new Handler();

        Runnable r = new Runnable() {

            @Override
            public void run() {

                try {
                    List<GalleryModel> images = populateImages(new ArrayList<GalleryModel>());
                    list.clear();
                    list.addAll(images);
                    Log.i("locationgallery", "value in: " + list.size());
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        handler.post(r);
    }

    /**
     * Queries external images sorted by DATE_TAKEN descending, appends one unchecked GalleryModel
     * per row to imageList and returns that same list.
     */
    private List<GalleryModel> populateImages(List<GalleryModel> imageList) {

        int column_index_display_name;
        int column_index_data;
        String absolutePathOfImage;
        GalleryModel image;

        Uri uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = { android.provider.MediaStore.Images.Media.DATA,
                android.provider.MediaStore.Images.Media.DISPLAY_NAME,
                android.provider.MediaStore.Images.ImageColumns.DATE_TAKEN
        };

        Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, android.provider.MediaStore.Images.Media.DATE_TAKEN + " DESC");

        // Each item's name is the file's display name, and its path comes from the DATA column.
        column_index_display_name = cursor
                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME);
        column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop body
        // never runs and nothing is added.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            image = new GalleryModel();
            image.setName(cursor.getString(column_index_display_name));
            absolutePathOfImage = cursor.getString(column_index_data);
            image.setPath(absolutePathOfImage);
            image.setCheck(false);
            Log.i("locationgallery", "value ni name: " + cursor.getString(column_index_data));

            imageList.add(image);
            cursor.moveToNext();
        }
        cursor.close();

        return imageList;
    }

    /**
     * Registration follows start and stop, so both subscribers below receive events only while the
     * fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshUploadFragmentImages event) {
        Log.i("onimageevent", "done done done");
        imageFromGallery();
    }

    /**
     * Stores the selection for the Next button and updates the counter: 0 hides it, 1 shows
     * "Selected: 1 image", and 3 shows "Selected: 3 images".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ImagesPathEvent event) {
        this.event = event;
        int size = event.getGalleryModels().size();
        if (size == 0) {
            txt_selected.setVisibility(View.GONE);
        } else if (size == 1) {
            txt_selected.setVisibility(View.VISIBLE);
            txt_selected.setText("Selected: " + size + " image");
        } else if (size > 1) {
            txt_selected.setVisibility(View.VISIBLE);
            txt_selected.setText("Selected: " + size + " images");
        }
    }

}
