/*
 * Lists the bookmarks of one book, whose id must be in the fragment arguments. onViewCreated shows
 * the loading view and starts loading the book through BookHelper with a BookLoadedCallback. It
 * also registers this fragment as a BookmarkManager delegate and sets an adapter over an empty
 * list. Full lists for this book arrive in onBookmarksChanged and replace the adapter's items.
 * Single adds, removals and renames are wrapped in action objects that are handed to the fragment
 * helper's executeOnVisible. showContent and showEmpty switch between the loading, empty and
 * content views, and each leaves exactly one visible.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import synthetic.app.android.ui.fragments.BookmarkRemovedAction;
import synthetic.app.android.ui.fragments.BookmarkClickListener;
import synthetic.app.android.ui.fragments.BookmarkAddedAction;
import synthetic.app.android.ui.fragments.BookmarkComparator;
import synthetic.app.android.ui.fragments.BookmarkRenamedAction;
import synthetic.app.android.ui.fragments.BookLoadedCallback;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.core.models.Bookmark;
import ru.calvovel.android.player.additional.BookmarkManager;
import ru.calvovel.android.ui.adapters.BookmarkRecyclerAdapter;
import ru.calvovel.android.utils.BookHelper;

import rx.Subscription;

public class BookmarkListFragment extends BaseFragment implements BookmarkManager.Delegate {

    private static final String ARG_BOOK_ID = "ru.litre.android.listen.BookmarkListFragment.ARG_BOOK_ID";

    public static final int ZERO_VALUE = 0;

    public BookmarkRecyclerAdapter bookmarkAdapter;
    public long bookId;

    public Subscription bookmarksSubscription;

    public View emptyView;
    public View loadView;
    public RecyclerView recyclerView;

    public static BookmarkListFragment newInstance(long bookId) {
        Bundle args = new Bundle();
        args.putLong(ARG_BOOK_ID, bookId);

        final BookmarkListFragment fragment = new BookmarkListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onBookmarksChanged(long bookId, List<Bookmark> bookmarks) {
        // The manager reports changes for any book, so lists for other ids are dropped here.
        if (this.bookId != bookId) {
            return;
        }

        // A null list and an empty list both show the empty view; in that case the adapter keeps
        // whatever items it had.
        if (bookmarks == null || bookmarks.isEmpty()) {
            showEmpty();
        } else {
            // Collections.sort reorders the caller's list in place before the adapter receives it.
            Collections.sort(bookmarks, BookmarkComparator.INSTANCE);
            bookmarkAdapter.setItems(bookmarks);
            showContent();
        }
    }

    @Override
    public void onBookmarkAdded(long bookId, Bookmark bookmark) {
        getFragmentHelper().executeOnVisible(new BookmarkAddedAction(this, bookmark));
    }

    @Override
    public void onBookmarkStartAdd(long bookId, Bookmark bookmark) {

    }

    @Override
    public void onBookmarkRemoved(long bookId, Bookmark bookmark) {
        getFragmentHelper().executeOnVisible(new BookmarkRemovedAction(this, bookmark));
    }

    @Override
    public void onBookmarkRenamed(long bookId, Bookmark bookmark) {
        getFragmentHelper().executeOnVisible(new BookmarkRenamedAction(this, bookmark));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        // Fails fast with IllegalArgumentException when there are no arguments or no id; bookId
        // has to be set here because onViewCreated passes it to BookHelper.
        if (arguments == null || !arguments.containsKey(ARG_BOOK_ID)) {
            throw new IllegalArgumentException("extras must contain ARG_BOOK_ID");
        }

        bookId = arguments.getLong(ARG_BOOK_ID);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bookmark_list, container,
                false);
    }

    @Override public void onDetach() {
        super.onDetach();
        // The field is cleared after unsubscribing, so a later detach finds nothing to cancel.
        if (bookmarksSubscription != null) {
            bookmarksSubscription.unsubscribe();
            bookmarksSubscription = null;
        }
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadView = view.findViewById(R.id.loadView);
        emptyView = view.findViewById(R.id.empty_view);
        recyclerView = view.findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // Starts in the loading state; a later callback switches to content or empty.
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        loadView.setVisibility(View.VISIBLE);

        BookHelper.loadBook(bookId, new BookLoadedCallback(this));

        BookmarkManager.getInstance().addDelegate(this);

        // The adapter starts on an empty list and is filled by onBookmarksChanged through
        // setItems.
        bookmarkAdapter = new BookmarkRecyclerAdapter(getContext(), new ArrayList<>(),
                new BookmarkClickListener(this));
        recyclerView.setAdapter(bookmarkAdapter);
    }

    /**
     * Hides the loading and empty views; showEmpty below is the counterpart that hides the list
     * instead.
     */
    public final void showContent() {
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        loadView.setVisibility(View.GONE);
    }

    public final void showEmpty() {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        loadView.setVisibility(View.GONE);
    }

    @Override
    public String getScreenName() {
        return "Bookmark list";
    }
}
