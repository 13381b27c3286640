/*
 * Binds a list of winner records into rows that show the amount won, a time, the reason, the
 * employee and a single status badge. onBindViewHolder builds the amount and employee lines as
 * small HTML strings. It picks the badge from the record's numeric status, 0 through 5, making one
 * of six labels visible and hiding the rest. For status 1 it also compares the current device time
 * with the record's creation time through Utility to choose between a still-claimable badge and an
 * expired one. The list is kept by reference and is never changed here.
 */
package com.employee.app.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.R;
import com.employee.app.Utility.Utility;
import com.employee.app.models.LuckyDrawNew.SalonWinnerData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class SalonWinnerAdapter extends RecyclerView.Adapter<SalonWinnerAdapter.ViewHolder> {

    Activity activity;
    /**
     * Rows read from this list on every bind; the constructor stores the caller's reference.
     */
    private List<SalonWinnerData> salonWinnerData;

    public SalonWinnerAdapter(Activity activity, List<SalonWinnerData> salonWinner) {
        this.activity = activity;
        this.salonWinnerData = salonWinner;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the stored activity rather than the parent's context, and passes false so
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.row_salon_winners, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Wraps the amount in a font tag so only the Rs. part is coloured. An amount of 500
        // renders as Won Rs.500, with Rs.500 in that colour.
        String myWon = "Won <font color='#25408F'>" + "Rs." + salonWinnerData.get(position).getAmount() + "</font>";
        holder.txtView_won.setText(Html.fromHtml(myWon), TextView.BufferType.SPANNABLE);
        // The time label is whatever Utility.getFinalTime returns for the record's creation time.
        holder.txtView_time.setText(Utility.getFinalTime(salonWinnerData.get(position).getCreatedAt()));
        holder.txtView_reason.setText(salonWinnerData.get(position).getReason());
        // The employee name is bold and coloured, followed by one space and the record's print
        // string.
        String myEmp = "<b><font color='#58595b' >" + salonWinnerData.get(position).getEmployeeName() + "</font></b>" + " " + salonWinnerData.get(position).getStringToPrint().toString();

        // Current device time, formatted from year down to second, for the status 1 comparison
        // below. It and comparedate are computed for every row, whatever its status.
        String myDateOnly = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
        String comparedate = Utility.getRealTime(salonWinnerData.get(position).getCreatedAt());
        holder.txtViewEmpStringtopoint.setText(Html.fromHtml(myEmp), TextView.BufferType.SPANNABLE);
        // Each status branch sets the visibility of all six badge views, so a recycled row never
        // shows a badge left over from another record. A status outside 0 to 5 leaves the views as
        // the previous binding set them.
        if (salonWinnerData.get(position).getStatus() == 0) {
            // Status 0 shows the plain CLAIMED label and sets no background on it.
            holder.txtView_claim.setText("CLAIMED");
            holder.txtView_claim.setVisibility(View.VISIBLE);
            holder.txtView_claim_red.setVisibility(View.GONE);
            holder.txtView_claim_green.setVisibility(View.GONE);

            holder.txtPaymentReleased.setVisibility(View.GONE);
            holder.txtPaymentProcessed.setVisibility(View.GONE);
            holder.txtPaymentFailed.setVisibility(View.GONE);

        } else if (salonWinnerData.get(position).getStatus() == 1) {
            // When Utility.cusDateCampare returns false for now versus the record's time, the
            // green To Be CLAIMED badge shows. When it returns true, the red EXPIRED badge shows
            // instead.
            if (!Utility.cusDateCampare(myDateOnly, comparedate) && salonWinnerData.get(position).getStatus() == 1) {
                holder.txtView_claim_green.setText("To Be CLAIMED");
                holder.txtView_claim_green.setBackground(activity.getResources().getDrawable(R.drawable.claim_drawable_green));
                holder.txtView_claim.setVisibility(View.GONE);
                holder.txtView_claim_red.setVisibility(View.GONE);
                holder.txtView_claim_green.setVisibility(View.VISIBLE);
                holder.txtPaymentReleased.setVisibility(View.GONE);
                holder.txtPaymentProcessed.setVisibility(View.GONE);
                holder.txtPaymentFailed.setVisibility(View.GONE);


            } else {
                holder.txtView_claim_red.setBackground(activity.getResources().getDrawable(R.drawable.claim_drawable_red));
                holder.txtView_claim_red.setText("EXPIRED");
                holder.txtView_claim.setVisibility(View.GONE);
                holder.txtView_claim_red.setVisibility(View.VISIBLE);
                holder.txtView_claim_green.setVisibility(View.GONE);
                holder.txtPaymentReleased.setVisibility(View.GONE);
                holder.txtPaymentProcessed.setVisibility(View.GONE);
                holder.txtPaymentFailed.setVisibility(View.GONE);

            }
        } else if(salonWinnerData.get(position).getStatus()==2) {
            holder.txtView_claim.setVisibility(View.GONE);
            holder.txtView_claim_red.setVisibility(View.GONE);
            holder.txtView_claim_green.setVisibility(View.GONE);
            holder.txtPaymentReleased.setVisibility(View.VISIBLE);
            holder.txtPaymentProcessed.setVisibility(View.GONE);
            holder.txtPaymentFailed.setVisibility(View.GONE);
            holder.txtPaymentReleased.setBackground(activity.getResources().getDrawable(R.drawable.claim_drawable_green));
            holder.txtPaymentReleased.setText("PAYMENT RELEASED");
        }
            else if(salonWinnerData.get(position).getStatus()==3){
                holder.txtView_claim.setVisibility(View.GONE);
                holder.txtView_claim_red.setVisibility(View.GONE);
                holder.txtView_claim_green.setVisibility(View.GONE);
                holder.txtPaymentReleased.setVisibility(View.GONE);
                holder.txtPaymentProcessed.setVisibility(View.VISIBLE);
                holder.txtPaymentFailed.setVisibility(View.GONE);
                holder.txtPaymentProcessed.setBackground(activity.getResources().getDrawable(R.drawable.claim_drawable_green));
                holder.txtPaymentProcessed.setText("PAYMENT RECEIVED");
            }
        else if(salonWinnerData.get(position).getStatus()==4){
              holder.txtView_claim.setVisibility(View.GONE);
                holder.txtView_claim_red.setVisibility(View.GONE);
                holder.txtView_claim_green.setVisibility(View.GONE);
                holder.txtPaymentReleased.setVisibility(View.GONE);
                holder.txtPaymentProcessed.setVisibility(View.GONE);
                holder.txtPaymentFailed.setVisibility(View.VISIBLE);
                holder.txtPaymentFailed.setBackground(activity.getResources().getDrawable(R.drawable.claim_drawable_red));
                holder.txtPaymentFailed.setText("PAYMENT FAILED");
        }
        else if(salonWinnerData.get(position).getStatus()==5){
            holder.txtView_claim.setVisibility(View.GONE);
            holder.txtView_claim_red.setVisibility(View.GONE);
            holder.txtView_claim_green.setVisibility(View.GONE);
            holder.txtPaymentReleased.setVisibility(View.GONE);
            holder.txtPaymentProcessed.setVisibility(View.GONE);
            holder.txtPaymentFailed.setVisibility(View.VISIBLE);
            holder.txtPaymentFailed.setBackground(activity.getResources().getDrawable(R.drawable.claim_drawable_red));
            holder.txtPaymentFailed.setText("A/C Missing");
        }
    }

    @Override
    public int getItemCount() {
        // The count is read live from the constructor's list on each call.
        return salonWinnerData.size();
    }

    /**
     * Looks up every label once per inflated row, so binding only sets text, background and
     * visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtView_won,
                txtView_time,
                txtView_reason,
                txtViewEmpStringtopoint,
                txtView_claim,
                txtView_claim_green,
                txtView_claim_red,
                txtView_toprint,
                txtPaymentReleased,
                txtPaymentProcessed,
                txtPaymentFailed;

        public ViewHolder(View itemView) {
            super(itemView);

            txtView_won = (TextView) itemView.findViewById(R.id.txtView_won);
            txtView_time = (TextView) itemView.findViewById(R.id.txtView_time);
            txtView_reason = (TextView) itemView.findViewById(R.id.txtView_reason);
            txtViewEmpStringtopoint = (TextView) itemView.findViewById(R.id.txtView_emptopoint);
            txtView_claim = (TextView) itemView.findViewById(R.id.txtView_claim);
            txtView_claim_green = (TextView) itemView.findViewById(R.id.txtView_claim_green);
            txtView_claim_red = (TextView) itemView.findViewById(R.id.txtView_claim_red);
            txtView_toprint = (TextView) itemView.findViewById(R.id.txtView_toprint);
            txtPaymentReleased = (TextView) itemView.findViewById(R.id.txtPaymentReleased);
            txtPaymentProcessed = (TextView) itemView.findViewById(R.id.txtPaymentProcessed);
            txtPaymentFailed = (TextView) itemView.findViewById(R.id.txtPaymentFailed);

        }


        @Override
        public String toString() {
            return super.toString();
        }
    }
}
