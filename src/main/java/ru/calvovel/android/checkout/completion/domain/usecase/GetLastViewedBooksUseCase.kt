/*
 * Use case that loads the last-viewed book list by passing the LastViewedUrl list address to
 * ArtListFoundationRepository.loadBooks.
 */
package ru.calvovel.android.checkout.completion.domain.usecase

import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.lastviewed.LastViewedUrl
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository

/**
 * Interactor использует ArtListFoundationRepository для получения списка книг от бэка
 */
class GetLastViewedBooksUseCase(
    private val artListFoundationRepository: ArtListFoundationRepository,
) {
    /**
     * Must run in a coroutine. The repository's Either is returned unchanged, holding either a
     * State or the book list.
     */
    suspend operator fun invoke(): Either<State, List<MiniBookDomain>> {
        // A fresh LastViewedUrl is created on every call only to read its baseArtListUrl.
        val artUrl = LastViewedUrl().baseArtListUrl
        return artListFoundationRepository.loadBooks(artUrl)
    }
}
