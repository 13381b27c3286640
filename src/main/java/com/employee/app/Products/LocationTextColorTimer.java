/*
 * Flashes the activity's location label: each tick sets its text colour to the primary colour, and
 * the end of the countdown resets it to black. It writes the activity's package-private
 * txtLocation field directly, so that view must already be bound.
 */
package com.employee.app.Products;

import android.os.CountDownTimer;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.employee.app.R;

class LocationTextColorTimer extends CountDownTimer{
    final AddressActivityProfile activity;
    LocationTextColorTimer(final AddressActivityProfile activity, long startTime, long interval) {
        super(startTime, interval);
        this.activity=activity;

    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.txtLocation.setTextColor(ContextCompat.getColor(activity,R.color.colorPrimary));
    }

    @Override
    public void onFinish() {
        Log.i(AddressActivityProfile.TAG, "on finish");
        activity.txtLocation.setTextColor(ContextCompat.getColor(activity,R.color.black));

    }
}
