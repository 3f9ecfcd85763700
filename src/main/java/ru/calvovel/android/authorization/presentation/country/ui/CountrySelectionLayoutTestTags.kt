/*
 * Holds the semantics tag strings used to locate the country selection root, its list and each
 * item.
 */
package ru.calvovel.android.authorization.presentation.country.ui

internal object CountrySelectionLayoutTestTags {
    internal const val COUNTRY_SELECTION_LAYOUT_ROOT_TAG = "COUNTRY_SELECTION_LAYOUT_ROOT_TAG"
    internal const val COUNTRY_LIST_ITEMS_TAG = "COUNTRY_SELECTION_LAYOUT_COUNTRY_ITEMS_TAG"
    internal const val COUNTRY_ITEM_TAG = "COUNTRY_SELECTION_LAYOUT_COUNTRY_ITEM_TAG"
}
