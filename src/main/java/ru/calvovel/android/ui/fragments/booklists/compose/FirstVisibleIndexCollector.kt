/*
 * Forwards each emitted index straight to the callback, without filtering it.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import kotlinx.coroutines.flow.FlowCollector

class FirstVisibleIndexCollector(
    private val onFirstVisibleBookChanged: (Int) -> Unit,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        onFirstVisibleBookChanged(value)
    }
}
