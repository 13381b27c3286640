/*
 * ViewPager whose swiping between pages can be switched off (WalletActivity's tabs). Tabs and
 * setCurrentItem still change the page when swiping is off.
 */
package com.employee.app.Utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class View_Pager extends ViewPager {

    private boolean pagingEnabled = true;

    public View_Pager(Context context) {
        super(context);
    }

    public View_Pager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }
}
