/*
 * Turns a ReaderEventRouter's handleSearchEvent into a (ReaderSearchEvent) -> Unit bound to one
 * router, so search UI can emit its events without holding the router type; the event is passed on
 * untouched.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.reader.readernew

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.calvovel.android.reader.readernew.additional.search.ReaderSearchEvent
import ru.calvovel.android.reader.readernew.event.ReaderEventRouter

/**
 * All six constructor arguments go straight to FunctionReferenceImpl, which keeps them to describe
 * the reference; arity should be 1 to match Function1.
 */
internal class NewAdsReaderViewActivityOnCreateClosure12x4x1(arity: Int,
                                                             receiver: Any?,
                                                             owner: Class<*>,
                                                             name: String,
                                                             signature: String,
                                                             flags: Int) : FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags), Function1<ReaderSearchEvent, Unit> {
    /**
     * Casts the bound receiver to ReaderEventRouter on every call (ClassCastException if it is
     * another type) and forwards the same event object.
     */
    override fun invoke(event: ReaderSearchEvent) {
        (receiver as ReaderEventRouter).handleSearchEvent(event)
    }
}
