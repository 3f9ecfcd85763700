/*
 * Answers whether an item id is currently marked in progress, delegating directly to the purchase
 * progress repository.
 */
package ru.calvovel.android.purchases.common.domain.usecase

import ru.calvovel.android.purchases.common.domain.repository.PurchaseProgressRepository

class IsItemInProgressUseCase(
    private val purchaseProgressRepository: PurchaseProgressRepository
) {
    operator fun invoke(itemId: Long) = purchaseProgressRepository.isItemInProgress(itemId)
}
