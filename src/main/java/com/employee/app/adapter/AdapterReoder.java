/*
 * Shows a list of ReorderData entries as rows with a name, receive time, order amount, approval
 * state and a horizontal strip of images. The list passed to the constructor is kept as the same
 * reference and read by position in onBindViewHolder. Each row has two click targets that open
 * dialogs on the host's support fragment manager. One dialog gets the whole entry as JSON and the
 * other gets only its id, so the Activity passed in must be a ReoderActivity.
 */
package com.employee.app.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.employee.app.R;
import com.employee.app.ReoderActivity;
import com.employee.app.dialog.DialogForImageGallary;
import com.employee.app.fragments.ViewOrderItemFragment;
import com.employee.app.models.Inventry.ReorderData;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdapterReoder extends RecyclerView.Adapter<AdapterReoder.MyViewHolder> {
    /**
     * Serves as context for the image adapter and layout manager, and is cast to ReoderActivity in
     * both click handlers.
     */
    Activity act;
    /**
     * The empty default is replaced by the constructor argument, which getItemCount and every bind
     * read directly.
     */
    List<ReorderData> reorderData = new ArrayList<>();
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtView_Name;
        TextView txtView_time;
        TextView txt_order_amount;
        TextView txt_approvel_status;
        TextView txt_reject_msg;
        TextView txtView_capture;
        TextView txt_not_image;
        TextView txtView_view_order;
        RecyclerView recycler__img;

        public MyViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the fields above through
            // AdapterReoder$MyViewHolder_ViewBinding, so they stay null until this line has run.
            ButterKnife.bind(this, view);
        }
    }


    public AdapterReoder(Activity myActivity,  List<ReorderData> reorderData) {
        act = myActivity;
        this.reorderData = reorderData;
    }


    @Override
    public AdapterReoder.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.row_reorder, parent, false);


        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.txtView_Name.setText(reorderData.get(position).getName());
        // The receive time is expected as "yyyy-MM-dd'T'HH:mm:ss" and shown with a space in place
        // of the T. For example, 2020-01-05T09:30:00 becomes 2020-01-05 09:30:00. A missing or
        // unparsable time leaves the field empty.
        holder.txtView_time.setText("");
        if (reorderData.get(position).getReceivedAt() != null) {
            SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            SimpleDateFormat sdfOutput = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = null;
            try {
                date = sdfInput.parse(reorderData.get(position).getReceivedAt());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (date != null) {
                String formattedTahDate = sdfOutput.format(date);
                holder.txtView_time.setText(formattedTahDate);
            }
        }
        // Each bind creates a fresh image adapter and horizontal layout manager for the inner
        // list, so a recycled row does not keep the previous entry's images.
        AdapterInventryImg AdapterInventryImg = new AdapterInventryImg(act, reorderData.get(position).getImageUrl());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(act, LinearLayoutManager.HORIZONTAL, false);
        holder.recycler__img.setLayoutManager(linearLayoutManager);
        holder.recycler__img.setAdapter(AdapterInventryImg);
        // Math.ceil returns a double, so the amount is rounded up and printed with a decimal part:
        // 120.4 becomes "Order Amount : 121.0".
        holder.txt_order_amount.setText("Order Amount : "+Math.ceil(reorderData.get(position).getOrderAmount()));

        // An approved entry with a positive new amount shows "Approved Amount". An approved entry
        // with a new amount of 0 or less is shown as rejected, with its notes if present. An entry
        // that is not approved shows "Not Approved Yet". In both of the last two cases an entry
        // without images shows the no-image label instead. Every branch sets the visibility of all
        // three labels, because recycled holders keep their old visibility.
        if (reorderData.get(position).getApprovalStatus()){
            if (reorderData.get(position).getNewOrderAmount()>0){
                holder.txt_approvel_status.setText("Approved Amount: "+Math.ceil(reorderData.get(position).getNewOrderAmount()));
                holder.txt_approvel_status.setVisibility(View.VISIBLE);
                holder.txt_reject_msg.setVisibility(View.GONE);
                holder.txt_not_image.setVisibility(View.GONE);
            }
            else {
                if(reorderData.get(position).getImageUrl().size()>0){
                    holder.txt_approvel_status.setText("Order Rejected");
                    holder.txt_approvel_status.setVisibility(View.VISIBLE);
                    holder.txt_not_image.setVisibility(View.GONE);
                    holder.txt_reject_msg.setVisibility(View.GONE);
                }
                else {
                    // INVISIBLE hides the status label but keeps its space in the row, unlike
                    // GONE.
                    holder.txt_approvel_status.setVisibility(View.INVISIBLE);
                    holder.txt_not_image.setVisibility(View.VISIBLE);
                }

                // Notes are checked for null before length, so an entry without notes hides the
                // message.
                if(reorderData.get(position).getNotes()!=null && reorderData.get(position).getNotes().length()>0){
                    holder.txt_reject_msg.setVisibility(View.VISIBLE);
                    holder.txt_reject_msg.setText(reorderData.get(position).getNotes());
                }
                else {
                    holder.txt_reject_msg.setVisibility(View.GONE);
                }
            }

        }
        else {
            holder.txt_reject_msg.setVisibility(View.GONE);
            if(reorderData.get(position).getImageUrl().size()>0){
                holder.txt_approvel_status.setText("Not Approved Yet");
                holder.txt_approvel_status.setVisibility(View.VISIBLE);
                holder.txt_not_image.setVisibility(View.GONE);
            }
            else {
                holder.txt_approvel_status.setVisibility(View.INVISIBLE);
                holder.txt_not_image.setVisibility(View.VISIBLE);
            }

        }
        holder.txtView_view_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewOrderItemFragment items = new ViewOrderItemFragment();
                Bundle bundle = new Bundle();
                // The whole entry is serialized with Gson under "items", so the fragment gets a
                // snapshot of the entry taken at click time.
                bundle.putString("items", new Gson().toJson(reorderData.get(position), ReorderData.class));
                items.setArguments(bundle);
                items.show(((ReoderActivity)act).getSupportFragmentManager(), "items");
            }
        });
        holder.txtView_capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogForImageGallary items = new DialogForImageGallary();
                Bundle bundle = new Bundle();
                // The gallery dialog receives only the entry's id, under the key "id".
                bundle.putString("id", reorderData.get(position).get_id());
                items.setArguments(bundle);
                items.show(((ReoderActivity)act).getSupportFragmentManager(), "items");
            }
        });

    }


    @Override
    public int getItemCount() {
        // The row count always matches the list given to the constructor.
        return reorderData.size();
    }



}
