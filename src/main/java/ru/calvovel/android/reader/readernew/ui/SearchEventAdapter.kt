/*
 * Wraps a callback as a function object that forwards each search event to it unchanged.
 */
package ru.calvovel.android.reader.readernew.ui

import ru.calvovel.android.reader.readernew.additional.search.ReaderSearchEvent

// Передаёт событие поиска в callback
internal class SearchEventAdapter(
    private val callback: (ReaderSearchEvent) -> Unit,
) : (ReaderSearchEvent) -> Unit {

    override fun invoke(event: ReaderSearchEvent) = callback(event)
}
