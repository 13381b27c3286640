/*
 * Builds the Retrofit clients of the app's backend. Every base URL comes from one setting, the
 * system property "employee.app.server" (default http://127.0.0.1:8089/), and every request whose
 * host is not that server's (such as the absolute Google Distance Matrix URLs some calls pass) is
 * sent to that server instead, keeping its path and query.
 */
package com.employee.app.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    /** Root of the backend; ApiInterface paths such as "employeeApp/sendOtp" resolve against it. */
    public static final String BASE_URL = System.getProperty("employee.app.server", "http://127.0.0.1:8089/");

    /** The portfolio endpoints ("portfolio/...") live on the same server. */
    public static final String PORTFOLIO_BASE_URL = BASE_URL;

    private static OkHttpClient httpClient;
    private static Retrofit retrofit;
    private static Retrofit portfolioRetrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = newRetrofit(BASE_URL);
        }
        return retrofit;
    }

    public static synchronized Retrofit getPortfolioClient() {
        if (portfolioRetrofit == null) {
            portfolioRetrofit = newRetrofit(PORTFOLIO_BASE_URL);
        }
        return portfolioRetrofit;
    }

    /**
     * A Retrofit client for the given base URL with Gson and RxJava2 support, on the shared HTTP
     * client (so it too only ever reaches the configured server). Callbacks run on the main
     * thread, as Retrofit does by itself on a device, since they update the screens.
     */
    public static Retrofit newRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getHttpClient())
                .callbackExecutor(new Executor() {
                    private final Handler handler = new Handler(Looper.getMainLooper());

                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .addInterceptor(new SameServerInterceptor(HttpUrl.get(BASE_URL)))
                    .build();
        }
        return httpClient;
    }

    /**
     * Sends a request aimed at another host to the configured server's scheme, host and port,
     * keeping its path and query.
     */
    static class SameServerInterceptor implements Interceptor {
        private final HttpUrl server;

        SameServerInterceptor(HttpUrl server) {
            this.server = server;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = request.url();
            if (!url.host().equals(server.host()) || url.port() != server.port()) {
                HttpUrl target = url.newBuilder()
                        .scheme(server.scheme())
                        .host(server.host())
                        .port(server.port())
                        .build();
                request = request.newBuilder().url(target).build();
            }
            return chain.proceed(request);
        }
    }
}
