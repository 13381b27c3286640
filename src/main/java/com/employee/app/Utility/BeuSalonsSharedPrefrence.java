/*
 * Keeps the app's small persisted settings in three Android SharedPreferences files, all opened by
 * init. The general store (beusalons_preferences2) holds profile, address, discount and
 * home-service values; the user-details store (userDetails) holds parlor, tax, login and consent
 * values; the version store (versioncode) holds only ad-attribution strings. Every accessor is
 * static and reads or writes one key through the matching static handle, so init(Context) must run
 * before any other call or the null handle throws NullPointerException. Setters use apply(), so
 * readers in the same process see the new value at once while the disk write finishes in the
 * background.
 */
package com.employee.app.Utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static-only holder whose three handles are shared process-wide, so a value written by any caller
 * is seen by every caller that uses the same store and key.
 */
public class BeuSalonsSharedPrefrence {

    private static final String TAG = "BeuSalonsSharedPrefrence";

    /**
     * Keys with the com.billing prefix are used by the parlor, login, ledger and consent
     * accessors, which all go through the user-details store.
     */
    private static final String PARLOR_NAME = "com.billing.parlorname";
    private static final String PARLOR_TAX = "com.billing.tax";
    private static final String PARLOR_ID = "com.billing.parlorId";
    private static final String PENDING_APPT = "com.billing.pending";
    private static final String SOMEWHARE_ELSE = "com.billing.ptanhi";
    private static final String PARLOR_TYPE = "com.billing.parlortype";
    private static final String RECEPTIONIST_ID = "com.billing.receptionistId";
    private static final String SALON_TYPE = "com.billing.receptionistId";
    private static final String PARLOR_LATITUDE = "parlorLatitude";
    private static final String PARLOR_LONGITUDE = "parlorLongitude";
    private static final String TERMCONDITIONOK = "com.billing.termandcondi";
    private static final String BANK_DETAILS = "com.billing.bank";
    private static final String SUBMITTED_REVIEW = "com.billing.submitreview";

    /**
     * Keys built from TAG plus a suffix, for example SALON_LATITUDE becomes
     * "BeuSalonsSharedPrefrence.salonlatitude". ADSET_NAME, AD_NAME, CAMPAIGN_NAME and AD_SAURCE
     * are joined without a dot, giving for example "BeuSalonsSharedPrefrenceAd_Name".
     */
    private static final String SALON_LATITUDE = TAG+".salonlatitude";
    private static final String SALON_LONGITUDE = TAG+".salonlongitude";
    private static final String SALON_ADDRESS =  TAG+".salonaddress";
    private static final String USER_ADDRESS = TAG+".useraddress";
    private static final String USER_ADDRESS1 = TAG+".useraddress1";
    private static final String HOME_SERVICE_NEW = TAG+".homeservicenew";
    private static final String WALLET_BALANCE = TAG+".isWallet";
    /**
     * FULL_ADDRESS through LONGITUDE are written by saveAddress, while getLatitude and
     * getLongitude read the same "latitude" and "longitude" strings as literals, so renaming one
     * side separates the writer from the reader.
     */
    public static final String FULL_ADDRESS = "full_address";
    public static final String ADDRESS_LOCALTY = "local_address";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String ADSET_NAME = TAG+ "Adset_Name";
    public static final String AD_NAME = TAG+ "Ad_Name";
    public static final String CAMPAIGN_NAME = TAG+ "Cmpn_Name";
    public static final String AD_SAURCE= TAG+ "source";
    public static final String IS_EARLY_BIRD= TAG+ ".isearlybird";
    private static final String FREE_SERVICE_CODE = TAG + ".freeservicecoce";
    private static final String USER_ID= TAG + ".userid";
    private static final String HOME_SERVICE_RANGE = TAG+".homeservicerange";
    public static final String SUBSCRIPTION_REFER = "referCode";
    public static final String IS_EXTRA_DISCOUNT = TAG+".isextradiscount";
    private static final String DISCOUNT_COUPON_CODE = TAG+".discountcouponcode";
    private static final String HOME_SALON = TAG+".homesalone";
    public static final String IS_CASH_PAYMENT = TAG+".iscashpayment";
    public static final String PUNCTUA_SCORE = TAG+".punctualcsore";
    public static final String AVERAGE_REVIEW = TAG+".avgReview";

    /**
     * These key values match the literal strings used by the profile accessors further down; for
     * example, ROLE equals the "emp_role" used by saveRole and getRole. The accessors use the
     * literals directly, so editing a constant here does not move the stored entry.
     */
    private static final String PHONE_NUMBER = "phone_number";

    private static final String USER_NAME = "username";
    private static final String EMAIL_ID = "email_id";
    private static final String ACCESS_TOKEN = "user_token";
    private static final String EMPLOYEEID = "employeeId";
    private static final String ROLE = "emp_role";
    private static final String PHONE_VERIFICTION = "phoneVerification";
    private static final String PORTFOLIO_ID = "portfolio_id";
    private static final String PROFILE_PIC = "profilePic";
    private static final String GENDER = "gender";
    private static final String IS_EMPLOYEE = "is_employee";
    private static final String PORTFOLIO_POSITIONS = "portfolio_positions";
    private static final String U_TYPE = "user_type";
    /**
     * File names of the three stores opened in init. Changing one opens a new, empty file, and
     * values saved earlier stay in the old file.
     */
    private static final String PREF_USER = "userDetails";
    private static final String PREF_NAME = "beusalons_preferences2";
    private static final String IS_LOGIN = "com.billing.islogin";
    private static final String IS_LEDGER = "com.billing.isledger";
    private static final String PREF_VERSION = "versioncode";

    /**
     * General store opened from PREF_NAME; clearData empties it.
     */
    private static SharedPreferences sharedPref;
    /**
     * Store opened from PREF_VERSION. Only the ad-attribution accessors use it, and neither clear
     * method touches it.
     */
    private static SharedPreferences version;
    private static SharedPreferences discountSh;

    /**
     * Store opened from PREF_USER; both clearData and clearPreference empty it.
     */
    private static SharedPreferences user_details_preference;

    /**
     * Cash-payment flag in the general store; isCashPaymentAvailable reads false until it is set.
     */
    public static void setIsCashPaymentAvailable(boolean value) {

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(IS_CASH_PAYMENT, value);
        editor.apply();
    }

    public static boolean isCashPaymentAvailable() {
        return sharedPref.getBoolean(IS_CASH_PAYMENT, false);
    }

    public static boolean getHomeSalonService() {
        return sharedPref.getBoolean(HOME_SALON, false);
    }

    /**
     * The coupon code lives in the user-details store, so clearPreference removes it. It returns
     * null when never set, whereas several string getters here fall back to an empty string.
     */
    public static String getDiscountCouponCode() {
        return user_details_preference.getString(DISCOUNT_COUPON_CODE, null);
    }

    public static void setDiscountCouponCode(String value) {
        SharedPreferences.Editor editor = user_details_preference.edit();
        editor.putString(DISCOUNT_COUPON_CODE, value);
        editor.apply();
    }

    public static void setIsExtraDiscount(boolean value) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(IS_EXTRA_DISCOUNT, value);
        editor.apply();
    }

    public static boolean getIsExtraDiscount() {

        return sharedPref.getBoolean(IS_EXTRA_DISCOUNT, false);
    }

    /**
     * AVERAGE_REVIEW and PUNCTUA_SCORE are stored as strings. An unset value comes back as an
     * empty string rather than null, so numeric parsing of the result must handle "".
     */
    public static void setAvgReview(String value) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(AVERAGE_REVIEW, value);
        editor.apply();
    }

    public static String getAvgReview() {

        return sharedPref.getString(AVERAGE_REVIEW, "");
    }

    public static void setAvgScrore(String value) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(PUNCTUA_SCORE, value);
        editor.apply();
    }

    public static String getAvgScrore() {

        return sharedPref.getString(PUNCTUA_SCORE, "");
    }

    /**
     * Returns 3000 when no range has been stored, for example on a fresh install or after
     * clearData.
     */
    public static int getHomeServiceRange() {
        return sharedPref.getInt(HOME_SERVICE_RANGE, 3000);
    }

    public static void setHomeServiceRange(int value) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(HOME_SERVICE_RANGE, value);
        editor.apply();
    }

    /**
     * Reads key "emailId" from the user-details store. saveEmailId and getEmailId use "email_id"
     * in the general store, so a value written by saveEmailId is not seen here.
     */
    public static String getUserEmail() {
        return user_details_preference.getString("emailId", "");
    }

    /**
     * User id, free-service code and the tooltip flag go to the user-details store; the two string
     * getters return null when unset.
     */
    public static void setUserId(String value) {
        SharedPreferences.Editor editor = user_details_preference.edit();
        editor.putString(USER_ID, value);
        editor.apply();
    }

    public static String getUserId() {
        return user_details_preference.getString(USER_ID, null);
    }

    public static void setFreeServiceCode(String value) {
        SharedPreferences.Editor editor = user_details_preference.edit();
        editor.putString(FREE_SERVICE_CODE, value);
        editor.apply();
    }

    public static String getFreeServiceCode() {
        return user_details_preference.getString(FREE_SERVICE_CODE, null);
    }

    /**
     * Uses the bare key "tool" rather than a TAG-prefixed constant.
     */
    public static void setTooltipShow(boolean value) {
        SharedPreferences.Editor editor = user_details_preference.edit();
        editor.putBoolean("tool", value);
        editor.apply();
    }

    public static boolean getTooltipShow() {
        return user_details_preference.getBoolean("tool", false);
    }

    public static void setIsEarlyBird(boolean earlyBird) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(IS_EARLY_BIRD, earlyBird);
        editor.apply();
    }

    public static boolean getIsEarlyBird() {
        return sharedPref.getBoolean(IS_EARLY_BIRD, false);
    }

    public static void setSubsRefer(String refer) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(SUBSCRIPTION_REFER, refer);
        editor.apply();
    }

    public static String getSubsRefer() {
        return sharedPref.getString(SUBSCRIPTION_REFER, "");
    }

    /**
     * Each ad-attribution getter returns an empty string when unset. These entries survive
     * clearData and clearPreference because they live in the version store.
     */
    public static void setAdSource(String adSource) {
        SharedPreferences.Editor editor = version.edit();
        editor.putString(AD_SAURCE, adSource);
        editor.apply();
    }

    public static String getAdSource() {
        return version.getString(AD_SAURCE, "");
    }

    public static void setcampaignName(String campaign) {
        SharedPreferences.Editor editor = version.edit();
        editor.putString(CAMPAIGN_NAME, campaign);
        editor.apply();
    }

    public static String getcampaignName() {
        return version.getString(CAMPAIGN_NAME, "");
    }

    public static void setAdName(String name) {
        SharedPreferences.Editor editor = version.edit();
        editor.putString(AD_NAME, name);
        editor.apply();
    }

    public static String getAdName() {
        return version.getString(AD_NAME, "");
    }

    public static void setAdsetName(String adsetName) {
        SharedPreferences.Editor editor = version.edit();
        editor.putString(ADSET_NAME, adsetName);
        editor.apply();
    }

    public static String getAdsetName() {
        return version.getString(ADSET_NAME, "");
    }

    /**
     * Like getUserEmail, reads a camel-case key ("phoneNumber") from the user-details store. This
     * entry is separate from the "phone_number" entry that savePhoneNumber writes into the general
     * store.
     */
    public static String getUserPhone() {
        return user_details_preference.getString("phoneNumber", "");
    }

    /**
     * Takes a boxed Boolean. Passing null fails when putBoolean unboxes it, throwing
     * NullPointerException.
     */
    public static void setHomeServiceNew(Boolean value) {

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(HOME_SERVICE_NEW, value);
        editor.apply();
    }

    public static boolean getHomeServiceNew() {

        return sharedPref.getBoolean(HOME_SERVICE_NEW, false);
    }

    /**
     * Same unboxing rule as setHomeServiceNew: a null Boolean throws NullPointerException.
     */
    public static void setWalletBalance(Boolean value) {

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(WALLET_BALANCE, value);
        editor.apply();
    }

    public static boolean isWalletBalance() {

        return sharedPref.getBoolean(WALLET_BALANCE, false);
    }

    /**
     * USER_ADDRESS and USER_ADDRESS1 are independent entries, and each getter returns null when
     * its entry is unset.
     */
    public static void setUserAddress(String value) {

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(USER_ADDRESS, value);
        editor.apply();
    }

    public static String getUserAddress() {

        return sharedPref.getString(USER_ADDRESS, null);
    }

    /**
     * Puts all four address fields into one editor, so a single apply commits them together.
     */
    public static void saveAddress(Context context, String locality, String address, String latitude, String longitude) {
         SharedPreferences.Editor editor = sharedPref.edit();

        editor.putString(FULL_ADDRESS, address);
        editor.putString(ADDRESS_LOCALTY, locality);
        editor.putString(LATITUDE, latitude);
        editor.putString(LONGITUDE, longitude);
        editor.apply();


    }

    public static void setUserAddress1(String value) {

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(USER_ADDRESS1, value);
        editor.apply();
    }

    public static String getUserAddress1() {

        return sharedPref.getString(USER_ADDRESS1, null);
    }

    /**
     * Reads the locality written by saveAddress; returns null before the first save.
     */
    public static String getAddressLocalty() {
        return sharedPref.getString(ADDRESS_LOCALTY, null);
    }

    public static String getSalonAddress() {
        return sharedPref.getString(SALON_ADDRESS, null);
    }

    /**
     * Must run before any other method. MODE_PRIVATE keeps the files private to this app, and
     * calling init again returns the same cached instances for the same file names.
     */
    public static void init(Context context) {
        sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        user_details_preference = context.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        user_details_preference = context.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        version = context.getSharedPreferences(PREF_VERSION, Context.MODE_PRIVATE);
    }

    /**
     * Salon coordinates in the general store are strings and read null when absent. The parlor
     * coordinate accessors use the same key names in the user-details store, and the two files
     * hold separate values.
     */
    public static String getSalonLongitude() {
        return sharedPref.getString(SALON_LONGITUDE, null);
    }

    public static void setSalonAddress(String value){
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(SALON_ADDRESS, value);
        editor.apply();
    }

    public static void setSalonLongitude(String lon){
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(SALON_LONGITUDE, lon);
        editor.apply();
    }

    /**
     * Empties the general and user-details stores, so isLogin then returns false and profile
     * getters return their defaults. The version store and its ad-attribution strings are left as
     * they were.
     */
    public static void clearData(){
        sharedPref.edit().clear().apply();
        user_details_preference.edit().clear().apply();
    }

    /**
     * Auto-unboxes the Integer, so a null role throws. The role is stored as an int, and getRole
     * yields 0 when absent.
     */
    public static void saveRole(Integer emp_role){
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("emp_role",emp_role);
        editor.apply();
    }

    public static void savePortfolio_Positions(String portfolio_positions){
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("portfolio_positions",portfolio_positions);
        editor.apply();
    }

    public static String getSalonLatitude() {
        return sharedPref.getString(SALON_LATITUDE, null);
    }

    public static void setSalonLatitude(String lat){
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(SALON_LATITUDE, lat);
        editor.apply();
    }

    /**
     * Reads "accessToken" from the user-details store. saveAccessTocken and getAccessTocken use
     * "user_token" in the general store, so the two getters read different entries.
     */
    public static String getAccessToken(){
        return user_details_preference.getString("accessToken",null);
    }

    /**
     * The literal keys match LATITUDE and LONGITUDE, so these return what saveAddress stored, or
     * null before any save.
     */
    public static String getLatitude(){
        return sharedPref.getString("latitude",null);
    }

    public static String getLongitude(){
        return sharedPref.getString("longitude",null);
    }

    /**
     * Stored as an int, and getIsEmployee returns 0 when absent; a null argument throws on
     * unboxing.
     */
    public static void saveIsEmployee(Integer is_employee){
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("is_employee",is_employee);
        editor.apply();
    }

    public static int getIsEmployee(){
        return sharedPref.getInt("is_employee",0);
    }

    public static void saveGender(String gender){
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("gender",gender);
        editor.apply();
    }

    /**
     * Saves an int, which getPhoneVerifiction turns back into a string.
     */
    public static void savePehoneVerification(Integer phoneVerification){
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("phoneVerification",phoneVerification);
        editor.apply();
    }

    public static void saveUserName(String full_name){
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("username",full_name);
        editor.apply();
    }

    public static int getRole(){
        return sharedPref.getInt("emp_role",0);
    }

    public static String getPhoneVerifiction(){
        // the value is stored as an int by savePehoneVerification
        if (!sharedPref.contains("phoneVerification")) {
            // An absent key gives null rather than "0", so a caller can tell never-set from a
            // stored 0.
            return null;
        }
        // For example, savePehoneVerification(1) stores the int 1, and this returns "1".
        return String.valueOf(sharedPref.getInt("phoneVerification",0));
    }

    public static String getUserName(){
        return sharedPref.getString("username",null);
    }

    /**
     * "email_id" lives in the general store and is read back by getEmailId, which returns null
     * before it is saved.
     */
    public static void saveEmailId(String email){
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("email_id",email);
        editor.apply();
    }

    public static void saveEmployeeId(String employee_id){
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("employeeId",employee_id);
        editor.apply();
    }

    public static String getEmployeeid(){
        return sharedPref.getString("employeeId",null);
    }

    public static String getEmailId(){
        return sharedPref.getString("email_id",null);
    }

    public static String getPortfolioPositions(){
        return sharedPref.getString("portfolio_positions",null);
    }

    public static void savePortfolioId(String portfolio_id){
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("portfolio_id",portfolio_id);
        editor.apply();
    }

    public static void savePortfilePic(String profile_pic){
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("profilePic",profile_pic);
        editor.apply();
    }

    public static String getPortfolioId(){
        return sharedPref.getString("portfolio_id",null);
    }

    /**
     * The token is stored under "user_token" in the general store; getAccessTocken returns null
     * until it is saved.
     */
    public static void saveAccessTocken(String accessToken){
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("user_token",accessToken);
        editor.apply();
    }

    public static String getAccessTocken(){
        return sharedPref.getString("user_token",null);
    }

    public static void savePhoneNumber(String phone_number){
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("phone_number",phone_number);
        editor.apply();
    }

    public static String getPhoneNumber(){
        return sharedPref.getString("phone_number",null);
    }

    public static String getProfilePic(){
        return sharedPref.getString("profilePic",null);
    }

    public static String getGender(){
        return sharedPref.getString("gender",null);
    }

    public static void saveUType(Integer u_type){
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("user_type",u_type);
        editor.apply();
    }

    public static boolean getUserType() {

         return sharedPref.getBoolean(U_TYPE, false);
    }

    /**
     * Parlor name and tax are strings in the user-details store, and both getters fall back to an
     * empty string.
     */
    public static void setParlorName(String value) {
        SharedPreferences.Editor editor = user_details_preference.edit();
        editor.putString(PARLOR_NAME, value);
        editor.apply();
    }

    public static void setParlorTax(String value) {
        SharedPreferences.Editor editor = user_details_preference.edit();
        editor.putString(PARLOR_TAX, value);
        editor.apply();
    }

    public static String getParlorName() {
        return user_details_preference.getString(PARLOR_NAME, "");
    }

    public static String getParlorTax() {
        return user_details_preference.getString(PARLOR_TAX, "");
    }

    /**
     * Stored as a float and widened to double on return. When unset, it returns 1.18f widened,
     * which reads as about 1.1799999475479126 rather than exactly 1.18.
     */
    public static double getServiceTax() {
        return user_details_preference.getFloat("service_tax", 1.18f);
    }

    public static void setServiceTax(float value) {
        SharedPreferences.Editor editor = user_details_preference.edit();
        editor.putFloat("service_tax", value);
        editor.apply();
    }

    /**
     * The first-time flag and the ThreeXModel flag default to false, and clearPreference resets
     * both.
     */
    public static void setFirstTimeApi(boolean value) {
        SharedPreferences.Editor editor = user_details_preference.edit();
        editor.putBoolean("salon_api", value);
        editor.apply();
    }

    public static boolean getFirstTimeApi() {
        return user_details_preference.getBoolean("salon_api", false);
    }

    public static void setThreeXModel(boolean value) {
        SharedPreferences.Editor editor = user_details_preference.edit();
        editor.putBoolean("threeXModel", value);
        editor.apply();
    }

    public static boolean getThreeXModel() {
        return user_details_preference.getBoolean("threeXModel", false);
    }

    /**
     * Login flag in the user-details store. It reads false on a fresh install and after either
     * clearData or clearPreference.
     */
    public static void setIsLogin(boolean value) {
        SharedPreferences.Editor editor = user_details_preference.edit();
        editor.putBoolean(IS_LOGIN, value);
        editor.apply();
    }

    public static boolean isLogin() {
        return user_details_preference.getBoolean(IS_LOGIN, false);
    }

    public static void setIsLedger(boolean value) {
        SharedPreferences.Editor editor = user_details_preference.edit();
        editor.putBoolean(IS_LEDGER, value);
        editor.apply();
    }

    public static boolean isLedger() {
        return user_details_preference.getBoolean(IS_LEDGER, false);
    }

    /**
     * Parlor id, pending appointment and receptionist id default to an empty string rather than
     * null, so an unset value shows as "".
     */
    public static void setParlorId(String value) {
        SharedPreferences.Editor editor = user_details_preference.edit();
        editor.putString(PARLOR_ID, value);
        editor.apply();
    }

    public static String getParlorId() {
        return user_details_preference.getString(PARLOR_ID, "");
    }

    public static void setPendingAppointment(String value) {
        SharedPreferences.Editor editor = user_details_preference.edit();
        editor.putString(PENDING_APPT, value);
        editor.apply();
    }

    public static String getPendingAppointment() {
        return user_details_preference.getString(PENDING_APPT, "");
    }

    /**
     * Flag stored under SOMEWHARE_ELSE; it reads false until set.
     */
    public static void setSomeWhereElse(boolean value) {
        SharedPreferences.Editor editor = user_details_preference.edit();
        editor.putBoolean(SOMEWHARE_ELSE, value);
        editor.apply();
    }

    public static boolean isFromSomewhereElse() {
        return user_details_preference.getBoolean(SOMEWHARE_ELSE, false);
    }

    /**
     * Parlor type stored as an int; getParlorType returns 0 when absent.
     */
    public static void setParlorType(int value) {
        SharedPreferences.Editor editor = user_details_preference.edit();
        editor.putInt(PARLOR_TYPE, value);
        editor.apply();
    }

    public static int getParlorType() {
        return user_details_preference.getInt(PARLOR_TYPE, 0);
    }

    public static void setReceptionistId(String value) {
        SharedPreferences.Editor editor = user_details_preference.edit();
        editor.putString(RECEPTIONIST_ID, value);
        editor.apply();
    }

    public static String getReceptionistId() {
        return user_details_preference.getString(RECEPTIONIST_ID, "");
    }

    public static void setSalonType(String value) {
        SharedPreferences.Editor editor = user_details_preference.edit();
        editor.putString(SALON_TYPE, value);
        editor.apply();
    }

    /**
     * Writes under the SALON_LATITUDE key but in the user-details store, so it does not change the
     * value getSalonLatitude reads from the general store. setParlorLongitude works the same way
     * for SALON_LONGITUDE.
     */
    public static void setParlorLatitude(String value) {
        SharedPreferences.Editor editor = user_details_preference.edit();
        editor.putString(SALON_LATITUDE, value);
        editor.apply();
    }

    public static void setParlorLongitude(String value) {
        SharedPreferences.Editor editor = user_details_preference.edit();
        editor.putString(SALON_LONGITUDE, value);
        editor.apply();
    }

    /**
     * Defaults to the string "0.0" where getSalonLatitude returns null, so Double.parseDouble on
     * the result gives 0.0 even when nothing is stored.
     */
    public static String getParlorLatitude() {
        return user_details_preference.getString(SALON_LATITUDE, "0.0");
    }

    public static String getParlorLongitude() {
        return user_details_preference.getString(SALON_LONGITUDE, "0.0");
    }

    /**
     * Terms, bank-details and review flags are booleans in the user-details store; each is false
     * until set and is reset by clearPreference.
     */
    public static boolean isAcceptedTnC() {
        return user_details_preference.getBoolean(TERMCONDITIONOK, false);
    }

    public static void setTermAccept(boolean value) {
        SharedPreferences.Editor editor = user_details_preference.edit();
        editor.putBoolean(TERMCONDITIONOK, value);
        editor.apply();
    }

    public static boolean isBankDetails() {
        return user_details_preference.getBoolean(BANK_DETAILS, false);
    }

    public static void setBankDetails(boolean value) {
        SharedPreferences.Editor editor = user_details_preference.edit();
        editor.putBoolean(BANK_DETAILS, value);
        editor.apply();
    }

    public static boolean isSubmitReviwe() {
        return user_details_preference.getBoolean(SUBMITTED_REVIEW, false);
    }

    public static void setSubmittedReview(boolean value) {
        SharedPreferences.Editor editor = user_details_preference.edit();
        editor.putBoolean(SUBMITTED_REVIEW, value);
        editor.apply();
    }

    public static String getSalonType() {
        return user_details_preference.getString(RECEPTIONIST_ID, "");
    }

    /**
     * Clears only the user-details store; the general and version stores keep their entries.
     */
    public static void clearPreference() {
        user_details_preference.edit().clear().apply();
    }

}
