/*
 * Shifts and reformats date strings with SimpleDateFormat in the default locale and time zone.
 * Each function is stateless and builds its own formatter per call, so nothing is shared between
 * calls.
 */
package com.employee.app.HomePage.attandance.attandance_utils

import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class UtilityFunction {
    companion object{
        /**
         * Parses date, adds days (negative moves back) and formats with the same pattern, so day
         * 30 of a 31-day month plus 3 becomes day 2 of the next month; any exception, including a
         * null date, returns null.
         */
        fun getCalculatedDate(date: String?, dateFormat: String?, days: Int): String? {
            val cal: Calendar = Calendar.getInstance()
            val s = SimpleDateFormat(dateFormat)
            try {
                // start from the given date, then shift it by the requested number of days
                cal.time = s.parse(date)
                cal.add(Calendar.DAY_OF_YEAR, days)
                return s.format(Date(cal.timeInMillis))
            } catch (e: Exception) {
                Log.e("TAG", "Error in Parsing Date : " + e.message)
                return null
            }
        }
        /**
         * Offsets the current moment instead of a given date; with no catch, a bad pattern throws.
         */
        fun getCalculatedDate(dateFormat: String?, days: Int): String {
            val cal = Calendar.getInstance()
            val s = SimpleDateFormat(dateFormat)
            cal.add(Calendar.DAY_OF_YEAR, days)
            return s.format(Date(cal.timeInMillis))
        }
        /**
         * Only ParseException is caught; it falls through to the null return below.
         */
        fun formatDate(
            dateToFormat:String,
            inputFormat: String?,
            outputFormat: String?): String? {

            try {
                Log.e("DATE","Input Date Date is "+dateToFormat)
                var inputFormatter: SimpleDateFormat =SimpleDateFormat(inputFormat)
                val outputFormatter  = SimpleDateFormat(outputFormat)
                val date: Date?= inputFormatter.parse(dateToFormat)

                val output=outputFormatter.format(date);

                Log.e("DATE","Output Date is "+output)
                return output
            } catch (e: ParseException) {
                e.printStackTrace();
            }

            return null
        }

    }

}
