/*
 * Declares storage for pending orders: save one, list all, remove one by id, or clear everything.
 */
package ru.calvovel.android.purchases.pendingorders.domain.repository

import ru.calvovel.android.purchases.pendingorders.domain.model.PendingOrderDomain

interface PendingOrderRepository {
    fun save(order: PendingOrderDomain)
    fun getAll(): List<PendingOrderDomain>
    fun remove(id: Int)
    fun clearAll()
}
