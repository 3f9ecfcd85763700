package ru.calvovel.android.network.catalit.exceptions;

/**
 * Thrown if a connection exception occurs
 */
public class ConnectionException extends Exception {
    /**
     * Wraps the underlying network failure as its cause.
     */
    public ConnectionException(Throwable e){
        super(e);

    }
}
