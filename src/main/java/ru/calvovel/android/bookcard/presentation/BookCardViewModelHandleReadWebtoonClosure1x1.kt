/*
 * Runs as a suspend lambda that hands one chapter to the view model's takeBookScenario with
 * TakeBookType.AsFree; the scope argument goes unused.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.get.book.domain.model.TakeBookType

internal class BookCardViewModelHandleReadWebtoonClosure1x1(
    private val viewModel: BookCardViewModel,
    private val chapter: BookInfoDomain,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.takeBookScenario.invoke(chapter, TakeBookType.AsFree)
    }
}
