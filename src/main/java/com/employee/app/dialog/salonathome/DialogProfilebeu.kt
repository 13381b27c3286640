/*
 * Shows an employee's home-service onboarding progress and lets them submit it for approval.
 * onCreate links the buttons to other screens, then getUserData reads the stored login record into
 * login_response. fetchProfile and submitApproval take the uId from that record. fetchProfile's
 * callback puts a green tick on each finished step and sets the label of the approval button, and
 * that label decides what a tap on the button does. If the profile says the account is verified
 * for home service, stored session data is wiped and the user is sent back to the login screen.
 */
package com.employee.app.dialog.salonathome

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.employee.app.LoginActivity
import com.employee.app.R
import com.employee.app.Utility.BeuSalonsSharedPrefrence
import com.employee.app.Wallet.WalletActivity
import com.employee.app.dialog.SubmitForApprovalPost
import com.employee.app.models.GenericResponse
import com.employee.app.models.MyProfile.MyProfileResponse
import com.employee.app.models.login.LoginResponse
import com.employee.app.retrofit.ApiInterface
import com.employee.app.retrofit.ServiceGenerator
import com.employee.app.training.ActivityTraining
import com.employee.app.training.models.TrainingResponse
import com.snappydb.DB
import com.snappydb.DBFactory
import com.snappydb.SnappydbException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DialogProfilebeu : AppCompatActivity() {
    var imageView18_succ: ImageView? = null

    var txt_wallet_detail: TextView? = null
    var rl_proceed: RelativeLayout? = null
    var txt_training_center: TextView? = null
    var btn_wallet: LinearLayout? = null
    var btn_Trainingcentre: LinearLayout? = null
    var btn_bank: LinearLayout? = null
    var btn_documents: LinearLayout? = null
    var progressBar7: ProgressBar?=null
    var rl_pay:RelativeLayout?=null
    var txt_bank_detail: TextView? = null
    var txt_onboard: TextView? = null
    var txt_register: TextView? = null
    /**
     * Filled once by getUserData. It stays null if the key is missing or the read throws. In that
     * case fetchProfile sends nothing, while submitApproval and fetchTrainingChapters read it with
     * !! and so need it set.
     */
    var login_response: LoginResponse? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_profile_salonathome)
        progressBar7=findViewById(R.id.progress_upload)
        btn_documents = findViewById(R.id.btn_documents);
        btn_Trainingcentre = findViewById(R.id.btn_Trainingcentre);
        btn_bank = findViewById(R.id.btn_bank);
        txt_wallet_detail = findViewById(R.id.txt_wallet_detail)

        txt_training_center = findViewById(R.id.txt_training_center)

        btn_wallet = findViewById(R.id.btn_wallet);
        rl_pay=findViewById(R.id.rl_pay);
        txt_onboard=findViewById(R.id.txt_onboard);
        txt_bank_detail=findViewById(R.id.txt_bank_detail);
        txt_register=findViewById(R.id.txt_register);

        imageView18_succ = findViewById(R.id.close_activity);

        imageView18_succ!!.setOnClickListener { finish() }
        btn_documents!!.setOnClickListener { startActivity(Intent(this, DialogOnboard::class.java)) }
        btn_Trainingcentre!!.setOnClickListener { startActivity(Intent(this, ActivityTraining::class.java)) }
        btn_bank!!.setOnClickListener { startActivity(Intent(this,BankdetailsActivity::class.java)) }
        btn_wallet!!.setOnClickListener { startActivity(Intent(this, WalletActivity::class.java)) }

        // This must come after the findViewById calls, because the profile callback writes into
        // these views.
        getUserData()
    }

    private fun getUserData() {
        var db: DB? = null
        try {
            db = DBFactory.open(this)
            // The database is closed once reading is done, whether or not the key exists. If
            // login_response is still null afterwards, fetchProfile asks for nothing.
            if (db.exists("loginDetail")) {
                login_response = db.getObject("loginDetail", LoginResponse::class.java)
                if (login_response != null) {
                    Log.e("Leave", "login")
                }
            }
        } catch (e: SnappydbException) {
            e.printStackTrace()
        } finally {
            try {
                db?.close()
            } catch (e: SnappydbException) {
                e.printStackTrace()
            }
        }
        fetchProfile()
    }

    private fun fetchProfile() {
        val apiService = ServiceGenerator.getClient().create(ApiInterface::class.java)
        // With no stored uId the method returns before any request, so every marker keeps its
        // layout look.
        val uId = login_response?.body?.uId ?: return
        val call = apiService.getProfile(uId)
        call.enqueue(object : Callback<MyProfileResponse?> {
            override fun onResponse(call: Call<MyProfileResponse?>, response: Response<MyProfileResponse?>) {
                // Everything below runs only on a successful body. A non-success or null body
                // leaves the screen as it was and shows no message.
                if (response.body()?.isSuccess == true) {

                    if (response.body()!!.data.isVerifiedForHomeService ==true){
                        showToast("Your application has been approved by admin please re-login ")
                        // Clear stored session data in the background before sending the user to log in again
                        object : Thread() {
                            override fun run() {
                                BeuSalonsSharedPrefrence.clearData()
                                val db: DB

                                try {
                                    // Runs on its own thread so the database work stays off the
                                    // main thread. If the login key is present the store is
                                    // destroyed, otherwise it is only closed; shared preferences
                                    // are cleared both before and after.
                                    db = DBFactory.open(this@DialogProfilebeu)
                                    if (db.exists("loginDetail")) {
                                        // destroy deletes the whole database, not just the
                                        // loginDetail key, so anything else stored there is lost
                                        // too.
                                        db.destroy()
                                    } else {
                                        db.close()
                                    }
                                } catch (e: SnappydbException) {
                                    e.printStackTrace()
                                }

                                BeuSalonsSharedPrefrence.clearData()
                            }
                        }.start()
                        // The login screen starts at once, without waiting for the clearing
                        // thread, so that thread may still be running when login opens.
                        startActivity(Intent(this@DialogProfilebeu, LoginActivity::class.java))
                      this@DialogProfilebeu.finish()
                    }

                    findViewById<TextView>(R.id.txt_name)!!.setText("Hello ${response.body()!!.data.name}")

                    // The bank tick needs a non-null, non-empty account number. For example, ""
                    // leaves the marker unchanged.
                    if (response.body()!!.data.accountNumber!=null) {
                        if (response.body()!!.data.accountNumber!!.length>0) {
                            txt_bank_detail!!.setBackgroundResource(R.drawable.circle_green_tick)
                            txt_bank_detail!!.setText("✓")
                        }
                    }

                    // The wallet tick needs a balance above zero; a balance of 0 or less leaves it
                    // unticked.
                    if (response.body()!!.data.walletBalance> 0) {
                        txt_wallet_detail!!.setBackgroundResource(R.drawable.circle_green_tick)
                        txt_wallet_detail!!.setText("✓")
                    }
                    val mytrainingdone = response.body()!!.data.isTraningVideoCompleted
                    if(mytrainingdone==true){
                        txt_training_center!!.setBackgroundResource(R.drawable.circle_green_tick)
                        txt_training_center!!.setText("✓")
                    }

                        // All four checks must pass: a non-empty Aadhaar picture, dob and address
                        // present, and terms accepted as exactly true. Only this block attaches
                        // the tap listener to rl_pay, so without all four a tap does nothing. The
                        // listener reads the label when tapped. "Submit for Approval" submits,
                        // "Submitted for Approval" is ignored, and any other label shows the
                        // toast.
                        if ( (response.body()!!.data.aadhaarPic.length > 0) && (response.body()!!.data.dob!=null)
                                && (response.body()!!.data.address!=null) && (response.body()!!.data.isTncAccepted==true))
                        {
                            rl_pay!!.getBackground().setAlpha(255)
                            txt_onboard!!.setBackgroundResource(R.drawable.circle_green_tick)
                            txt_onboard!!.setText("✓")
                            rl_pay!!.setOnClickListener {
                                if (txt_register!!.getText().equals("Submit for Approval")){
                                    submitApproval()
                                }else if(!txt_register!!.getText().equals("Submitted for Approval")){
                                    showToast("Complete profile before submit for approval")
                                }
                            }
                        }

                    // The same four checks plus a positive wallet balance. Example: onboarding is
                    // complete but the balance is 0. The onboard tick and listener are set, but
                    // the label becomes "Update Your Profile for Approval" at alpha 145, so a tap
                    // only shows the toast.
                    if ( (response.body()!!.data.aadhaarPic.length > 0) && (response.body()!!.data.dob!=null)
                        && (response.body()!!.data.address!=null) && (response.body()!!.data.isTncAccepted==true)
                        &&(response.body()!!.data.walletBalance>0)) {
                             rl_pay!!.getBackground().setAlpha(255)
                              txt_register!!.setText("Submit for Approval")
                    }else{

                             txt_register!!.setText("Update Your Profile for Approval")
                             // Background alpha runs from 0 to 255. Here 255 marks the button as
                             // ready, and 145 or 130 dim it.
                             rl_pay!!.getBackground().setAlpha(145)

                    }


                      // The stored submitted flag overrides both labels set above, on every later
                      // fetch. Once a submission has succeeded, the button keeps "Submitted for
                      // Approval" and taps on it do nothing.
                      if( BeuSalonsSharedPrefrence.isSubmitReviwe()){
                          rl_pay!!.getBackground().setAlpha(130)
                          txt_register!!.setText("Submitted for Approval")
                      }
                }
            }
            override fun onFailure(call: Call<MyProfileResponse?>, t: Throwable) {
                // A network failure only shows the throwable's message; the request is not
                // retried.
                this@DialogProfilebeu.onFailure(t)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // onResume follows onCreate, so opening the screen sends two profile requests. Coming back
        // from the bank, wallet, documents or training screens refreshes the ticks.
        fetchProfile()
    }

    /**
     * Reached only from the rl_pay listener while the label reads "Submit for Approval". The
     * stored uId is sent as employeeId.
     */
    private fun submitApproval() {
        val apiService = ServiceGenerator.getClient().create(ApiInterface::class.java)
        val approvalPost = SubmitForApprovalPost()
        approvalPost.employeeId=login_response!!.body.uId
        val call = apiService.submitApproval(approvalPost)
        call.enqueue(object : Callback<GenericResponse?> {
            override fun onResponse(call: Call<GenericResponse?>, response: Response<GenericResponse?>) {
                if (response.body()?.isSuccess == true){

                    // The flag is saved in shared preferences, so fetchProfile keeps the submitted
                    // state after restarts and later fetches.
                    BeuSalonsSharedPrefrence.setSubmittedReview(true)
                    val data =response.body()!!.data
                    // The response's data string is shown to the user as the confirmation message.
                    showToast(data)
                  rl_pay!!.getBackground().setAlpha(130)
                    txt_register!!.setText("Submitted for Approval")

                }
            }

            override fun onFailure(call: Call<GenericResponse?>, t: Throwable) {
                this@DialogProfilebeu.onFailure(t)
            }
        })
    }
    fun showToast(msg: String) {
        // Uses the application context, so the toast can still show while the activity finishes,
        // as in the re-login branch.
        Toast.makeText(applicationContext, "" + msg, Toast.LENGTH_SHORT).show()
    }

    fun fetchTrainingChapters() {
        // The progress bar is hidden again by both onResponse and onFail, so each outcome clears
        // it.
        progressBar7!!.visibility = View.VISIBLE
        val apiInterface = ServiceGenerator.getClient()?.create(ApiInterface::class.java)
        val employeeId = login_response!!.body.uId
        // The full URL is built here from BASE_URL plus the path and employeeId, and passed whole
        // to the interface method.
        val query = ServiceGenerator.BASE_URL + "employeeApp/trainingHome?employeeId=" + employeeId
        // The request runs on the io scheduler and results come back on the main thread, which the
        // handlers need because they touch views.
        apiInterface!!.getTraingChapters(query).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response: TrainingResponse -> onResponse(response) },
                        { t: Throwable -> onFail(t) })
    }

    /**
     * Used by the Retrofit callbacks. Unlike onFail, it leaves the progress bar alone.
     */
    private fun onFailure(t: Throwable) {
        Toast.makeText(applicationContext, t.message, Toast.LENGTH_SHORT).show()
    }

    private fun onFail(t: Throwable) {
        progressBar7!!.visibility = View.GONE
        Toast.makeText(applicationContext, t.message, Toast.LENGTH_SHORT).show()
    }

    private fun onResponse(response: TrainingResponse) {
        progressBar7!!.visibility = View.GONE
        // A toast appears only when success is false; on success, hiding the progress bar is the
        // only visible change.
        if (!response.success) {
            Toast.makeText(applicationContext, "" + response.message, Toast.LENGTH_SHORT).show()
        }
    }




}
