/*
 * Shows gallery images loaded with Glide from each model's path and lets the user tick at most
 * three of them. Each tap flips the tapped model's check flag in the shared list and updates its
 * overlay and tick icon. sendData then scans the whole list and posts the ticked items as a
 * GalleryEvent on the default EventBus. The constructor keeps the caller's list reference rather
 * than a copy, so flags set here are visible to its owner.
 */
package com.employee.app.adapter.register_salon;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.employee.app.Events.GalleryEvent;
import com.employee.app.R;
import com.employee.app.models.GalleryModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder>  {
    private List<GalleryModel> list;
    /**
     * Number of items ticked through taps; the click handler keeps it between 0 and 3.
     */
    private int img_count = 0;

    public GalleryAdapter(List<GalleryModel> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout's root must be a FrameLayout, because both this cast and the holder's
        // cast fail otherwise.
        FrameLayout v = (FrameLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_upload_list_,parent,false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int pos) {
        FrameLayout view = holder.frame_;
        ImageView img_gallery = view.findViewById(R.id.img_);
        LinearLayout linear_bg = view.findViewById(R.id.linear_bg);
        ImageView img_check = view.findViewById(R.id.img_check);

        Glide.with(view.getContext())
                .load(list.get(pos).getPath())
                .into(img_gallery);


        // Both branches set visibility because holders are recycled, and an overlay left visible
        // by another row would show a false tick.
        if (list.get(pos).isCheck()) {
            linear_bg.setVisibility(View.VISIBLE);
            img_check.setVisibility(View.VISIBLE);
        } else {
            linear_bg.setVisibility(View.GONE);
            img_check.setVisibility(View.GONE);
        }

        // A tap toggles the item: a ticked item is unticked and the count drops; an unticked item
        // is ticked only while fewer than three are counted. Example: with three ticked, tapping a
        // fourth shows the toast and leaves it unticked; unticking one drops the count to 2, so
        // the next tap can tick.
        img_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(pos).isCheck()) {
                    linear_bg.setVisibility(View.GONE);
                    img_check.setVisibility(View.GONE);
                    list.get(pos).setCheck(false);
                    if (img_count > 0) {
                        img_count--;
                    }

                } else if(img_count < 3) {
                    linear_bg.setVisibility(View.VISIBLE);
                    img_check.setVisibility(View.VISIBLE);
                    list.get(pos).setCheck(true);
                    img_count++;
                } else {
                    Toast.makeText(v.getContext(),"You Can Select Only 3 Pics",Toast.LENGTH_SHORT).show();
                    linear_bg.setVisibility(View.GONE);
                    img_check.setVisibility(View.GONE);
                    list.get(pos).setCheck(false);
                }
                // Runs after every tap, including a refused fourth pick, so listeners always get
                // the current selection.
                sendData();
            }
        });




    }

    /**
     * Builds new models holding only name, path and id for each ticked item, in list order, and
     * posts them; when nothing is ticked, an empty list is posted.
     */
    public void sendData() {
        List<GalleryModel> temp_list = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                Log.i("locatee", "i'm in the if: " + list.get(i).getName() + " " +list.get(i).getPath() + " " + list.get(i).get_id());
                GalleryModel model = new GalleryModel();
                model.setName(list.get(i).getName()); 
                model.setPath(list.get(i).getPath());
                model.set_id(list.get(i).get_id());
                temp_list.add(model);
            }
        }
        GalleryEvent event = new GalleryEvent();
        event.setPath(temp_list);
        EventBus.getDefault().post(event);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout frame_;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            this.frame_ = (FrameLayout)itemView;
        }

        @NonNull
        @Override
        public String toString() {
            return super.toString();
        }
    }
}
