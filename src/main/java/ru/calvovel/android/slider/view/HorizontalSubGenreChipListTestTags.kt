/*
 * Test tag strings for the chip list's outer column, its scrolling row and each chip.
 */
package ru.calvovel.android.slider.view

internal object HorizontalSubGenreChipListTestTags {
    const val HORIZONTAL_SUB_GENRE_CHIP_LIST_ROOT_TAG = "HORIZONTAL_SUB_GENRE_CHIP_LIST_ROOT_TAG"
    const val HORIZONTAL_SUB_GENRE_CHIP_LIST_TAG = "HORIZONTAL_SUB_GENRE_CHIP_LIST_TAG"
    const val HORIZONTAL_SUB_GENRE_CHIP_LIST_ITEM_TAG = "HORIZONTAL_SUB_GENRE_CHIP_LIST_ITEM_TAG"
}
