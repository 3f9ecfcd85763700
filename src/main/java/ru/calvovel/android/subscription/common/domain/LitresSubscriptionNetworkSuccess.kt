/*
 * Success result wrapping the value of type T returned by the call.
 */
package ru.calvovel.android.subscription.common.domain

class LitresSubscriptionNetworkSuccess<T>(val result: T) : LitresSubscriptionNetworkResult<T>()
