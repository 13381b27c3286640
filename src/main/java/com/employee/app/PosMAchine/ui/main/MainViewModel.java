/*
 * Holds no state; MainFragment only fetches it in onActivityCreated.
 */
package com.employee.app.PosMAchine.ui.main;

import androidx.lifecycle.ViewModel;

public class MainViewModel extends ViewModel {
}
