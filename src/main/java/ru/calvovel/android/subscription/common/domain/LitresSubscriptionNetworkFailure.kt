/*
 * Failure result that carries only an integer status code, without a payload.
 */
package ru.calvovel.android.subscription.common.domain

data class LitresSubscriptionNetworkFailure<T>(val code: Int) : LitresSubscriptionNetworkResult<T>()
