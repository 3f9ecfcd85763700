/*
 * This is the public entry point for sharing a book, by id and title or by its domain model, as
 * well as plain text or an editorial cover and link.
 */
package ru.calvovel.android.sharemanager.api

import android.app.Activity
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

interface ShareManager {

    fun shareBook(activity: Activity?, bookId: Long, bookTitle: String?,
                          lastPartUrl: String?, onShareComplete: (Boolean) -> Unit)

    fun shareBook(activity: Activity?, book: BookInfoDomain, onShareComplete: (Boolean) -> Unit)

    fun shareText(text: String)

    fun shareEditorial(coverUrl: String, url: String)
}
