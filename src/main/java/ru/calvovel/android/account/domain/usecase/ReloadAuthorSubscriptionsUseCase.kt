/*
 * Fetches all author subscriptions from the network and saves them only when the result is Right;
 * on Left nothing is saved and the failure is dropped.
 */
package ru.calvovel.android.account.domain.usecase

import ru.calvovel.android.account.domain.AuthorSubscriptionsRepository

class ReloadAuthorSubscriptionsUseCase(
    private val authorSubscriptionsRepository: AuthorSubscriptionsRepository,
) {
    suspend operator fun invoke() {
        authorSubscriptionsRepository.getAllAuthorSubscriptionsFromNetwork().onRight {
            authorSubscriptionsRepository.saveAllAuthorSubscriptions(it)
        }
    }
}
