/*
 * Empties the author subscriptions held by the injected repository when invoked, delegating the
 * whole operation to it.
 */
package ru.calvovel.android.cleardata.domain.usecase

import ru.calvovel.android.account.domain.AuthorSubscriptionsRepository

class ClearAuthorSubscriptionsUseCase(private val authorSubscriptionsRepository: AuthorSubscriptionsRepository) {
    suspend operator fun invoke() {
        authorSubscriptionsRepository.clearAuthorSubscriptions()
    }
}
