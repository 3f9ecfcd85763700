/*
 * Sealed base type for subscription network outcomes, parameterised by T.
 */
package ru.calvovel.android.subscription.litres.data.repository

sealed class LitresSubscriptionNetworkResult<T>
