/*
 * Registration error whose parsed status can be compared with the constants below, e.g.
 * getStatus() == EMAIL_BUSY for status "6"; an unparsable status gives 0, which matches none.
 */
package ru.calvovel.android.network.catalit.exceptions;

public class RegistrationException extends CatalitClientException {
    public static final int LOGIN_ALREADY_IN_USE = 1;
    public static final int LOGIN_NOT_SPECIFY = 2;
    public static final int PASSWORD_NOT_SPECIFY = 3;
    public static final int MAIL_NOT_CORRECT = 4;
    public static final int TOO_MANY_REGISTRATIONS = 5;
    public static final int EMAIL_BUSY = 6;
    public static final int INCORRECT_PHONE = 8;

    public RegistrationException(String status, String message) {
        super(status, message);
    }
}
