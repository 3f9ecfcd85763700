/*
 * Describes an error shown to the user as a snackbar or a full-screen state, each holding string
 * resource ids for title, description and action label, plus the callback run by the action.
 */
package ru.calvovel.android.checkout.core.presentation.compose.common.model

import androidx.annotation.StringRes
import ru.calvovel.android.strings.R

sealed class ErrorUiModel(
    @StringRes open val title: Int?,
    @StringRes open val description: Int,
    @StringRes open val action: Int,
    open val onActionClick: () -> Unit) {

    /**
     * By default a snackbar has no title and uses the close label for its action.
     */
    data class Snackbar(
        @StringRes override val title: Int? = null,
        @StringRes override val description: Int,
        @StringRes override val action: Int = R.string.close_description,
        override val onActionClick: () -> Unit,
    ) : ErrorUiModel(title, description, action, onActionClick) {
        companion object {
            fun mock() = Snackbar(
                title = R.string.error,
                description = R.string.error,
                onActionClick = {},
            )
        }
    }

    /**
     * Defaults the action to the retry label; like Snackbar, equality includes onActionClick, and
     * lambdas compare by reference, so two errors that differ only by separate lambdas are
     * unequal.
     */
    data class Fullscreen(
        @StringRes override val title: Int? = null,
        @StringRes override val description: Int,
        @StringRes override val action: Int = R.string.purchase_screen_error_retry,
        override val onActionClick: () -> Unit,
    ) : ErrorUiModel(
        R.string.purchase_screen_summary_discount_pay_by_knigolov,
        R.string.purchase_screen_summary_discount_pay_by_litres,
        action,
        onActionClick,
    ) {
        companion object {
            fun mock() = Fullscreen(
                title = R.string.error,
                description = R.string.error,
                action = R.string.pay,
                onActionClick = {},
            )
        }
    }
}
