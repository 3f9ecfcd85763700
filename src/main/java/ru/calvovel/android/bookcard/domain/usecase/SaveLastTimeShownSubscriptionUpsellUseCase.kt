/*
 * Records that the upsell was just shown by calling the repository's save method. No timestamp is
 * passed, so the repository chooses the stored value.
 */
package ru.calvovel.android.bookcard.domain.usecase

import ru.calvovel.android.bookcard.domain.repository.SubscriptionUpsellLastTimeShowRepository

class SaveLastTimeShownSubscriptionUpsellUseCase(
    private val subscriptionUpsellLastTimeShowRepository: SubscriptionUpsellLastTimeShowRepository
) {
    operator fun invoke() {
        subscriptionUpsellLastTimeShowRepository.saveSubscriptionUpsellLastTimeShown()
    }
}
