/*
 * ViewFlipper of the product detail screen (declared there as a field).
 */
package com.employee.app.Products.Utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class AViewFlipper extends ViewFlipper {

    public AViewFlipper(Context context) {
        super(context);
    }

    public AViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
