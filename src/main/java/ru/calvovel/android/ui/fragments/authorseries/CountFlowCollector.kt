/*
 * Turns every emitted value, whatever its type, into a loadData call without reload.
 */
package ru.calvovel.android.ui.fragments.authorseries

import kotlinx.coroutines.flow.FlowCollector

class CountFlowCollector<T>(val model: AuthorSeriesViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        model.loadData(reload = false)
    }
}
