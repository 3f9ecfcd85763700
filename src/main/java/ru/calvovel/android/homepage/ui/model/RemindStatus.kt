/*
 * Tells the homepage which subscription or other reminder dialog to show, or NotNeed when none is
 * needed.
 */
package ru.calvovel.android.homepage.ui.model

sealed interface RemindStatus {
    object LitresSubscriptionDialog: RemindStatus

    object OperatorSubscriptionDialog: RemindStatus

    object BelverexDialog: RemindStatus

    object NotNeed: RemindStatus
}
