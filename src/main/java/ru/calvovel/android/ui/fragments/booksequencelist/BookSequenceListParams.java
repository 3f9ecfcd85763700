/*
 * Supplies the Koin parameters for the sequence list view model: each invoke packs the sequence id
 * and the requested book type into a new parameters holder.
 */
package ru.calvovel.android.ui.fragments.booksequencelist;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

import ru.calvovel.android.core.models.book.RequestingBookType;

public final class BookSequenceListParams implements Function0 {

    public final RequestingBookType bookType;
    public final long sequenceId;

    public BookSequenceListParams(long sequenceId, RequestingBookType bookType) {
        this.sequenceId = sequenceId;
        this.bookType = bookType;
    }

    @Override
    public final Object invoke() {
        BookSequenceListFragment.Companion companion = BookSequenceListFragment.Companion;
        // Koin matches these parameters by position, so the id must stay first and the type
        // second.
        return ParametersHolderKt.parametersOf(this.sequenceId, this.bookType);
    }
}
