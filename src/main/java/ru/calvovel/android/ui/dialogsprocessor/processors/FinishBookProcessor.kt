/*
 * Turns the rate-book request into the write-review bottom sheet for that book. The source is
 * always Unknown, and dialogData is ignored. The return type narrows the interface's Any? to
 * BottomSheetDialogFragment for direct callers.
 */
package ru.calvovel.android.ui.dialogsprocessor.processors

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.calvovel.android.bookcard.presentation.ui.recycler.review.write.WriteReviewBottomSheetFragment
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.dialogmanager.domain.models.OpenDialogData
import ru.calvovel.android.dialogmanager.domain.models.dialogs.FinishBookDialogs

class FinishBookProcessor(
    val dialogClass: FinishBookDialogs
) : DialogProcessor<FinishBookDialogs> {

    override fun process(dialogData: OpenDialogData): BottomSheetDialogFragment = when (dialogClass) {
        is FinishBookDialogs.RateBook -> WriteReviewBottomSheetFragment.newInstance(
            dialogClass.bookId,
            SourceInternal.Unknown
        )
    }
}
