/*
 * Sealed base for subscription purchase request results, each exposing a numeric code.
 */
package ru.calvovel.android.subscription.data

sealed class LitresSubscriptionPurchaseRequestResult(open val code: Int)
