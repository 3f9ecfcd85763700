/*
 * Holds the tag string UI tests use to locate the author layout root.
 */
package ru.calvovel.android.author.ui.author

object AuthorLayoutTestTags {
    const val AUTHOR_LAYOUT_ROOT_TAG = "AUTHOR_LAYOUT_SCREEN_ROOT_TAG"
}
