/*
 * Describes the screen as either still loading or a ready offer holding the formatted book, the
 * renewal price, the checkbox and back-dialog flags, and an optional introductory period.
 */
package ru.calvovel.android.features.brivito.ui

import androidx.compose.runtime.Immutable

@Immutable
sealed interface BriviToUiState {

    data object Loading : BriviToUiState

    @Immutable
    data class Data(
        val bookUiModel: DiscountedBookUiModel,
        val renewalPrice: String,
        val isDontShowAgainChecked: Boolean,
        val shouldShowBackDialog: Boolean,
        val introductoryPeriod: IntroductoryPeriodDurationUiModel?,
    ) : BriviToUiState
}
