/*
 * Works as a two-argument function whose meaning depends on variant. Variant 0 is a composable
 * body: first is the Composer and second holds the change flags. It reads the toast message from a
 * DravaZoPopupState held in target, inside a replace group, with trace events when tracing is on.
 * Any other variant ignores first and treats second as a Bundle. It reloads the BookCardFragment
 * reviews only when the like/dislike flag is true; a missing key counts as false. It then returns
 * Unit.
 */
package ru.calvovel.android.dravazo.presentation.compose

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.calvovel.android.bookcard.presentation.ui.BookCardFragment

/**
 * Variant 0 reads the toast message of the popup state inside its own replace group;
 * any other variant reloads the book card reviews after a review was liked or disliked.
 */
class DravaZoPopupMessageLambda(
    @JvmField val target: Any?,
    @JvmField val variant: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (variant) {
            0 -> {
                val state = target as State<*>
                val composer = first as Composer
                val changed = second as Int
                // Start and end must pair. If endReplaceGroup were skipped on any path, the group
                // structure of the composition would be corrupted.
                composer.startReplaceGroup(2089050768)
                if (isTraceInProgress()) {
                    traceEventStart(
                        2089050768,
                        changed,
                        -1,
                        "ru.calvovel.android.dravazo.presentation.compose.DravaZoDialogLayout.<anonymous> (DravaZoListLayout.kt:125)",
                    )
                }
                // This is null when showToastState is null.
                val message = (state.value as DravaZoPopupState).showToastState?.message
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return message
            }
            else -> {
                val fragment = target as BookCardFragment
                val bundle = second as Bundle
                if (bundle.getBoolean("ReviewsListsFragment.LIKE_DISLIKE_REVIEW_RESULT", false)) {
                    fragment.viewModel.loadReviews()
                }
                return Unit
            }
        }
    }
}
