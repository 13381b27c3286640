/*
 * Declares a broadcast receiver whose onReceive does nothing, so any delivered intent is ignored.
 */
package com.employee.app.PosMAchine.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ResponseReceiver extends BroadcastReceiver {

    public ResponseReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
