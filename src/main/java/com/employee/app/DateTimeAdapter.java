/*
 * Lists reschedule options for one appointment in a RecyclerView, where each DateTimeModel is
 * either an image row (type 0) or a bookable time slot (type 1). getItemViewType passes the
 * model's type to onCreateViewHolder, which inflates the matching layout, and onBindViewHolder
 * fills it. Tapping a slot turns its date and time into another text form and sends a reschedule
 * request. On success the adapter shows a toast, hides the progress bar, posts a RescheduleEvent
 * and closes the host activity.
 */
package com.employee.app;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Events.RescheduleEvent;
import com.employee.app.models.GenericResponse;
import com.employee.app.models.ReschedulePost;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.facebook.appevents.AppEventsLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DateTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<DateTimeModel> details = new ArrayList<>();
    /**
     * Position of the row drawn with the filled, white-text style; every other time row gets the
     * bordered grey style.
     */
    private int selected_position = 0;
    public int index = -1;
    public String gender = "";
    Activity activity;
    private String appointmentId;
    private ProgressBar progressBar;
    AppEventsLogger logger;

    /**
     * Keeps the caller's list itself rather than a copy; appointmentId and progressBar are used by
     * every slot tap.
     */
    public DateTimeAdapter(Activity activity, List<DateTimeModel> details, String appointmentId, ProgressBar progressBar) {
        this.details = details;
        this.activity=activity;
        this.appointmentId=appointmentId;
        this.progressBar=progressBar;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;

        // view type 0 is an image row, 1 is a time slot
        switch (viewType) {

            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_date_time_image, parent, false);
                holder = new ImageViewHolder(view);
                break;

            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_date_time_time, parent, false);
                holder = new TimeViewHolder(view);
                break;

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A null model at this position binds nothing and leaves the recycled view as it was.
        final DateTimeModel modal = details.get(position);

        if (modal != null) {
            switch (modal.getType()) {
                case 0:
                    ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                    imageViewHolder.txt_image.setText(modal.getTxt_image());
                    imageViewHolder.view_image.setBackgroundResource(modal.getImage_id());


                    break;

                case 1:
                    TimeViewHolder textViewHolder = (TimeViewHolder) holder;
                    textViewHolder.txt_time.setText(modal.getDisplay_time());


                    if(selected_position == position){
                        textViewHolder.txt_time.setBackgroundResource(R.drawable.txt_background_primary);
                        textViewHolder.txt_time.setTextColor(Color.parseColor("#ffffff"));
                    } else{
                        textViewHolder.txt_time.setBackgroundResource(R.drawable.txt_border_line);
                        textViewHolder.txt_time.setTextColor(Color.parseColor("#58595b"));
                    }

                    textViewHolder.txt_time.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Date and time are joined with a space to match the "yyyy-MM-dd
                            // HH:mm" pattern. The result is formatted again as "EEE MMM dd yyyy
                            // HH:mm:ss", so seconds come out as 00 and day and month names follow
                            // the device's default locale.
                            String dater = modal.getDate() + " " + modal.getTime();
                            SimpleDateFormat formatir=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            SimpleDateFormat format=new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss");
                            Date date1 = new Date();
                            Calendar cal=Calendar.getInstance();
                            try {
                                // If parsing fails, the exception is only printed and date1 keeps
                                // the current time from new Date(), so the request then carries
                                // the present moment.
                                date1 = formatir.parse(dater);
                                cal.setTime(date1);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String setTime=format.format(date1);
                            reschedule(appointmentId,setTime);
                            Log.e("set time",setTime);

                        }
                    });

                    break;


            }
        }

    }

    /**
     * Shows the progress bar, then sends the appointment id and formatted start time through
     * rescheduleApt asynchronously.
     */
    private void reschedule(String appointmentId, final String setTime) {
        progressBar.setVisibility(View.VISIBLE);
        ReschedulePost mContent = new ReschedulePost();
        mContent.setAppointmentId(appointmentId);
        mContent.setAppointmentStartTime(setTime);
        ApiInterface apiService =
                ServiceGenerator.getClient().create(ApiInterface.class);

        Call<GenericResponse> listCall = apiService.rescheduleApt(mContent);
        listCall.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
               // Only a non-null body with isSuccess true leads to the toast, event and finish;
               // other responses hide the progress bar and show a failure toast.
               if (response.body() != null && response.body().isSuccess()){
                   Toast.makeText(activity, "Appointment Has Been Rescheduled", Toast.LENGTH_LONG).show();
                   progressBar.setVisibility(View.GONE);
                   // The event carries the same formatted time that was sent, and it is posted
                   // before the activity finishes.
                   EventBus.getDefault().post(new RescheduleEvent(setTime));
                   activity.finish();
               } else {
                   progressBar.setVisibility(View.GONE);
                   Toast.makeText(activity, "Could not reschedule appointment", Toast.LENGTH_LONG).show();
               }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "Could not reschedule appointment", Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return details == null ? 0 : details.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Empty lists and null models map to type 0, the image row.
        if (details == null || details.size() <= 0) {

            return 0;
        }

        DateTimeModel modal = details.get(position);
        if (modal != null) {
            return modal.getType();
        }

        return 0;
    }


    /**
     * Holds the picture and caption of a type 0 row.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView view_image;
        private TextView txt_image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            view_image = (ImageView) itemView.findViewById(R.id.view_time_slot_image);
            txt_image = (TextView) itemView.findViewById(R.id.txt_image);
        }
    }

    public class TimeViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_time;

        public TimeViewHolder(View itemView) {
            super(itemView);
            txt_time = (TextView) itemView.findViewById(R.id.txt_time_slot_time);


        }
    }
}
