/*
 * Holds tag strings that match the literals ConfirmMailLayout puts on its root and continue
 * button.
 */
package ru.calvovel.android.attachmail.presentation.confirm.ui

internal object ConfirmMailLayoutTestTags {
    internal const val CONFIRM_MAIL_LAYOUT_ROOT_TAG: String =
        "CONFIRM_MAIL_LAYOUT_ROOT_TAG"
    internal const val CONFIRM_MAIL_LAYOUT_CONTINUE_BTN: String =
        "CONFIRM_MAIL_LAYOUT_CONTINUE_BTN"
}
