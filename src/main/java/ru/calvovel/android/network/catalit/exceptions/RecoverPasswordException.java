/*
 * Password recovery error whose status text is parsed like CatalitClientException's.
 */
package ru.calvovel.android.network.catalit.exceptions;

public class RecoverPasswordException extends CatalitClientException{
    public RecoverPasswordException(String status, String message) {
        super(status, message);
    }
}
