/*
 * Offers a blocking progress dialog and a count of the cart items held on the application object,
 * all for the one Context given at construction.
 */
package com.employee.app.PosMAchine.Utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.employee.app.PosMAchine.Activity.MainActivity;
import com.employee.app.PosMAchine.model.CartServiceListData;
import com.employee.app.Utility.BeuManagerApplication;

import java.util.ArrayList;

public class Common_methods {

    private  static final String TAG = MainActivity.class.getSimpleName();

    Context context;
    ProgressDialog progressDoalog;
    public Common_methods(Context context)
    {
        this.context = context;
    }


    /**
     * The user cannot cancel the dialog, so hide_Dialog must be called. Each call creates a new
     * dialog, and hide_Dialog only reaches the latest one.
     */
    public void show_Dialog() {
        progressDoalog = new ProgressDialog(context);
        progressDoalog.setIndeterminate(true);
        progressDoalog.setCancelable(false);
        progressDoalog.setMessage("Loading....");
        progressDoalog.show();
    }

    public void hide_Dialog(){
        if (progressDoalog !=null && progressDoalog .isShowing())
        {
            progressDoalog .dismiss();
        }
    }

    /**
     * Needs the constructor's Context to be the BeuManagerApplication, or the cast fails. Sums
     * quantities rather than entries: two entries with quantities 2 and 3 give 5, and a null list
     * gives 0.
     */
    public int cartItem_Count() {

        int totalItems = 0;
        int count = 0;

        if (( (BeuManagerApplication) context).cartSrvice!=null) {


            totalItems = ( (BeuManagerApplication) context).cartSrvice.size();

            for (int i = 0; i < totalItems; i++) {

                count = count + ( (BeuManagerApplication) context).cartSrvice.get(i).getQuanity();
            }

            Log.e(TAG, "cart items are" + count);

            return count;

        }else {
            return 0;
        }

    }


}
