/*
 * Contract for the last opened and last closed book ids: setters record ids, getters expose them
 * as flows, and clear resets both.
 */
package ru.calvovel.android.shared.lastopenedbook.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface LastOpenedBookRepository {
    fun setLastOpenedBook(bookId: Long)
    fun setLastClosedBook(bookId: Long)
    fun getLastClosedBookFlow(): Flow<Long>
    fun clearClosedAndOpenedBook()
    fun getLastOpenedBookFlow(): StateFlow<Long>
}
