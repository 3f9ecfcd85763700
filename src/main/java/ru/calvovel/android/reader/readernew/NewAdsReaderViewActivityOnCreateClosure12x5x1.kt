/*
 * Turns a ReaderEventRouter's handleListsEvent into a (ReaderListsEvent) -> Unit bound to one
 * router, so list UI can report events through a plain function; the event object is forwarded as
 * received.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.reader.readernew

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsEvent
import ru.calvovel.android.reader.readernew.event.ReaderEventRouter

/**
 * Every constructor argument is handed unchanged to FunctionReferenceImpl; arity should be 1 to
 * agree with the Function1 this class implements.
 */
internal class NewAdsReaderViewActivityOnCreateClosure12x5x1(arity: Int,
                                                             receiver: Any?,
                                                             owner: Class<*>,
                                                             name: String,
                                                             signature: String,
                                                             flags: Int) : FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags), Function1<ReaderListsEvent, Unit> {
    /**
     * The receiver cast happens on each event, so it must be a ReaderEventRouter or
     * ClassCastException is thrown.
     */
    override fun invoke(event: ReaderListsEvent) {
        (receiver as ReaderEventRouter).handleListsEvent(event)
    }
}
