/*
 * Bookshelf screen for listened books. It reuses BookShelfFragment as is and supplies only the
 * listened list from LTBookListManager and the name "Listened Books".
 */
package ru.calvovel.android.ui.fragments;

import org.jetbrains.annotations.NotNull;

import ru.calvovel.android.ralvifen.LTBookListManager;
import ru.calvovel.android.ralvifen.repository.BookFlowRepository;
import ru.calvovel.android.ui.fragments.bookshelf.BookShelfFragment;

public class ListenedBooklistFragment extends BookShelfFragment {

    @NotNull
    @Override
    public BookFlowRepository getRepository() {
        return LTBookListManager.getInstance().getListenedList();
    }

    @Override
    public String getListName() {
        return "Listened Books";
    }

}
