/*
 * Shared keys and labels: the SnappyDB key for the stored login, Intent and Bundle extra names,
 * and display strings used across the app.
 */
package com.employee.app.helper;

public class AppConstant {

    /**
     * Key under which MissedAppointmentActivity reads the saved LoginResponse from SnappyDB.
     */
    public static final String LOGIN_DETAIL_KEY = "loginDetail";
    public static final String USER_CART_DB = "version_10";

    public static final String SERVICE_TYPE = "service_type";
    public static final String DEAL_TYPE = "deal_type";
    public static final String OTHER_TYPE = "other_type";

    /**
     * Same extra name that MissedAptAdapter passes to MissedAppointmentDetail for the appointment id.
     */
    public static final String AID = "Appmnt_id";
    public static final String EID = "emp_id";

    public static final String CHOOSE_YOUR = "Choose Your ";
    public static final String SAVE = "Save";

    /**
     * Unlike the other constants, these two are not final, so they can be reassigned at runtime.
     */
    public static String CURRENCY = "\u20B9";
    public static String CURRENCY1 = "\u20B9";

    public static final String CHANGE_PAYMENT_METHOD = "CART_PaymentChangeOpen" ;
    public static final String PHONE_NUMBER = "phoneNumber";
    public static final String ISOUTSIDE = "outsider";


    public static final String EMPLOYEE_DATA = "com.beusalons.billingapp.employeedata";

    public static final String SALON_DATA = "com.beusalons.billingapp.salondata";

    public static final String All_SERVICE = "com.beusalons.billingapp.allservice";

}
