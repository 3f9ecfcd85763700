/*
 * Declares compile-time string constants naming the parts of the PDF reader layout (root, loading
 * state, pages, bottom bar, top bar), so code that tags an element and code that looks it up share
 * one spelling.
 */
package ru.calvovel.android.feature.pdfreader.ui

object PdfReaderLayoutTestTags {
    /**
     * Each value is prefixed "PDF_READER_LAYOUT_" even where the constant's name lacks "LAYOUT".
     * Matching goes by value, so renaming a constant is harmless but editing a value changes what
     * gets found.
     */
    const val PDF_READER_LAYOUT_ROOT_TAG = "PDF_READER_LAYOUT_ROOT_TAG"
    const val PDF_READER_LOADING_TAG = "PDF_READER_LAYOUT_LOADING_TAG"
    const val PDF_READER_PAGE_IMAGE_TAG = "PDF_READER_LAYOUT_PAGE_IMAGE_TAG"
    const val PDF_READER_LIST_PDF_PAGES_TAG = "PDF_READER_LAYOUT_LIST_PDF_PAGES_TAG"
    const val PDF_READER_BOTTOM_BAR_TAG = "PDF_READER_LAYOUT_BOTTOM_BAR_TAG"
    const val PDF_READER_BOTTOM_BAR_BOOK_NAME_TAG = "PDF_READER_LAYOUT_BOTTOM_BAR_BOOK_NAME_TAG"
    const val PDF_READER_BOTTOM_BAR_PERCENT_TAG = "PDF_READER_LAYOUT_BOTTOM_BAR_PERCENT_TAG"
    const val PDF_READER_BOTTOM_BAR_SLIDER_TAG = "PDF_READER_LAYOUT_BOTTOM_BAR_SLIDER_TAG"
    const val PDF_READER_BOTTOM_BAR_SLIDER_TRACK_TAG = "PDF_READER_LAYOUT_BOTTOM_BAR_SLIDER_TRACK_TAG"
    const val PDF_READER_BOTTOM_BAR_SLIDER_SPACER_TAG =
        "PDF_READER_LAYOUT_BOTTOM_BAR_SLIDER_SPACER_TAG"
    const val PDF_READER_TOP_APP_BAR_TAG = "PDF_READER_LAYOUT_TOP_APP_BAR_TAG"
    const val PDF_READER_TOP_APP_BAR_BACK_BTN_TAG = "PDF_READER_LAYOUT_TOP_APP_BAR_BACK_BTN_TAG"
    const val PDF_READER_TOP_APP_BAR_TITLE_TAG = "PDF_READER_LAYOUT_TOP_APP_BAR_TITLE_TAG"
    /**
     * Being const, these values are inlined into callers, so changed strings reach them only after
     * they recompile.
     */
    const val PDF_READER_TOP_APP_BOOKMARK_BTN_TAG =
        "PDF_READER_LAYOUT_TOP_APP_BOOKMARK_BTN_TAG"
    const val PDF_READER_TOP_APP_BOOKMARK_ICON_TAG =
        "PDF_READER_LAYOUT_TOP_APP_BOOKMARK_ICON_TAG"
    const val PDF_READER_TOP_APP_MENU_BTN_TAG = "PDF_READER_LAYOUT_TOP_APP_MENU_BTN_TAG"
    const val PDF_READER_TOP_APP_SETTINGS_BTN_TAG = "PDF_READER_LAYOUT_TOP_APP_SETTINGS_BTN_TAG"
}
