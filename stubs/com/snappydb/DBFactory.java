/*
 * Stand-in for SnappyDB's DBFactory: opens the app's default key-value store, kept as one file
 * per key under Context.getFilesDir()/snappydb/default/.
 */
package com.snappydb;

import android.content.Context;

import java.io.File;

public class DBFactory {

    private static final String DEFAULT_DB_NAME = "default";

    private DBFactory() {
    }

    public static DB open(Context context) throws SnappydbException {
        File dir = new File(new File(context.getFilesDir(), "snappydb"), DEFAULT_DB_NAME);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new SnappydbException("Could not create database folder " + dir);
        }
        return new DB(dir);
    }
}
