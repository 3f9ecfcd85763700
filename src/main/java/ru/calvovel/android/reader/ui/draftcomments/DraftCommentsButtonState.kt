/*
 * Models the draft-comments button as either hidden or visible.
 */
package ru.calvovel.android.reader.ui.draftcomments

sealed interface DraftCommentsButtonState {

    data object Hidden : DraftCommentsButtonState

    /**
     * Only the visible case carries the chapter and an onboarding flag.
     */
    data class Visible(
        val chapter: DraftSolnoVioButtonData,
        val shouldShowOnboarding: Boolean
    ) : DraftCommentsButtonState

}
