/*
 * Retrofit client of the POS screens (PosMAchine.api.ApiInterface). They talk to the same backend
 * as the rest of the app, so the client is built by retrofit.ServiceGenerator on its one base-URL
 * setting (ServiceGenerator.BASE_URL).
 */
package com.employee.app.PosMAchine.api;

import com.employee.app.retrofit.ServiceGenerator;

import retrofit2.Retrofit;

public class ServiceGenerater {
    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = ServiceGenerator.newRetrofit(ServiceGenerator.BASE_URL);
        }
        return retrofit;
    }
}
