/*
 * Lets a flow of State values be collected straight into the given book list view model.
 */
package ru.calvovel.android.ui.fragments.booklists.base.catalit

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

class StateFlowCollector<T:BookInfoDomain>(val model: BaseBookListCatalitViewModel<T>): FlowCollector<State> {
    /**
     * Each emitted state is passed as is to postState.
     */
    override suspend fun emit(value: State)= model.postState(value)
}
