/*
 * Holds the tag strings set on the chip list's column, its LazyRow and each chip, so UI tests can
 * find those nodes.
 */
package ru.calvovel.android.compose.view

object HorizontalSubGenreChipListTestTags {
    const val HORIZONTAL_SUB_GENRE_CHIP_LIST_ROOT_TAG = "HORIZONTAL_SUB_GENRE_CHIP_LIST_ROOT_TAG"
    const val HORIZONTAL_SUB_GENRE_CHIP_LIST_TAG = "HORIZONTAL_SUB_GENRE_CHIP_LIST_TAG"
    const val HORIZONTAL_SUB_GENRE_CHIP_LIST_ITEM_TAG = "HORIZONTAL_SUB_GENRE_CHIP_LIST_ITEM_TAG"
}
