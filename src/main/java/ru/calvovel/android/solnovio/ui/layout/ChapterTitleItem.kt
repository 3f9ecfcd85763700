/*
 * Draws the chapter choose-and-sort row as a lazy list item when chapterData has a chapter title.
 * The row is wired to the sorting-sheet and chapter-click callbacks from callbacks.pageCallbacks.
 * Both fields are captured vals, so showing different data needs a new instance.
 */
package ru.calvovel.android.solnovio.ui.layout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.di.callComposable
import ru.calvovel.android.solnovio.ui.SolnoVioCallbacks
import ru.calvovel.android.solnovio.ui.SolnoVioUiState

class ChapterTitleItem(
    val chapterData: SolnoVioUiState.SolnoVioData,
    val callbacks: SolnoVioCallbacks,
): Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        lazyItem: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // The scope is never read, so composer.changed is not called for it. Only the force bit
        // (1) and the bit at 16 decide, and the body is skipped when the flags read exactly 16
        // under mask 0x11.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1149411228,
                    changed,
                    -1,
                    "ru.calvovel.android.solnovio.ui.layout.SolnoVioDataLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SolnoVioDataLayout.kt:92)",
                )
            }
            val chapterTitle = chapterData.chapterTitle
            // Each branch opens a replace group with its own key, so moving between no title and a
            // title swaps the row's group in or out rather than misaligning stored slots. A null
            // title leaves an empty group.
            if (chapterTitle == null) {
                composer.startReplaceGroup(1664405680)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1664405681)
                callComposable(composer, 0) { ChooseAndSortRow(
                    chapterTitle,
                    callbacks.pageCallbacks.onSortingBottomSheetVisibilityChange,
                    callbacks.pageCallbacks.onChapterClick,
                ) }
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
