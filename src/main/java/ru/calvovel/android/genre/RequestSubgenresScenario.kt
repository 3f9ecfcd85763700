/*
 * Resolves a genre's subgenres by one of three routes in priority order. A non-empty given list is
 * returned as is. Otherwise, non-empty required params build a subgenre URL for a network request.
 * Failing both, the genre is fetched by id and its children are read from local storage.
 */
package ru.calvovel.android.genre

import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.GenreApi
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class RequestSubgenresScenario(
    private val requestGenreByIdUseCase: RequestGenreByIdUseCase,
    private val requestGenreListByUrlUseCase: RequestGenreListByUrlUseCase,
    private val genreRepository: GenreRepository,
) {

    suspend operator fun invoke(
        genreId: Long,
        subgenreList: List<GenreDomain>,
        requiredParams: Map<String, List<String>>,
    ): Either<NetworkFailure, List<GenreDomain>>? {
        // Example: an empty list with one required param takes the URL branch, which may yield
        // null; both empty takes the id branch.
        val subgenreListFrom = if (subgenreList.isNotEmpty()) {
            Either.Right(subgenreList)
        } else if (requiredParams.isNotEmpty()) {
            val url = GenreApi.getSubgenreUrl(
                genreId = genreId,
                requiredParams = requiredParams,
            )
            requestGenreListByUrlUseCase(url)

        } else {
            // A Left from the id lookup is rewrapped so the failure fits the list result type.
            when (val response = requestGenreByIdUseCase(genreId)) {
                is Either.Left -> Either.Left(response.value)
                is Either.Right -> {
                    val genre = response.value
                    val subgenreListFromLocal = if (genre == null) {
                        emptyList()
                    } else {
                        // A missing local list becomes an empty Right, indistinguishable from a
                        // genre with no children.
                        genreRepository.getChildGenreListFromLocal(genre.id.toInt())
                            ?: emptyList()
                    }
                    Either.Right(subgenreListFromLocal)
                }
            }
        }
        return subgenreListFrom
    }
}
