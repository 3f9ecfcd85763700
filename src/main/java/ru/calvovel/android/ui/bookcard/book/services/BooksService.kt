/*
 * Routes book-card actions to two targets: reading goes to the e-book launcher and listening goes
 * to the audiobook playback scenario. Each call carries an analytics source name, which is either
 * fixed or supplied by the caller.
 */
package ru.calvovel.android.ui.bookcard.book.services

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.player.shared.domain.scenario.PlayAudioBookScenario
import ru.calvovel.android.shared.reader.EBookLauncher

class BooksService(
    private val eBookLauncher: EBookLauncher,
    private val playAudioBookScenario: PlayAudioBookScenario,
) {

    /**
     * The source is always "source_order_done", unlike opening from the card.
     */
    fun openBook(bookId: Long) {
        eBookLauncher.openBookAsync(
            bookId,
            "source_order_done",
        )
    }

    fun openBookFromCard(bookId: Long, webtoonChapterIdToRead: Long? = null) {
        eBookLauncher.openBookAsync(
            bookId,
            SourceInternal.BookCard().nameParam,
            webtoonChapterIdToRead = webtoonChapterIdToRead
        )
    }

    /**
     * Plays by the book's hubId, and the third argument is always true. No source is passed, so
     * the scenario's default applies.
     */
    suspend fun playBook(bookInfo: BookInfoDomain, forFragment: Boolean = false) {
        playAudioBookScenario(
            bookInfo.hubId,
            forFragment,
            true
        )
    }

    /**
     * Does the same by plain id, with the caller choosing the analytics source.
     */
    suspend fun playBook(
        bookId: Long,
        forFragment: Boolean = false,
        sourceInternal: SourceInternal
    ) {
        playAudioBookScenario(
            bookId,
            forFragment,
            true,
            sourceInternal = sourceInternal
        )
    }
}
