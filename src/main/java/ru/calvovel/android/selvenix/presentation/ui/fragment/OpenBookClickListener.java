/*
 * Click listener bound to one book: each tap asks the fragment's view model to open the book
 * captured at construction.
 */
package ru.calvovel.android.selvenix.presentation.ui.fragment;

import android.view.View;

import ru.calvovel.android.core.models.book.domain.BookInfoDomain;

public final class OpenBookClickListener implements View.OnClickListener {
    public final SelveNixFragment fragment;
    public final BookInfoDomain book;

    public OpenBookClickListener(SelveNixFragment selveNixFragment, BookInfoDomain bookInfoDomain) {
        this.fragment = selveNixFragment;
        this.book = bookInfoDomain;
    }

    @Override
    public final void onClick(View view) {
        SelveNixFragment.Companion companion = SelveNixFragment.Companion;
        // The view model is fetched from the fragment on every click, so whatever the fragment
        // returns at click time handles the book.
        this.fragment.getViewModel().openBook(this.book);
    }
}
