/*
 * Builds one vertical list for a book detail screen out of rows of different kinds. The rows are a
 * description, a rating block, DRM, draft or publishing info, tags and genres, library info, one
 * row per book series, quote and review blocks with headers and "more" footers, and related books.
 * The list's shape lives in visibleViewHolders, an ascending-sorted list of view-type ints with
 * one entry per row. Position-to-type is an index lookup, and type-to-position is a linear search
 * for the first matching entry. The constructor or setBook seeds the base rows. Later setters add
 * or remove entries, re-sort, update their data and notify RecyclerView. Rows inside a quote,
 * review or series block find their data index by subtracting the position of the block's first
 * row.
 */
package ru.calvovel.android.ui.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.util.LongSparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.models.Book;
import ru.calvovel.android.models.BookLists.LTArrayBookList;
import ru.calvovel.android.models.BookLists.LTMutableBookList;
import ru.calvovel.android.models.BookLists.LTSequenceBookList;
import ru.calvovel.android.models.BookMainInfo;
import ru.calvovel.android.models.Genre;
import ru.calvovel.android.models.Library;
import ru.calvovel.android.models.PurchaseItem;
import ru.calvovel.android.models.Sequence;
import ru.calvovel.android.models.Tag;
import ru.calvovel.android.models.User;
import ru.calvovel.android.network.catalit.LTAccountManager;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.network.catalit.requests.GetQuotesRequest;
import ru.calvovel.android.network.catalit.requests.GetReviewsRequest;
import ru.calvovel.android.ui.adapters.BookListAdapters.LTBookListRecyclerAdapterHorizontal;
import ru.calvovel.android.ui.dialogs.DraftAboutDialog;
import ru.calvovel.android.ui.dialogs.DrmAboutDialog;
import ru.calvovel.android.ui.views.AutofitRecyclerView;
import ru.calvovel.android.ui.views.CenteredMarginItemDecorator;
import ru.calvovel.android.ui.views.MoreTextView;
import ru.calvovel.android.commons.views.SimpleRatingBar;
import ru.calvovel.android.commons.views.MySpanTextView;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;

public class BookCardFullAdapter extends RecyclerView.Adapter {
    /**
     * Shown in a countable header instead of the number once the total reaches
     * MAX_VISIBLE_COUNTABLE_TITLE.
     */
    private static final String TITLE_OVER_MAX_VISIBLE = "99+";
    /**
     * Used in three ways: as the related-books decorator's four margins, through UiUtils.dpToPx in
     * the one-book decoration, and as a raw number in the related-books side-margin arithmetic in
     * onCreateViewHolder.
     */
    public static final int BASE_HORIZONTAL_MARGIN = 8;
    /**
     * The test is ">=", so a total of exactly 99 already shows the "99+" text, while 98 is shown
     * as "98".
     */
    private static final int MAX_VISIBLE_COUNTABLE_TITLE = 99;
    /**
     * In dp: subtracted from the screen width when a single related-book card is wider than half
     * the screen.
     */
    private static final int LEFT_RIGHT_MARGIN_WHEN_USE_ONE_CARD = 16;
    /**
     * Re-applied to the series discount label on every series bind.
     */
    private static final float DISCOUNT_LABEL_TEXT_SIZE_SP = 13f;

    /**
     * Read directly by every bind method. It is replaced by setBook, setSequencesList,
     * updateRating and updateLibraryInfo, so rows bound later see the newest book.
     */
    private Book book;

    /**
     * Shared formatter for the first-sale date in the description row: two-digit day, full month
     * name and four-digit year, in the default locale at class load.
     */
    private static final SimpleDateFormat DATE_PATTERN = new SimpleDateFormat("dd MMMM yyyy");
    private SequenceClickListener sequenceClickListener;

    /**
     * Restricts the annotated int parameters (getPositionByViewType and the add/remove helpers) to
     * the row kinds below; source retention means it has no runtime effect.
     */
    @IntDef({RELATED_BOOKS, DRM_INFO, DESCRIPTION, TAGS_AND_GENRES, DRAFT_INFO, LIBRARY_INFO, SEQUENCES, QUOTE_ITEM, QUOTE_FOOTER, QUOTE_HEADER, REVIEW_HEADER, REVIEW_ITEM, RATES, REVIEW_FOOTER, PUBLISH_INFO})
    @Retention(RetentionPolicy.SOURCE)
    @interface ViewType {
    }

    /**
     * The numeric values double as display order: visibleViewHolders is re-sorted ascending after
     * every insertion, so a row's place in the list follows from its constant alone.
     */
    private static final int PUBLISH_INFO = 0;
    private static final int DRAFT_INFO = 1;
    private static final int LIBRARY_INFO = 2;
    private static final int TAGS_AND_GENRES = 3;
    private static final int DESCRIPTION = 4;
    private static final int SEQUENCES = 5;
    private static final int QUOTE_HEADER = 6;
    private static final int QUOTE_ITEM = 7;
    private static final int QUOTE_FOOTER = 8;
    private static final int REVIEW_HEADER = 9;
    private static final int REVIEW_ITEM = 10;
    private static final int REVIEW_FOOTER = 11;
    private static final int RATES = 12;
    private static final int RELATED_BOOKS = 13;
    /**
     * At -1, the DRM notice sorts ahead of every other row, so it is the first row whenever the
     * book has DRM.
     */
    private static final int DRM_INFO = -1;

    /**
     * The first response for quotes or reviews shows at most this many items. The rest wait behind
     * the footer button, which loads up to 20 more per tap.
     */
    private static final int DEFAULT_VISIBLE_COUNTABLE_ITEMS = 3;
    /**
     * Name handed to the related-books adapter when it is created in initBookViews.
     */
    private static final String LIST_NAME = "Related books";

    /**
     * Set when a footer "more" button is tapped. Cleared by setQuotes/setReviews or by the
     * matching fetch-failed notification. While set, the footer shows its progress bar and the
     * last loaded item keeps its divider.
     */
    private boolean isQuoteLoading;
    private boolean isReviewLoading;
    /**
     * One-shot flag, set when exactly one related book arrives. The next related-books bind
     * consumes it and swaps the row's item decoration.
     */
    private boolean smallScreenOneRelatedBookFix;

    /**
     * Number of items already shown in each block; the footer adds up to 20 to it to build the
     * next request offset.
     */
    private int visibleQuotes = 0;
    private int visibleReviews = 0;

    /**
     * A null list means no response has been handled yet. setQuotes and setReviews branch on this
     * to choose between building the block and appending to it.
     */
    private GetQuotesRequest.QuotesResponse quoteResponse = new GetQuotesRequest.QuotesResponse(null, 0);
    private GetReviewsRequest.ReviewResponse reviewResponse = new GetReviewsRequest.ReviewResponse(null, 0);

    /**
     * Collapsed state keyed by the item's index within its loaded list, not by adapter position. A
     * missing key reads as true (collapsed), so new items start collapsed.
     */
    private SparseBooleanArray quotesMoreStatus = new SparseBooleanArray();
    private SparseBooleanArray reviewsMoreStatus = new SparseBooleanArray();
    /**
     * Starts collapsed. Expanding sets it to false and rebinds the row, and onCollapsed leaves it
     * unchanged, so the description stays expanded across rebinds once opened.
     */
    private boolean isDescriptionCollapsed = true;

    /**
     * The list model: one view-type entry per row, kept sorted so that the entries of each type
     * sit next to each other. getItemCount and getItemViewType read it directly.
     */
    private ArrayList<Integer> visibleViewHolders = new ArrayList<>();

    private BookCardQuotesAdapter.OnMoreClicked quotesUpdatesListener;
    private BookCardQuotesAdapter.OnMoreClicked reviewsUpdatesListener;

    private final WriteReviewClickedListener writeReviewClickedListener;

    /**
     * One book list per series, matched by index with book.getSequences(). The n-th series row
     * reads element n of both lists.
     */
    private ArrayList<LTSequenceBookList> mutationList;
    private List<Book> relatedBooks;

    /**
     * Colours for review rows. A review picks one by its adapter position modulo the array length,
     * so the colour follows the row, not the review.
     */
    private final int[] colors;

    /**
     * Purchase offers keyed by series id. Filled by sequencePurchaseItemWasUpdatedd and read by
     * setupSeqInfo to show the series discount.
     */
    private LongSparseArray<PurchaseItem> purchaseItemSparseArray = new LongSparseArray<>();

    /**
     * Read by shouldShowLibraryBlock and bindLibraryInfo. LIBRARY_INFO is only added when this is
     * non-null, so bindLibraryInfo can dereference it.
     */
    private User user;

    private AudioVersionClickedListener audioVersionClickedListener;

    /**
     * Created in initBookViews and set on every tags row created afterwards, so
     * updateTagsAndGenres reaches the visible row through this one instance.
     */
    private TagsRecyclerViewAdapter tagAdapter;
    private TagClickListener tagClickListener;

    private SimpleRatingBar.OnRatingBarChangeListener onRatingBarChangeListener;
    private LTBookListRecyclerAdapterHorizontal relatedBooksAdapter;

    /**
     * True only while a non-null audio-version listener has been passed to
     * setAlternativeSourceAvailable.
     */
    private boolean isAudioAvailable;

    /**
     * The user and tagClickListener fields are assigned before initBookViews runs, because that
     * method reads both. With a null book, no rows exist and the inner adapters stay null until
     * setBook is called.
     */
    public BookCardFullAdapter(Book book, BookCardQuotesAdapter.OnMoreClicked quotesUpdatesListener,
                               BookCardQuotesAdapter.OnMoreClicked reviewsUpdatesListener,
                               SequenceClickListener sequenceClickListener,
                               User user, TagClickListener tagClickListener,
                               SimpleRatingBar.OnRatingBarChangeListener onRatingBarChangeListener,
                               WriteReviewClickedListener writeReviewClickedListener) {
        this.book = book;
        this.quotesUpdatesListener = quotesUpdatesListener;
        this.reviewsUpdatesListener = reviewsUpdatesListener;
        this.sequenceClickListener = sequenceClickListener;
        // The review colour array comes from the application context, not from a view context.
        Context context = LitresApp.getInstance().getApplicationContext();
        Resources resources = context.getResources();
        colors = resources.getIntArray(R.array.reviews_first_letter_colors);
        this.user = user;
        this.tagClickListener = tagClickListener;
        this.onRatingBarChangeListener = onRatingBarChangeListener;
        this.writeReviewClickedListener = writeReviewClickedListener;
        if (book != null) {
            initBookViews(book);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Quote and review footers share one layout and holder class; which list they page is
        // decided in onBindViewHolder. Any type not matched below makes this method return null.
        if (viewType == QUOTE_FOOTER || viewType == REVIEW_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_card_quotes_footer, parent, false);
            view.setLayoutParams(getMargins(view));
            return new BookCardQuotesAdapter.FooterMoreButtonViewHolder(view);
        } else if (viewType == QUOTE_ITEM) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_book_user_quote_for_bookcard, parent, false);
            // Quote and review items get the horizontal inset as padding rather than as margins.
            // setPaddingRelative on API 17+ makes it follow layout direction, and top and bottom
            // padding are kept from the layout.
            int padding = (int) view.getContext().getResources().getDimension(R.dimen.book_card_full_horizontal_padding);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                view.setPaddingRelative(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
            } else {
                view.setPadding(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
            }
            return new BookCardQuotesAdapter.QuoteMoreTextView(view);
        } else if (viewType == DESCRIPTION) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_book_card_description, parent, false);
            view.setLayoutParams(getMargins(view));
            return new DescriptionViewHolder(view);
        } else if (viewType == RATES) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_book_card_rates, parent, false);
            view.setLayoutParams(getMargins(view));
            return new RatesViewHolder(view);
        } else if (viewType == REVIEW_ITEM) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_book_user_review_for_bookcard, parent, false);
            int padding = (int) view.getContext().getResources().getDimension(R.dimen.book_card_full_horizontal_padding);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                view.setPaddingRelative(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
            } else {
                view.setPadding(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
            }
            return new BookCardReviewsAdapter.ReviewMoreTextViewHolder(view);
        } else if (viewType == PUBLISH_INFO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_book_card_publish_info, parent, false);
            view.setLayoutParams(getMargins(view));
            PublishInfoViewHolder textViewHolder = new PublishInfoViewHolder(view);
            // Splits the audio button's inflated label at its last space into two lines, so "A B
            // C" becomes "A B\nC". Both branches of bindPublishInfo set the text again, so this
            // split text only lasts until the first bind.
            String audioEbook = textViewHolder.btnAudioVersion.getText().toString();
            int lastSpacePosition = audioEbook.lastIndexOf(" ");
            if (lastSpacePosition != -1) {
                textViewHolder.btnAudioVersion.setText(String.format("%s\n%s", audioEbook.substring(0, lastSpacePosition), audioEbook.substring(lastSpacePosition + 1, audioEbook.length())));
            }
            return textViewHolder;
        } else if (viewType == DRAFT_INFO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_book_card_draft_info, parent, false);
            view.setLayoutParams(getMargins(view));
            return new DraftInfoViewHolder(view);
        } else if (viewType == DRM_INFO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_book_card_drm_info, parent, false);
            view.setLayoutParams(getMargins(view));
            return new DrmInfoViewHolder(view);
        } else if (viewType == RELATED_BOOKS) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_book_card_full_related_books, parent, false);
            RelatedBooksViewHolder viewHolder = new RelatedBooksViewHolder(view);
            viewHolder.arvRelatedBooks.setNestedScrollingEnabled(false);
            viewHolder.arvRelatedBooks.addItemDecoration(new CenteredMarginItemDecorator(BASE_HORIZONTAL_MARGIN, BASE_HORIZONTAL_MARGIN, BASE_HORIZONTAL_MARGIN, BASE_HORIZONTAL_MARGIN));

            // Column width is worked out in dp from the application's display metrics. A 360 dp
            // screen with a 140 dp column keeps the column (140 <= 180). A 200 dp column exceeds
            // half the width, so one card spans 360 - 16 = 344 dp.
            Resources resources = LitresApp.getInstance().getResources();
            DisplayMetrics dimension = resources.getDisplayMetrics();
            float widthFloat = dimension.widthPixels / dimension.density;
            float columnSize = resources.getDimension(R.dimen.book_list_column_width_horizontal) / dimension.density;

            int calcColumnWidth;
            if (columnSize > widthFloat / 2) {
                calcColumnWidth = UiUtils.dpToPx(widthFloat - LEFT_RIGHT_MARGIN_WHEN_USE_ONE_CARD);
            } else {
                calcColumnWidth = UiUtils.dpToPx(columnSize);
            }
            viewHolder.arvRelatedBooks.setColumnWidth(calcColumnWidth);
            // Column count 0 and the width set above are handed to AutofitRecyclerView before the
            // width is read back below.
            viewHolder.arvRelatedBooks.setCountColumn(0);
            viewHolder.arvRelatedBooks.invalidate();
            // Centres the cards: countColumn is how many columns fit, difference is 32 for one
            // column or 16 per column otherwise. With a 1080 px screen and 420 px columns,
            // countColumn is 2, difference is 32 and each side margin is (1080 - 840 - 32) / 2 =
            // 104.
            int countColumn = (int) dimension.widthPixels / calcColumnWidth;
            int difference = countColumn == 1 ? 32 : countColumn * BASE_HORIZONTAL_MARGIN * 2;

            int newMargin = (dimension.widthPixels - viewHolder.arvRelatedBooks.getColumnWidth() * countColumn - difference) / 2;
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) viewHolder.itemView.getLayoutParams();
            marginLayoutParams.setMargins(newMargin, marginLayoutParams.topMargin, newMargin, marginLayoutParams.bottomMargin);

            // Start and end margins override left and right on API 17+, so both are written with
            // the same value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                marginLayoutParams.setMarginStart(newMargin);
                marginLayoutParams.setMarginEnd(newMargin);
            }
            viewHolder.itemView.setLayoutParams(marginLayoutParams);
            // Every related-books row shares the single relatedBooksAdapter, so setRelatedBooks
            // only needs to update that adapter.
            viewHolder.arvRelatedBooks.setHasFixedSize(true);
            viewHolder.arvRelatedBooks.setItemAnimator(null);
            viewHolder.arvRelatedBooks.setAdapter(relatedBooksAdapter);

            return viewHolder;
        } else if (viewType == TAGS_AND_GENRES) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_book_card_tags_and_genres, parent, false);
            view.setLayoutParams(getMargins(view));
            TagsGenresViewHolder viewHolder = new TagsGenresViewHolder(view);
            // Tags and genres flow left to right and wrap onto new lines. Nested scrolling is off
            // so the outer list does all the scrolling.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(viewHolder.itemView.getContext());
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            viewHolder.rvGenresAndTags.setLayoutManager(flexboxLayoutManager);
            viewHolder.rvGenresAndTags.setAdapter(tagAdapter);
            viewHolder.rvGenresAndTags.setNestedScrollingEnabled(false);
            return viewHolder;
        }  else if (viewType == REVIEW_HEADER || viewType == QUOTE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_book_card_countable_header, parent, false);
            view.setLayoutParams(getMargins(view));
            return new CountableHeaderViewHolder(view);
        } else if (viewType == SEQUENCES) {
            // Series rows do not use getMargins: they take their own horizontal dimension and a
            // fixed 24 dp bottom margin.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_sequence, parent, false);

            SequencesViewHolder viewHolder = new SequencesViewHolder(view);
            viewHolder.rvSequence.setNestedScrollingEnabled(false);

            UiUtils.BottomOffsetSequenceDecoration bottomOffsetSequenceDecoration = new UiUtils.BottomOffsetSequenceDecoration();
            viewHolder.rvSequence.addItemDecoration(bottomOffsetSequenceDecoration);
            viewHolder.rvSequence.addOnItemTouchListener(UiUtils.getBlockingChangeScreenListener(true));

            // A horizontal strip of the series' books; top padding is kept and the other paddings
            // are cleared.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false);
            viewHolder.rvSequence.setLayoutManager(linearLayoutManager);
            viewHolder.rvSequence.setPadding(0, viewHolder.rvSequence.getPaddingTop(), 0, 0);

            int margin = (int) viewHolder.itemView.getContext().getResources().getDimension(R.dimen.book_card_full_related_books_horizontal);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) viewHolder.itemView.getLayoutParams();
            marginLayoutParams.setMargins(margin, marginLayoutParams.topMargin, margin, UiUtils.dpToPx(viewHolder.itemView.getContext(), 24));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                marginLayoutParams.setMarginStart(margin);
                marginLayoutParams.setMarginEnd(margin);
            }
            viewHolder.itemView.setLayoutParams(marginLayoutParams);
            return viewHolder;
        } else if (viewType == LIBRARY_INFO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_book_card_library_info, parent, false);
            view.setLayoutParams(getMargins(view));
            return new LibraryInfoViewHolder(view);
        }
        return null;
    }

    /**
     * Writes the book-card horizontal padding dimension as left/right and start/end margins,
     * keeping top and bottom from the layout. It mutates and returns the view's own params object,
     * and callers set it back on the view.
     */
    private ViewGroup.MarginLayoutParams getMargins(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int margin = (int) view.getContext().getResources().getDimension(R.dimen.book_card_full_horizontal_padding);
        marginLayoutParams.setMargins(margin, marginLayoutParams.topMargin, margin, marginLayoutParams.bottomMargin);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            marginLayoutParams.setMarginStart(margin);
            marginLayoutParams.setMarginEnd(margin);
        }
        return marginLayoutParams;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position comes from holder.getAdapterPosition(), and this value is captured by the
        // click lambdas and watchers below. A later click therefore notifies the row index as it
        // was at bind time.
        int merged_position = holder.getAdapterPosition();
        int viewType = getItemViewType(merged_position);
        switch (viewType) {
            case DESCRIPTION:
                DescriptionViewHolder drmDescriptionHolder = (DescriptionViewHolder) holder;
                bindAnnotation(drmDescriptionHolder);
                // Expanding the annotation records the state and rebinds the row, so
                // bindAnnotation passes false to toggleCollapsed on every later bind.
                drmDescriptionHolder.tvAnnotation.setToggleWatcher(new MoreTextView.Watcher() {
                    @Override
                    public void onExpanded() {
                        isDescriptionCollapsed = false;
                        BookCardFullAdapter.this.notifyItemChanged(merged_position);
                    }

                    @Override
                    public void onCollapsed() {
                        // nothing to do here
                    }
                });
                break;
            case DRM_INFO:
                bindDrmInfo((DrmInfoViewHolder) holder);
                break;
            case DRAFT_INFO:
                bindDraftInfo((DraftInfoViewHolder) holder);
                break;
            case PUBLISH_INFO:
                bindPublishInfo((PublishInfoViewHolder) holder);
                break;
            case RELATED_BOOKS:
                // Runs once after a single related book arrives. It removes the first decoration
                // (the centred-margin one added at creation) and adds one that puts only a right
                // offset of BASE_HORIZONTAL_MARGIN dp on each card.
                if (smallScreenOneRelatedBookFix) {
                    smallScreenOneRelatedBookFix = false;
                    RelatedBooksViewHolder viewHolder = (RelatedBooksViewHolder) holder;
                    if (viewHolder.arvRelatedBooks.getItemDecorationCount() > 0) {
                        viewHolder.arvRelatedBooks.removeItemDecorationAt(0);
                    }
                    viewHolder.arvRelatedBooks.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            outRect.set(0, 0, UiUtils.dpToPx(BASE_HORIZONTAL_MARGIN), 0);
                        }
                    });
                }
                break;
            case TAGS_AND_GENRES:
                // Nothing to bind here: the row's content comes from the shared tagAdapter set at
                // creation.
                break;
            case REVIEW_HEADER:
            case QUOTE_HEADER:
                if (viewType == QUOTE_HEADER) {
                    // A header whose list is null or empty is set to GONE and left unlabelled.
                    if (quoteResponse.quotes == null || quoteResponse.quotes.size() <= 0) {
                        holder.itemView.setVisibility(View.GONE);
                        break;
                    } else {
                        setCountableText(holder, quoteResponse.totalCount, R.string.book_card_quotes_title);
                    }
                } else if (viewType == REVIEW_HEADER) {
                    if (reviewResponse.reviews == null || reviewResponse.reviews.size() <= 0) {
                        holder.itemView.setVisibility(View.GONE);
                        break;
                    } else {
                        setCountableText(holder, reviewResponse.totalCount, R.string.book_card_review_title);
                    }
                }
                break;
            case QUOTE_ITEM:
                // Index into the loaded quotes. If the first quote row is at position 7 and this
                // row is at 9, qPos is 2.
                int qPos = merged_position - getPositionByViewType(QUOTE_ITEM);
                BookCardQuotesAdapter.QuoteMoreTextView viewHolder = (BookCardQuotesAdapter.QuoteMoreTextView) holder;
                MoreTextView.Watcher quotesWatcher = new MoreTextView.Watcher() {
                    @Override
                    public void onExpanded() {
                        quotesMoreStatus.append(qPos, false);
                        BookCardFullAdapter.this.notifyItemChanged(merged_position);
                    }

                    @Override
                    public void onCollapsed() {
                        quotesMoreStatus.append(qPos, true);
                        BookCardFullAdapter.this.notifyItemChanged(merged_position);
                    }
                };
                viewHolder.setup(holder.itemView.getContext(), quoteResponse.quotes.get(qPos), quotesWatcher);
                // Restores this quote's saved collapse state, collapsed by default, after setup
                // has filled the text.
                viewHolder.mQuoteTV.toggleCollapsed(quotesMoreStatus.get(qPos, true));
                // The last loaded quote hides its divider, unless another page is loading below
                // it.
                if (qPos == quoteResponse.quotes.size() - 1 && !isQuoteLoading) {
                    viewHolder.divider.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.divider.setVisibility(View.VISIBLE);
                }
                break;
            case QUOTE_FOOTER:
                final BookCardQuotesAdapter.FooterMoreButtonViewHolder quoteHolder = (BookCardQuotesAdapter.FooterMoreButtonViewHolder) holder;
                // The button offers at most 20 more quotes. With 57 in total and 3 visible it
                // offers 20, and a tap requests the next offset 3 + 20 = 23.
                int restQuotes = Math.min(quoteResponse.totalCount - visibleQuotes, 20);
                bindMoreButtonView(quoteHolder, quoteHolder.itemView.getContext().getResources().getQuantityString(R.plurals.book_card_quote, restQuotes, restQuotes),
                        isQuoteLoading, v -> {
                            quoteHolder.pbMore.setVisibility(View.VISIBLE);
                            v.setVisibility(View.GONE);
                            isQuoteLoading = true;
                            // The tap swaps button for spinner at once, then rebinds from the row
                            // above the footer so the last quote redraws its divider under the
                            // loading state.
                            BookCardFullAdapter.this.notifyItemRangeChanged(merged_position - 1, merged_position);
                            int allows = Math.min((quoteResponse.totalCount) - visibleQuotes, 20);

                            int nextOffset = allows + visibleQuotes;
                            if (quotesUpdatesListener != null) {
                                quotesUpdatesListener.onMoreClicked(nextOffset);
                            }
                        });
                break;
            case REVIEW_ITEM:
                int rPos = merged_position - getPositionByViewType(REVIEW_ITEM);
                MoreTextView.Watcher reviewsWatcher = new MoreTextView.Watcher() {
                    @Override
                    public void onExpanded() {
                        reviewsMoreStatus.append(rPos, false);
                        BookCardFullAdapter.this.notifyItemChanged(merged_position);
                    }

                    @Override
                    public void onCollapsed() {
                        reviewsMoreStatus.append(rPos, true);
                        BookCardFullAdapter.this.notifyItemChanged(merged_position);
                    }

                };
                // The colour comes from the row's adapter position, not rPos. With 5 colours, a
                // review at row 12 gets colour 2.
                int colorIndex = merged_position % colors.length;
                int color = colors[colorIndex];
                BookCardReviewsAdapter.ReviewMoreTextViewHolder reviewHolder = (BookCardReviewsAdapter.ReviewMoreTextViewHolder) holder;
                reviewHolder.setup(holder.itemView.getContext(), reviewResponse.reviews.get(rPos), color, false, reviewsWatcher);
                reviewHolder.mReviewTV.toggleCollapsed(reviewsMoreStatus.get(rPos, true));
                // As with quotes, the last loaded review hides its divider unless more are
                // loading.
                if (rPos >= reviewResponse.reviews.size() - 1 && !isReviewLoading) {
                    reviewHolder.divider.setVisibility(View.INVISIBLE);
                } else {
                    reviewHolder.divider.setVisibility(View.VISIBLE);
                }
                break;
            case REVIEW_FOOTER:
                final BookCardQuotesAdapter.FooterMoreButtonViewHolder reviewsHolder = (BookCardQuotesAdapter.FooterMoreButtonViewHolder) holder;
                // Same paging rule as the quote footer: up to 20 more, and the next offset is the
                // visible count plus that amount.
                int allows = Math.min(reviewResponse.totalCount - visibleReviews, 20);
                bindMoreButtonView(reviewsHolder, reviewsHolder.itemView.getContext().getResources()
                                .getQuantityString(R.plurals.book_card_review, allows, allows),
                        isReviewLoading, v -> {
                            reviewsHolder.pbMore.setVisibility(View.VISIBLE);
                            v.setVisibility(View.GONE);
                            isReviewLoading = true;
                            notifyItemRangeChanged(merged_position - 1, merged_position);
                            int nextOffset = Math.min((reviewResponse.totalCount) - visibleReviews,
                                    20) + visibleReviews;
                            if (reviewsUpdatesListener != null) {
                                reviewsUpdatesListener.onMoreClicked(nextOffset);
                            }
                        });
                break;
            case SEQUENCES:
                // The row's offset from the first series row indexes both book.getSequences() and
                // mutationList, so the two must have the same order and length.
                int sequenceStartPosition = getPositionByViewType(SEQUENCES);
                bindSequences((SequencesViewHolder) holder, book.getSequences().get(merged_position - sequenceStartPosition), mutationList.get(merged_position - sequenceStartPosition));
                break;
            case RATES:
                bindRatingBlock((RatesViewHolder) holder);
                break;
            case LIBRARY_INFO:
                bindLibraryInfo((LibraryInfoViewHolder)holder);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the user's own vote first, then the aggregate block. When nobody has voted, the
     * aggregate block is hidden, but the write-review button still gets its listener.
     */
    private void bindRatingBlock(RatesViewHolder bookCardRatesViewHolder) {
        SimpleRatingBar ratingBar = bookCardRatesViewHolder.srbUserRating;
        if (book.getMyVote() != null) {
            ratingBar.setRating(book.getMyVote());
        }
        ratingBar.setOnRatingBarChangeListener(onRatingBarChangeListener);

        Integer myVote = book.getMyVote();
        // A non-null vote also switches the title to the "your mark" string. The rating was
        // already set above, so the second setRating is repeated, not new.
        if (myVote != null) {
            bookCardRatesViewHolder.tvRatingTitle.setText(bookCardRatesViewHolder.itemView.getContext().getString(R.string.book_card_mark_your));
            ratingBar.setRating(myVote);
        }

        int votesCount = book.getVotesCount();
        bookCardRatesViewHolder.btnSendReview.setOnClickListener(v ->
                writeReviewClickedListener.onWriteReviewClicked());
        if (votesCount == 0) {
            bookCardRatesViewHolder.clRatingBlock.setVisibility(View.GONE);
        } else {
            float rating = book.getRating();
            bookCardRatesViewHolder.rbUsersRates.setRating(rating);
            bookCardRatesViewHolder.tvRatingFloating.setText(String.format(Locale.getDefault(), "%.2f", rating));
            bookCardRatesViewHolder.tvCountVoted.setText(String.format(Locale.getDefault(), "%d", votesCount));
            int markColorResId;
            // The average picks the badge colour. For example 4.6 is green, 4.3 light green, 3.5
            // yellow, 2.1 orange and 1.9 red.
            if (rating >= 4.5) {
                markColorResId = R.color.mark_green;
            } else if (rating >= 4.0f) {
                markColorResId = R.color.mark_light_green;
            } else if (rating >= 3.0f) {
                markColorResId = R.color.mark_yellow;
            } else if (rating >= 2.0f) {
                markColorResId = R.color.mark_orange;
            } else {
                markColorResId = R.color.mark_red;
            }
            int selectedColor = ContextCompat.getColor(LitresApp.getInstance(), markColorResId);
            Drawable ratingDrawable = bookCardRatesViewHolder.llRatingSquare.getBackground();
            // Tints the badge background in place with a SRC_OVER colour filter and sets the same
            // drawable back.
            ratingDrawable.setColorFilter(new PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_OVER));
            bookCardRatesViewHolder.llRatingSquare.setBackground(ratingDrawable);

            ProgressBar pbMark1 = bookCardRatesViewHolder.pbMark1;
            // Each bar's share uses integer arithmetic: with max 100, 7 of 30 votes gives 700 / 30
            // = 23. votesCount is non-zero in this branch, so the division is safe.
            pbMark1.setProgress(book.getVoted1Count() * pbMark1.getMax() / votesCount);
            bookCardRatesViewHolder.tvMark1.setText(String.format(Locale.getDefault(), "%d", book.getVoted1Count()));

            ProgressBar pbMark2 = bookCardRatesViewHolder.pbMark2;
            pbMark2.setProgress(book.getVoted2Count() * pbMark2.getMax() / votesCount);
            bookCardRatesViewHolder.tvMark2.setText(String.format(Locale.getDefault(), "%d", book.getVoted2Count()));

            ProgressBar pbMark3 = bookCardRatesViewHolder.pbMark3;
            pbMark3.setProgress(book.getVoted3Count() * pbMark3.getMax() / votesCount);
            bookCardRatesViewHolder.tvMark3.setText(String.format(Locale.getDefault(), "%d", book.getVoted3Count()));

            ProgressBar pbMark4 = bookCardRatesViewHolder.pbMark4;
            pbMark4.setProgress(book.getVoted4Count() * pbMark4.getMax() / votesCount);
            bookCardRatesViewHolder.tvMark4.setText(String.format(Locale.getDefault(), "%d", book.getVoted4Count()));

            ProgressBar pbMark5 = bookCardRatesViewHolder.pbMark5;
            pbMark5.setProgress(book.getVoted5Count() * pbMark5.getMax() / votesCount);
            bookCardRatesViewHolder.tvMark5.setText(String.format(Locale.getDefault(), "%d", book.getVoted5Count()));
        }
    }

    /**
     * The row stays visible if there is an annotation, a publisher or a first-sale date, and is
     * hidden only when all three are missing.
     */
    private void bindAnnotation(DescriptionViewHolder descriptionViewHolder) {
        if (book.getAnnotation() != null || !TextUtils.isEmpty(book.getPublisher())
                || !TextUtils.isEmpty(book.getFirstTimeSale())) {
            if (book.getAnnotation() != null && book.getAnnotation().length() > 0) {
                String text = book.getAnnotation().trim();
                // From API 24, the annotation's HTML is parsed in compact mode, which uses single
                // line breaks between blocks; older versions use the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    descriptionViewHolder.tvAnnotation.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    //noinspection deprecation
                    descriptionViewHolder.tvAnnotation.setText(Html.fromHtml(text));
                }
                // Collapse state is applied after the text is set, so the new text is the one
                // toggled.
                descriptionViewHolder.tvAnnotation.toggleCollapsed(isDescriptionCollapsed);
            } else {
                descriptionViewHolder.tvAnnotation.setVisibility(View.GONE);
            }
            StringBuilder stringBuilder = new StringBuilder();
            // Builds the extra info text: the publisher's name in quotes between blank lines, then
            // the first-sale date formatted with DATE_PATTERN. tvBookInfo is only set when at
            // least one of them exists.
            if (!TextUtils.isEmpty(book.getPublisher())) {
                stringBuilder.append("\n");
                stringBuilder.append(descriptionViewHolder.itemView.getContext().getString(R.string.bookcard_publisher));
                stringBuilder.append(" \"");
                stringBuilder.append(book.getPublisher());
                stringBuilder.append("\"");
                stringBuilder.append("\n");
            }
            if (!TextUtils.isEmpty(book.getFirstTimeSale())) {
                stringBuilder.append("\n").append(descriptionViewHolder.itemView.getContext().getString(R.string.bookcard_first_time_sale)).append(" ").append(Utils.getFormattedDate(book.getFirstTimeSale(), DATE_PATTERN));
            }
            if (stringBuilder.length() > 0) {
                descriptionViewHolder.tvBookInfo.setText(stringBuilder.toString());
            }
        } else {
            descriptionViewHolder.itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a styled summary with MySpanTextView, where values are bold and labels plain, and
     * styles the button that links to the other format. Audio books show type, year and duration.
     * Other books show the e-book or PDF format label, year and page count.
     */
    private void bindPublishInfo(PublishInfoViewHolder holder) {
        long pages = BookHelper.getNumberOfPages(book);
        MySpanTextView publishingInfo = new MySpanTextView();
        Context context = holder.itemView.getContext();
        if (book.isAudio()) {
            String duration = BookHelper.getDuration(book);
            publishingInfo.append(context.getResources().getString(R.string.search_item_audio_type_format), new TextAppearanceSpan(context, R.style.TitleBlackBoldBookCardDark)).append("\n");

            // The audio branch formats the year with book_card_publish_info_year, while the text
            // branch uses book_card_publish_year.
            if (book.getPublishYear() != null && !TextUtils.isEmpty(book.getPublishYear())) {
                publishingInfo.append(context.getString(R.string.book_card_info_year));
                publishingInfo.append(" ");
                publishingInfo.append(context.getString(R.string.book_card_publish_info_year, book.getPublishYear()), new TextAppearanceSpan(context, R.style.TitleBlackBoldBookCardDark));
                publishingInfo.append("\n");
            }

            if (duration != null) {
                publishingInfo.append(context.getString(R.string.book_card_info_duration));
                publishingInfo.append(" ");
                publishingInfo.append(duration, new TextAppearanceSpan(context, R.style.TitleBlackBoldBookCardDark));
                publishingInfo.append("  ");
            }

            // For an audio book, the button points to the text version: orange book icon, filled
            // rounded background and secondary colour.
            holder.btnAudioVersion.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.rounded_rect_normal));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.btnAudioVersion.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_book_orange, 0, 0, 0);
            } else {
                holder.btnAudioVersion.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_book_orange, 0, 0, 0);
            }
            holder.btnAudioVersion.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorSecondary));
            holder.btnAudioVersion.setText(R.string.book_details_to_text_version);
        } else {
            // For a text book, the button points to the audio version: triangle icon, blue
            // outlined background and blue text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.btnAudioVersion.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.triangle_2_copy, 0, 0, 0);
            } else {
                holder.btnAudioVersion.setCompoundDrawablesWithIntrinsicBounds(R.drawable.triangle_2_copy, 0, 0, 0);
            }
            holder.btnAudioVersion.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.rounded_line_rect_blue));
            holder.btnAudioVersion.setText(R.string.book_card_info_audio_book);
            holder.btnAudioVersion.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.true_blue));
            if (BookHelper.isFb2OrFb3(book) || BookHelper.isEpub(book)) {
                publishingInfo.append(context.getString(R.string.e_book), new TextAppearanceSpan(context, R.style.TitleBlackBoldBookCardDark));
                publishingInfo.append("\n");
            } else if (BookHelper.isPdf(book)) {
                publishingInfo.append(context.getString(R.string.book_card_format_pdf), new TextAppearanceSpan(context, R.style.TitleBlackBoldBookCardDark));
                publishingInfo.append(" ");
                publishingInfo.append(context.getString(R.string.one_book), new TextAppearanceSpan(context, R.style.TitleBlackBoldBookCardDark));
                publishingInfo.append("\n");
            }

            if (book.getPublishYear() != null && !TextUtils.isEmpty(book.getPublishYear())) {
                publishingInfo.append(context.getString(R.string.book_card_info_year));
                publishingInfo.append(" ");
                publishingInfo.append(context.getString(R.string.book_card_publish_year, book.getPublishYear()), new TextAppearanceSpan(context, R.style.TitleBlackBoldBookCardDark));
                publishingInfo.append("\n");
            }

            // The page count appears only when BookHelper reports more than zero pages; the value
            // is computed up front but only used in this branch.
            if (pages > 0) {
                publishingInfo.append(context.getString(R.string.book_card_info_pages_count));
                publishingInfo.append(" ");
                publishingInfo.append(String.valueOf(pages), new TextAppearanceSpan(context, R.style.TitleBlackBoldBookCardDark));
                publishingInfo.append("  ");
            }
        }


        holder.tvPublishInfo.setText(publishingInfo);
        // The button is only made visible and wired up when an audio-version listener was given.
        // The row's top margin is then zeroed in its existing params without calling
        // setLayoutParams.
        if (isAudioAvailable) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            marginLayoutParams.topMargin = 0;
            holder.btnAudioVersion.setVisibility(View.VISIBLE);
            holder.btnAudioVersion.setOnClickListener(v -> audioVersionClickedListener.onAudioVersionClicked());
        }
    }

    private void bindDraftInfo(DraftInfoViewHolder draftInfoViewHolder) {
        Context context = draftInfoViewHolder.itemView.getContext();
        // The book's raw draft update frequency is converted by BookHelper and captured for the
        // "more about draft" dialog, which opens with type 0.
        final int expPeriodUpdateRaw = book.getDraftExpUpdateFreq();
        final int finalFreqUpdateFreq = BookHelper.getExpUpdateFreq(expPeriodUpdateRaw);
        draftInfoViewHolder.tvDraftInfo.setText(BookHelper.getInfoAboutDraft(context, book));
        draftInfoViewHolder.tvDraftMoreAboutDraft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDraftDialogAbout(context, finalFreqUpdateFreq, 0, book);
            }
        });
    }


    private void bindDrmInfo(DrmInfoViewHolder drmInfoViewHolder) {
        drmInfoViewHolder.tvDrmMoreAboutDrm.setOnClickListener(v -> LTDialogManager.getInstance().showDialog(DrmAboutDialog.newBuilder().setType(0).build()));
    }

    /**
     * Builds a draft explainer dialog from the book's first-sale date and the update frequency,
     * and shows it through the shared dialog manager.
     */
    private void showDraftDialogAbout(Context context, int expPeriodUpdateFreq, int type, Book book) {

        DraftAboutDialog.Builder draftAboutDialog = DraftAboutDialog.newBuilder();
        draftAboutDialog.setType(type);
        draftAboutDialog.setTextPurchase(book.getFirstTimeSale(), context, expPeriodUpdateFreq);
        LTDialogManager.getInstance().showDialog(draftAboutDialog.build());
    }

    @Override
    public int getItemCount() {
        return visibleViewHolders.size();
    }

    @Override
    public int getItemViewType(int position) {
        return visibleViewHolders.get(position);
    }

    /**
     * Header text is the title in bold style, a space, then the count. For example, 42 gives "…
     * 42", while 120 gives "… 99+".
     */
    private void setCountableText(RecyclerView.ViewHolder holder, int totalCount, int titleRes) {
        CountableHeaderViewHolder reviewsHeader = (CountableHeaderViewHolder) holder;
        String valueCount = String.valueOf(totalCount);
        if (totalCount >= MAX_VISIBLE_COUNTABLE_TITLE) {
            valueCount = TITLE_OVER_MAX_VISIBLE;
        }
        Context context = holder.itemView.getContext();
        reviewsHeader.tvHeader.setText(
                new MySpanTextView(context.getString(titleRes),
                        new TextAppearanceSpan(context, R.style.TitleBlackBoldBookCardDark))
                        .append(" ")
                        .append(valueCount));
    }

    /**
     * Used by both footers: while loading, only the progress bar shows. Otherwise the button shows
     * with the given title and a newly set click listener.
     */
    private void bindMoreButtonView(BookCardQuotesAdapter.FooterMoreButtonViewHolder quoteHolder,
                                    CharSequence title, boolean isLoading, View.OnClickListener onClickListener) {
        if (isLoading) {
            quoteHolder.pbMore.setVisibility(View.VISIBLE);
            quoteHolder.btnMore.setVisibility(View.GONE);
        } else {
            quoteHolder.pbMore.setVisibility(View.GONE);
            quoteHolder.btnMore.setVisibility(View.VISIBLE);
            quoteHolder.btnMore.setText(title);
            quoteHolder.btnMore.setOnClickListener(onClickListener);
        }
    }

    /**
     * Fills one series row: the title and the sale area open the series screen, and the inner
     * strip gets a new BookCardSequenceAdapter on each bind. Its last argument is 2 when the book
     * type is 1, and 1 otherwise.
     */
    private void bindSequences(final SequencesViewHolder sequencesViewHolder, final Sequence currentSequence, LTSequenceBookList seqBookList) {
        if (book.getSequences() != null && book.getSequences().size() > 0) {
            sequencesViewHolder.tvSequenceTitle.setText(currentSequence.getTitle());
            View.OnClickListener titlesOnClickListener = v -> {
                if (sequenceClickListener != null) {
                    sequenceClickListener.onSequenceFragmentRedirectClicked(currentSequence.getTitle(), currentSequence.getId());
                }
            };

            sequencesViewHolder.tvSequenceTitle.setOnClickListener(titlesOnClickListener);
            sequencesViewHolder.rlSaleInfo.setOnClickListener(titlesOnClickListener);

            BookCardSequenceAdapter bookCardSequenceAdapter = new BookCardSequenceAdapter(currentSequence.getBookNumber() != null,
                    sequencesViewHolder.itemView.getContext(), book.getHubId(), seqBookList,
                    (view, bookCardInfo, position) -> {
                        if (sequenceClickListener != null) {
                            sequenceClickListener.onSequenceItemClicked(bookCardInfo.getHubId());
                        }
                    }, book.getBookType() == 1 ? 2 : 1);
            sequencesViewHolder.tvDiscount.setTextSize(DISCOUNT_LABEL_TEXT_SIZE_SP);
            sequencesViewHolder.rvSequence.setAdapter(bookCardSequenceAdapter);

            // The row shows the books only if the list is non-empty and lastReloadTime() is at
            // least one day in milliseconds (86,400,000). Otherwise it shows the spinner and calls
            // refresh(true) on the list.
            if (seqBookList.size() != 0 && seqBookList.lastReloadTime() >= TimeUnit.DAYS.toMillis(1)) {
                setupSeqInfo(currentSequence, seqBookList, sequencesViewHolder);
                sequencesViewHolder.pbSequence.setVisibility(View.GONE);
                sequencesViewHolder.rvSequence.setVisibility(View.VISIBLE);
            } else {
                sequencesViewHolder.pbSequence.setVisibility(View.VISIBLE);
                sequencesViewHolder.rvSequence.setVisibility(View.GONE);
                seqBookList.refresh(true);
            }
        }
    }

    /**
     * Sorts the series books into those left to buy (not owned and not free) and those owned. It
     * scrolls the strip to the current book, builds the numbered title, and shows the discount
     * block when a purchase offer is known.
     */
    private void setupSeqInfo(Sequence currentSequence, LTMutableBookList seqBookList,
                              SequencesViewHolder sequencesViewHolder) {
        List<Long> buyHubIds = new ArrayList<>();
        List<Long> myHubIds = new ArrayList<>();

        int currentPosition = -1;
        for (int i = 0; i < seqBookList.size(); i++) {
            BookMainInfo bookMainInfo = seqBookList.bookAtIndex(i);
            if (!bookMainInfo.isMine() && !bookMainInfo.isFree()) {
                buyHubIds.add(bookMainInfo.getHubId());
            }

            if (bookMainInfo.isMine()) {
                myHubIds.add(bookMainInfo.getHubId());
            }
            if (bookMainInfo.getHubId() == book.getHubId()) {
                currentPosition = i;
                sequencesViewHolder.rvSequence.scrollToPosition(i);
            }
        }

        CharSequence textViewSequence;
        String[] numberBooks = LitresApp.getInstance().getResources().getStringArray(R.array.number_books);
        String numberBook = sequencesViewHolder.itemView.getContext().getResources().getString(R.string.book_from_sequence);

        boolean outRangeCount = false;
        int maxPosition = -1;
        // Ordinal labels come from a string array. A position past the last slot uses the 1-based
        // number plus the array's final element. With 10 entries and the book at index 12, that is
        // "13" followed by element 9.
        if (currentPosition >= numberBooks.length - 1) {
            maxPosition = numberBooks.length - 1;
            outRangeCount = true;
        }
        // The number prefix is only added when the series has book numbers and the current book
        // was found. Otherwise the title keeps the plain resource string.
        if (currentSequence.getBookNumber() != null) {
            if (outRangeCount) {
                numberBook = (currentPosition + 1) + numberBooks[maxPosition] + " " + numberBook.toLowerCase();
            } else if (currentPosition != -1) {
                numberBook = numberBooks[currentPosition] + " " + numberBook.toLowerCase();
            }
        }

        Spannable numberBookSpannableText = new SpannableString(numberBook);
        numberBookSpannableText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(LitresApp.getInstance(), R.color.highEmphasis)), 0, numberBookSpannableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        numberBookSpannableText.setSpan(new RelativeSizeSpan(1f), 0, numberBookSpannableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textViewSequence = TextUtils.concat(numberBookSpannableText, " ", currentSequence.getTitle());

        sequencesViewHolder.tvSequenceTitle.setText(textViewSequence);

        // Stops here, after the title is set, when Utils.isSequenceValidToBuy rejects the count of
        // books left to buy, or when the current user's library type is 2.
        if (!Utils.isSequenceValidToBuy(buyHubIds.size())) {
            return;
        }

        User user = LTAccountManager.getInstance().getUser();
        if (user != null && user.getBiblioType() == 2) {
            return;
        }

        final PurchaseItem purchaseItem = purchaseItemSparseArray.get(currentSequence.getId());
        if (purchaseItem != null) {
            sequencesViewHolder.rlSaleInfo.setVisibility(View.VISIBLE);
            sequencesViewHolder.divider.setVisibility(View.VISIBLE);
            sequencesViewHolder.tvDiscountInfo.setVisibility(View.VISIBLE);
            // Discount percent is rounded from base and final price. Base 500 and final 400 give
            // round(100 - 80) = 20, shown as "-20%".
            int sale = Math.round(100f - purchaseItem.getFinalPrice().floatValue() * 100f / purchaseItem.getBasePrice().floatValue());
            sequencesViewHolder.tvDiscount.setText("-" + sale + "%");
            String saleText;
            // Message choice: owning none gives the discount text, owning some with none left to
            // buy gives an empty text, and otherwise the message counts the owned books.
            if (myHubIds.size() == 0) {
                saleText = String.format(sequencesViewHolder.itemView.getContext().getResources().getString(R.string.get_sale_for_sequence_purchase), Integer.toString(sale));
            } else {
                if (buyHubIds.size() == 0) {
                    saleText = "";
                } else {
                    saleText = String.format(sequencesViewHolder.itemView.getContext().getString(R.string.buy_not_my_books_sequence_without_sale), new SpannableString(sequencesViewHolder.itemView.getContext().getResources().getQuantityString(R.plurals.book_sequence, myHubIds.size(), myHubIds.size())));
                }
            }
            sequencesViewHolder.tvDiscountInfo.setText(saleText);
            sequencesViewHolder.flDiscount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Users with library type 1 see no block for free books. For books not owned, the block shows
     * stock, copies on loan and queue length. Books issued from a library show only their due
     * date.
     */
    private void bindLibraryInfo(LibraryInfoViewHolder holder) {
        Context context = holder.itemView.getContext();
        if (user.getBiblioType() == 1 && book.isFree()) {
            holder.itemView.setVisibility(View.GONE);
        } else if (!book.isMine()) {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.llLibraryInfo.setVisibility(View.VISIBLE);
            holder.tvUnavailable.setVisibility(View.GONE);
            final String totalBooks = context.getString(R.string.book_card_library_count) + " " + book.getLibraryFund();
            holder.tvTotalCount.setText(totalBooks);
            final String gottenBooks = context.getString(R.string.book_card_library_count_in_hand) + " " + book.getLibraryBusy();
            holder.tvGottenBooks.setVisibility(View.VISIBLE);
            holder.tvGottenBooks.setText(gottenBooks);
            final String booksInQueue = context.getString(R.string.book_card_library_readers_in_queue) + " " + book.getLibraryQueueSize();
            holder.tvQueueBooks.setVisibility(View.VISIBLE);
            holder.tvQueueBooks.setText(booksInQueue);
        } else {
            if (book.isIssuedFromLibrary()) {
                holder.itemView.setVisibility(View.VISIBLE);
                holder.llLibraryInfo.setVisibility(View.VISIBLE);
                holder.tvUnavailable.setVisibility(View.GONE);
                final String totalBooks = context.getString(R.string.book_card_library_valid_till) + " " + Utils.getFormattedDate(book.getValidTill(), new SimpleDateFormat("dd.MM.yyyy"));
                holder.tvTotalCount.setText(totalBooks);
                holder.tvQueueBooks.setVisibility(View.GONE);
                holder.tvGottenBooks.setVisibility(View.GONE);
            } else {
                holder.llLibraryInfo.setVisibility(View.GONE);
                if (book.isMine()) {
                    holder.itemView.setVisibility(View.GONE);
                } else {
                    holder.llLibraryInfo.setVisibility(View.GONE);
                }
            }
        }

    }


    /**
     * Handles a quote response. The first call builds the block from up to 3 quotes. Later calls
     * hold a longer list from index 0, of which up to 20 new quotes are appended, and the footer
     * is removed once every quote is shown.
     */
    public void setQuotes(final GetQuotesRequest.QuotesResponse response) {
        isQuoteLoading = false;
        // An empty first response still sets the list to empty, so no header or items are added
        // and later responses go to the append branch.
        if (quoteResponse.quotes == null) {
            quoteResponse.quotes = new ArrayList<>();

            if (response.quotes.size() > 0) {
                quoteResponse.totalCount = response.totalCount;
                int maxVisibleItems = response.quotes.size();
                // Both branches pass the same count, at most 3, to initCountableViewTypes. With 20
                // quotes of 57 in total, that gives a header, 3 items and a footer, and
                // visibleQuotes becomes 3.
                if (response.totalCount > response.quotes.size()) {
                    maxVisibleItems = initCountableViewTypes(response.quotes.size(), QUOTE_HEADER, QUOTE_ITEM, QUOTE_FOOTER);
                } else {
                    maxVisibleItems = initCountableViewTypes(response.totalCount, QUOTE_HEADER, QUOTE_ITEM, QUOTE_FOOTER);
                }

                int headerIndex = getPositionByViewType(QUOTE_HEADER);
                quoteResponse.quotes = new ArrayList<>(response.quotes.subList(0, maxVisibleItems));
                notifyItemChanged(headerIndex, headerIndex + getItemCount());
            }
            visibleQuotes += quoteResponse.quotes.size();
        } else if (response.quotes.size() > quoteResponse.quotes.size()) {
            int firstQuote = getPositionByViewType(QUOTE_ITEM);
            int offset = visibleQuotes;
            int itemsToAdd = Math.min(20, response.quotes.size() - visibleQuotes);
            addVisibleViewHolder(QUOTE_ITEM, itemsToAdd);

            quoteResponse.quotes = new ArrayList<>(response.quotes.subList(0, Math.min(visibleQuotes + 20, response.quotes.size())));
            visibleQuotes += Math.min((response.totalCount) - visibleQuotes,
                    20);
            // After the final page, for example 57 kept of 57 in total, the footer row is removed
            // and the block ends with its last quote.
            if (quoteResponse.quotes.size() == quoteResponse.totalCount) {
                removeVisibleViewHolder(QUOTE_FOOTER);
            }
            notifyItemRangeChanged(firstQuote + offset, getItemCount());
        }
    }

    /**
     * Same flow as setQuotes for reviews: first call sets up a header, up to 3 items and a footer
     * when more exist; later calls append up to 20 and drop the footer once the kept count equals
     * the total.
     */
    public void setReviews(final GetReviewsRequest.ReviewResponse response) {
        isReviewLoading = false;
        if (reviewResponse.reviews == null) {
            reviewResponse.reviews = new ArrayList<>();
            if (response.reviews.size() > 0) {
                reviewResponse.totalCount = response.totalCount;


                int maxVisibleItems = response.reviews.size();
                if (response.totalCount > response.reviews.size()) {
                    maxVisibleItems = initCountableViewTypes(response.reviews.size(), REVIEW_HEADER, REVIEW_ITEM, REVIEW_FOOTER);
                } else {
                    maxVisibleItems = initCountableViewTypes(response.totalCount, REVIEW_HEADER, REVIEW_ITEM, REVIEW_FOOTER);
                }

                int headerIndex = getPositionByViewType(REVIEW_HEADER);
                reviewResponse.reviews = new ArrayList<>(response.reviews.subList(0, maxVisibleItems));
                notifyItemChanged(headerIndex, headerIndex + getItemCount());
            }
            visibleReviews += reviewResponse.reviews.size();

        } else if (response.reviews.size() > reviewResponse.reviews.size()) {
            int firstQuote = getPositionByViewType(REVIEW_ITEM);
            int offset = visibleReviews;
            int itemsToAdd = Math.min(20, response.reviews.size() - visibleReviews);
            addVisibleViewHolder(REVIEW_ITEM, itemsToAdd);

            reviewResponse.reviews = new ArrayList<>(response.reviews.subList(0, Math.min(visibleReviews + 20, response.reviews.size())));
            visibleReviews += Math.min((response.totalCount) - visibleReviews,
                    20);
            if (reviewResponse.reviews.size() == reviewResponse.totalCount) {
                removeVisibleViewHolder(REVIEW_FOOTER);
            }
            notifyItemRangeChanged(firstQuote + offset, getItemCount());
        }
    }

    /**
     * Refreshes the shared related-books adapter with a copy of the list and arms the one-book
     * decoration swap. It adds the row only once, at the end of the list because RELATED_BOOKS
     * sorts last. The list must be non-null.
     */
    public void setRelatedBooks(List<Book> books) {
        this.relatedBooks = books;
        if (relatedBooksAdapter != null) {
            LTArrayBookList bookList = new LTArrayBookList(new ArrayList<>(books));
            relatedBooksAdapter.setBooks(bookList);
        }
        if (books.size() == 1) {
            smallScreenOneRelatedBookFix = true;
        }
        if (!visibleViewHolders.contains(RELATED_BOOKS)) {
            addVisibleViewHolder(RELATED_BOOKS);
            Collections.sort(visibleViewHolders);
            notifyItemInserted(getPositionByViewType(RELATED_BOOKS));
        }
    }

    /**
     * A non-null listener shows and wires the audio-version button on the next publish-row bind,
     * which is triggered here.
     */
    public void setAlternativeSourceAvailable(AudioVersionClickedListener audioVersionClickedListener) {
        isAudioAvailable = audioVersionClickedListener != null;
        this.audioVersionClickedListener = audioVersionClickedListener;
        notifyItemChanged(getPositionByViewType(PUBLISH_INFO));
    }

    /**
     * The first call adds one series row per list entry. Later calls add or remove rows to match
     * the new series count. For example, 3 earlier lists and 1 new series gives a difference of 2,
     * so 2 rows are removed before the range is rebound.
     */
    public void setSequencesList(ArrayList<LTSequenceBookList> mutationList, Book book) {
        int exMutableListSize = this.mutationList == null ? 0 : this.mutationList.size();
        this.book = book;
        this.mutationList = mutationList;
        if (!visibleViewHolders.contains(SEQUENCES)) {
            addVisibleViewHolder(SEQUENCES, mutationList.size());
            notifyItemRangeInserted(getPositionByViewType(SEQUENCES), mutationList.size());
        } else {
            int difference = exMutableListSize - book.getSequences().size();
            if (difference < 0) {
                addVisibleViewHolder(SEQUENCES, Math.abs(difference));
            } else if (difference > 0) {
                removeVisibleViewHolder(SEQUENCES, difference);
            }
            notifyItemRangeChanged(getPositionByViewType(SEQUENCES), mutationList.size());
        }

    }

    /**
     * Rebinds every series row whose series id equals the argument; the row is the first series
     * row plus the series' index.
     */
    public void sequenceWasUpdated(long bookId) {
        List<Sequence> sequences = book.getSequences();
        for (int i = 0; i < sequences.size(); i++) {
            if (sequences.get(i).getId() == bookId) {
                notifyItemChanged(getPositionByViewType(SEQUENCES) + i);
            }
        }
    }

    /**
     * Stores the offer under the series id before rebinding, so setupSeqInfo finds it during the
     * rebind.
     */
    public void sequencePurchaseItemWasUpdatedd(long bookId, PurchaseItem purchseItem) {
        purchaseItemSparseArray.append(bookId, purchseItem);
        List<Sequence> sequences = book.getSequences();
        for (int i = 0; i < sequences.size(); i++) {
            if (sequences.get(i).getId() == bookId) {
                notifyItemChanged(getPositionByViewType(SEQUENCES) + i);
            }
        }
    }

    /**
     * Clearing the loading flag lets the footer show its button again, and the row above it
     * redraws its divider.
     */
    public void notifyReviewFetchingFailed() {
        isReviewLoading = false;
        int footerPosition = getPositionByViewType(REVIEW_FOOTER);
        notifyItemRangeChanged(footerPosition - 1, footerPosition);
    }

    public void notifyQuoteFetchingFailed() {
        isQuoteLoading = false;
        int footerPosition = getPositionByViewType(QUOTE_FOOTER);
        notifyItemRangeChanged(footerPosition - 1, footerPosition);
    }

    /**
     * Tags are listed before genres. tagAdapter exists only after a non-null book has been set.
     */
    public void updateTagsAndGenres(List<Tag> tags, List<Genre> genres) {
        tagAdapter.genres = genres;
        tagAdapter.tags = tags;
        tagAdapter.notifyDataSetChanged();
    }

    /**
     * Always stores the new book, but only rebinds the rating row when sendReview is true.
     */
    public void updateRating(Book book, boolean sendReview) {
        this.book = book;
        if (sendReview) {
            notifyItemChanged(getPositionByViewType(RATES));
        }
    }

    /**
     * Returns -1 when the rating row is absent.
     */
    public int getPositionForRateView() {
        return getPositionByViewType(RATES);
    }

    /**
     * Seeds the base rows, with draft info replacing publishing info for drafts and DRM or library
     * info added only when they apply. It then sorts them into display order and creates the
     * shared inner adapters used when rows are created.
     */
    private void initBookViews(@NotNull Book book) {
        visibleViewHolders.add(DESCRIPTION);
        visibleViewHolders.add(RATES);
        if (book.isDrm()) {
            visibleViewHolders.add(DRM_INFO);
        }

        if (book.getIsDraftStatus()) {
            visibleViewHolders.add(DRAFT_INFO);
        } else {
            visibleViewHolders.add(PUBLISH_INFO);
        }
        visibleViewHolders.add(TAGS_AND_GENRES);

        if (shouldShowLibraryBlock(book)) {
            visibleViewHolders.add(LIBRARY_INFO);
        }
        Collections.sort(visibleViewHolders);
        LTArrayBookList ltArrayBookList = new LTArrayBookList(new ArrayList<>());
        relatedBooksAdapter = new LTBookListRecyclerAdapterHorizontal(ltArrayBookList, LIST_NAME);
        tagAdapter = new TagsRecyclerViewAdapter(tagClickListener);
    }

    /**
     * Shows the library block only for a signed-in user with library type 1 or 2. At least one of
     * the user's libraries must have a null group. The book must be issued from a library, or
     * available there and not owned, and it must not be free.
     */
    private boolean shouldShowLibraryBlock(@NotNull Book book) {
        boolean shouldInitLibraryBlock = false;
        if (null != user) {
            // Starts at 1 and only drops to 0 when some library lacks a group. A null library list
            // therefore keeps it at 1 and hides the block.
            int bithGroupsCount = 1;
            if (user.getLibraries() != null) {
                bithGroupsCount = 1;
                for (Library library : user.getLibraries()) {
                    if (library.getLibhouseGroup() == null) {
                        bithGroupsCount = 0;
                    }
                }
            }

            shouldInitLibraryBlock = (user != null && (user.getBiblioType() == 2 || user.getBiblioType() == 1)
                    && bithGroupsCount == 0 && (book.isIssuedFromLibrary() ||
                    (book.isAvailableInLibrary() && !book.isMine())) && !book.isFree());
        }
        return shouldInitLibraryBlock;
    }

    /**
     * Returns the first row of the given type, or -1. Because the list stays sorted, every row of
     * that type follows directly after it.
     */
    private int getPositionByViewType(@ViewType int viewType) {
        for (int i = 0; i < visibleViewHolders.size(); i++) {
            if (visibleViewHolders.get(i) == viewType) {
                return i;
            }
        }
        return -1;
    }

    private void addVisibleViewHolder(@ViewType int viewType) {
        addVisibleViewHolder(viewType, 1);
    }

    /**
     * Removes the first row of the type once per count, stopping early when none is left, so
     * over-counting is harmless.
     */
    private void removeVisibleViewHolder(@ViewType int viewType, int count) {
        for (int i = 0; i < count; i++) {
            int position = getPositionByViewType(viewType);
            if (!visibleViewHolders.contains(viewType)) {
                break;
            }
            visibleViewHolders.remove(position);
        }
    }

    private void removeVisibleViewHolder(@ViewType int viewType) {
        removeVisibleViewHolder(viewType, 1);
    }

    /**
     * Appends the entries and re-sorts, which moves them next to the other rows of the same type.
     */
    private void addVisibleViewHolder(@ViewType int viewType, int count) {
        for (int i = 0; i < count; i++) {
            visibleViewHolders.add(viewType);
        }
        Collections.sort(visibleViewHolders);
    }

    /**
     * Adds a header, then min(3, size) items, and a footer only when size exceeds 3. Size 5 gives
     * 3 items and a footer, while size 3 gives 3 items and no footer. It returns the item count.
     */
    private int initCountableViewTypes(int size, @ViewType int headerIndex, @ViewType int quoteIndex, @ViewType int footerIndex) {
        addVisibleViewHolder(headerIndex);
        int maxVisibleItems = Math.min(DEFAULT_VISIBLE_COUNTABLE_ITEMS, size);
        addVisibleViewHolder(quoteIndex, maxVisibleItems);

        if (maxVisibleItems == DEFAULT_VISIBLE_COUNTABLE_ITEMS) {
            if (size > DEFAULT_VISIBLE_COUNTABLE_ITEMS) {
                addVisibleViewHolder(footerIndex);
            }
        }
        return maxVisibleItems;
    }

    /**
     * Seeds the rows for an adapter built without a book; each call appends the base rows again.
     */
    public void setBook(Book book) {
        this.book = book;
        if (book != null) {
            initBookViews(book);
        }
    }

    /**
     * Does nothing if there is no library row. If the book is now owned, the row is removed;
     * otherwise it is rebound.
     */
    public void updateLibraryInfo(Book book) {
        this.book = book;
        int libraryPosition = getPositionByViewType(LIBRARY_INFO);
        if (libraryPosition == -1) {
            return;
        }
        if (this.book.isMine()) {
            removeVisibleViewHolder(LIBRARY_INFO);
            notifyItemRemoved(libraryPosition);
        } else {
            notifyItemChanged(libraryPosition);
        }
    }


    private static class DescriptionViewHolder extends RecyclerView.ViewHolder {
        MoreTextView tvAnnotation;
        TextView tvBookInfo;
        LinearLayout llDescriptionBlock;

        DescriptionViewHolder(View view) {
            super(view);
            tvAnnotation = (MoreTextView) view.findViewById(R.id.annotation_view);
            tvBookInfo = (TextView) view.findViewById(R.id.tv_annotation_additional_info);
            // The inflated root itself is the description's LinearLayout.
            llDescriptionBlock = (LinearLayout) view;
        }
    }

    private static class RatesViewHolder extends RecyclerView.ViewHolder {
        SimpleRatingBar srbUserRating;
        ConstraintLayout clRatingBlock;
        RatingBar rbUsersRates;
        TextView tvRatingTitle;
        TextView tvRatingFloating;
        TextView tvCountVoted;
        LinearLayout llRatingSquare;
        Button btnSendReview;

        ProgressBar pbMark1;
        ProgressBar pbMark2;
        ProgressBar pbMark3;
        ProgressBar pbMark4;
        ProgressBar pbMark5;

        TextView tvMark1;
        TextView tvMark2;
        TextView tvMark3;
        TextView tvMark4;
        TextView tvMark5;

        RatesViewHolder(View view) {
            super(view);
            srbUserRating = view.findViewById(R.id.srb_user_rating);
            clRatingBlock = view.findViewById(R.id.cl_rating_block);
            rbUsersRates = view.findViewById(R.id.rb_users_rates);
            tvRatingTitle = view.findViewById(R.id.tv_rating_title);
            tvRatingFloating = view.findViewById(R.id.tv_rating_float);
            tvCountVoted = view.findViewById(R.id.tv_rate_voted);
            llRatingSquare = view.findViewById(R.id.ll_rating_square);
            btnSendReview = view.findViewById(R.id.btn_write_review);

            pbMark1 = view.findViewById(R.id.pb_mark1);
            pbMark2 = view.findViewById(R.id.pb_mark2);
            pbMark3 = view.findViewById(R.id.pb_mark3);
            pbMark4 = view.findViewById(R.id.pb_mark4);
            pbMark5 = view.findViewById(R.id.pb_mark5);

            tvMark1 = view.findViewById(R.id.tv_mark1);
            tvMark2 = view.findViewById(R.id.tv_mark2);
            tvMark3 = view.findViewById(R.id.tv_mark3);
            tvMark4 = view.findViewById(R.id.tv_mark4);
            tvMark5 = view.findViewById(R.id.tv_mark5);
        }
    }

    private static class PublishInfoViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvPublishInfo;
        private Button btnAudioVersion;

        PublishInfoViewHolder(View view) {
            super(view);
            tvPublishInfo = (TextView) view.findViewById(R.id.tv_publish_info);
            btnAudioVersion = (Button) view.findViewById(R.id.btn_audio_version);
        }
    }

    private static class DraftInfoViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvDraftInfo;
        private final TextView tvDraftMoreAboutDraft;

        DraftInfoViewHolder(View view) {
            super(view);
            tvDraftInfo = (TextView) view.findViewById(R.id.tv_draft_info);
            tvDraftMoreAboutDraft = (TextView) view.findViewById(R.id.tv_more_about_draft);
        }
    }

    private static class DrmInfoViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvDrmMoreAboutDrm;

        DrmInfoViewHolder(View view) {
            super(view);
            tvDrmMoreAboutDrm = (TextView) view.findViewById(R.id.tv_more_about_drm);
        }
    }

    private static class RelatedBooksViewHolder extends RecyclerView.ViewHolder{
        AutofitRecyclerView arvRelatedBooks;

        RelatedBooksViewHolder(View itemView) {
            super(itemView);
            arvRelatedBooks = itemView.findViewById(R.id.arv_related_books);
        }
    }

    private static class TagsGenresViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rvGenresAndTags;

        TagsGenresViewHolder(View view) {
            super(view);
            // The inflated root is itself the RecyclerView for the tag and genre buttons.
            rvGenresAndTags = (RecyclerView) view;
        }
    }

    /**
     * Shows tags first, then genres, in one list, and treats a null list as empty.
     */
    private static class TagsRecyclerViewAdapter extends RecyclerView.Adapter<TagsRecyclerViewAdapter.TagViewHolder> {
        List<Tag> tags = new ArrayList<>();
        List<Genre> genres = new ArrayList<>();
        TagClickListener tagClickListener;

        TagsRecyclerViewAdapter(TagClickListener tagClickListener) {
            this.tagClickListener = tagClickListener;
        }

        @Override
        public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.button_genre_tag, parent, false);
            TagViewHolder tagViewHolder = new TagViewHolder(view);
            return tagViewHolder;
        }

        @Override
        public void onBindViewHolder(final TagViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView;
            // Positions past the tags map to genres. With 3 tags and 2 genres, position 4 is genre
            // 4 - 3 = 1.
            if (tags == null || position >= tags.size()) {
                final Genre genre = genres.get(position - (tags != null ? tags.size() : 0));
                textView.setText(genre.getTitle());
                textView.setContentDescription(holder.itemView.getContext().getString(R.string.book_genre_content_description, genre.getTitle()));
                textView.setOnClickListener(v -> {
                    if (tagClickListener != null) {
                        tagClickListener.onGenreClicked(genre);
                    }
                });
            } else {
                final Tag tag = tags.get(position);
                textView.setText(tag.getTitle());
                textView.setContentDescription(holder.itemView.getContext().getString(R.string.book_tag_content_description, tag.getTitle()));
                textView.setOnClickListener(v -> {
                    if (tagClickListener != null) {
                        tagClickListener.onTagClicked(tag);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return (tags != null ? tags.size() : 0) + (genres != null ? genres.size() : 0);
        }

        public void setTags(List<Tag> tags) {
            this.tags = tags;
        }

        public void setGenres(List<Genre> genres) {
            this.genres = genres;
        }

        static class TagViewHolder extends RecyclerView.ViewHolder {
            TagViewHolder(View view) {
                super(view);
            }
        }
    }

    private static class CountableHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeader;

        CountableHeaderViewHolder(View view) {
            super(view);
            // The header layout's root is the TextView itself.
            tvHeader = (TextView) view;
        }
    }

    private static class SequencesViewHolder extends RecyclerView.ViewHolder {
        ProgressBar pbSequence;
        RecyclerView rvSequence;
        TextView tvSequenceTitle;
        RelativeLayout rlSaleInfo;
        FrameLayout flDiscount;
        TextView tvDiscountInfo;
        TextView tvDiscount;
        View divider;

        SequencesViewHolder(View view) {
            super(view);
            pbSequence = (ProgressBar) view.findViewById(R.id.sequence_progress);
            rvSequence = (RecyclerView) view.findViewById(R.id.recycler_view);
            tvSequenceTitle = (TextView) view.findViewById(R.id.sequence_title_view);
            rlSaleInfo = (RelativeLayout) view.findViewById(R.id.sale_info_layout);
            flDiscount = (FrameLayout) view.findViewById(R.id.discount_label_layout);
            tvDiscountInfo = (TextView) view.findViewById(R.id.seq_discount_info);
            tvDiscount = (TextView) view.findViewById(R.id.discount_label);
            divider = view.findViewById(R.id.line);
        }
    }

    private static class LibraryInfoViewHolder extends RecyclerView.ViewHolder {
        TextView tvGottenBooks;
        TextView tvQueueBooks;
        TextView tvUnavailable;
        TextView tvTotalCount;
        LinearLayout llLibraryInfo;

        LibraryInfoViewHolder(View view) {
            super(view);
            tvGottenBooks = (TextView) view.findViewById(R.id.tv_gotten_books_count);
            tvQueueBooks = (TextView) view.findViewById(R.id.tv_queue_books);
            tvUnavailable = (TextView) view.findViewById(R.id.tv_unvailable_title);
            tvTotalCount = (TextView) view.findViewById(R.id.tv_total_book_count);
            llLibraryInfo = (LinearLayout) view.findViewById(R.id.ll_library_info_available);
        }
    }

    /**
     * Receives a series title and id when a series title or sale area is tapped, and a book's hub
     * id when a book in the strip is tapped.
     */
    public interface SequenceClickListener {
        void onSequenceFragmentRedirectClicked(String titleSequence, long idBook);

        void onSequenceItemClicked(long hubId);
    }

    public interface AudioVersionClickedListener {
        void onAudioVersionClicked();
    }

    public interface WriteReviewClickedListener {
        void onWriteReviewClicked();
    }


    /**
     * Receives the tapped tag or genre from the tags row.
     */
    public interface TagClickListener {
        void onTagClicked(Tag tag);

        void onGenreClicked(Genre genre);
    }

}
