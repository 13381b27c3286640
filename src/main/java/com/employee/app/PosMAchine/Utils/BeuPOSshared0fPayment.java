/*
 * Keeps the current payment and capture details in a private SharedPreferences file through static
 * methods, so any screen can read what another wrote without passing objects around. init must run
 * first, since every other method dereferences the shared static field. setAppointment and
 * setCapturedata each write one group of keys in a single apply, and the getters read them back. A
 * getter returns 0 or an empty string when its key was never written or after clearData.
 */
package com.employee.app.PosMAchine.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class BeuPOSshared0fPayment {
    /**
     * Set only by init and null until then.
     */
    private static SharedPreferences sharedPref;
    private static final String TAG = BeuPOSshared0fPayment.class.getSimpleName();
    private static final String PREF_NAME = "be_preferences";
    private static final String VERSION_CODE = "versioncode";
    private static final String PARLOR_ID = "parlorId";

    /**
     * A repeat call fetches the same named file again.
     */
    public static void init(Context ctx) {
        sharedPref = ctx.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);
    }




    /**
     * Removes every key in this file, the capture group included, with an asynchronous apply.
     */
    public static void clearData() {
        sharedPref.edit().clear().apply();
    }


    /**
     * The four double amounts are cast to int before storing, which drops the fraction: an amount
     * of 499.75 is read back by getAmount as 499. The adv argument is stored under the status key.
     * All keys go through one editor, so readers see them together once apply runs.
     */
    public static void setAppointment(String appointmentId, int paynow, int paymentMethod, int adv, String name, double amount, double subscriptionLoyality, double tax, double couponLoyality,String gender,String newusercheck,String userid) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("paynow", paynow);
        editor.putInt("paymentMethod", paymentMethod);
        editor.putInt("status", adv);
        editor.putInt("amont", (int) amount);
        editor.putInt("subscriptionLoyality", (int) subscriptionLoyality);
        editor.putInt("couponLoyality", (int) couponLoyality);
        editor.putInt("tax", (int) tax);
        editor.putString("appointmentId", appointmentId);
        editor.putString("newusercheck",newusercheck);
        editor.putString("gender",gender);
        editor.putString("clname",name);
        editor.putString("cluserid",userid);


        editor.apply();
    }
    /**
     * Uses capture_-prefixed keys, so this group sits beside the setAppointment values without
     * overwriting them.
     */
    public static void setCapturedata(String appointmentid,int paynow,int Paymentmethod,int amount,String clientname,String userId){

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("capture_appointmentId",appointmentid);
        editor.putString("capture_name",clientname);
        editor.putInt("capture_paynow",paynow);
        editor.putInt("capture_Paymentmethod",Paymentmethod);
        editor.putInt("capture_Amount",amount);
        editor.putString("capture_userId",userId);
        editor.apply();

    }

    public static int getSubscriptionLoyalty() {
        return sharedPref.getInt("subscriptionLoyality", 0);
    }
    public static int getCouponLoyalty()
    {
        return sharedPref.getInt("couponLoyality", 0);
    }
    public static int getTax() {
        return sharedPref.getInt("tax", 0);
    }


    public static String getAppointmentId() {
        return sharedPref.getString("appointmentId", "");
    }

    /**
     * Reads the capture_userId key written by setCapturedata, not the cluserid key written by
     * setAppointment.
     */
    public static String getuserId() {
        return sharedPref.getString("capture_userId", "");
    }


    public static String getAppointmentId_Capture() {
        return sharedPref.getString("capture_appointmentId", "");
    }

    /**
     * Reads cluserid, which setAppointment writes.
     */
    public static String getClientuserId() {
        return sharedPref.getString("cluserid", "");
    }

    public static String getGender()
    {
        return sharedPref.getString("gender", "");
    }

    public static String getNewusercheck()
    {
        return sharedPref.getString("newusercheck", "");
    }
    public static String getName() {
        return sharedPref.getString("clname", "");
    }
    public static String getName_Capture() {
        return sharedPref.getString("capture_name", "");
    }


    public static int getPaymentMenthod() {
        return sharedPref.getInt("paymentMethod", 0);
    }
    public static int getPaymentMenthod_Capture() {
        return sharedPref.getInt("capture_Paymentmethod", 0);
    }


    public static int getPayNow() {
        return sharedPref.getInt("paynow", 0);
    }
    public static int getPayNow_Capture() {
        return sharedPref.getInt("capture_paynow", 0);
    }

    public static int getAmount()
    {
        return sharedPref.getInt("amont", 0);
    }
    public static int getAmount_Capture()
    {
        return sharedPref.getInt("capture_Amount", 0);
    }


    public static int getStatus() {
        return sharedPref.getInt("status", 0);
    }
}
