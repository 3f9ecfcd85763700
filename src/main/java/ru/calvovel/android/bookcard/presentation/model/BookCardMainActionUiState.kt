/*
 * Models the book card's main action as a sealed hierarchy, so a renderer can match exhaustively
 * over nothing, plain progress, percentage download progress and labelled content.
 */
package ru.calvovel.android.bookcard.presentation.model

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.calvovel.android.bookcard.R

sealed class BookCardMainActionUiState {
    data object None : BookCardMainActionUiState()

    data object Progress : BookCardMainActionUiState()

    /**
     * The 0 to 100 range is a lint hint only and is not enforced at runtime.
     */
    data class DownloadProgress(
        @androidx.annotation.IntRange(from = 0, to = 100) val progress: Int
    ) : BookCardMainActionUiState()

    data class Content(
        @StringRes val titleStringRes: Int,
        val subtitle: String?,
        @DrawableRes val iconRes: Int? = null,
        val discountText: String? = null,
        @AttrRes val iconTintAttributeColorRes: Int? = R.attr.colorButtonPrimaryContent,
        val shouldShowAbSale: Boolean = false,
    ) : BookCardMainActionUiState()
}
