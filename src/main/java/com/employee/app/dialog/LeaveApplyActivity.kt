/*
 * Lets a logged-in employee pick a leave range on a calendar, post it to the server, and see any
 * leave already on record. onCreate bounds the selectable days and registers the activity as range
 * listener, then getUserData loads the stored login and calls getLeave, whose onRespond paints the
 * fetched days with an EventDecorator. A picked range is kept in dates_range; the book button
 * opens createDialog, whose Yes calls setLeave, and the reply lands in onResponse. login_response
 * must be loaded before setLeave or getLeave run, and enabledDates and decorator_event are shared
 * by onRespond, onRangeSelected and resetDialog.
 */
package com.employee.app.dialog

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.employee.app.R
import com.employee.app.models.EmployeeLeave.EmpLeave_Response
import com.employee.app.models.EmployeeLeave.EmployeeLeave_Post
import com.employee.app.models.EmployeeLeave.EmployeeLeave_Response
import com.employee.app.models.login.LoginResponse
import com.employee.app.retrofit.ApiInterface
import com.employee.app.retrofit.ServiceGenerator
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.OnRangeSelectedListener
import com.snappydb.DB
import com.snappydb.DBFactory
import com.snappydb.SnappydbException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Implements both calendar listeners so the activity itself can be passed to the calendar;
 * onCreate registers it only for range selection.
 */
class LeaveApplyActivity : AppCompatActivity(), OnRangeSelectedListener, OnDateSelectedListener {

    private lateinit var calendarView: MaterialCalendarView
    /**
     * Created in onCreate and told the first and last day of each range; re-added after a reset
     * because removeDecorators drops it.
     */
    private var decorator: RangeDayDecorator? = null
    /**
     * Stays null until getLeave returns a leave; it holds the highlight of the fetched days.
     */
    private var decorator_event: EventDecorator? = null
    var login_response: LoginResponse? = null
    /**
     * Latest non-empty range from onRangeSelected; createDialog reads only its first and last
     * entries.
     */
    var dates_range: List<CalendarDay> = ArrayList<CalendarDay>()

    private lateinit var button_reset: RelativeLayout
    private lateinit var btn_book: Button
    private lateinit var ll_bhasad: LinearLayout

    private var list = ArrayList<CalendarDay>()

    private var FORMATTER = DateTimeFormatter.ofPattern("EEE, d MMM yyyy")
    /**
     * Days of the leave fetched from the server; while it is non-empty, a new range selection
     * removes decorator_event.
     */
    private var enabledDates = ArrayList<CalendarDay>()
    /**
     * Kept as a field so onResponse can show the start and end values that setLeave sent.
     */
    val empPost = EmployeeLeave_Post()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.prop_bottom_booking_dilog)

        button_reset = findViewById(R.id.button_reset)
        calendarView = findViewById(R.id.range)
        ll_bhasad = findViewById(R.id.ll_bhasad)
        btn_book = findViewById(R.id.btn_book)

        calendarView.setSelectedDate(CalendarDay.today())

        val calendar = Calendar.getInstance()

        button_reset.visibility = View.INVISIBLE
        btn_book.visibility = View.VISIBLE

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Length of the current month, e.g. 30 for a 30-day month; it decides which minimum-date
        // branch runs below.
        val daysInMonth =
            GregorianCalendar(year, month, day).getActualMaximum(Calendar.DAY_OF_MONTH)

        Log.e("daysInMonth", "" + daysInMonth)


        // The earliest selectable day is two days ahead, or the 2nd of next month near the month's end;
        // the last is the last day of next month, as on the drawer's leave screen
        if (daysInMonth - 2 >= day)
        {
            // Calendar.MONTH counts from 0 while CalendarDay and LocalDate count from 1, hence
            // month + 1. On day 28 of a 30-day month, 30 - 2 >= 28 holds, so the earliest day is
            // the 30th.
            calendarView.state().edit()
                .setMaximumDate(CalendarDay.from(LocalDate.of(year, month + 1, 1).plusMonths(2).minusDays(1)))
                .setMinimumDate(CalendarDay.from(year, month + 1, day + 2))
                .commit()
        } else {
            // On day 29 of a 30-day month, 28 >= 29 fails, so the earliest day is the 2nd of next
            // month; the maximum matches the other branch.
            calendarView.state().edit()
                .setMaximumDate(CalendarDay.from(LocalDate.of(year, month + 1, 1).plusMonths(2).minusDays(1)))
                .setMinimumDate(CalendarDay.from(LocalDate.of(year, month + 1, 1).plusMonths(1).withDayOfMonth(2)))
                .commit()
        }

        calendarView.showOtherDates

        calendarView.setAllowClickDaysOutsideCurrentMonth(true)
        findViewById<MaterialCalendarView>(R.id.range).setOnRangeSelectedListener(this)
        SimpleDateFormat("dd/M/yyyy hh:mm:ss").format(Date())
        decorator = RangeDayDecorator(this)
        findViewById<MaterialCalendarView>(R.id.range).addDecorator(decorator)
        findViewById<ImageView>(R.id.backbtn).setOnClickListener {
            onBackPressed()
        }

        // The text views supply only the confirmation wording; the dates actually sent come from
        // dates_range.
        btn_book.setOnClickListener {

            createDialog(
                findViewById<TextView>(R.id.txt_startDate).text.toString(),
                findViewById<TextView>(R.id.txt_end_date).text.toString()
            )
        }
        button_reset.setOnClickListener { resetDialog() }

        // Runs last, so every view is bound before a server reply can update it.
        getUserData()

    }

    private fun createDialog(start: String, end: String) {
        val builder = AlertDialog.Builder(this)

        builder.setMessage("You are marking $start to $end as leave.")
            .setCancelable(false)
            .setPositiveButton("Yes") { dialog, id ->
                //  Action for 'YES' Button
                if (dates_range.isNotEmpty()) {
                    // LocalDate.toString gives the ISO yyyy-MM-dd form, which is what setLeave
                    // sends as start and end.
                    val strStart = dates_range[0].date.toString()
                    val strEnd = dates_range[dates_range.size - 1].date.toString()
                    setLeave(strStart, strEnd)
                } else
                    showToast(" dates range error")
                dialog.cancel()
            }
            .setNegativeButton("CANCEL") { dialog, id ->
                //  Action for 'NO' Button
                dialog.cancel()
            }
        //Creating dialog box
        val alert = builder.create()
        //Setting the title manually
        alert.setTitle("Are you sure?")
        // No dialog is shown once the activity is finishing, since it would have no live window to
        // attach to.
        if (!isFinishing)
            alert.show()
    }

    /**
     * Works on the screen only: texts, enabledDates, decorators and selection are cleared, and no
     * server call is made here.
     */
    private fun resetDialog() {
        val builder = AlertDialog.Builder(this)

        builder.setMessage("Do you want to reset your leaves?")
            .setCancelable(false)
            .setPositiveButton("Yes") { dialog, id ->
                //  Action for 'YES' Button
                findViewById<TextView>(R.id.txt_startDate).setText("")
                findViewById<TextView>(R.id.txt_end_date).setText("")
                // With enabledDates empty, a later range selection no longer tries to remove
                // decorator_event.
                enabledDates.clear()
                calendarView.addDecorator(
                    RemoveDecorator(
                        resources.getDrawable(R.drawable.filter_bg_trans),
                        R.color.transparent,
                        enabledDates
                    )
                )
                // Every decorator is dropped, then the range decorator added in onCreate is added back.
                calendarView.removeDecorators()
                calendarView.addDecorator(decorator)
                btn_book.visibility = View.VISIBLE
                // The selection is cleared, but dates_range keeps the last range until a new one
                // is picked.
                calendarView.clearSelection()
                calendarView.invalidateDecorators()

                dialog.cancel()
            }
            .setNegativeButton("NO") { dialog, id ->
                //  Action for 'NO' Button
                dialog.cancel()
            }
        //Creating dialog box
        val alert = builder.create()
        //Setting the title manually
        alert.setTitle("")
        if (!isFinishing)
            alert.show()
    }

    fun showToast(msg: String) {
        Toast.makeText(applicationContext, msg.toString(), Toast.LENGTH_SHORT).show()
    }


    /**
     * Parses both yyyy-MM-dd strings and returns every day from start to end, both ends included:
     * start 5th, end 7th gives the 5th, 6th and 7th. If start is after end, the list is empty.
     */
    fun getDays(dateString1: String, dateString2: String): ArrayList<Date> {
        val listAllDatesInBetweenRange = ArrayList<Date>()
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        var startDate: Date? = null
        var endDate: Date? = null
        try {
            startDate = sdf.parse(dateString1)
            endDate = sdf.parse(dateString2)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val cal1 = Calendar.getInstance()
        cal1.time = startDate

        val cal2 = Calendar.getInstance()
        cal2.time = endDate
        // after(cal2) stops only past the end date, so the end day itself is added.
        while (!cal1.after(cal2)) {
            listAllDatesInBetweenRange.add(cal1.time)
            cal1.add(Calendar.DATE, 1)
        }

        return listAllDatesInBetweenRange
    }

    /**
     * Reads the saved LoginResponse from SnappyDB under loginDetail; if the key is missing,
     * login_response stays null and getLeave returns at once.
     */
    private fun getUserData() {
        var snappyDB: DB? = null
        try {
            snappyDB = DBFactory.open(this)
            if (snappyDB!!.exists("loginDetail")) {
                login_response =
                    snappyDB.getObject("loginDetail", LoginResponse::class.java)
                if (login_response != null) {
                    Log.e("Leave", "login")
                }
            }
        } catch (e: SnappydbException) {
            e.printStackTrace()
        } finally {
            try {
                // The database is closed in finally, so it is released even when reading fails.
                snappyDB?.close()
            } catch (e: SnappydbException) {
                e.printStackTrace()
            }
        }


        getLeave()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }


    private fun formatDate(date: String): String? {
        val dt1: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
        var reqDate: Date? = null
        try {

            reqDate = dt1.parse(date)
            // Shift the parsed time by 5 hours 30 minutes
            val calendar = Calendar.getInstance()
            calendar.time = reqDate
            calendar.add(Calendar.HOUR_OF_DAY, 5)
            calendar.add(Calendar.MINUTE, 30)
            reqDate = calendar.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy")

        return dateFormat.format(reqDate)

    }


    /**
     * Empty lists are ignored, so dates_range always holds the last real range.
     */
    override fun onRangeSelected(
        widget: MaterialCalendarView,
        dates: List<CalendarDay>
    ) {
        if (!dates.isEmpty()) {

            dates_range = dates
            decorator!!.addFirstAndLast(dates[0], dates[dates.size - 1])
            // A fetched leave is on screen, so its highlight is removed and both redraws pick up
            // the new range.
            if (enabledDates.size > 0) {
                calendarView.removeDecorator(decorator_event)
                widget.removeDecorator(decorator_event)
                widget.invalidateDecorators()
                calendarView.invalidateDecorators()
            }
            Log.e("date start", "" + dates[0])
            Log.e("date end", "" + dates[dates.size - 1])
        }
    }

    override fun onDateSelected(
        widget: MaterialCalendarView,
        day: CalendarDay,
        selected: Boolean
    ) {
        // Formats the day as weekday, day, short month and year.
        val text = if (selected) FORMATTER.format(day.date) else "No Selection"
        Toast.makeText(this, "" + text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the progress bar, fills empPost and posts it; the call runs on the io scheduler and
     * its result is delivered on the main thread to onResponse or onFailure.
     */
    fun setLeave(strStart: String, strEnd: String) {

        findViewById<ProgressBar>(R.id.progressBar5).visibility = View.VISIBLE
        val retrofit = ServiceGenerator.getClient()
        val apiInterface = retrofit?.create(ApiInterface::class.java)

        // login_response is asserted non-null, so it must already be loaded by getUserData.
        empPost.setEmployeeId(login_response!!.getBody().getuId())
        empPost.setLeaveStartTime(strStart)
        empPost.setLeaveEndTime(strEnd)

        apiInterface!!.setemployeeLeave(empPost).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> onResponse(response) }, { e -> onFailure(e) })

    }

    /**
     * Fetches the employee's leave with the id as a query parameter on a full URL built from
     * BASE_URL; replies go to onRespond, errors to onFail.
     */
    fun getLeave()
    {
        val retrofit = ServiceGenerator.getClient()
        val apiInterface = retrofit?.create(ApiInterface::class.java)

        // Without a stored login there is no id, so nothing is requested.
        val employeeId = login_response?.getBody()?.getuId() ?: return

        apiInterface!!.getemployeeLeave(ServiceGenerator.BASE_URL+"employeeApp/leave?"+"employeeId="+employeeId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> onRespond(response) }, { e -> onFail(e) })
    }

    /**
     * Hides the progress bar that setLeave showed before reporting the error.
     */
    private fun onFailure(t: Throwable) {
        findViewById<ProgressBar>(R.id.progressBar5).visibility = View.GONE
        Toast.makeText(this, t.message, Toast.LENGTH_SHORT).show()
    }
    /**
     * getLeave shows no progress bar, so only the message is shown.
     */
    private fun onFail(t: Throwable) {
        Toast.makeText(this, t.message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Fills the date texts from empPost, so they show the yyyy-MM-dd strings that were sent.
     */
    private fun onResponse(response: EmployeeLeave_Response) {
        findViewById<ProgressBar>(R.id.progressBar5).visibility = View.GONE
        ll_bhasad.visibility = View.VISIBLE
        findViewById<TextView>(R.id.txt_startDate).setText(empPost.getLeaveStartTime())
        findViewById<TextView>(R.id.txt_end_date).setText(empPost.getLeaveEndTime())
        Toast.makeText(this, "" + response.getData(), Toast.LENGTH_SHORT).show()

    }

    /**
     * Only when both times are present is the leave shown: the book button hides, reset appears,
     * and each day of the range is highlighted.
     */
    private fun onRespond(response: EmpLeave_Response) {

        if (response.getData().getLeaveEndTime() != null &&
            response.getData().getLeaveStartTime() != null) {

            // Each timestamp is cut to yyyy-MM-dd, then getDays expands the pair into one Date per
            // day.
            val  days =  getDays(getFormatteddate( response.getData().getLeaveStartTime()),getFormatteddate( response.getData().getLeaveEndTime()))
            ll_bhasad.visibility = View.VISIBLE
            findViewById<TextView>(R.id.txt_startDate).setText(getFormatteddate( response.getData().getLeaveStartTime()))
            findViewById<TextView>(R.id.txt_end_date).setText(getFormatteddate( response.getData().getLeaveEndTime()))
            button_reset.visibility = View.VISIBLE
            btn_book.visibility = View.INVISIBLE
            enabledDates.clear()
            for (i in 0 until days.size)
            {
                val calendar: Calendar =   Calendar.getInstance()
                calendar.setTime(days[i])
                val year: Int =  calendar.get(Calendar.YEAR)
                val month: Int =  calendar.get(Calendar.MONTH)
                val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
                // Calendar months start at 0 and CalendarDay months at 1, so a month value of 2
                // becomes 3.
                enabledDates.add(
                    CalendarDay.from(
                        year,
                        month + 1, day
                    )
                )
            }

            // Built from the refilled enabledDates; it is the decorator that onRangeSelected
            // removes later.
            decorator_event =
                EventDecorator(
                    resources.getDrawable(R.drawable.filter_bg),
                    R.color.selected_color,
                    enabledDates
                )
            calendarView.addDecorator(decorator_event)


        }
        else
        {
            // Without a complete leave, the date texts are hidden.
            ll_bhasad.visibility = View.INVISIBLE

        }
    }

    /**
     * Input must match yyyy-MM-ddTHH:mm:ss.SSS followed by a literal Z; the time part is dropped
     * with no zone shift, so the result is the date as written in the string.
     */
    fun getFormatteddate(txt: String):String {

        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        val formatter2 = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH)
        val date = LocalDate.parse(txt, formatter)

        return  formatter2.format(date)

    }

}
