/*
 * Log-out confirmation, shown as soon as it is constructed (callers only do new LogoutDialog(this)).
 * On "Logout" it clears the app's preferences and destroys the SnappyDB store holding the login
 * record, then opens LoginActivity on a fresh task, like the app's own forced log-out.
 */
package com.employee.app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.employee.app.LoginActivity;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

public class LogoutDialog {

    private final Activity activity;

    public LogoutDialog(Activity activity) {
        this.activity = activity;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.u2_logout_title)
                .setMessage(R.string.u2_logout_message)
                .setPositiveButton(R.string.u2_logout, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        logout();
                    }
                })
                .setNegativeButton(R.string.u2_cancel, null)
                .show();
    }

    private void logout() {
        BeuSalonsSharedPrefrence.clearData();
        try {
            DB dbLogininfo = DBFactory.open(activity);
            dbLogininfo.destroy();
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
