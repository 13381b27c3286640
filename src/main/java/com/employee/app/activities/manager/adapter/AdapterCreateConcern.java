/*
 * Shows concern groups as cards, each with a name, an arrow and a container holding one sub-row
 * for each concern in the group. Each bind rebuilds the sub-rows and tags each one with a
 * SendDataTag carrying the group id, concern id and concern name, so the single click listener
 * passed in can tell which concern was tapped. The group's select flag holds whether the card is
 * expanded. Binding reads the flag and a card tap flips it, so the open or closed state stays with
 * the data when holders are recycled.
 */
package com.employee.app.activities.manager.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.employee.app.R;
import com.employee.app.activities.manager.Concern.model.GetConcernData;
import com.employee.app.activities.manager.Concern.model.SendDataTag;
import com.employee.app.models.login.LoginResponse;

import java.util.ArrayList;

public class AdapterCreateConcern extends RecyclerView.Adapter<AdapterCreateConcern.MyViewHolder> {
    Activity activity;
    LoginResponse login_response;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card)
        CardView card;
        @BindView(R.id.txtView_concern_name)
        TextView txtConcerName;

        @BindView(R.id.img_arrow)
        ImageView img_arrow;
        @BindView(R.id.txt_level_concern)
        TextView txtLavelConcern;

        @BindView(R.id.ll_container)
        LinearLayout ll_container;

        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    private View.OnClickListener createConcern;

    /**
     * The listener is shared by every sub-row; it receives the tapped row view and can read the
     * concern from that view's tag.
     */
    public AdapterCreateConcern(Activity activity, LoginResponse response, View.OnClickListener createConcern) {
        this.activity = activity;
        this.login_response = response;
        this.createConcern = createConcern;
    }

    private ArrayList<GetConcernData> concernGroups = new ArrayList<>();

    /**
     * Keeps the given list itself and redraws all rows; the list must not be null, because
     * getItemCount reads its size.
     */
    public void setData(ArrayList<GetConcernData> concernGroups) {
        this.concernGroups = concernGroups;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.txtConcerName.setText(concernGroups.get(position).getCategoryName());
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled holder still has the sub-rows of the group it showed before, so they are
        // removed before the new ones are added.
        holder.ll_container.removeAllViews();
        for (int i = 0; i < concernGroups.get(position).getConcern().size(); i++) {

            View view = inflater.inflate(R.layout.row_sub_category_report, null);
            TextView txtSubCatName = view.findViewById(R.id.txt_sub_cat_name);
            View v = view.findViewById(R.id.view);
            txtSubCatName.setText(concernGroups.get(position).getConcern().get(i).getConcernName());
            holder.ll_container.addView(view);
            final SendDataTag sendData=new SendDataTag();
            sendData.setConcernGroupId(concernGroups.get(position).getConcernGroupId());
            sendData.setConcernId(concernGroups.get(position).getConcern().get(i).getConcernId());
            sendData.setConcernName(concernGroups.get(position).getConcern().get(i).getConcernName());

            view.setTag(sendData);
            view.setOnClickListener(createConcern);
            // divider only between rows, not after the last one
            if(concernGroups.get(position).getConcern().size()>(i+1)) {
                // With three concerns, rows 0 and 1 show the divider and row 2 hides it, because 3
                // > 1 and 3 > 2 hold but 3 > 3 does not.
                v.setVisibility(View.VISIBLE);
            }else {
                v.setVisibility(View.GONE);

            }

        }



        // Visibility and arrow are set from the stored flag because a recycled holder may still
        // show the state of another group.
        if (concernGroups.get(position).isSelect()) {
            holder.ll_container.setVisibility(View.VISIBLE);
            holder.img_arrow.setBackground(ContextCompat.getDrawable(activity, R.drawable.ic_keyboard_arrow_up));
        } else {
            holder.ll_container.setVisibility(View.GONE);
            holder.img_arrow.setBackground(ContextCompat.getDrawable(activity, R.drawable.ic_keyboard_arrow_right));
        }

        // The listener keeps the position bound here and updates both the flag and the views
        // directly, without asking the adapter to rebind.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (concernGroups.get(position).isSelect()) {
                    concernGroups.get(position).setSelect(false);
                    holder. ll_container.setVisibility(View.GONE);
                    holder.img_arrow.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_keyboard_arrow_right));
                } else {
                    holder. ll_container.setVisibility(View.VISIBLE);
                    concernGroups.get(position).setSelect(true);
                    holder.img_arrow.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_keyboard_arrow_up));
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return concernGroups.size();
    }

    /**
     * Rows are inflated against the parent without attaching them, so the row root keeps its
     * layout params.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_createthread, parent, false);

        return new MyViewHolder(v);
    }

}
