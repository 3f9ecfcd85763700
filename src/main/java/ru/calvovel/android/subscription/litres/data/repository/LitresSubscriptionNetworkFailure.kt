/*
 * Failure outcome of a subscription network call, holding an integer code.
 */
package ru.calvovel.android.subscription.litres.data.repository

data class LitresSubscriptionNetworkFailure<T>(val code: Int) : LitresSubscriptionNetworkResult<T>()
