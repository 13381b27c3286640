/*
 * Finds the toolbar child TextView whose text equals the toolbar title and switches it to the Lato
 * Regular font bundled in assets.
 */
package com.employee.app.helper.billing;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.employee.app.R;

public class Utility {

    /**
     * The title must be set first, as MissedAppointmentActivity does. The loop stops at the first
     * match and changes nothing if no child matches. The typeface is loaded again for each
     * TextView child it examines.
     */
    public static void applyFontForToolbarTitle(Activity context){
        Toolbar toolbar = context.findViewById(R.id.toolbar);
        for(int i = 0; i < toolbar.getChildCount(); i++){
            View view = toolbar.getChildAt(i);
            if(view instanceof TextView){
                TextView tv = (TextView) view;
                Typeface titleFont = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Regular.ttf");
                if(tv.getText().equals(toolbar.getTitle())){
                    tv.setTypeface(titleFont);
                    break;
                }
            }
        }
    }
}
