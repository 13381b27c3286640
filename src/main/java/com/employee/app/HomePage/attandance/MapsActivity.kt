/*
 * Shows an attendance screen where an employee can punch IN or OUT, but only within 200 metres of
 * their salon. The map callback places a salon marker from stored parlor coordinates. Once
 * location permission is held, it starts a polling loop: getLocation reads the map's my-location
 * fix every three seconds, reverse-geocodes it into the address field and recomputes the
 * straight-line distance to the salon. The IN and OUT buttons check GPS, the fix, that distance
 * and a non-empty remark before posting a punch. A successful post, or today's punch history
 * fetched at creation, replaces a button's listener so a repeat press only shows a toast.
 */
package com.employee.app.HomePage.attandance

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextClock
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat

import com.employee.app.HomePage.attandance.attandance_utils.UtilityFunction
import com.employee.app.R
import com.employee.app.Utility.BeuSalonsSharedPrefrence
import com.employee.app.Utility.Utility
import com.employee.app.models.Appointment.DistanceResponseData
import com.employee.app.models.UserState.UserState
import com.employee.app.models.login.LoginResponse
import com.employee.app.models.userActive.UserActiveResponse
import com.employee.app.retrofit.ApiInterface
import com.employee.app.retrofit.ServiceGenerator
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.snappydb.DBFactory
import com.snappydb.SnappydbException

import java.io.IOException
import java.util.Locale

import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MapsActivity : AppCompatActivity(), OnMapReadyCallback {
    private lateinit var mMap: GoogleMap
    /**
     * Permissions requested together under request code 100; the same array is reused when the
     * request is repeated from onRequestPermissionsResult.
     */
    var array = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
    private var marker: Marker? = null
    var latitude = 0.0
    var longitude = 0.0
    var saloonLatitude = 28.5537183
    var saloonLongitude = 77.2695607
    lateinit var tv_address: TextView
    lateinit var tv_name: TextView
    lateinit var et_remarks: EditText
    lateinit var tv_in: TextView
    lateinit var tv_out: TextView
    lateinit var btnHistory: TextView
    lateinit var txtClock: TextClock
    /**
     * Each run calls getLocation, which reschedules this same runnable through updateLocation, so
     * one post keeps a three-second poll going until onStop removes it.
     */
    var runnable = Runnable { getLocation() }
    var handler = Handler(Looper.myLooper()!!)
    /**
     * Becomes true only once a my-location fix is read with GPS on; until then the punch buttons
     * ignore taps, so the initial distance of 0.0 cannot let a punch through.
     */
    var isClickEnable = false
    var mapView: View? = null
    /**
     * Metres from the current fix to the salon, recomputed on each poll; the buttons refuse a
     * punch above 200.
     */
    var distance = 0.0
    /**
     * Set after the camera has been centred on the user once, so later polls do not keep moving
     * the camera while the user pans.
     */
    var isFocused = false
    /**
     * Lets getLocation create and show the "Getting your location" dialog only on its first call.
     */
    var isFirstTime  = true
    lateinit var progressDialog : ProgressDialog
    lateinit var manager: LocationManager
    lateinit var alert: AlertDialog
    var isGpsEnable = false
    /**
     * Prevents stacking several GPS dialogs across polls; it is also how getLocation knows to
     * dismiss the dialog once GPS is switched on.
     */
    var isDisableDialogOpen =false
    val TAG = MapsActivity::class.java.simpleName
    /**
     * Guards getPunchHistory against a second request while one is still in flight; reset in both
     * callbacks.
     */
    var isApiCalling = false

    var login_response : LoginResponse? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maps)
        // Static flag in the companion object, visible to other classes while this screen has been
        // created.
        isOpen = true
        setToolBar()

        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        mapView=mapFragment.view
        mapFragment.getMapAsync(this)

        tv_in = findViewById(R.id.tv_in)
        tv_out = findViewById(R.id.tv_out)
        tv_name = findViewById(R.id.tv_name)
        tv_address = findViewById(R.id.tv_address)
        btnHistory = findViewById(R.id.tv_history)
        et_remarks = findViewById(R.id.et_remarks)
        txtClock = findViewById(R.id.txtClock)

        // Checks run in order: GPS off opens the enable dialog, no fix yet is ignored silently,
        // then distance and remark are validated before the IN punch is posted.
        tv_in.setOnClickListener {
            if(!isGpsEnable){
                buildAlertMessageNoGps()
                return@setOnClickListener
            }
            if(!isClickEnable){
                return@setOnClickListener
            }
            // Example: a fix 0.001 degrees of latitude from the salon gives about 111 metres, so
            // the punch passes this check.
            if (distance > 200) {
                Toast.makeText(this, "You are not reached at salon", Toast.LENGTH_SHORT).show()
            } else if (et_remarks.text.toString().length == 0) {
                Toast.makeText(this, "Please enter remark", Toast.LENGTH_SHORT).show()
            } else {
                createEmployeeAttandance("IN")
            }
        }

        // Same checks as the IN button, but posts mode "OUT".
        tv_out.setOnClickListener {
            if(!isGpsEnable){
                buildAlertMessageNoGps()
                return@setOnClickListener
            }
            if(!isClickEnable){
                return@setOnClickListener
            }
            if (distance > 200) {
                Toast.makeText(this, "You are not reached at salon", Toast.LENGTH_SHORT).show()
            } else if (et_remarks.text.toString().length == 0) {
                Toast.makeText(this, "Please enter remark", Toast.LENGTH_SHORT).show()
            } else {
                createEmployeeAttandance("OUT")
            }
        }

        btnHistory.setOnClickListener {
            startActivity(Intent(applicationContext,PunchHistoryActivity::class.java))
        }

        // Must be set here, before any getLocation call, because getLocation reads GPS provider
        // state from it on every poll.
        manager = getSystemService(LOCATION_SERVICE) as LocationManager
        getUserData()
       // Fetches today's punches so buttons already used today are swapped for "already" toasts.
       getPunchHistory()
    }

    private fun setToolBar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        toolbar.setTitleTextColor(Color.WHITE)
        setSupportActionBar(toolbar)

        if (supportActionBar != null) {
            supportActionBar?.title = resources.getString(R.string.attendance)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            Utility.applyFontForToolbarTitle(this)
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Loads the stored login object from SnappyDB under "loginDetail" and shows its first name; if
     * the key is absent the name is set from a null response, and a SnappyDB failure is only
     * printed.
     */
    private fun getUserData(){
        try {
            val db = DBFactory.open(applicationContext)
            try {
                if (db.exists("loginDetail")) {
                    login_response= db.getObject("loginDetail", LoginResponse::class.java)
                }
            } finally {
                db.close()
            }
            tv_name.text =   login_response?.body?.fname
        } catch (e: SnappydbException) {
            e.printStackTrace()
        }
    }
    /**
     * Parlor coordinates saved in shared preferences replace the default salon position before the
     * marker is placed. Polling starts here only if location permission is already held. Otherwise
     * it starts from onRequestPermissionsResult.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        if (BeuSalonsSharedPrefrence.getParlorLatitude() != null) {
            saloonLatitude=BeuSalonsSharedPrefrence.getParlorLatitude()!!.toDouble()
        }
        if (BeuSalonsSharedPrefrence.getParlorLongitude() != null) {
            saloonLongitude=BeuSalonsSharedPrefrence.getParlorLongitude()!!.toDouble()
        }
        val salonPosition = LatLng(saloonLatitude, saloonLongitude)
        marker = mMap.addMarker(MarkerOptions().position(salonPosition).title("Your Salon"))
        marker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.salon_marker_icon))

        // Proceeds when either fine or coarse permission is granted; only when both are missing is
        // permission requested and this method left early.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, array, 100)
            return
        }
        // getLocation is called before the my-location layer is enabled, so the first poll skips
        // the fix read, and the fix is picked up three seconds later.
        getLocation()
        mMap.isMyLocationEnabled = true
        // Looks up the map's my-location button by view ids within the fragment's view and moves
        // it; skipped if that view is not found.
        if (mapView != null && mapView!!.findViewById<View?>(Integer.parseInt("1")) != null) {
            // Get the button view
            val locationButton =(mapView!!.findViewById<View>(Integer.parseInt("1")).parent as View).findViewById<View>(
                    Integer.parseInt("2"))
            // and next place it, on bottom right
            val layoutParams = locationButton.layoutParams as RelativeLayout.LayoutParams
            // position on right bottom
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            // The top rule is cleared first, because a RelativeLayout view holding both top and
            // bottom alignment would stretch rather than sit at the bottom-right corner.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            layoutParams.setMargins(0, 0, 30, 30)
        }
    }

    /**
     * One poll step. It refreshes GPS state, reads the map's current fix, and updates the address,
     * distance and camera. It then shows or dismisses the GPS dialog and schedules the next poll.
     */
    fun getLocation(){
        isGpsEnable = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if(isFirstTime){
            isFirstTime=false
            progressDialog = ProgressDialog(this)
            progressDialog.setMessage("Getting your location...") // Setting Message
            progressDialog.setCancelable(false)
            progressDialog.show()        }
        // marker and mMap are both set in onMapReady, so a non-null marker means the lateinit map
        // is usable; polls arriving earlier, such as from onPostResume, skip this block.
        if(marker!=null){
            if(mMap.isMyLocationEnabled){
                if(mMap.myLocation!=null && isGpsEnable){
                    isClickEnable=true
                    latitude = mMap.myLocation.latitude
                    longitude = mMap.myLocation.longitude
                    val currentPosition = LatLng(latitude, longitude)
                    // The loading dialog is closed 1.5 seconds after the first fix rather than at
                    // once.
                    if (progressDialog != null && progressDialog.isShowing) {
                        Handler(Looper.getMainLooper()).postDelayed({ progressDialog.dismiss() }, 1500)
                    }
                    if(!isFocused){
                        isFocused=true
                       mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentPosition, 17f))
                    }
                    // If the user has zoomed out below 17, the focus flag is cleared, so the next
                    // poll centres and zooms the camera on the user again.
                    if (mMap.cameraPosition.zoom < 17f) {
                        isFocused=false
                    }

                    // The helper returns kilometres for unit 'K', so multiplying by 1000 gives
                    // metres for the 200-metre check.
                    distance = distance(latitude,longitude,saloonLatitude,saloonLongitude,'K')*1000
                    Log.e("fdsaf","$distance Meter")

                    var currentCity: String? = null
                    val geoCoder = Geocoder(
                        baseContext, Locale.getDefault())
                    try {
                        val addresses = geoCoder.getFromLocation(
                            latitude,
                            longitude,
                            1) as List<Address>
                        if (addresses.size > 0)
                        {
                            println(addresses[0].locality)
                            currentCity = addresses[0].locality
                        }
                        Log.e("fsaddf","Latitude : "+longitude+"\nLongitude : "+latitude+"\n\nMy Current City is: "+currentCity+"\n\nAddress : "+addresses[0].getAddressLine(0))

                        tv_address.text=  addresses[0].getAddressLine(0)

                    }catch ( e:Exception){
                        e.printStackTrace()
                    }


                }
            }
        }

        // Opens the GPS dialog once while GPS is off, and closes it automatically when a later
        // poll sees GPS switched on.
        if(!isGpsEnable&& !isDisableDialogOpen){
             buildAlertMessageNoGps()
        }else if(isGpsEnable && isDisableDialogOpen){
            alert.dismiss()
            isDisableDialogOpen=false
        }

        if (runnable == null) {
            runnable = Runnable { getLocation() }
        }

        // Every getLocation call posts the next run, so the poll continues regardless of which
        // branch ran above.
        updateLocation()
    }



    /**
     * Only "Yes" clears the open flag; it sends the user to system location settings, and the
     * next poll after returning sees the new GPS state. "No" keeps the flag set so polls do not
     * reopen the dialog, and closes the loading dialog.
     */
    private fun buildAlertMessageNoGps() {
        isDisableDialogOpen=true
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
            .setCancelable(false)
            .setPositiveButton("Yes" ) { dialog, id ->
                isDisableDialogOpen=false
                startActivity( Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton("No") { dialog, id ->
                progressDialog.dismiss()
                dialog.cancel()
            }
        alert = builder.create()
        alert.show()
    }

    /**
     * Posts the shared runnable on the handler after 3000 ms; the handler uses the looper of the
     * thread that created the activity.
     */
    fun updateLocation (){
        if (handler == null) {
            handler = Handler(Looper.myLooper()!!)
        }
        handler.postDelayed(runnable, 3000)
    }

    /**
     * Restarts polling each time the activity returns to the foreground, since onStop removes the
     * pending run.
     */
    override fun onPostResume() {
        super.onPostResume()
        if (handler != null && runnable != null) {
            getLocation()
        }
    }

    /**
     * Removes the pending poll before stopping so no location or geocoder work runs while the
     * screen is not visible.
     */
    override fun onStop() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable)
        }
        super.onStop()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // On a grant, polling starts and the my-location layer is switched on. In any other case
        // permission is asked again while both permissions are still missing and the system can
        // still prompt. If either permission is now held, polling starts and the layer is enabled.
        if(requestCode == 100 && (grantResults.size != 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            getLocation()
            mMap.isMyLocationEnabled = true
        }else{
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ActivityCompat.requestPermissions(this, array, 100)
                }
                return
            }
            getLocation()
            mMap.isMyLocationEnabled = true
        }
    }

    /**
     * Great-circle distance by the spherical law of cosines. The central angle in degrees times 60
     * gives nautical miles, and times 1.1515 gives statute miles. 'K' converts to kilometres and
     * 'N' to nautical miles; any other unit leaves miles.
     */
    private fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double, unit: Char): Double {
        val theta = lon1 - lon2
        // Example: equal longitudes (theta 0) and latitudes 0.001 degrees apart give an angle of
        // 0.001 degrees. That is about 0.069 miles, or 0.111 km.
        var dist = sin(deg2rad(lat1)) * sin(deg2rad(lat2)) + cos(deg2rad(lat1)) * cos(deg2rad(lat2)) * cos(deg2rad(theta))
        dist = acos(dist)
        dist = rad2deg(dist)
        dist = dist * 60 * 1.1515
        if (unit == 'K') {
            dist = dist * 1.609344
        } else if (unit == 'N') {
            dist = dist * 0.8684
        }
        return dist
    }


    private fun deg2rad(deg: Double): Double {
        return deg * Math.PI / 180.0
    }

    /*::	This function converts radians to decimal degrees						:*/
    private fun rad2deg(rad: Double): Double {
        return rad * 180.0 / Math.PI
    }

    companion object{
        var isOpen=false
        var bitmap : Bitmap? = null
    }


    /**
     * Builds a distance-matrix request from the given origin to the salon and only logs the
     * returned distance text when the status is OK.
     */
    private fun getDistanceFromCurrent(lat: String,longi: String) {
        val retrofit = ServiceGenerator.getClient()
        val apiInterface = retrofit.create(ApiInterface::class.java)
        val call: Call<DistanceResponseData> = apiInterface.getDistances("https://maps.googleapis.com/maps/api/distancematrix/json?units=metric&origins="+lat+","
                +longi+"&destinations="+saloonLatitude+","+saloonLongitude+"&key="+getString(R.string.google_maps_key))
        call.enqueue(object : Callback<DistanceResponseData> {
            override fun onResponse(
                call: Call<DistanceResponseData>,
                response: Response<DistanceResponseData>
            ) {
                Log.e("success","locationGet")
                if(response.body()!!.status.equals("OK", true)){
                    Log.e("Distance",response.body()!!.rows[0].items.get(0).distance.text)
                }

            }

            override fun onFailure(call: Call<DistanceResponseData>, t: Throwable) {
                Log.e("success",t.cause!!.localizedMessage)
            }
        })
    }


    /**
     * Posts a punch with the user id, current coordinates, mode, shown address, remark, and a
     * timestamp formatted as "yyyy-MM-dd HH:mm:ss". The progress dialog blocks input until either
     * callback dismisses it.
     */
    private fun createEmployeeAttandance(mode: String){
        val retrofit = ServiceGenerator.getClient()
        val apiInterface = retrofit.create(ApiInterface::class.java)
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Please wait...")
        progressDialog.setCancelable(false) // blocks UI from user interaction
        progressDialog.show()

     val postAttandance =    PostAttandance(BeuSalonsSharedPrefrence.getUserId(),
            latitude,
            longitude,
            mode,
        tv_address!!.getText().toString(),
            et_remarks.getText().toString(),
            UtilityFunction.getCalculatedDate("yyyy-MM-dd HH:mm:ss", 0)!!
        )

       val call: Call<UserActiveResponse> = apiInterface.createEmployeeAttandance(postAttandance)
        call.enqueue(object : Callback<UserActiveResponse> {
            override fun onResponse(
                call: Call<UserActiveResponse>,
                response: Response<UserActiveResponse>
            ) {
                progressDialog.dismiss()
               try {
                   if(response.isSuccessful()){
                       // On success the remark is cleared and the history screen opens. The
                       // listener for the used mode is replaced, so pressing that button again
                       // only shows an "already" toast.
                       et_remarks.setText("")
                       startActivity(Intent(applicationContext,PunchHistoryActivity::class.java))
                       if(mode.equals("IN")) {
                           tv_in.setOnClickListener {
                               Toast.makeText(this@MapsActivity,"You are already IN", Toast.LENGTH_SHORT).show()
                           }
                       }
                       if(mode.equals("OUT")) {
                           tv_out.setOnClickListener {
                               Toast.makeText(this@MapsActivity,"You are already OUT", Toast.LENGTH_SHORT).show()
                           }
                       }
                   }

                   // Runs for unsuccessful responses too; a missing body throws here and is caught
                   // and printed.
                   Toast.makeText(applicationContext,response.body()!!.data,Toast.LENGTH_SHORT).show()
               }catch (e: Exception){
                   e.printStackTrace()
                   if(!response.isSuccessful()){
                       Toast.makeText(applicationContext,"Unable to mark attendance, please try again",Toast.LENGTH_SHORT).show()
                   }
               }
            }

            override fun onFailure(call: Call<UserActiveResponse>, t: Throwable) {
                progressDialog.dismiss()
                Toast.makeText(applicationContext,"Unable to mark attendance, please try again",Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Requests the user's punches with start and end dates both set to today's date string. Any IN
     * or OUT entry returned disables that button in the same way as a successful punch.
     */
    private fun getPunchHistory() {
        if(isApiCalling){
            return
        }
        isApiCalling=true
        val retrofit = ServiceGenerator.getClient()
        val apiInterface = retrofit.create(ApiInterface::class.java)
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Please wait...")
        progressDialog.setCancelable(false) // blocks UI from user interaction
        progressDialog.show()
        val userState = UserState()
        userState.userId = BeuSalonsSharedPrefrence.getUserId()
        userState.startDate= UtilityFunction.getCalculatedDate("yyyy-MM-dd", 0).toString()
        userState.endDate= UtilityFunction.getCalculatedDate("yyyy-MM-dd", 0).toString()
        val call: Call<PunchHistoryResponse> = apiInterface.getEmployeeAttandanceList(userState)
        call.enqueue(object : Callback<PunchHistoryResponse> {
            override fun onResponse(
                call: Call<PunchHistoryResponse>,
                response: Response<PunchHistoryResponse>
            ) {
                progressDialog.dismiss()
                try {
                    isApiCalling=false
                    if (response.isSuccessful()) {
                        val list = response.body()!!.data
                        if(list.size>0) {
                            // Each matching entry sets the same replacement listener again, so
                            // duplicates in the list change nothing.
                            for (data in list){
                                if(data.mode.equals("IN")) {
                                    tv_in.setOnClickListener {
                                       Toast.makeText(this@MapsActivity,"You are already IN", Toast.LENGTH_SHORT).show()
                                    }
                                }
                                if(data.mode.equals("OUT")) {
                                    tv_out.setOnClickListener {
                                        Toast.makeText(this@MapsActivity,"You are already OUT", Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }

                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // On failure the dialog closes and the in-flight flag is cleared, so a later call can
            // retry, while the buttons keep their normal listeners.
            override fun onFailure(call: Call<PunchHistoryResponse>, t: Throwable) {
                progressDialog.dismiss()
                isApiCalling=false
            }
        })
    }



}
