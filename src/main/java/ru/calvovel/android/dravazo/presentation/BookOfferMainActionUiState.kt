/*
 * States for a book offer's main action button: loading, hidden, download progress, or a filled
 * button whose title, subtitle, icon and extra texts come from the caller.
 */
package ru.calvovel.android.dravazo.presentation

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import ru.calvovel.android.design.R

sealed class BookOfferMainActionUiState {
    data object Progress : BookOfferMainActionUiState()

    data object None : BookOfferMainActionUiState()

    data class DownloadProgress(
        @param:IntRange(0, 100) val progress: Int,
    ) : BookOfferMainActionUiState()

    /**
     * Title and subtitle must be given; the icon tint defaults to the primary button content color
     * attribute, and the other extras default to null.
     */
    data class Content(
        @param:StringRes val titleStringRes: Int,
        val subtitle: String?,
        @param:DrawableRes val iconRes: Int? = null,
        val discountText: String? = null,
        val loyaltyText: String? = null,
        val rebillMask: String? = null,
        @param:AttrRes val iconTintAttributeColorRes: Int? = R.attr.colorButtonPrimaryContent,
    ) : BookOfferMainActionUiState()
}
