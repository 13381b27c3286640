/*
 * Shows every image in the device's external media store, newest first, in a three-column grid
 * inside a full-screen dialog, and broadcasts the checked ones on the default EventBus.
 * onCreateView gives the adapter an empty list, then imageFromGallery posts work to a main-thread
 * handler that fills that same list from a MediaStore query and refreshes the adapter. Each entry
 * starts unchecked, and sendData later reads the check flags from the shared list and posts copies
 * of the checked entries in a GalleryEvent. The back row and the done text both only dismiss the
 * dialog.
 */
package com.employee.app.fragments;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Events.GalleryEvent;
import com.employee.app.R;
import com.employee.app.adapter.register_salon.GalleryAdapter;
import com.employee.app.models.GalleryModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
 * Get the list of all the images from the galery to be uploaded*/

public class GalleryFragment extends DialogFragment {
    private boolean isSalon=false;
    private GalleryAdapter adapter;
    private static final String TAG = "GalleryFragment";
    /**
     * Created in onCreateView and shared by reference with the adapter, so entries that
     * populateImages appends show up once notifyDataSetChanged runs.
     */
    private List<GalleryModel> list;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Drops the dialog title bar; it has to run before the dialog's content is set, which
        // happens after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_upload_, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // A fresh list is made each time the view is built, and the adapter below holds this same
        // instance.
        list = new ArrayList<>();

        // Set the adapter
        recyclerView.setAdapter(adapter = new GalleryAdapter(list));
        try {
            imageFromGallery();
        } catch (Exception e) {
            e.printStackTrace();
        }

        LinearLayout linear_back = view.findViewById(R.id.linear_back);

        linear_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        TextView txt_done = view.findViewById(R.id.txt_done);
        txt_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return view;

    }

    // give the list of all selected image from the gallery
    public void sendData() {
        List<GalleryModel> selectedImages = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {

                Log.i("locatee", "i'm in the if: " + list.get(i).getName() + " " + list.get(i).getPath() + " " + list.get(i).get_id());
                GalleryModel model = new GalleryModel();
                model.setName(list.get(i).getName());
                model.setPath(list.get(i).getPath());
                model.set_id(list.get(i).get_id());
                selectedImages.add(model);
            }
        }
        GalleryEvent galleryEvent=new GalleryEvent();
        galleryEvent.setPath(selectedImages);
        EventBus.getDefault().post(galleryEvent);
    }

    /**
     * The Handler is created on the calling thread, which is the main thread when called from
     * onCreateView, so loading runs after the view is returned but still on the main thread. Any
     * exception is printed, and the list keeps whatever was added before it.
     */
    private void imageFromGallery() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    populateImages(list);

                    Log.i("locationgallery", "value in: " + list.size());


                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        final Handler handler = new Handler();
        handler.post(runnable);

    }

    // give the list of all images on the device
    private List<GalleryModel> populateImages(List<GalleryModel> images) {
        String name;
        String path;
        String _id;

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns._ID};

        Cursor cursor = getActivity().getContentResolver().query(uri, projection, null,
                null, "date_modified DESC");

        if (cursor != null) {
            // On an empty result moveToFirst leaves the cursor past the end, so the loop adds no
            // entries.
            cursor.moveToFirst();
        }
        while (cursor != null && !cursor.isAfterLast()) {
            GalleryModel galleryModel = new GalleryModel();

            name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME));
            path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            _id = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));

            galleryModel.setName(name);
            galleryModel.setPath(path);
            galleryModel.set_id(_id);
            galleryModel.setCheck(false);
            Log.i("locationgallery", "value ni name: " + cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)));
            images.add(galleryModel);
            cursor.moveToNext();
        }
        if (cursor != null) {
            cursor.close();
        }
        return images;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            // The dialog's window exists by this point; it gets a white background and fills the
            // screen in both directions, and any failure is only printed.
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
