/*
 * Adapts the remote data source to the domain AuthorsRepository. A failure is returned unchanged.
 * A success maps each AuthorShort to a domain author through toAuthorDomain, which receives the
 * avatar use case.
 */
package ru.calvovel.android.genres.data.authors

import ru.calvovel.android.core.models.AuthorShortDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.genres.domain.authors.AuthorsRepository
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.shared.author.data.toAuthorDomain
import ru.calvovel.android.shared.author.domain.GenerateAuthorAvatarByIdUseCase

class AuthorsRepositoryImpl(
    private val remoteDataSource: AuthorsRemoteDataSource,
    private val authorAvatarUseCase: GenerateAuthorAvatarByIdUseCase
) : AuthorsRepository {

    override suspend fun requestPopularAuthors(): Either<NetworkFailure, List<AuthorShortDomain>> =
        when (val e = remoteDataSource.requestPopularAuthors()) {
            is Either.Left -> e
            is Either.Right -> Either.Right(e.value.map { it.toAuthorDomain(authorAvatarUseCase) })
        }
}
