/*
 * Contract for stored operator subscriptions: suspending bulk insert and clear, plus a plain read
 * of every row.
 */
package ru.calvovel.android.core.subscription.repository

import ru.calvovel.android.core.models.subscription.OperatorSubscription

interface OperatorSubscriptionsRepository {

    suspend fun insertAll(operatorSubscriptions: List<OperatorSubscription>)

    suspend fun deleteAll()

    fun getAll(): List<OperatorSubscription>

}
