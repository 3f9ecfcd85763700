package ru.calvovel.android.design.compose.components

/**
 * Test tag constant for finding the text field's error text.
 */
object LitresTextFieldTestTags {
    const val ERROR_TEXT_TAG = "LITRES_TEXT_FIELD_ERROR_TEXT_TAG"
}
