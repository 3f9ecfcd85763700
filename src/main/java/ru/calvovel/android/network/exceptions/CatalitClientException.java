/*
 * Base for errors reported by the catalit server, holding a numeric status and the server's
 * message. Two instances are equal only when they have the same concrete class and equal status
 * and message.
 */
package ru.calvovel.android.network.exceptions;

import java.util.Objects;

public abstract class CatalitClientException extends Exception {
    protected String mMessage;
    protected int mStatus;

    public CatalitClientException(String status, String message) {
        try{
            // A null or non-numeric status text, such as "abc", falls back to 0.
            this.mStatus = Integer.parseInt(status);
        } catch (NumberFormatException e){
            this.mStatus = 0;
        }
        mMessage = message;
    }

    public CatalitClientException(int status, String message) {
        mStatus = status;
        mMessage = message;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        CatalitClientException that = (CatalitClientException) o;

        if (mStatus != that.mStatus)
            return false;
        return Objects.equals(mMessage, that.mMessage);
    }

    @Override
    public int hashCode() {
        int result = mStatus;
        result = 31 * result + Objects.hashCode(mMessage);
        return result;
    }

    @Override
    public String getMessage(){
        // Joins both parts, e.g. message "Bad sid" with status 101 gives "Bad sid:101"; a null
        // message prints as "null".
        return mMessage + ":" + mStatus;
    }

    public String getServerMessage(){
        return mMessage;
    }


    public int getStatus() {
        return mStatus;
    }
}
