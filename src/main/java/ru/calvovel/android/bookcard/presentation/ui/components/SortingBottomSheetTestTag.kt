/*
 * Holds the fixed test tag strings for the sorting bottom sheet, so UI tests can find its root,
 * list, items, titles and images by tag.
 */
package ru.calvovel.android.bookcard.presentation.ui.components

internal object SortingBottomSheetTestTag {
    const val SORTING_BOTTOM_SHEET_LAYOUT_ROOT_TAG = "SORTING_BOTTOM_SHEET_LAYOUT_ROOT_TAG"
    const val SORTING_ITEM_TAG = "SORTING_BOTTOM_SHEET_LAYOUT_SORTING_ITEM_TAG"
    const val SORTING_TITLE_TAG = "SORTING_BOTTOM_SHEET_LAYOUT_SORTING_TITLE_TAG"
    const val SORTING_LIST_TAG = "SORTING_BOTTOM_SHEET_LAYOUT_SORTING_LIST_TAG"
    const val SORTING_IMAGE_TAG = "SORTING_BOTTOM_SHEET_LAYOUT_SORTING_IMAGE_TAG"
}
