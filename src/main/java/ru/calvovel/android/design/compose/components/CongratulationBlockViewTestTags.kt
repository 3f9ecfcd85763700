/*
 * Test tag strings for the root and title of a congratulation block view.
 */
package ru.calvovel.android.design.compose.components

object CongratulationBlockViewTestTags {
    const val CONGRATULATION_BLOCK_VIEW_ROOT_TAG = "CONGRATULATION_BLOCK_VIEW_ROOT_TAG"

    const val CONGRATULATION_BLOCK_TITLE_TAG = "CONGRATULATION_BLOCK_VIEW_TITLE_TAG"
}
