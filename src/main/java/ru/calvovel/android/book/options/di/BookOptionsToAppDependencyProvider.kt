/*
 * Declares one operation, taking a book id, for the app to implement.
 */
package ru.calvovel.android.book.options.di

interface BookOptionsToAppDependencyProvider {
    fun putBookToArchive(bookId: Long)
}
