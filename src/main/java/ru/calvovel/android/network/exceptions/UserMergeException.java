/*
 * Signals a failed user merge, forwarding the error code and message upward.
 */
package ru.calvovel.android.network.exceptions;

public class UserMergeException extends CatalitClientException {
    public UserMergeException(String errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
