/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications. onMessageReceived
 * copies targetId, type, title and msg from a data payload into fields and calls showBigText.
 * showBigText picks the activity a tap opens from the type, builds a PendingIntent and posts on
 * channel my_package_channel_1. A notification payload is shown the same way with type "App".
 * Because appointmentId, title and msg are fields, showBigText reads the appointment id of the
 * latest data message. The two home-service appointment types also play the default ringtone, and
 * on Android O and later they re-create the channel.
 */
package com.employee.app.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.employee.app.DailyReportActivity;
import com.employee.app.MissedAppointmentDetail;
import com.employee.app.LuckeyDrawNewActivity;
import com.employee.app.MainActivity;
import com.employee.app.Products.LastOrder.PreparePaymentForProducts;
import com.employee.app.Products.MyProductOrders;
import com.employee.app.Products.pojo_classes.AppointmentPosts;
import com.employee.app.R;
import com.employee.app.ReoderActivity;
import com.employee.app.SettelmentHomeActivity;
import com.employee.app.SettlementNewActivity;
import com.employee.app.SplashScreenActivity;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.missedAppointment.MissedAppointmentActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "mesaageRecieved";
    /**
     * Written only in the data branch of onMessageReceived and read by showBigText for the
     * appointment intents.
     */
    private String appointmentId;
    private String type_string;
    private String title, msg;
    /**
     * Static and public, so the ringtone started for the last home-service appointment message
     * stays reachable outside this instance; each such message replaces it.
     */
    public static Ringtone ringtone;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // A message with an empty data map skips this whole branch, including the id-11
        // notification below.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            // appointmentId comes from this message only; it is null when no targetId is sent.
            appointmentId = remoteMessage.getData().get("targetId");
            type_string = remoteMessage.getData().get("type");
            title = remoteMessage.getData().get("title");
            msg = remoteMessage.getData().get("msg");

            Log.i("investig", "vlaue id appt and type: " + appointmentId + "   " + type_string + " " + remoteMessage.getData().get("body") + "  " + remoteMessage.getData().get("title"));

            // A null "type" falls through to the default tap target in showBigText.
            showBigText(title, msg, type_string);

            Intent triggerActivity = new Intent(this, MainActivity.class);
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, triggerActivity,
                    PendingIntent.FLAG_MUTABLE);
            NotificationManager notificationManager;
            notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // Each data message also posts a call-category notification with fixed text on channel
            // "CHANNEL_ID"; its id is always 11, so each one replaces the previous one.
            Notification n = new NotificationCompat.Builder(this, "CHANNEL_ID")
                    .setSmallIcon(R.drawable.ic_comment_app)
                    .setContentTitle("Incoming call")
                    .setContentText("(919) 555-1234")
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_CALL)
                    .build();
            notificationManager.notify(11, n);
        }

        // A message carrying both payloads leads to two showBigText notifications, one per branch,
        // besides the id-11 one.
        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            msg = remoteMessage.getNotification().getBody();
            showBigText(title, msg, "App");
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }


    /**
     * Picks the tap target from type_string, then builds and posts one notification with title and
     * msg as its text; msg is also the expanded big-text body.
     */
    public void showBigText(String title, String msg, String type_string) {
        Intent notifyIntent;
        if (type_string == null) type_string = "";

        // Matching ignores case, so "APPOINTMENT" or "Appointment" both open
        // MissedAppointmentDetail with the appointment id.
        if (type_string.equalsIgnoreCase("appointment")) {
            notifyIntent = new Intent(this, MissedAppointmentDetail.class);
            notifyIntent.putExtra("Appmnt_id", appointmentId);
            // appointmentId may be null when no targetId was sent.
            Log.e("test", "" + appointmentId);
        } else if (type_string.equalsIgnoreCase("homeServiceAppointment")) {
            notifyIntent = new Intent(this, MissedAppointmentDetail.class);
            notifyIntent.putExtra("Appmnt_id", appointmentId);
            Log.e("apt", "" + appointmentId);
        } else if (type_string.equalsIgnoreCase("homeServiceAppointmentRequest")) {
            notifyIntent = new Intent(this, MissedAppointmentDetail.class);
            notifyIntent.putExtra("Appmnt_id", appointmentId);
            Log.e("apt", "" + appointmentId);
        } else if (type_string.equalsIgnoreCase("settlement")) {
            notifyIntent = new Intent(this, SettelmentHomeActivity.class);
        } else if (type_string.equalsIgnoreCase("homeServiceMissedAppointment")) {
            notifyIntent = new Intent(this, MissedAppointmentActivity.class);
            notifyIntent.putExtra("Appmnt_id", appointmentId);
            Log.e("apt", "" + appointmentId);
        } else if (type_string.equalsIgnoreCase("orderDay")) {
            // Builds a product order request from the stored user id, access token and coordinates
            // and hands it to PreparePaymentForProducts as JSON in the "appointment_post" extra,
            // with "product" set to true.
            AppointmentPosts posts = new AppointmentPosts();
            posts.setUserId(BeuSalonsSharedPrefrence.getUserId());
            posts.setAccessToken(BeuSalonsSharedPrefrence.getAccessToken());
            posts.setLatitude(BeuSalonsSharedPrefrence.getLatitude());
            posts.setLongitude(BeuSalonsSharedPrefrence.getLongitude());
            Date c = Calendar.getInstance().getTime();
            // Time in GMT+05:30 with the matching "+0530" suffix appended, e.g. "Mon Jan 01 2024 10:00:00
            // GMT+0530 (India Standard Time)", whatever the device time zone.
            SimpleDateFormat df = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
            df.setTimeZone(TimeZone.getTimeZone("GMT+05:30"));
            String formattedDate = df.format(c);
            formattedDate = formattedDate + " GMT+0530" + " (India Standard Time)";
            posts.setDatetime(formattedDate);
            posts.setMode(1);
            posts.setPaymentMethod(5);
            notifyIntent = new Intent(this, PreparePaymentForProducts.class);
            notifyIntent.putExtra("appointment_post", (new Gson().toJson(posts)));
            notifyIntent.putExtra("product", true);
        } else if (type_string.equalsIgnoreCase("draw")) {
            notifyIntent = new Intent(this, LuckeyDrawNewActivity.class);
        } else if (type_string.equalsIgnoreCase("dailySummary")) {
            notifyIntent = new Intent(this, DailyReportActivity.class);
        } else if (type_string.equalsIgnoreCase("inventoryBill")
                || type_string.equalsIgnoreCase("billUpload")
                || type_string.equalsIgnoreCase("billReject")
        ) {
            notifyIntent = new Intent(this, ReoderActivity.class);
        } else if (type_string.equalsIgnoreCase("settlementReport")) {
            notifyIntent = new Intent(this, SettlementNewActivity.class);
        } else if (type_string.equalsIgnoreCase("subscriptionDraw")) {
            notifyIntent = new Intent(this, LuckeyDrawNewActivity.class);
        } else if (type_string.equalsIgnoreCase("productOrderCancelled")) {
            notifyIntent = new Intent(this, MyProductOrders.class);
        } else
            notifyIntent = new Intent(this, SplashScreenActivity.class);

        // NEW_TASK is required to start an activity from a service context; CLEAR_TASK clears the
        // existing task the activity would join, so the opened screen starts a fresh task.
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Date now = new Date();
        // last five digits of the current time serve as a unique notification id
        int notificationId = Integer.valueOf(String.valueOf(now.getTime()).substring(String.valueOf(now.getTime()).length() - 5));
        PendingIntent pendingIntent = null;
        // Android S and later require an explicit mutability flag on PendingIntents. The notification id is the
        // request code, so each notification keeps its own intent (one code for all would reuse the first one's).
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.S){
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, notifyIntent, PendingIntent.FLAG_MUTABLE);
        }
        else {
            // FLAG_UPDATE_CURRENT lets an existing pending intent with the same request code take
            // this intent's extras.
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationManager notificationManager = null;
        NotificationCompat.BigTextStyle bigTextStyle = null;
        NotificationCompat.Builder builder = null;
        NotificationChannel chan = null;
        Resources res = getApplicationContext().getResources();
        notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);

        // On O and later, sound and vibration come from the channel; older versions set them on
        // each notification in the else branch below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes mainAttribute = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            NotificationChannel existingChannel = notificationManager.getNotificationChannel("my_package_channel_1");
            // The channel name is the app label; the description comes from the current message body.
            chan = new NotificationChannel("my_package_channel_1",
                    getApplicationInfo().loadLabel(getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT);
            chan.setDescription(msg);
            chan.enableLights(true);
            chan.enableVibration(true);
            // Timings alternate wait and vibrate in milliseconds, starting with a 500 ms wait; the
            // nine values add up to 4300 ms.
            chan.setVibrationPattern(new long[]{500, 500, 500, 500, 500, 400, 500, 500, 400});
            // The two home-service appointment types also ring.
            if (type_string.equalsIgnoreCase("homeServiceAppointment") ||
                    type_string.equalsIgnoreCase("homeServiceAppointmentRequest")) {
                try {
                    Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                    ringtone = RingtoneManager.getRingtone(getApplicationContext(), defaultUri);
                    // setLooping exists only from Android P, hence the guard; the ringtone plays
                    // once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        ringtone.setLooping(false);
                    }
                    ringtone.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // drop this message's channel before it is created again
                if (notificationManager != null) {
                    // Only this channel is deleted: the channels of the location and update
                    // services stay, as deleting a running foreground service's channel throws.
                    List<NotificationChannel> channels = notificationManager.getNotificationChannels();
                    int i = 0;
                    while (channels != null && i < channels.size()) {
                        NotificationChannel channel = channels.get(i);
                        if (channel.getId().equals(chan.getId()))
                            notificationManager.deleteNotificationChannel(channel.getId());
                        i++;
                    }
                    // A channel's vibration and light settings are fixed once it exists, so
                    // deleting it and creating it again applies the settings above.
                    notificationManager.createNotificationChannel(chan);
                }
            } else notificationManager.createNotificationChannel(chan);

            Vibrator v = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
            // A direct five-second vibration on every message, on top of the channel's own
            // pattern.
            v.vibrate(5000);

            builder = new NotificationCompat.Builder(this, "my_package_channel_1");
            builder
                    .setContentTitle(title)
                    .setSmallIcon(R.drawable.ic_status)
                    .setContentText(msg)
                    .setAutoCancel(true)
                    .setOnlyAlertOnce(true)
                    .setContentIntent(pendingIntent)
                    .setTicker(title);
            bigTextStyle = new NotificationCompat.BigTextStyle().bigText(msg);
            builder.setStyle(bigTextStyle);
        } else {
            Vibrator v = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
            // Older versions vibrate for 500 ms directly.
            v.vibrate(500);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            // Builder without a channel id, for versions that have no channels.
            builder = new NotificationCompat.Builder(this);


            // Before O the ringtone sound and vibration pattern are set on the notification
            // itself, only for the two home-service appointment types; this pattern adds up to
            // 4400 ms.
            if (type_string.equalsIgnoreCase("homeServiceAppointment") ||
                    type_string.equalsIgnoreCase("homeServiceAppointmentRequest")) {
                builder.setSmallIcon(R.drawable.ic_status)
                        .setLargeIcon(BitmapFactory.decodeResource(res, R.mipmap.ic_launcher))
                        .setColor(getResources().getColor(R.color.colorPrimary))
                        .setContentTitle(title)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .setContentText(msg)
                        .setSound(defaultSoundUri)
                        .setVibrate(new long[]{500, 500, 500, 500, 500, 400, 500, 500, 500})
                        .setPriority(Notification.PRIORITY_DEFAULT);
            } else {
                builder.setSmallIcon(R.drawable.ic_status)
                        .setLargeIcon(BitmapFactory.decodeResource(res, R.mipmap.ic_launcher))
                        .setColor(getResources().getColor(R.color.colorPrimary))
                        .setContentTitle(title)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .setContentText(msg)
                        .setPriority(Notification.PRIORITY_DEFAULT);
            }
            bigTextStyle = new NotificationCompat.BigTextStyle().bigText(msg);
            builder.setStyle(bigTextStyle);
        }

        // Posted under the time-derived id, so each message gets its own notification unless two
        // ids collide.
        notificationManager.notify(notificationId, builder.build());
    }


}
