/*
 * Marks a successful subscription purchase request and keeps its numeric code.
 */
package ru.calvovel.android.subscription.data

data class LitresSubscriptionPurchaseSuccess(override val code: Int) : LitresSubscriptionPurchaseRequestResult(code)
