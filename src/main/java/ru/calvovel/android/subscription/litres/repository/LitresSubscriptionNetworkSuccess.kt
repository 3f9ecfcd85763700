/*
 * Success case of the network result, wrapping a loaded value of type T.
 */
package ru.calvovel.android.subscription.litres.repository

class LitresSubscriptionNetworkSuccess<T> (val result: T) : LitresSubscriptionNetworkResult<T>()
