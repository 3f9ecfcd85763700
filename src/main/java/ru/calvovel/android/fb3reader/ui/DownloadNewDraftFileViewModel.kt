/*
 * Supplies the prompt text for a new draft file and opens the book on confirmation.
 */
package ru.calvovel.android.fb3reader.ui

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.shared.reader.EBookLauncher
import ru.calvovel.android.strings.R

class DownloadNewDraftFileViewModel(
    private val eBookLauncher: EBookLauncher,
    isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase,
) : ViewModel() {
    /**
     * Chosen once at construction, so later changes to the rebranding flag are not seen; with
     * rebranding on, this is the ongoing-book release string.
     */
    @StringRes
    val newDraftFileAvailableTextRes: Int = if (isDraftRebrandingEnabledUseCase()) {
        R.string.ongoing_book_file_new_release_available
    } else {
        R.string.new_draft_file_available
    }

    fun onConfirmClick(processBookId: Long) {
        val sourceInternal = SourceInternal.Reader.nameParam
        // Opens asynchronously, tagged with the reader's source name; this method does not close
        // the dialog.
        eBookLauncher.openBookAsync(processBookId, sourceInternal)
    }
}
