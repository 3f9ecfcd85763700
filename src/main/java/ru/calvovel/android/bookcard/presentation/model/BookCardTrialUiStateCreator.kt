/*
 * Chooses the trial state for a book card from the book details and the type of the primary
 * DravaZo. The use case first decides whether a trial applies at all. If it does, a draft book
 * gets the draft title. Any other book gets regular content with no icon and no subtitle, and its
 * title depends on whether the book is any audio.
 */
package ru.calvovel.android.bookcard.presentation.model

import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.bookcard.domain.usecase.IsNeedToShowTrialUseCase
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.strings.R

class BookCardTrialUiStateCreator(
    private val isNeedToShowTrialUseCase: IsNeedToShowTrialUseCase,
) {

    fun create(
        detailedBookDomain: DetailedBookDomain,
        dravaZoFullInfo: DravaZoFullInfo
    ): BookCardTrialUiState {
        return if (isNeedToShowTrialUseCase.invoke(detailedBookDomain, dravaZoFullInfo.primaryDravaZo.type)) {
            if (detailedBookDomain.isDraft) {
                BookCardTrialUiState.DraftContent(
                    titleRes = R.string.art_offer_main_action_draft_read_free_fragment
                )
            } else {
                // The icon tint keeps its default colour attribute
                BookCardTrialUiState.RegularArtContent(
                    iconRes = null,
                    titleRes = if (detailedBookDomain.isAnyAudio) {
                        R.string.listen_fragment
                    } else {
                        R.string.read_fragment
                    },
                    subTitleRes = null
                )
            }
        } else {
            // Returned whenever the use case says no trial applies, even for draft books.
            BookCardTrialUiState.None
        }
    }
}
