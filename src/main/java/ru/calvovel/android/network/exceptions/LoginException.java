/*
 * Catalit error with status 0 and a null message; the cast selects the String constructor.
 */
package ru.calvovel.android.network.exceptions;

public class LoginException extends CatalitClientException {
    public LoginException() {
        super ((String) null, null );
    }
}
