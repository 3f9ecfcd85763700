/*
 * Reads a webtoon chapter by ignoring the given scope and asking the view model's take-book
 * scenario to take the chapter as free.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.get.book.domain.model.TakeBookType

internal class BookCardViewModelOnReadWebtoonClickClosure1x1(
    private val viewModel: BookCardViewModel,
    private val chapter: BookInfoDomain
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.takeBookScenario.invoke(chapter, TakeBookType.AsFree)
    }
}
