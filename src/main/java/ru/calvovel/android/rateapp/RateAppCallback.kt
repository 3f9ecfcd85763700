/*
 * Two user actions; the store-rating action is given a lambda to run on error.
 */
package ru.calvovel.android.rateapp

interface RateAppCallback {
    fun onWriteToSupportClick()

    fun onRateInStoreClick(doOnError: () -> Unit)
}
