/*
 * Lists the user's wins in a RecyclerView and lets a win be claimed from its row. onBindViewHolder
 * fills amount, reason, print text and time, then picks the status badge from the entry's status.
 * The statuses are 0 claimed, 1 claimable or expired by creation time, 2 payment released, 3
 * payment received, 4 payment failed and 5 account missing. Tapping the green claim badge runs
 * claimDraw, which shows the row's loading view and sends editDraw with the win id through
 * Retrofit. When the reply's body reports success, the entry's status is set to 0 in the shared
 * list and the whole list is redrawn, so the row then shows CLAIMED.
 */
package com.employee.app.adapter;

import android.app.Activity;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.R;
import com.employee.app.Utility.Utility;
import com.employee.app.models.LuckyDrawNew.Youwin.EditDraw_post;
import com.employee.app.models.LuckyDrawNew.Youwin.YouwinData;
import com.employee.app.models.SuccessModel;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterYouWin extends RecyclerView.Adapter<AdapterYouWin.ViewHolder> {
    private List<YouwinData> salonWinnerData;
    Activity activity;
    /**
     * Views are found once per holder. For statuses 0 to 5, each branch in onBindViewHolder sets
     * the visibility of all six badge views, so a recycled holder shows only the current entry's
     * badge.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtView_won;
        private TextView txtView_time;
        private TextView txtView_reason;
        private TextView txtView_claim;
        private TextView txtView_claim_green;
        private TextView txtView_claim_red;
        private TextView txtView_toprint;
        private TextView txtPaymentReleased;
        private TextView txtPaymentProcessed;
        private TextView txtPaymentFailed;
        /**
         * Passed to claimDraw, which shows it while the claim request runs and hides it when the
         * call ends.
         */
        private View loading_;
        public ViewHolder(View itemView) {
            super(itemView);
            loading_ = itemView.findViewById(R.id.loading_);
            txtView_won = (TextView) itemView.findViewById(R.id.txtView_won);
            txtView_time = (TextView) itemView.findViewById(R.id.txtView_time);
            txtView_reason = (TextView) itemView.findViewById(R.id.txtView_reason);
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

    /**
     * Held by reference, not copied; claimDraw changes the status of entries in this same list.
     */
    public AdapterYouWin(Activity activity, List<YouwinData> salonWinner) {
        this.activity = activity;
        this.salonWinnerData = salonWinner;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_you_win, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The amount is cut to int, so 99.9 shows Rs.99. Html.fromHtml turns the font tag into a
        // colour span on the amount only.
        String won = "You Won <font color='#25408F'>Rs." + (int) salonWinnerData.get(position).getAmount() + "</font>";
        holder.txtView_won.setText(Html.fromHtml(won), TextView.BufferType.SPANNABLE);
        // Overwritten below by the text from Utility.getFinalTime.
        holder.txtView_time.setText(salonWinnerData.get(position).getCreatedAt());
        holder.txtView_reason.setText(salonWinnerData.get(position).getReason());
        // Log.e throws on a null message, so the print string is passed through String.valueOf.
        Log.e("toprint", String.valueOf(salonWinnerData.get(position).getStringToPrint()));
        holder.txtView_toprint.setText(salonWinnerData.get(position).getStringToPrint());

        /*---------------------------------- logic for expiry check -------------------------------------*/
        String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
        String expiryTime = Utility.getRealTime(salonWinnerData.get(position).getCreatedAt());
        Log.e("time", "currentt time" + currentTime + "diff" + Utility.cusDateCampare(currentTime, expiryTime));
        holder.txtView_time.setText(Utility.getFinalTime(salonWinnerData.get(position).getCreatedAt()));

        // Values outside 0 to 5 match no branch, so the badges keep whatever visibility the holder
        // had from its last bind.
        if (salonWinnerData.get(position).getStatus() == 0) {

            holder.txtView_claim.setText("CLAIMED");
            holder.txtView_claim.setVisibility(View.VISIBLE);
            holder.txtView_claim_red.setVisibility(View.GONE);
            holder.txtView_claim_green.setVisibility(View.GONE);
            holder.txtPaymentReleased.setVisibility(View.GONE);
            holder.txtPaymentProcessed.setVisibility(View.GONE);
            holder.txtPaymentFailed.setVisibility(View.GONE);

        } else if (salonWinnerData.get(position).getStatus() == 1) {

            // For status 1, cusDateCampare decides the badge: true shows the red EXPIRED badge,
            // false the green CLAIM badge, the one that carries the claim action.
            if (Utility.cusDateCampare(currentTime, expiryTime) || salonWinnerData.get(position).getStatus() != 1) {
                holder.txtView_claim_red.setBackground(activity.getResources().getDrawable(R.drawable.claim_drawable_red));
                holder.txtView_claim_red.setText("EXPIRED");
                holder.txtView_claim.setVisibility(View.GONE);
                holder.txtView_claim_red.setVisibility(View.VISIBLE);
                holder.txtView_claim_green.setVisibility(View.GONE);
                holder.txtPaymentReleased.setVisibility(View.GONE);
                holder.txtPaymentProcessed.setVisibility(View.GONE);
                holder.txtPaymentFailed.setVisibility(View.GONE);
            } else {
                holder.txtView_claim_green.setText("CLAIM");
                holder.txtView_claim_green.setBackground(activity.getResources().getDrawable(R.drawable.claim_drawable_green));
                holder.txtView_claim.setVisibility(View.GONE);
                holder.txtView_claim_red.setVisibility(View.GONE);
                holder.txtView_claim_green.setVisibility(View.VISIBLE);
                holder.txtPaymentReleased.setVisibility(View.GONE);
                holder.txtPaymentProcessed.setVisibility(View.GONE);
                holder.txtPaymentFailed.setVisibility(View.GONE);
            }
        } else if (salonWinnerData.get(position).getStatus() == 2) {
            holder.txtView_claim.setVisibility(View.GONE);
            holder.txtView_claim_red.setVisibility(View.GONE);
            holder.txtView_claim_green.setVisibility(View.GONE);

            holder.txtPaymentReleased.setVisibility(View.VISIBLE);
            holder.txtPaymentProcessed.setVisibility(View.GONE);
            holder.txtPaymentFailed.setVisibility(View.GONE);
            holder.txtPaymentReleased.setBackground(activity.getResources().getDrawable(R.drawable.claim_drawable_green));
            holder.txtPaymentReleased.setText("PAYMENT RELEASED");
        } else if (salonWinnerData.get(position).getStatus() == 3) {
            holder.txtView_claim.setVisibility(View.GONE);
            holder.txtView_claim_red.setVisibility(View.GONE);
            holder.txtView_claim_green.setVisibility(View.GONE);
            holder.txtPaymentReleased.setVisibility(View.GONE);
            holder.txtPaymentProcessed.setVisibility(View.VISIBLE);
            holder.txtPaymentFailed.setVisibility(View.GONE);
            holder.txtPaymentProcessed.setBackground(activity.getResources().getDrawable(R.drawable.claim_drawable_green));
            holder.txtPaymentProcessed.setText("PAYMENT RECEIVED");
        } else if (salonWinnerData.get(position).getStatus() == 4) {
            holder.txtView_claim.setVisibility(View.GONE);
            holder.txtView_claim_red.setVisibility(View.GONE);
            holder.txtView_claim_green.setVisibility(View.GONE);
            holder.txtPaymentReleased.setVisibility(View.GONE);
            holder.txtPaymentProcessed.setVisibility(View.GONE);
            holder.txtPaymentFailed.setVisibility(View.VISIBLE);
            holder.txtPaymentFailed.setBackground(activity.getResources().getDrawable(R.drawable.claim_drawable_red));
            holder.txtPaymentFailed.setText("PAYMENT FAILED");
        }else if (salonWinnerData.get(position).getStatus() == 5) {
            holder.txtView_claim.setVisibility(View.GONE);
            holder.txtView_claim_red.setVisibility(View.GONE);
            holder.txtView_claim_green.setVisibility(View.GONE);
            holder.txtPaymentReleased.setVisibility(View.GONE);
            holder.txtPaymentProcessed.setVisibility(View.GONE);
            holder.txtPaymentFailed.setVisibility(View.VISIBLE);
            holder.txtPaymentFailed.setBackground(activity.getResources().getDrawable(R.drawable.claim_drawable_red));
            holder.txtPaymentFailed.setText("A/C Missing");
        }


        // Set on every bind with this bind's position. In this method the badge is made visible
        // only in the unexpired status 1 branch.
        holder.txtView_claim_green.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                claimDraw(holder.loading_, salonWinnerData.get(position).get_id(), position);

            }
        });

    }

    @Override
    public int getItemCount() {
        return salonWinnerData.size();
    }


    /**
     * Sends the claim for id and updates the entry at pos when the server confirms it. enqueue
     * returns at once, so the loading view stays visible until one of the callbacks runs.
     */
    private void claimDraw(final View loadingView, String id, final int pos) {
        loadingView.setVisibility(View.VISIBLE);
        ApiInterface ai = ServiceGenerator.getClient().create(ApiInterface.class);
        EditDraw_post postid = new EditDraw_post();
        postid.setId(id);
        Call<SuccessModel> claimSucess = ai.editDraw(id);
        claimSucess.enqueue(new Callback<SuccessModel>() {
            @Override
            public void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
                // The spinner is hidden whenever the call completes, whatever the result.
                loadingView.setVisibility(View.GONE);
                // Only a non-2xx reply shows the toast; a 2xx reply whose body reports no success
                // changes nothing and shows nothing.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        // Status 0 makes the next bind show CLAIMED; notifyDataSetChanged rebinds
                        // every visible row, not just this one.
                        salonWinnerData.get(pos).setStatus(0);
                        notifyDataSetChanged();
                    }

                } else {
                    Toast.makeText(activity, "Could not claim, please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SuccessModel> call, Throwable t) {
                // A network or conversion failure also hides the loading view and asks the user to
                // retry; the entry's status is left as it was.
                loadingView.setVisibility(View.GONE);
                Toast.makeText(activity, "Could not claim, please try again", Toast.LENGTH_SHORT).show();
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
            }
        });
    }
}
