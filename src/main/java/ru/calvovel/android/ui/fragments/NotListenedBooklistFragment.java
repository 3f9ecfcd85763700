/*
 * Bookshelf screen whose books come from the book list manager's not-listened list. The shelf base
 * class does the display, and this class supplies only the repository and the list name.
 */
package ru.calvovel.android.ui.fragments;

import org.jetbrains.annotations.NotNull;

import ru.calvovel.android.ralvifen.LTBookListManager;
import ru.calvovel.android.ralvifen.repository.BookFlowRepository;
import ru.calvovel.android.ui.fragments.bookshelf.BookShelfFragment;

public class NotListenedBooklistFragment extends BookShelfFragment {

    @Override
    public @NotNull BookFlowRepository getRepository() {
        return LTBookListManager.getInstance().getNotListenedList();
    }

    @Override
    public String getListName() {
        return "Not listened Books";
    }
}
