/*
 * Holds constant tag strings for the start auth layout. Every value begins with
 * START_AUTH_LAYOUT_, so lookups by these strings cannot match the phone input layout's tags.
 */
package ru.calvovel.android.auth.presentation.start.ui

object StartAuthLayoutTestTags {

    const val START_AUTH_LAYOUT_ROOT_TAG = "START_AUTH_LAYOUT_ROOT_TAG"
    const val PHONE_NUMBER_TAG = "START_AUTH_LAYOUT_PHONE_NUMBER_BTN_TAG"
    const val LITRES_TEXT_FIELD_TAG = "START_AUTH_LAYOUT_LITRES_TEXT_FIELD_TAG"
    const val ANOTHER_METHODS_TAG = "START_AUTH_LAYOUT_ANOTHER_METHODS_TAG"
    const val ENTER_EMAIL_OR_LOGIN_TEXT_TAG = "START_AUTH_LAYOUT_ENTER_EMAIL_OR_LOGIN_TEXT_TAG"
    const val CONTINUE_BTN_TAG = "START_AUTH_LAYOUT_CONTINUE_BTN_TAG"
}
