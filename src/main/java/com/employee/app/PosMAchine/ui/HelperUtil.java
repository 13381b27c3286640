/*
 * Shared UI helpers: a currency symbol that cart rows put before prices, and a routine that gives
 * an activity's toolbar title a bundled font.
 */
package com.employee.app.PosMAchine.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.employee.app.R;

public class HelperUtil {
    /**
     * Prepended to line totals by CartAdapter.
     */
    public static  String CURRENCY1 = "₹";



    /**
     * Walks the toolbar's child views to find the first TextView whose text equals the toolbar
     * title, sets the lato_rugular font on it and stops; if no child matches, nothing changes. The
     * activity must contain R.id.toolbar, since the result of findViewById is used without a null
     * check.
     */
    public static void applyFontForToolbarTitle(Activity context){

        Toolbar toolbar = context.findViewById(R.id.toolbar);
        for(int i = 0; i < toolbar.getChildCount(); i++){
            View view = toolbar.getChildAt(i);
            if(view instanceof TextView){
                TextView tv = (TextView) view;
                Typeface titleFont = ResourcesCompat.getFont(context, R.font.lato_rugular);
                if(tv.getText().equals(toolbar.getTitle())){
                    tv.setTypeface(titleFont);
                    break;
                }

            }
        }
    }







}
