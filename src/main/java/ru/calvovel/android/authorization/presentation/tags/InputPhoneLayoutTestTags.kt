/*
 * Holds the test tag strings for the phone input screen. Every value starts with
 * INPUT_PHONE_LAYOUT_, so CONTINUE_BTN_TAG here differs from the constant of the same name in
 * StartAuthLayoutTestTags.
 */
package ru.calvovel.android.authorization.presentation.tags

object InputPhoneLayoutTestTags {

    const val INPUT_PHONE_LAYOUT_ROOT_TAG = "INPUT_PHONE_LAYOUT_ROOT_TAG"
    const val TEXT_ERROR_TAG = "INPUT_PHONE_LAYOUT_TEXT_ERROR_TAG"
    const val TEXT_SIGN_IN_TAG = "INPUT_PHONE_LAYOUT_TEXT_SIGN_IN_TAG"
    const val TEXT_COUNTRY_CODE_TAG = "INPUT_PHONE_LAYOUT_TEXT_COUNTRY_CODE_TAG"
    const val ROW_FLAG_TAG = "INPUT_PHONE_LAYOUT_ROW_FLAG_TAG"
    const val BASIC_TEXT_FIELD_TAG = "INPUT_PHONE_LAYOUT_BASIC_TEXT_FIELD_TAG"
    const val INPUT_PHONE_VIEW_TAG = "INPUT_PHONE_LAYOUT_INPUT_PHONE_VIEW_TAG"
    const val CONTINUE_BTN_TAG = "INPUT_PHONE_LAYOUT_CONTINUE_BTN_TAG"
    const val CLICKABLE_TEXT_TAG = "INPUT_PHONE_LAYOUT_CLICKABLE_TEXT_TAG"
}
