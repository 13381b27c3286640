/*
 * Shows a conversation as a list of messages, one row each. A message's getUserType value picks
 * between two row layouts. Messages arrive through either setData overload, which replace the list
 * and redraw everything, or through addData, which appends a single message. Binding sets the
 * sender and text, then turns createdAt into a shifted clock time and a day label; a missing stamp
 * shows "Now". The Calendar, the raw stamp string and the last shifted Date are static fields, so
 * every instance of this adapter shares and overwrites them on each bind.
 */
package com.employee.app.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.employee.app.R;
import com.employee.app.activities.manager.Concern.model.GetOldHistoryData;
import com.employee.app.activities.manager.Concern.model.Members;
import com.employee.app.models.salonsSupport.MessageData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AdapterConcernConversation extends RecyclerView.Adapter<AdapterConcernConversation.MyViewHolder> {
    /**
     * The shared Calendar is reset with setTime before each shift, so added hours do not build up
     * from one bind to the next.
     */
    private static Calendar cal_server_time = Calendar.getInstance();
    private static String server_time="";
    private static Date date;
    private ArrayList<MessageData> messageDataArrayList = new ArrayList<>();
    private ArrayList<Members> members = new ArrayList<>();

    Activity activity;

    public AdapterConcernConversation(Activity myActivity) {
        activity = myActivity;

    }

    public void setData(ArrayList<MessageData> data) {
        messageDataArrayList = data;
        notifyDataSetChanged();
    }

    /**
     * Takes both messages and members from the history object. The message list reference is used
     * directly, so later appends change that object's list.
     */
    public void setData(GetOldHistoryData data) {
        messageDataArrayList = data.getMessages();
        members = data.getMembers();
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.sender_name.setText(messageDataArrayList.get(position).getMemberName());
        holder.txt_message.setText(messageDataArrayList.get(position).getMessage());
        // The raw stamp is stored in the shared static field before the null check below.
        server_time =messageDataArrayList.get(position).getCreatedAt();

        if(messageDataArrayList.get(position).getCreatedAt()!=null) {

            // The pattern needs a literal 'Z' after the milliseconds, so a stamp without it fails
            // to parse.
            SimpleDateFormat sdf_server = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            try {

                Date dd = sdf_server.parse(server_time);
                cal_server_time.setTime(dd);
                // Only the time label uses the shifted value: 09:15:00.000Z is shown as 02:45 PM.
                // The day label below is formatted from the unshifted parsed date.
                cal_server_time.add(Calendar.HOUR_OF_DAY, 5);
                cal_server_time.add(Calendar.MINUTE, 30);
                Date messageTime = cal_server_time.getTime();
                date = cal_server_time.getTime();
                SimpleDateFormat dateFormat1 = new SimpleDateFormat("hh:mm a");
                String printDate = new SimpleDateFormat("dd, MMMM").format(dd);
                String time = new SimpleDateFormat("HH:mm").format(dd);
                String time_ = dateFormat1.format(messageTime).toString();
                Log.e("testinggg", date.toString() + "    " + printDate + "   " +time+" "+cal_server_time.get(Calendar.HOUR)+" "+ cal_server_time.get(Calendar.MINUTE)+"  "+cal_server_time.get(Calendar.AM_PM)+" finally "+time_);
                holder.txt_time.setText(time_);
                holder.txt_date.setText(printDate);
            } catch (ParseException e) {
                // On a parse error the time and date views keep whatever text the reused holder
                // showed before.
                e.printStackTrace();
            }
        }else {
            // A message with no stamp yet is labelled "Now" and its date is cleared.
            holder.txt_time.setText("Now");
            holder.txt_date.setText("");
        }
    }

    public void addData(MessageData dataView) {
        int i = messageDataArrayList.size();
        messageDataArrayList.add(dataView);
        // Appends one message but redraws every row rather than notifying a single insert.
        notifyDataSetChanged();


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Type 1 uses the chat bubble layout and every other value uses the other row layout. Both
        // go into the same holder class.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.chatbubble, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_beu_chat, parent, false);
        }

        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return messageDataArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from each message's user type, which decides the layout in
        // onCreateViewHolder.
        return messageDataArrayList.get(position).getUserType();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_message;

        TextView sender_name;

        TextView txt_time;

        TextView txt_date;


        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills all four TextViews from whichever layout was inflated, through the generated
            // binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
