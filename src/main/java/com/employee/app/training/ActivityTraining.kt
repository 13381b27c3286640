/*
 * Shows a screen of training tabs for the signed-in employee. It reads the stored login from
 * SnappyDB under "loginDetail" and then asks the server for the training home data with that
 * employee's id. The request runs on an IO thread and is observed on the main thread, with the
 * subscription kept so that onDestroy can dispose it. On success it adds one tab per data entry,
 * gives a TabAdapter the entry count and the full response, and keeps tabs and ViewPager pages in
 * step in both directions.
 */
package com.employee.app.training

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.employee.app.R
import com.employee.app.models.login.LoginResponse
import com.employee.app.retrofit.ApiInterface
import com.employee.app.retrofit.ServiceGenerator
import com.employee.app.training.models.TrainingResponse
import com.google.android.material.tabs.TabLayout
import com.snappydb.DBFactory
import com.snappydb.SnappydbException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class ActivityTraining:AppCompatActivity(){
    /**
     * Holds the last response whose success flag was true; it is set only in onResponse.
     */
    var training_response: TrainingResponse? = null
    var login_response: LoginResponse?= null
    var imageView18_succ: Button? = null
    var tabLayout: TabLayout? = null
    var progressBar7: ProgressBar? = null
    var viewPager: ViewPager? = null
    /**
     * Subscription from setLeave, disposed in onDestroy so that no result reaches views of a
     * destroyed activity.
     */
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_training_center)
        tabLayout = findViewById<View>(R.id.tabLayout) as TabLayout?
        progressBar7 = findViewById<View>(R.id.progressBar7) as ProgressBar?
        viewPager = findViewById<View>(R.id.viewPager) as ViewPager?

        imageView18_succ=(findViewById(R.id.back_button))

        imageView18_succ!!.setOnClickListener {
            onBackPressed()
        }

        // Must run before setLeave, because setLeave reads the employee id from login_response.
        getUserData()

        setLeave()


    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    fun setLeave(){
        progressBar7!!.visibility = View.VISIBLE
        // If getClient returns null, apiService is null and the !! in the next call throws.
        val apiService = ServiceGenerator.getClient()?.create(ApiInterface::class.java)
        val employee_id = login_response?.body?.getuId()
        // The id is joined as a query parameter, e.g. id 42 gives BASE_URL +
        // "employeeApp/trainingHome?employeeId=42".
        val url = ServiceGenerator.BASE_URL + "employeeApp/trainingHome?employeeId=" + employee_id
        // The call runs on the IO scheduler and results come back on the main thread, so
        // onResponse and onFail can touch views; any error goes to onFail.
        disposable = apiService!!.getTraingChapters(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ response -> onResponse(response)
        },  { t -> onFail(t) }
        )    }
    private fun getUserData() {
        try {
            val db = DBFactory.open(this)!!
            try {
                if (db.exists("loginDetail")) {
                    login_response = db.getObject("loginDetail", LoginResponse::class.java)
                    if (login_response != null) {
                        Log.e("Leave", "login")
                    }
                }
            } finally {
                // Closing in finally releases the database even when getObject throws; a
                // SnappydbException is only printed and leaves login_response as it was.
                db.close()
            }
        } catch (e: SnappydbException) {
            e.printStackTrace()
        }

    }

    /**
     * Unlike onFail, this leaves the progress bar as it is.
     */
    private fun onFailure(t: Throwable) {
        Toast.makeText(this,t.message, Toast.LENGTH_SHORT).show()
    }

    private fun onFail(t: Throwable) {
        progressBar7!!.visibility = View.GONE
        Toast.makeText(this,t.message, Toast.LENGTH_SHORT).show()
    }

    private fun onResponse(response: TrainingResponse) {
        progressBar7!!.visibility = View.GONE
        // A success flag that is false or null takes the else branch.
        if (response.success === true) {
            val countryNames = ArrayList<String>()
            training_response= response

            val size = response.data.size
            // One tab per entry, titled with that entry's title; three entries give tabs at
            // positions 0 to 2, matching the size passed to the adapter.
            for (i in 0 until size) {
                tabLayout!!.addTab(tabLayout!!.newTab().setText(response.data[i].title))
            }
            tabLayout!!.tabGravity = TabLayout.GRAVITY_FILL
            tabLayout!!.setSelectedTabIndicatorColor(Color.parseColor("#D0021B"))
            // Converts 3 dp to pixels, e.g. density 2.0 gives 6 px.
            tabLayout!!.setSelectedTabIndicatorHeight((3 * resources.displayMetrics.density).toInt())
            tabLayout!!.setTabTextColors(Color.parseColor("#66000000"), Color.parseColor("#D0021B"))
            val adapter = TabAdapter(supportFragmentManager,
                    size, response)
            viewPager!!.adapter = adapter
            // Keeps one page on each side of the current one alive.
            viewPager!!.offscreenPageLimit = 1
            // Swiping pages moves the tab selection, and the listener below moves the pager when a
            // tab is tapped.
            viewPager!!.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
            tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    viewPager!!.currentItem = tab.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                }

                override fun onTabReselected(tab: TabLayout.Tab) {

                }
            })
        } else {
            // Prefixing "" turns a null message into a string the toast can show.
            Toast.makeText(this, "" + response.message, Toast.LENGTH_SHORT).show()

        }
    }
}
