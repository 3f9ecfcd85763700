/*
 * Shows a book's bookmarks grouped under page headings, with pull-to-refresh and a retry button
 * that both ask the host activity for fresh bookmarks. The host activity must implement
 * NearestPageProvider, OnReaderSelectionNoteClickListener and BookmarkDataProvider, which are cast
 * in onAttach. A reload sets refreshing, clears the list and calls requestBookmarks. The host then
 * calls refresh with the new list, which clears the flag, rebuilds the adapter items and picks the
 * empty or content view. BookmarkListAdapter sorts bookmarks by start pointer and inserts a
 * heading item wherever the nearest page text changes.
 */
package ru.calvovel.android.reader.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.WorkManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.bookcard.presentation.reviews.comment.ActionClickListener;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.network.models.reader.OReaderBook;
import ru.calvovel.android.reader.base.Utils;
import ru.calvovel.android.reader.base.entities.OReaderBookStyle;
import ru.calvovel.android.reader.entities.ReaderSelectionNote;
import ru.calvovel.android.reader.ui.adapters.SearchResultAdapter;

public class ReaderBookmarkListFragment extends BaseFragmentPdtr {
    private static final String ARG_BOOKMARK_LIST_FRAGMENT_READER = "ARG_BOOKMARK_LIST_FRAGMENT_READER";
    private static final String ARG_BOOKMARK_LIST_FRAGMENT_BOOKMARKS = "ARG_BOOKMARK_LIST_FRAGMENT_BOOKMARKS";

    public List<ReaderSelectionNote> bookmarks;
    public OReaderBookStyle style;
    public BookmarkListAdapter bookmarkAdapter;
    public ReaderListsFragment.BookmarkDataProvider bookmarkDataProvider;
    public NearestPageProvider pageProvider;
    public ReaderListsFragment.OnReaderSelectionNoteClickListener selectionNoteClickListener;
    public PopupWindow popupWindow;
    public boolean refreshing = false;
    public final Lazy<Logger> fragmentLogger = KoinJavaComponent.inject(Logger.class);

    /**
     * Stores the style's book and a new ArrayList copy of the selections in the arguments, so
     * later changes to the caller's list do not reach the fragment.
     */
    public static ReaderBookmarkListFragment newInstance(OReaderBookStyle readerBook, List<ReaderSelectionNote> selections) {
        Bundle args = new Bundle();
        ReaderBookmarkListFragment fragment = new ReaderBookmarkListFragment();
        args.putParcelable(ARG_BOOKMARK_LIST_FRAGMENT_READER, readerBook.getOReaderBook());
        args.putParcelableArrayList(ARG_BOOKMARK_LIST_FRAGMENT_BOOKMARKS, new ArrayList<>(selections));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each cast throws ClassCastException if the host context does not implement that
        // interface.
        pageProvider = (NearestPageProvider) context;
        selectionNoteClickListener = (ReaderListsFragment.OnReaderSelectionNoteClickListener) context;
        bookmarkDataProvider = (ReaderListsFragment.BookmarkDataProvider) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reader_list_selections, container, false);
        OReaderBook book = getArguments().getParcelable(ARG_BOOKMARK_LIST_FRAGMENT_READER);
        style = new OReaderBookStyle(book, getContext(), fragmentLogger.getValue());
        // The layout holds a list for each theme. The list that does not match is removed from the
        // swipe layout, so only the matching one remains to be shown.
        if (style.isDarkTheme()) {
            mListView = view.findViewById(R.id.reader_listview_dark_theme);
            (view.<SwipeRefreshLayout>findViewById(R.id.swipeLayout)).removeView(view.findViewById(R.id.reader_listview_light_theme));
        } else {
            mListView = view.findViewById(R.id.reader_listview_light_theme);
            (view.<SwipeRefreshLayout>findViewById(R.id.swipeLayout)).removeView(view.findViewById(R.id.reader_listview_dark_theme));
        }
        mListView.setVisibility(View.VISIBLE);
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));

        mEmptyView = view.findViewById(R.id.reader_lists_empty_view);
        // A list kept from an earlier view wins over the arguments, because setRetainInstance
        // below keeps the fragment instance and its fields.
        if (bookmarks == null) {
            bookmarks = getArguments().getParcelableArrayList(ARG_BOOKMARK_LIST_FRAGMENT_BOOKMARKS);
        }
        ((TextView) mEmptyView).setText(ru.calvovel.android.audio.R.string.bookmarks_item_empty_state);
        bookmarkAdapter = new BookmarkListAdapter(getActivity(), bookmarks);
        mListView.setAdapter(bookmarkAdapter);
        setRetainInstance(true);
        Utils.applyTheme(style, view, getContext());
        mSwipeRefreshLayout = view.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setRefreshing(false);
        // The refreshing flag drops repeat pulls until refresh arrives. Clearing the list also
        // empties the adapter's bookmarks, since both point to the same object, but the adapter's
        // items stay until buildItems runs.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (refreshing) {
                return;
            }
            refreshing = true;
            bookmarks.clear();
            bookmarkDataProvider.requestBookmarks();
        });
        mLoadView = view.findViewById(R.id.loadView);
        mErrorView = view.findViewById(R.id.errorView);
        // Retry follows the same path as pull-to-refresh and shares its refreshing guard.
        mErrorView.findViewById(R.id.errorRetryBtn).setOnClickListener(v -> {
            if (refreshing) {
                return;
            }
            refreshing = true;
            bookmarks.clear();
            bookmarkDataProvider.requestBookmarks();
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If a reload is still pending when the view is created again, a list with entries keeps
        // showing under the swipe spinner, and an empty one gets the full loading view.
        if (refreshing) {
            if (bookmarks.size() > 0) {
                mSwipeRefreshLayout.setRefreshing(true);
            } else {
                showLoading();
            }
        } else if (bookmarks.isEmpty()) {
            showEmpty();
        } else {
            showContent();
        }
        // Watches work tagged for bookmark sync. Observing with the view lifecycle owner stops
        // updates when this view is destroyed.
        WorkManager.getInstance(getContext())
                .getWorkInfosByTagLiveData("TEXT_BOOKMARKS_WORK_SYNC")
                .observe(getViewLifecycleOwner(),
                        new SyncStatusObserver(this));
    }

    /**
     * Does nothing before the adapter exists. refreshing is cleared before the activity check, so
     * a detached fragment still accepts the next pull. The new list replaces the reference in both
     * the fragment and the adapter, and then the items are rebuilt.
     */
    public void refresh(@NotNull List<ReaderSelectionNote> updatedBookmarks) {
        if (bookmarkAdapter != null) {
            refreshing = false;
            if (getActivity() == null) {
                return;
            }
            bookmarks = updatedBookmarks;
            bookmarkAdapter.bookmarks = bookmarks;
            bookmarkAdapter.buildItems();
            bookmarkAdapter.notifyDataSetChanged();
            mSwipeRefreshLayout.setRefreshing(false);
            if (bookmarks.isEmpty()) {
                showEmpty();
            } else {
                showContent();
            }
        }
    }

    /**
     * Adds the page text used as a heading to the zero-based page index lookup.
     */
    public interface NearestPageProvider extends SearchResultAdapter.NearestPageNumberProvider {
        String getNearesPageText(String startPointer);
    }

    public final class BookmarkListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // Owning fragment, reachable from listeners declared in other files
        public final ReaderBookmarkListFragment fragment = ReaderBookmarkListFragment.this;
        public final Context context;
        /**
         * Raw list that mixes heading notes built from page text with the bookmark notes, in
         * display order.
         */
        public ArrayList items;
        public List<ReaderSelectionNote> bookmarks;

        public BookmarkListAdapter(FragmentActivity context, List<ReaderSelectionNote> bookmarks) {
            this.context = context;
            this.bookmarks = bookmarks;
            buildItems();
        }

        /**
         * Sorts the bookmarks list in place, which the fragment shares, then adds a heading before
         * each run of bookmarks with the same nearest page text. For example, bookmarks whose page
         * texts are A, A, B give: heading A, bookmark 1, bookmark 2, heading B, bookmark 3.
         */
        public final void buildItems() {
            StartPointerComparator startPointerComparator = new StartPointerComparator();
            Collections.sort(bookmarks, startPointerComparator);
            this.items = new ArrayList();
            for (int i = 0; i < bookmarks.size(); i++) {
                String currentPageText = pageProvider.getNearesPageText(bookmarks.get(i).getStartPointer());
                String previousPageText = null;
                if (i != 0) {
                    previousPageText = pageProvider.getNearesPageText(bookmarks.get(i - 1).getStartPointer());
                }

                // The first bookmark always gets a heading, so a null previousPageText is never
                // compared.
                if (i == 0 || !currentPageText.equals(previousPageText)) {
                    this.items.add(new ReaderSelectionNote(currentPageText));
                }
                this.items.add(bookmarks.get(i));
            }
        }

        public int getItemCount() {
            return this.items.size();
        }

        /**
         * Type 0 is for notes whose isEmpty returns true, and onCreateViewHolder inflates them as
         * a heading. Type 1 is for bookmark rows.
         */
        public int getItemViewType(int position) {
            ReaderSelectionNote item = (ReaderSelectionNote) this.items.get(position);
            return item.isEmpty() ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                View quoteChapterView = LayoutInflater.from(context).inflate(R.layout.item_reader_quote_chapter, parent, false);
                QuoteViewHolder quoteViewHolder = new QuoteViewHolder(quoteChapterView);
                quoteViewHolder.title = quoteChapterView.findViewById(R.id.item_quote_title);
                return quoteViewHolder;
            }

            View layout = LayoutInflater.from(context).inflate(R.layout.item_reader_bookmark, parent, false);
            BookmarkViewHolder bookmarkViewHolder = new BookmarkViewHolder(layout);
            bookmarkViewHolder.title = layout.findViewById(R.id.item_bookmark_title);
            bookmarkViewHolder.subTitle = layout.findViewById(R.id.item_bookmark_sub_title);
            bookmarkViewHolder.button = layout.findViewById(R.id.item_bookmark_button);
            FrameLayout buttonLayout = layout.findViewById(R.id.item_bookmark_button_layout);
            bookmarkViewHolder.pageNumber = layout.findViewById(R.id.item_bookmark_page_number);
            return bookmarkViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            // Theme is applied on every bind, so recycled rows take the current style.
            Utils.applyTheme(style, holder.itemView, getContext());
            if (viewType == 0) {
                ReaderSelectionNote bookmark = (ReaderSelectionNote) this.items.get(position);
                ((QuoteViewHolder) holder).title.setText(bookmark.getTitle());
            } else {
                ReaderSelectionNote bookmark = (ReaderSelectionNote) this.items.get(position);
                holder.itemView.setOnClickListener(new ActionClickListener(1, this, bookmark));
                TextView pageNumber = ((BookmarkViewHolder) holder).pageNumber;
                // The overflow button opens this bookmark's popup, while a tap on the whole row
                // goes to ActionClickListener.
                View.OnClickListener popupListener = new BookmarkButtonClickListener(this, bookmark);
                BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) holder;
                bookmarkViewHolder.button.setOnClickListener(popupListener);
                bookmarkViewHolder.title.setText(bookmark.getTitle());
                bookmarkViewHolder.subTitle.setText(bookmark.getmSelectionNote());
                int pageNum = pageProvider.getNearestPageNum(bookmark.getStartPointer());
                // Shows the zero-based index plus one, raised to at least 1. For example, 4 shows
                // "5" after the abbreviation, and -1 shows "1" but is hidden just below.
                pageNumber.setText(getResources().getString(ru.calvovel.android.audio.R.string.pageabbr) + " " + (pageNum + 1 >= 1 ? pageNum + 1 : 1));
                if (pageNum == -1) {
                    // INVISIBLE rather than GONE keeps the label's space, so rows with and without
                    // a page stay aligned.
                    pageNumber.setVisibility(View.INVISIBLE);
                } else {
                    pageNumber.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Heading row; onCreateViewHolder assigns its title view.
         */
        public final class QuoteViewHolder extends RecyclerView.ViewHolder {
            public TextView title;

            public QuoteViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Bookmark row; onCreateViewHolder assigns its views after inflating.
         */
        public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
            public ImageView button;
            public TextView subTitle;
            public TextView title;
            public TextView pageNumber;

            public BookmarkViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
