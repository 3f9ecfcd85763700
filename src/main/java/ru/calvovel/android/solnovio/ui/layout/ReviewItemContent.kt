/*
 * Draws the review at the given position of chapterData.comments as a lazy list item, passing it
 * to ReviewItem with callbacks.reviewItemCallbacks and true. Only the index is compared for
 * changes. The captured data and callbacks stay fixed for the instance's lifetime.
 */
package ru.calvovel.android.solnovio.ui.layout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.di.callComposable
import ru.calvovel.android.solnovio.ui.SolnoVioCallbacks
import ru.calvovel.android.solnovio.ui.SolnoVioUiState
import androidx.compose.runtime.Composable
import ru.calvovel.android.reviews.ui.compose.item.ReviewItem

class ReviewItemContent(
    val chapterData: SolnoVioUiState.SolnoVioData,
    val callbacks: SolnoVioCallbacks,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        lazyItem: LazyItemScope,
        index: Int,
        composer: Composer,
        composeAction: Int
    ) {
        var dirty = composeAction
        // Index bits left unset under mask 0x30 are filled by asking the composer: 32 for changed,
        // 16 for same. For example, an incoming 0 with an unchanged index gives 16. 16 and 0x91 is
        // 16, not 144, so the review is drawn.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        if (composer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
            if (isTraceInProgress()) traceEventStart(
                -1877739091,
                dirty,
                -1,
                "ru.calvovel.android.solnovio.ui.layout.SolnoVioDataLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SolnoVioDataLayout.kt:113)"
            )
            callComposable(composer, 0) {
                // index must lie within chapterData.comments, because it is used directly as the
                // position.
                ReviewItem(
                    chapterData.comments[index],
                    callbacks.reviewItemCallbacks,
                    true,
                )
            }
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }

}
