/*
 * Holds an offer's id, optional price and basket, and expiry; instances compare by identity.
 */
package ru.calvovel.android.core.models

class OfferData(val id: Long, val price: Float?, val artBasket: MutableList<String>?, val validTillTimestamp: Long) {
}
