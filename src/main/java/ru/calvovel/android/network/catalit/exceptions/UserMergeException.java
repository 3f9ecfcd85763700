/*
 * Account merge error built from a status string and message.
 */
package ru.calvovel.android.network.catalit.exceptions;

public class UserMergeException extends CatalitClientException {
    public UserMergeException(String status, String message) {
        super(status, message);
    }
}
