/*
 * Login failure without details; its getMessage returns "null:0".
 */
package ru.calvovel.android.network.catalit.exceptions;

public class LoginException extends CatalitClientException {

    public LoginException() {
        super(null, null);
    }
}
