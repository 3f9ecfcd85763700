/*
 * Supplies a book's duration, an optional last-update string and its read percent.
 */
package ru.calvovel.android.core.models.book

interface BookLocalDataRetriever {

    fun provideDuration(): Long

    fun provideLastUpdate(): String?

    fun provideReadPercent(): Int
}
