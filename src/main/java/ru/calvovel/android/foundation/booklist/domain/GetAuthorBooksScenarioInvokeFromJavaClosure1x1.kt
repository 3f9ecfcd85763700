/*
 * Runs as a coroutine block that loads an author's books through the scenario and delivers them to
 * an Rx Emitter as one item, then completes.
 */
package ru.calvovel.android.foundation.booklist.domain

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

import rx.Emitter

internal class GetAuthorBooksScenarioInvokeFromJavaClosure1x1(
    private val authorId: String?,
    private val scenario: GetAuthorBooksScenario,
    private val limit: Int,
    private val emitter: Emitter<List<BookInfoDomain>>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // A null authorId becomes an empty string; an exception here skips both emitter calls.
        val books = scenario(authorId ?: "", limit)
        emitter.onNext(books)
        emitter.onCompleted()
    }
}
