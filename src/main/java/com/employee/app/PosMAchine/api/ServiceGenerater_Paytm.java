/*
 * Retrofit client for the Paytm transaction-status call (checkTransaction, merchant-status/
 * getTxnStatus). Like every other address of the app it comes from the one base-URL setting
 * (ServiceGenerator.BASE_URL), where the stand-in server answers it.
 */
package com.employee.app.PosMAchine.api;

import com.employee.app.retrofit.ServiceGenerator;

import retrofit2.Retrofit;

public class ServiceGenerater_Paytm {
    private static Retrofit retrofit;

    public static synchronized Retrofit transactionApi() {
        if (retrofit == null) {
            retrofit = ServiceGenerator.newRetrofit(ServiceGenerator.BASE_URL);
        }
        return retrofit;
    }
}
