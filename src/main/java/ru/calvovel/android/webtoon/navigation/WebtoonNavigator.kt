/*
 * Abstracts navigation to the webtoon reader for a given book and chapter.
 */
package ru.calvovel.android.webtoon.navigation

interface WebtoonNavigator {
    fun openWebtoon(bookId: Long, chapterId: Long)
}
