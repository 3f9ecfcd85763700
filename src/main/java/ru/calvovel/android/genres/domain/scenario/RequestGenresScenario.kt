/*
 * Builds the genre screen's list by fetching root genres, popular tags and popular authors in
 * parallel on the IO dispatcher, optionally after clearing the genre and tag caches. Root genres
 * become adapter items carrying their locally stored child genres and are joined with the local
 * genres, while tags and authors each become a single wrapper item. Any Left result ends the call
 * with that failure.
 */
package ru.calvovel.android.genres.domain.scenario

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.genre.GenreRepository
import ru.calvovel.android.genres.domain.GenresClearUseCase
import ru.calvovel.android.genres.domain.GetLocalGenresScenario
import ru.calvovel.android.genres.domain.RequestRootGenresUseCase
import ru.calvovel.android.genres.domain.tags.ClearTagsCacheUseCase
import ru.calvovel.android.genres.domain.tags.RequestMostPopularTagsUseCase
import ru.calvovel.android.genres.presentation.genreslist.adapter.GenresListItem
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.shared.author.domain.authors.RequestPopularAuthorsUseCase

internal class RequestGenresScenario(
    private val requestRootGenresUseCase: RequestRootGenresUseCase,
    private val requestTagsUseCase: RequestMostPopularTagsUseCase,
    private val requestPopularAuthorsUseCase: RequestPopularAuthorsUseCase,
    private val genresClearUseCase: GenresClearUseCase,
    private val tagsClearUseCase: ClearTagsCacheUseCase,
    private val getLocalGenresUseCase: GetLocalGenresScenario,
    private val ioDispatcher: CoroutineDispatcher,
    private val genreRepository: GenreRepository,
) {
    /**
     * The id goes through toInt() for the local child lookup, and a null child list becomes an
     * empty one, so every GenreItem gets a non-null list.
     */
    private suspend fun toAdapterItem(domain: GenreDomain): GenresListItem.GenreItem =
        genreRepository.getChildGenreListFromLocal(domain.id.toInt()).let { GenresListItem.GenreItem(domain, it.orEmpty()) }

    suspend operator fun invoke(refresh: Boolean = false): Either<NetworkFailure, List<GenresListItem>> =
        withContext(ioDispatcher) {
            // Clearing finishes before any async request starts, so with refresh = true the
            // requests run against emptied genre and tag caches.
            if (refresh) {
                genresClearUseCase()
                tagsClearUseCase()
            }

            // All three requests run concurrently; the first failure in order genres, tags, authors is returned
            val genresDef = async { requestRootGenresUseCase() }
            val tagsDef = async { requestTagsUseCase() }
            val authorsDef = async { requestPopularAuthorsUseCase() }

            // Each root genre becomes a GenreItem, the local genres are appended after them, and
            // null entries are then dropped.
            val genres = when (val genresEither = genresDef.await()) {
                is Either.Left -> return@withContext genresEither
                is Either.Right -> {
                    (genresEither.value.map { toAdapterItem(it) } + getLocalGenresUseCase()).filterNotNull()
                }
            }
            // An early return still waits for the remaining async children, because withContext
            // completes only after all its children do.
            val tags = when (val tagsEither = tagsDef.await()) {
                is Either.Left -> return@withContext tagsEither
                is Either.Right -> GenresListItem.Tags(tagsEither.value)
            }
            val authors = when (val authorsEither = authorsDef.await()) {
                is Either.Left -> return@withContext authorsEither
                is Either.Right -> GenresListItem.Authors(authorsEither.value)
            }
            // The order is fixed: for example, 5 genre entries left after filtering give 7 items,
            // which are the 5 genres, then Tags, then Authors.
            Either.Right(genres + tags + authors)
        }
}
