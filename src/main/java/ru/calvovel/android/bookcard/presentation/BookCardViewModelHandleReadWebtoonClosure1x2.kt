/*
 * Runs as a suspend lambda that opens the webtoon upsell screen for the next chapter with the
 * current book id, the chapter's hubId and null.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

internal class BookCardViewModelHandleReadWebtoonClosure1x2(
    private val viewModel: BookCardViewModel,
    private val chapter: BookInfoDomain,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.appNavigator.openWebtoonUpsellNextChapterScreen(viewModel.currentBookId(), chapter.hubId, null)
    }
}
