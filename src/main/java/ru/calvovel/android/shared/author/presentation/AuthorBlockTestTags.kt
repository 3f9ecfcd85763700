/*
 * String tags for finding author block elements in UI tests; each value matches its constant's
 * name.
 */
package ru.calvovel.android.shared.author.presentation

object AuthorBlockTestTags {
    const val AUTHOR_BLOCK = "AUTHOR_BLOCK"
    const val AUTHOR_AVATAR = "AUTHOR_AVATAR"
    const val AUTHOR_NAME = "AUTHOR_NAME"
    const val AUTHOR_MORE_BUTTON = "AUTHOR_MORE_BUTTON"
}
