/*
 * Shows a home-service self-declaration screen and records the user's acceptance of it. On
 * creation it loads the stored login record from SnappyDB, then fetches the declaration lines from
 * the server through an RxJava call and shows three of them in text views. Tapping proceed sends a
 * tncAccepted profile update for the stored user id through a Retrofit callback. It then sets the
 * local accepted flag to true and closes the screen without waiting for the reply. The update
 * callback puts back the flag's earlier value when the reply is not a success or the call fails.
 * Both requests share one progress bar, which is shown when each starts and hidden when each ends.
 */
package com.employee.app.dialog.salonathome

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.employee.app.R
import com.employee.app.Utility.BeuSalonsSharedPrefrence
import com.employee.app.models.MyProfile.MyProfilePost
import com.employee.app.models.SuccessModel
import com.employee.app.models.login.LoginResponse
import com.employee.app.retrofit.ApiInterface
import com.employee.app.retrofit.ServiceGenerator
import com.employee.app.training.models.SelfdeclarationResponse
import com.snappydb.DBFactory
import com.snappydb.SnappydbException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivitySelfdeclaration : AppCompatActivity() {
    /**
     * Filled by getUserData from the SnappyDB key loginDetail; acceptTerms takes body.uId from it
     * as the employee id and needs it non-null.
     */
    var login_response: LoginResponse? = null
    var progressBar7: ProgressBar? = null
    var txt_subheading_step1: TextView? = null
    var txt_subheading_step2: TextView? = null
    var txt_subheading_step3: TextView? = null
    var rl_proceed: RelativeLayout? = null
    var imageView18_succ: ImageView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_selfdeclaration)
        progressBar7 = findViewById(R.id.progressBar_createAd)
        txt_subheading_step1 = findViewById(R.id.txt_subheading_step1)
        txt_subheading_step2 = findViewById(R.id.txt_subheading_step2)
        txt_subheading_step3 = findViewById(R.id.txt_subheading_step3)
        rl_proceed = findViewById(R.id.rl_pay)
        imageView18_succ = findViewById(R.id.close_activity)
        imageView18_succ!!.setOnClickListener { finish() }
        // Terms already accepted: show the proceed button greyed out
        if (BeuSalonsSharedPrefrence.isAcceptedTnC()){
            // Only the look changes: the click listener below stays attached, so a user who has
            // already accepted can still tap proceed.
            rl_proceed!!.getBackground().setAlpha(128)
            rl_proceed!!.setBackgroundColor(ContextCompat.getColor(this, R.color.lightgrey))

        }
        rl_proceed!!.setOnClickListener {
            // acceptTerms runs before setTermAccept(true) so that it captures the flag's earlier
            // value for rollback; with the order swapped, a failed update would write true back.
            acceptTerms()
            BeuSalonsSharedPrefrence.setTermAccept(true)
            finish()
        }
        // Runs before any click, so login_response is normally set before acceptTerms reads it.
        getUserData()
        homeServiceDeclaration()
    }
    private fun acceptTerms() {
        progressBar7!!.visibility = View.VISIBLE
        // Captured for rollback; on a first acceptance this is false, and a failed request writes
        // false back over the true stored by the click handler.
        val wasAccepted = BeuSalonsSharedPrefrence.isAcceptedTnC()
        val service = ServiceGenerator.getClient().create(ApiInterface::class.java)
        val myProfilePost = MyProfilePost()
        myProfilePost.tncAccepted = true
        myProfilePost.employeeId = login_response!!.body.uId
        val call = service.setProfile(myProfilePost)
        call.enqueue(object : Callback<SuccessModel?> {
            override fun onResponse(
                call: Call<SuccessModel?>,
                response: Response<SuccessModel?>
            ) {
                // A missing body counts as a failure just like isSuccess being false, because ?.
                // then yields null, which is not true.
                if (response.body()?.isSuccess != true) {
                    BeuSalonsSharedPrefrence.setTermAccept(wasAccepted)
                    progressBar7!!.visibility = View.GONE
                    showToast("Update failed")
                    return
                }
                showToast("Updated Successfully")
                progressBar7!!.visibility = View.GONE
                finish()
            }

            // On failure the stored flag goes back to its earlier value and a message is shown.
            override fun onFailure(call: Call<SuccessModel?>, t: Throwable) {
                BeuSalonsSharedPrefrence.setTermAccept(wasAccepted)
                progressBar7!!.visibility = View.GONE
                showToast("" + t.message)
            }
        })
    }

    fun showToast(msg: String) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show()
    }
    fun homeServiceDeclaration() {
        progressBar7!!.visibility = View.VISIBLE
        val retrofit = ServiceGenerator.getClient()
        val api = retrofit?.create(ApiInterface::class.java)
        // The full address is built here and passed to getSelfdeclaration as the request URL.
        val endUrl = ServiceGenerator.BASE_URL + "employeeApp/homeServiceDeclaration"
        // The request runs on the IO scheduler and its result arrives on the main thread, which is
        // why onResponse and onFail can update views directly.
        api!!.getSelfdeclaration(endUrl).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    onResponse(
                        response
                    )
                }
            ) { e: Throwable -> onFail(e) }
    }
    private fun getUserData() {
        try {
            // If opening or reading fails, the SnappydbException is caught below and
            // login_response keeps its earlier value, null on a fresh screen.
            val snappydb = DBFactory.open(this)
            // The database is closed in all cases once it has been opened.
            try {
                // When the key is absent, login_response stays null.
                if (snappydb.exists("loginDetail")) {
                    login_response =
                        snappydb.getObject("loginDetail", LoginResponse::class.java)
                    if (login_response != null) {
                        Log.e("Leave", "login")
                    }
                }
            } finally {
                snappydb.close()
            }
        } catch (e: SnappydbException) {
            e.printStackTrace()
        }
    }
    private fun onFailure(t: Throwable) {
        Toast.makeText(this, t.message, Toast.LENGTH_SHORT).show()
    }
    private fun onFail(t: Throwable) {
        progressBar7!!.visibility = View.GONE
        Toast.makeText(this, t.message, Toast.LENGTH_SHORT).show()
    }
    private fun onResponse(response: SelfdeclarationResponse) {
        progressBar7!!.visibility = View.GONE
        // A successful reply must carry at least three strings in data; only indices 0 to 2 are
        // shown.
        if (response.success) {
            txt_subheading_step1!!.text = response.data[0]
            txt_subheading_step2!!.text = response.data[1]
            txt_subheading_step3!!.text = response.data[2]

        } else {
            // An unsuccessful reply leaves the three headings as the layout set them and shows
            // only the server's message.
            Toast.makeText(this, "" + response.message, Toast.LENGTH_SHORT).show()
        }

    }
}
