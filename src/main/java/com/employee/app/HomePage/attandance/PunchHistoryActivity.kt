/*
 * Shows an employee's attendance punch history for a date range, fetched from the server and
 * listed in a RecyclerView. onCreate picks one of two modes: with an "emp_id" extra it shows a
 * month picker that reloads as soon as a month is chosen; without it, it uses the stored user id
 * with from/to date fields and a search button. Pickers and onCreate write startDate and endDate
 * as yyyy-MM-dd strings, and getPunchHistory reads them when it builds each request. One fetch
 * runs at the end of onCreate.
 */
package com.employee.app.HomePage.attandance

import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.employee.app.HomePage.attandance.attandance_utils.UtilityFunction
import com.employee.app.R
import com.employee.app.Utility.BeuSalonsSharedPrefrence
import com.employee.app.Utility.Utility
import com.employee.app.models.UserState.UserState
import com.employee.app.retrofit.ApiInterface
import com.employee.app.retrofit.ServiceGenerator
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PunchHistoryActivity : AppCompatActivity() {

    lateinit var rvHistory : RecyclerView
    /**
     * Replaced with the data of the latest non-empty response and handed to a new adapter, never
     * appended to.
     */
    var list: ArrayList<PunchHistoryModel> = ArrayList()
    lateinit var adapter : PunchHistoryAdapter
    lateinit var etFrom : EditText
    lateinit var etTo : EditText
    lateinit var tv_no_data: TextView
    lateinit var btnSearch : ImageButton
    /**
     * Both hold yyyy-MM-dd strings and are read only when getPunchHistory runs, so picking dates
     * in the from/to fields changes nothing until the search button is pressed.
     */
    var startDate = ""
    var endDate = ""
    var userId = ""
    lateinit var txtViewSelectMonth: TextView
    var sday = 0
    var smonth = 0
    var syear = 0
    /**
     * Together with currentCall, lets getPunchHistory cancel a request still in flight and lets
     * the callbacks drop results from any call that is no longer current.
     */
    var isApiCalling = false
    private var currentCall: Call<PunchHistoryResponse>? = null
    /**
     * Mirror the dates shown in etFrom and etTo so each picker opens on its current value and can
     * be bounded by the other.
     */
    lateinit var calendarFrom : Calendar
    lateinit var calendarTo : Calendar
    /**
     * Assigned only in the emp_id branch of onCreate; reading it before then throws
     * UninitializedPropertyAccessException, and its only reader is the month picker listener.
     */
    lateinit var calander: Calendar
    lateinit var card_month_wise : CardView
    lateinit var ll_date_wise : LinearLayout
    lateinit var progressBar: ProgressBar

    /**
     * Year and zero-based month of today, set only when the screen is opened for an employee.
     */
    var fYear = 0
    var fMonth = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_punch_history)

        setToolBar()

        rvHistory = findViewById(R.id.rv_history)
        etFrom = findViewById(R.id.et_from_date)
        etTo = findViewById(R.id.et_to_date)
        tv_no_data = findViewById(R.id.tv_no_data)
        btnSearch = findViewById(R.id.btnSearch)
        card_month_wise = findViewById(R.id.card_month_wise)
        ll_date_wise = findViewById(R.id.ll_date_wise)
        txtViewSelectMonth = findViewById(R.id.txtView_select_date_App)
        progressBar = findViewById(R.id.progressBar)


        calendarFrom = Calendar.getInstance()
        calendarTo = Calendar.getInstance()

        // The extra chooses month-wise mode, which views another employee; otherwise the signed-in
        // user's own id is used.
        if (intent.hasExtra("emp_id")) {
            userId = intent.getStringExtra("emp_id").toString()
            card_month_wise.visibility = View.VISIBLE
            ll_date_wise.visibility = View.GONE

            val mCalendar = Calendar.getInstance()
            fYear = mCalendar[Calendar.YEAR]
            fMonth = mCalendar[Calendar.MONTH]
            val fDay = mCalendar[Calendar.DAY_OF_MONTH]
            Date()
            // Month and day are zero-padded to two digits, e.g. MONTH 2 gives "03" and day 7 gives
            // "07".
            var month = (fMonth.plus(1)).toString()
            var day = (fDay).toString()
            if (month.length == 1) {
                month = "0" + month
            }
            if (day.length == 1) {
                day = "0$fDay"
            }
            txtViewSelectMonth.text = getMonthForInt(fMonth)
            calander = Calendar.getInstance()
            val calendar = Calendar.getInstance()
            // The last day of the current month, e.g. 30 for April, so the first request covers
            // the whole month from day 01.
            val days = calendar.getActualMaximum(Calendar.DATE)
            startDate = "$fYear-$month-01"
            endDate = "$fYear-$month-$days"
        }
        else {
            userId = BeuSalonsSharedPrefrence.getUserId()

            card_month_wise.visibility = View.GONE
            ll_date_wise.visibility = View.VISIBLE


            // Date-wise mode starts with the to-date as the offset-0 date, written once in request
            // format and once in display format.
            endDate = UtilityFunction.getCalculatedDate("yyyy-MM-dd", 0).toString()
            etTo.setText(UtilityFunction.getCalculatedDate("dd/MM/yyyy", 0).toString())
            // last is the day-of-month of endDate minus one, e.g. day 17 gives 16, and its
            // negation is passed as the offset for the from-date.
            val last = endDate.split("-")[2].toInt() - 1
            startDate = UtilityFunction.getCalculatedDate("yyyy-MM-dd", -last).toString()
            etFrom.setText(UtilityFunction.getCalculatedDate("dd/MM/yyyy", -last).toString())

            // Copies the computed from-date into calendarFrom so the from picker opens on it and
            // the to picker's minDate matches; calendarTo keeps today.
            calendarFrom.set(Calendar.YEAR, startDate.split("-")[0].toInt())
            calendarFrom.set(Calendar.MONTH, startDate.split("-")[1].toInt() - 1)
            calendarFrom.set(Calendar.DAY_OF_MONTH, startDate.split("-")[2].toInt())

        }

        // Requests with whatever startDate and endDate the pickers last set.
        btnSearch.setOnClickListener {
            getPunchHistory()
        }

        etFrom.setOnClickListener {
            // Open the picker at the currently selected from-date
            val c = calendarFrom
            val mYear = c[Calendar.YEAR]
            val mMonth = c[Calendar.MONTH]
            val mDay = c[Calendar.DAY_OF_MONTH]
            // The callback rebuilds startDate and etFrom with zero-padded parts and updates
            // calendarFrom, but does not fetch.
            val datePickerDialog = DatePickerDialog(
                this,
                { view, year, monthOfYear, dayOfMonth ->
                    var month = (monthOfYear + 1).toString()
                    var day = dayOfMonth.toString()
                    if (month.length == 1) {
                        month = "0" + (monthOfYear + 1)
                    }
                    if (day.length == 1) {
                        day = "0$dayOfMonth"
                    }
                    calendarFrom.set(Calendar.YEAR, year)
                    calendarFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    calendarFrom.set(Calendar.MONTH, monthOfYear)
                    startDate = "$year-$month-$day"
                    etFrom.setText("$day/$month/$year")
                }, mYear, mMonth, mDay
            )
            // A from-date is capped at the chosen to-date when one is shown, otherwise at the
            // current time.
            if (etTo.text.isNotEmpty() && calendarTo != null) {
                datePickerDialog.datePicker.maxDate = calendarTo.timeInMillis
            } else {
                datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            }
            datePickerDialog.show()
        }

        etTo.setOnClickListener {
            // Open the picker at the currently selected to-date
            val c = calendarTo
            val mYear = c[Calendar.YEAR]
            val mMonth = c[Calendar.MONTH]
            val mDay = c[Calendar.DAY_OF_MONTH]

            val datePickerDialog = DatePickerDialog(
                this,
                { view, year, monthOfYear, dayOfMonth ->
                    var month = (monthOfYear + 1).toString()
                    var day = dayOfMonth.toString()
                    if (month.length == 1) {
                        month = "0" + (monthOfYear + 1)
                    }
                    if (day.length == 1) {
                        day = "0$dayOfMonth"
                    }
                    endDate = "$year-$month-$day"
                    etTo.setText("$day/$month/$year")
                    calendarTo.set(Calendar.YEAR, year)
                    calendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    calendarTo.set(Calendar.MONTH, monthOfYear)
                }, mYear, mMonth, mDay
            )
            // The to-date can't fall before the from-date or after the current time.
            if (etFrom.text.isNotEmpty() && calendarFrom != null) {
                datePickerDialog.datePicker.minDate = calendarFrom.timeInMillis
            }
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
        }



        // In month-wise mode a date is picked but only its year and month are used, and the list
        // reloads at once.
        txtViewSelectMonth.setOnClickListener {
            // Open the picker at the currently selected month

            val mCalendar = calander
            val mYear = mCalendar[Calendar.YEAR]
            val mMonth = mCalendar[Calendar.MONTH]
            val mDay = mCalendar[Calendar.DAY_OF_MONTH]


            val datePickerDialog = DatePickerDialog(
                    this,
                    { view, year, monthOfYear, dayOfMonth ->
                        var month = (monthOfYear + 1).toString()
                        if (month.length == 1) {
                            month = "0" + (monthOfYear + 1)
                        }
                        // The range always starts on day 01 of the picked month.
                        startDate = "$year-$month-01"

                        txtViewSelectMonth.text = getMonthForInt(monthOfYear)

                        calander.set(Calendar.YEAR, year)
                        calander.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        calander.set(Calendar.MONTH, monthOfYear)
                        // Days in the picked month from the updated calendar, e.g. February of a
                        // non-leap year gives 28, so endDate becomes that year's "-02-28".
                        val number = calander.getActualMaximum(Calendar.DAY_OF_MONTH)


                        endDate = "$year-$month-$number"

                        getPunchHistory()
                    }, mYear, mMonth, mDay)
                        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()

                        datePickerDialog.show()

        }


        getPunchHistory()
    }

    /**
     * Returns the full month name in the default locale for a zero-based index, so 0 gives
     * January's name; anything outside 0..11 returns "wrong".
     */
    fun getMonthForInt(num: Int): String {
        var month = "wrong"
        val dfs = DateFormatSymbols()
        val months = dfs.months
        if (num >= 0 && num <= 11) {
            month = months[num]
        }
        return month
    }

    /**
     * The toolbar's up arrow behaves like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Makes the layout's toolbar the action bar with a white title, the attendance title string
     * and an up arrow.
     */
    private fun setToolBar() {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.setTitleTextColor(Color.WHITE)
        setSupportActionBar(toolbar)
        val actionbar = supportActionBar
        if (actionbar != null) {
            actionbar.title = resources.getString(R.string.my_attendance)
            actionbar.setDisplayHomeAsUpEnabled(true)
            actionbar.setDisplayShowHomeEnabled(true)
            Utility.applyFontForToolbarTitle(this)
        }
    }

    /**
     * Only one request runs at a time; a call made while one is in flight cancels it and its result
     * is ignored, and the flag is cleared in both callbacks.
     */
    private fun getPunchHistory(){
        // Cancelling the previous call makes its callback fire with a call that no longer matches
        // currentCall, so it returns early.
        if (isApiCalling){
            currentCall?.cancel()
        }
        isApiCalling=true
        val retro = ServiceGenerator.getClient().create(ApiInterface::class.java)
        progressBar.visibility = View.VISIBLE

        val request = UserState()
        request.userId = userId
        request.startDate = startDate
        request.endDate = endDate

        // The request carries userId and the current startDate and endDate.
        var call = retro.getEmployeeAttandanceList(request)
        currentCall = call


        call.enqueue(object : Callback<PunchHistoryResponse> {
            override fun onFailure(call: Call<PunchHistoryResponse>, t: Throwable) {
                // Stale callbacks exit before touching the views or the flag, so only the latest
                // call decides what is shown.
                if (call !== currentCall) return
                progressBar.visibility = View.GONE
                tv_no_data.visibility = View.VISIBLE
                rvHistory.visibility = View.GONE

                isApiCalling = false
            }

            override fun onResponse(call: Call<PunchHistoryResponse>, response: Response<PunchHistoryResponse>) {
                // The flag is cleared before the body is read, so an exception below still leaves
                // a new request possible.
                if (call !== currentCall) return
                progressBar.visibility = View.GONE
                try {
                    isApiCalling = false


                    // An unsuccessful response or an empty data list shows the no-data text and
                    // hides the list.
                    if (response.isSuccessful && response.body()!!.data.size > 0) {


                        list = response.body()!!.data

                        // A fresh adapter is built for each result, bound to the application
                        // context.
                        adapter = PunchHistoryAdapter(applicationContext, list)
                        rvHistory.setAdapter(adapter)
                        tv_no_data.visibility = View.GONE
                        rvHistory.visibility = View.VISIBLE


                        adapter.notifyDataSetChanged()
                    } else {
                        tv_no_data.visibility = View.VISIBLE
                        rvHistory.visibility = View.GONE

                    }
                }
                catch (e: Exception){
                    // A null body makes the !! throw here, leaving the progress bar hidden and the
                    // previous visibility of the list and the no-data text as it was.
                    e.printStackTrace()
                }


            }
        })
    }
}
