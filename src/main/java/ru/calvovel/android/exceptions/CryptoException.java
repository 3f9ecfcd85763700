/*
 * Checked exception that either carries no detail or wraps an underlying cause.
 */
package ru.calvovel.android.exceptions;

public class CryptoException extends Exception {

    public CryptoException() {
    }

    public CryptoException(Throwable throwable) {
        super(throwable);
    }
}
