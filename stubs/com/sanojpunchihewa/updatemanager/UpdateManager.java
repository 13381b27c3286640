/* Stand-in for InAppUpdater's UpdateManager, an app-store service: it asks the store for an update of the app in
 * the given mode (0 flexible, 1 immediate). No store is reachable here, so no update is ever found and start()
 * shows nothing. */
package com.sanojpunchihewa.updatemanager;

import androidx.appcompat.app.AppCompatActivity;

public class UpdateManager {

    private final AppCompatActivity activity;
    private int mode;

    private UpdateManager(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static UpdateManager Builder(AppCompatActivity activity) {
        return new UpdateManager(activity);
    }

    public UpdateManager mode(int mode) {
        this.mode = mode;
        return this;
    }

    /** Checks for an update: the check finds none, so there is nothing to show the user. */
    public void start() {
    }
}
