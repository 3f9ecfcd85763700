/*
 * Feeds a RecyclerView in a book card with a list of quotes that grows one page at a time. Until
 * the first setQuoteList call, the only row is a loading placeholder. An empty first result gives
 * a single empty-state row. Otherwise each held quote gets a row, followed by a footer while fewer
 * quotes are held than totalCount. The footer button marks the adapter as loading and asks the
 * OnMoreClicked listener for up to 20 more quotes; the caller then passes the larger response to
 * setQuoteList or calls notifyDownloadFailed.
 */
package ru.calvovel.android.ui.adapters;

import android.os.Build;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.calvovel.android.R;
import ru.calvovel.android.network.catalit.requests.GetQuotesRequest;
import ru.calvovel.android.ui.adapters.holders.QuoteHolder;
import ru.calvovel.android.ui.views.MoreTextView;

public class BookCardQuotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_QUOTE = 0;
    private static final int VIEW_TYPE_FOOTER = 1;
    private static final int VIEW_TYPE_EMPTY_VIEW = 2;
    private static final int VIEW_TYPE_LOADING_VIEW = 3;

    /**
     * Caps how many quotes the first setQuoteList call keeps, whatever the size of the first
     * response.
     */
    private final int defaultQuotesToShow;

    /**
     * Keyed by adapter position; true means collapsed, and positions never toggled read as
     * collapsed by default.
     */
    private SparseBooleanArray quotesMoreStatus = new SparseBooleanArray();
    /**
     * Grows by the size of the first page, then by at most 20 per later page, so it stays at or
     * below totalCount.
     */
    private int visibleQuotes = 0;
    private OnMoreClicked onMoreClickedListener;
    /**
     * A null quote list marks "nothing received yet" and makes getItemCount and getItemViewType
     * show the loading row.
     */
    private GetQuotesRequest.QuotesResponse quoteResponse = new GetQuotesRequest.QuotesResponse(null, 0);
    /**
     * Set by the footer click and cleared by setQuoteList or notifyDownloadFailed; it switches the
     * footer to its progress bar and keeps the last quote's divider shown.
     */
    private boolean isLoading = false;

    public BookCardQuotesAdapter(int defaultQuotesToShow, OnMoreClicked onMoreClickedListener) {
        this.defaultQuotesToShow = defaultQuotesToShow;
        this.onMoreClickedListener = onMoreClickedListener;
    }

    public void setOnMoreClickedListener(OnMoreClicked onMoreClickedListener) {
        this.onMoreClickedListener = onMoreClickedListener;
    }

    public GetQuotesRequest.QuotesResponse getQuoteResponse() {
        return this.quoteResponse;
    }

    /**
     * The incoming response must have a non-null quote list, because its size is read in both
     * branches.
     */
    public void setQuoteList(GetQuotesRequest.QuotesResponse quoteResponse) {
        int previousQuotesCount = visibleQuotes;
        // First delivery: the held list is replaced, so later calls take the paging branch.
        if (this.quoteResponse.quotes == null) {
            this.quoteResponse.quotes = new ArrayList<>();

            // An empty first response keeps totalCount at 0, so getItemCount returns 1 and the
            // empty-state row is shown.
            if (quoteResponse.quotes.size() > 0) {
                this.quoteResponse.totalCount = quoteResponse.totalCount;
                // With defaultQuotesToShow 3 and 10 quotes received, only quotes 0..2 are kept.
                int maxIdx = Math.min(defaultQuotesToShow, quoteResponse.quotes.size());
                this.quoteResponse.quotes = new ArrayList<>(quoteResponse.quotes.subList(0, maxIdx));
            }

            visibleQuotes += this.quoteResponse.quotes.size();
            notifyDataSetChanged();
        } else {
            // Only a response larger than the held list is applied; otherwise nothing is redrawn
            // and only the loading flag is cleared.
            if (quoteResponse.quotes.size() > this.quoteResponse.quotes.size()) {
                // The response holds the whole list from the start, so the first visibleQuotes +
                // 20 entries are kept rather than appended.
                this.quoteResponse.quotes = new ArrayList<>(quoteResponse.quotes.subList(0, Math.min(visibleQuotes + 20, quoteResponse.quotes.size())));
                this.visibleQuotes += Math.min(quoteResponse.totalCount - visibleQuotes, 20);
                // The old footer position now holds a quote. For example, with 3 visible,
                // totalCount 50 and 23 received: item 3 changes, and 20 rows are inserted from 4,
                // the last being the new footer at 23.
                notifyItemChanged(previousQuotesCount);
                notifyItemRangeInserted(previousQuotesCount + 1, getItemCount() - previousQuotesCount - 1);
            }
        }

        isLoading = false;
    }

    public void notifyDownloadFailed() {
        isLoading = false;
        // Rebinds the last two rows, the last quote and the footer, so the divider and the More
        // button reflect the cleared flag; with 24 items this is rows 22 and 23.
        this.notifyItemRangeChanged(Math.max(getItemCount() - 2, 0), Math.min(getItemCount(), 2));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_card_quotes_footer, parent, false);
            // Each row type gets the same horizontal inset; the footer gets it as margins, the
            // other rows as padding.
            int padding = (int) view.getContext().getResources().getDimension(R.dimen.book_card_full_horizontal_padding);
            RecyclerView.LayoutParams layoutParams = ((RecyclerView.LayoutParams) view.getLayoutParams());
            // Start/end margins and relative padding respect right-to-left layouts and need API
            // 17; older devices fall back to left/right.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                layoutParams.setMarginStart(padding);
                layoutParams.setMarginEnd(padding);
            } else {
                layoutParams.leftMargin = padding;
                layoutParams.rightMargin = padding;
            }
            view.setLayoutParams(layoutParams);
            return new FooterMoreButtonViewHolder(view);
        } else if (viewType == VIEW_TYPE_QUOTE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_book_user_quote_for_bookcard, parent, false);
            int padding = (int) view.getContext().getResources().getDimension(R.dimen.book_card_full_horizontal_padding);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                view.setPaddingRelative(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
            } else {
                view.setPadding(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
            }
            return new QuoteMoreTextView(view);
        } else if (viewType == VIEW_TYPE_EMPTY_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_quotes_list_empty, parent, false);
            int padding = (int) view.getContext().getResources().getDimension(R.dimen.book_card_full_horizontal_padding);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                view.setPaddingRelative(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
            } else {
                view.setPadding(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
            }
            return new EmptyViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quotes_item_loading_view_container, parent, false);
            int padding = (int) view.getContext().getResources().getDimension(R.dimen.book_card_full_horizontal_padding);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                view.setPaddingRelative(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
            } else {
                view.setPadding(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
            }
            return new LoadingViewHolder(view);
        }
        // Reached only for a view type that getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_QUOTE:
                // The watcher captures the position from bind time and stores the new state under
                // it before the row is rebound.
                MoreTextView.Watcher watcher = new MoreTextView.Watcher() {
                    @Override
                    public void onExpanded() {
                        quotesMoreStatus.append(position, false);
                        notifyItemChanged(position);
                    }

                    @Override
                    public void onCollapsed() {
                        quotesMoreStatus.append(position, true);
                        notifyItemChanged(position);
                    }
                };
                QuoteMoreTextView quoteMoreTextView = (QuoteMoreTextView) holder;
                quoteMoreTextView.setup(holder.itemView.getContext(), quoteResponse.quotes.get(position), watcher);
                // Reapplies the stored collapse state, since a recycled holder may still carry
                // another row's state.
                quoteMoreTextView.mQuoteTV.toggleCollapsed(quotesMoreStatus.get(position, true));

                // The last quote hides its divider unless a load is pending, when the footer below
                // it shows a progress bar.
                if (position < quoteResponse.quotes.size() - 1 || isLoading) {
                    quoteMoreTextView.divider.setVisibility(View.VISIBLE);
                } else {
                    quoteMoreTextView.divider.setVisibility(View.INVISIBLE);
                }
                break;
            case VIEW_TYPE_FOOTER:
                FooterMoreButtonViewHolder footerMoreButtonViewHolder = (FooterMoreButtonViewHolder) holder;
                if (isLoading) {
                    footerMoreButtonViewHolder.pbMore.setVisibility(View.VISIBLE);
                    footerMoreButtonViewHolder.btnMore.setVisibility(View.GONE);
                } else {
                    // With totalCount 50 and 23 visible, the button offers 20; with 43 visible it
                    // offers 7.
                    int quotesLeft = Math.min(quoteResponse.totalCount - visibleQuotes, 20);
                    footerMoreButtonViewHolder.pbMore.setVisibility(View.GONE);
                    footerMoreButtonViewHolder.btnMore.setVisibility(View.VISIBLE);
                    String formattedQuote = holder.itemView.getContext().getResources().getQuantityString(R.plurals.book_card_quote, quotesLeft, quotesLeft);
                    footerMoreButtonViewHolder.btnMore.setText(formattedQuote);
                    footerMoreButtonViewHolder.btnMore.setOnClickListener(btn -> {
                        footerMoreButtonViewHolder.pbMore.setVisibility(View.VISIBLE);
                        btn.setVisibility(View.GONE);
                        isLoading = true;
                        // Rebinds the last quote and the footer, at positions size - 1 and size,
                        // so the divider and progress state follow isLoading.
                        notifyItemRangeChanged(quoteResponse.quotes.size() - 1, 2);
                        // The listener gets the total count expected after the load, not the page
                        // size: 23 visible of 50 gives 43.
                        int quotesPendingLoad = visibleQuotes + Math.min(quoteResponse.totalCount - visibleQuotes, 20);
                        if (onMoreClickedListener != null) {
                            onMoreClickedListener.onMoreClicked(quotesPendingLoad);
                        }
                    });
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Both the loading and the empty states occupy exactly one row.
        if (quoteResponse.quotes == null) {
            return 1;
        } else if (quoteResponse.quotes.size() == 0) {
            return 1;
        } else {
            // The footer row is added only while the held list is shorter than totalCount.
            return quoteResponse.quotes.size() == quoteResponse.totalCount ? quoteResponse.quotes.size() : quoteResponse.quotes.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (quoteResponse.quotes == null) {
            return VIEW_TYPE_LOADING_VIEW;
        }

        if (quoteResponse.quotes.size() == 0) {
            return VIEW_TYPE_EMPTY_VIEW;
        } else {
            // The footer always sits one past the last quote.
            return position == quoteResponse.quotes.size() ? VIEW_TYPE_FOOTER : VIEW_TYPE_QUOTE;
        }
    }

    /**
     * A quote holder that also exposes the divider line toggled in onBindViewHolder.
     */
    static class QuoteMoreTextView extends QuoteHolder {

        View divider;

        public QuoteMoreTextView(View view) {
            super(view);
            this.divider = view.findViewById(R.id.quote_divider);
        }
    }

    static class FooterMoreButtonViewHolder extends RecyclerView.ViewHolder {
        Button btnMore;
        ProgressBar pbMore;

        FooterMoreButtonViewHolder(View itemView) {
            super(itemView);
            pbMore = itemView.findViewById(R.id.pb_more);
            btnMore = itemView.findViewById(R.id.btn_more);
        }
    }

    private static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    private static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Receives the number of quotes the adapter expects to hold once the requested page arrives.
     */
    public interface OnMoreClicked {
        void onMoreClicked(int visibleQuotes);
    }

}
