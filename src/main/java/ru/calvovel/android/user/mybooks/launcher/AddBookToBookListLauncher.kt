/*
 * Contract for adding the book with this id to a list.
 */
package ru.calvovel.android.user.mybooks.launcher

import ru.calvovel.android.core.models.analytic.SourceInternal

interface AddBookToBookListLauncher {

    fun launch(bookId: Long, source: SourceInternal)
}
