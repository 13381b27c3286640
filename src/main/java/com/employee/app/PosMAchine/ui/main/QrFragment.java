/*
 * Shows a payment QR for an appointment and watches the Paytm transaction until it settles. The
 * backend QR request returns the QR image along with the merchant id, order id and checksum. These
 * are stored in MID, OID and Checksum_hash, and every status check reuses them. Once the bitmap is
 * shown, a one-time post five seconds later starts a self-reposting runnable on the shared handler
 * that calls transApi every five seconds. Success, failure, an HTTP error, a network failure or
 * ten PENDING answers remove it. A settled transaction opens a popup whose button leads to the
 * result screen or a toast.
 */
package com.employee.app.PosMAchine.ui.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.employee.app.PosMAchine.Utils.BeuPOSshared0fPayment;
import com.employee.app.PosMAchine.Utils.BeuPOSsharedPreference;
import com.employee.app.PosMAchine.Utils.Common_methods;
import com.employee.app.PosMAchine.api.ApiInterface;
import com.employee.app.PosMAchine.api.ServiceGenerater;
import com.employee.app.PosMAchine.api.ServiceGenerater_Paytm;
import com.employee.app.PosMAchine.model.BookAndCapturePost;
import com.employee.app.PosMAchine.model.DefaulResponse;
import com.employee.app.PosMAchine.model.QrSuccess_response;
import com.employee.app.PosMAchine.model.SetQr_Data;
import com.employee.app.PosMAchine.otpVerify.Transa_Response;
import com.employee.app.PosMAchine.otpVerify.Verify_Transaction;
import com.employee.app.R;
import com.employee.app.Utility.BeuManagerApplication;
import com.employee.app.models.login.LoginResponse;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QrFragment extends DialogFragment implements View.OnClickListener {
    private ImageView qrcodeimage;
    private TextView textView_payble;
    private ImageView backpress;
    private View root_view;
    private ProgressBar progressBar;
    /**
     * Filled from the QR reply's data and null until then; the manual and Retry checks refuse to
     * run while any of them is null.
     */
    private String MID, OID, Checksum_hash;
    private Button check_status;
    Verify_Transaction verify_transactions = new Verify_Transaction();
    /**
     * Set by getUserData from the local store and left null when no "loginDetail" entry exists,
     * which blocks the QR request.
     */
    LoginResponse login_response = null;
    /**
     * The polling task, kept in a field so each stop path can remove its pending post; because it
     * reposts itself, removing it is what ends polling.
     */
    Runnable runnable;
    /**
     * Built with no looper argument, so it binds to the thread that creates the fragment, and
     * posted checks and their view updates run there.
     */
    Handler handler = new Handler();
    /**
     * 5000 ms between polled checks, and also the wait before the first one, which comes on top of
     * setQrcode's own 5000 ms, so the first check runs about 10 s after the QR appears.
     */
    int delay = 5 * 1000;
    /**
     * Counts PENDING answers and goes back to 0 when it reaches 10; success and failure leave it
     * as it is.
     */
    private int pending_counter = 0;
    /**
     * message keeps the failure RESPMSG for the failed popup's toast, and save_response keeps the
     * success body as JSON for the result screen; both are set just after the popup is shown and
     * read only when its button is pressed.
     */
    String message = "", save_response = "";
    private static final String TAG = "QrFragment";

    /**
     * Takes no arguments; every input comes from the static BeuPOSshared0fPayment and
     * BeuPOSsharedPreference state.
     */
    public static DialogFragment newInstance() {
        return new QrFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        root_view = inflater.inflate(R.layout.activity_paytmqr, container, false);
        initViews(root_view);
        return root_view;
    }

    /**
     * Called from onCreateView, so wiring the views, loading the login, showing the amount and
     * starting the QR request all happen when the view is created.
     */
    private void initViews(View root_view) {
        qrcodeimage = (ImageView) root_view.findViewById(R.id.imageView4);
        backpress = (ImageView) root_view.findViewById(R.id.imageView7);
        textView_payble = (TextView) root_view.findViewById(R.id.payble_amount);
        progressBar = (ProgressBar) root_view.findViewById(R.id.pgBar);
        check_status = (Button) root_view.findViewById(R.id.button3);
        check_status.setOnClickListener(this);
        // Hidden until automatic polling gives up after 10 PENDING answers, a check fails or the
        // screen is left.
        check_status.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        backpress.setOnClickListener(this);
        getUserData();
        Log.v(TAG, "appointment" + BeuPOSshared0fPayment.getAppointmentId());
        Log.v(TAG, "userid" + BeuPOSshared0fPayment.getClientuserId());
        // An amount of 0 leaves the layout's own text; an amount of 250 shows "₹250".
        if (BeuPOSshared0fPayment.getAmount() != 0) {
            textView_payble.setText("₹" + BeuPOSshared0fPayment.getAmount());
        }
        // The QR request is sent only when a login is stored and both the logged-in user id and
        // the appointment id are present.
        if (login_response != null && login_response.getBody().getuId() != null && BeuPOSsharedPreference.getAppointmentId() != null) {
            GenerateQrcode();
        } else {
            Log.v("Error", "null value");
            Toast.makeText(getContext(), "value is null", Toast.LENGTH_SHORT).show();
        }
    }

    //this is a simple method to request the Paytm QR code for the appointment
    private void GenerateQrcode() {
        progressBar.setVisibility(View.VISIBLE);
        // Backend client; the status checks use a separate client from ServiceGenerater_Paytm.
        ApiInterface ai = ServiceGenerater.getClient().create(ApiInterface.class);
        SetQr_Data qrcode_setterget = new SetQr_Data();
        Log.v(TAG, "appid" + BeuPOSshared0fPayment.getAppointmentId());
        Log.v(TAG, "clid" + BeuPOSshared0fPayment.getClientuserId());
        qrcode_setterget.setAppointmentId(BeuPOSshared0fPayment.getAppointmentId());
        qrcode_setterget.setUserId(BeuPOSshared0fPayment.getClientuserId());
        qrcode_setterget.setAmount(BeuPOSshared0fPayment.getAmount());
        Call<QrSuccess_response> call = ai.getQrResponse(qrcode_setterget);
        call.enqueue(new Callback<QrSuccess_response>() {
            @Override
            public void onResponse(Call<QrSuccess_response> call, Response<QrSuccess_response> response) {
                // An answer that comes after the QR was closed is dropped.
                if (!isAdded()) return;
                progressBar.setVisibility(View.GONE);
                Log.v("res data is", "" + response.body());
                // On a non-2xx reply only the progress bar is hidden: no QR is shown and polling
                // does not start.
                if (response.isSuccessful()) {
                    // Catches, for example, a missing body or data object and shows "Try again"
                    // without retrying.
                    try {
                        MID = response.body().getData().getmid();
                        OID = response.body().getData().getorderId();
                        Checksum_hash = response.body().getData().getChecksumhash();
                        // With no image the three ids are still kept, but polling never starts,
                        // because only setQrcode starts it.
                        if (response.body().getData().getImage() != null) {
                            setQrcode(response.body().getData().getImage());
                        }
                    } catch (Exception e) {
                        Toast.makeText(getContext(), "Try again", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<QrSuccess_response> call, Throwable t) {
                Log.v("error", "res is" + t.getMessage());
                // The failure is logged before the isAdded check, so it is logged even after the
                // QR was closed.
                if (!isAdded()) return;
                progressBar.setVisibility(View.GONE);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("ERROR !!");
                builder.setCancelable(false);
                builder.setMessage("Sorry there was an error.\nTry again!");
                // The dialog is not cancelable, so Retry, which reissues the whole QR request, is
                // the only way out.
                builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        GenerateQrcode();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
    }

    //this is the method to get the user data stored locally
    private void getUserData() {
        try {
            DB snappyDB = DBFactory.open(FacebookSdk.getApplicationContext());
            if (snappyDB.exists("loginDetail")) {
                // Deserializes the stored login into a LoginResponse whose body supplies the user
                // id checked in initViews.
                login_response = snappyDB.getObject("loginDetail", LoginResponse.class);
                snappyDB.close();
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }

    }

    /**
     * The string is Base64 image data; if the bytes cannot be decoded, decodeByteArray returns
     * null and the image view stays empty.
     */
    private void setQrcode(String string) {
        byte[] decodedStringqr = Base64.decode(string, Base64.DEFAULT);
        Bitmap decoded_bitmap = BitmapFactory.decodeByteArray(decodedStringqr, 0, decodedStringqr.length);
        qrcodeimage.setImageBitmap(decoded_bitmap);
        final String finalString = string;
        // This first post is its own anonymous Runnable, so removeCallbacks(runnable) does not
        // reach it; only onDestroy's removeCallbacksAndMessages cancels it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (finalString != null) {
                    trans_StatusCheck();
                }
            }
        }, 5000);
    }

    /**
     * Stores the runnable before posting it, so stop paths can remove it. Each run enqueues a
     * check and reposts without waiting for the reply. With the QR shown at t=0, checks run at
     * about 10 s, 15 s, 20 s and so on, and ten quick PENDING replies end polling at about 55 s.
     */
    private void trans_StatusCheck() {
        handler.postDelayed(runnable = new Runnable() {
            public void run() {
                transApi(MID, OID, Checksum_hash);
                // The reply handlers remove this pending post to stop polling; a reply that comes
                // later cannot cancel a check already sent.
                handler.postDelayed(runnable, delay);
            }
        }, delay);
    }

    @Override
    public void onClick(View view) {
        // Polling is removed before dismissing, so no check is posted after the user leaves.
        if (view == backpress) {
            handler.removeCallbacks(runnable);
            dismiss();
        } else if (view == check_status) {
            // Dimmed and disabled until transApi's onResponse restores it; the null-id branch and
            // a network failure leave it disabled.
            check_status.setEnabled(false);
            check_status.setAlpha((float) 0.5);
            if (MID != null && OID != null && Checksum_hash != null) {
                transApi(MID, OID, Checksum_hash);
            } else {
                Log.e("error", "error");
            }
        }
    }

    @Override
    public void onResume() {
        // Assumes an AppCompatActivity host with a support action bar; onStop shows the bar again.
        super.onResume();
        ((AppCompatActivity) getActivity())
                .getSupportActionBar().hide();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen stops polling; on return the status is checked by hand.
        handler.removeCallbacks(runnable);
        check_status.setVisibility(View.VISIBLE);
        ((AppCompatActivity) getActivity())
                .getSupportActionBar().show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The first check, if still waiting, and any polling end with the screen.
        handler.removeCallbacksAndMessages(null);
    }

    //this method captures the appointment with the stored payment details
    private void captureAppointmentApi() {
        // Common_methods shows a progress dialog that both callbacks hide.
        final Common_methods common_methods = new Common_methods(getContext());
        common_methods.show_Dialog();

        ApiInterface ai = ServiceGenerater.getClient().create(ApiInterface.class);
        BookAndCapturePost bookAndCapturePost = new BookAndCapturePost();
        bookAndCapturePost.setAppointmentId(BeuPOSshared0fPayment.getAppointmentId());
        bookAndCapturePost.setPaymentMethod(BeuPOSshared0fPayment.getPaymentMenthod());
        bookAndCapturePost.setPaynow(BeuPOSshared0fPayment.getPayNow());
        bookAndCapturePost.setStatus(BeuPOSshared0fPayment.getStatus());
        // Client name and gender are sent only when the new-user flag equals "user".
        if (BeuPOSshared0fPayment.getNewusercheck().equals("user")) {
            bookAndCapturePost.setClientname(BeuPOSshared0fPayment.getName());
            bookAndCapturePost.setGender(BeuPOSshared0fPayment.getGender());
        }
        Call<DefaulResponse> call = ai.captureAppointment(bookAndCapturePost);
        call.enqueue(new Callback<DefaulResponse>() {
            @Override
            public void onResponse(Call<DefaulResponse> call, Response<DefaulResponse> response) {
                common_methods.hide_Dialog();

                // A successful reply shows nothing; an unsuccessful one shows the body's data text
                // as a toast.
                if (!response.isSuccessful()) {
                    Toast.makeText(getContext(), response.body().getData(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DefaulResponse> call, Throwable t) {
                common_methods.hide_Dialog();
            }
        });

    }

    //this is the method to check the status of the Paytm transaction
    private void transApi(String MID, String ORDERID, String CHECKSUMHASH) {
        progressBar.setVisibility(View.VISIBLE);
        Verify_Transaction verify_transactions = new Verify_Transaction();
        verify_transactions.setMID(MID);
        verify_transactions.setORDERID(ORDERID);
        verify_transactions.setCHECKSUMHASH(CHECKSUMHASH);
        Gson gson = new Gson();
        // The status request is sent as a JSON string built by Gson from MID, ORDERID and
        // CHECKSUMHASH.
        String jsonString = gson.toJson(verify_transactions);
        Log.v("json data string is", jsonString);
        // Goes through the Paytm client rather than the backend client used for the QR and the
        // capture.
        Call<Transa_Response> trans_res = ServiceGenerater_Paytm.transactionApi().create(ApiInterface.class).checkTransaction(jsonString);
        trans_res.enqueue(new Callback<Transa_Response>() {
            @Override
            public void onResponse(Call<Transa_Response> call, Response<Transa_Response> response) {
                if (!isAdded()) return;
                progressBar.setVisibility(View.GONE);
                Log.v("Transaction Responae", response.message());
                // Restored on any HTTP reply, including non-2xx, so a disabled manual button
                // becomes usable again.
                check_status.setEnabled(true);
                check_status.setAlpha((float) 1);
                if (response.isSuccessful()) {
                    Log.v("Transaction Responae", response.message());
                    Log.e("TAG", "response 33: " + new Gson().toJson(response.body()));
                    Log.v("Transaction Responae", response.body().toString());
                    // STATUS is compared as exact strings; any value other than these three does
                    // nothing, and polling goes on.
                    if (response.body().getSTATUS().equals("TXN_SUCCESS")) {
                        // Polling is removed before the popup opens, so no further check is sent.
                        handler.removeCallbacks(runnable);
                        show_Paylater_Dialog(true);
                        save_response = new Gson().toJson(response.body());
                    } else if (response.body().getSTATUS().equals("TXN_FAILURE")) {
                        handler.removeCallbacks(runnable);
                        show_Paylater_Dialog(false);
                        message = response.body().getRESPMSG();
                    } else if (response.body().getSTATUS().equals("PENDING")) {
                        Log.v("pending_count", "pending_count" + pending_counter);
                        pending_counter++;
                        // For example, the tenth PENDING takes the counter from 9 to 10, resets it
                        // to 0, stops polling and shows the manual button; later manual PENDING
                        // answers count from zero again.
                        if (pending_counter == 10) {
                            pending_counter = 0;
                            handler.removeCallbacks(runnable);
                            check_status.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // An unsuccessful HTTP reply ends automatic polling; the retry dialog and the
                    // manual check can send another check.
                    handler.removeCallbacks(runnable);
                    Retry_Dialog();
                }
            }

            @Override
            public void onFailure(Call<Transa_Response> call, Throwable t) {
                if (!isAdded()) return;
                progressBar.setVisibility(View.GONE);
                handler.removeCallbacks(runnable);
                Retry_Dialog();
            }
        });

    }

    /**
     * Retry sends one status check and does not restart automatic polling, so the manual check is
     * offered from here on.
     */
    public void Retry_Dialog() {
        // Shown here because Retry sends only one check and no other path restarts polling.
        check_status.setVisibility(View.VISIBLE);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("ERROR !!");
        builder.setCancelable(false);
        builder.setMessage("Sorry there was an error.\nTry again!");
        builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (MID != null && OID != null && Checksum_hash != null) {
                    transApi(MID, OID, Checksum_hash);
                } else {
                    Log.e("error", "error");
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    //This is the method to show a custom dialog after payment transaction is done
    public void show_Paylater_Dialog(final boolean status) {
        // Built on the activity, not this fragment's dialog, and not cancelable, so its done
        // button is the only way to close it.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        // Both layouts must contain an AppCompatButton with id done, which is looked up below.
        if (status == true) {
            dialog.setContentView(R.layout.trans_popup_dialog);
        } else {
            dialog.setContentView(R.layout.trans_popup_dialog_failed);
        }
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        AppCompatButton moveDetails = (AppCompatButton) dialog.findViewById(R.id.done);
        moveDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (status == true) {
                    ((BeuManagerApplication) getActivity().getApplication()).cartSrvice.clear();
                    getActivity().finish();
                    dismiss();
                    Intent intent = new Intent(getContext(), PaymentResultActivity.class);
                    intent.putExtra("deeplink", "Paytm Qr");
                    intent.putExtra("saveRes", save_response);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                } else {
                    // On failure only the popup closes and RESPMSG is shown, while the QR screen
                    // stays open.
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
