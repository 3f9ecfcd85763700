/*
 * Contract for loading the list of popular authors over the network.
 */
package ru.calvovel.android.shared.author.domain.authors

import ru.calvovel.android.core.models.AuthorShortDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface PopularAuthorsRepository {
    /**
     * The result holds either a NetworkFailure or the author list.
     */
    suspend fun requestPopularAuthors(): Either<NetworkFailure, List<AuthorShortDomain>>
}
