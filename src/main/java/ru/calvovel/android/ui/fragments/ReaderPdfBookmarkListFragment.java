/*
 * Shows the PDF reader's bookmarks as a list, taking them from the hosting PdfReaderActivity and
 * sorting them with NoteDateComparator whenever the list is built, refreshed or shortened.
 * onCreateView wires the list, toolbar, swipe-to-refresh and retry views, and builds
 * BookmarkAdapter over the activity's list. onViewCreated then picks the empty or content state.
 * refresh pulls a fresh list from the activity and rebinds it, while BookmarkActionListener
 * removes a bookmark from both the activity and the adapter before updating the state and
 * dismissing popupWindow. The fragment, its adapter and the action listener share the bookmarks
 * list and the popupWindow field.
 */
package ru.calvovel.android.ui.fragments;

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
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import ru.calvovel.android.R;
import ru.calvovel.android.core.models.PdfSelectionNote;
import ru.calvovel.android.core.utils.DateUtilsKt;
import ru.calvovel.android.currency.LTLocaleHelper;
import ru.calvovel.android.reader.ui.adapters.ReaderSelectionPopupAdapter;
import ru.calvovel.android.reader.ui.fragments.BaseFragmentPdtr;
import ru.calvovel.android.ui.activities.PdfReaderActivity;
import ru.calvovel.android.utils.UiUtils;
import listeners.BookmarkItemClickListener;
import retry.BookmarkRetryListener;
import navigation.NavigationClickListener;

public class ReaderPdfBookmarkListFragment extends BaseFragmentPdtr {
    /**
     * Built once when the class loads, so it keeps the locale that is current at that moment, and
     * a later locale change does not affect it. Every adapter bind uses this one formatter for the
     * subtitle text.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy, HH:mm", LTLocaleHelper.getInstance().getCurrentLocale());
    public Toolbar toolbar;
    public List<PdfSelectionNote> bookmarks;
    public BookmarkAdapter bookmarkAdapter;
    public PopupWindow popupWindow;
    public boolean isLoading;

    public static ReaderPdfBookmarkListFragment newInstance() {
        return new ReaderPdfBookmarkListFragment();
    }

    @Override
    public void navigationBack() {
        // Must run while the fragment is attached, because getActivity() returns null after
        // detachment.
        getActivity().onBackPressed();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_reader_list, container, false);

        isLoading = false;
        mListView = (RecyclerView) mRootView.findViewById(R.id.reader_listview);
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mListView.setVisibility(View.VISIBLE);

        mEmptyView = mRootView.findViewById(R.id.reader_lists_empty_view);
        toolbar = (Toolbar) mRootView.findViewById(R.id.reader_bookmarks_toolbar);

        ((TextView) mEmptyView).setText(R.string.bookmarks_item_empty_state);

        // Zeroes the start and end margins as well, because relative margins that have been set
        // override left and right once layout direction is resolved.
        AppBarLayout.LayoutParams params =  (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        params.setMargins(0,0,0,0);
        params.setMarginStart(0);
        params.setMarginEnd(0);

        toolbar.setLayoutParams(params);
        toolbar.setNavigationIcon(UiUtils.getRotateDrawable(getContext(), R.drawable.back_reader, getResources().getInteger(R.integer.locale_mirror_flip)));
        toolbar.setOnMenuItemClickListener(new androidx.media3.common.n(this, 9));
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 9));
        toolbar.setTitle(getResources().getString(R.string.bookmarks_label_lower));

        // The cast fails with ClassCastException under any host other than PdfReaderActivity. A
        // null result falls back to an empty list, so the adapter and the isEmpty check in
        // onViewCreated have a list to work on.
        bookmarks = ((PdfReaderActivity)getActivity()).getBookmarks();
        if (bookmarks == null) {
            bookmarks = new ArrayList<>();
        }
        // The adapter sorts this same list object in place, so bookmarks and bookmarkAdapter.notes
        // hold one list in a shared order.
        bookmarkAdapter =new BookmarkAdapter(getActivity(), bookmarks);
        mListView.setAdapter(bookmarkAdapter);
        // Keeps this fragment instance and its fields across configuration changes instead of
        // recreating it.
        setRetainInstance(true);

        mSwipeRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(new androidx.fragment.app.n(this, 13));
        mLoadView = mRootView.findViewById(R.id.loadView);
        mErrorView = mRootView.findViewById(R.id.errorView);
        View retry = mErrorView.findViewById(R.id.errorRetryBtn);
        retry.setOnClickListener(new BookmarkRetryListener(this, 11));

        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has set bookmarks and chooses between the empty text and the
        // list.
        if (bookmarks.isEmpty()) {
            showEmpty();
        } else {
            showContent();
        }
    }

    /**
     * Does nothing before onCreateView has built the adapter or while the fragment is detached.
     * Otherwise it reloads through getBookmarksForce, points both bookmarks and the adapter at the
     * result, sorts it, redraws every row, stops the swipe spinner and picks the empty or content
     * state.
     */
    public void refresh() {
        if (bookmarkAdapter != null) {
            isLoading = false;
            if (getActivity() != null) {
                bookmarks = ((PdfReaderActivity) getActivity()).getBookmarksForce();
                bookmarkAdapter.notes = bookmarks;
                if (bookmarkAdapter.notes == null) {
                    bookmarkAdapter.notes = new ArrayList<>();
                }
                Comparator<PdfSelectionNote> comparator = new NoteDateComparator();
                Collections.sort(bookmarkAdapter.notes, comparator);
                bookmarkAdapter.notifyDataSetChanged();

                mSwipeRefreshLayout.setRefreshing(false);

                if (bookmarks.isEmpty()) {
                    showEmpty();
                } else {
                    showContent();
                }
            }
        }
    }

    /**
     * Binds one row per PdfSelectionNote. refresh replaces notes and BookmarkActionListener
     * shrinks it, and each change is followed by a sort and notifyDataSetChanged.
     */
    public final class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final FragmentActivity activity;
        public List<PdfSelectionNote> notes;

        public BookmarkAdapter(FragmentActivity activity, List<PdfSelectionNote> notes) {
            this.activity = activity;
            this.notes = notes;
            if (this.notes == null) {
                this.notes = new ArrayList<>();
            }
            Comparator<PdfSelectionNote> comparator = new NoteDateComparator();
            Collections.sort(this.notes, comparator);
        }

        @Override
        public final int getItemCount() {
            return notes.size();
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) holder;
            final PdfSelectionNote bookmark = notes.get(position);
            // A new listener is set on every bind, so a recycled row always acts on the note it
            // currently shows.
            bookmarkViewHolder.bookmarkButton.setOnClickListener(new BookmarkItemClickListener( 2, this, bookmark));

            String pageNumber = getResources().getString(R.string.page);
            pageNumber += " ";
            // The stored page is zero-based, so a stored 4 shows the label, a space and 5. A
            // stored -1 would read 0, so that case hides the view, and INVISIBLE keeps its space
            // in the row layout.
            pageNumber += bookmark.getPageNumber() + 1;
            bookmarkViewHolder.pageNumberView.setText(pageNumber);
            if (bookmark.getPageNumber() == -1) {
                bookmarkViewHolder.pageNumberView.setVisibility(View.INVISIBLE);
            } else {
                bookmarkViewHolder.pageNumberView.setVisibility(View.VISIBLE);
            }

            String lastUpdated = bookmark.getLastUpdated();
            // The stored timestamp text is parsed to epoch milliseconds and then formatted again
            // with the shared dd MMM yyyy, HH:mm pattern.
            long timeMillis = DateUtilsKt.parseDateFull(lastUpdated);
            String timeText = dateFormat.format(new Date(timeMillis));
            bookmarkViewHolder.subTitleView.setText(timeText);

            // The position is captured at bind time. Every list change calls notifyDataSetChanged,
            // so rows are rebound and the captured position stays in step with notes.
            bookmarkViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position));
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Child views are looked up once per holder here. onBindViewHolder casts each holder
            // back to BookmarkViewHolder because this adapter creates no other type.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_reader_bookmark, parent, false);
            BookmarkViewHolder bookmarkViewHolder = new BookmarkViewHolder(view);
            bookmarkViewHolder.bookmarkButton = (ImageView) view.findViewById(R.id.item_bookmark_button);
            FrameLayout bookmarkButtonLayout = (FrameLayout) view.findViewById(R.id.item_bookmark_button_layout);
            bookmarkViewHolder.pageNumberView  = (TextView) view.findViewById(R.id.item_bookmark_page_number);
            bookmarkViewHolder.subTitleView  = (TextView) view.findViewById(R.id.item_bookmark_sub_title);
            return bookmarkViewHolder;
        }

        public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
            public ImageView bookmarkButton;
            public TextView pageNumberView;
            public TextView subTitleView;

            public BookmarkViewHolder(View view) {
                super(view);
            }
        }

        // Handles the bookmark popup actions: removing the bookmark or closing the popup.
        public final class BookmarkActionListener extends ReaderSelectionPopupAdapter.ReaderSelectionActionListener {
            public final PdfSelectionNote note;
            public final BookmarkAdapter adapter;

            public BookmarkActionListener(BookmarkAdapter adapter, PdfSelectionNote note) {
                super();
                this.adapter = adapter;
                this.note = note;
            }

            /**
             * Removes the note from the activity's store first, then from the adapter's list by
             * equals. The sort keeps NoteDateComparator's order, and notifyDataSetChanged rebinds
             * the rows so positions captured at bind time match again. The empty state appears
             * when the last bookmark goes.
             */
            @Override
            public final void delete() {
                ((PdfReaderActivity)adapter.activity).removeBookmark(note);
                adapter.notes.remove(note);
                Comparator<PdfSelectionNote> comparator = new NoteDateComparator();
                Collections.sort(adapter.notes, comparator);
                adapter.notifyDataSetChanged();

                if (adapter.notes.isEmpty()) {
                    showEmpty();
                } else {
                    showContent();
                }

                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }

            @Override
            public final void close() {
                // Dismisses only a popup that exists and is showing, so calling close again has no
                // further effect.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }
    }
}
