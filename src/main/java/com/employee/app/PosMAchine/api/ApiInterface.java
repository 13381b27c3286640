/*
 * Declares the Retrofit calls used by the POS screens: OTP login, loading salon appointments and
 * services, booking and capturing an appointment, and starting a QR payment and checking its
 * transaction. It also covers billing updates such as closing an appointment or changing its
 * payment method or employees. Each method returns an unexecuted Call that the caller must enqueue
 * or execute.
 */
package com.employee.app.PosMAchine.api;

import com.employee.app.PosMAchine.model.BookAndCapturePost;
import com.employee.app.PosMAchine.model.Change_pay_method;
import com.employee.app.PosMAchine.model.DefaulResponse;
import com.employee.app.PosMAchine.model.Employee_update;
import com.employee.app.PosMAchine.model.QrSuccess_response;
import com.employee.app.PosMAchine.model.ServiceGenderData;
import com.employee.app.PosMAchine.model.SetQr_Data;
import com.employee.app.PosMAchine.model.UpcomingApooimtmentResponse;
import com.employee.app.PosMAchine.model.UpcomingPost;
import com.employee.app.PosMAchine.model.UserDataResponse;
import com.employee.app.PosMAchine.model.UserDetailPost;
import com.employee.app.PosMAchine.otpVerify.Send_Otp_checkout;
import com.employee.app.PosMAchine.otpVerify.Transa_Response;
import com.employee.app.models.billing.OTP.OtpResponse;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.models.send_otp.Send_Otp_Post;
import com.employee.app.models.send_otp.Send_Otp_Response;
import com.employee.app.models.verify_otp.Verify_Otp_Post;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {

    @POST("employeeApp/sendOtp")
    Call<Send_Otp_Response>sendOtpRequest(@Body Send_Otp_Post postData);

    @POST("employeeApp/verifyOtp")
    Call<LoginResponse>verifyOtpRequest(@Body Verify_Otp_Post postData);

    /**
     * Retrofit resolves a path that starts with a slash from the host root, ignoring any path in
     * the base URL. A path without the slash is appended to the base URL.
     */
    @POST("/employeeApp/salonappointments")
    Call<UpcomingApooimtmentResponse>upcominApt(@Body UpcomingPost post);

    @POST("/employeeApp/bookAppointmentForPaytmApp")
    Call<UserDataResponse>getUserDetails(@Body UserDetailPost post);

    /**
     * The parlor id goes out as the parlorId query parameter.
     */
    @GET("employeeApp/salonServiceForPaytmApp")
    Call<ArrayList<ServiceGenderData>> getServiceList(@Query("parlorId") String parlorId);

    @POST("/employeeApp/bookAndCaptureAppointment")
    Call<DefaulResponse>captureAppointment(@Body BookAndCapturePost postData);

    /**
     * Posts to the verifyOtpForSubscription path.
     */
    @POST("employeeApp/verifyOtpForSubscription")
    Call<OtpResponse>sendOtp(@Body Send_Otp_checkout send_otp_checkout);

    @POST("loggedapi/initPaytmQRPayment")
    Call<QrSuccess_response>getQrResponse(@Body SetQr_Data postData);


    /**
     * The JSON goes out as a query parameter named JsonData rather than as a body, so it must
     * already be a JSON string.
     */
    @POST("merchant-status/getTxnStatus")
    Call<Transa_Response>checkTransaction(@Query("JsonData") String jsonData);


    @POST("/billing/changeStatus")
    Call<DefaulResponse>closeAppointment(@Body BookAndCapturePost postData);

    @POST("billing/changePaymentMethod")
    Call<DefaulResponse>changePay(@Body Change_pay_method changePayment);


    @POST("billing/updateEmployee")
    Call<DefaulResponse>updateEmployee(@Body Employee_update employee_update);







}
