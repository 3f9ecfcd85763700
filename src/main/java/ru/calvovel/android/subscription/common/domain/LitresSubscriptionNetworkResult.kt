/*
 * Sealed base so results are exhaustively matched as success or failure.
 */
package ru.calvovel.android.subscription.common.domain

sealed class LitresSubscriptionNetworkResult<T>
