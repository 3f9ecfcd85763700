/*
 * Clears the in-progress marks for one or several item ids. The single-id overload wraps the id in
 * a list and reuses the list version.
 */
package ru.calvovel.android.purchasecommon.domain.usecase

import ru.calvovel.android.purchasecommon.domain.repository.PurchaseProgressRepository

class RemoveItemInProgressUseCase(private val purchaseProgressRepository: PurchaseProgressRepository) {
    operator fun invoke(id: Long) {
        invoke(listOf(id))
    }

    operator   fun invoke(ids: List<Long>) {
        purchaseProgressRepository.removeItems(ids)
    }
}
