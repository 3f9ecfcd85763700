/*
 * Click handler that fetches the fragment's view model and reads the analytics source from the
 * fragment arguments. It then asks the view model to add the book to a book list, passing a
 * callback bound to the fragment's navigationBack.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.booklist;

import android.view.View;

import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.add.AddBookToBookListViewModel;

public final class BookListClickListener implements View.OnClickListener {

    public final AddBookToBookListFragment fragment;

    public BookListClickListener(AddBookToBookListFragment addBookToBookListFragment) {
        this.fragment = addBookToBookListFragment;
    }

    @Override
    public final void onClick(View view) {
        AddBookToBookListFragment fragment = this.fragment;
        AddBookToBookListFragment.Companion companion = AddBookToBookListFragment.Companion;
        AddBookToBookListViewModel addBookToBookListViewModel = (AddBookToBookListViewModel) fragment.viewModel.getValue();
        // requireArguments throws if the fragment has no arguments; a bundle without
        // arg_key_source falls back to SourceInternal.Unknown.
        SourceInternal sourceInternal = (SourceInternal) fragment.requireArguments().getParcelable("arg_key_source");
        if (sourceInternal == null) {
            sourceInternal = SourceInternal.Unknown.INSTANCE;
        }
        addBookToBookListViewModel.addBookToBookList(sourceInternal, new AddBookToBookListFragment$setupClickListener$1$1$1(0, fragment, AddBookToBookListFragment.class, "navigationBack", "navigationBack()V", 0));
    }
}
