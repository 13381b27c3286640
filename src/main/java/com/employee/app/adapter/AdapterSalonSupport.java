/*
 * Lists support threads as cards that show the concern name, priority, time and category, and
 * marks each thread as open, resolved or admin-closed. setData replaces the list and rebinds all
 * rows; until it is called, the list is empty. Tapping a card starts ConcernConversationActivity
 * with the thread's id and name.
 */
package com.employee.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.employee.app.ConcernConversationActivity;
import com.employee.app.R;
import com.employee.app.models.salonsSupport.SalonsConcernSupportData;

import java.util.ArrayList;

public class AdapterSalonSupport extends RecyclerView.Adapter<AdapterSalonSupport.MyViewHolder> {
    Activity activity;
    private ArrayList<SalonsConcernSupportData> concernThreads = new ArrayList<>();


    public class MyViewHolder extends RecyclerView.ViewHolder {

        CardView card;

        TextView txtConcerName;
        TextView txtCount;

        TextView txt_category;
        TextView txtLavelConcern;
        TextView txt_date;

        /**
         * These three values are taken once from the freshly inflated layout, so a recycled holder
         * can be returned to the layout's own look after showing another state.
         */
        CharSequence defaultCountText;
        ColorStateList defaultCountColor;
        ColorStateList defaultCardColor;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Must come after ButterKnife.bind, because txtCount and card are null until it runs.
            defaultCountText = txtCount.getText();
            defaultCountColor = txtCount.getTextColors();
            defaultCardColor = card.getCardBackgroundColor();
        }
    }


    public AdapterSalonSupport(Activity myActivity) {

        activity = myActivity;
    }

    public void setData(ArrayList<SalonsConcernSupportData> data) {
        // Stores the caller's list itself, so later changes the caller makes to it show up on the
        // next notify.
        this.concernThreads = data;
        notifyDataSetChanged();
    }


    @Override
    public AdapterSalonSupport.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.row_support_thread, parent, false);


        return new AdapterSalonSupport.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterSalonSupport.MyViewHolder holder, final int myPosition) {
        holder.txtConcerName.setText(concernThreads.get(myPosition).getConcernName());

        // Concatenating with "" turns a null value into the text "null" and a number into its
        // decimal form.
        holder.txtLavelConcern.setText(""+concernThreads.get(myPosition).getPriority());
        holder.txt_date.setText(""+concernThreads.get(myPosition).getTime());
        holder.txt_category.setText(""+concernThreads.get(myPosition).getCategoryName());
        // Open threads show ">" in the default colour on a white card. Text and colours are set on
        // every bind because holders are reused.
        if (concernThreads.get(myPosition).isOpen()) {
            holder.txtCount.setText(">");
            holder.txtCount.setTextColor(holder.defaultCountColor);
            int color = holder.card.getContext().getResources().getColor(R.color.white);
            holder.card.setCardBackgroundColor(color);
        } else {

            // Closed threads outside "Admin" are marked resolved in green. Admin ones show
            // the row layout's default text and colours. A null category name throws here.
            if (!concernThreads.get(myPosition).getCategoryName().equalsIgnoreCase("Admin")){
                int color = holder.card.getContext().getResources().getColor(R.color.toolbar_green);
                holder.txtCount.setTextColor(color);
                holder.txtCount.setText("Issue Resolved");
                int color1 = holder.card.getContext().getResources().getColor(R.color.lightGreen);
                holder.card.setCardBackgroundColor(color1);
            } else {
                holder.txtCount.setText(holder.defaultCountText);
                holder.txtCount.setTextColor(holder.defaultCountColor);
                holder.card.setCardBackgroundColor(holder.defaultCardColor);
            }

        }

        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(v.getContext(), ConcernConversationActivity.class);
                // The thread id and name are read from the list at click time, at the position
                // given when the row was bound.
                intent.putExtra("threadId",concernThreads.get(myPosition).getThreadId());
                intent.putExtra("threadName",concernThreads.get(myPosition).getConcernName());

                v.getContext().startActivity(intent);

            }
        });
    }


    @Override
    public int getItemCount() {
        return concernThreads.size();
    }

}
