/*
 * Dialog with the full name and description of a billing service or package; creating it shows it
 * (PackageListAdapter's "see more").
 */
package com.employee.app.dialog.billing;

import android.app.Activity;
import android.app.AlertDialog;

public class ShowDetailsServiceDialog {

    public ShowDetailsServiceDialog(Activity activity, String name, String description) {
        new AlertDialog.Builder(activity)
                .setTitle(name)
                .setMessage(description)
                .setPositiveButton("OK", null)
                .show();
    }
}
