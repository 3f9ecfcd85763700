/*
 * Runs as a suspending block to confirm removing a book from the read/listen section. It first
 * reports the confirmed deletion to analytics, then starts the view model's deletion scenario for
 * the same hubId.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.core.models.analytic.getArtType
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.user.mybooks.analytic.Action
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType

internal class MyBooksViewModelDeleteBookFromMyBooksClosure(
    private val viewModel: MyBooksViewModel,
    private val bookInfo: BookInfoDomain,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The analytics call comes first, so the confirmation is recorded even if the deletion
        // scenario later throws.
        viewModel.myBooksAnalytic.onDeleteFromMyBooksClicked(
            bookInfo.getArtType(),
            Action.CONFIRM_ALERT,
            BookSectionType.ReadListen,
            bookInfo.hubId,
        )
        viewModel.deleteUserArtFromMyBooksScenario(bookInfo.hubId, BookSectionType.ReadListen)
    }
}
