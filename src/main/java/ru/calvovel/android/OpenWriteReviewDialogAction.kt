/*
 * Shows the write-review bottom sheet for the stored book and source as a dialog fragment; every
 * invocation pushes a new sheet, with no check for one already open.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.bookcard.presentation.ui.recycler.review.write.WriteReviewBottomSheetFragment
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.BaseNavigation

internal class OpenWriteReviewDialogAction (
    private val bookId: Long,
    private val source: SourceInternal,
): (BaseNavigation, Context)->Unit {
    override fun invoke(navigation: BaseNavigation, context: Context) {
        navigation.pushDialogFragment(WriteReviewBottomSheetFragment.newInstance(bookId, source))
    }
}
