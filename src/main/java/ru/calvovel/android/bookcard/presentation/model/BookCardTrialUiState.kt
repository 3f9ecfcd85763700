/*
 * Models the trial action of a book card as a closed set of states: hidden, download progress,
 * draft, or regular content, each holding Android resource ids for text, icon and tint.
 */
package ru.calvovel.android.bookcard.presentation.model

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import ru.calvovel.android.strings.R

sealed class BookCardTrialUiState {

    data object None : BookCardTrialUiState()

    data class DownloadProgress(
        @IntRange(from = 0, to = 100) val progress: Int
    ) : BookCardTrialUiState()

    data class DraftContent(
        @StringRes val titleRes: Int = R.string.art_offer_main_action_draft_read_free_fragment
    ) : BookCardTrialUiState()

    /**
     * There is no default for iconRes or subTitleRes, so callers must pass them, even as null.
     */
    data class RegularArtContent(
        @DrawableRes val iconRes: Int?,
        @AttrRes val iconTintAttributeColorRes: Int? = ru.calvovel.android.design.R.attr.colorButtonSecondaryContent,
        @StringRes val titleRes: Int = R.string.media_fragment_title,
        @StringRes val subTitleRes: Int?
    ) : BookCardTrialUiState()

}
