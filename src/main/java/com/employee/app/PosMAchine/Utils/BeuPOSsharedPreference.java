/*
 * Stores an appointment's id, pay-now flag, payment method and status, plus the selected parlor id
 * and name, in its own preferences file through static methods. Because this file name differs
 * from the one the payment store uses, same-named keys such as paynow and status do not collide
 * between the two. init must be called before any other method.
 */
package com.employee.app.PosMAchine.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class BeuPOSsharedPreference {
    private static SharedPreferences sharedPref;
    private static final String TAG = BeuPOSsharedPreference.class.getSimpleName();
    private static final String PREF_NAME = "beu_preferences1_pos";
    private static final String VERSION_CODE = "versioncode";
    private static final String PARLOR_ID = "parlorId_pos";
    private static final String PARLOR_NAME = "parlorname_pos";


    public static void init(Context ctx)
    {
        sharedPref = ctx.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void clearData()
    {
        sharedPref.edit().clear().apply();
    }


    /**
     * adv is stored under the status key and read back by getStatus; ints that were never set read
     * as 0.
     */
    public static void setAppointment(String appointmentId, int paynow, int paymentMethod, int adv)
    {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("paynow", paynow);
        editor.putInt("paymentMethod", paymentMethod);
        editor.putInt("status",adv);
        editor.putString("appointmentId",appointmentId);
        editor.apply();
    }

    public static String getAppointmentId()
    {
        return sharedPref.getString("appointmentId","");
    }




    public static int getPaymentMenthod() { return sharedPref.getInt("paymentMethod",0); }

    public static int getPayNow() { return sharedPref.getInt("paynow",0); }

    public static int getStatus() { return sharedPref.getInt("status",0); }


    /**
     * Both values go in one apply; strings that were never set read back as empty.
     */
    public static void setParlorId(String parlorId,String parlorName) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("parlorId_pos", parlorId);
        editor.putString("parlorname_pos", parlorName);
        editor.apply();
    }

    public static String getParlorId() {
        return sharedPref.getString("parlorId_pos", "");

    }
    public static String getParlorName() {
        return sharedPref.getString("parlorname_pos", "");

    }




}
