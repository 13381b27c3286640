/*
 * Shows the employee's current address in a full-height white dialog anchored at the bottom of the
 * screen, and saves it to the profile service. On creation it reads the stored login record from
 * SnappyDB, then asks for the profile and fills the five fields when the stored address text is
 * non-empty. Touching the house-number field opens AddressActivityProfile. The address chosen
 * there comes back as a UserAddressEvent on the EventBus, which refills the fields and builds the
 * CustomerAddress held in post. Proceed checks four fields and sends post to setProfile, and the
 * dialog is dismissed on success.
 */
package com.employee.app.dialog.salonathome

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.employee.app.Products.AddressActivityProfile
import com.employee.app.Products.pojo_classes.CustomerAddress
import com.employee.app.Products.pojo_classes.UserAddressEvent
import com.employee.app.R
import com.employee.app.Utility.BeuSalonsSharedPrefrence
import com.employee.app.models.MyProfile.MyProfilePost
import com.employee.app.models.MyProfile.MyProfileResponse
import com.employee.app.models.SuccessModel
import com.employee.app.models.login.LoginResponse
import com.employee.app.retrofit.ApiInterface
import com.employee.app.retrofit.ServiceGenerator
import com.employee.app.training.models.TrainingResponse
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.snappydb.DBFactory
import com.snappydb.SnappydbException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback

class ActivityCurrentAddress : DialogFragment() {

    var progressBar7: ProgressBar? = null
    /**
     * Set only by getUserData. fetchProfile reads its uId, so it stays null when no login record
     * was stored.
     */
    var login_response: LoginResponse? = null
    /**
     * Request body for setProfile, created in onCreateView. saveAddress sets its employeeId, and
     * its address is set only by GetAddressEvent.
     */
    var post: MyProfilePost? = null
    var rl_proceed: RelativeLayout? = null
    var imageView18_succ: ImageView? = null
    /**
     * These lateinit fields are assigned in onCreateView. The profile callback and GetAddressEvent
     * write to them, so neither may touch them before the view is built.
     */
    lateinit var edt_hno: TextInputEditText
    lateinit var til_hno: TextInputLayout
    lateinit var edt_locality: TextInputEditText
    lateinit var edt_city: TextInputEditText
    lateinit var edt_pincode: TextInputEditText
    lateinit var edt_state: TextInputEditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {


        // A window feature must be requested before the dialog's content is added, so this comes
        // ahead of the inflate.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.dialog_current_address, container)
        // Paired with unregister in onDestroy. While registered, UserAddressEvent posts reach
        // GetAddressEvent.
        EventBus.getDefault().register(this)
        post = MyProfilePost()
        progressBar7 = view.findViewById<ProgressBar>(R.id.progressBar_createAd)
        rl_proceed = view.findViewById<RelativeLayout>(R.id.rl_personaldetails)
        edt_hno = view.findViewById<TextInputEditText>(R.id.edt_hno)
        til_hno = view.findViewById<TextInputLayout>(R.id.til_hno)
        edt_city = view.findViewById<TextInputEditText>(R.id.edt_city)
        edt_pincode = view.findViewById<TextInputEditText>(R.id.edt_pincode)
        edt_locality = view.findViewById<TextInputEditText>(R.id.edt_locality)
        edt_state = view.findViewById<TextInputEditText>(R.id.edt_state)
        imageView18_succ = view.findViewById<ImageView>(R.id.close_activity)

        imageView18_succ!!.setOnClickListener {
            dismiss()
        }

        // getUserData must run before fetchProfile, since the fetch dereferences
        // login_response, which is set only from the "loginDetail" entry.
        getUserData()
        // setOnclick reads til_hno, so it must follow that field's findViewById.
        setOnclick(edt_hno)
        // The locality, pincode, city and state fields accept touches but not typing. Their text
        // comes from the profile fetch or the address event.
        disableTouch(edt_locality)
        disableTouch(edt_pincode)
        disableTouch(edt_city)
        disableTouch(edt_state)


        rl_proceed!!.setOnClickListener {
            // The toast fires when any required field is blank; the locality holds the address's
            // landmark, which AddressActivityProfile leaves optional, so it may stay empty.
            if ("${edt_hno.text}".trim().isEmpty() || "${edt_pincode.text}".trim().isEmpty() || "${edt_city.text}".trim().isEmpty() || "${edt_state.text}".trim().isEmpty()) {
                showToast("fill all fields in permanate address")

            } else {
                saveAddress()

            }
        }
        return view
    }


    companion object {
        val TAG = ActivityCurrentAddress::class.java.simpleName
        /**
         * This value is the intent extra key read by AddressActivityProfile, built as
         * "ActivityCurrentAddress.fromsavedaddress".
         */
        val FROM_SAVED_ACTIVITY = TAG + ".fromsavedaddress"
    }

    /**
     * Runs once per onCreateView, at the end of getUserData. It only fills fields and never writes
     * to post.
     */
    private fun fetchProfile() {

        val service = ServiceGenerator.getClient().create(ApiInterface::class.java)
        // login_response is still null if "loginDetail" is missing or the database read failed;
        // there is then no uId to ask for.
        val uId = login_response?.body?.getuId() ?: return
        val call = service.getProfile(uId)
        call.enqueue(object : Callback<MyProfileResponse> {
            // A network failure is ignored: no message is shown and the fields keep whatever they
            // held.
            override fun onFailure(call: Call<MyProfileResponse>, t: Throwable) {

            }

            override fun onResponse(call: Call<MyProfileResponse>, response: retrofit2.Response<MyProfileResponse>) {
                val myProfileResponse: MyProfileResponse? = response.body()
                // response.body() is null on a non-2xx reply, and the reply is then skipped.
                if (myProfileResponse != null && myProfileResponse.isSuccess) {
                    if (myProfileResponse!!.data.address != null) {
                        if (myProfileResponse!!.data.address.address != null) {
                            var strAddress = myProfileResponse!!.data.address.address
                            // The address string only gates the fill and is never shown. For
                            // example, address "12B, MG Road" fills the fields from housenumber,
                            // landmark, city, zipcode and state, while address "" leaves them
                            // untouched.
                            if (strAddress.length > 0) {
                                edt_hno.setText(myProfileResponse!!.data.address.housenumber)
                                edt_locality.setText(myProfileResponse!!.data.address.landmark)
                                edt_city.setText(myProfileResponse!!.data.address.city)
                                edt_pincode.setText(myProfileResponse!!.data.address.zipcode)
                                edt_state.setText(myProfileResponse!!.data.address.state)

                            }
                        }
                    }
                }
            }
        })

    }


    /**
     * Reached only after the proceed check finds house number, pincode, city and state non-blank.
     */
    private fun saveAddress() {
        progressBar7!!.visibility = View.VISIBLE
        val service = ServiceGenerator.getClient().create(ApiInterface::class.java)
        // The employee id is read from shared preferences on each save, not from login_response.
        post!!.employeeId = BeuSalonsSharedPrefrence.getUserId()
        // post is sent as it stands, and the field text is not read here. Its address holds only
        // what the last UserAddressEvent set, and stays unset if no event arrived.
        val call = service.setProfile(post)
        call.enqueue(object : Callback<SuccessModel> {
            // On a network failure the progress bar is hidden, the error is shown and the dialog
            // stays open.
            override fun onFailure(call: Call<SuccessModel>, t: Throwable) {
                onFail(t)
            }

            // Runs for any HTTP reply; the success toast and dismiss happen only when the body
            // reports success.
            override fun onResponse(call: Call<SuccessModel>, response: retrofit2.Response<SuccessModel>) {
                progressBar7!!.visibility = View.GONE
                if (response.body()?.isSuccess == true) {
                    Toast.makeText(activity, "Updated Successfully", Toast.LENGTH_LONG).show()
                    dismiss()
                } else {
                    Toast.makeText(activity, "Update failed", Toast.LENGTH_LONG).show()
                }

            }
        })

    }

    /**
     * Delivered on the main thread because it writes to the edit texts. Only list[0] of the
     * event's address list is used, so an empty list throws here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun GetAddressEvent(event: UserAddressEvent) {
        val landmark = if (event.address.list[0].landmark != null && !event.address.list[0].landmark.equals("", true))
            "\nNear ${event.address.list[0].landmark}" else ""
        val userAddress = event.address
        val customerAddress = CustomerAddress()
        customerAddress.phone = BeuSalonsSharedPrefrence.getPhoneNumber()
        customerAddress.zipcode = userAddress.list[0].pincode
        // Joins house number and location with a comma. For example, houseFlatNumber "12B" and
        // location "MG Road" give address "12B, MG Road".
        customerAddress.address = "${userAddress.list[0].houseFlatNumber}, ${userAddress.list[0].location}"
        customerAddress.city = userAddress.list[0].city
        customerAddress.state = userAddress.list[0].state
        customerAddress.latitude = userAddress.list[0].latitude
        customerAddress.longitude = userAddress.list[0].longitude
        customerAddress.landmark = userAddress.list[0].landmark
        customerAddress.housenumber = userAddress.list[0].houseFlatNumber
        edt_hno.setText(userAddress.list[0].houseFlatNumber)
        edt_locality.setText(userAddress.list[0].landmark)
        edt_city.setText(userAddress.list[0].city)
        edt_pincode.setText(userAddress.list[0].pincode)
        edt_state.setText(userAddress.list[0].state)
        // Each event replaces the whole address, so the last address picked is the one saved.
        post!!.address = customerAddress
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    override fun onStart() {
        super.onStart()

    }

    override fun onStop() {
        super.onStop()

    }

    /**
     * While the view handles the touch, inputType is switched to TYPE_NULL so no soft keyboard
     * opens. It is then restored, and returning true consumes the event.
     */
    private fun disableTouch(textView: TextInputEditText) {

        textView.setOnTouchListener(View.OnTouchListener { v, event ->
            val inType = textView.inputType
            textView.inputType = InputType.TYPE_NULL
            textView.onTouchEvent(event)
            textView.inputType = inType
            true
        })
    }

    /**
     * The house-number field and its layout both open AddressActivityProfile on touch with
     * FROM_SAVED_ACTIVITY set to false. Touch listeners return true, so the click listener set
     * first is not reached through a normal tap.
     */
    private fun setOnclick(textView: TextInputEditText) {
        textView.setOnClickListener(View.OnClickListener { v ->
            startActivity(Intent(v.context, AddressActivityProfile::class.java).putExtra(ActivityCurrentAddress.FROM_SAVED_ACTIVITY, false))
        })
        // A touch stream sends several events (down, move, up); only the up event starts the
        // activity.
        til_hno.setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP)
                startActivity(Intent(v.context, AddressActivityProfile::class.java).putExtra(ActivityCurrentAddress.FROM_SAVED_ACTIVITY, false))
            true
        })
        textView.setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP)
                startActivity(Intent(v.context, AddressActivityProfile::class.java).putExtra(ActivityCurrentAddress.FROM_SAVED_ACTIVITY, false))
            true
        })

    }

    /**
     * The message is prefixed with "" so a null string still builds a text. activity must be
     * attached, or the !! throws.
     */
    fun showToast(msg: String) {
        Toast.makeText(activity!!.applicationContext, "" + msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Window sizing runs here rather than in onCreateView, once the dialog's window exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val displayMetrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        // The height is the full screen height times 1.0. For example, a display 1920 pixels tall
        // gives a 1920-pixel dialog, and MATCH_PARENT fills the width.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (displayMetrics.heightPixels * 1.0).toInt())
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    /**
     * Reads the login record synchronously on the calling thread and then starts the profile
     * fetch.
     */
    private fun getUserData() {
        try {

            val db = DBFactory.open(activity!!.applicationContext)

            // The database is closed in the finally block whether or not the key exists.
            try {
                if (db.exists("loginDetail")) {

                    login_response = db.getObject("loginDetail", LoginResponse::class.java)

                    if (login_response != null)
                        // This if guards only the log call.
                        Log.e("Leave", "login");
                }
            } finally {
                db.close()
            }
        } catch (e: SnappydbException) {

            e.printStackTrace()
        }

        // Called whether or not the read succeeded. fetchProfile itself returns early when no uId
        // is available.
        fetchProfile()
    }


    private fun onFailure(t: Throwable) {
        Toast.makeText(activity!!.applicationContext, t.message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Hides the spinner shown by saveAddress before reporting the error text.
     */
    private fun onFail(t: Throwable) {
        progressBar7 !!.visibility = View.GONE
        Toast.makeText(activity!!.applicationContext, t.message, Toast.LENGTH_SHORT).show()
    }

    private fun onResponse(response: TrainingResponse) {
        progressBar7 !!.visibility = View.GONE
        if (!response.success) {
            Toast.makeText(activity!!.applicationContext, "" + response.message, Toast.LENGTH_SHORT).show()
        }
    }
}
