/*
 * Shows gallery images, lets the user tap images to select them, and after every tap posts an
 * ImagesPathEvent with copies of all selected images. Selection is stored on each GalleryModel's
 * check flag and shown by drawing the image at half opacity. img_count counts selections made by
 * tapping and enforces the cap. Events are posted from one background thread that every instance
 * of the class shares.
 */
package com.employee.app.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.employee.app.Events.ImagesPathEvent;
import com.employee.app.R;
import com.employee.app.models.PortfolioApp.Upload.GalleryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {


    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_;


        public ViewHolder(View itemView) {
            super(itemView);

            img_ = itemView.findViewById(R.id.img_gallery);
        }

        @Override
        public String toString() {
            return super.toString();

        }
    }

    /**
     * Static, so all GalleryAdapter instances share this single thread. Its tasks run one at a
     * time in the order they were submitted.
     */
    private static final ExecutorService POSTER = Executors.newSingleThreadExecutor();

    private Activity activity;
    private List<GalleryModel> list;
    /**
     * Starts at zero and changes only in the click listener: it goes up on a select and down on a
     * deselect.
     */
    private int img_count = 0;

    public GalleryAdapter(Activity activity, List<GalleryModel> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override

    public GalleryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each item inflates fragment_upload_list, which must contain img_gallery for the holder's
        // lookup.
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_upload_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GalleryAdapter.ViewHolder holder, final int pos) {
        Log.i("locate", "i'm in gallery adapter bind");

        Glide.with(activity).load(list.get(pos).getPath())
                .apply(new RequestOptions().centerCrop())
                .into(holder.img_);

        // Alpha is set on every bind because a recycled holder keeps the alpha of the item it
        // showed before.
        if (list.get(pos).isCheck())
            holder.img_.setAlpha((float) 0.5);
        else
            holder.img_.setAlpha((float) 1);

        holder.img_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // At most 5 images can be selected at once
                if (list.get(pos).isCheck()) {
                    holder.img_.setAlpha((float) 1);
                    list.get(pos).setCheck(false);
                    img_count--;

                } else if (img_count < 5) {
                    holder.img_.setAlpha((float) 0.5);
                    list.get(pos).setCheck(true);
                    img_count++;
                } else {
                    holder.img_.setAlpha((float) 1);
                    list.get(pos).setCheck(false);

                }
                // Runs after every tap, including refused ones, so subscribers always receive the
                // full current selection rather than a change.
                sendData();
            }
        });

    }

    /**
     * Builds the event on the calling thread, then posts it from a single background thread so
     * events arrive in order; subscribers get the event on that thread unless they ask for another.
     */
    public void sendData() {
        final ImagesPathEvent cusEvent = new ImagesPathEvent();
        ArrayList<GalleryModel> myList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                Log.i("locatee", "i'm in the if: " + list.get(i).getName());
                // New objects carry only the name and path, with cover cleared, so a subscriber
                // that edits them does not change this adapter's items.
                GalleryModel g = new GalleryModel();
                g.setName(list.get(i).getName());
                g.setPath(list.get(i).getPath());
                g.setCover(false);
                myList.add(g);
            }
        }

        // The event is complete before it is handed to the background thread, and nothing here
        // changes it afterwards.
        cusEvent.setGalleryModels(myList);
        POSTER.execute(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(cusEvent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
