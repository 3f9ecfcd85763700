/*
 * When invoked from a coroutine, clears the repository that maps book ids to operator
 * subscriptions, with no checks or return value.
 */
package ru.calvovel.android.cleardata.domain.usecase

import ru.calvovel.android.bookinfo.domain.bookidtooperatorsubid.BookIdToOperatorSubscriptionRepository

class ClearBookIdToOperatorSubscriptionUseCase(
    private val bookIdToOperatorSubscriptionRepository: BookIdToOperatorSubscriptionRepository
) {
    suspend operator fun invoke() {
        bookIdToOperatorSubscriptionRepository.clear()
    }
}
