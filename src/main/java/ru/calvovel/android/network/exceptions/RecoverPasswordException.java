/*
 * Signals a failed password recovery, passing its error code and message up.
 */
package ru.calvovel.android.network.exceptions;

public class RecoverPasswordException extends CatalitClientException {
    public RecoverPasswordException(String errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }

}
