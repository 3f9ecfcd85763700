/*
 * Builds the Koin parameter holder for the book sequence list. The book id and requesting book
 * type are fixed at construction and packed into a new holder on each invoke call.
 */
package ru.calvovel.android.ui.fragments.booksequencelist;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

import ru.calvovel.android.core.models.book.RequestingBookType;

public final class BookSequenceListParamsFactory implements Function0 {
    public final long bookId;
    public final RequestingBookType requestingBookType;

    public BookSequenceListParamsFactory(long bookId, RequestingBookType requestingBookType) {this.bookId = bookId; this.requestingBookType = requestingBookType;
    }

    public final Object invoke() {
        BookSequenceListFragment.Companion companion = BookSequenceListFragment.Companion;
        // The id comes first and the type second, so a consumer reading by position must use that
        // order; the long is autoboxed for the varargs call.
        return ParametersHolderKt.parametersOf(this.bookId, this.requestingBookType);
    }
}
