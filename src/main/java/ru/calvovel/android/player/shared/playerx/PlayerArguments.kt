/*
 * Shared string keys for passing player launch arguments such as the starting book, chapter and
 * start offset.
 */
package ru.calvovel.android.player.shared.playerx

object PlayerArguments {
    const val BOOK_ID_TO_START_ARG = "BOOK_TO_START_ARG"
    const val CHAPTER_ID_ARG = "CHAPTER_ID_ARG"
    const val CHAPTER_INDEX_ARG = "CHAPTER_INDEX_ARG"
    const val CHAPTER_START_AT_SEC_ARG = "CHAPTER_START_AT_SEC_ARG"
    const val FOR_FRAGMENT_ARG = "FOR_FRAGMENT_ARG"
}
