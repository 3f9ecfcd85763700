/*
 * Holds the test tag strings for the start authorization screen, each value prefixed with
 * START_AUTH_LAYOUT_. Tests match the values, not the names; the value of PHONE_NUMBER_TAG, for
 * instance, ends in _BTN_TAG.
 */
package ru.calvovel.android.authorization.presentation.tags

object StartAuthLayoutTestTags {
    const val START_AUTH_LAYOUT_ROOT_TAG = "START_AUTH_LAYOUT_ROOT_TAG"
    const val START_AUTH_LAYOUT_TITLE_TAG = "START_AUTH_LAYOUT_TITLE_TAG"
    const val ENTER_EMAIL_OR_LOGIN_TEXT_TAG = "START_AUTH_LAYOUT_ENTER_EMAIL_OR_LOGIN_TEXT_TAG"
    const val CONTINUE_BTN_TAG = "START_AUTH_LAYOUT_CONTINUE_BTN_TAG"
    const val CLICKABLE_AUTH_TERMS = "START_AUTH_LAYOUT_CLICKABLE_AUTH_TERMS_TAG"
    const val LITRES_TEXT_FIELD_TAG = "START_AUTH_LAYOUT_LITRES_TEXT_FIELD_TAG"
    const val PHONE_NUMBER_TAG = "START_AUTH_LAYOUT_PHONE_NUMBER_BTN_TAG"
    const val ANOTHER_METHODS_TAG = "START_AUTH_LAYOUT_ANOTHER_METHODS_TAG"
}
