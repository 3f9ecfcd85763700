/*
 * Test tag constants that UI tests use to find the search field's root, icon and hint nodes.
 */
package ru.calvovel.android.design.compose.components

/**
 * Тэги для [DummyCenteredHintSearchField]
 */
internal object DummyCenteredHintSearchFieldTestTags {

    /**
     * Each tag's value equals its constant's name, which keeps the three tags distinct.
     */
    internal const val CENTERED_SEARCH_FIELD_ROOT_TAG: String = "CENTERED_SEARCH_FIELD_ROOT_TAG"
    internal const val CENTERED_SEARCH_FIELD_ICON_TAG: String = "CENTERED_SEARCH_FIELD_ICON_TAG"
    internal const val CENTERED_SEARCH_FIELD_TEXT_TAG: String = "CENTERED_SEARCH_FIELD_TEXT_TAG"
}
