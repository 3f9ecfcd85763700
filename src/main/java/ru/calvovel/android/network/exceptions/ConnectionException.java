/*
 * Wraps a lower-level failure as a checked exception, keeping it as the cause.
 */
package ru.calvovel.android.network.exceptions;

public class ConnectionException extends Exception {
    public ConnectionException(Throwable throwable) {
        super(throwable);
    }
}
