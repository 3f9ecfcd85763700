/*
 * Pairs a Long author id with a subscribed flag; AuthorSubscription uses a String id.
 */
package ru.calvovel.android.account.domain

data class AuthorSubscriptionStatus(
    val id: Long,
    val isSubscribed: Boolean
)
