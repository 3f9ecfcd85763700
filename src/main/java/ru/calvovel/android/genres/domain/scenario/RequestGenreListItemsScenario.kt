/*
 * Builds the genre screen's item list. It optionally clears the genre and tag caches first, then
 * requests root genres, popular tags and popular authors concurrently on the IO dispatcher. A
 * genre failure becomes the whole result, while a tag or author failure only leaves out that
 * section.
 */
package ru.calvovel.android.genres.domain.scenario

import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.genres.domain.GenresClearUseCase
import ru.calvovel.android.genres.domain.GetLocalGenresScenario
import ru.calvovel.android.genres.domain.tags.ClearTagsCacheUseCase
import ru.calvovel.android.genres.domain.tags.RequestMostPopularTagsUseCase
import ru.calvovel.android.genres.presentation.genreslist.adapter.GenresListItem
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.shared.author.domain.authors.RequestPopularAuthorsUseCase

class RequestGenreListItemsScenario(
    private val getRootGenresWithFirstGenerationSubsgenreScenario: GetRootGenresWithFirstGenerationSubsgenreScenario,
    private val requestTagsUseCase: RequestMostPopularTagsUseCase,
    private val requestPopularAuthorsUseCase: RequestPopularAuthorsUseCase,
    private val genresClearUseCase: GenresClearUseCase,
    private val tagsClearUseCase: ClearTagsCacheUseCase,
    private val getLocalGenresScenario: GetLocalGenresScenario,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {
    suspend operator fun invoke(refresh: Boolean = false): Either<NetworkFailure, List<GenresListItem>> =
        withContext(coroutineDispatcherProvider.io()) {
            // The caches are cleared before any request starts, because the three async blocks are
            // launched only after these calls return.
            if (refresh) {
                genresClearUseCase()
                tagsClearUseCase()
            }
            // These run as children of the withContext scope, so even an early return on a genre
            // failure still waits for the tag and author requests to finish.
            val genresDef = async { getRootGenresWithFirstGenerationSubsgenreScenario() }
            val tagsDef = async { requestTagsUseCase() }
            val authorsDef = async { requestPopularAuthorsUseCase() }

            // Each remote genre becomes a GenreItem, with an empty subgenre list when children is
            // null. Local genres are appended after the remote ones, and null entries are then
            // dropped.
            val genresList: List<GenresListItem> = when(val genres = genresDef.await()) {
                is Either.Left -> return@withContext genres
                is Either.Right -> genres.value.map { genre ->
                    val subgenres = genre.children    ?: emptyList()

                    GenresListItem.GenreItem(genre, subgenres)
                } + getLocalGenresScenario()
            }.filterNotNull()

            // rightOrNull turns a failure into null, so that section is omitted instead of failing
            // the list.
            val tags = tagsDef.await().rightOrNull()
            val authorsDto = authorsDef.await().rightOrNull()

            // The items are ordered as genres, then at most one Tags item, then at most one
            // Authors item.
            val items = buildList<GenresListItem> {
                addAll(genresList)

                tags?.let { GenresListItem.Tags(it) }?.let { add(it) }
                authorsDto?.let { GenresListItem.Authors(it) }?.let { add(it) }
            }

            // This is always Right, because only a genre failure returns Left above.
            Either.Right(items)
        }
}
