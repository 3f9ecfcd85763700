/*
 * Replaces the delegate's book list with a fixed set of books looked up by id, while every other
 * repository member goes straight to the delegate through Kotlin interface delegation. Each
 * non-null emission from the delegate triggers a new lookup of the same ids. The result is held in
 * an eagerly started StateFlow whose first value is null.
 */
package ru.calvovel.android.customdebug.xmltocompose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.filters.domain.FacetsList

/**
 * Обёртка поверх [ArtListPaginationFoundationRepository], которая подставляет
 * фиксированный набор книг в поток [books] вместо списка делегата.
 * Остальные вызовы передаются делегату без изменений.
 */
internal class DemoArtsPaginationFoundationRepository(
    private val delegate: ArtListPaginationFoundationRepository,
    private val bookInfoRepository: BookInfoRepository
) : ArtListPaginationFoundationRepository by delegate {

    /**
     * The collection started by stateIn runs in this scope on the Default dispatcher, so the id
     * lookup runs off the main thread; SupervisorJob stops a failed child from cancelling the
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // Пока делегат не отдал список (null), null и пробрасывается дальше.
    override val books: StateFlow<List<MiniBookDomain>?> = delegate.books
        .map { books -> books?.let { bookInfoRepository.getBookByIds(sampleBookIds) } }
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    companion object {
        // The same ids, in this order, are passed to the lookup on every non-null emission.
        private val sampleBookIds = listOf<Long>(
            68306975,
            69401332,
            74065919,
            74134971,
            71923765,
            69022561,
            74125638,
        )
    }
}
