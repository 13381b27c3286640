/*
 * Refreshes the parlors linked to the logged-in user and saves them locally. onCreate goes
 * foreground on Android O and later. Then getUserData reads the saved LoginResponse from SnappyDB
 * key "loginDetail", and updateParlors sends the user id to the server through Retrofit. On a
 * successful reply the returned list replaces the parlor ids in the stored login record, and the
 * first parlor's id, type, name, ledger flag and coordinates go to shared preferences. The service
 * then stops itself. A failed call is only logged and leaves the service running.
 */
package com.employee.app.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.models.UpdateParlorList.UpdateParlorListResponse;
import com.employee.app.models.UpdateParlorList.UpdateParlorPost;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.models.portfolioLogin.ParlorId;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateParlorListService extends Service {
	private final String TAG = UpdateParlorListService.class.getName();
	private LoginResponse login_response;
	/**
	 * Holds this service for the stop intent built inside the Retrofit callback, where this means
	 * the callback.
	 */
	Service service;

	@Override
	public void onCreate() {
		super.onCreate();
		service = this;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String NOTIFICATION_CHANNEL_ID = "my_channel_01";
			NotificationChannel notificationChannel;
			notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Be U Updating Data", NotificationManager.IMPORTANCE_DEFAULT);

			NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			manager.createNotificationChannel(notificationChannel);
			Notification notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
					.setContentTitle("")
					.setContentText("").build();

			startForeground(1, notification);
		}
		getUserData();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private void getUserData() {
		try {
			DB slotsdb = DBFactory.open(getApplicationContext());
			if (slotsdb.exists("loginDetail")) {
				login_response = slotsdb.getObject("loginDetail", LoginResponse.class);
				slotsdb.close();
			}
		} catch (SnappydbException e) {
			e.printStackTrace();
		}
		updateParlors();
	}

	private void updateParlors() {
		UpdateParlorPost post = new UpdateParlorPost();
		if (login_response != null) {
			post.setUserId(login_response.getBody().getuId());
		}
		post.setActive(0);

		ApiInterface apiService = ServiceGenerator.getClient().create(ApiInterface.class);
		Call<UpdateParlorListResponse> call = apiService.updateParlorsList(post);
		// The call runs asynchronously; on Android, Retrofit delivers these callbacks on the main
		// thread.
		call.enqueue(new Callback<UpdateParlorListResponse>() {
			@Override
			public void onResponse(final Call<UpdateParlorListResponse> call, final Response<UpdateParlorListResponse> response) {
				// Needs both an HTTP success code and the body's own success flag; otherwise
				// nothing is saved and the service keeps running.
				if (response.isSuccessful() && response.body().isSuccess()) {
					try {
						DB slotsdb = DBFactory.open(getApplicationContext());
						// Re-reads the stored record rather than reusing login_response, so the
						// write starts from the current saved copy.
						LoginResponse savedLogin = slotsdb.get("loginDetail", LoginResponse.class);
						savedLogin.getBody().setParlorIds(response.body().getData());
						slotsdb.put("loginDetail", savedLogin);
						slotsdb.close();

						// An empty list leaves the saved preferences unchanged.
						if (savedLogin.getBody().getParlorIds().size() > 0) {
							BeuSalonsSharedPrefrence.setParlorId(savedLogin.getBody().getParlorIds().get(0).getParlorid());
							BeuSalonsSharedPrefrence.setParlorType(savedLogin.getBody().getParlorIds().get(0).getParlorType());
							BeuSalonsSharedPrefrence.setParlorName(savedLogin.getBody().getParlorIds().get(0).getParlorName());
							BeuSalonsSharedPrefrence.setIsLedger(savedLogin.getBody().getParlorIds().get(0).isLedger());

							// Index 0 of the response data is the same parlor just stored first in
							// the login record.
							BeuSalonsSharedPrefrence.setParlorLatitude(response.body().getData().get(0).getLatitude());
							BeuSalonsSharedPrefrence.setParlorLongitude(response.body().getData().get(0).getLongitude());
						}
					} catch (SnappydbException e) {
						e.printStackTrace();
					}
					// Reached even when SnappyDB throws above, so the service stops after any
					// successful reply.
					stopService(new Intent(service, UpdateParlorListService.class));
				}
			}

			@Override
			public void onFailure(Call<UpdateParlorListResponse> call, Throwable t) {
				Log.i(TAG, "verfication failure" + t.getCause());
			}
		});
	}
}
