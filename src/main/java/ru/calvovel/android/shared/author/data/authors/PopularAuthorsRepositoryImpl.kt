/*
 * Turns the remote popular-authors result into domain models for the PopularAuthorsRepository
 * contract. A Left from PopularAuthorsRemoteDataSource is returned as is. On success each
 * AuthorShort goes through toAuthorDomain, which is handed the GenerateAuthorAvatarByIdUseCase.
 */
package ru.calvovel.android.shared.author.data.authors

import ru.calvovel.android.core.models.AuthorShortDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.shared.author.data.toAuthorDomain
import ru.calvovel.android.shared.author.domain.GenerateAuthorAvatarByIdUseCase
import ru.calvovel.android.shared.author.domain.authors.PopularAuthorsRepository

class PopularAuthorsRepositoryImpl(
    private val popularAuthorsRemoteDataSource: PopularAuthorsRemoteDataSource,
    private val generateAuthorAvatarByIdUseCase: GenerateAuthorAvatarByIdUseCase
) : PopularAuthorsRepository {

    override suspend fun requestPopularAuthors(): Either<NetworkFailure, List<AuthorShortDomain>> =
        when (val response = popularAuthorsRemoteDataSource.requestPopularAuthors()) {
            is Either.Left -> response
            is Either.Right -> {
                // map keeps both order and size, so three remote authors give three domain authors
                // in the same order, and an empty remote list gives an empty Right rather than a
                // failure.
                val authorsList = response.value.map { authorDto ->
                    authorDto.toAuthorDomain(generateAuthorAvatarByIdUseCase)
                }
                Either.Right(value = authorsList)
            }
        }
}
