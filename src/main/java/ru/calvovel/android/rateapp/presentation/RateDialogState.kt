/*
 * Describes the two screens of the rate dialog as fixed objects. Each one supplies a header string
 * resource and three visibility flags for the view to apply. RateNotSet shows only the not-rated
 * buttons; RateSet swaps them for the rated buttons and the bad-rate text.
 */
package ru.calvovel.android.rateapp.presentation

import androidx.annotation.StringRes
import ru.calvovel.android.strings.R

sealed interface RateDialogState {
    @get:StringRes
    val headerTextResId: Int
    val ratedButtonsVisibility: Boolean
    val notRatedButtonsVisibility: Boolean
    val badRateTextVisibility: Boolean

    data object RateNotSet : RateDialogState {
        @get:StringRes
        override val headerTextResId: Int = R.string.rate_diaolog_text
        override val ratedButtonsVisibility = false
        override val notRatedButtonsVisibility = true
        override val badRateTextVisibility = false
    }

    data object RateSet : RateDialogState {
        @get:StringRes
        override val headerTextResId: Int = R.string.rate_thanks_for_rate
        override val ratedButtonsVisibility = true
        override val notRatedButtonsVisibility = false
        override val badRateTextVisibility = true
    }
}
