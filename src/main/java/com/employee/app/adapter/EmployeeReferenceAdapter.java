/*
 * Lists contacts with name, number and photo, lets the user tick contacts, and narrows the list by
 * a search string. The adapter shows the very list object the caller passes in. It also keeps a
 * separate snapshot of all contacts taken at construction, and filter rebuilds the shown list from
 * that snapshot. Selection is stored on each ContactModel. Both lists hold the same objects, so
 * ticks survive filtering and the caller can read them through its own list.
 */
package com.employee.app.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.employee.app.R;
import com.employee.app.models.EmployeeReference.ContactModel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class EmployeeReferenceAdapter extends RecyclerView.Adapter<EmployeeReferenceAdapter.MyViewHolder> {
    Activity activity;
    /**
     * The constructor replaces the initial LinkedList with the caller's list, so the clear and add
     * calls in filter change the caller's list too.
     */
    private List<ContactModel> list = new LinkedList<>();
    /**
     * Snapshot of the contacts as given to the constructor. Contacts added to the caller's list
     * later are not in it, so filter cannot bring them back.
     */
    private ArrayList<ContactModel> myArrayList = new ArrayList<>();

    public EmployeeReferenceAdapter(Activity activity1, List<ContactModel> contacts) {
        list = contacts;
        activity = activity1;
        myArrayList.addAll(contacts);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.txtViewCustomerNumer.setText(list.get(position).getMobileNumber());
        holder.txtViewName.setText(list.get(position).getName());
        // If starting the photo request throws, the exception is printed and the row still gets
        // its text and checkbox state.
        try {

            Glide.with(activity)
                    .load(list.get(position).getPhotoURI())
                    .apply(new RequestOptions().centerCrop())

                    .into(holder.imgUserPro);
        } catch (Exception e) {
            e.printStackTrace();

        }


        // The checkbox is set from the model on every bind, so a recycled row never shows the
        // previous contact's tick.
        holder.checkBox.setChecked(list.get(position).isSelected());
        // Tapping the row flips the model's selected flag and then sets the checkbox from the
        // model, so the view and the data stay in step.
        holder.linear_Select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).isSelected()) {
                    list.get(position).setSelected(false);
                    holder.checkBox.setChecked(list.get(position).isSelected());
                    Log.e("selected", list.get(position).getMobileNumber() + "true hona chai" + list.get(position).isSelected());

                } else {
                    list.get(position).setSelected(true);
                    holder.checkBox.setChecked(list.get(position).isSelected());
                    Log.e("selected", list.get(position).getMobileNumber() + "false hona chai" + list.get(position).isSelected());

                }
            }
        });

        // Does the same toggle as the row listener. The checkbox's own toggle on click is
        // overwritten by setChecked, so the model decides the final state.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).isSelected()) {
                    list.get(position).setSelected(false);
                    holder.checkBox.setChecked(list.get(position).isSelected());
                    Log.e("selected", list.get(position).getMobileNumber() + "true hona chai" + list.get(position).isSelected());

                } else {
                    Log.e("selected", list.get(position).getMobileNumber() + "false hona chai" + list.get(position).isSelected());

                    list.get(position).setSelected(true);
                    holder.checkBox.setChecked(list.get(position).isSelected());

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Matches a case-insensitive substring in the default locale, first against the name and then
     * against the mobile number, and adds each contact at most once. An empty query restores every
     * contact in the snapshot. For example, the query 98 keeps contacts whose name or number
     * contains 98. A null query, name or number throws NullPointerException.
     */
    public void filter(String charText) {


        charText = charText.toLowerCase(Locale.getDefault());
        list.clear();
        if (charText.length() == 0) {
            list.addAll(myArrayList);

        } else {
            System.out.println("pubStocks size" + myArrayList.size());

            for (ContactModel cs : myArrayList) {
                if (cs.getName()
                        .toLowerCase(Locale.getDefault())
                        .contains(charText)) {
                    System.out.println("cs.getName()" + cs.getName());

                    list.add(cs);
                } else if (cs.getMobileNumber()
                        .toLowerCase(Locale.getDefault())
                        .contains(charText)) {
                    list.add(cs);

                }


            }
        }
        // The whole list was rebuilt, so every row is redrawn rather than individual item changes
        // being reported.
        notifyDataSetChanged();

    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        // Views are assigned by EmployeeReferenceAdapter$MyViewHolder_ViewBinding through ButterKnife.bind
        TextView txtViewName;

        TextView txtViewCustomerNumer;


        ImageView imgUserPro;
        CheckBox checkBox;
        LinearLayout linear_Select;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
