/*
 * Base for checked client errors holding a numeric status and a message; getMessage joins them as
 * message:status, so status "404" with message "x" reads "x:404".
 */
package ru.calvovel.android.network.catalit.exceptions;

/**
 * Describes generic catalit client exception
 */
public abstract class CatalitClientException extends Exception {

    protected int mStatus;
    protected String mMessage;

    public CatalitClientException(String status, String message) {
        try {
            // A null or non-numeric status string falls back to 0.
            mStatus = Integer.parseInt(status);
        } catch (NumberFormatException e) {
            mStatus = 0;
        }
        mMessage = message;
    }

    public CatalitClientException(int status, String message) {
        mStatus = status;
        mMessage = message;
    }

    @Override
    public String getMessage() {
        return mMessage + ":" + mStatus;
    }

    public int getStatus(){
        return mStatus;
    }
}
