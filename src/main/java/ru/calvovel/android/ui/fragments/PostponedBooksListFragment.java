/*
 * List of postponed books built on the shared book list base class. It supplies the repository
 * from BookRepositoryProvider, an adapter that tags purchases with a postponed-card source, and
 * its own empty state. The empty state's button takes the user to the book lists screen.
 */
package ru.calvovel.android.ui.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.calvovel.android.R;
import ru.calvovel.android.ralvifen.BookRepositoryProvider;
import ru.calvovel.android.ralvifen.repository.BookFlowRepository;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.fragments.booklists.BaseBookListFragment;
import ru.calvovel.android.ui.fragments.booklists.LTBookRecyclerAdapter;

public class PostponedBooksListFragment extends BaseBookListFragment {

    public static final String LIST_NAME = "Postponed books";

    @Override
    public @NotNull LTBookRecyclerAdapter createBookListAdapter(@NotNull List<? extends BookMainInfo> books, @Nullable String emptyMessage) {
        // Anonymous subclass that only changes the purchase source label. Books and the empty
        // message pass through unchanged.
        return new LTBookRecyclerAdapter(books, emptyMessage, -1L) {
            @Override
            public @Nullable String getCustomBuyActionFrom() {
                return "from postponed mini card";
            }
        };
    }

    @Override
    public @NotNull BookFlowRepository getRepository() {
        return BookRepositoryProvider.INSTANCE.getPostponedBooks();
    }

    @Override
    public View inflateEmptyView(LayoutInflater inflater, ViewGroup container) {
        // inflate with a non-null container attaches the layout to it and returns the container,
        // so findViewById then locates the empty view inside it.
        return inflater
                .inflate(R.layout.view_postponed_books_list_empty, container)
                .findViewById(R.id.empty_view);
    }

    @Override
    public void setupEmptyStateView(View v) {
        // The activity is read and cast once when the empty state is set up, and the click lambda
        // captures it. The host must be a MainActivity.
        MainActivity activity = (MainActivity) getActivity();

        Button actionButton = (Button) v.findViewById(R.id.action_button);
        // The button lookup may find nothing. In that case no listener is set and the empty state
        // has no action.
        if (actionButton != null) actionButton.setOnClickListener(view -> activity.showBookLists());
    }

    @Override
    public String getListName() {
        return LIST_NAME;
    }

    @Override
    public String getScreenName() {
        return "POSTPONED BOOKS";
    }
}
