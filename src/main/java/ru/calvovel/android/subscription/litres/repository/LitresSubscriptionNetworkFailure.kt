/*
 * Failure case of the network result, holding only an integer code.
 */
package ru.calvovel.android.subscription.litres.repository

data class LitresSubscriptionNetworkFailure<T> (val code: Int) : LitresSubscriptionNetworkResult<T>()
