/*
 * On each emitted signal, refreshes the presenter's lists only once sync has completed; earlier
 * signals are dropped.
 */
package ru.calvovel.android.reader.ui.presenters

import kotlinx.coroutines.flow.FlowCollector

class BookmarksCollector(private val presenter: ReaderPresenter) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (presenter.isSyncCompleted) presenter.refreshListsAfterSync()
    }
}
