/*
 * Turns a book's persons into domain authors and marks each one as subscribed when its author
 * subscription reports isSubscribed.
 */
package ru.calvovel.android.bookinfo.domain.usecase

import ru.calvovel.android.account.data.isSubscribed
import ru.calvovel.android.account.domain.AuthorSubscriptionsRepository
import ru.calvovel.android.core.models.Author
import ru.calvovel.android.core.models.AuthorDomain
import ru.calvovel.android.shared.author.data.toAuthorDomain

class GetBookPersonsUseCase(
    private val authorSubscriptionsRepository: AuthorSubscriptionsRepository,
) {
    suspend operator fun invoke(persons: List<Author>): List<AuthorDomain> {
        return persons.map { person ->
            val authorDomain = person.toAuthorDomain()
            // Looks up subscriptions one person at a time by catalitId inside map, so n persons
            // mean n suspending calls in sequence.
            val subscription = authorSubscriptionsRepository
                .getAuthorSubscriptionById(person.catalitId)
            // A null subscription and a false isSubscribed both give false.
            authorDomain
                .copy(isSubscribed = subscription?.isSubscribed() == true)
        }
    }
}
