/*
 * Lets the signed-in employee view and submit a bank account number and IFSC code. onCreate wires
 * the close and proceed buttons, then getUserData loads the login record from SnappyDB into
 * login_response and calls getBankData, which fetches saved details and fills the two fields.
 * Proceed checks that both fields are filled, then postData sends them; on success it sets the
 * bank-details flag in shared preferences and closes the screen. Both requests take the uid from
 * login_response, so the record has to be loaded first, and progressBar7 is shown for the length
 * of each request.
 */
package com.employee.app.dialog.salonathome

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.employee.app.R
import com.employee.app.Utility.BeuSalonsSharedPrefrence
import com.employee.app.models.BankAccount.BankAccount_response
import com.employee.app.models.BankAccount.BankAccountget
import com.employee.app.models.BankDetails.Bank_post
import com.employee.app.models.login.LoginResponse
import com.employee.app.retrofit.ApiInterface
import com.employee.app.retrofit.ServiceGenerator
import com.employee.app.training.models.TrainingResponse
import com.google.android.material.textfield.TextInputEditText
import com.snappydb.DBFactory
import com.snappydb.SnappydbException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Call
import retrofit2.Response

class BankdetailsActivity : AppCompatActivity() {
    /**
     * Filled only by getUserData from the "loginDetail" key; its body.uId is the uid both bank
     * requests use, and it stays null if the record is missing or unreadable.
     */
    var login_response: LoginResponse? = null
    var progressBar7: ProgressBar? = null
    var rl_proceed: RelativeLayout? = null
    var imageView18_succ: ImageView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_bankacdetails)
        progressBar7 = findViewById(R.id.progressBar_createAd)
        rl_proceed = findViewById(R.id.rl_bankdetails)
        // Despite the ImageView field name, this is the close_activity view, and tapping it ends
        // the screen.
        imageView18_succ = findViewById(R.id.close_activity)
        imageView18_succ!!.setOnClickListener { finish() }
        rl_proceed!!.setOnClickListener {
            // Both checks use trimmed text, so whitespace-only input counts as empty; the account
            // number is checked first, so with both fields empty only the account message shows.
            if (findViewById<TextInputEditText>(R.id.edt_acno).text.toString().trim().isNotEmpty()) {
                if (findViewById<TextInputEditText>(R.id.edt_ifscnum).text.toString().trim().isNotEmpty()) {
                    postData()
                } else {
                    showToast("ifsc code cannot be empty")
                }
            } else {
                showToast("a/c number cannot be empty")
            }
        }
        getUserData()
    }

    private fun postData() {
        progressBar7!!.visibility = View.VISIBLE
        val apiInterface = ServiceGenerator.getClient().create(ApiInterface::class.java);
        val bank = Bank_post()
        // The safe calls mean a missing login record sends a null uid rather than throwing.
        bank.uid=login_response?.body?.uId
        // Unlike the check in the click handler, the values sent are not trimmed, so " 1234 " is
        // posted with its spaces.
        bank.accountNumber=findViewById<TextInputEditText>(R.id.edt_acno).text.toString()
        bank.ifscCode=findViewById<TextInputEditText>(R.id.edt_ifscnum).text.toString()
        apiInterface.bankDetails_post(bank).enqueue(object : retrofit2.Callback<BankAccount_response>{
            override fun onResponse(
                call: Call<BankAccount_response>,
                response: retrofit2.Response<BankAccount_response>
            ) {
                progressBar7!!.visibility=View.GONE
                val body=response.body()
                // A null body (for example, from a non-2xx reply) only hides the spinner and shows
                // nothing.
                if(body!=null){
                    if(body.success){
                        BeuSalonsSharedPrefrence.setBankDetails(true)
                        showToast(body.data)
                        finish()
                    }else if(!body.success){
                        showToast(body.message)
                    }
                }
            }

            override fun onFailure(call: Call<BankAccount_response>, t: Throwable) {
                progressBar7!!.visibility=View.GONE
                Log.e("failure", "fail" + t.message + "funny  bc " + t.stackTrace);
                // Delegates to the private onFailure, which toasts the throwable's message.
                this@BankdetailsActivity.onFailure(t)
            }

        })
    }

    private fun getBankData() {
        // Returns before the spinner is shown, so a missing uid leaves the form empty with no
        // progress indicator.
        val uId = login_response?.body?.uId ?: return
        progressBar7!!.visibility = View.VISIBLE
        val apiInterface = ServiceGenerator.getClient().create(ApiInterface::class.java);

        var path = "employeeApp/employeeAccountDetails?uid="
        // The uid is appended unencoded to a complete URL; a uid of 42 gives BASE_URL +
        // "employeeApp/employeeAccountDetails?uid=42".
        var fullUrl = ServiceGenerator.BASE_URL + path + uId

        Log.e("url", fullUrl)
        apiInterface.getBankAccount(fullUrl).enqueue(object : retrofit2.Callback<BankAccountget> {
            override fun onResponse(call: Call<BankAccountget>, response: Response<BankAccountget>) {

                progressBar7!!.visibility = View.GONE
                val body = response.body()
                if (body != null) {
                    if (body.success) {
                        // Three cases: a non-empty razorPayAccountId with a non-empty
                        // accountDetailDate fills the fields and sets the flag; a non-empty
                        // razorPayAccountId without a date leaves the fields untouched; a null or
                        // empty razorPayAccountId fills the fields, using "" for null values.
                        if (body.data.razorPayAccountId != null) {
                            if (body.data.razorPayAccountId.length > 0) {
                                findViewById<TextInputEditText>(R.id.edt_acno).visibility = View.VISIBLE
                                if (body.data.accountDetailDate != null && body.data.accountDetailDate.length > 0) {
                                    findViewById<TextInputEditText>(R.id.edt_acno).setText(body.data.accountNumber)
                                    findViewById<TextInputEditText>(R.id.edt_ifscnum).setText(body.data.ifscCode)
                                    BeuSalonsSharedPrefrence.setBankDetails(true)
                                }
                            } else {
                                // Writing "" when a value is null keeps setText from receiving
                                // null.
                                findViewById<TextInputEditText>(R.id.edt_acno).setText(if (body.data.accountNumber != null) body.data.accountNumber else "")
                                findViewById<TextInputEditText>(R.id.edt_ifscnum).setText(if (body.data.ifscCode != null) body.data.ifscCode else "")
                            }
                        } else {
                            findViewById<TextInputEditText>(R.id.edt_acno).setText(if (body.data.accountNumber != null) body.data.accountNumber else "")
                            findViewById<TextInputEditText>(R.id.edt_ifscnum).setText(if (body.data.ifscCode != null) body.data.ifscCode else "")
                        }
                    } else {
                        if(!body.success)
                        Toast.makeText(applicationContext, body.message, Toast.LENGTH_SHORT).show()

                    }

                }
            }

            override fun onFailure(call: Call<BankAccountget>, t: Throwable) {
                progressBar7!!.visibility = View.GONE
                // Unlike postData, a failed fetch is only logged, so the user sees an empty form
                // with no message.
                Log.e("failure", "fail" + t.message + "funny  bc " + t.stackTrace);

            }

        })
    }

    fun showToast(msg: String) {
        Toast.makeText(applicationContext, "" + msg, Toast.LENGTH_SHORT).show()
    }

    fun fetchTrainingChapters() {
        progressBar7!!.visibility = View.VISIBLE
        val apiInterface = ServiceGenerator.getClient()?.create(ApiInterface::class.java)
        // The !! throws if getUserData has not loaded a login record.
        var employeeId = login_response!!.body.uId

        val fullUrl = ServiceGenerator.BASE_URL + "employeeApp/trainingHome?employeeId=" + employeeId
        // The request runs on the io scheduler and the result comes back on the main thread, where
        // onResponse or onFail hides the spinner.
        apiInterface!!.getTraingChapters(fullUrl).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    onResponse(response)
                },
                { t ->
                    onFail(t)
                }
            )

    }

    private fun getUserData() {
        try {
            // Any SnappydbException from opening or reading the store is caught below and only
            // printed.
            val snappydb = DBFactory.open(this)
            try {
                if (snappydb.exists("loginDetail")) {
                    login_response = snappydb.getObject("loginDetail", LoginResponse::class.java)
                    if (login_response != null) {
                        Log.e("Leave", "login")
                    }
                }
            } finally {
                // The store is closed whether or not the key exists.
                snappydb.close()
            }
        } catch (e: SnappydbException) {
            e.printStackTrace()
        }
        // Called even if the login record was missing or unreadable, in which case login_response
        // stays null and getBankData fetches nothing.
        getBankData()
    }

    private fun onFailure(t: Throwable) {
        // Called after postData has already hidden the spinner.
        Toast.makeText(applicationContext,t.message, Toast.LENGTH_SHORT).show()

    }

    private fun onFail(t: Throwable) {
        progressBar7!!.visibility = View.GONE
        Toast.makeText(applicationContext,t.message, Toast.LENGTH_SHORT).show()

    }

    private fun onResponse(response: TrainingResponse) {
        progressBar7!!.visibility = View.GONE
        var status = response.success

        // Only a failed status is reported; on success the spinner is hidden and nothing else
        // happens.
        if (!status)
            Toast.makeText(applicationContext,""+response.message, Toast.LENGTH_SHORT).show()



    }

}
