/*
 * Callback contract for a tapped or long-pressed list row and its adapter position.
 */
package com.employee.app.training;

import android.view.View;

public interface ClickListener {
    void onClick(View view, int position);

    void onLongClick(View view, int position);
}
