/*
 * Holds the test tag strings set on the row root and on each chip, its icon and its text, so UI
 * tests can locate those nodes.
 */
package ru.calvovel.android.homepage.ui.compose

object HomepageSectionsListTestTags {
    const val HOME_PAGE_SECTIONS_LIST_ROOT_TAG = "HOME_PAGE_SECTIONS_LIST_ROOT_TAG"
    const val HOME_PAGE_SECTIONS_LIST_ITEM_TAG = "HOME_PAGE_SECTIONS_LIST_ITEM_TAG"
    const val HOME_PAGE_SECTIONS_LIST_ITEM_ICON_TAG = "HOME_PAGE_SECTIONS_LIST_ITEM_ICON_TAG"
    const val HOME_PAGE_SECTIONS_LIST_ITEM_TEXT_TAG = "HOME_PAGE_SECTIONS_LIST_ITEM_TEXT_TAG"
}
