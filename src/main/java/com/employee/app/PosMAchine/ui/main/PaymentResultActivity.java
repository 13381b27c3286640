/*
 * Shows the result screen after a POS payment, and picks what to display from the "deeplink"
 * intent extra. For "default" and "failed" it reads the stored payment details from
 * BeuPOSshared0fPayment and shows them at once. For "Paytm Qr" it posts a capture request carrying
 * the saved Paytm response, and for "close" it posts a close request built from the capture
 * fields; in both cases the text views are filled when the server answers. If either request
 * fails, a retry dialog opens, and its int argument picks which request to resend. Leaving by the
 * home link, the up arrow or back clears the application cart and the stored payment data, then
 * opens MainActivity.
 */
package com.employee.app.PosMAchine.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.employee.app.PosMAchine.Activity.MainActivity;
import com.employee.app.PosMAchine.Utils.BeuPOSshared0fPayment;
import com.employee.app.PosMAchine.Utils.Common_methods;
import com.employee.app.PosMAchine.api.ApiInterface;
import com.employee.app.PosMAchine.api.ServiceGenerater;
import com.employee.app.PosMAchine.model.BookAndCapturePost;
import com.employee.app.PosMAchine.model.DefaulResponse;
import com.employee.app.PosMAchine.ui.HelperUtil;
import com.employee.app.R;
import com.employee.app.Utility.BeuManagerApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentResultActivity extends AppCompatActivity {

    private Toolbar toolbar;

    private LinearLayout linear_bg;

    private Button print;
    TextView txt_message ,txt_amount,txt_mode,gohome;
    private ProgressBar progressBar;

    /**
     * payment_mode keeps the "deeplink" extra so the retry dialog can pass it again; response_save
     * starts empty and is only replaced in the Paytm Qr branch.
     */
    String payment_mode,response_save="",status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_result);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        txt_message = (TextView) findViewById(R.id.txt_message);
        txt_mode=(TextView) findViewById(R.id.txt_payment_mode);
        txt_amount =(TextView) findViewById(R.id.txt_bill_amt);
        print =(Button)findViewById(R.id.print);
        toolbar.setTitleTextColor(Color.WHITE);
        Intent intent=getIntent();
        // This value is matched below against "default", "failed", "Paytm Qr" and "close"; any
        // other value leaves the layout's own texts and image in place.
        payment_mode=intent.getStringExtra("deeplink");
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.toolbar_green)));

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar color.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            window.setStatusBarColor(getResources().getColor(R.color.toolbar_green));}


        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Order Summary");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        linear_bg =(LinearLayout)findViewById(R.id.linear_bg);
        progressBar = (ProgressBar) findViewById(R.id.progress_linear);
        gohome =(TextView)findViewById(R.id.go_home);
        txt_mode =(TextView) findViewById(R.id.txt_payment_mode);

        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this,
                R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
        // The bar is tinted but kept hidden; while a request runs, the Common_methods dialog shows
        // progress instead.
        progressBar.setVisibility(View.GONE);

        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_green));

        linear_bg.setBackground(ContextCompat.getDrawable(PaymentResultActivity.this, R.drawable.gradient_green));


        ImageView imageView = (ImageView) findViewById(R.id.img_success_failure);
        txt_message = (TextView) findViewById(R.id.txt_message);

        gohome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing first removes this screen from the back stack, so back from
                // MainActivity does not return here; clearing the cart and stored payment lets the
                // next order start empty.
                finish();
                ((BeuManagerApplication) getApplication()).cartSrvice.clear();
                BeuPOSshared0fPayment.clearData();
                Intent home =new Intent(PaymentResultActivity.this, MainActivity.class);
                startActivity(home);
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            }
        });

        if(payment_mode.equals("default")){
            imageView.setImageResource(R.drawable.ic_payment_success);
            txt_message.setText("BOOKING SUCCESSFUL \n" +
                    "for "+ BeuPOSshared0fPayment.getName());
            // Method code 1 shows Cash and 2 shows Card; any other code leaves the mode text as
            // the layout set it.
            if(BeuPOSshared0fPayment.getPaymentMenthod()==1){
                txt_mode.setText("Cash");
            }else if (BeuPOSshared0fPayment.getPaymentMenthod()==2){
                txt_mode.setText("Card");
            }
            txt_amount.setText(HelperUtil.CURRENCY1+" "+BeuPOSshared0fPayment.getAmount());
            txt_message.setTextColor(getResources().getColor(R.color.green_newdark));
        }else if(payment_mode.equals("failed")){

            // The failed branch sets no amount, so the bill amount view keeps its layout text.
            imageView.setImageResource(R.drawable.ic_sms_failed_black_24dp);
            txt_message.setText("BOOKING FAILED");
            if(BeuPOSshared0fPayment.getPaymentMenthod()==1){
                txt_mode.setText("Cash");
            }else if (BeuPOSshared0fPayment.getPaymentMenthod()==2){
                txt_mode.setText("Card");
            }
            txt_message.setTextColor(getResources().getColor(R.color.toolbar_red));
        }else if(payment_mode.equals("Paytm Qr")){

            imageView.setImageResource(R.drawable.ic_payment_success);
            // This extra is sent unchanged as the Paytm POS response in the capture request.
            response_save =intent.getStringExtra("saveRes");
            txt_message.setTextColor(getResources().getColor(R.color.green_newdark));

            // The message, mode and amount are only written once the capture call succeeds.
            setApiData(payment_mode);
        }else if(payment_mode.equals("close")){
            // This branch changes no image or color; only the text views change after the close
            // request returns.
            setApiData_close();
        }
    }

    /**
     * Builds a capture request from the stored payment values, with paynow fixed at 1, and sends
     * it with captureAppointment; Retrofit delivers the callback on the main thread, so the views
     * can be updated directly.
     */
    private void setApiData(String deeplink) {
        final Common_methods common_methods=new  Common_methods(PaymentResultActivity.this);
        common_methods.show_Dialog();
        ApiInterface ai = ServiceGenerater.getClient().create(ApiInterface.class);
        BookAndCapturePost user_details=new BookAndCapturePost();
        user_details.setAppointmentId(BeuPOSshared0fPayment.getAppointmentId());
        user_details.setPaymentMethod(BeuPOSshared0fPayment.getPaymentMenthod());
        user_details.setPaynow(1);
        user_details.setAmount(BeuPOSshared0fPayment.getAmount());
        user_details.setStatus(BeuPOSshared0fPayment.getStatus());
        // Client name and gender are only attached when the stored new-user marker equals "user";
        // otherwise the request carries just the appointment and payment fields.
        if(BeuPOSshared0fPayment.getNewusercheck().equals("user")){
            user_details.setClientname(BeuPOSshared0fPayment.getName());
            user_details.setGender(BeuPOSshared0fPayment.getGender());
        }
        user_details.setPaytmPosResponse(response_save);

        ai.captureAppointment(user_details).enqueue(new Callback<DefaulResponse>() {
            @Override
            public void onResponse(Call<DefaulResponse> call, Response<DefaulResponse> response) {
                // Both callbacks hide the loading dialog first, so the result texts or the retry
                // dialog are not left underneath it.
                common_methods.hide_Dialog();
                if (response.isSuccessful()){
                    txt_message.setText("BOOKING SUCCESSFUL \n" +
                            "for "+ BeuPOSshared0fPayment.getName());
                    txt_mode.setText("Online");
                    txt_amount.setText(HelperUtil.CURRENCY1+" "+BeuPOSshared0fPayment.getAmount());
                }else{
                    // an unsuccessful response usually carries no body
                    if (response.body() != null) {
                        Toast.makeText(PaymentResultActivity.this, response.body().getData(), Toast.LENGTH_SHORT).show();
                    }
                    // Argument 0 makes a retry resend this same capture request.
                    Retry_Dialog(0);
                }


            }

            @Override
            public void onFailure(Call<DefaulResponse> call, Throwable t) {
                common_methods.hide_Dialog();
                Retry_Dialog(0);

            }
        });
    }

    /**
     * Closes the appointment with the *_Capture values and the stored user id, with status fixed
     * at 3, instead of the payment fields that setApiData uses.
     */
    private void setApiData_close() {

        final Common_methods common_methods=new  Common_methods(PaymentResultActivity.this);
        common_methods.show_Dialog();
        ApiInterface ai = ServiceGenerater.getClient().create(ApiInterface.class);
        BookAndCapturePost user_details=new BookAndCapturePost();

        user_details.setAppointmentId(BeuPOSshared0fPayment.getAppointmentId_Capture());
        user_details.setStatus(3);
        user_details.setUserId(BeuPOSshared0fPayment.getuserId());
        ai.closeAppointment(user_details).enqueue(new Callback<DefaulResponse>() {
            @Override
            public void onResponse(Call<DefaulResponse> call, Response<DefaulResponse> response) {

                // Only a successful HTTP status shows the booking as successful; an error status
                // offers a retry of the close call.
                common_methods.hide_Dialog();
                if (response.isSuccessful()) {

                    txt_message.setText("BOOKING SUCCESSFUL \n" +
                            "for "+ BeuPOSshared0fPayment.getName_Capture());
                    txt_mode.setText("Cash");
                    txt_amount.setText(HelperUtil.CURRENCY1+" "+BeuPOSshared0fPayment.getAmount_Capture());

                } else {
                    txt_message.setText("BOOKING FAILED");
                    // Argument 1 makes a retry resend the close request rather than the capture.
                    Retry_Dialog(1);
                }

            }

            @Override
            public void onFailure(Call<DefaulResponse> call, Throwable t) {
                common_methods.hide_Dialog();
                // A network failure shows the booking as failed, paid in cash, and then
                // offers a retry of the close call.
                txt_message.setText("BOOKING FAILED");
                txt_mode.setText("Cash");
                txt_amount.setText(HelperUtil.CURRENCY1+" "+BeuPOSshared0fPayment.getAmount_Capture());
                    Retry_Dialog(1);
            }
        });
    }

    /**
     * Value 0 resends the capture through setApiData, and any other value resends the close; for
     * example, Retry_Dialog(1) calls setApiData_close. Each retry builds a new request from the
     * current stored values.
     */
    public void Retry_Dialog(final int value) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PaymentResultActivity.this);
        builder.setTitle("ERROR !!");
        // Because the dialog is cancelable, the user can dismiss it without retrying, and the
        // screen stays as it was last set.
        builder.setCancelable(true);
        builder.setMessage("Sorry there was an error.\nTry again!");

        builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                if(value==0){
                    setApiData(payment_mode);
                }else{
                    setApiData_close();
                }

            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow runs the same cleanup as the go-home link before opening MainActivity,
            // so both paths leave the cart and payment data empty.
            case android.R.id.home:
                ((BeuManagerApplication) getApplication()).cartSrvice.clear();
                BeuPOSshared0fPayment.clearData();
                finish();
                startActivity(new Intent(PaymentResultActivity.this, MainActivity.class));
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                return true;
            // Other menu items go to the default handling.
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Back does not call the superclass; it runs the same cleanup and opens MainActivity with the
     * same left slide.
     */
    @Override
    public void onBackPressed() {
        ((BeuManagerApplication) getApplication()).cartSrvice.clear();
        BeuPOSshared0fPayment.clearData();
        finish();
        startActivity(new Intent(PaymentResultActivity.this, MainActivity.class));
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }
    /**
     * Returns total plus tax minus Subs; for example, total 500, taxAmount 90 and Subs 50 give
     * 540. This is plain int arithmetic, so very large sums can overflow.
     */
    private int gettotal_Amount(int total,int taxAmount, int Subs){
        return total+ taxAmount-Subs;
    }

}
