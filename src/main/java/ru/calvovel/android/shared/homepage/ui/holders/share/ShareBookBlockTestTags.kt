/*
 * Holds the test-tag strings that ShareBookBlockLayout attaches to its column, text and button.
 */
package ru.calvovel.android.shared.homepage.ui.holders.share

internal object ShareBookBlockTestTags {
    const val SHARE_BOOK_BLOCK_ROOT_TAG: String = "SHARE_BOOK_BLOCK_ROOT_TAG"
    const val SHARE_BOOK_BLOCK_TEXT_TAG: String = "SHARE_BOOK_BLOCK_TEXT_TAG"
    const val SHARE_BOOK_BLOCK_BTN_TAG: String = "SHARE_BOOK_BLOCK_BTN_TAG"
}
