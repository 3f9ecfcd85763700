package ru.calvovel.android.bookcard.presentation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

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
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        `$this$items`: LazyItemScope,
        index: Int,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        var `$dirty` = `$changed`
        // When the caller has not already settled whether the scope changed, the composer is asked
        // and the answer is stored in the low bits.
        if ((`$changed` and 0b0110) == 0) {
            `$dirty` = (if (`$composer`.changed(`$this$items`)) 0b0100 else 0b0010) or `$changed`
        }
        if ((`$changed` and 0b00110000) == 0) {
            `$dirty` = `$dirty` or if (`$composer`.changed(index)) 0b00100000 else 0b00010000
        }
        // The body is skipped only when neither the scope nor the index changed and the parent
        // permits skipping.
        if (`$composer`.shouldExecute((`$dirty` and 0b10010011) != 0b10010010, `$dirty` and 0b00000001)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    `$dirty`,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            val item = items[index]
            // Each branch opens its own replace group with a distinct key, so switching item type
            // at an index replaces the slot contents instead of reusing them.
            `$composer`.startReplaceGroup(1654508915)
            when (item) {
                is WebtoonChapterAdapterItem -> {
                    `$composer`.startReplaceGroup(884657569)
                    // The chapter receives the shared click callback; the null stands for an
                    // argument left at its default.
                    WebtoonChapter(item, callBacks.onCLick, null, `$composer`, 48, 4)
                    `$composer`.endReplaceGroup()
                }
                is LoadingErrorListFooterDelegateAdapterItem -> {
                    `$composer`.startReplaceGroup(1654836522)
                    LoadingStatusFooter(`$composer`, 0)
                    `$composer`.endReplaceGroup()
                }
                else -> {
                    `$composer`.startReplaceGroup(1654967311)
                    `$composer`.endReplaceGroup()
                }
            }
            `$composer`.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
