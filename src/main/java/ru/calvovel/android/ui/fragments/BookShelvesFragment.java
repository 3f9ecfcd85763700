/*
 * Shows a list of shelves on top of ShelvesFragment, supplying its own view model and adapter,
 * opening a detail screen when an item is clicked and reacting to shelf events. A click picks a
 * target fragment class by the item's kind. It wraps that class in a FullScreenPlaceholderFragment
 * with a back icon and a title, then pushes it on the current BaseActivity. Of the shelf
 * callbacks, only onShelfAdded acts: it shows a one-shot snackbar gated by showAddedSnackbar. When
 * the view is created, the hosting activity's floating action button gets a FabClickListener built
 * for this fragment.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.jetbrains.annotations.NotNull;

import synthetic.app.android.ui.fragments.FabClickListener;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.core.models.BookShelf;
import ru.calvovel.android.shelves.ShelfEventsListener;
import ru.calvovel.android.models.ShelfItem;
import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import ru.calvovel.android.ui.adapters.BookShelvesAdapter;
import ru.calvovel.android.ui.fragments.bookshelf.BookShelfFragment;
import ru.calvovel.android.ui.fragments.shelves.AbstractShelvesViewModel;
import ru.calvovel.android.ui.fragments.shelves.BookShelvesViewModel;

public class BookShelvesFragment extends ShelvesFragment implements ShelfEventsListener {
    /**
     * Shelf id passed to the list screens that are not backed by one real shelf (not listened,
     * listened, audio, ebooks); itemClicked sends -100 for them instead of a shelf's own id.
     */
    public static final int UNKNOWN_SHELF_ID = -100;
    public static final int MAX_BOOKS_FOR_SHELF_PREVIEW = 50;
    /**
     * One-shot flag: when true, the next onShelfAdded shows the "added" snackbar, and every
     * onShelfAdded clears it whether it was set or not.
     */
    public boolean showAddedSnackbar;

    @NonNull
    public static BookShelvesFragment newInstance() {
        Bundle args = new Bundle();
        BookShelvesFragment fragment = new BookShelvesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AbstractShelvesViewModel createViewModel() {
        // The provider is bound to this fragment's own ViewModelStore, so the same
        // BookShelvesViewModel comes back while that store lives; the factory builds it with the
        // application instance.
        return new ViewModelProvider(getViewModelStore(),
                BookShelvesViewModel.ViewModelsProvider.INSTANCE
                    .provideShelvesViewModel(LitresApp.getInstance()))
                .get(BookShelvesViewModel.class);
    }

    @Override
    public void itemClicked(@NonNull @NotNull View view, @NonNull @NotNull ShelfItem item, int offsetY) {
        BaseActivity activity = (BaseActivity) LitresApp.getInstance().getCurrentActivity();
        FullScreenPlaceholderFragment fr = null;

        if (item.isBookShelf()) {
            fr = FullScreenPlaceholderFragment.newInstance(BookShelfFragment.class,
                    BookShelfFragment.getArguments(item.getShelf().getId(), false), R.drawable.ic_ab_back, item.getShelf().getTitle());
        } else if (item.isAuthorsBooks()) {
            fr = FullScreenPlaceholderFragment.newInstance(AuthorsShelvesFragment.class, null, R.drawable.ic_ab_back, item.getTitle());
        } else if (item.isSequenceBooks()) {
            fr = FullScreenPlaceholderFragment.newInstance(SequencesShelvesFragment.class, null, R.drawable.ic_ab_back, item.getTitle());
        } else if (item.getType() == ShelfItem.ShelfType.NOT_LISTENED) {
            fr = FullScreenPlaceholderFragment.newInstance(NotListenedBooklistFragment.class,
                    BookShelfFragment.getArguments(UNKNOWN_SHELF_ID, false), R.drawable.ic_ab_back, item.getTitle());
        } else if (item.getType() == ShelfItem.ShelfType.LISTENED) {
            fr = FullScreenPlaceholderFragment.newInstance(ListenedBooklistFragment.class,
                    BookShelfFragment.getArguments(UNKNOWN_SHELF_ID, false), R.drawable.ic_ab_back, item.getTitle());
        } else if (item.getType() == ShelfItem.ShelfType.AUDIO) {
            fr = FullScreenPlaceholderFragment.newInstance(AudioBookListFragment.class,
                    BookShelfFragment.getArguments(UNKNOWN_SHELF_ID, false), R.drawable.ic_ab_back, item.getTitle());
        } else if (item.getType() == ShelfItem.ShelfType.EBOOKS) {
            fr = FullScreenPlaceholderFragment.newInstance(EbooksListFragment.class,
                    BookShelfFragment.getArguments(UNKNOWN_SHELF_ID, false), R.drawable.ic_ab_back, item.getTitle());
        }

        if (activity != null && fr != null) {
            activity.pushFragment(fr);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The button belongs to the activity's layout, not this fragment's view, so it is looked
        // up through getActivity() after the fragment view is built.
        FloatingActionButton fab = getActivity().findViewById(R.id.fab);
        fab.setOnClickListener(new FabClickListener(this));
        return v;
    }

    @Override
    public void onShelvesCleared() {
    }

    @Override
    public void onShelfModified(@NonNull @NotNull BookShelf shelf) {
    }

    @Override
    public void onShelfAdded(@NonNull @NotNull BookShelf shelf) {
        // Example: with the flag true, the first added shelf shows the message, and a second add
        // right after shows nothing because the flag was reset below.
        if (showAddedSnackbar) {
            showSnack(R.string.list_message_added);
        }
        showAddedSnackbar = false;
    }

    @Override
    public void onShelfDeleted(@NonNull @NotNull BookShelf shelf) {
    }

    @Override
    public BookShelvesAdapter getShelvesAdapter() {
        return new BookShelvesAdapter(getActivity(), this);
    }

    @Override
    public void onShelfError(long shelfId, int errorCode) {
        // unhandled
    }

    @Override
    public String getScreenName() {
        return "BOOK SHELVES";
    }
}
