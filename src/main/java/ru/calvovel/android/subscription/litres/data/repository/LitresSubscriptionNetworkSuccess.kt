/*
 * Success outcome of a subscription network call, wrapping its value.
 */
package ru.calvovel.android.subscription.litres.data.repository

class LitresSubscriptionNetworkSuccess<T>(val result: T) : LitresSubscriptionNetworkResult<T>()
