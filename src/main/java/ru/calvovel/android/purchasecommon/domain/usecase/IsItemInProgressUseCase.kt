/*
 * Answers whether an item id is marked as in progress by delegating the lookup to the purchase
 * progress repository.
 */
package ru.calvovel.android.purchasecommon.domain.usecase

import ru.calvovel.android.purchasecommon.domain.repository.PurchaseProgressRepository

class IsItemInProgressUseCase(private val purchaseProgressRepository: PurchaseProgressRepository) {
    operator fun invoke(itemId: Long):Boolean {
      return  purchaseProgressRepository.isItemInProgress(itemId)
    }
}
