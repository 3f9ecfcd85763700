package ru.calvovel.android.bookcard.presentation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import ru.calvovel.android.bookcard.presentation.ui.components.WebtoonChapter
import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.WebtoonChapterAdapterItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.errorblock.LoadingErrorListFooterDelegateAdapterItem

/**
 * Renders the list entry at a given index by its adapter item type, for use as a lazy list item
 * content lambda.
 */
class WebtoonChaptersScreenWebtoonChaptersScreenLambdaInlinedItemsDefaultClosure2x0x0x0x3x0x4(
    val items: List<DelegateAdapterItem>,
    val callBacks: WebtoonChapterCallBacks
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        `$this$items`: LazyItemScope,
        index: Int,
    ) {
        val item = items[index]
        // Each branch is its own group, so switching item type at an index replaces the slot
        // contents instead of reusing them.
        when (item) {
            is WebtoonChapterAdapterItem -> {
                // The chapter receives the shared click callback; the modifier is left at its
                // default.
                WebtoonChapter(item, callBacks.onCLick)
            }
            is LoadingErrorListFooterDelegateAdapterItem -> {
                LoadingStatusFooter()
            }
            else -> {
            }
        }
    }
}
