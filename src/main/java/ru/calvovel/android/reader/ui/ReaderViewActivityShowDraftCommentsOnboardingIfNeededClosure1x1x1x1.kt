/*
 * Exposes the draft comments button view model's onButtonClick as a no-argument function that
 * calls it on every invocation.
 */
package ru.calvovel.android.reader.ui

import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonViewModel

internal class ReaderViewActivityShowDraftCommentsOnboardingIfNeededClosure1x1x1x1(private val draftCommentsButtonViewModel: DraftCommentsButtonViewModel) : () -> Unit {
    override fun invoke() = draftCommentsButtonViewModel.onButtonClick()
}
