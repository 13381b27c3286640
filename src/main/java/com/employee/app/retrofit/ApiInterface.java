/*
 * Declares the Retrofit service contract for the app's network calls. Each abstract method binds
 * one HTTP request to a path, a request body or query parameters, and a response type that the
 * configured converter builds from the reply. Retrofit generates the implementation at runtime.
 * Methods returning Call send nothing until execute or enqueue is invoked. Methods returning
 * Observable need an RxJava 2 call adapter registered on the Retrofit instance. Paths without a
 * leading slash resolve under the base URL's path, paths with one resolve from its host root, and
 * @Url methods take the whole address from the caller.
 */
package com.employee.app.retrofit;

import com.employee.app.HomePage.ContactUsData;
import com.employee.app.HomePage.ContactUsPost;
import com.employee.app.HomePage.HomeServiceDashBoardResponse;
import com.employee.app.HomePage.PendingTaskResponse;
import com.employee.app.HomePage.UpdateLatLongPost;
import com.employee.app.HomePage.attandance.PostAttandance;
import com.employee.app.HomePage.attandance.PunchHistoryResponse;
import com.employee.app.IdentityRes;
import com.employee.app.Products.DeliveryOfferData;
import com.employee.app.Products.Existing.ExistingProductResponse;
import com.employee.app.Products.LastOrder.LastProductOrderRes;
import com.employee.app.Products.pojo_classes.AddService_response;
import com.employee.app.Products.pojo_classes.AppointmentDetailResponse;
import com.employee.app.Products.pojo_classes.AppointmentPosts;
import com.employee.app.Products.pojo_classes.GetByCAtePost;
import com.employee.app.Products.pojo_classes.InitEPayPost;
import com.employee.app.Products.pojo_classes.InitEpayLaterResponse;
import com.employee.app.Products.pojo_classes.InitPayTmPost;
import com.employee.app.Products.pojo_classes.InitPayTmResponse;
import com.employee.app.Products.pojo_classes.OrderDetailResponse;
import com.employee.app.Products.pojo_classes.OrderHistoryResponse;
import com.employee.app.Products.pojo_classes.PaymentSuccessPost;
import com.employee.app.Products.pojo_classes.PaymentSuccessResponse;
import com.employee.app.Products.pojo_classes.ProductDetailResponse;
import com.employee.app.Products.pojo_classes.ProductHomeResponse;
import com.employee.app.Products.pojo_classes.ProductListResponse;
import com.employee.app.Products.pojo_classes.SetProductHistory;
import com.employee.app.Products.pojo_classes.UserCart_post;
import com.employee.app.Wallet.CaptureWalletPost;
import com.employee.app.Wallet.WalletHistoryResponse;
import com.employee.app.Wallet.WalletRechargePost;
import com.employee.app.Wallet.WalletRechargeResponse;
import com.employee.app.activities.manager.Concern.model.CreateConcernResponse;
import com.employee.app.activities.manager.Concern.model.GetConcernResponse;
import com.employee.app.activities.manager.SalonSupport.SalonBeuSupportResponse;
import com.employee.app.dialog.SubmitForApprovalPost;
import com.employee.app.dialog.salonathome.adapter.CreateAcPost;
import com.employee.app.missedAppointment.MissedAppointmentResponse;
import com.employee.app.missedAppointment.MissedAptPost;
import com.employee.app.models.Appointment.AcceptRejectPost;
import com.employee.app.models.Appointment.Appointment_Post;
import com.employee.app.models.Appointment.Appointment_Response;
import com.employee.app.models.Appointment.DescriptionResponse;
import com.employee.app.models.Appointment.DistanceResponseData;
import com.employee.app.models.Attendance.AttendanceResponse;
import com.employee.app.models.Attendance.Attendance_Post;
import com.employee.app.models.BankAccount.BankAccount_response;
import com.employee.app.models.BankAccount.BankAccountget;
import com.employee.app.models.BankDetails.Bank_post;
import com.employee.app.models.DailyCollectionReport.DailyCollectionPost;
import com.employee.app.models.DailyCollectionReport.DailyCollectionReportResponse;
import com.employee.app.models.DailyReport.DailyReportResponse;
import com.employee.app.models.DailyReport.Dailyreport_post;
import com.employee.app.models.DashBoard.DashBoard_Post;
import com.employee.app.models.DashBoard.DashBoard_Response;
import com.employee.app.models.EditProfile.EditProfile_Response;
import com.employee.app.models.EditProfile.EditProfile_post;
import com.employee.app.models.EmpPerformanceReport.EmployeePerformanceResponse;
import com.employee.app.models.EmpPerformanceReport.EmployeePerformance_Post;
import com.employee.app.models.EmpReference.ContactJson_Post;
import com.employee.app.models.Employee.EmployeeListResponse;
import com.employee.app.models.Employee.EmployeePost;
import com.employee.app.models.EmployeeAppointment.Appointment_Emp_Response;
import com.employee.app.models.EmployeeAppointment.Emp_Post_Appointment;
import com.employee.app.models.EmployeeAppointmentDetail.AppointmentDetailsResponse;
import com.employee.app.models.EmployeeAppointmentDetail.Emp_Appointment_detail_Post;
import com.employee.app.models.EmployeeAppointmentDetail.ProductOrder;
import com.employee.app.models.EmployeeAppointmentDetail.VerifyOTPResponse;
import com.employee.app.models.EmployeeAppointmentDetail.VerifyOtpPost;
import com.employee.app.models.EmployeeLeave.EmpLeave_Response;
import com.employee.app.models.EmployeeLeave.EmployeeLeave_Post;
import com.employee.app.models.EmployeeLeave.EmployeeLeave_Response;
import com.employee.app.models.EmployeeProfile.EmployeeProfileResponse;
import com.employee.app.models.EmployeeProfile.Employee_profile_post;
import com.employee.app.models.EmployeeReference.Contact_response;
import com.employee.app.models.GenericResponse;
import com.employee.app.models.GetPositions.GetPositionsResponse;
import com.employee.app.models.Inventry.ImageUpload.ImageUpload_response;
import com.employee.app.models.Inventry.ImageUpload.Image_post;
import com.employee.app.models.Inventry.Reorder_response;
import com.employee.app.models.LuckyDraw.LuckyDrawResponse;
import com.employee.app.models.LuckyDraw.Lucky_Post;
import com.employee.app.models.LuckyDrawNew.Rules_response;
import com.employee.app.models.LuckyDrawNew.Salon_Winner_Response;
import com.employee.app.models.LuckyDrawNew.Youwin.Youwin_response;
import com.employee.app.models.MyProfile.MyProfilePost;
import com.employee.app.models.MyProfile.MyProfileResponse;
import com.employee.app.models.NotificationPost;
import com.employee.app.models.NotificationResponse;
import com.employee.app.models.PortfolioApp.HomeScreen.HomeResponse;
import com.employee.app.models.PortfolioApp.PostComent;
import com.employee.app.models.PortfolioApp.PostLike;
import com.employee.app.models.PortfolioApp.Profile.Request;
import com.employee.app.models.PortfolioApp.Profile.Response;
import com.employee.app.models.PortfolioApp.ResponseComment;
import com.employee.app.models.PortfolioApp.ResponseLike;
import com.employee.app.models.PortfolioApp.Upload.TagsCollection.TagsCollectionResponseModel;
import com.employee.app.models.PortfolioApp.Upload.UploadRequest;
import com.employee.app.models.PortfolioApp.postDetail.PostDetailPost;
import com.employee.app.models.PortfolioApp.postDetail.PostDetailResponse;
import com.employee.app.models.ProfitLoss.Profit_loss_post;
import com.employee.app.models.ProfitLoss.Profit_loss_response;
import com.employee.app.models.ReschedulePost;
import com.employee.app.models.Reviews.EmployeeListResponseData;
import com.employee.app.models.Reviews.ParlorReviewResponse;
import com.employee.app.models.Reviews.RatingResponse;
import com.employee.app.models.Reviews.WriteReviewPost;
import com.employee.app.models.Reviews.WriteReviewResponse;
import com.employee.app.models.SalonPerformance.SalonPerformanceResponse;
import com.employee.app.models.SalonPerformance.SubscriberLastMonthResponse;
import com.employee.app.models.ServiceReport.ServiceReportResponse;
import com.employee.app.models.Settlement.Home.ImagesResponseData;
import com.employee.app.models.Settlement.Home.SettelmentHomePost;
import com.employee.app.models.Settlement.Home.SettelmentHomeResponse;
import com.employee.app.models.Settlement.Home.StartAppointmentPost;
import com.employee.app.models.Settlement.Home.TemperaturePost;
import com.employee.app.models.Settlement.Ledger.SettelmentLedgerPost;
import com.employee.app.models.Settlement.Ledger.SettelmentLedgerResponse;
import com.employee.app.models.Settlement.Monthly.MonthlySettlement_response;
import com.employee.app.models.Settlement.Monthly.Monthly_post;
import com.employee.app.models.Settlement.ParlorList.Parlor_response;
import com.employee.app.models.Settlement.Parlor_post;
import com.employee.app.models.Settlement.Periods.PeriodResponse;
import com.employee.app.models.Settlement.SettlementReportPost;
import com.employee.app.models.Settlement.SettlementResponse;
import com.employee.app.models.SuccessModel;
import com.employee.app.models.UpdateParlorList.UpdateParlorListResponse;
import com.employee.app.models.UpdateParlorList.UpdateParlorPost;
import com.employee.app.models.Upload.UploadResponse;
import com.employee.app.models.UserState.GetUserStateResponse;
import com.employee.app.models.UserState.UserState;
import com.employee.app.models.Vital.Vital_Post;
import com.employee.app.models.Vital.Vital_Response;
import com.employee.app.models.WeeklyReport.WeeklyReportResponse;
import com.employee.app.models.WeeklyReport.WeeklyReport_Post;
import com.employee.app.models.billing.Appointment.AppointmentPost;
import com.employee.app.models.billing.Appointment.AppointmentResponse;
import com.employee.app.models.billing.Appointment.CancelAppointment;
import com.employee.app.models.billing.Appointment.ChangePaymentPost;
import com.employee.app.models.billing.Appointment.ChangePaymentResponse;
import com.employee.app.models.billing.Appointment.CompletePost;
import com.employee.app.models.billing.Appointment.CompleteResponse;
import com.employee.app.models.billing.BookingDetail.RegistrationBillingPost;
import com.employee.app.models.billing.BookingDetail.RegistrationBillingResponse;
import com.employee.app.models.billing.BookingDetail.UserNamePost;
import com.employee.app.models.billing.BookingDetail.UserPost;
import com.employee.app.models.billing.BookingDetail.UserResponse;
import com.employee.app.models.billing.BookingDetail.UserResponseName;
import com.employee.app.models.billing.CurrentAppointment.CurrentBillingPost;
import com.employee.app.models.billing.CurrentAppointment.CurrentBillingResponse;
import com.employee.app.models.billing.Employee.EmployeeBillingPost;
import com.employee.app.models.billing.Employee.EmployeeBillingResponse;
import com.employee.app.models.billing.LoginBillingPost;
import com.employee.app.models.billing.LoginBillingResponse;
import com.employee.app.models.billing.OTP.OtpPost;
import com.employee.app.models.billing.OTP.OtpResponse;
import com.employee.app.models.billing.SalonHome.HomeBillingResponse;
import com.employee.app.models.billing.newServiceDeals.NewCombo.NewComboResponse;
import com.employee.app.models.billing.newServiceDeals.ServiceByDepartment.ServiceResponse;
import com.employee.app.models.calendar.CalendarPost;
import com.employee.app.models.calendar.CalendarResponse;
import com.employee.app.models.coupon.CouponDataResponse;
import com.employee.app.models.customer.CustomerDetails_Post;
import com.employee.app.models.customer.CustomerResponse;
import com.employee.app.models.customer.CustomerResponseModel;
import com.employee.app.models.firebase.FireBasePost;
import com.employee.app.models.firebase.FireBaseUpdateResponse;
import com.employee.app.models.job_history.JobHistoryResponse;
import com.employee.app.models.login.Login_Post;
import com.employee.app.models.parlorInfo.GetParlorInfoData;
import com.employee.app.models.parlorInfo.GetParlorResponse;
import com.employee.app.models.parlorInfo.UpdateParlorInfoResponse;
import com.employee.app.models.portfolioLogin.LoginPost;
import com.employee.app.models.portfolioLogin.LoginResponse;
import com.employee.app.models.portfolioLogin.Registration_Post;
import com.employee.app.models.portfolioLogin.Registration_Response;
import com.employee.app.models.portfolioLogin.SendOtpPortfolio;
import com.employee.app.models.registerSalon.RegisterSalonRequest;
import com.employee.app.models.registerSalon.RegisterSalonResponse;
import com.employee.app.models.salonsSupport.OldMessageResponse;
import com.employee.app.models.salonsSupport.SalonConcernSupportResponse;
import com.employee.app.models.salonsSupportReport.SalonSupportResponse;
import com.employee.app.models.salonsSupportReport.SupportPost;
import com.employee.app.models.send_otp.Send_Otp_Post;
import com.employee.app.models.send_otp.Send_Otp_Response;
import com.employee.app.models.userActive.UserActiveResponse;
import com.employee.app.models.verify_otp.Verify_Otp_Post;
import com.employee.app.newHomePage.LedgerResponse;
import com.employee.app.newHomePage.SellSubsPost;
import com.employee.app.training.models.NewUserRegisterResponse;
import com.employee.app.training.models.SeektimePost;
import com.employee.app.training.models.SelfdeclarationResponse;
import com.employee.app.training.models.SubchapterResponse;
import com.employee.app.training.models.TrainingResponse;
import com.employee.app.training.saveplayedTimePost;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Java picks among the overloaded names getData, sendData, registerUser, sendOtp and getProfile by
 * argument types at compile time. Each overload therefore carries its own path and response type,
 * and passing a different body class silently targets a different endpoint.
 */
public interface ApiInterface {
    /**
     * LoginResponse here is the portfolioLogin class imported above, not the login package's class
     * with the same simple name. Editing that import changes what this reply and the portfolio
     * login calls are parsed into.
     */
    @POST("employeeApp/login")
    Call<LoginResponse> checkUser(@Body Login_Post login_post);

    /**
     * The portfolio flow reuses the same Send_Otp_Response type at portfolio/sendOtp but with a
     * SendOtpPortfolio body. A field change in the response class affects both calls.
     */
    @POST("employeeApp/sendOtp")
    Call<Send_Otp_Response> sendOtpRequest(@Body Send_Otp_Post send_otp_post);

    /**
     * The login package's LoginResponse is written out in full because the simple name already
     * refers to the portfolio class. The same Verify_Otp_Post body sent to portfolio/verifyOtp
     * parses into the other type.
     */
    @POST("employeeApp/verifyOtp")
    Call<com.employee.app.models.login.LoginResponse> verifyOtpRequest(@Body Verify_Otp_Post verify_otp_post);

    @POST("employeeApp/dashboard")
    Call<DashBoard_Response> dashBoardDetail(@Body DashBoard_Post dashBoardPost);

    /**
     * Posts the employee appointment query and parses the reply as Appointment_Emp_Response. This
     * is distinct from the Appointment_Response returned by the employeeApp/appointments call.
     */
    @POST("employeeApp/emp/appointments")
    Call<Appointment_Emp_Response> empAppointmentResponse(@Body Emp_Post_Appointment empAppointmentDetailPost);

    @POST("employeeApp/emp")
    Call<EmployeeListResponse> empDetail(@Body EmployeePost employeePost);

    /**
     * Both role4 endpoints take an Appointment_Post and parse into JobHistoryResponse. A change to
     * either model class affects the status-filtered history and the monthly
     * cancelled-and-completed history alike.
     */
    @POST("role4/getAppointmentWithStatus")
    Call<JobHistoryResponse> appointmentHistory(@Body Appointment_Post appointment_Post);

    @POST("role4/getMonthCancelAndCompletedAppointment")
    Call<JobHistoryResponse> jobHistory(@Body Appointment_Post appointment_Post);

    /**
     * Two declarations share this line. The first posts Appointment_Post to
     * employeeApp/appointments. The annotation that follows belongs to empDetailResponse, which
     * posts Emp_Appointment_detail_Post to appointmentDetailv2 and parses an
     * AppointmentDetailsResponse.
     */
    @POST("employeeApp/appointments")
    Call<Appointment_Response> appointmentPost(@Body Appointment_Post appointment_Post);@POST("employeeApp/appointmentDetailv2")
    Call<AppointmentDetailsResponse>
        empDetailResponse(
            @Body Emp_Appointment_detail_Post emp_appointment_detail_post
    );

    /**
     * Has the same body and response types as appointmentPost, so a caller can switch to the
     * appointmentsV2 path without touching its model classes.
     */
    @POST("employeeApp/appointmentsV2")
    Call<Appointment_Response> appointmentPostV2(@Body Appointment_Post appointment_Post);

    /**
     * The accept or reject decision travels in AcceptRejectPost. Only the generic status wrapper
     * comes back, so no appointment data is returned here.
     */
    @POST("employeeApp/acceptHomeServiceAppointmentRequest")
    Call<GenericResponse> changeStatusAppointment(@Body AcceptRejectPost acceptRejectPost);

    @POST("employeeApp/VitalReport")
    Call<Vital_Response> vitalDetail(@Body Vital_Post vital_post);

    @POST("employeeApp/uploadImage")
    Call<ImageUpload_response> imageUpdoad(@Body Image_post image_post);

    /**
     * Shares EmployeePerformance_Post with empPerformanceDetail, so the same request object can
     * drive both the service report and the performance report.
     */
    @POST("employeeApp/serviceReport")
    Call<ServiceReportResponse> serviceReport(@Body EmployeePerformance_Post employeePerformance_post);

    @POST("employeeApp/employeeReferral")
    Call<Contact_response> empReferalContact(@Body ContactJson_Post contactJson);


    @POST("employeeApp/dailyreport")
    Call<DailyReportResponse> dailyReportDeatils(@Body Dailyreport_post dailyreport_post);


    @POST("employeeApp/weeklyReport")
    Call<WeeklyReportResponse> weeklyReportDetail(@Body WeeklyReport_Post weeklyReport_post);

    @POST("employeeApp/employeePerformanceReport")
    Call<EmployeePerformanceResponse> empPerformanceDetail(@Body EmployeePerformance_Post employeePerformance_post);

    @POST("employeeApp/expenseProfitLoss")
    Call<Profit_loss_response> getProfitLoss(@Body Profit_loss_post profit_loss_post);


    /**
     * updateParlorsList also posts to employeeApp/getParlorIdForUser, but with an UpdateParlorPost
     * body and an UpdateParlorListResponse type. The two methods read the same endpoint through
     * different models.
     */
    @POST("employeeApp/getParlorIdForUser")
    Call<Parlor_response> getParlorList(@Body Parlor_post parlor_post);


    /**
     * Sits under the role3 prefix rather than employeeApp, so it resolves to a different path
     * segment under the same base URL.
     */
    @POST("role3/monthlySettlement")
    Call<MonthlySettlement_response> getMonthlySettlement(@Body Monthly_post monthly_post);

    @POST("employeeApp/incentiveModel")
    Call<EmployeeProfileResponse> empProfileDetail(@Body Employee_profile_post employee_profile_post);


    @POST("employeeApp/report/empAttendance")
    Call<AttendanceResponse> attendanceData(@Body Attendance_Post attendance_post);


    /**
     * ReschedulePost is also the body for notifyCustomerNotPicking. The same object shape serves
     * both the time-change request and the not-picking-call notice.
     */
    @POST("employeeApp/requestAppointmentTimeChange")
    Call<GenericResponse> rescheduleApt(@Body ReschedulePost reschedulePost);

    @POST("employeeApp/updateLatitudeLongitude")
    Call<GenericResponse> upDateLatLong(@Body UpdateLatLongPost updateLatLongPost);

    @POST("employeeApp/employeeAccountDetails")
    Call<BankAccount_response> bankDetails_post(@Body Bank_post bank_post);

    @POST("employeeApp/customer")
    Call<CustomerResponse> customerDeatils(@Body CustomerDetails_Post customerDetails_post);

    /**
     * Both values go in the query string, URL-encoded. A null argument drops its parameter. For
     * example, searchCustomerName("ab", "p1") requests employeeApp/search?search=ab&pId=p1.
     */
    @GET("employeeApp/search")
    Call<CustomerResponseModel> searchCustomerName(@Query("search") String search, @Query("pId") String pId);


    /**
     * This overload takes a Registration_Post and targets portfolio/user. The billing overload
     * below takes a RegistrationBillingPost and targets billing/createUser, and the argument type
     * decides which one runs.
     */
    @POST("portfolio/user")
    Call<Registration_Response> registerUser(@Body Registration_Post registration_post);


    @POST("portfolio/sendOtp")
    Call<Send_Otp_Response> sendOtpRequestPortfolio(@Body SendOtpPortfolio sendOtpPortfolio);

    /**
     * Parses into the portfolio LoginResponse, the same type as checkUser and getSocialResponse.
     * Those three calls share one reply model.
     */
    @POST("portfolio/verifyOtp")
    Call<LoginResponse> verifyOtpRequestPortfolio(@Body Verify_Otp_Post verify_otp_post);


    @POST("portfolio/socialLogin")
    Call<LoginResponse> getSocialResponse(@Body LoginPost loginPost);


    /**
     * Request and Response are the PortfolioApp.Profile model classes imported above. Response is
     * not Retrofit's Response wrapper, so the converter parses the body straight into it.
     */
    @POST("portfolio/viewProfile")
    Call<Response> getData(@Body Request request);

    @POST("portfolio/fullPost")
    Call<PostDetailResponse> getPostDetail(@Body PostDetailPost postDetailPost);

    /**
     * The page argument is an int and cannot be null, so it is always sent. Calling
     * getHomeData("a1", 2) requests portfolio/getHomePage?artistId=a1&page=2.
     */
    @GET("portfolio/getHomePage")
    Call<HomeResponse> getHomeData(@Query("artistId") String artistId, @Query("page") int pageNo);


    @POST("portfolio/editProfile")
    Call<EditProfile_Response> post_edt_profile(@Body EditProfile_post editProfile_post);

    @POST("portfolio/likePost")
    Call<ResponseLike> postLike(@Body PostLike like);

    @POST("portfolio/commentPost")
    Call<ResponseComment> postComment(@Body PostComent postComent);


    /**
     * The new post's content is carried entirely in the UploadRequest body. No multipart parts are
     * declared.
     */
    @POST("portfolio/createNewPost")
    Call<UploadResponse> sendUploadRequest(@Body UploadRequest uploadRequest);


    /**
     * Has the same body and response types as empDetailResponse but a different path, so
     * missed-appointment reasons come back in the AppointmentDetailsResponse shape.
     */
    @POST("employeeApp/missedAppointmentReason")
    Call<AppointmentDetailsResponse> getMissedAptDetail(@Body Emp_Appointment_detail_Post emp_appointment_detail_post);

    @POST("employeeApp/fetchMissedApt")
    Call<MissedAppointmentResponse> getMissedApt(@Body MissedAptPost missedAptPost);

    @POST("employeeApp/notifyCustomerNotPickingCall")
    Call<GenericResponse> notifyCustomerNotPicking(@Body ReschedulePost reschedulePost);

    @GET("employeeApp/subscriberReportLastMonth ")
    Call<SubscriberLastMonthResponse> getLastmonth_Subscriber_ForApp(@Query("parlorId") String parlorId);

    /**
     * Takes no arguments, so the request is a bare GET to the fixed path with no query string.
     */
    @GET("employeeApp/employeeContactUs")
    Call<ContactUsData> getContactUs();

    @POST("employeeApp/ownerNotificationData")
    Call<NotificationResponse> getNotification(@Body NotificationPost notificationPost);

    /**
     * The Lucky_Post body selects the draw data, which parses into LuckyDrawResponse. The newer
     * draw endpoints further down use GET with a parlorId query instead.
     */
    @POST("employeeApp/getdrawForApp")
    Call<LuckyDrawResponse> getLuckyDrawData(@Body Lucky_Post luckyPost);

    @POST("employeeApp/sendContactUsMail")
    Call<GenericResponse> sendMessage(@Body ContactUsPost post);

    @GET("employeeApp/salonKpiForApp ")
    Call<SalonPerformanceResponse> getsalonKpiForApp(@Query("parlorId")String parlorId);

    /**
     * Both endpoints take a CancelAppointment and parse into VerifyOTPResponse. A caller can
     * handle the not-my-appointment reply and the remove-and-reallot reply with the same code.
     */
    @POST("employeeApp/notifyNotMyAppointment")
    Call<VerifyOTPResponse> notMyAppointmnt(@Body CancelAppointment cancelAppointment);

    @POST("employeeApp/removeAndReallotAppointment")
    Call<VerifyOTPResponse> removeAppointment(@Body CancelAppointment cancelAppointment);

    /**
     * Sends the VerifyOtpPost for starting an appointment. The reply uses the same
     * VerifyOTPResponse type as the two appointment-removal calls above.
     */
    @POST("employeeApp/verifyOtpForAppointmentStart")
    Call<VerifyOTPResponse> verifyOtp(@Body VerifyOtpPost verifyOtpPost);

    /**
     * The leading slash makes Retrofit resolve this from the host root. With a base URL whose path
     * is /v1/, this goes to /employeeApp/orderCustomerProduct, while unslashed paths go to
     * /v1/employeeApp/... .
     */
    @POST("/employeeApp/orderCustomerProduct")
    Call<AppointmentDetailsResponse> orderProductinAppointment(@Body ProductOrder productOrder);

    /**
     * Retrofit turns the int arguments into decimal text. A month of 3 is sent as month=3, and
     * both numbers are always present because primitives cannot be null.
     */
    @GET("employeeApp/getreorder")
    Call<Reorder_response> getReorder(@Query("month")int newMonth,
                                      @Query("year")int newYear,
                                      @Query("parlorId")String parlorId);

    /**
     * Calls the same employeeReviews endpoint as getRatingfilterReviews but without ratingFilter.
     * Because page is an int, every request names a page.
     */
    @GET("employeeApp/employeeReviews")
    Call<ParlorReviewResponse> getUserReviews(@Query("parlorId")String parlorId,
                                              @Query("employeeId")String employeeId,
                                              @Query("page")int page);

    /**
     * The blank line between the annotation and the method is allowed, since annotations attach to
     * the next declaration.
     */
    @GET("employeeApp/employeeList")

    Call<EmployeeListResponseData>getEmployee(@Query("parlorId")String parlorId);

    /**
     * Identical to getUserReviews plus a ratingFilter int, which is always sent. Unfiltered
     * requests therefore use the other method rather than a sentinel value here.
     */
    @GET("employeeApp/employeeReviews")
    Call<ParlorReviewResponse> getRatingfilterReviews(@Query("parlorId")String parlorId,
                                                      @Query("employeeId")String employeeId,
                                                      @Query("page")int page,
                                                      @Query("ratingFilter")int ratingFilter);

    /**
     * The UserState body is also sent to getEmployeeAttendance below. One object shape both
     * changes the active status and selects the punch history.
     */
    @POST("employeeApp/changeActiveStatus")
    Call<UserActiveResponse>updateUserState(@Body UserState userState);

    /**
     * Posting the attendance punch returns UserActiveResponse, the same type the active-status
     * change returns.
     */
    @POST("employeeApp/createEmployeeAttendance")
    Call<UserActiveResponse> createEmployeeAttandance(@Body PostAttandance postAttandance);

    @POST("employeeApp/getEmployeeAttendance")
    Call<PunchHistoryResponse> getEmployeeAttandanceList(@Body UserState userState);

    /**
     * Reads the current state by userId query. The matching write, updateUserState, sends a
     * UserState body by POST instead.
     */
    @GET("employeeApp/getActiveStatus")
    Call<GetUserStateResponse> getUserCurrState(@Query("userId") String userId);

    @GET("employeeApp/getPersonalCoupons")
    Call<CouponDataResponse> getCoupons(@Query("parlorId") String parlorId);


    @POST("employeeApp/getEventCalander")
    Call<CalendarResponse> getCalendarData(@Body CalendarPost calendarPost);


    @POST("employeeApp/salonSupportReport")
    Call<SalonSupportResponse> salonsSupportReport(@Body SupportPost supportPost);

    @GET
    Call<ProductDetailResponse> getProductDetail(@Url String url);

    @GET
    Call<ProductHomeResponse> getProductHomePAge(@Url String url);

    /**
     * Parses the reply as an AppointmentDetailResponse.
     */
    @POST("employee/createProductOrder")
    Call<AppointmentDetailResponse> createProductOrder(@Body AppointmentPosts appointmentpost);

    /**
     * Both capture calls post a PaymentSuccessPost and parse PaymentSuccessResponse. This one sits
     * under employee/ and captureCodProduct sits under employeeApp/.
     */
    @POST("employee/captureProductOrder")
    Call<PaymentSuccessResponse> bookCapturePayment(@Body PaymentSuccessPost paymentSuccessPost);

    @POST("employeeApp/captureCodAppointment")
    Call<PaymentSuccessResponse> captureCodProduct(@Body PaymentSuccessPost paymentSuccessPost);

    /**
     * The order history lives under the employee/ prefix, like the product order create and
     * capture calls, not under employeeApp/.
     */
    @POST("employee/pastOrdersList")
    Call<OrderHistoryResponse> getProductOrderHistory(@Body SetProductHistory setProductHistory);


    /**
     * Delivery tracking needs a caller-built URL, so the order identifier must be placed in the
     * string passed in.
     */
    @GET
    Call<OrderDetailResponse> getproductDeliveryTracking(@Url String url);

   /**
    * The leading slash resolves loggedapi/initPaytmPayment from the host root, not under any path
    * in the base URL.
    */
   @POST("/loggedapi/initPaytmPayment ")
    Call<InitPayTmResponse> getinitPaytmPayment(@Body InitPayTmPost initPayTmPost);

    /**
     * Resolved from the host root like the Paytm call. The InitEPayPost body parses into
     * InitEpayLaterResponse.
     */
    @POST("/loggedapi/initEPayLaterPayment ")
    Call<InitEpayLaterResponse> getinitEpay(@Body InitEPayPost initEPayPost);



    /**
     * Both dashboard calls take only employeeId and parse into HomeServiceDashBoardResponse. The
     * v2 path can replace this one without model changes, and both resolve from the host root.
     */
    @GET("/employeeApp/homeServiceDashboard")
    Call<HomeServiceDashBoardResponse> getEmployeeStatus(@Query("employeeId")String employeeId);

    @GET("/employeeApp/homeServiceDashboardv2")
    Call<HomeServiceDashBoardResponse> getEmployeeStatusV2(@Query("employeeId")String employeeId);

    /**
     * Has no leading slash, unlike the surrounding home-service calls, so it resolves under the
     * base URL's path.
     */
    @GET("employeeApp/employeeCardInfo")
    Call<IdentityRes> getIdentityCard(@Query("employeeId")String employeeId);

    /**
     * The pending-task list is keyed by employeeId alone and resolves from the host root.
     */
    @GET("/employeeApp/employeeHomeServicePendingTask")
    Call<PendingTaskResponse> getHomeServicePendingTas(@Query("employeeId")String employeeId);

    /**
     * Only the generic status wrapper comes back, so the caller learns success or failure but not
     * the stored reading.
     */
    @POST("/employeeApp/addEmployeeTemperature")
    Call<GenericResponse> addTemprature(@Body TemperaturePost temperaturePost);

    /**
     * The response is Object, so the converter yields an untyped structure that callers must
     * inspect themselves.
     */
    @POST("/employeeApp/startHomeServiceAppointment")
    Call<Object> startHomeServiceAppointment(@Body StartAppointmentPost startAppointmentPost);

    /**
     * The caller builds the full support URL. No path or query parameters are declared here.
     */
    @GET
    Call<SalonBeuSupportResponse> getSalonSupport(@Url String url);

    /**
     * Delivery offers come from a caller-supplied URL and parse into DeliveryOfferData.
     */
    @GET
    Call<DeliveryOfferData> getDeliverYOffer(@Url String url);

    @GET
    Call<ProductHomeResponse> homeServiceDeclaration(@Url String url);


    /**
     * Returns an RxJava Observable. With the standard RxJava 2 adapter each subscription sends its
     * own request, and a non-2xx reply arrives as an error rather than as an item.
     */
    @POST("loggedapi/addReview")
    Observable<WriteReviewResponse> addReview(@Body WriteReviewPost post);

    /**
     * Sits under the api/ prefix rather than employeeApp/. The parlorId query selects whose
     * ratings come back.
     */
    @GET("api/parlorRatings")
    Call<RatingResponse> getResponse(@Query("parlorId")String parlorId);

    /**
     * Takes no arguments, and the reply is parsed into the generic wrapper used by many
     * status-only calls.
     */
    @GET("api/serverTime")
    Call<GenericResponse> getServerTime();

    /**
     * Queries employee/employeeItemThreshold by employeeId. The reply parses into
     * LastProductOrderRes.
     */
    @GET("employee/employeeItemThreshold")
    Call<LastProductOrderRes> getRecommendProductList(@Query("employeeId")String employeeId);

    @GET
    Call<ExistingProductResponse> getExistingProduct( @Url String url);

    /**
     * The category choice travels in the GetByCAtePost body, so no query string is built.
     */
    @POST("employee/productListByCategory")
    Call<ProductListResponse> getProductList(@Body GetByCAtePost getByCAtePost);

    /**
     * The draw endpoints getSalonDraw, getDrawRules, getMyDraw and editDraw are each keyed by one
     * query parameter and use separate response types.
     */
    @GET("employeeApp/getSalonDraw")
    Call<Salon_Winner_Response> getSalonDraw(@Query("parlorId")String parlorId);

    /**
     * The change is requested with a GET carrying only the id query parameter. The reply is a
     * SuccessModel.
     */
    @GET("employeeApp/editMyDraw")
    Call<SuccessModel> editDraw(@Query("id")String id);

    /**
     * The leading slash sends this to loggedapi/addServicesToUserCart at the host root.
     */
    @POST("/loggedapi/addServicesToUserCart")
    Call<AddService_response> addServicetoCart(@Body UserCart_post userCart_post);

    /**
     * Distances come from a caller-built URL, so any origin or destination values must already be
     * encoded in the string.
     */
    @GET
    Call<DistanceResponseData>getDistances(@Url String url);

    /**
     * Uses an Observable with a caller-built URL. The request is sent only when something
     * subscribes.
     */
    @GET
    Observable<SelfdeclarationResponse> getSelfdeclaration(@Url String url);

    @GET("employeeApp/getDrawRules")
    Call<Rules_response> getDrawRules(@Query("parlorId")String parlorId);

    /**
     * The support list, old messages and positions lookups all take a full URL from the caller and
     * declare no parameters of their own.
     */
    @GET
    Call<SalonConcernSupportResponse>getSalonsSupportList(@Url String url);

    @GET
    Call<OldMessageResponse> getOldMessages(@Url String url);

    @GET
    Call<GetPositionsResponse>getPositions(@Url String url);

    /**
     * The same path serves both reads and writes. This GET reads by parlorId, and setSalonInfo
     * POSTs a GetParlorInfoData body to update.
     */
    @GET("employeeApp/salonChangesViaOwner")
    Call<GetParlorResponse>getSalonInfo(@Query("parlorId")String parlorId);

    /**
     * This overload sends only employeeId. The five-argument overload below hits the same endpoint
     * with extra identity fields.
     */
    @GET("employeeApp/profile")
    Call<MyProfileResponse>getProfile(@Query("employeeId")String employeeId);

    /**
     * Each value becomes a query parameter, and any null argument is left out. Calling it with
     * only employeeId set behaves like the one-argument overload.
     */
    @GET("employeeApp/profile")
    Call<MyProfileResponse>getProfile(@Query("employeeId")String employeeId,
                                      @Query("panNo")String panNo,
                                      @Query("aadhaarNo")String aadhaarNumber,
                                      @Query("panPic")String panPic,
                                      @Query("aadhaarPic")String aadhaarPic);

    /**
     * Writes the profile with a POST to the same path the getProfile overloads read with GET.
     */
    @POST("employeeApp/profile")
    Call<SuccessModel>setProfile(@Body MyProfilePost myProfilePost);

    @GET("employeeApp/getMyDraw")
    Call<Youwin_response>getMyDraw(@Query("employeeId")String employeeId);

    @POST("employeeApp/salonChangesViaOwner")
    Call<UpdateParlorInfoResponse>setSalonInfo(@Body GetParlorInfoData getParlorInfoData);

    /**
     * Declares no body or query arguments, so the POST carries no serialized object.
     */
    @POST("employeeApp/getPeriods")
    Call<PeriodResponse> getPeriods();

    @POST("employeeApp/settlement")
    Call<SettlementResponse> getSettlementResponse(@Body SettlementReportPost settlementReportPost);

    /**
     * Wallet history is read by employeeId query. The filtered top-up list is posted as
     * WalletRechargePost in the next method.
     */
    @GET("employeeApp/employeeBalanceHistory")
    Call<WalletHistoryResponse> getWalletHistory(@Query("employeeId")String employeeId);

    @POST("employeeApp/filterWalletTopUp")
    Call<WalletRechargeResponse>getWalletRecharge(@Body WalletRechargePost walletRechargePost);

    /**
     * Applying for leave returns an Observable. The request is sent on subscription, not when this
     * method is called.
     */
    @POST("employeeApp/leave")
    Observable<EmployeeLeave_Response>setemployeeLeave(@Body EmployeeLeave_Post employeeLeave_post);

    /**
     * Reading leave uses a caller-built URL, so filters such as the employee are encoded by the
     * caller.
     */
    @GET
    Observable<EmpLeave_Response> getemployeeLeave(@Url String url);

    /**
     * Both parlor lookups parse into HomeBillingResponse but read different endpoints under
     * billing/ and api/.
     */
    @GET("billing/parlorService")
    Call<HomeBillingResponse> getAllServices(@Query("parlorId")String parlorId);

    @GET("api/parlorHomeDepartment")
    Call<HomeBillingResponse> getSalonStuff(@Query("parlorId")String parlorId);

    /**
     * All three values are query parameters. Gender, department and parlor together select the
     * service list.
     */
    @GET("api/parlorServiceByDepartmentV2")
    Call<ServiceResponse> getService(@Query("gender")String gender,
                                     @Query("departmentId")String departmentId,
                                     @Query("parlorId")String parlorId);

    /**
     * This getData overload takes two Strings, so Java chooses it over the Request and
     * CurrentBillingPost overloads by argument count and type.
     */
    @GET("api/dealDetailById")
    Call<NewComboResponse> getData(@Query("dealId")String dealId,@Query("parlorId")String parlorId);


    /**
     * serviceCode is an int, always sent as decimal text, and the leading slash resolves the path
     * from the host root.
     */
    @GET("/employeeApp/getServiceDescriptionById")
    Call<DescriptionResponse> getDescription(@Query("serviceCode")int serviceCode);

    @GET
    Call<BankAccountget> getBankAccount(@Url String url);

    /**
     * The current, completed and unallotted lists all post a CurrentBillingPost and parse a
     * CurrentBillingResponse, so one request object can query any of the three.
     */
    @POST("billing/currentAppointments")
    Call<CurrentBillingResponse> getData(@Body CurrentBillingPost currentBillingPost);

    @POST("billing/completedAppointments")
    Call<CurrentBillingResponse> getCompletedAppt(@Body CurrentBillingPost currentBillingPost);

    @POST("billing/unallotedAppointments")
    Call<CurrentBillingResponse> getUnAllotedAppt(@Body CurrentBillingPost currentBillingPost);
    /**
     * Declared as a GET with no body, so everything the server needs must be inside the caller's
     * URL.
     */
    @GET
    Call<CreateConcernResponse> createConcern(@Url String url);

    /**
     * Both this call and sendData(AppointmentPost) post an AppointmentPost and parse an
     * AppointmentResponse. They differ only in path, and both resolve from the host root.
     */
    @POST("/billing/updateEmployee")
    Call<AppointmentResponse> sendAppData(@Body AppointmentPost appointmentPost);

    @GET
    Call<GetConcernResponse> getConcern(@Url String url);

    /**
     * The sendData overloads are told apart only by body type. A ChangePaymentPost goes here, a
     * CompletePost to billing/changeStatus, and an AppointmentPost to /billing/appointment.
     */
    @POST("billing/changePaymentMethod")
    Call<ChangePaymentResponse> sendData(@Body ChangePaymentPost changePaymentPost);

    @POST("billing/changeStatus")
    Call<CompleteResponse> sendData(@Body CompletePost completePost);

    @POST("billing/employee")
    Call<EmployeeBillingResponse> getEmployeeData(@Body EmployeeBillingPost employeeBillingPost);

    @POST("/billing/appointment")
    Call<AppointmentResponse> sendData(@Body AppointmentPost appointmentPost);

    /**
     * OtpPost is shared by sendOtp, sendSubsOtp and verifySubsOtp. One request shape drives the
     * send, subscription-send and verify steps.
     */
    @POST("billing/sendSmsOtp")
    Call<OtpResponse> sendOtp(@Body OtpPost otpPost);

    @POST("billing/verifyOtpForSubscription")
    Call<OtpResponse> verifySubsOtp(@Body OtpPost otpPost);

    /**
     * The billing overload of registerUser is chosen when a RegistrationBillingPost is passed.
     */
    @POST("billing/createUser")
    Call<RegistrationBillingResponse> registerUser(@Body RegistrationBillingPost registrationBillingPost);

    @POST("billing/sendOtpForSubscription")
    Call<OtpResponse> sendSubsOtp(@Body OtpPost otpPost);

    /**
     * The user lookup posts UserPost to billing/user, and getUserDetailName below posts
     * UserNamePost to billing/userName, each with its own response class.
     */
    @POST("billing/user")
    Call<UserResponse> getUserDetail(@Body UserPost userPost);

    @POST("billing/userName")
    Call<UserResponseName> getUserDetailName(@Body UserNamePost userNamePost);

    /**
     * Billing login posts a LoginBillingPost and parses LoginBillingResponse, separate from the
     * employeeApp and portfolio login models.
     */
    @POST("billing/login")
    Call<LoginBillingResponse> getLoginData(@Body LoginBillingPost getLoginData);

    /**
     * Resolves from the host root. The SettelmentHomePost body selects which home-service
     * settlement view is returned.
     */
    @POST("/employeeApp/homeServiceSettlementView")
    Call<SettelmentHomeResponse> getSetteHome(@Body SettelmentHomePost settelmentHomePost);

    /**
     * The v2 start OTP and the sendOtp overload below both take StartAppointmentPost. Only the
     * path differs.
     */
    @POST("/employeeApp/sentAppointmentOtpv2")
    Call<GenericResponse> sendStartOtp(@Body StartAppointmentPost startAppointmentPost);


    /**
     * This sendOtp overload takes a StartAppointmentPost and goes to employeeApp, while the
     * OtpPost overload goes to billing/sendSmsOtp.
     */
    @POST("/employeeApp/sentAppointmentOtp")
    Call<GenericResponse> sendOtp(@Body StartAppointmentPost startAppointmentPost);

        /**
         * Uses the same StartAppointmentPost body to fetch appointment images, which parse into
         * ImagesResponseData.
         */
        @POST("/employeeApp/homeServiceAppointmentImages")
    Call<ImagesResponseData> getHomeImages(@Body StartAppointmentPost startAppointmentPost);

    @POST("employeeApp/submitForApproval")
    Call<GenericResponse> submitApproval(@Body SubmitForApprovalPost submitForApprovalPost);

    /**
     * The ledger list is posted from the host root. A single entry is fetched by ledgerId through
     * getLedgerDetail.
     */
    @POST("/employeeApp/settlementLedger")
    Call<SettelmentLedgerResponse> getSettelmentLedger(@Body SettelmentLedgerPost settelmentLedgerPost);

    /**
     * Capturing the wallet balance returns only the generic status wrapper, with no updated
     * balance in the declared type.
     */
    @POST("employeeApp/captureEmployeeBalance")
    Call<GenericResponse> captureWallet(@Body CaptureWalletPost captureWalletPost);

    @GET("/employeeApp/ledgerDetail")
    Call<LedgerResponse> getLedgerDetail(@Query("ledgerId")String ledgerId);

    /**
     * Selling a subscription posts SellSubsPost from the host root and gets back the generic
     * status wrapper.
     */
    @POST("/employeeApp/buySubscriptionForUser")
    Call<GenericResponse> sellSubs(@Body SellSubsPost sellSubsPost);

    /**
     * setVideoseektime posts to the same employeeApp/updateVideoWatchedMin path with a
     * SeektimePost body and parses SubchapterResponse, so two bodies and reply types share one
     * endpoint.
     */
    @POST("employeeApp/updateVideoWatchedMin")
    Call<GenericResponse> submitPlayTime(@Body saveplayedTimePost saveplayedTimePost);

    /**
     * Sends the FireBasePost body and parses a FireBaseUpdateResponse.
     */
    @POST("employeeApp/firebase")
    Call<FireBaseUpdateResponse> updateFirebase(@Body FireBasePost fireBasePost);

    @POST("employeeApp/getParlorIdForUser")
    Call<UpdateParlorListResponse>updateParlorsList(@Body UpdateParlorPost updateParlorPost);

    /**
     * Chapters and subchapters are both Observables over caller-built URLs. Each subscription
     * sends a new request.
     */
    @GET
    Observable<TrainingResponse> getTraingChapters(@Url String url);

    @GET
    Observable<SubchapterResponse> getTraingSubChapters(@Url String url);

    /**
     * Unlike submitPlayTime, this variant returns an Observable and reads the reply as
     * SubchapterResponse.
     */
    @POST("employeeApp/updateVideoWatchedMin")
    Observable<SubchapterResponse> setVideoseektime(@Body SeektimePost seektimePost);

    /**
     * The new account request is sent when the returned Observable is subscribed to.
     */
    @POST("employeeApp/registerNewUser")
    Observable<NewUserRegisterResponse> createemployeeAc(@Body CreateAcPost createAcPost);


    /**
     * Posts DailyCollectionPost to dayWiseCollection and parses DailyCollectionReportResponse.
     */
    @POST("employeeApp/dayWiseCollection")
    Call<DailyCollectionReportResponse> dailyCollectionDetail(@Body DailyCollectionPost post);

    /**
     * The tag collection URL is built by the caller.
     */
    @GET
    Call<TagsCollectionResponseModel> getTagsCollections(@Url String url);

    /**
     * Salon registration posts a RegisterSalonRequest and parses RegisterSalonResponse.
     */
    @POST("employeeApp/createSalonBasicDetails")
    Call<RegisterSalonResponse> registerSalon(@Body RegisterSalonRequest registerSalonRequest);
}
