/*
 * Lets an employee pick a leave range on a calendar shown as a bottom dialog, submit it to the
 * server, and see the leave already on record. On attach it reads the saved login from SnappyDB
 * and requests the current leave. That response fills the start and end labels and marks each
 * leave day with an EventDecorator. A range selection stores its days in dates_range, and the book
 * button posts the first and last of them. getUserData must run before getLeave and setLeave,
 * since both read the employee id from login_response.
 */
package com.employee.app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment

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
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Serves as its own range and single-date listener, so selection callbacks land on the fields
 * below.
 */
class DialogEnquiry : DialogFragment(), OnRangeSelectedListener,
    OnDateSelectedListener {


    private lateinit var calendarView: MaterialCalendarView
    /**
     * Created in onCreateView; marks the first and last day of each selected range.
     */
    private var decorator: RangeDayDecorator? = null
    /**
     * Built in onRespond from enabledDates and removed once the user selects a new range.
     */
    private var decorator_event: EventDecorator? = null
    private lateinit var ll_bhasad: LinearLayout

    var login_response: LoginResponse? = null
    /**
     * Holds the days of the latest range in order; it stays empty until a range is picked, so the
     * book button does nothing before that.
     */
    var dates_range : List<CalendarDay> = arrayListOf()
    private val list = ArrayList<CalendarDay>()
    private val FORMATTER: DateTimeFormatter =

        DateTimeFormatter.ofPattern("EEE, d MMM yyyy")


    /**
     * Days of the leave returned by the server, rebuilt on each onRespond.
     */
    private val enabledDates = java.util.ArrayList<CalendarDay>()
    /**
     * Reused for every submission; onResponse reads its start and end back to fill the labels.
     */
    val empPost = EmployeeLeave_Post()
    /**
     * Holds only the setLeave subscription, so onDestroyView can cancel it.
     */
    private var leaveDisposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val v = inflater.inflate(R.layout.prop_bottom_booking_dilog, container)
        val btn_book = v.findViewById<Button>(R.id.btn_book)
        btn_book.setOnClickListener {
            if(dates_range.isNotEmpty()){
                // CalendarDay.date is a LocalDate, whose toString gives yyyy-MM-dd, the form the
                // server is sent.
                val strStart = dates_range[0].date.toString()
                val strEnd = dates_range[dates_range.size - 1].date.toString()

                setLeave(strStart, strEnd)

            }
        }
        calendarView = v.findViewById(com.prolificinteractive.materialcalendarview.R.id.range)
        calendarView.selectedDate = CalendarDay.today()
        ll_bhasad = v.findViewById<LinearLayout>(R.id.ll_bhasad)


        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        val gCalendar = GregorianCalendar(year, month, day)

        // no of days in the month
        val daysInMonth = gCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        Log.e("daysInMonth", "" + daysInMonth)

        val today = Calendar.getInstance()
        var year1 = today[Calendar.YEAR]
        // This is next month as a zero-based Calendar index; in December 11 + 1 gives 12, which
        // wraps to 0 and moves to the next year.
        var month1 = today[Calendar.MONTH] + 1

        if (month1 == 12) {month1 = 0; year1 += 1; }

        // Day 1 is set before the month changes so that a day such as 31 cannot roll over into a
        // shorter month; ActualMaxDate then gets the length of next month.
        today[Calendar.DAY_OF_MONTH] = 1
        today[Calendar.YEAR] = year1
        today[Calendar.MONTH] = month1
        val ActualMaxDate = today.getActualMaximum(Calendar.DAY_OF_MONTH)


        // in the last two days of a month, selection starts with the next month
        if (daysInMonth - 2 >= day) {
            calendarView.state().edit()
                .setMaximumDate(CalendarDay.from(year1, month1 + 1, ActualMaxDate))
                .setMinimumDate(CalendarDay.from(year, month + 1, 1))
                .commit()

        } else
        {
            calendarView.state().edit()
                .setMaximumDate(CalendarDay.from(year1, month1 + 1, ActualMaxDate))
                .setMinimumDate(CalendarDay.from(year1, month1 + 1, 1))
                .commit()
        }



        calendarView.showOtherDates
        calendarView.setAllowClickDaysOutsideCurrentMonth(true)

        v.findViewById<MaterialCalendarView>(R.id.range).setOnRangeSelectedListener(this)

        val date = SimpleDateFormat("dd/M/yyyy hh:mm:ss").format(Date())

        decorator = RangeDayDecorator(context)
        val calendarView1 = v.findViewById<MaterialCalendarView>(R.id.range)
        calendarView1.addDecorator(decorator)

        val backbtn = v.findViewById<ImageView>(R.id.backbtn)
        // The back icon only closes the dialog and does not cancel a pending request.
        backbtn.setOnClickListener {
            dismiss()
        }


        return v
    }

    /**
     * Parses two yyyy-MM-dd strings and steps one day at a time, so both ends are included: the
     * 3rd to the 5th gives three dates, and an end before the start gives an empty list.
     */
    fun getDays(dateString1: String, dateString2: String): ArrayList<Date> {
        val dates = ArrayList<Date>()
        val df1 = SimpleDateFormat("yyyy-MM-dd")
        var date1: Date? = null
        var date2: Date? = null
        try {
            date1 = df1.parse(dateString1)
            date2 = df1.parse(dateString2)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val cal1 = Calendar.getInstance()
        cal1.time = date1
        val cal2 = Calendar.getInstance()
        cal2.time = date2
        while (!cal1.after(cal2)) {
            dates.add(cal1.time)
            cal1.add(Calendar.DATE, 1)
        }
        return dates
    }


    private fun getUserData() {
        try {
            // The handle is always closed after use. The user data is stored under
            // "loginDetail".
            val db: DB = DBFactory.open(context)
            try {
                if (db.exists("loginDetail")) {

                    login_response = db.getObject("loginDetail", LoginResponse::class.java)
                    if (login_response != null) {
                        Log.e("Leave","login")
                    }
                }
            } finally {
                db.close()
            }
        } catch (e: SnappydbException) {
            e.printStackTrace()
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // getUserData must come first because getLeave reads the employee id from login_response.
        getUserData()
        getLeave()

    }

    /**
     * Pins the window to the bottom at full width and the full screen height (factor 1.0); the
     * transparent background lets the layout's own background show.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, (displayMetrics.heightPixels * 1.0).toInt()
        )
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    override fun onResume() {
        super.onResume()

    }

    override fun onPause() {
        super.onPause()

    }

    /**
     * Cancels a pending leave submission so its callbacks do not touch the view after it is
     * destroyed.
     */
    override fun onDestroyView() {
        leaveDisposable?.dispose()
        leaveDisposable = null
        super.onDestroyView()
    }


    private fun formatDate(date: String): String {
        val inputFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")

        val outputFormat = SimpleDateFormat("dd/MM/yyyy")
        var inputDate: Date? = null
        var outputDate: Date? = null
        try {
            inputDate = inputFormat.parse(date)
            // shift the parsed time by +05:30
            val cal = Calendar.getInstance()
            cal.time = inputDate
            cal.add(Calendar.HOUR_OF_DAY, 5)
            cal.add(Calendar.MINUTE, 30)
            inputDate = cal.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        outputDate = inputDate
        return outputFormat.format(outputDate)

    }

    /**
     * An empty list is ignored, so the previous range stays stored.
     */
    override fun onRangeSelected(widget: MaterialCalendarView, dates: List<CalendarDay>) {
        if (!dates.isEmpty()) {
            dates_range = dates
            decorator!!.addFirstAndLast(dates[0], dates[dates.size - 1])
            // Once the server's leave days are loaded, their decorator is removed, so only the new
            // range stays highlighted.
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

    override fun onDateSelected(widget: MaterialCalendarView, day: CalendarDay, selected: Boolean) {

        // The pattern gives a weekday abbreviation, the day, a month abbreviation and the year.
        val text = if (selected) FORMATTER.format(day.date) else "No Selection"
        Toast.makeText(getActivity(), "" + text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the progress bar and fills empPost with the employee id and both dates. It then posts
     * on an IO thread and delivers the result on the main thread to onResponse or onFailure.
     */
    fun setLeave(strStart:String, strEnd:String) {
        view!!.findViewById<ProgressBar>(R.id.progressBar5).visibility = View.VISIBLE
        val apiService: ApiInterface? = ServiceGenerator.getClient()?.create(ApiInterface::class.java)


        empPost.employeeId = login_response!!.body!!.uId
        empPost.leaveStartTime = strStart
        empPost.leaveEndTime = strEnd

        leaveDisposable = apiService!!.setemployeeLeave(empPost)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> onResponse(response) }) { t -> onFailure(t) }
    }


    /**
     * Puts the employee id in the query string of a full URL built on BASE_URL. The result goes to
     * onRespond or onFail on the main thread; this subscription is not kept.
     */
    fun getLeave() {
        val apiService: ApiInterface? = ServiceGenerator.getClient()?.create(ApiInterface::class.java)
        val id = login_response!!.body!!.uId
        val url: String = ServiceGenerator.BASE_URL + "employeeApp/leave?employeeId=$id"
        apiService!!.getemployeeLeave(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> onRespond(response) }) { t -> onFail(t) }
    }


    /**
     * Hides the progress bar that setLeave showed and toasts the error message.
     */
    private fun onFailure(t: Throwable) {
        view!!.findViewById<ProgressBar>(R.id.progressBar5).visibility = View.GONE
        Toast.makeText(context, t.message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Toasts only when a context and a message both exist.
     */
    private fun onFail(t: Throwable?) {
        if (context != null && t != null && t.message != null) Toast.makeText(
            context, t.message, Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Hides the progress bar and shows the panel with the dates just sent, taken from empPost in
     * yyyy-MM-dd form.
     */
    private fun onResponse(response: EmployeeLeave_Response) {
        view!!.findViewById<ProgressBar>(R.id.progressBar5).visibility = View.GONE
        ll_bhasad.visibility = View.VISIBLE

        view!!.findViewById<TextView>(R.id.txt_startDate).text = empPost.leaveStartTime
        view!!.findViewById<TextView>(R.id.txt_end_date).text = empPost.leaveEndTime
        Toast.makeText(context, "" + response.data, Toast.LENGTH_SHORT).show()
    }

    private fun onRespond(response: EmpLeave_Response) {
        // If either end is missing, the panel is made INVISIBLE, which keeps its space in the
        // layout.
        if (response.data!!.leaveEndTime == null || response.data!!.leaveStartTime == null) {
            ll_bhasad.visibility = View.INVISIBLE
        } else {
            val strStart = response.data!!.leaveStartTime
            // Timestamps are cut to yyyy-MM-dd because getDays parses only that form.
            val strStart_fate = getFormatteddate(strStart!!)
            val strEnd = response.data!!.leaveEndTime
            val strEnd_data = getFormatteddate(strEnd!!)
            val listOfDates = getDays(strStart_fate, strEnd_data)
            ll_bhasad.visibility = View.VISIBLE

            view!!.findViewById<TextView>(R.id.txt_startDate).text = getFormatteddate(strStart)
            view!!.findViewById<TextView>(R.id.txt_end_date).text = getFormatteddate(strEnd)
            // Cleared first so that a repeated response replaces the old days instead of adding to
            // them.
            enabledDates.clear()

            for (i in 0 until listOfDates.size) {

                val calendar = Calendar.getInstance()
                calendar.time = listOfDates[i]
                val year = calendar[Calendar.YEAR]
                val month = calendar[Calendar.MONTH]
                val day = calendar[Calendar.DAY_OF_MONTH]
                // Calendar months are zero-based and CalendarDay months are one-based, hence the +
                // 1.
                enabledDates.add(CalendarDay.from(year, month + 1, day))

            }
            decorator_event = EventDecorator(
                resources.getDrawable(R.drawable.filter_bg), R.color.selected_color, enabledDates
            )
            calendarView.addDecorator(decorator_event)


        }
    }

    /**
     * The trailing Z is matched as a literal, so no time-zone shift happens and the time is
     * dropped: 18:30 on the 5th gives the 5th.
     */
    fun getFormatteddate(txt : String):String{
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        val f = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH)
        val result = LocalDate.parse(txt, formatter)

        return f.format(result)

    }


}
