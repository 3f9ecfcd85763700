/*
 * Lets a flow of book lists be collected straight into the given view model.
 */
package ru.calvovel.android.ui.fragments.booklists.base.catalit

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

class BooksFlowCollector<T:BookInfoDomain>(val model: BaseBookListCatalitViewModel<T>): FlowCollector<List<T>> {
    /**
     * Each emitted list is passed as is to postBooks.
     */
    override suspend fun emit(value: List<T>)= model.postBooks(value)
}
