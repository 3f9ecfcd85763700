package ru.calvovel.android.subscription.litres.data.repository

/**
 * Failure outcome carrying only an integer code, no payload.
 */
internal data class LitresSubscriptionNetworkFailure<T>(val code: Int) : LitresSubscriptionNetworkResult<T>()
