/*
 * Shows a dialog where the user enters an OTP for an appointment and checks it with the server.
 * The phone number, appointment id and user id come from the fragment arguments and are read when
 * the view is built. The Done button checks for a connection and a non-empty entry, then verifyOtp
 * sends the appointment id, user id and typed OTP in an asynchronous Retrofit call. If the OTP is
 * accepted, the dialog closes, a VerifyOtpEvent is posted on the default EventBus and the host
 * activity is finished. Any other result leaves the dialog open with a toast, so the user can try
 * again.
 */
package com.employee.app.fragments.billing;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.employee.app.Events.billing.VerifyOtpEvent;
import com.employee.app.R;
import com.employee.app.helper.CheckConnection;
import com.employee.app.models.billing.OTP.OtpPost;
import com.employee.app.models.billing.OTP.OtpResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyOtpFragment extends DialogFragment {
    private final static String TAG = "VerifyOtpFragment";

    public static final String PHONE_NUMBER =  VerifyOtpFragment.class.getSimpleName() + ".phonenumber";
    public static final String APPOINTMENT_ID = VerifyOtpFragment.class.getSimpleName() + ".appointmentId";
    public static final String USER_ID = VerifyOtpFragment.class.getSimpleName() + ".userId";

    private String appointmentId;
    private String userId;

    private EditText etx_;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removing the title must happen before the dialog's content is shown, which is why it is
        // done at the start of onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.fragment_verfiy,container,false);
        Bundle args = getArguments();
        // With no phone number in the arguments, the label shows only the "OTP Sent To: " prefix.
        String mobile_no = "";
        // The appointment and user ids are read only when PHONE_NUMBER is present, and otherwise
        // stay null and are sent as null in the request.
        if (args != null && args.containsKey(PHONE_NUMBER)) {
            mobile_no = args.getString(PHONE_NUMBER);
            appointmentId = args.getString(APPOINTMENT_ID);
            userId = args.getString(USER_ID);
        }
        TextView txt_number = linearLayout.findViewById(R.id.txt_number);
        txt_number.setText("OTP Sent To: " + mobile_no);
        etx_ = linearLayout.findViewById(R.id.etx_);
        TextView txt_done = linearLayout.findViewById(R.id.txt_done);
        txt_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckConnection.isConnected(v.getContext())) {
                    // Only emptiness is checked, so any non-empty text, including spaces or
                    // letters, is sent to the server for checking.
                    if (etx_.getText().length() > 0) {
                        verifyOtp(v.getContext());
                    }
                    else {
                        Toast.makeText(v.getContext(), "Please Enter OTP", Toast.LENGTH_SHORT).show();
                        etx_.requestFocus();
                    }
                }
                else {
                    Toast.makeText(v.getContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return linearLayout;
    }

    /**
     * The context comes from the clicked view and is kept for the toasts shown when the
     * asynchronous reply arrives.
     */
    private void verifyOtp(final Context context) {
        OtpPost otpPost = new OtpPost();
        otpPost.setAppointmentId(appointmentId);
        otpPost.setUserId(userId);
        // The OTP is sent exactly as typed, without trimming.
        otpPost.setOtp(etx_.getText().toString());

        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        apiInterface.verifySubsOtp(otpPost).enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        Log.i(TAG, "in the sendOtp success");
                        // The dialog is dismissed first, then the event goes to subscribers, then
                        // the host activity is finished, which ends the whole verification screen.
                        dismiss();
                        EventBus.getDefault().post(new VerifyOtpEvent());
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                    else {
                        Log.i(TAG, "in the sendOtp not success");
                        // The server rejected the OTP, so the dialog stays open and the user can
                        // correct the entry and press Done again.
                        Toast.makeText(context, "Wrong OTP", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Log.i(TAG, "in the sendOtp else");
                    // An HTTP error status gets the same generic message as a network failure in
                    // onFailure.
                    Toast.makeText(context, "Please Try Again Later." , Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                Log.i(TAG, "in the sendOtp failure: " + t.getCause() + " " + t.getStackTrace());
                Toast.makeText(context, "Please Try Again Later." , Toast.LENGTH_SHORT).show();
            }
        });
    }
}
