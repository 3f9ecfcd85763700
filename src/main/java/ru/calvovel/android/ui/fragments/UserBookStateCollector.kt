/*
 * Collects a flow of the user's book list. On each emission it reads the database books marked as
 * custom, then sets the state of each given local book by comparing it with those rows and with
 * the emitted list. Finally it shows the books in the main scope's context. The same local book
 * objects are changed on every emission.
 */
package ru.calvovel.android.ui.fragments

import android.net.Uri
import android.text.TextUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.UserBook
import ru.calvovel.android.core.models.book.domain.MyBookInfo

class UserBookStateCollector<T> constructor(
    private val fragment: LocalDeviceBooksListFragment,
    private val userBooks: List<UserBook>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val userBookInfoList = value as List<MyBookInfo>?
        val databaseBooks = DatabaseHelper
            .getInstance()!!
            .booksDao
            .queryBuilder()
            .where()
            .eq("is_custom_book", true)
            .query()
        // The store check runs after the database check, so a book that matches both ends with
        // state 3. A book with no match keeps its state.
        for (localBook in userBooks) {
            // A custom book stored in the database with this file marks the local book as downloaded
            for (databaseBook in databaseBooks) {
                if (localBook.uri == Uri.parse(databaseBook.customPathFile)
                    && databaseBook.loadingState == 0
                ) {
                    localBook.state = 1
                    break
                }
            }

            // A store book with the same title marks the local book as coming from the store
            userBookInfoList?.let { bookInfoList ->
                for (userBook in bookInfoList) {
                    if (TextUtils.equals(userBook.title, localBook.title) && !userBook.isCustomBook) {
                        localBook.state = 3
                    }
                }
            }
        }
        withContext(fragment.mainScope.coroutineContext) {
            fragment.showUserBooks(userBooks)
        }
    }
}
