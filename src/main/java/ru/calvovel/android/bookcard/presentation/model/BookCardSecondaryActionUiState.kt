package ru.calvovel.android.bookcard.presentation.model

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.annotation.StringRes

import ru.calvovel.android.design.R

/**
 * Actual UI state for secondary button in BookCard
 */
sealed class BookCardSecondaryActionUiState {
    /**
     * Empty state
     */
    data object None: BookCardSecondaryActionUiState()

    /**
     * Draft book UI state
     */
    data class DraftContent(
        @StringRes val titleRes: Int = ru.calvovel.android.strings.R.string.art_offer_main_action_draft_read_free_fragment
    ): BookCardSecondaryActionUiState()

    /**
     * Regular(other types besides DRAFT) book UI state
     */
    data class RegularArtContent(
        @DrawableRes val iconRes: Int?,
        @AttrRes val iconTintAttributeColorRes: Int? = R.attr.colorButtonSecondaryContent,
        @StringRes val titleRes: Int = ru.calvovel.android.strings.R.string.media_fragment_title,
        @StringRes val subTitleRes: Int?,
    ): BookCardSecondaryActionUiState()

    /**
     * Secondary book download progress UI state
     */
    data class DownloadProgress(
        @IntRange(from = 0, to = 100)
        val progress: Int
    ): BookCardSecondaryActionUiState()

    /**
     * UI state for cases when art offer has a secondary take option of take by subscription token
     */
    data class SecondaryActionTakeBySubscriptionTokenContent(
        @DrawableRes val iconRes: Int?,
        @AttrRes val iconTintAttributeColorRes: Int? = R.attr.colorButtonSecondaryContent,
        @StringRes val titleRes: Int,
        @StringRes val subtitleRes: Int? = null,
    ) : BookCardSecondaryActionUiState()

    /**
     * Secondary action states(common UI)
     */
    data class Content(
        @StringRes val titleStringRes: Int,
        val subtitle: String?,
        @DrawableRes val iconRes: Int? = null,
        @AttrRes val iconTintAttributeColorRes: Int? = R.attr.colorButtonSecondaryContent,
    ): BookCardSecondaryActionUiState()
}
