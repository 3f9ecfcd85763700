/*
 * Draws one row of a lazy list of draft-screen items, chosen by its position in the list. It holds
 * the item list and the callbacks, and the list host calls invoke with a row index. A chapter item
 * becomes a DraftChapter row whose click passes that item's id to the callbacks, and a subheader
 * item becomes plain text.
 */
package ru.calvovel.android.bookcard.presentation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.calvovel.android.bookcard.presentation.ui.compose.DraftChapter
import ru.calvovel.android.bookcard.presentation.ui.compose.SimpleSubHeaderText
import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.chapter.DraftChapterAdapterItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.subheader.SimpleSubHeaderTextAdapterItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

/**
 * Renders the item at the given index of [items]: a draft chapter row or a subheader.
 * Other item types render nothing.
 */
class DraftChaptersScreenDraftsContentLambdaInlinedItemsDefaultClosure0x0x0x4(
    val items: List<DelegateAdapterItem>,
    val callBacks: DraftChapterCallBacks,
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * The scope argument is not used, so only the index decides what is drawn.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within the bounds of items, or the lookup throws.
        when (val item = items[index]) {
            is DraftChapterAdapterItem -> {
                // The click lambda captures this item, so a tap reports the id of the row that was
                // drawn.
                DraftChapter(
                    title = item.title,
                    releaseDate = item.releaseDate,
                    count = item.commentsCount,
                    isSoon = item.isSoonInSales,
                    isFree = item.isFree,
                    isEnabled = item.isClickable,
                    hasComments = item.isDraftCommentsEnabled,
                    onCLick = { callBacks.onCLick(item.id) },
                )
            }
            is SimpleSubHeaderTextAdapterItem -> {
                SimpleSubHeaderText(
                    text = item.text,
                )
            }
            else -> {
            }
        }
    }
}
