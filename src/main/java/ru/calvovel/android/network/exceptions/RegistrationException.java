/*
 * Thrown when registration fails, forwarding the error code and message to CatalitClientException.
 * The int constants label failure kinds, with no constant for 7, while the error code itself is
 * held as a String.
 */
package ru.calvovel.android.network.exceptions;

public class RegistrationException extends CatalitClientException {

    public static final int LOGIN_ALREADY_IN_USE = 1;
    public static final int LOGIN_NOT_SPECIFY = 2;
    public static final int PASSWORD_NOT_SPECIFY = 3;
    public static final int MAIL_NOT_CORRECT = 4;
    public static final int TOO_MANY_REGISTRATIONS = 5;
    public static final int EMAIL_BUSY = 6;
    public static final int INCORRECT_PHONE = 8;

    public RegistrationException(String errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }

}
