/*
 * Loads a book list through artListFoundationRepository and turns each returned episode into a
 * PodcastBookInfo paired with the annotation that bookRepository finds for the episode's hubId. A
 * failure from the list load is passed through unchanged, so no annotation lookups run in that
 * case.
 */
package ru.calvovel.android.foundation.booklist.data

import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.models.book.domain.PodcastBookInfo
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.PodcastEpisodesListFoundationRepository

internal class PodcastEpisodesListFoundationRepositoryImpl(
    private val artListFoundationRepository: ArtListFoundationRepository,
    private val bookRepository: BookRepository
) : PodcastEpisodesListFoundationRepository {
    override suspend fun loadBooks(
        url: String,
        saveBookPolicy: SaveBookPolicy
    ): Either<State, List<PodcastBookInfo>> {
        // The Left branch returns the same Either instance, which type-checks because only its
        // Left side is used.
        return when (val episodesEither = artListFoundationRepository.loadBooks(url, saveBookPolicy)) {
            is Either.Right -> {
                // Lookups run one after another inside this suspend call, and the order of the
                // episode list is kept.
                val episodes = episodesEither.value.map { episode ->
                    val annotation = bookRepository.getAnnotationByArtIdFromDb(episode.hubId)
                    PodcastBookInfo(episode, annotation)
                }
                Either.Right(episodes)
            }
            is Either.Left -> episodesEither
        }
    }
}
