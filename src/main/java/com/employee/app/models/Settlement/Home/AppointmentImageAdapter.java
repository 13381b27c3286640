/*
 * Shows one row per ImagesData entry: its name, plus either its image, loaded by Glide and
 * centre-cropped, or a tappable prompt while the URL is empty. Tapping the prompt calls the host's
 * goDetail with the row's name and position. The host answers through setData, which writes the
 * URL into that entry and rebinds the list on the UI thread. The list is kept by reference, so
 * these writes reach the caller's list.
 */
package com.employee.app.models.Settlement.Home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.employee.app.MissedAppointmentDetail;
import com.employee.app.R;

import java.util.ArrayList;

public class AppointmentImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Its size sets the row count, and every bind and every setData call reads it by index.
     */
    private ArrayList<ImagesData> trackResults;
    /**
     * Must be a MissedAppointmentDetail, because setData and the click handler cast to it. Any
     * other Context throws ClassCastException.
     */
    private Context ctx;

    public AppointmentImageAdapter(Context ctx,ArrayList<ImagesData> trackResults) {
        this.trackResults = trackResults;
        this.ctx = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_start_appointment, parent, false);
        return new OriginalViewHolder(view);
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        ImageView img_temp;
        TextView txt_name, txt_click;

        public OriginalViewHolder(View v) {
            super(v);
            txt_click = (TextView) v.findViewById(R.id.txt_click);
            txt_name = (TextView) v.findViewById(R.id.txt_name);
            img_temp = (ImageView) v.findViewById(R.id.img_temp);
        }
    }

    /**
     * pos must be a valid index into trackResults. Posting the notify through runOnUiThread lets
     * this method be called off the main thread. The whole list rebinds, not only the changed row.
     */
    public void setData(int pos,String url){
        trackResults.get(pos).setImageUrl(url);
        ((MissedAppointmentDetail) ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final OriginalViewHolder holder1 = (OriginalViewHolder) holder;
        holder1.txt_name.setText(trackResults.get(position).getName());
        // A null URL would throw here; an empty string selects the prompt branch.
        if(trackResults.get(position).getImageUrl().length() > 0){
            Glide.with(ctx)
                    .load(trackResults.get(position).getImageUrl())
                    .apply(new RequestOptions().centerCrop())
                    .into(holder1.img_temp);
            // The else branch sets this back to VISIBLE and clears the old image, so a recycled
            // view shows the prompt for rows with no URL.
            holder1.txt_click.setVisibility(View.GONE);
        } else {
            // clear also cancels a load still running from this view's previous row, so that image
            // cannot land on this row later.
            Glide.with(ctx).clear(holder1.img_temp);
            holder1.txt_click.setVisibility(View.VISIBLE);
        }

        // The listener keeps the position from this bind. Because setData rebinds every row, that
        // position is refreshed after each URL change.
        holder1.txt_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MissedAppointmentDetail)ctx).goDetail(trackResults.get(position).getName(),position );
            }
        });

    }

    @Override
    public int getItemCount() {
        return trackResults.size();
    }
}
