/*
 * Contract for renaming a book list, given its id and title.
 */
package ru.calvovel.android.user.mybooks.launcher

interface RenameBookListLauncher {

    fun launch(bookListId: Long, bookListTitle: String)
}
