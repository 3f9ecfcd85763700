/*
 * Holds string keys, each equal to its own name, for a webtoon chapter-open result and its chapter
 * and parent id arguments.
 */
package ru.calvovel.android.core.webtoon

object CoreWebtoonConstants {
    const val OPEN_WEBTOON_CHAPTER_RESULT_KEY = "OPEN_WEBTOON_CHAPTER_RESULT_KEY"
    const val OPEN_WEBTOON_CHAPTER_ARG_KEY_CHAPTER_ID = "OPEN_WEBTOON_CHAPTER_ARG_KEY_CHAPTER_ID"
    const val OPEN_WEBTOON_CHAPTER_ARG_KEY_PARENT_ID = "OPEN_WEBTOON_CHAPTER_ARG_KEY_PARENT_ID"
}
