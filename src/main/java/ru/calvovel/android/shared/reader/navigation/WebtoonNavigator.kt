/*
 * Declares a single call that opens a webtoon by book and chapter id.
 */
package ru.calvovel.android.shared.reader.navigation

interface WebtoonNavigator {
    fun openWebtoon(bookId: Long, chapterId: Long)
}
