/*
 * Shows a form for an employee's personal details and permanent address, fills it from the saved
 * login and the profile service, and sends the edited values back. onCreate binds the views, wires
 * the gender and date pickers, then calls getUserData, which reads the stored login and goes on to
 * fetchProfile so the fields are filled from the server. The shared chk flag lets only one picker
 * be open at a time: a touch opens one only while chk is 0 and sets it to 1, and a dismiss, cancel
 * or pick sets it back to 0. Address events from the EventBus also write into the fields and into
 * post, and the proceed button checks every field before submitPersonalDetails copies them into
 * post and sends it.
 */
package com.employee.app.dialog.salonathome

import android.app.DatePickerDialog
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
import com.employee.app.Products.AddressActivityProfile
import com.employee.app.Products.pojo_classes.CustomerAddress
import com.employee.app.Products.pojo_classes.UserAddress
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
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityPersonalDetails : AppCompatActivity() {
    /**
     * Picker guard shared by the gender popup and the date dialog: 0 means none is open and 1
     * means one is showing, so the several touch events of a single tap open no second picker.
     */
    var chk=0
    lateinit var edt_gender             : TextInputEditText
    lateinit var edt_co                 : TextInputEditText
    lateinit var edt_pancard            : TextInputEditText
    lateinit var edt_fullname           : TextInputEditText
    lateinit var edt_dob                : TextInputEditText
    lateinit var til_hno                :TextInputLayout
    /**
     * Shown only while submitPersonalDetails waits for its reply, and hidden again on both the
     * response and the failure path.
     */
    var progressBar7                    : ProgressBar?=null
    /**
     * Filled by getUserData from local storage; it stays null when no saved login exists, and then
     * fetchProfile returns without sending a request.
     */
    var login_response                  : LoginResponse?=null
    lateinit var edt_hno                : TextInputEditText
    lateinit var edt_city               : TextInputEditText
    lateinit var edt_pincode            : TextInputEditText
    lateinit var edt_locality           : TextInputEditText
    lateinit var edt_state              : TextInputEditText
    var rl_proceed                      : RelativeLayout?=null
    /**
     * Request body reused for the whole screen: GetAddressEvent sets its address field, and
     * submitPersonalDetails overwrites the other fields just before sending, so an address picked
     * earlier is sent along with the submit.
     */
    var post                            : MyProfilePost ?=null
    var imageView18_succ                : ImageView?=null

    companion object {
        val TAG=ActivityPersonalDetails::class.java.simpleName
        /**
         * Intent extra key that the address screen receives; this screen always puts false under
         * it.
         */
        val FROM_SAVED_ACTIVITY=TAG+".fromsavedaddress"}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_personaldetails)
        // Paired with the unregister in onDestroy, so address events reach this screen for its
        // whole lifetime, including while it is stopped behind the address screen.
        EventBus.getDefault().register(this)
        // Created here so that the later post!! uses in the click handler and the event handler
        // find an object.
        post=MyProfilePost()
        progressBar7=findViewById(R.id.progressBar_createAd)
        rl_proceed=findViewById(R.id.rl_personaldetails)
        edt_gender=findViewById(R.id.edt_gender)
        edt_co=findViewById<TextInputEditText>(R.id.edt_co)
        edt_pancard=findViewById<TextInputEditText>(R.id.edt_pancard)
        edt_fullname=findViewById<TextInputEditText>(R.id.edt_fullname)
        edt_dob=findViewById<TextInputEditText>(R.id.edt_dob)
        edt_hno=findViewById(R.id.edt_hno)
        til_hno=findViewById(R.id.til_hno)
        edt_city=findViewById(R.id.edt_city)
        edt_pincode=findViewById(R.id.edt_pincode)
        edt_locality=findViewById(R.id.edt_locality)
        edt_state=findViewById(R.id.edt_state)
        imageView18_succ=findViewById(R.id.close_activity)
        // Closes the screen without saving anything that was typed.
        imageView18_succ!!.setOnClickListener(View.OnClickListener {
            finish()
        })
        // Returning true consumes every touch, so the field never gets typed input and its text
        // comes only from the popup or the profile reply.
        edt_gender.setOnTouchListener { view, motionEvent ->
            val inType = edt_city.getInputType()
            edt_city.setInputType(InputType.TYPE_NULL)

            edt_city.onTouchEvent(motionEvent)
            edt_city.setInputType(inType)
            edt_city.clearFocus()
            // A tap delivers at least a down and an up event; the down sets chk to 1, so the up
            // finds 1 and opens nothing further.
            if (chk==0){
                chk=1
                val gender_array=resources.getStringArray(R.array.gender)
                selectIdentity(gender_array,edt_gender)
            }
            return@setOnTouchListener true
        }

        // One Calendar is shared by the listener and the dialog, so a reopened dialog starts on
        // the last picked date, or on today before any pick.
        val cal = Calendar.getInstance()

        val dateSetListener =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                cal[Calendar.YEAR] = year
                // DatePickerDialog reports months from 0, the same as Calendar.MONTH, so the value
                // is stored without adjusting.
                cal[Calendar.MONTH] = monthOfYear
                cal[Calendar.DAY_OF_MONTH] = dayOfMonth
                chk=0
                // For example 5 March 1990 is written as "05.03.1990"; Locale.US keeps the digits
                // the same whatever the device language is.
                val myFormat = "dd.MM.yyyy"
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                edt_dob.setText(sdf.format(cal.time))
            }

        edt_dob.setOnTouchListener { view, motionEvent ->
            val inType = edt_city.getInputType()
            edt_city.setInputType(InputType.TYPE_NULL)

            edt_city.onTouchEvent(motionEvent)
            edt_city.setInputType(inType)
            edt_city.clearFocus()
            if (chk==0){
                chk=1
                // The dialog opens on the Calendar's current day, month and year and reports the
                // choice to dateSetListener.
                val dia= DatePickerDialog(this@ActivityPersonalDetails,
                    dateSetListener,
                    cal[Calendar.YEAR],
                    cal[Calendar.MONTH],
                    cal[Calendar.DAY_OF_MONTH]
                )
                // Both the dismiss and the cancel listeners reset chk, so a back press or an
                // outside tap frees the guard as well as a picked date does.
                dia.setOnDismissListener{
                    chk=0
                }
                dia.setOnCancelListener {
                    chk=0
                }
                dia.show()}
                // Returned for every touch, even when no dialog was opened, so the field never
                // shows a keyboard.
                return@setOnTouchListener true}

        // The profile reply comes later on the main thread and overwrites any fields it has
        // non-null values for, including ones the user has already typed into.
        getUserData()

        // Fields are checked in a fixed order and the check stops at the first empty one, so one
        // tap shows one toast; thanks to trim, a name of only spaces fails as empty even when the
        // PAN field is also empty.
        rl_proceed!!.setOnClickListener {
            if (edt_fullname.text.toString().trim().isEmpty()) {
                showToast("fullname cannot be empty")
            }else if (edt_pancard.text.toString().trim().isEmpty()) {
                showToast("pancard number cannot be empty")
            }else if (edt_gender.text.toString().trim().isEmpty()) {
                showToast("gender number cannot be empty")
            }else if (edt_dob.text.toString().trim().isEmpty()) {
                showToast("dob cannot be empty")
            }else if (edt_co.text.toString().trim().isEmpty()) {
                showToast("C/o cannot be empty")
            }else if (edt_hno.text.toString().trim().isEmpty() ||
                        edt_locality.text.toString().trim().isEmpty() ||
                        edt_pincode.text.toString().trim().isEmpty()||
                        edt_city.text.toString().trim().isEmpty()||
                        edt_state.text.toString().trim().isEmpty()) {
                // This is reached when any one of the five address fields is empty. The address
                // passes only when all of them are filled.
                showToast("fill all fields in permanate address")
            }else{
                // Reached only when all ten fields hold non-blank text.
                submitPersonalDetails()
            }
        }
    }
    /**
     * Asks the server for the profile by the saved login's uId and copies each non-null value into
     * its field.
     */
    private fun fetchProfile() {
        val fetchService: ApiInterface = ServiceGenerator.getClient().create(ApiInterface::class.java)
        // login_response is loaded by getUserData. Without it there is no uId to ask for.
        val uId = login_response?.body?.getuId() ?: return
        val call = fetchService.getProfile(uId)
        call.enqueue(object : Callback<MyProfileResponse>{
            override fun onResponse(call: Call<MyProfileResponse>, response: Response<MyProfileResponse>) {
                // A response without a body, such as an HTTP error, leaves the fields as they are.
                val model=response.body() ?: return
                // When isSuccess is false nothing changes and no message is shown.
                if (model.isSuccess) {
                    val response_body = model.data
                    if (response_body.panNo != null){
                        edt_pancard.setText(response_body.panNo)
                    }
                    if (response_body.name != null){
                        edt_fullname.setText(response_body.name)
                    }
                    // The five address fields are filled only together, and only when housenumber
                    // is non-empty; a stored address with an empty house number leaves all five
                    // untouched, even when it has a city or state.
                    if (response_body.permanentAddress != null){
                      if (response_body.permanentAddress.housenumber!=null){
                          if (response_body.permanentAddress.housenumber.length>0)
                          {
                              edt_hno.setText(response_body.permanentAddress.housenumber)
                              edt_locality.setText(response_body.permanentAddress.streetno)
                              edt_city.setText(response_body.permanentAddress.city)
                              edt_pincode.setText(response_body.permanentAddress.zipcode)
                              edt_state.setText(response_body.permanentAddress.state)
                          }
                      }
                    }
                    // The father's name from the profile goes into the C/o field, and submit sends
                    // that field back as fathersName.
                    if (response_body.fathersName != null){
                        edt_co.setText(response_body.fathersName)
                    }
                    if (response_body.dob != null){
                        edt_dob.setText(response_body.dob)
                    }
                    if (response_body.gender != null){
                        edt_gender.setText(response_body.gender)
                    }
                }
            }

            override fun onFailure(call: Call<MyProfileResponse>, t: Throwable) {
                // The qualified call reaches the activity's private onFailure rather than this
                // callback's method; it shows the error text and leaves the progress bar alone,
                // since this request never shows it.
                this@ActivityPersonalDetails.onFailure(t)
            }
        })
    }


    /**
     * Copies every field into post, together with the permanent address, and submits it. A
     * response whose body reports success shows success and closes the screen.
     */
    private fun submitPersonalDetails(){
        // Hidden again on every reply path below, by either the response handler or onFail.
        progressBar7!!.setVisibility(View.VISIBLE)
        val fetchService: ApiInterface = ServiceGenerator.getClient().create(ApiInterface::class.java)
        // Values are sent as typed, with their surrounding spaces, even though validation trimmed
        // them only for the empty check.
        post!!.panNo=edt_pancard.text.toString()
        post!!.name=edt_fullname.text.toString()
        post!!.gender=edt_gender.text.toString()
        post!!.dob=(edt_dob.text.toString())
        post!!.fathersName=edt_co.text.toString()
        // The employee id comes from shared preferences, not from login_response, so this request
        // works even when no saved login was read.
        post!!.employeeId=BeuSalonsSharedPrefrence.getUserId()
        // A fresh address object replaces permanentAddress on each submit, while any post.address
        // set earlier by GetAddressEvent is left as it is.
        val customerAddress: CustomerAddress = CustomerAddress()
        customerAddress.zipcode=edt_pincode.text.toString()
        customerAddress.city=edt_city.text.toString()
        customerAddress.state=edt_state.text.toString()
        customerAddress.streetno =edt_locality.text.toString()
        customerAddress.housenumber=edt_hno.text.toString()
        post!!.permanentAddress=customerAddress
        val call = fetchService.setProfile(post)
        call.enqueue(object : Callback<SuccessModel>{
            override fun onResponse(call: Call<SuccessModel>, response: Response<SuccessModel>) {
                // A missing body, as after an HTTP error, and a false isSuccess both count as
                // failure; the screen stays open so the user can try again.
                if (response.body()?.isSuccess != true) {
                    progressBar7!!.setVisibility(View.GONE)
                    showToast("Update failed")
                    return
                }
                showToast("Updated Successfully")
                progressBar7!!.setVisibility(View.GONE)
                finish()
            }

            override fun onFailure(call: Call<SuccessModel>, t: Throwable) {
                // onFail hides the progress bar and shows the throwable's message.
                onFail(t)
            }
        })
    }


    /**
     * Runs on the main thread because it writes into views; only the first entry of the event's
     * address list is read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun GetAddressEvent(addressEvent: UserAddressEvent){
        var locality=""
        if (addressEvent.address.list[0].landmark!=null && !addressEvent.address.list[0].landmark.equals("",true)){
            locality="\nNear "+addressEvent.address.list[0].landmark}
        var userAddress    : UserAddress
        userAddress=addressEvent.address
        val customerAddress: CustomerAddress = CustomerAddress()
        // Name and phone come from shared preferences, not from the event.
        customerAddress.name=BeuSalonsSharedPrefrence.getUserName()
        customerAddress.phone=BeuSalonsSharedPrefrence.getPhoneNumber()
        customerAddress.zipcode=userAddress.list[0].pincode
        // For example houseFlatNumber "12B" with location "Main Road" gives "12B, Main Road".
        customerAddress.address=(userAddress.list[0].houseFlatNumber+
                ", "+userAddress.list[0].location)
        customerAddress.city=(userAddress.list[0].city)
        customerAddress.state=(userAddress.list[0].state)
        customerAddress.latitude=(userAddress.list[0].latitude)
        customerAddress.longitude=(userAddress.list[0].longitude)
        customerAddress.landmark=(userAddress.list[0].landmark)
        customerAddress.housenumber=(userAddress.list[0].houseFlatNumber)
        edt_hno.setText(userAddress.list[0].houseFlatNumber)
        // The landmark goes into the locality field, which submit sends as streetno in the
        // permanent address.
        edt_locality.setText(userAddress.list[0].landmark)
        edt_city.setText(userAddress.list[0].city)
        edt_pincode.setText(userAddress.list[0].pincode)
        edt_state.setText(userAddress.list[0].state)
        // Sets post.address, which is separate from the permanentAddress that submit builds from
        // the text fields, so the event's coordinates and landmark reach the server only through
        // this field.
        post!!.address=(customerAddress)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in onCreate.
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    private fun disableTouch(view: TextInputEditText){
        view.setOnTouchListener { _, motionEvent ->
            val inType: Int = view.getInputType()
            view.setInputType(InputType.TYPE_NULL)

            view.onTouchEvent(motionEvent)
            view.setInputType(inType)
            return@setOnTouchListener true
        }
    }

    /**
     * Every tap on the field or on the house-number layout opens AddressActivityProfile instead of
     * allowing typing. Because these touch listeners return true, the click listener set above
     * them is not reached through touch.
     */
    private fun setOnclick(view: TextInputEditText){
        view.setOnClickListener {
            val intent = Intent(it.getContext(), AddressActivityProfile::class.java)
            intent.putExtra(FROM_SAVED_ACTIVITY, false)
            startActivity(intent)
        }
        til_hno!!.setOnTouchListener { view, motionEvent ->
            val intent = Intent(view.getContext(), AddressActivityProfile::class.java)
            intent.putExtra(FROM_SAVED_ACTIVITY, false)
            startActivity(intent)
            return@setOnTouchListener true
        }
        view.setOnTouchListener { view, motionEvent ->
            val intent = Intent(view.getContext(), AddressActivityProfile::class.java)
            intent.putExtra(FROM_SAVED_ACTIVITY, false)
            startActivity(intent)
            return@setOnTouchListener true
        }
    }




    /**
     * Lists the array in a popup anchored to the field and writes the chosen entry into it; menu
     * items get no ids, so a click is mapped back to its array entry by position, for example
     * ["Male","Female"] with the second tapped gives index 1 and "Female".
     */
    private fun selectIdentity(this_array : Array<String>, view: TextInputEditText){
        val popupMenu = PopupMenu(this, view)
        val menuItems = ArrayList<MenuItem>()
        // Adding items to the menu
        for (item in this_array) {
            popupMenu.menu.add(item)
        }
        popupMenu.show()

        // Populating the menu items list
        val menuSize: Int = popupMenu.menu.size()
        for (i in 0 until menuSize) {
            val menuItem: MenuItem = popupMenu.menu.getItem(i)
            menuItems.add(menuItem)
        }
        // Resets the guard whether or not an entry was chosen, so closing the popup by tapping
        // outside it frees the next touch.
        popupMenu.setOnDismissListener {
            chk=0
        }
        popupMenu.setOnMenuItemClickListener { menuItem ->
            // Puts the chosen entry into the field
            val index: Int = menuItems.indexOf(menuItem)
            // Dismissing also runs the dismiss listener, so chk is back at 0 by either path.
            popupMenu.dismiss()
            chk=0

            view.setText(this_array[index])
            showToast(this_array[index] + " selected")
            true
        }
    }

    /**
     * Used by fetchProfile, which shows no progress bar, so only the message is shown.
     */
    private fun onFailure(t: Throwable) {
        Toast.makeText(applicationContext, t.message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Used by the submit request, so it also hides the progress bar that submit showed.
     */
    private fun onFail(t: Throwable) {
        progressBar7!!.setVisibility(View.GONE)
        Toast.makeText(applicationContext, t.message, Toast.LENGTH_SHORT).show()
    }

    private fun onResponse(response: TrainingResponse){
        progressBar7!!.setVisibility(View.GONE)

            if (!response.success) {
                Toast.makeText(applicationContext, "" + response.message, Toast.LENGTH_SHORT).show()
            }

    }


    /**
     * Reads the saved login, then calls fetchProfile in every case; if nothing could be read,
     * login_response stays null and fetchProfile returns without a request.
     */
    private fun getUserData(){
        //---------get saved login info-------------
        try {
            val snappyDb = DBFactory.open(applicationContext)
            try {
                // Checking the key first means a missing login is not read at all and leaves
                // login_response null.
                if (snappyDb.exists("loginDetail")) {
                    login_response = snappyDb.getObject("loginDetail", LoginResponse::class.java)
                    if (login_response != null) {
                        Log.e("Leave", "login")
                    }
                }
            } finally {
                // Close is called on every path once the database is open.
                snappyDb.close()
            }
        } catch (e: SnappydbException) {
            // A failure to open or read the store is only logged; the screen still loads and the
            // fields stay empty until the user types.
            e.printStackTrace()
        }
        fetchProfile()
    }
    fun showToast(msg: String) {
        Toast.makeText(applicationContext, "" + msg, Toast.LENGTH_SHORT).show()
    }

}
