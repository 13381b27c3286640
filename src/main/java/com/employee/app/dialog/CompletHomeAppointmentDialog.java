/*
 * Dialog of the home-service appointment screen (MissedAppointmentDetail.dialogCollect): shows the
 * amount to collect from the customer ("0" when it was paid online) and, on confirm, closes the
 * appointment of the host screen (its "Appmnt_id" extra) on the server with status 3, sending the
 * customer id and OTP that the server holds for it, then reloads the host screen.
 */
package com.employee.app.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.helper.AppConstant;
import com.employee.app.models.Settlement.Home.ImagesResponseData;
import com.employee.app.models.Settlement.Home.StartAppointmentPost;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Completing the appointment takes two calls in a chain. getHomeImages returns the OTP and user id
 * for the appointment, and only then is startHomeServiceAppointment sent with them. The pending
 * appointment is cleared and the host screen rebuilt only after the second call succeeds.
 */
public class CompletHomeAppointmentDialog extends DialogFragment {

    /**
     * The amount is kept in the arguments Bundle rather than a field, so it is still there when
     * the framework re-creates the fragment.
     */
    private static final String ARG_AMOUNT = "amount";
    /**
     * Shared with showError, which hides the loading view and enables the button again after a
     * failure at either step.
     */
    private View loading;
    private TextView txt_complete;

    /**
     * Empty public constructor, needed because the fragment framework re-creates dialogs through
     * it; newInstance supplies the amount.
     */
    public CompletHomeAppointmentDialog() {
    }

    /**
     * amount: what the customer still has to pay, "0" when the appointment is already paid.
     */
    public static CompletHomeAppointmentDialog newInstance(String amount) {
        CompletHomeAppointmentDialog dialog = new CompletHomeAppointmentDialog();
        Bundle args = new Bundle();
        args.putString(ARG_AMOUNT, amount);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar is removed before the content view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_complet_home_appointment, container, false);
        // A missing amount falls back to "0", which shows the paid-online text.
        String amount = getArguments().getString(ARG_AMOUNT, "0");
        TextView txt_amount = view.findViewById(R.id.txt_amount);
        // Exact text comparison: "0" shows the paid-online text, while "450" shows the
        // collect-cash text with AppConstant.CURRENCY put before "450". A value such as "0.0" does
        // not match and also takes the collect branch.
        if (amount.equals("0")) {
            txt_amount.setText(R.string.u1_paid_online);
        } else {
            txt_amount.setText(getString(R.string.u1_collect_cash, AppConstant.CURRENCY + amount));
        }
        loading = view.findViewById(R.id.loading_complete);
        txt_complete = view.findViewById(R.id.txt_complete);
        txt_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeAppointment();
            }
        });
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    private void completeAppointment() {
        // Read from the host activity's intent each time the confirm button is tapped; if the
        // extra is absent, null is sent as the appointment id.
        final String apptId = getActivity().getIntent().getStringExtra("Appmnt_id");
        final ApiInterface ai = ServiceGenerator.getClient().create(ApiInterface.class);
        StartAppointmentPost statusPost = new StartAppointmentPost();
        statusPost.setAppointmentId(apptId);
        // The spinner is shown and the button disabled so a second tap cannot start a second chain
        // while this one runs.
        loading.setVisibility(View.VISIBLE);
        txt_complete.setEnabled(false);
        ai.getHomeImages(statusPost).enqueue(new Callback<ImagesResponseData>() {
            @Override
            public void onResponse(Call<ImagesResponseData> call, Response<ImagesResponseData> response) {
                // Continues only on an HTTP success with a body whose success flag is set; any
                // other reply ends the chain with an error toast.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    StartAppointmentPost completePost = new StartAppointmentPost();
                    completePost.setAppointmentId(apptId);
                    completePost.setStatus(3);
                    // The OTP and user id come from the first reply, which is why the second call
                    // can only be sent from inside this callback.
                    completePost.setOtp(response.body().getData().getOtp());
                    completePost.setUserId(response.body().getData().getUserId());
                    ai.startHomeServiceAppointment(completePost).enqueue(new Callback<Object>() {
                        @Override
                        public void onResponse(Call<Object> call, Response<Object> response) {
                            if (response.isSuccessful() && response.body() != null) {
                                // Cleared before the activity check, so the saved pending
                                // appointment is reset even when the dialog is no longer attached.
                                BeuSalonsSharedPrefrence.setPendingAppointment("");
                                FragmentActivity activity = getActivity();
                                // The activity is null if the dialog was detached while the call
                                // ran; then no toast is shown and neither dismiss nor recreate
                                // runs.
                                if (activity == null) {
                                    return;
                                }
                                Toast.makeText(activity, "Appointment Has been Completed", Toast.LENGTH_LONG).show();
                                dismiss();
                                // The dialog is dismissed first, then recreate rebuilds the host
                                // activity.
                                activity.recreate();
                            } else {
                                showError("Appointment could not be completed");
                            }
                        }

                        @Override
                        public void onFailure(Call<Object> call, Throwable t) {
                            Log.e("failure", "fail" + t.getMessage());
                            showError("No Internet Connection");
                        }
                    });
                } else {
                    showError("Appointment could not be completed");
                }
            }

            @Override
            public void onFailure(Call<ImagesResponseData> call, Throwable t) {
                Log.e("failure", "fail" + t.getMessage());
                // A failure of either call at the network level shows the same message.
                showError("No Internet Connection");
            }
        });
    }

    /**
     * Undoes the loading state so the user can try again, and shows the toast only while the
     * dialog is attached to an activity.
     */
    private void showError(String message) {
        loading.setVisibility(View.GONE);
        txt_complete.setEnabled(true);
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
