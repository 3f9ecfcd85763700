/*
 * Stores and returns the time the subscription upsell was last shown.
 */
package ru.calvovel.android.bookcard.domain.repository

interface SubscriptionUpsellLastTimeShowRepository {
    val subscriptionUpsellLastTimeShown: Long

    fun saveSubscriptionUpsellLastTimeShown()
}
