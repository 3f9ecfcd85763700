/*
 * Marks a failed subscription purchase request and keeps its numeric code.
 */
package ru.calvovel.android.subscription.data

data class LitresSubscriptionPurchaseFailure(override val code: Int) : LitresSubscriptionPurchaseRequestResult(code)
