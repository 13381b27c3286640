/*
 * Gets a single device location and passes it to the rest of the app on the default EventBus.
 * onCreate makes the service foreground on Android O and later. Then, if fine or coarse location
 * permission is held, getLocation registers a network-provider listener and stores the
 * LocationManager for it. The first fix is posted as a Location event, after which the listener
 * unregisters and stops the service. Without either permission onCreate returns with no listener,
 * and nothing here stops the service.
 */
package com.employee.app.Services;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import org.greenrobot.eventbus.EventBus;

public class LocationGetService extends Service {

    private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 5;
    LocationManager locationManager;
    /**
     * Holds this service so the anonymous listener, where this means the listener, can use it as a
     * Context.
     */
    Service service;

    @Override
    public void onCreate() {
        service = this;
        // Channel id my_channel_01 and notification id 1 are also used by UpdateParlorListService;
        // creating an existing channel again only updates its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "my_channel_01";
            NotificationChannel notificationChannel;
            notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Be U getting Location", NotificationManager.IMPORTANCE_DEFAULT);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
            Notification notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setContentTitle("")
                    .setContentText("").build();

            startForeground(1, notification);
        }
        // Only one of the two permissions is needed; this returns only when both are missing.
        if (ActivityCompat.checkSelfPermission(service, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(service, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }else
        getLocation();
    }
    @SuppressLint("MissingPermission")
    private void getLocation() {
        locationManager  = (LocationManager) getSystemService(LOCATION_SERVICE);
        Log.e("locario","Getting location");
        @SuppressLint("MissingPermission")
        LocationListener locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                Log.e("locario","Listener 2 - " + location.getLatitude());
                // Posted before the permission re-check, so subscribers get the fix even if
                // permission was revoked in the meantime.
                EventBus.getDefault().post(location);
                if (ActivityCompat.checkSelfPermission(service, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(service, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // a single fix is enough; stop listening and shut the service down
                locationManager.removeUpdates(this);
                stopService(new Intent(service, LocationGetService.class));
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {
            }

            @Override
            public void onProviderEnabled(String s) {
            }

            @Override
            public void onProviderDisabled(String s) {
            }
        };
        // Zero minimum time and distance take the first network fix at once; since this is called
        // from onCreate on the main thread, callbacks arrive on the main looper.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
    }

    public void handleNewLocation(Location location) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // All work happens once in onCreate, so later starts of a running instance add nothing.
        return super.onStartCommand(intent, flags, startId);
    }

}
