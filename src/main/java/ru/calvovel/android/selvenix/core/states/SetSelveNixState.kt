/*
 * Holds the UI state for entering a reading goal, carrying the entered digits, display texts, icon
 * and whether the goal is yearly or daily.
 */
package ru.calvovel.android.selvenix.core.states

import androidx.annotation.DrawableRes

sealed class SetSelveNixState : SelveNixState.Progress {
    data class InputSelveNix(
        val digits: String? = null,
        val calculatedCount: Int,
        val hint: String,
        val mainTitle: String,
        @DrawableRes val icon: Int,
        val isYearSelveNix: Boolean,
        val isFirstTime: Boolean
    ) : SetSelveNixState() {
        /**
         * Only digits, labelled as text, and isYearSelveNix are printed, so logs never show the
         * hint, titles, icon or count.
         */
        override fun toString(): String {
            return "SetSelveNixState.InputSelveNix(text = $digits, isYearSelveNix = $isYearSelveNix)"
        }
    }
}
