/*
 * Constant tags, each equal to its own name, for finding book view holder elements in tests.
 */
package ru.calvovel.android.tiles.viewholder.render

object BookViewHolderTestTags {
    const val ART_PROGRESS_TAG = "ART_PROGRESS_TAG"
    const val ART_PROGRESS_LABEL_TAG = "ART_PROGRESS_LABEL_TAG"
    const val BOOK_TYPE_AND_RATING_ROOT_TAG = "BOOK_TYPE_AND_RATING_ROOT_TAG"
}
