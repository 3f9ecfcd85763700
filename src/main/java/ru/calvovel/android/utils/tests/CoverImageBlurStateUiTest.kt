package ru.calvovel.android.utils.tests

/**
 * Only use in tests: the values that CoverImageSemanticsPropertiesUiTest.BlurState takes for a
 * blurred and a clear cover.
 */
enum class CoverImageBlurStateUiTest(val value: String) {
    IS_BLURRED("is_blurred"),
    IS_NOT_BLURRED("is_not_blurred"),
}
