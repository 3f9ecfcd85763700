/*
 * Builds and opens book card fragments. Both open methods first skip if the current fragment is
 * already a card for the same book. Next they check for adult content: if the book is adult and
 * the safe-mode use case returns true, a confirmation dialog is shown instead of the card.
 * Otherwise they build the fragment through getBookFragment and push it.
 */
package ru.calvovel.android.bookcard.navigator

import androidx.fragment.app.Fragment
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.bookcard.presentation.ui.BookCardFragment
import ru.calvovel.android.commons.di.BookCardFragmentLauncher
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.dialogmanager.domain.models.dialogs.ImmediatelyDialog
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase

class BookCardFragmentLauncherImpl(
    private val getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase,
    private val showDialogUseCase: ShowDialogUseCase,
) : BookCardFragmentLauncher {
    override fun getBookFragment(
        bookId: Long,
        shouldOpen: Boolean,
        isAudio: Boolean?,
        isAnyPodcast: Boolean?,
        openFrom: String?,
        sourceInternalHistory: SourceInternalHistory,
    ): Fragment {
        // A podcast flag takes precedence over the audio flag, and null counts as false. Both true
        // gives 22; only isAudio true gives 1; all other cases give 0.
        val extendedKind = if (isAnyPodcast == true) {
            22
        } else if (isAudio == true) {
            1
        } else {
            0
        }

        return BookCardFragment.newInstance(
            bookId,
            shouldOpen,
            extendedKind,
            sourceInternalHistory
        )
    }

    override fun openBookCard(
        bookId: Long,
        shouldOpen: Boolean,
        sourceInternalHistory: SourceInternalHistory,
        isAudio: Boolean?,
        baseNavigation: BaseNavigation,
        openFrom: String?,
        isAdultContent: Boolean,
    ) {
        // This keeps the same card from being pushed twice on top of itself.
        if (isBookCardOpened(baseNavigation, bookId)) {
            return
        }

        // The adult content check runs only when isAdultContent is true. The dialog gets only the
        // book id and history; shouldOpen and isAudio are not passed on.
        if (isAdultContent && getIsSafeModeUnspecifiedOrEnabledUseCase()) {
            val adultDialog = ImmediatelyDialog.AdultContentConfirmationDialog(
                bookIdToOpen = bookId,
                sourceInternalHistory = sourceInternalHistory
            )
            showDialogUseCase(adultDialog)
        } else {
            // isAnyPodcast is passed as null here, so extendedKind can only be 1 or 0 on this
            // path.
            baseNavigation.pushFragment(
                getBookFragment(
                    bookId = bookId,
                    shouldOpen = shouldOpen,
                    isAudio = isAudio,
                    isAnyPodcast = null,
                    openFrom = openFrom,
                    sourceInternalHistory = sourceInternalHistory
                )
            )
        }
    }

    /**
     * Runs the same steps as openBookCard, but forwards isAnyPodcast, so a podcast can open with
     * kind 22.
     */
    override fun openBookCardFragment(
        bookId: Long,
        shouldOpen: Boolean,
        isAudio: Boolean?,
        isAnyPodcast: Boolean?,
        openFrom: String?,
        sourceInternalHistory: SourceInternalHistory,
        baseNavigation: BaseNavigation,
        isAdultContent: Boolean,
    ) {
        if (isBookCardOpened(baseNavigation, bookId)) {
            return
        }

        if (isAdultContent && getIsSafeModeUnspecifiedOrEnabledUseCase()) {
            val adultDialog = ImmediatelyDialog.AdultContentConfirmationDialog(
                bookIdToOpen = bookId,
                sourceInternalHistory = sourceInternalHistory
            )
            showDialogUseCase(adultDialog)
        } else {
            baseNavigation.pushFragment(
                getBookFragment(
                    bookId = bookId,
                    shouldOpen = shouldOpen,
                    isAudio = isAudio,
                    isAnyPodcast = isAnyPodcast,
                    openFrom = openFrom,
                    sourceInternalHistory = sourceInternalHistory
                )
            )
        }
    }

    companion object {
        // карточка этой книги уже открыта
        private fun isBookCardOpened(baseNavigation: BaseNavigation, bookId: Long): Boolean {
            // as? gives null for any other fragment type, which makes the comparison false. The id
            // is read from the fragment's "book_id" argument.
            return (baseNavigation.currentFragment as? BookCardFragment)
                ?.arguments?.getLong("book_id") == bookId
        }
    }
}
