/*
 * Opens the book card screen for a book id, or shows an adult-content confirmation dialog instead.
 * Both open methods use the same check: if the content is flagged adult and the injected use case
 * returns true, they pass an AdultContentConfirmationDialog with the book id and source history to
 * the dialog use case and push nothing. Otherwise they build the fragment through getBookFragment
 * and push it on the given BaseNavigation. openBookCard has no podcast parameter and always passes
 * null for it.
 */
package ru.calvovel.android.di.bookcard

import androidx.fragment.app.Fragment
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.bookcard.presentation.ui.BookCardFragment
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.commons.di.BookCardFragmentLauncher
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.dialogmanager.domain.models.dialogs.ImmediatelyDialog
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase

class BookCardFragmentLauncherImpl(
    private val getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase,
    private val showDialogUseCase: ShowDialogUseCase
) : BookCardFragmentLauncher {

    override fun openBookCardFragment(
        bookId: Long,
        shouldOpen: Boolean,
        isAudio: Boolean?,
        isAnyPodcast: Boolean?,
        openFrom: String?,
        sourceInternalHistory: SourceInternalHistory,
        baseNavigation: BaseNavigation,
        isAdultContent: Boolean
    ) {
        if (isAdultContent && getIsSafeModeUnspecifiedOrEnabledUseCase()) {
            val dialog = ImmediatelyDialog.AdultContentConfirmationDialog(
                bookId,
                sourceInternalHistory
            )
            showDialogUseCase(dialog)
            // Returning here means this call shows only the dialog, and no fragment is pushed.
            return
        }
        baseNavigation.pushFragment(
            getBookFragment(
                bookId,
                shouldOpen,
                isAudio,
                isAnyPodcast,
                openFrom,
                sourceInternalHistory
            )
        )
    }

    override fun openBookCard(
        bookId: Long,
        shouldOpen: Boolean,
        sourceInternalHistory: SourceInternalHistory,
        isAudio: Boolean?,
        baseNavigation: BaseNavigation,
        openFrom: String?,
        isAdultContent: Boolean
    ) {
        if (isAdultContent && getIsSafeModeUnspecifiedOrEnabledUseCase()) {
            val dialog = ImmediatelyDialog.AdultContentConfirmationDialog(
                bookId,
                sourceInternalHistory
            )
            showDialogUseCase(dialog)
            return
        }
        baseNavigation.pushFragment(
            getBookFragment(
                bookId,
                shouldOpen,
                isAudio,
                null,
                openFrom,
                sourceInternalHistory
            )
        )
    }

    /**
     * Builds the fragment without pushing it. The two nullable flags are folded into one int code
     * for BookCardFragment.newInstance, so callers that need the Fragment itself can get it.
     */
    override fun getBookFragment(
        bookId: Long,
        shouldOpen: Boolean,
        isAudio: Boolean?,
        isAnyPodcast: Boolean?,
        openFrom: String?,
        sourceInternalHistory: SourceInternalHistory,
    ): Fragment = BookCardFragment
        .newInstance(
            bookId,
            shouldOpen,
            // content type: podcast, audio or default
            when {
                // The podcast check comes first, so isAnyPodcast=true with isAudio=true gives 22.
                // A null flag counts as false, so both flags null gives 0.
                isAnyPodcast == true -> 22
                isAudio == true -> 1
                else -> 0
            },
            sourceInternalHistory
        )
}
