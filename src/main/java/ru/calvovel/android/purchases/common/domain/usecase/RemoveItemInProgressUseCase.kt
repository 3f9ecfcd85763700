/*
 * Clears the in-progress mark for one or many item ids, and the single-id form wraps its id in a
 * one-element list.
 */
package ru.calvovel.android.purchases.common.domain.usecase

import ru.calvovel.android.purchases.common.domain.repository.PurchaseProgressRepository

class RemoveItemInProgressUseCase(
    private val purchaseProgressRepository: PurchaseProgressRepository
) {
    operator fun invoke(id: Long) = invoke(listOf(id))
    operator fun invoke(ids: List<Long>) = purchaseProgressRepository.removeItems(ids)
}
