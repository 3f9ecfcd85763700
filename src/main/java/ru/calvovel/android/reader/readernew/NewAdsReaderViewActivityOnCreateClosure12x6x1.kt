/*
 * Turns a ReaderEventRouter's handleMenuItem into a (ReaderMenuItem) -> Unit bound to one router,
 * so the reader menu can report a chosen item through a plain function argument.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.reader.readernew

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.calvovel.android.reader.readernew.additional.menu.ReaderMenuItem
import ru.calvovel.android.reader.readernew.event.ReaderEventRouter

/**
 * Constructor arguments pass straight to FunctionReferenceImpl, which keeps them to describe the
 * reference; arity should be 1 to match Function1.
 */
internal class NewAdsReaderViewActivityOnCreateClosure12x6x1(arity: Int,
                                                             receiver: Any?,
                                                             owner: Class<*>,
                                                             name: String,
                                                             signature: String,
                                                             flags: Int) : FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags), Function1<ReaderMenuItem, Unit> {
    /**
     * Casts the bound receiver to ReaderEventRouter on every call and hands it the same item;
     * another receiver type throws ClassCastException.
     */
    override fun invoke(item: ReaderMenuItem) {
        (receiver as ReaderEventRouter).handleMenuItem(item)
    }
}
