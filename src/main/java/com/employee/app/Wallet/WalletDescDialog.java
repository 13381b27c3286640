/*
 * Shows one wallet ledger entry in a dialog, built from values passed in the fragment arguments,
 * which must be set before the dialog is shown. onCreateView fills the views from those arguments
 * and picks the penalty, expense or courier-charge rows by which values are present. It then
 * starts an asynchronous lookup by ledger id, and a successful reply overwrites the appointment
 * id, date and client text. The text views are kept as fields so that this callback can reach them
 * after onCreateView has returned.
 */
package com.employee.app.Wallet;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.employee.app.MissedAppointmentDetail;
import com.employee.app.R;

import com.employee.app.helper.AppConstant;
import com.employee.app.newHomePage.LedgerResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletDescDialog extends DialogFragment {

    double amount, safetyKitPrice;
    /**
     * AptId starts empty and is filled only from a successful ledger reply.
     */
    String type, reason, client, time, appointmentId, date, ledgerId, AptId = "";
    TextView txt_time, txt_apt_id, txtdate, txt_client;
    public WalletDescDialog(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only client, reason, safetyKitPrice, appointmentId and ledgerId have defaults, so date,
        // time and type may be null. Empty-string defaults let the length checks below run without
        // a null check.
        amount = getArguments().getDouble("amount");
        date = getArguments().getString("date");
        time = getArguments().getString("time");
        type = getArguments().getString("type");
        client = getArguments().getString("client", "");
        reason = getArguments().getString("reason", "");
        safetyKitPrice = getArguments().getDouble("safetyKitPrice", 0.0);
        appointmentId = getArguments().getString("appointmentId", "");
        ledgerId = getArguments().getString("ledgerId", "");

        View view = inflater.inflate(R.layout.dialog_wallet_desc,container, false);


        txtdate = view.findViewById(R.id.txt_date);

        TextView txtGoDetail = view.findViewById(R.id.txt_go_detail);
        TextView txtAmount = view.findViewById(R.id.txt_amount);
        txt_apt_id = view.findViewById(R.id.txt_apt_id);
        TextView txtReason = view.findViewById(R.id.txt_reason);
        TextView txtSubsHeader = view.findViewById(R.id.txt_subs_header);
         txt_client = view.findViewById(R.id.txt_client);
        txt_time = view.findViewById(R.id.txt_time);
        TextView txtSafetyKit = view.findViewById(R.id.txt_safety_kit);
        TextView txtCourierCharge = view.findViewById(R.id.txt_courier_charge);
        TextView txtComm = view.findViewById(R.id.txtx_comm);

        LinearLayout llReason = view.findViewById(R.id.ll_reason);
        LinearLayout llClient = view.findViewById(R.id.ll_client);
        LinearLayout llCourier = view.findViewById(R.id.ll_courier);
        LinearLayout llSafetyKit = view.findViewById(R.id.ll_safety_kit);


        txtdate.setText(date);
        txt_client.setText(client);
        txt_time.setText(time);

        // Shown amount excludes the safety kit price; negative amounts are shown as positive
        if (amount < 0.0){
            // The negative branch truncates amount before subtracting, while the positive branch
            // truncates after. For example, -250.7 with a kit price of 50 gives (int)-250.7 =
            // -250, then 250 - 50 = 200, and 250.7 - 50 = 200.7 also shows as 200.
            txtAmount.setText(AppConstant.CURRENCY+ (int)(((int)amount * -1) - safetyKitPrice ));
        }
        else {
            txtAmount.setText(AppConstant.CURRENCY+ (int)(amount - safetyKitPrice));
        }

        // A non-empty reason marks a penalty. Without one, both the client and reason rows are
        // hidden.
        if (reason.length() > 0){
            txtReason.setText(reason);
            txtSubsHeader.setText("Penalty Details");
            llReason.setVisibility(View.VISIBLE);
        }else {
            llClient.setVisibility(View.GONE);
            llReason.setVisibility(View.GONE);

        }
        // This block runs after the penalty block, so when both a reason and an appointment id are
        // present the header ends as "Expense Details". The safety kit row appears only when its
        // price is above zero.
        if (appointmentId.length() > 0){
            if (safetyKitPrice > 0.0){
                llSafetyKit.setVisibility(View.VISIBLE);
            }
            txtGoDetail.setVisibility(View.VISIBLE);
            txtSubsHeader.setText("Expense Details");
            txtComm.setText("Commission Amount");
            txtSafetyKit.setText(AppConstant.CURRENCY1+ (int)safetyKitPrice);

            txtGoDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), MissedAppointmentDetail.class);
                    intent.putExtra("Appmnt_id", appointmentId);
                    getActivity().startActivity(intent);
                }
            });
        }

        // The courier charge shows the raw double, so 50 is displayed as "50.0" after the currency
        // prefix.
        if (type != null && type.equalsIgnoreCase("couriorCharge")){
            llCourier.setVisibility(View.VISIBLE);
            txtCourierCharge.setText(AppConstant.CURRENCY1+amount);

        }

         // The view is returned before the reply arrives, so the date and client first show the
         // argument values and are replaced later.
         getLedgerDetail();
        return view;


    }





    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        super.onCancel(dialog);
    }
    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Queues the request on Retrofit, which on Android delivers the callbacks on the main thread.
     */
    private void getLedgerDetail() {
        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        Call<LedgerResponse> call = apiInterface.getLedgerDetail(ledgerId);
        call.enqueue(new Callback<LedgerResponse>() {
            @Override
            public void onResponse(Call<LedgerResponse> call,Response<LedgerResponse> response) {
                // Only a successful HTTP status updates the views. Failures leave the
                // argument-based text unchanged.
                if (response.isSuccessful()){
                    AptId = String.valueOf(response.body().getData().getAppointmentId());
                    txt_apt_id.setText(AptId);
                    // The date view receives the appointment time from the reply, replacing the
                    // date passed in the arguments.
                    txtdate.setText(response.body().getData().getAppointmentTime());
                    txt_client.setText(response.body().getData().getUserName());


                }
            }

            @Override
            public void onFailure(Call<LedgerResponse> call, Throwable t) {

            }
        });
    }
}
