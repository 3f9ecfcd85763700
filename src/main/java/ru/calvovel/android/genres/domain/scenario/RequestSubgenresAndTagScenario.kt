/*
 * Builds a two-section list for one genre by starting the subgenre and popular-tag requests
 * concurrently on the IO dispatcher, optionally clearing both caches first. Subgenres become items
 * with cover URLs, tags are wrapped as a single item, and a Left from either request is returned
 * as is.
 */
package ru.calvovel.android.genres.domain.scenario

import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.commons.glide.parseCoverIdFoundation
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.genre.RequestSubgenresScenario
import ru.calvovel.android.genres.domain.GenresClearUseCase
import ru.calvovel.android.genres.domain.tags.ClearTagsCacheUseCase
import ru.calvovel.android.genres.domain.tags.RequestPopularTagsByGenreIdUseCase
import ru.calvovel.android.genres.presentation.subgeners.adapter.SubGenreListItem
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class RequestSubgenresAndTagScenario(
    private val requestTagsByIdUseCase: RequestPopularTagsByGenreIdUseCase,
    private val genresClearUseCase: GenresClearUseCase,
    private val tagsClearUseCase: ClearTagsCacheUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val requestSubgenresScenario: RequestSubgenresScenario,
    private val resourceUrlGenerator: BookCoverUrlGenerator
) {
    suspend operator fun invoke(
        genreId: Long,
        subgenreList: List<GenreDomain>,
        requiredParams: Map<String, List<String>>,
        refresh: Boolean = false
    ): Either<NetworkFailure, List<SubGenreListItem>> = withContext(coroutineDispatcherProvider.io()) {

        // Both caches are cleared before either request is launched, so neither request runs while
        // a clear is in progress.
        if (refresh) {
            genresClearUseCase()
            tagsClearUseCase()
        }

        // Subgenres and tags are requested concurrently
        val genresRequest = async {
            requestSubgenresScenario(genreId, subgenreList, requiredParams)
        }

        val tagsRequest = async {
            requestTagsByIdUseCase(genreId)
        }

        // Genres are awaited first, so if both requests fail the caller gets the genre failure.
        val genres = when (val genresResult = genresRequest.await()) {
            is Either.Left -> return@withContext genresResult
            is Either.Right -> SubGenreListItem.SubGenres(genresResult.value.map { genre ->
                SubGenreListItem.SubGenre(genre, genre.coverUrl?.let {
                    resourceUrlGenerator.generateResourceUrl(
                        it.parseCoverIdFoundation(),
                        null
                    )
                })
            })
            // The by-url request gives null when it has nothing: no subgenres.
            null -> SubGenreListItem.SubGenres(emptyList())
        }

        // Tags are only examined once the genres have succeeded or come back null.
        val tags = when (val tagsResult = tagsRequest.await()) {
            is Either.Left -> return@withContext tagsResult
            is Either.Right -> SubGenreListItem.Tags(tagsResult.value)
        }


        // The subgenres section always comes before the tags section.
        Either.Right(listOf(genres, tags))

    }
}
