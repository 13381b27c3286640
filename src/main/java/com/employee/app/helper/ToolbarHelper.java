/*
 * Configures an ActionBar entirely in its constructor: it installs the custom_actionbar layout
 * centred across the full width, hides the title, and sets a back arrow tinted with
 * colorPrimaryDark.
 */
package com.employee.app.helper;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.employee.app.R;

public class ToolbarHelper {

    /**
     * The flag feeds setDisplayHomeAsUpEnabled directly, so true shows the tinted back arrow and
     * false hides it. The view is inflated without a parent, so the layout params are given
     * explicitly.
     */
    public ToolbarHelper(ActionBar actionBar, LayoutInflater layoutInflater, Boolean showBackArrow, Activity activity) {
        View view = layoutInflater.inflate(R.layout.custom_actionbar, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        Drawable backButton = activity.getResources().getDrawable(R.drawable.back);
        backButton.setColorFilter(activity.getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_ATOP);
        actionBar.setHomeAsUpIndicator(backButton);
        actionBar.setCustomView(view, params);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(showBackArrow);
    }

}
