/*
 * Dialog of AddressActivityProfile: tells the user that the place just picked is too far from the
 * salon and that the address must be near it (the salon address saved in the prefs).
 */
package com.employee.app.Products.Utility;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;

public class LocationFarDialogFragment extends DialogFragment {

    public LocationFarDialogFragment() {
        // Empty constructor required for DialogFragment
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String salonAddress = BeuSalonsSharedPrefrence.getSalonAddress();
        String message = salonAddress == null ? getString(R.string.u3_location_far)
                : getString(R.string.u3_location_far_near, salonAddress);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.u3_location_far_title)
                .setMessage(message)
                .setPositiveButton(R.string.u3_ok, null)
                .create();
    }
}
