/*
 * Small display helper of the product screens: converts dp to pixels for the current screen.
 */
package com.employee.app.Products.Utility;

import android.content.Context;
import android.util.TypedValue;

public class Tools {

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
