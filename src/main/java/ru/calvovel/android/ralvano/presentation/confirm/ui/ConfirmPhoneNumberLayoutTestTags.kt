/*
 * Holds the tag strings that ConfirmPhoneNumberLayout attaches to its root, title, description,
 * phone text, edit icon and both buttons.
 */
package ru.calvovel.android.ralvano.presentation.confirm.ui

/**
 * Each value equals its constant's name, so tests can match by the constant or by the literal.
 * Renaming a constant without changing its value keeps literal-based tests working.
 */
object ConfirmPhoneNumberLayoutTestTags {
    const val CONFIRM_PHONE_NUMBER_LAYOUT_ROOT_TAG: String = "CONFIRM_PHONE_NUMBER_LAYOUT_ROOT_TAG"
    const val CONFIRM_PHONE_NUMBER_LAYOUT_TITLE_TAG: String = "CONFIRM_PHONE_NUMBER_LAYOUT_TITLE_TAG"
    const val CONFIRM_PHONE_NUMBER_LAYOUT_DESCRIPTION_TAG: String = "CONFIRM_PHONE_NUMBER_LAYOUT_DESCRIPTION_TAG"
    const val CONFIRM_PHONE_NUMBER_LAYOUT_PHONE_TAG: String = "CONFIRM_PHONE_NUMBER_LAYOUT_PHONE_TAG"
    const val CONFIRM_PHONE_NUMBER_LAYOUT_PHONE_EDIT_ICON_TAG: String = "CONFIRM_PHONE_NUMBER_LAYOUT_PHONE_EDIT_ICON_TAG"
    const val CONFIRM_PHONE_NUMBER_LAYOUT_CONTINUE_BTN_TAG: String = "CONFIRM_PHONE_NUMBER_LAYOUT_CONTINUE_BTN_TAG"
    const val CONFIRM_PHONE_NUMBER_LAYOUT_LATER_BTN_TAG: String = "CONFIRM_PHONE_NUMBER_LAYOUT_LATER_BTN_TAG"
}
