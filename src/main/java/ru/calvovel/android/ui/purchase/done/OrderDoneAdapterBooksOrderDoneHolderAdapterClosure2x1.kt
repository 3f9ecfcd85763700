/*
 * Wraps Delegate.onBookClick as a one-argument function object, so code expecting a function of
 * BookInfoDomain can forward book taps to a delegate.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.ui.purchase.done

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

// Function reference to Delegate.onBookClick, bound to the delegate held as receiver.
private class OrderDoneAdapterBooksOrderDoneHolderAdapterClosure2x1(p0: Int, p1: Any?, p2: Class<*>?, p3: String?, p4: String?, p5: Int) :
    FunctionReferenceImpl(p0, p1, p2, p3, p4, p5), Function1<BookInfoDomain, Unit> {
    /**
     * Casts the stored receiver to Delegate on each call; a receiver of another type throws
     * ClassCastException.
     */
    override fun invoke(p0: BookInfoDomain) {
        (receiver as OrderDoneAdapter.Delegate).onBookClick(p0)
    }
}
