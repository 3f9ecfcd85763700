/*
 * Refreshes the saved author subscriptions from the network, storing the fetched list only when
 * the fetch succeeds.
 */
package ru.calvovel.android.author.domain

import ru.calvovel.android.account.domain.AuthorSubscriptionsRepository
import ru.calvovel.android.core.utils.Either

internal class ReloadAuthorSubscriptionsUseCase(
    private val authorSubscriptionsRepository: AuthorSubscriptionsRepository
) {
    suspend operator fun invoke() {
        when (val either = authorSubscriptionsRepository.getAllAuthorSubscriptionsFromNetwork()) {
            is Either.Left -> return
            is Either.Right -> {
                val subscriptions = either.value
                authorSubscriptionsRepository.saveAllAuthorSubscriptions(authors = subscriptions)
                Either.Right(Unit)
            }
        }
    }
}
