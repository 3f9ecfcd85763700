/*
 * Fixed string tags that name the languages filter layout's root, its list, each language row and
 * the show-results button.
 */
package ru.calvovel.android.filters.presentation.languages

internal object FilterLanguagesLayoutTestTag {
    const val FILTER_LANGUAGES_LAYOUT_ROOT_TAG = "FILTER_LANGUAGES_LAYOUT_ROOT_TAG"

    const val LANGUAGES_LIST_ITEMS_TAG = "FILTER_LANGUAGES_LAYOUT_LIST_ITEMS_TAG"
    const val LANGUAGE_ITEM_TAG = "FILTER_LANGUAGES_LAYOUT_LANGUAGE_ITEM_TAG"

    const val SHOW_RESULT_BUTTON_TAG = "FILTER_LANGUAGES_LAYOUT_APPLY_BUTTON_TAG"
}
