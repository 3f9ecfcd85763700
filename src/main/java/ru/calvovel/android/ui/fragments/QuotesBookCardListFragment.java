/*
 * Shows a book's quotes in a paged list without fetching them itself. Each page is requested with
 * an offset from the parent fragment, cast to ReviewsQuotesUpdater, and the parent answers through
 * the QuotesUpdatesListener callbacks. The first page, at offset 0, is requested once the view is
 * built, and the adapter's load-more callback requests later offsets through the same parent.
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

import ru.calvovel.android.R;
import ru.calvovel.android.network.catalit.requests.GetQuotesRequest;
import ru.calvovel.android.ui.adapters.BookCardQuotesAdapter;

public class QuotesBookCardListFragment extends BaseDynamicToolbarFragment implements BookCardFragment.QuotesUpdatesListener {
    public static final String BOOK_ID = "BOOK_ID";
    private static final String QUOTES_BOOK_CARD_LIST_FRAGMENT = "QUOTES_BOOK_CARD_LIST_FRAGMENT";
    /**
     * Count passed to BookCardQuotesAdapter together with the load-more callback.
     */
    private static final int DEFAULT_TO_SHOW_NUMBER = 10;

    private RecyclerView rvQuotes;
    /**
     * Stays 0 when the arguments carry no id, and loadData then requests nothing.
     */
    private long bookId;
    private BookCardQuotesAdapter bookCardQuotesAdapter;

    public QuotesBookCardListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment QuotesBookCardListFragment
     */
    public static QuotesBookCardListFragment newInstance(long bookId) {
        QuotesBookCardListFragment fragment = new QuotesBookCardListFragment();
        Bundle args = new Bundle();
        args.putLong(BOOK_ID, bookId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null && args.containsKey(BOOK_ID)) {
            bookId = args.getLong(BOOK_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quotes_book_card_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvQuotes = view.findViewById(R.id.rv_quotes);
        // The load-more callback asks the parent for the page at the given offset, addressed to
        // this fragment, and does nothing without a parent fragment. The parent must implement
        // ReviewsQuotesUpdater, or the cast throws ClassCastException.
        bookCardQuotesAdapter = new BookCardQuotesAdapter(DEFAULT_TO_SHOW_NUMBER, offset -> {
            if(getParentFragment() != null) {
                ((ReviewsQuotesUpdater)getParentFragment()).requestQuotes(QuotesBookCardListFragment.this, offset);
            }
        });
        rvQuotes.setAdapter(bookCardQuotesAdapter);
        rvQuotes.setLayoutManager(new LinearLayoutManager(getContext()));
        loadData();
    }

    @Override
    public void onDestroyView() {
        // Dropping the listener keeps the adapter from calling back into a fragment whose view is
        // gone.
        bookCardQuotesAdapter.setOnMoreClickedListener(null);
        super.onDestroyView();
    }

    private void loadData() {
        if(bookId != 0) {
            _setupQuotes();
        }
    }

    private void _setupQuotes() {
        if(getParentFragment() != null) {
            ((ReviewsQuotesUpdater)getParentFragment()).requestQuotes(QuotesBookCardListFragment.this, 0);
        }
    }

    @Override
    public void onQuotesUpdated(GetQuotesRequest.QuotesResponse response) {
        // Responses that arrive before onViewCreated has built the list are ignored.
        if(rvQuotes != null && bookCardQuotesAdapter != null) {
            bookCardQuotesAdapter.setQuoteList(response);
        }
    }

    @Override
    public void onQuotesUpdateFailed() {
        // Only tells the adapter that the download failed; no retry starts here.
        if(bookCardQuotesAdapter != null) {
            bookCardQuotesAdapter.notifyDownloadFailed();
        }
    }
}
