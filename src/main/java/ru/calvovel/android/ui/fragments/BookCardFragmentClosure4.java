/*
 * Receives the result of marking a book as read and refreshes the card through executeOnVisible.
 * On success it stores the returned book in the fragment and rebuilds with it. On error it shows a
 * snackbar and rebuilds with the book the callback was created with.
 */
package ru.calvovel.android.ui.fragments;

import ru.calvovel.android.R;
import ru.calvovel.android.models.Book;
import ru.calvovel.android.utils.BookHelper;

class BookCardFragmentClosure4 implements BookHelper.MarkAsReadCallback {

    final BookCardFragment fragment;
    final Book book;

    BookCardFragmentClosure4(BookCardFragment fragment, Book book) {
        this.fragment = fragment;
        this.book = book;
    }

    @Override
    public void onSuccess(Book book) {
        fragment.getFragmentHelper().executeOnVisible(() -> {
            fragment.mBook = book;
            fragment._setupIxdaRix(book);
        });
    }

    @Override
    public void onError() {
        fragment.getFragmentHelper().executeOnVisible(() -> {
            fragment.showSnack(R.string.purchase_internal_error);
            fragment._setupIxdaRix(book);
        });
    }
}
