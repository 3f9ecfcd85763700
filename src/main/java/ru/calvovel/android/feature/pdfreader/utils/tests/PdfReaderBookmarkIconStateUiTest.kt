package ru.calvovel.android.feature.pdfreader.utils.tests

/**
 * Only use in tests: the values that PdfReaderSemanticsPropertiesUiTest.iconState takes for a
 * bookmarked and a not bookmarked page.
 */
enum class PdfReaderBookmarkIconStateUiTest(val value: String) {
    ACTIVE("active"),
    INACTIVE("inactive"),
}
