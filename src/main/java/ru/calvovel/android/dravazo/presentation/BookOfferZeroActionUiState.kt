/*
 * States for a book offer's zero-action button, matching the main action states except that
 * content holds only a title resource and an optional subtitle.
 */
package ru.calvovel.android.dravazo.presentation

import androidx.annotation.IntRange
import androidx.annotation.StringRes

sealed class BookOfferZeroActionUiState {
    data object Progress : BookOfferZeroActionUiState()

    data object None : BookOfferZeroActionUiState()

    data class DownloadProgress(
        @param:IntRange(0, 100) val progress: Int,
    ) : BookOfferZeroActionUiState()

    data class Content(
        @param:StringRes val titleRes: Int,
        val subtitle: String? = null,
    ) : BookOfferZeroActionUiState()
}
