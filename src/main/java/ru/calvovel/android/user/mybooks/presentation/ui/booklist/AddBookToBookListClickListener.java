/*
 * Handles a click on the add-to-book-list screen by asking the fragment's view model to add the
 * book. It passes the analytics source read from the fragment's arguments and a callback that
 * navigates back through the fragment's navigationBack method.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.booklist;

import android.view.View;

import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.add.AddBookToBookListViewModel;

public final class AddBookToBookListClickListener implements View.OnClickListener {
    public final AddBookToBookListFragment fragment;

    public AddBookToBookListClickListener(AddBookToBookListFragment addBookToBookListFragment) {
        this.fragment = addBookToBookListFragment;
    }

    @Override
    public final void onClick(View view) {
        AddBookToBookListFragment.Companion companion = AddBookToBookListFragment.Companion;
        AddBookToBookListFragment fragment = this.fragment;
        AddBookToBookListViewModel addBookToBookListViewModel = (AddBookToBookListViewModel) fragment.viewModelDelegate.getValue();
        // Falls back to the Unknown source when the arguments hold nothing under this key, so the
        // view model never receives a null source.
        SourceInternal sourceInternal = (SourceInternal) fragment.requireArguments().getParcelable("arg_key_source");
        if (sourceInternal == null) {
            sourceInternal = SourceInternal.Unknown.INSTANCE;
        }
        AddBookToBookListFragment$setupClickListener$1$1$1 onSuccess = new AddBookToBookListFragment$setupClickListener$1$1$1(0, fragment, AddBookToBookListFragment.class, "navigationBack", "navigationBack()V", 0);
        addBookToBookListViewModel.addBookToBookList(sourceInternal, onSuccess);
    }
}
