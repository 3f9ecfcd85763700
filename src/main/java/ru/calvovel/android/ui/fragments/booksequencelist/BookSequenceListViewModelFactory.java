/*
 * Builds, on demand, the Koin factory that creates the books sequence list view model inside the
 * fragment's Koin scope. The fragment, sequence id and book type are captured at construction and
 * passed on through a BookSequenceListParams, which Koin invokes to obtain the parameters.
 */
package ru.calvovel.android.ui.fragments.booksequencelist;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.viewmodel.factory.KoinViewModelFactory;

import ru.calvovel.android.core.models.book.RequestingBookType;

public final class BookSequenceListViewModelFactory implements Function0 {

    public final RequestingBookType bookType;
    public final BookSequenceListFragment fragment;
    public final long sequenceId;

    public BookSequenceListViewModelFactory(BookSequenceListFragment bookSequenceListFragment, long sequenceId, RequestingBookType bookType) {
        this.fragment = bookSequenceListFragment;
        this.sequenceId = sequenceId;
        this.bookType = bookType;
    }

    @Override
    public final Object invoke() {
        BookSequenceListFragment.Companion companion = BookSequenceListFragment.Companion;
        // The null argument leaves the qualifier unset, so the default definition for the view
        // model class is used.
        return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(BooksSequenceListViewModel.class), this.fragment.getScope(), null, new BookSequenceListParams(this.sequenceId, this.bookType));
    }
}
