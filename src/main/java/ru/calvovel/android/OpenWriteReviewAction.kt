/*
 * Action that shows the write-review bottom sheet for one book as a dialog fragment on whichever
 * navigation invokes it, passing along the analytic source for that book.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.bookcard.presentation.ui.recycler.review.write.WriteReviewBottomSheetFragment
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.BaseNavigation

class OpenWriteReviewAction(
    private val bookId: Long,
    private val source: SourceInternal
) : (BaseNavigation, Context) -> Unit by { baseNavigation, _ ->
    baseNavigation.pushDialogFragment(
        WriteReviewBottomSheetFragment.newInstance(
            bookId,
            source
        )
    )
}
