/*
 * Reports whether the Sberbank Online app is installed on the device.
 */
package ru.calvovel.android.checkout.domain

interface CheckoutRepository {
    fun isSberbankOnlineAppInstalled(): Boolean
}
