/*
 * Holds fixed tag strings that tests use to find parts of the code-input layout.
 */
package ru.calvovel.android.authorization.presentation.code.ui

internal object InputAuthCodeLayoutTestTags {
    const val INPUT_AUTH_CODE_LAYOUT_ROOT_TAG = "INPUT_AUTH_CODE_LAYOUT_ROOT_TAG"
    const val INPUT_AUTH_CODE_LAYOUT_TITLE_TEXT = "INPUT_AUTH_CODE_LAYOUT_TITLE_TEXT"
    /**
     * The value differs from the constant's name, so refer to the constant.
     */
    const val INPUT_AUTH_CODE_BASIC_TEXT_FIELD_TAG = "INPUT_AUTH_CODE_LAYOUT_BASIC_TEXT_FIELD_TAG"
}
