/*
 * Shows the create-profile instructions screen, and its proceed button opens DialogProfilebeu.
 * getUserData reads the login record from SnappyDB into login_response. fetchTrainingChapters
 * builds the training URL from that record's uid and requests the chapters through RxJava, so
 * getUserData must run before it. The results go to onResponse or onFail, which only hide
 * progressBar7.
 */
package com.employee.app.dialog.salonathome

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.employee.app.R
import com.employee.app.models.login.LoginResponse
import com.employee.app.retrofit.ApiInterface
import com.employee.app.retrofit.ServiceGenerator
import com.employee.app.training.models.TrainingResponse
import com.snappydb.DBFactory
import com.snappydb.SnappydbException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DialogCreateprofileInstruction : AppCompatActivity() {
    var training_response: TrainingResponse? = null
    var progressBar7:ProgressBar? = null
    var rl_proceed:RelativeLayout? = null

    var imageView18_succ:ImageView? = null

    var login_response:LoginResponse? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_createprofile_instructions)
        progressBar7=findViewById(R.id.progressBar_createAd)
        rl_proceed=findViewById(R.id.rl_pay)

        // The screen is not finished after starting DialogProfilebeu, so pressing back returns
        // here.
        rl_proceed!!.setOnClickListener {
            startActivity(Intent(this,DialogProfilebeu::class.java))

        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }



    fun fetchTrainingChapters() {
        progressBar7!!.visibility = View.VISIBLE
        val apiInterface = ServiceGenerator.getClient()?.create(ApiInterface::class.java)
        // The !! throws if getUserData has not loaded a login record beforehand.
        var employeeId = login_response!!.body.uId

        val fullUrl = ServiceGenerator.BASE_URL + "employeeApp/trainingHome?employeeId=" + employeeId
        // The request runs on the io scheduler, and onResponse or onFail receives the result on
        // the main thread.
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
            val snappydb = DBFactory.open(this)
            if (snappydb.exists("loginDetail")) {
                // Deserializes the stored LoginResponse; any SnappydbException is caught below and
                // only printed.
                login_response = snappydb.getObject("loginDetail", LoginResponse::class.java)
                if (login_response != null) {
                    Log.e("Leave", "login")
                }
                snappydb!!.close()

            }
        } catch (e: SnappydbException) {
            e.printStackTrace()
        }

    }

    private fun onFailure(t: Throwable) {


    }

    private fun onFail(t: Throwable) {
        // Errors only hide the spinner; no message is shown to the user.
        progressBar7!!.visibility = View.GONE


    }

    private fun onResponse(response: TrainingResponse) {
        // The spinner is hidden whatever the status is.
        progressBar7!!.visibility = View.GONE
        var status = response.success

    }
}
