/*
 * Unwraps the detailed book from another scenario's result, either as a suspend call or through a
 * callback that loads in the background and reports on the UI dispatcher.
 */
package ru.calvovel.android.bookinfo.foundation.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

@AllOpen
class GetDetailedCardBookInfoFoundationScenario(
    private val getBookScenario: GetDetailedCardBookInfoWithDataOriginFoundationScenario,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) {
    /**
     * Scope on the IO dispatcher; each invokeJava call launches its load here.
     */
    val bgScope = CoroutineScope(coroutineDispatcherProvider.io())

    suspend operator fun invoke(
        bookId: Long,
        requestDataStrategy: RequestDataStrategy,
        needValidateForCompleteness: Boolean = true
    ): DetailedBookDomain? {
        // Null from the inner scenario stays null; otherwise only its book is kept.
        return getBookScenario(bookId, requestDataStrategy, needValidateForCompleteness)?.book
    }

    fun invokeJava(
        bookId: Long,
        requestDataStrategy: RequestDataStrategy,
        onLoaded: (book: DetailedBookDomain?) -> Unit
    ) {
        bgScope.launch {
            // This path always skips completeness validation.
            val book = getBookScenario(bookId, requestDataStrategy, false)?.book

            // onLoaded runs on the UI dispatcher, even when book is null.
            withContext(coroutineDispatcherProvider.ui()) {
                onLoaded(book)
            }
        }
    }
}
