/*
 * Shows an onboarding screen with four steps, each opening its own screen, and marks a step done
 * with a green tick once the server's profile says it is complete. onCreate wires the buttons,
 * then getUserData reads the stored LoginResponse from SnappyDB into login_response and calls
 * fetchProfile, which needs that uId. onResume calls fetchProfile again, so on first launch two
 * profile requests are sent, and each later return to this screen refreshes the ticks. The profile
 * response also sets isHavingAddress, which the Address button reads to choose between showing the
 * saved address and opening the add-address screen.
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

import androidx.appcompat.app.AppCompatActivity

import com.employee.app.Products.AddressActivityProfile
import com.employee.app.R
import com.employee.app.models.MyProfile.MyProfileResponse
import com.employee.app.models.login.LoginResponse
import com.employee.app.retrofit.ApiInterface
import com.employee.app.retrofit.ServiceGenerator
import com.snappydb.DB
import com.snappydb.DBFactory
import com.snappydb.SnappydbException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DialogOnboard : AppCompatActivity() {
    var btn_Trainingcentre: LinearLayout? = null
    var btn_Address: LinearLayout? = null
    var btn_Details: LinearLayout? = null
    var btn_Declaration: LinearLayout? = null
    var imageView18_succ: ImageView? = null
    var rl_proceed: RelativeLayout? = null
    var progressBar7: ProgressBar? = null
    var tick_id: TextView? = null
    /**
     * Null until a successful profile response arrives, and only true counts as having an address,
     * so a tap on Address before then takes the add-address path.
     */
    var isHavingAddress: Boolean? = null
    var tick_current_address: TextView? = null
    var tick_personal_detail: TextView? = null
    var tick_self_declare: TextView? = null
    var txt_name: TextView? = null

    /**
     * Set only by getUserData from the "loginDetail" key; fetchProfile reads its body's uId to
     * build the request.
     */
    var login_response: LoginResponse? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_onboard_documents)
        imageView18_succ = findViewById(R.id.close_activity)
        btn_Trainingcentre = findViewById(R.id.btn_Trainingcentre)
        btn_Address = findViewById(R.id.btn_Address)
        btn_Details = findViewById(R.id.btn_Details)
        tick_id = findViewById(R.id.tick_id)
        btn_Declaration = findViewById(R.id.btn_Declaration)
        txt_name = findViewById(R.id.txt_name)
        tick_current_address = findViewById(R.id.tick_current_address)
        tick_personal_detail = findViewById(R.id.tick_personal_detail)
        tick_self_declare = findViewById(R.id.tick_self_declare)
        // The close image acts like the back key, so leaving this screen goes through
        // onBackPressed.
        imageView18_succ!!.setOnClickListener(View.OnClickListener { v: View? -> onBackPressed() })
        btn_Trainingcentre!!.setOnClickListener(View.OnClickListener { v: View? ->
            startActivity(
                Intent(
                    this,
                    DialogIdentityproof::class.java
                )
            )
        })
        btn_Details!!.setOnClickListener(View.OnClickListener { v: View? ->
            startActivity(
                Intent(
                    this,
                    ActivityPersonalDetails::class.java
                )
            )
        })
        btn_Address!!.setOnClickListener(View.OnClickListener { v: View? ->
            // An existing address is shown in a sheet; otherwise the user is sent to add one
            if (isHavingAddress == true) {
                val address = ActivityCurrentAddress()
                address.arguments = Bundle()
                address.show(supportFragmentManager, "items")
            } else {
                val intent = Intent(this@DialogOnboard, AddressActivityProfile::class.java)
                // Passes true under FROM_SAVED_ACTIVITY, while the declaration button below passes
                // false under the same key.
                intent.putExtra(AddressActivityProfile.FROM_SAVED_ACTIVITY, true)
                startActivity(intent)
            }
        })
        btn_Declaration!!.setOnClickListener(View.OnClickListener { v: View? ->
            val intent = Intent(this@DialogOnboard, ActivitySelfdeclaration::class.java)
            intent.putExtra(AddressActivityProfile.FROM_SAVED_ACTIVITY, false)
            startActivity(intent)
        })
        // getUserData must run before any fetchProfile can find a uId, and it calls fetchProfile
        // itself once the login has been read.
        getUserData()
    }

    override fun onResume() {
        super.onResume()
        fetchProfile()
    }

    private fun getUserData() {
        var db: DB? = null
        try {
            // If open throws SnappydbException, db stays null and the finally block has nothing to
            // close.
            db = DBFactory.open(this)
            if (db.exists("loginDetail")) {
                login_response = db.getObject(
                    "loginDetail",
                    LoginResponse::class.java
                )
                if (login_response != null) {
                    // Only a log line; whether the read object is null changes nothing else here.
                    Log.e("Leave", "login")
                }
            }
        } catch (e: SnappydbException) {
            e.printStackTrace()
        } finally {
            // The database is closed whether or not the key exists or reading it failed.
            try {
                db?.close()
            } catch (e: SnappydbException) {
                e.printStackTrace()
            }
        }
        // Runs even when the stored login could not be read, in which case fetchProfile asks
        // for nothing.
        fetchProfile()
    }

    private fun fetchProfile() {
        val ai = ServiceGenerator.getClient().create(ApiInterface::class.java)
        // login_response must be loaded before this runs; if the stored login is missing or
        // reading it failed, there is no uId to ask for.
        val uId = login_response?.body?.uId ?: return
        val call = ai.getProfile(uId)
        call.enqueue(object : Callback<MyProfileResponse?> {
            override fun onResponse(
                call: Call<MyProfileResponse?>,
                response: Response<MyProfileResponse?>
            ) {
                // A null body or a response with isSuccess false leaves every tick and
                // isHavingAddress unchanged.
                if (response.body()?.isSuccess == true) {
                    // The identity tick turns green only for a non-empty aadhaarPic, while the
                    // other three steps test for a non-null value or a true flag.
                    if (response.body()!!.data.aadhaarPic.length > 0) {
                        // Ticks are only ever set here and never cleared, so a step shown as done
                        // stays done while this activity instance lives.
                        tick_id!!.setBackgroundResource(R.drawable.circle_green_tick)
                        tick_id!!.text = "\u2713"
                    }
                    // A non-null address both ticks the step and sets isHavingAddress true, and
                    // any successful response without one sets it to false, so the Address
                    // button's choice follows the latest response.
                    if (response.body()!!.data.address != null) {
                        tick_current_address!!.setBackgroundResource(R.drawable.circle_green_tick)
                        tick_current_address!!.text = "\u2713"
                        isHavingAddress = true
                    } else {
                        isHavingAddress = false
                    }
                    if (response.body()!!.data.dob != null) {
                        tick_personal_detail!!.setBackgroundResource(R.drawable.circle_green_tick)
                        tick_personal_detail!!.text = "\u2713"
                    }
                    // Self-declaration counts as done only when isTncAccepted is true.
                    if (response.body()!!.data.isTncAccepted) {
                        tick_self_declare!!.setBackgroundResource(R.drawable.circle_green_tick)
                        tick_self_declare!!.text = "\u2713"
                    }
                }
            }

            override fun onFailure(call: Call<MyProfileResponse?>, t: Throwable) {
            }
        })
    }
}
