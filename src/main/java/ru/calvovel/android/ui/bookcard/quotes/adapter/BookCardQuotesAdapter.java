/*
 * Turns a paged quote response into list rows. A row is a quote, a load-more footer, an empty
 * placeholder or a loading placeholder. The row kinds come from quoteResponse.quotes: a null list
 * gives one loading row, an empty list gives one empty row, and otherwise there is one row per
 * quote plus a footer until totalCount quotes are shown. setQuoteList grows the shown list, using
 * loadedCount to track progress, and notifyDownloadFailed clears isLoading. Both redraw only the
 * rows they change.
 */
package ru.calvovel.android.ui.bookcard.quotes.adapter;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import generated.app.main.ui.bookcard.quotes.adapter.FooterLoadMoreListener;

import ru.calvovel.android.R;
import ru.calvovel.android.network.request.GetQuotesRequest;
import ru.calvovel.android.ui.bookcard.full.adapter.LoadingViewHolder;
import ru.calvovel.android.ui.views.MoreTextView;

import app.common.di.helpers.AppConfigurationHelper;

public class BookCardQuotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public interface OnMoreClicked {
    void onMoreClicked(int adapterPosition);
  }

  /**
   * Stores each quote position's expanded or collapsed state, so a recycled row gets the same
   * state back. Positions with no entry count as collapsed.
   */
  public SparseBooleanArray collapsedStates = new SparseBooleanArray();

  /**
   * Counts the quotes treated as loaded. The footer uses it to work out how many more quotes it
   * can offer.
   */
  public int loadedCount = 0;
  public final int pageSize;

  @NonNull
  public GetQuotesRequest.QuotesResponse quoteResponse = new GetQuotesRequest.QuotesResponse(null, 0);

  public boolean isLoading = false;

  public OnMoreClicked moreClickedListener;

  public BookCardQuotesAdapter(int quoteListPageSize, OnMoreClicked onMoreClickedListener) {
    this.pageSize = quoteListPageSize;
    this.moreClickedListener = onMoreClickedListener;
  }

  @Override
  public int getItemCount() {
    if (quoteResponse.quotes == null) return 1;
    if (quoteResponse.quotes.size() == 0) return 1;
    // Example: 10 of 35 quotes shown gives 11 rows, with the footer at position 10. 35 of 35 gives
    // exactly 35 rows and no footer.
    return quoteResponse.quotes.size() == quoteResponse.totalCount ? quoteResponse.quotes.size() : quoteResponse.quotes.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    if (quoteResponse.quotes == null) return 3;
    if (quoteResponse.quotes.size() == 0) return 2;
    // View types: 3 is loading, 2 is empty, 1 is the footer (the row just past the last quote),
    // and 0 is a quote.
    return position == quoteResponse.quotes.size() ? 1 : 0;
  }

  @NonNull
  public GetQuotesRequest.QuotesResponse getQuoteResponse() {
    return quoteResponse;
  }

  public void notifyDownloadFailed() {
    isLoading = false;
    // Redraws at most the last two rows, the last quote and the footer. With 11 rows it redraws
    // positions 9 and 10; with a single row it redraws position 0 only.
    notifyItemRangeChanged(Math.max(getItemCount() - 2, 0), Math.min(getItemCount(), 2));
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    //noinspection ConstantConditions
    switch (getItemViewType(position)) {
      case 0:
        ((QuoteMoreTextView) holder).setup(
            holder.itemView.getContext(),
            quoteResponse.quotes.get(position),
            new MoreTextView.Watcher() {
              @Override
              public void onCollapsed() {
                // The watcher saves the new state and rebinds the row, so the next bind applies it
                // through toggleCollapsed.
                collapsedStates.append(position, true);
                notifyItemChanged(position);
              }

              @Override
              public void onExpanded() {
                collapsedStates.append(position, false);
                notifyItemChanged(position);
              }
            });
        ((QuoteMoreTextView) holder).mQuoteTV.toggleCollapsed(collapsedStates.get(position, true));
        // The last quote hides its divider unless a load is in progress.
        if (position >= quoteResponse.quotes.size() - 1 && !isLoading) {
          ((QuoteMoreTextView) holder).divider.setVisibility(View.INVISIBLE);
        } else {
          ((QuoteMoreTextView) holder).divider.setVisibility(View.VISIBLE);
        }
        break;
      case 1:
        FooterMoreButtonViewHolder footerHolder = ((FooterMoreButtonViewHolder) holder);
        if (isLoading) {
          footerHolder.setLoadingState();
        } else {
          // Offers at most 20 more quotes. With 35 total and 10 loaded, it offers 20; with 30
          // loaded, it offers 5; with 0 left, the footer shows its empty state.
          int remaining = Math.min(quoteResponse.totalCount - loadedCount, 20);
          if (remaining == 0) {
            footerHolder.setEmptyState();
          } else {
            String buttonText = holder.itemView.getContext().getResources()
                .getQuantityString(R.plurals.book_card_quote, remaining, remaining);
            footerHolder.setTextState(buttonText, new FooterLoadMoreListener(this, footerHolder, position));
          }
        }
        break;
    }
  }

  @Override
  @NonNull
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case 0: {
        View view = AppConfigurationHelper.inflate(parent, R.layout.listitem_book_user_quote_for_bookcard, parent, false);
        int padding = (int) view.getContext().getResources().getDimension(R.dimen.book_card_full_horizontal_padding);
        // Every row type gets the same horizontal inset from book_card_full_horizontal_padding.
        // The footer gets it as start and end margins instead of padding.
        view.setPaddingRelative(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
        return new QuoteMoreTextView(view);
      }
      case 1: {
        View view = AppConfigurationHelper.inflate(parent, R.layout.book_card_quotes_footer, parent, false);
        int padding = (int) view.getContext().getResources().getDimension(R.dimen.book_card_full_horizontal_padding);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        params.setMarginStart(padding);
        params.setMarginEnd(padding);
        view.setLayoutParams(params);
        return new FooterMoreButtonViewHolder(view);
      }
      case 2: {
        View view = AppConfigurationHelper.inflate(parent, R.layout.view_quotes_list_empty, parent, false);
        int padding = (int) view.getContext().getResources().getDimension(R.dimen.book_card_full_horizontal_padding);
        view.setPaddingRelative(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
        return new EmptyViewHolder(view);
      }
      case 3: {
        View view = AppConfigurationHelper.inflate(parent, R.layout.quotes_item_loading_view_container, parent, false);
        int padding = (int) view.getContext().getResources().getDimension(R.dimen.book_card_full_horizontal_padding);
        view.setPaddingRelative(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
        return new LoadingViewHolder(view);
      }
    }
    return null;
  }

  public void setOnMoreClickedListener(OnMoreClicked onMoreClickedListener) {
    this.moreClickedListener = onMoreClickedListener;
  }

  public void setQuoteList(@NonNull GetQuotesRequest.QuotesResponse quoteList) {
    int previousLoadedCount = loadedCount;
    // quoteList.quotes must not be null, since both branches read its size. The first branch runs
    // only while no list has been set yet.
    if (this.quoteResponse.quotes == null) {
      this.quoteResponse.quotes = new ArrayList<>();
      if (quoteList.quotes.size() > 0) {
        this.quoteResponse.totalCount = quoteList.totalCount;
        // Example: with pageSize 10 and 12 incoming quotes of 35 total, 10 are shown and
        // loadedCount becomes 10. An empty response leaves the list empty, which gives the empty
        // row, and does not copy totalCount.
        int count = Math.min(pageSize, quoteList.quotes.size());
        this.quoteResponse.quotes = new ArrayList<>(quoteList.quotes.subList(0, count));
      }
      loadedCount += this.quoteResponse.quotes.size();
      notifyDataSetChanged();
    } else {
      // A response that is not longer than the shown list changes nothing but isLoading.
      if (quoteList.quotes.size() > this.quoteResponse.quotes.size()) {
        this.quoteResponse.quotes = new ArrayList<>(
            quoteList.quotes.subList(0, Math.min(loadedCount + 20, quoteList.quotes.size())));
        loadedCount += Math.min(quoteList.totalCount - loadedCount, 20);
        notifyItemChanged(previousLoadedCount);
        // Example: with 10 loaded of 35 and 35 incoming, 30 are shown and loadedCount becomes 30.
        // Row 10, the old footer, now holds a quote and is redrawn, and rows 11 to 30 (20 rows)
        // are inserted, row 30 being the new footer.
        notifyItemRangeInserted(previousLoadedCount + 1, getItemCount() - (previousLoadedCount + 1));
      }
    }
    // Runs on every call, so the footer can leave its loading state even when the response added
    // nothing.
    isLoading = false;
  }
}
