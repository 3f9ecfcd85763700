package ru.melrano.mobile.merchant_sdk.core;

/**
 * Status of a merchant screen, sent back by name in the "ru.melrano.mobile.RESULT_KEY" extra;
 * a name that is not listed here is read as FAILURE.
 */
public enum ActivityResult {
    SUCCESS,
    CANCEL,
    FAILURE
}
