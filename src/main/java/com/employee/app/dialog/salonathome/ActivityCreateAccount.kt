/*
 * Collects a name, mobile number, city and profile from a form and, once all four are filled,
 * registers the employee through an RxJava API call. When registration succeeds, it requests an
 * OTP for the same number through a Retrofit callback, then opens the OTP screen and closes
 * itself. The calls must run in that order: createAc, then onResponse, then sendOtp. progressBar7
 * is shown and hidden across both requests. The chk flag is shared by the city and profile pickers
 * and their popup, so only one popup can be open at a time.
 */
package com.employee.app.dialog.salonathome

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.employee.app.LoginActivity
import com.employee.app.R
import com.employee.app.SendOtpActivityNew
import com.employee.app.dialog.salonathome.adapter.CreateAcPost
import com.employee.app.models.login.LoginResponse
import com.employee.app.models.send_otp.Send_Otp_Post
import com.employee.app.models.send_otp.Send_Otp_Response
import com.employee.app.retrofit.ApiInterface
import com.employee.app.retrofit.ServiceGenerator
import com.employee.app.training.models.NewUserRegisterResponse
import com.google.android.material.textfield.TextInputEditText
import com.snappydb.DB
import com.snappydb.DBFactory
import com.snappydb.SnappydbException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class ActivityCreateAccount : AppCompatActivity() {

    /**
     * Tag used by the log calls in the OTP callback.
     */
    private val TAG = LoginActivity::class.java.simpleName
    var login_response: LoginResponse? = null
    var rl_proceed: RelativeLayout? = null
    /**
     * 0 means no picker popup is open. 1 means a popup is showing, so further touches on either
     * picker field are ignored until it is dismissed.
     */
    var chk: Int = 0
    /**
     * Filled from the "phoneNumber" intent extra. Stays null when the activity is started without
     * extras.
     */
    var phoneNumber: String? = null
    var progressBar7: ProgressBar? = null
    var imageView18_succ: ImageView? = null
    /**
     * Assigned each time sendOtp runs.
     */
    var retrofit: Retrofit? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_createac)
        progressBar7 = findViewById(R.id.progressBar_createAd)
        rl_proceed = findViewById<RelativeLayout?>(R.id.rl_createac)
        imageView18_succ = findViewById(R.id.close_activity)
        // Closes the form and discards anything typed.
        imageView18_succ!!.setOnClickListener {
            finish()
        }

        // Must run after setContentView, because it writes the passed number into edt_mno.
        getBundleData()

        rl_proceed!!.setOnClickListener {
            // Fields are checked in the order name, mobile, city, profile, and only the first
            // empty one is reported. Trimming means a field holding only spaces counts as empty.
            if (findViewById<TextInputEditText>(R.id.edt_name).text!!.trim().isNotEmpty()) {

                if (findViewById<TextInputEditText>(R.id.edt_mno).text!!.trim().isNotEmpty()) {

                    if (findViewById<TextInputEditText>(R.id.edt_city).text!!.trim().isNotEmpty()) {

                        if (findViewById<TextInputEditText>(R.id.edt_profile).text!!.trim().isNotEmpty()) {
                            createAc()
                        } else {
                            showToast("profile cannot be empty")
                        }
                    } else {
                        showToast("city cannot be empty")
                    }

                } else {
                    showToast("mobile number cannot be empty")
                }


            } else {
                showToast("name cannot be empty")
            }


        }

        findViewById<TextInputEditText>(R.id.edt_city).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Makes the city field act as a picker: the keyboard is suppressed while the field
                // handles the touch, and the original input type is then put back.
                val inputType: Int = findViewById<TextInputEditText>(R.id.edt_city).inputType // backup the input type

                findViewById<TextInputEditText>(R.id.edt_city).inputType = InputType.TYPE_NULL // disable soft input

                findViewById<TextInputEditText>(R.id.edt_city).onTouchEvent(event) // call native handler

                findViewById<TextInputEditText>(R.id.edt_city).inputType = inputType // restore input type

                findViewById<TextInputEditText>(R.id.edt_city).clearFocus()
                // A single tap delivers several touch events, such as down and up. The first opens
                // the popup and sets chk, so the later ones do nothing until the dismiss listener
                // resets chk to 0.
                if (chk == 0) {
                    chk = 1
                    selectIdentity(resources.getStringArray(R.array.cities), findViewById<TextInputEditText>(R.id.edt_city))
                }
                // Returning true stops the default handling, which would otherwise open the
                // keyboard.
                return true // consume touch even
            }
        })

        findViewById<TextInputEditText>(R.id.edt_profile).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Same picker behaviour as the city field, using the profile list.
                val inputType: Int = findViewById<TextInputEditText>(R.id.edt_profile).inputType // backup the input type

                findViewById<TextInputEditText>(R.id.edt_profile).inputType = InputType.TYPE_NULL // disable soft input

                findViewById<TextInputEditText>(R.id.edt_profile).onTouchEvent(event) // call native handler

                findViewById<TextInputEditText>(R.id.edt_profile).inputType = inputType // restore input type

                findViewById<TextInputEditText>(R.id.edt_city).clearFocus()
                if (chk == 0) {
                    chk = 1
                    selectIdentity(resources.getStringArray(R.array.profile), findViewById<TextInputEditText>(R.id.edt_profile))
                }
                return true // consume touch even
            }
        })


    }

    /**
     * Reads the number passed in by the caller and pre-fills the mobile field. With no extras, the
     * field is left as it is.
     */
    private fun getBundleData() {

        val bundle = intent.extras

        if (bundle != null) {
            phoneNumber = bundle.getString("phoneNumber")
            findViewById<TextInputEditText>(R.id.edt_mno).setText(phoneNumber)
        }
    }


    /**
     * Shows a popup anchored to the field with one item per string, in array order. menuItemList
     * records the items in that same order, so the position of a clicked item maps back to the
     * array. For example, with ["A","B","C"], tapping the second item gives index 1, and the field
     * is set to "B".
     */
    private fun selectIdentity(arrayList: Array<String>, textView: TextInputEditText) {
        val popupMenu = PopupMenu(this@ActivityCreateAccount, textView)


        var menuItemList = ArrayList<MenuItem>()


        for (i in arrayList) {
            popupMenu.menu.add(i)
        }

        popupMenu.show()

        for (i in 0 until popupMenu.menu.size()) {
            val iten = popupMenu.menu.getItem(i)
            menuItemList.add(iten)
        }
        // Fires whether the popup closes through a selection or a tap outside, so chk is always
        // reset.
        popupMenu.setOnDismissListener {

            chk = 0

        }


        popupMenu.setOnMenuItemClickListener { item ->
            val index = menuItemList.indexOf(item)
            popupMenu.dismiss()
            chk = 0
            textView.setText(arrayList[index].toString())
            showToast(arrayList[index] + " selected")
            true
        }
    }

    fun showToast(msg: String) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show()
    }


    /**
     * Shows the progress bar and sends name, mobile and city, with homeServiceEmployeeCategory
     * fixed at 1. If ServiceGenerator.getClient returns null, api is null and the !! below throws.
     */
    fun createAc() {

        progressBar7!!.visibility = View.VISIBLE
        val client = ServiceGenerator.getClient()
        val api: ApiInterface? = client?.create(ApiInterface::class.java)
        val post = CreateAcPost()
        post.name = findViewById<TextInputEditText>(R.id.edt_name).text.toString()
        post.phoneNumber = findViewById<TextInputEditText>(R.id.edt_mno).text.toString()
        post.city = findViewById<TextInputEditText>(R.id.edt_city).text.toString()
        post.homeServiceEmployeeCategory = 1

        // Subscribes on the io scheduler and delivers on the main thread, so onResponse and
        // onFailure can touch views and show toasts. The failure path goes to onFail, which
        // hides the progress bar before showing the message.
        api!!.createemployeeAc(post)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { item: NewUserRegisterResponse ->
                        onResponse(item)
                },
                { throwable: Throwable -> onFail(throwable) }
            )
    }

    /**
     * Loads the stored "loginDetail" object from SnappyDB into login_response. On a
     * SnappydbException the trace is printed and login_response keeps its previous value.
     */
    private fun getUserData() {
        try {
            val snappydb: DB = DBFactory.open(this@ActivityCreateAccount)
            if (snappydb.exists("loginDetail")) {
                login_response = snappydb.getObject("loginDetail",
                    LoginResponse::class.java);
                if (login_response != null) {
                    Log.e("Leave", "login")
                }
                snappydb.close();
            }
        } catch (e: SnappydbException) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the error message without changing the progress bar.
     */
    private fun onFailure(throwable: Throwable) {
        Toast.makeText(this, throwable.message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Hides the progress bar so the user can retry, then shows the error message.
     */
    private fun onFail(throwable: Throwable) {
        progressBar7!!.visibility = View.GONE
        Toast.makeText(this@ActivityCreateAccount, throwable.message, Toast.LENGTH_SHORT).show()
    }


    /**
     * The bar is hidden first. On success, sendOtp shows it again for the second request. The
     * server's data text is toasted in both cases.
     */
    private fun onResponse(item: NewUserRegisterResponse) {
        progressBar7!!.visibility = View.GONE

        if (item.success) {
            sendOtp()
            Toast.makeText(this, "" + item.data, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, "" + item.data, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Requests an OTP for the number currently in edt_mno, which the user may have changed from
     * the passed value. resetPassword "0" marks this as a request that is not a password reset.
     * Retrofit's enqueue delivers both callbacks on the main thread, so they can update views
     * directly.
     */
    fun sendOtp() {
        progressBar7!!.visibility = View.VISIBLE
        val post = Send_Otp_Post()
        post.phoneNumber=findViewById<TextInputEditText>(R.id.edt_mno).text.toString()
        post.resetPassword="0"
        retrofit = ServiceGenerator.getClient()
        val api= retrofit!!.create(ApiInterface::class.java)
        val call = api.sendOtpRequest(post)
        call!!.enqueue(object : Callback<Send_Otp_Response>  {
            override fun onResponse(call: Call<Send_Otp_Response>, response: Response<Send_Otp_Response>) {

                progressBar7!!.visibility = View.GONE
                if(response.isSuccessful()) {
                    // When the response succeeds but its body reports failure, the user is asked to
                    // try again later. A null body would throw here.
                    if(response.body()!!.isSuccess()) {
                        Log.i(TAG, "in the success")
                        showToast(response.body()!!.getData())
                        // Passes the number on to the OTP screen. finish removes this form, so
                        // pressing back does not return to it.
                        val intent = Intent(applicationContext, SendOtpActivityNew::class.java)
                        intent.putExtra("phoneNumber",findViewById<TextInputEditText>(R.id.edt_mno).text.toString())
                        startActivity(intent)
                        finish()
                    } else {
                        Toast.makeText(applicationContext, "Please try again later!", Toast.LENGTH_SHORT).show()
                    }
                } else
                {
                    Log.i(TAG, "in the else")
                    Toast.makeText(applicationContext, "Please try again later!", Toast.LENGTH_SHORT).show()
                }
            }
            // A network or conversion failure hides the bar and shows the same generic retry
            // message as an unsuccessful response.
            override fun onFailure(call: Call<Send_Otp_Response>, t: Throwable) {
                progressBar7!!.visibility = View.GONE
                Log.i(TAG, "faileure in login: " + t.getStackTrace()+"   "+t.message)
                Toast.makeText(applicationContext, "Please try again later!", Toast.LENGTH_SHORT).show()
            }
        })

    }


}
