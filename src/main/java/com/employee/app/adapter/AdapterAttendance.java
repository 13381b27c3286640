package com.employee.app.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.employee.app.R;
import com.employee.app.models.Attendance.AttendanceData;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Shows attendance entries in a paged list, using two view types: type 0 is an entry row and type
 * 1 is a progress footer. Callers append pages with addData and bracket each load with addProgress
 * and removeProgress, which add and drop a type-1 placeholder item at the end of the same list.
 * getItemViewType reads each item's type, and onCreateViewHolder picks a layout from it. Binding
 * fills only type-0 rows: the day part of the start stamp, and start and end times turned into
 * 12-hour clock text by getFinalTime.
 */
public class AdapterAttendance extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is kept by reference and later grown in place by addData and addProgress,
     * so it must be a modifiable list. A fixed-size list throws on add or addAll.
     */
    private List<AttendanceData> attendanceDataList;
    Activity activity;

    public AdapterAttendance(Activity myActivity, List<AttendanceData> attendanceData) {
        attendanceDataList = attendanceData;
        activity = myActivity;
    }



    /**
     * Swaps in a whole new list and redraws every row. It drops any progress item that was in the
     * old list.
     */
    public void setInitialData(List<AttendanceData> data) {
        attendanceDataList = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 inflates the entry row and type 1 inflates the progress layout. Any other type
        // returns null.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_inflate_service_report, parent, false);
                return new ViewHolder1(view);
            case 1:
                View view2 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recyc_progress, parent, false);
                return new ViewHolder2(view2);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only type 0 is handled. Type-1 progress holders are left as inflated, since they show
        // only a spinner.
        switch (attendanceDataList.get(position).getType()) {
            case 0:
                ViewHolder1 vh1 = (ViewHolder1) holder;
                // getDate keeps the text before 'T', so the first column shows the stamp's day
                // part as it arrives, with no time shift applied.
                vh1.txtViewServiceName.setText(getDate(attendanceDataList.get(position).getFrom()));
                vh1.txtViewDate.setText(getFinalTime(attendanceDataList.get(position).getFrom()));
                // The literal "Not Available" is shown as is, and any other end stamp is formatted
                // like the start. A null end value throws here.
                if (!attendanceDataList.get(position).getTo().equals("Not Available")){
                vh1.txtViewAmount.setText(getFinalTime(attendanceDataList.get(position).getTo()));
            }else {
                    vh1.txtViewAmount.setText(attendanceDataList.get(position).getTo());
                }
                break;
        }
    }


    public void addData(List<AttendanceData> dataViews) {
        // The old size is the first new position. For example, 10 old items plus 5 new ones
        // notifies an insert at positions 10 to 14.
        int i = attendanceDataList.size();
        Log.i("sizeing", "size of new: "+dataViews.size() + " old: "+attendanceDataList.size() );
        attendanceDataList.addAll(dataViews);
        Log.i("sizeing", "size: "+attendanceDataList.size());
        notifyItemRangeInserted(i, dataViews.size());

    }

    public void addProgress() {
        // Adds a footer only when the list already has items. On a null or empty list nothing is
        // added, and removeProgress later has nothing to drop.
        if (attendanceDataList != null && attendanceDataList.size() > 0){
            attendanceDataList.add(new AttendanceData(1));
            notifyItemInserted(attendanceDataList.size() -1);
        }
    }


    public void removeProgress() {
        // Takes the last item whatever its type, so each call should follow an addProgress.
        // Otherwise the last real entry is removed.
        int removeIndex = (attendanceDataList != null && attendanceDataList.size() > 0) ?
                attendanceDataList.size() : 0;
        if (removeIndex > 0) {
            attendanceDataList.remove(removeIndex - 1);
            notifyItemRemoved(removeIndex - 1);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the view can be shown before any data is set.
        return
                attendanceDataList != null && attendanceDataList.size() > 0 ?
                        attendanceDataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return
                attendanceDataList != null && attendanceDataList.size() > 0 ?
                        attendanceDataList.get(position).getType() : 0;
    }

    /**
     * Parses a stamp with millisecond precision and adds 5 hours 30 minutes. It returns only the
     * "hh:mm aa" text, for example 09:15:00.000 becomes 02:45 PM in an English locale. Parsing
     * reads from the start of the string, so a trailing 'Z' is ignored. On a parse error it logs
     * the error and returns an empty string.
     */
    public String getFinalTime(String data) {
        String date = "";
        String time = "";
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        SimpleDateFormat sdf_date1 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf_time2 = new SimpleDateFormat("hh:mm aa");
        try {
            Date dd = sdf1.parse(data);
            Calendar cal = Calendar.getInstance();
            cal.setTime(dd);
            cal.add(Calendar.HOUR_OF_DAY, 5);
            cal.add(Calendar.MINUTE, 30);
            Date new_date = cal.getTime();
            // The formatted date is used only in the log line below.
            date = sdf_date1.format(new_date);
            time = sdf_time2.format(new_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.i("data in date: ", date + " data in time: " + time);
        return time;
    }

    /**
     * Turns the time part of a "dateTtime" string into 12-hour text, with no time shift. It cuts
     * the last 8 characters, so "14:05:00.000Z" becomes "14:05" and then 02:05 PM. It throws if
     * there is no 'T' or the time part is shorter than 8 characters, and returns null on a parse
     * error.
     */
    public String getDateTimeFormate(String data) {
        String time[] = data.split("T");

        String date1 = time[0];
        String time1 = time[1];
        time1 = time1.substring(0, time1.length() - 8);

        DateFormat f1 = new SimpleDateFormat("HH:mm"); //HH for hour of the day (0 - 23)
        DateFormat f2 = new SimpleDateFormat("hh:mm aa");
        String str=null;
        try {
            Date d = f1.parse(time1);
                str=f2.format(d);
            System.out.println(str);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

return str;
    }



    /**
     * Returns the text before the first 'T', or the whole string if there is no 'T'.
     */
    private String getDate(String data) {
        String date = "";
        String[] temp = data.split("T");
        date = temp[0];
        return date;
    }


    public class ViewHolder1 extends RecyclerView.ViewHolder {
        TextView txtViewServiceName;

        TextView txtViewDate;

        TextView txtViewAmount;


        public ViewHolder1(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }


    public class ViewHolder2 extends RecyclerView.ViewHolder {
        private ProgressBar progress_;

        public ViewHolder2(View itemView) {
            super(itemView);
            // The progress holder looks up its view directly, because it has no ButterKnife
            // binding.
            progress_ = itemView.findViewById(R.id.progress_);
        }
    }

}
