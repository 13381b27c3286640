/*
 * Stand-in for SnappyDB's SnappydbException: the checked exception every DB call may throw
 * (missing key, closed database, failed read or write).
 */
package com.snappydb;

public class SnappydbException extends Exception {

    public SnappydbException(String message) {
        super(message);
    }

    public SnappydbException(String message, Throwable cause) {
        super(message, cause);
    }
}
