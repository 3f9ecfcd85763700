/*
 * Holds a MyBookInfo list in a state flow and checks whether a book id is in it by hub id. On
 * construction it starts loading an id set on the application scope with the IO dispatcher. Until
 * updateBookList publishes a list, isContainsBook uses those loaded ids instead.
 */
package ru.calvovel.android.mybooks

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.runBlocking
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.MyBookInfo
import ru.calvovel.android.mybooks.data.MyBookIdsDataSource

class MyBookListHolder(
    private val myBookIdsDataSource: MyBookIdsDataSource,
    applicationScopeProvider: ApplicationScopeProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) {
    /**
     * Null means no list is published yet, which sends isContainsBook to the initial ids.
     */
    private val mutableBookList = MutableStateFlow<List<MyBookInfo>?>(null)
    val bookListFlow: StateFlow<List<MyBookInfo>?> = mutableBookList.asStateFlow()

    private val initialBookIds: Deferred<Set<Long>> = applicationScopeProvider.applicationScope.async(
        coroutineDispatcherProvider.io()
    ) {
        myBookIdsDataSource.getIds()
    }

    // Until a book list is set, falls back to the ids loaded on start
    fun isContainsBook(bookId: Long) =
        (mutableBookList.value?.map { it.hubId }
            ?: try {
                // Once the load is no longer active, getCompleted returns the ids without
                // suspending.
                if (!initialBookIds.isActive) {
                    initialBookIds.getCompleted()
                } else {
                    // Blocks the calling thread until loading finishes.
                    runBlocking { initialBookIds.await() }
                }
            } catch (e: IllegalStateException) {
                // Makes the check return false.
                emptySet<Long>()
            }).contains(bookId)

    fun updateBookList(newBookList: List<MyBookInfo>) {
        mutableBookList.value = newBookList
    }
}
