/*
 * Marks a book id as in progress by passing it straight to the purchase progress repository.
 */
package ru.calvovel.android.purchasecommon.domain.usecase

import ru.calvovel.android.purchasecommon.domain.repository.PurchaseProgressRepository

class AddBookInProgressUseCase(private val purchaseProgressRepository: PurchaseProgressRepository) {
    operator fun invoke(bookId: Long) {
        purchaseProgressRepository.addItem(bookId)
    }
}
