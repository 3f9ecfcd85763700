/*
 * Fulfils a clearing use case declared in the account logout package by forwarding each invocation
 * to the book-id-to-operator-subscription repository.
 */
package ru.calvovel.android.bookinfo.domain.usecase

import ru.calvovel.android.account.domain.logout.ClearBookIdToOperatorSubscriptionUseCase
import ru.calvovel.android.bookinfo.domain.bookidtooperatorsubid.BookIdToOperatorSubscriptionRepository

class ClearBookIdToOperatorSubscriptionUseCaseImpl(
    private val bookIdToOperatorSubscriptionRepository: BookIdToOperatorSubscriptionRepository
) : ClearBookIdToOperatorSubscriptionUseCase {
    override suspend operator fun invoke() {
        // Suspends until the repository's clear() returns.
        bookIdToOperatorSubscriptionRepository.clear()
    }
}
