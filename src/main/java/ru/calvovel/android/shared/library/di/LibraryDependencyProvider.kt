/*
 * Contract for two host callbacks: one takes the books being deleted and a possibly null current
 * activity, the other shows the library limit-books dialog.
 */
package ru.calvovel.android.shared.library.di

import android.app.Activity

import ru.calvovel.android.core.models.book.domain.MyBookInfo

interface LibraryDependencyProvider {
    fun closeReaderViewIfNeeded(booksToDelete: List<MyBookInfo>, currentActivity: Activity?)

    fun showLibraryLimitBooksDialog()
}
