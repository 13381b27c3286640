/*
 * Static helpers that turn a month index into the locale's month name and reshape timestamp
 * strings of the form date, T, time into readable text.
 */
package com.employee.app.helper;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ConstantHelper {
    /**
     * Accepts 0 to 11 and returns the default locale's month name, where 0 is the first month. Any
     * other value returns the literal "wrong".
     */
    public static String getMonthForInt(int num) {
        String month = "wrong";
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        if (num >= 0 && num <= 11) {
            month = months[num];
        }
        return month;
    }

    /**
     * Splits at T, keeps the date text unchanged and converts the time. For example,
     * "14:30:00.000Z" (13 characters) loses its last 8 to leave "14:30", which prints as 02:30
     * with the locale's PM marker. A parse failure puts null in place of the time, and input
     * without a T throws ArrayIndexOutOfBoundsException.
     */
    public static String getDateTimeFormate(String datUTCString) {

        String[] dateUTCSplitter = datUTCString.split("T");
        SimpleDateFormat dayMonthFormat = new SimpleDateFormat("dd mmm");
        String date = dateUTCSplitter[0];
        String timePart = dateUTCSplitter[1];
        String hourMinute = timePart.substring(0, timePart.length() - 8);
        DateFormat inputFormat = new SimpleDateFormat("HH:mm");
        DateFormat outputFormat = new SimpleDateFormat("hh:mm aa");
        Date parsedTime = null;
        String outputText = null;

        try {
            parsedTime = inputFormat.parse(hourMinute);
            outputText = outputFormat.format(parsedTime);
            System.out.println(outputText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date + " " + outputText;
    }


    /**
     * Uses the same split and trim, and reads the date part before T with the time. It returns the
     * Date parsed from yyyy-MM-dd HH:mm, formatted as "dd MMM hh:mm aa", or null if parsing fails.
     */
    public static String getDayMonthTime(String datUTCString) {

        String[] dateUTCSplitter = datUTCString.split("T");

        String date = dateUTCSplitter[0];
        String timePart = dateUTCSplitter[1];
        String hourMinute = timePart.substring(0, timePart.length() - 8);
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        DateFormat outputFormat = new SimpleDateFormat("dd MMM hh:mm aa");
        String inputText = date + " " + hourMinute;
        Date parsedDate = null;

        try {
            parsedDate = inputFormat.parse(inputText);
            String outputText = outputFormat.format(parsedDate);
            System.out.println(outputText);
            return outputText;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
}
