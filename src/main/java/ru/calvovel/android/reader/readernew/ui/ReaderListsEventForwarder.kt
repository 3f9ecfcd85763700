/*
 * Wraps a ReaderListsEvent listener as a callable class; each call passes the event unchanged to
 * that listener.
 */
package ru.calvovel.android.reader.readernew.ui

import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsEvent

/** Forwards [ReaderListsEvent]s to the given listener. */
internal class ReaderListsEventForwarder(private val listener: (ReaderListsEvent) -> Unit) :
    (ReaderListsEvent) -> Unit {
    override fun invoke(event: ReaderListsEvent) = listener(event)
}
