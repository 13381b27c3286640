/*
 * Shows a list of images, one per ImageUrl, each loaded with Glide. Tapping any image opens
 * SalonImagesFragment as a dialog. On each tap the full list is scanned, so the dialog receives
 * every non-empty URL in list order, not just the one tapped.
 */
package com.employee.app.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.employee.app.R;
import com.employee.app.fragments.SalonImagesFragment;
import com.employee.app.models.Inventry.ImageUrl;

import java.util.ArrayList;
import java.util.List;

public class AdapterInventryImg extends RecyclerView.Adapter<AdapterInventryImg.MyViewHolder> {


    private List<ImageUrl> imageUrlList;
    Activity activity;

    public AdapterInventryImg(Activity myActivity, List<ImageUrl> imageUrls) {
        this.imageUrlList = imageUrls;
        activity=myActivity;

    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.img_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entries whose image is null or an empty string are left out of the dialog's
                // list.
                ArrayList<String> image=new ArrayList<>();
                for (int i =0;i<imageUrlList.size();i++){
                    if (imageUrlList.get(i).getImage()!=null&&!imageUrlList.get(i).getImage().equalsIgnoreCase("")){
                        image.add(imageUrlList.get(i).getImage());
                    }
                }
                SalonImagesFragment salonImagesFragment = new SalonImagesFragment();
                Bundle bundle = new Bundle();
                // The same string serves as the argument key and as the fragment tag passed to
                // show().
                bundle.putStringArrayList("com.beusalons.android.Fragment.salon.images", image);
                salonImagesFragment.setArguments(bundle);
                salonImagesFragment.show(activity.getFragmentManager(), "com.beusalons.android.Fragment.salon.images");
            }
        });

        // An exception from reading the entry or starting the load is printed; the row then gets
        // no image update on this bind.
        try {
            // A null image skips the load and clears the view, so a recycled view does not keep the
            // previous row's picture.
            if (imageUrlList.get(position).getImage()!=null){
                // centerCrop fills the ImageView and cuts off whatever overflows the view's aspect
                // ratio.
                Glide.with(activity)
                        .load(imageUrlList.get(position).getImage())
                        .apply(new RequestOptions().centerCrop())
                        .into(holder.img_url);
            } else {
                Glide.with(activity).clear(holder.img_url);
                holder.img_url.setImageDrawable(null);
            }

        }catch (Exception e){
            e.printStackTrace();

        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the row's own layout params are kept.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_img_url, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return imageUrlList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.img_url)
        ImageView img_url;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
