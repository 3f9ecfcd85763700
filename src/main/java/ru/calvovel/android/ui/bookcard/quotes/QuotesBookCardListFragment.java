/*
 * Shows a book card's quotes in a RecyclerView and passes quote-loading results on to its adapter.
 * The host creates it through newInstance with the book id, and can hand it an updater through
 * setReviewsQuotesUpdater, which only stores it. Results take effect only after onViewCreated has
 * built the list and adapter, because onQuotesUpdated and onQuotesUpdateFailed skip their work
 * while those fields are null. When the view is destroyed, the fragment clears the adapter's
 * more-click callback.
 */
package ru.calvovel.android.ui.bookcard.quotes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import generated.app.main.ui.bookcard.quotes.QuotesMoreClickListener;

import ru.calvovel.android.R;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.network.request.GetQuotesRequest;
import ru.calvovel.android.ui.bookcard.book.listeners.BookLoadingListener;
import ru.calvovel.android.ui.bookcard.book.listeners.QuotesUpdatesListener;
import ru.calvovel.android.ui.bookcard.book.listeners.ReviewsQuotesUpdater;
import ru.calvovel.android.ui.bookcard.book.listeners.ReviewsQuotesUpdaterManager;
import ru.calvovel.android.ui.bookcard.quotes.adapter.BookCardQuotesAdapter;
import ru.calvovel.android.ui.fragments.BaseDynamicToolbarFragment;

public class QuotesBookCardListFragment extends BaseDynamicToolbarFragment implements QuotesUpdatesListener,
    ReviewsQuotesUpdaterManager,
    BookLoadingListener {

  public static final String BOOK_ID = "BOOK_ID";

  public BookCardQuotesAdapter adapter;
  public RecyclerView          recyclerView;

  public ReviewsQuotesUpdater quotesUpdater;

  /**
   * Stores bookId under BOOK_ID in the argument bundle, which Android keeps when it recreates the
   * fragment.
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
    Bundle args = getArguments();
    if (args != null && args.containsKey(BOOK_ID)) {
      args.getLong(BOOK_ID);
    }
  }

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_quotes_book_card_list, container, false);
  }

  @Override
  public void onDestroyView() {
    // Clears the more-click callback, which was built around this fragment, so the adapter stops
    // referring to it once the view is gone. This happens before the super call.
    adapter.setOnMoreClickedListener(null);
    super.onDestroyView();
  }

  @Override
  public void onBookLoaded(@NotNull BookMainInfo bookInfo) {
    // BookLoadingListener interface method
  }

  @Override
  public void onQuotesUpdated(GetQuotesRequest.QuotesResponse quoteResponse) {
    // Responses that arrive before onViewCreated are dropped. Otherwise the adapter merges the
    // response, as setQuoteList describes.
    if (recyclerView != null && adapter != null) adapter.setQuoteList(quoteResponse);
  }

  @Override
  public void onQuotesUpdateFailed() {
    // Resets the adapter's loading flag and redraws its last rows, so the footer leaves its
    // loading state.
    if (adapter != null) adapter.notifyDownloadFailed();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    recyclerView = view.findViewById(R.id.rv_quotes);
    // A page size of 10 caps how many quotes the first response shows. Later loads add up to 20
    // quotes each.
    adapter = new BookCardQuotesAdapter(10, new QuotesMoreClickListener(this));
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
  }

  @Override
  public void setReviewsQuotesUpdater(ReviewsQuotesUpdater quotesUpdater) {
    this.quotesUpdater = quotesUpdater;
  }
}
