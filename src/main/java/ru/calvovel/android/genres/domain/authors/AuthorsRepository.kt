/*
 * Contract for fetching popular authors, yielding either a network failure or a list of short
 * author models.
 */
package ru.calvovel.android.genres.domain.authors

import ru.calvovel.android.core.models.AuthorShortDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface AuthorsRepository {

    suspend fun requestPopularAuthors(): Either<NetworkFailure, List<AuthorShortDomain>>
}
