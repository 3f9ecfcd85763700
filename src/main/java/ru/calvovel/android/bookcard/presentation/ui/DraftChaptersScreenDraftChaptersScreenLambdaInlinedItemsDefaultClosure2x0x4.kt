/*
 * Composable item content for the draft chapters list: for a lazy-item index it takes that entry
 * from items and renders it by type. Chapter entries become DraftChapter rows whose click sends
 * the entry's id to the view model. Sub-header entries become SimpleSubHeaderText, and other types
 * render nothing.
 */
package ru.calvovel.android.bookcard.presentation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.calvovel.android.bookcard.presentation.DraftChaptersViewModel
import ru.calvovel.android.bookcard.presentation.ui.compose.DraftChapter
import ru.calvovel.android.bookcard.presentation.ui.compose.SimpleSubHeaderText
import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.chapter.DraftChapterAdapterItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.subheader.SimpleSubHeaderTextAdapterItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class DraftChaptersScreenDraftChaptersScreenLambdaInlinedItemsDefaultClosure2x0x4(
    val items: List<DelegateAdapterItem>,
    val viewModel: DraftChaptersViewModel
) : @Composable
(LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(itemsScope: LazyItemScope, index: Int) {
        // The lazy list's count is items.size over the same list, so the index stays in range.
        val item = items[index]

        when (item) {
            is DraftChapterAdapterItem -> {
                // The click action is remembered per view model and item, so the same object is
                // passed on until either one changes.
                DraftChapter(
                    title = item.title,
                    releaseDate = item.releaseDate,
                    count = item.commentsCount,
                    isSoon = item.isSoonInSales,
                    isFree = item.isFree,
                    isEnabled = item.isClickable,
                    hasComments = item.isDraftCommentsEnabled,
                    onCLick = remember(viewModel, item) { ChapterClickAction(viewModel, item) }
                )
            }

            is SimpleSubHeaderTextAdapterItem -> SimpleSubHeaderText(item.text)

            else -> Unit
        }
    }
}
