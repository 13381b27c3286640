/*
 * Builds a grid of tiles from a list of Dashboard items and turns a tap on a tile into navigation.
 * Each tile shows the item's name and icon over a background colour that cycles with its position.
 * The RecyclerView calls onCreateViewHolder to inflate a row, onBindViewHolder to fill it and wire
 * the click, and getItemCount to size the list, and all three read the list given to the
 * constructor. A tap matches the item's name and starts the matching screen through the hosting
 * Activity. One name is handed to the BookAppointmentListener instead, so the caller decides how
 * that screen opens.
 */
package com.employee.app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.AddTemprature;
import com.employee.app.AppointmentActivity;
import com.employee.app.BankAccountDetailsActivity;
import com.employee.app.CalendarActivity;
import com.employee.app.CouponActivity;
import com.employee.app.DashBoardNewActivity;
import com.employee.app.EditSalonActivity;
import com.employee.app.EmployeeActivity;
import com.employee.app.EmployeeReference;
import com.employee.app.EmployeeReferenceOwnerActivity;
import com.employee.app.HomePage.attandance.MapsActivity;
import com.employee.app.LuckeyDrawNewActivity;
import com.employee.app.NewProfileActivity;
import com.employee.app.Products.ProductActivity;
import com.employee.app.ProfitandLossActivity;
import com.employee.app.R;
import com.employee.app.ReoderActivity;
import com.employee.app.ReportActivity;
import com.employee.app.ReportSupportListActivity;
import com.employee.app.SalonReviewActivity;
import com.employee.app.SettelmentHomeActivity;
import com.employee.app.SettlementNewActivity;
import com.employee.app.Wallet.WalletActivity;
import com.employee.app.activities.manager.Concern.CreateConcernActivity;
import com.employee.app.activities.manager.NotificationActivity;
import com.employee.app.activities.manager.SalonSupport.BeuSalonSupportActivity;
import com.employee.app.missedAppointment.MissedAppointmentActivity;
import com.employee.app.models.Dashboard;
import com.employee.app.training.ActivityTraining;

import java.util.ArrayList;

public class Adapterdashboard extends RecyclerView.Adapter<Adapterdashboard.ViewHolder> {


    /**
     * Kept by reference, not copied, so later changes by the caller are what getItemCount and
     * binding read. It must not be null, because getItemCount calls size() on it.
     */
    private ArrayList<Dashboard> dashboardArrayList;
    /**
     * An Activity is kept rather than a plain Context because it supplies the resources for
     * binding and also starts every target screen from the tap handler.
     */
    private Activity context;
    /**
     * May be null; the booking tile then does nothing when tapped.
     */
    private BookAppointmentListener listener;

    public Adapterdashboard(Activity context, ArrayList<Dashboard> dashboardItems, BookAppointmentListener listener) {
        dashboardArrayList = dashboardItems;
        this.context = context;
        this.listener = listener;

    }

    // Create new views (invoked by the layout manager)
    @NonNull
    @Override
    public Adapterdashboard.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_dashboard, parent, false);

        // create ViewHolder

        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        viewHolder.tv_android.setText(dashboardArrayList.get(position).getName());
        // getImg() must return a drawable resource id; it is set as the view's background, not its
        // image source.
        viewHolder.img_android.setBackground(context.getResources().
                getDrawable(dashboardArrayList.get(position).getImg()));
        // The colour repeats every three rows: positions 0, 3 and 6 get the title colour, 1, 4 and
        // 7 the second, and 2, 5 and 8 the green. For position 7, 7 % 3 is 1, so the tile uses
        // googleColor. Positions are never negative, so the three branches cover every row.
        if (position % 3 == 0) {
            viewHolder.linear_.setBackgroundColor(context.getResources().getColor(R.color.title_background_color));
        } else if (position % 3 == 1) {
            viewHolder.linear_.setBackgroundColor(context.getResources().getColor(R.color.googleColor));
        } else if (position % 3 == 2) {
            viewHolder.linear_.setBackgroundColor(context.getResources().getColor(R.color.colorGreen));
        }
        // A new listener is set on each bind and replaces the one from the row's earlier item, so
        // a recycled view does not keep its old target.
        viewHolder.linear_.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Log.e("tags", dashboardArrayList.get(position).getName());
                // Dispatch uses the exact display text, because a switch on a String compares with
                // equals. A name that differs in case, spacing or line breaks matches no case, and
                // the tap does nothing. Renaming a tile in the data means renaming its case here.
                // A null name throws NullPointerException at this switch.
                switch (dashboardArrayList.get(position).getName()) {
                    case "Dashboard":
                        context.startActivity(new Intent(context, DashBoardNewActivity.class));
                        break;
                    case "Edit Salon":
                        context.startActivity(new Intent(context, EditSalonActivity.class));
                        break;
                    case "My Profile":
                        context.startActivity(new Intent(context, NewProfileActivity.class));
                        break;
                    case "Appointments":
                        context.startActivity(new Intent(context, AppointmentActivity.class));
                        break;
                    case "Settlement":
                        context.startActivity(new Intent(context, SettlementNewActivity.class));
                        break;
                    case "Be U Visit Calendar":
                        context.startActivity(new Intent(context, CalendarActivity.class));
                        break;
                    case "Notifications":
                        context.startActivity(new Intent(context, NotificationActivity.class));
                        break;
                    case "Report":
                        context.startActivity(new Intent(context, ReportActivity.class));
                        break;
                    case "Employee":
                        context.startActivity(new Intent(context, EmployeeActivity.class));
                        break;
                    case "Attandance":
                        context.startActivity(new Intent(context, MapsActivity.class));
                        break;
                    case "Employee Reference":
                        context.startActivity(new Intent(context, EmployeeReference.class));
                        break;
                    case "Salon Coupons":
                        context.startActivity(new Intent(context, CouponActivity.class));
                        break;
                    case "Tutorials":
                        context.startActivity(new Intent(context, ActivityTraining.class));
                        break;
                    case "Reviews":
                        context.startActivity(new Intent(context, SalonReviewActivity.class));
                        break;
                    case "Missed Appointments":
                        context.startActivity(new Intent(context, MissedAppointmentActivity.class));
                        break;
                    // This is the only tile that is not opened here. The listener receives the
                    // tapped view's Context and chooses what to show.
                    case "Book Appointment":
                        if (listener != null) {
                            listener.onClick(v.getContext());
                        }
                        break;
                    case "Inventry Billing":
                        context.startActivity(new Intent(context, ReoderActivity.class));
                        break;
                    case "Buy Products":
                        context.startActivity(new Intent(context, ProductActivity.class));
                        break;
                    case "Beu Support Chat":
                        context.startActivity(new Intent(context, ReportSupportListActivity.class));
                        break;
                    case "Salon Support Report":
                        context.startActivity(new Intent(context, BeuSalonSupportActivity.class));
                        break;
                    // This label contains a newline between its two parts, so the item's name must
                    // contain that same newline to match.
                    case "Refer a Salon & \n Earn Rs 10,000":
                        context.startActivity(new Intent(context, EmployeeReferenceOwnerActivity.class));
                        break;
                    case "Report A Concern":
                        context.startActivity(new Intent(context, CreateConcernActivity.class));
                        break;
                    case "My Wallet":
                        context.startActivity(new Intent(context, WalletActivity.class));
                        break;
                    case "Profit & Loss":
                        context.startActivity(new Intent(context, ProfitandLossActivity.class));
                        break;
                    case "Account Details":
                        context.startActivity(new Intent(context, BankAccountDetailsActivity.class));
                        break;
                    case "Settlement Home":
                        context.startActivity(new Intent(context, SettelmentHomeActivity.class));
                        break;
                    case "Add Temperature":
                        context.startActivity(new Intent(context, AddTemprature.class));
                        break;
                    case "New Lucky Draw":
                        context.startActivity(new Intent(context, LuckeyDrawNewActivity.class));
                        // There is no default branch, so a name not listed above is ignored
                        // without any message.
                        break;

                }


            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return dashboardArrayList.size();
    }

    /**
     * Looks up the three views of row_dashboard once per inflated row, so each bind reuses them
     * instead of searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_android;
        private ImageView img_android;
        private LinearLayout linear_;

        public ViewHolder(View view) {
            super(view);

            // Find all views ids

            this.tv_android = (TextView) view.findViewById(R.id.tv_android);
            this.img_android = (ImageView) view.findViewById(R.id.img_android);
            this.linear_ = (LinearLayout) view.findViewById(R.id.linear_);


        }
    }

    /**
     * Callback for the booking tile; onClick receives the Context of the tapped view.
     */
    public interface BookAppointmentListener {
        void onClick(Context context);
    }
}
