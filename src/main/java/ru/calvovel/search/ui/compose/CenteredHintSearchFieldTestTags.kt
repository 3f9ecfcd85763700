/*
 * Defines the string tags UI tests use to find each part of the search field.
 */
package ru.calvovel.search.ui.compose

object CenteredHintSearchFieldTestTags {
    const val SEARCH_FIELD_ROOT_TAG = "SEARCH_FIELD_ROOT_TAG"
    const val SEARCH_FIELD_EDIT_TEXT_TAG = "SEARCH_FIELD_EDIT_TEXT_TAG"
    const val SEARCH_FIELD_ICON_TAG = "SEARCH_FIELD_ICON_TAG"
    const val SEARCH_FIELD_HINT_TEXT_TAG = "SEARCH_FIELD_HINT_TEXT_TAG"
    /**
     * The value's word order differs from the name, so tests should reference the constant.
     */
    const val SEARCH_FIELD_BTN_CLOSE_TAG = "SEARCH_FIELD_CLOSE_BTN_TAG"
}
