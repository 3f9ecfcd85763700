/*
 * Feeds a RecyclerView with mixed search results (book cards, authors, series, genres and tags)
 * and shows one empty-state row when there are none. Callers load data with setSearchResponse or
 * setSpecificSearchResponse, which replace searchResults and store the query. getItemViewType maps
 * each result's numeric type to a view type, and onCreateViewHolder inflates the matching holder
 * with its click listener. onBindViewHolder then fills the holder and highlights the query in its
 * name text. Book rows add their hub ids to shownHubIds as they bind, and trackShowContent later
 * reports that list to analytics.
 */
package ru.calvovel.android.ui.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.models.AuthorMainInfo;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.Genre;
import ru.calvovel.android.core.models.SequencesMainInfo;
import ru.calvovel.android.core.models.TagMainInfo;
import ru.calvovel.android.manager.LTBookListManager;
import ru.calvovel.android.network.response.LTSearchResponse;
import ru.calvovel.android.network.response.LTSearchResponse.AuthorItem;
import ru.calvovel.android.network.response.LTSearchResponse.AuthorSearchResult;
import ru.calvovel.android.network.response.LTSearchResponse.BookItem;
import ru.calvovel.android.network.response.LTSearchResponse.BookSearchResult;
import ru.calvovel.android.network.response.LTSearchResponse.GenreItem;
import ru.calvovel.android.network.response.LTSearchResponse.SearchResult;
import ru.calvovel.android.network.response.LTSearchResponse.SequencesItem;
import ru.calvovel.android.network.response.LTSearchResponse.SequencesSearchResult;
import ru.calvovel.android.network.response.LTSearchResponse.TagItem;
import ru.calvovel.android.ui.adapters.holders.BookViewHolderHorizontal;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.GlideApp;
import ru.calvovel.android.utils.UiUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Adapter for search result
 */
public class LTSearchResultListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids shared by getItemViewType and onCreateViewHolder. Book cards use the literal
     * 13, which is not among these constants, so any new constant must avoid 13 and 0.
     */
    public final static int VIEW_TYPE_COLLECTION = 99;
    public final static int VIEW_TYPE_AUTHOR = 55;
    public final static int VIEW_TYPE_GENRE = 77;
    public final static int VIEW_TYPE_TAG = 88;
    public final static int VIEW_TYPE_SEQUENCE = 33;
    public static final int VIEW_TYPE_HEADER = 22;
    public final static int VIEW_TYPE_SPOILER = 66;
    public final static int VIEW_TYPE_EMPTY = 100;

    /**
     * Selectors for setSpecificSearchResponse. SEARCH_RESULT_ALL has no branch there, so passing
     * it leaves the list empty and only the empty-state row shows.
     */
    public static final int SEARCH_RESULT_ALL = -1;
    public static final int SEARCH_RESULT_BOOK_TYPE = 1;
    public static final int SEARCH_RESULT_AUDIO_TYPE = 2;
    public static final int SEARCH_RESULT_GENRES_AND_TAGS_TYPE = 3;
    public static final int SEARCH_RESULT_AUTHORS_TYPE = 4;
    public static final int SEARCH_RESULT_SERIES_TYPE = 5;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SEARCH_RESULT_ALL, SEARCH_RESULT_BOOK_TYPE, SEARCH_RESULT_AUDIO_TYPE, SEARCH_RESULT_GENRES_AND_TAGS_TYPE, SEARCH_RESULT_AUTHORS_TYPE, SEARCH_RESULT_SERIES_TYPE})
    public @interface SearchResultType {}

    /**
     * Callbacks that the holders invoke on taps. Every call site checks for null first, so any of
     * them may be absent.
     */
    public interface OnSequenceItemClickedListener {
        void onSequenceItemClicked(SequencesMainInfo sequencesMainInfo);
    }

    public interface OnGenreTagItemClickedListener {
        void onTagItemClicked(LTSearchResponse.TagItem tagItem);

        void onGenreItemClicked(LTSearchResponse.GenreItem genreItem);
    }

    public interface OnAuthorItemClickedListener {
        void onAuthorItemClicked(AuthorMainInfo authorMainInfo);
    }

    public interface OnBookItemClickedListener {
        void onBookItemClicked(BookMainInfo bookInfo);
    }

    /**
     * Null until the first load or clear. getItemCount and getItemViewType treat null and empty
     * the same way, as a single empty-state row.
     */
    public List<SearchResult> searchResults;
    /**
     * bindHighlightedText searches the lowercased display text for this value, so it must be
     * non-null before any row with text is bound.
     */
    public String query;
    /**
     * Collects the unique hub ids of book cards as they are bound. Nothing in this class clears
     * it, so it keeps growing across new searches and clearAdapter.
     */
    public List<Long> shownHubIds = new ArrayList<>();

    public OnAuthorItemClickedListener authorListener;
    public OnSequenceItemClickedListener sequenceListener;
    public OnBookItemClickedListener bookListener;
    public OnGenreTagItemClickedListener genreTagListener;

    /**
     * Stores the listeners that onCreateViewHolder hands to each new holder. Any of them may be
     * null because the holders null-check before calling.
     */
    public LTSearchResultListAdapter(
            OnAuthorItemClickedListener authorListener,
            OnSequenceItemClickedListener sequenceListener,
            OnBookItemClickedListener bookItemListener,
            OnGenreTagItemClickedListener genreTagItemListener) {
        this.authorListener = authorListener;
        this.sequenceListener = sequenceListener;
        this.bookListener = bookItemListener;
        this.genreTagListener = genreTagItemListener;
    }

    /**
     * Widens a card to the full screen width when its configured width is more than half the
     * screen. Both widths are compared in dp. The new width is the screen width passed through
     * UiUtils.dpToPx, minus one card margin, and the height becomes wrap_content. Otherwise the
     * layout params are left untouched. The view must already have layout params, which the
     * holders get by inflating with a parent.
     */
    public static void setupHolderSize(View parentView) {
        // custom the size of the horizontal holder if the screen is small. otherwise it looks bad.
        final Resources resources = parentView.getContext().getResources();
        final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Pixels divided by density gives dp; for example, 1080 px at density 3 is 360 dp.
        float screenSizeInDp = displayMetrics.widthPixels / displayMetrics.density;
        // getDimension returns pixels, so the value is divided by density as well to compare in
        // the same unit. With a 360 dp screen, a 200 dp holder is over 180 and gets stretched,
        // while a 160 dp holder keeps its size.
        float holderWidthInDp = parentView.getContext().getResources().
                getDimension(R.dimen.book_list_column_width_horizontal) / displayMetrics.density;
        Resources resources2 = parentView.getContext().getResources();
        if (holderWidthInDp > screenSizeInDp / 2) {
            float cardMargin = resources2.getDimension(R.dimen.list_view_book_card_margin);
            ViewGroup.LayoutParams layoutParams = parentView.getLayoutParams();
            // Stretch search card to the whole width of a screen.
            layoutParams.width = Math.round(UiUtils.dpToPx(screenSizeInDp) - cardMargin);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            parentView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Sets text on a view with the last occurrence of query tinted in the search result color. A
     * null text is treated as empty. When upperFirstSymbol is false, the first character is
     * uppercased and the text is wrapped in guillemets. The author, series, genre and tag rows
     * pass false, and book cards pass true.
     */
    public final void bindHighlightedText(@Nullable String text, TextView textView, boolean upperFirstSymbol) {
        SpannableString ss;
        int indexCurrent;
        if (text == null) {
            text = "";
        }
        if (!upperFirstSymbol) {
            if (!text.isEmpty()) {
                text = text.substring(0, 1).toUpperCase() + text.substring(1);
            }
            // The guillemets are added before the search, so match indices and the span are
            // computed on the quoted text.
            text = "\u00AB" + text + "\u00BB";
        }
        ss = new SpannableString(text);
        indexCurrent = -1;
        int indexHighlighted = -1;
        int indexFound;
        // highlight the last occurrence of the query
        while ((indexFound = text.toLowerCase().indexOf(this.query, indexCurrent + 1)) != -1) {
            indexHighlighted = indexFound;
            // The next search starts just past the end of this match, so matches never overlap.
            // For example, query "ab" in "abab" is found at 0, then at 2, and the search from 4
            // ends, so 2 to 4 is tinted.
            indexCurrent = Math.max(indexFound, indexFound + this.query.length() - 1);
        }
        // The span covers query.length() characters from the last match and is exclusive on both
        // ends, so text typed at its edges would not take the color.
        if (indexHighlighted != -1) {
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.search_result_color)),
                    indexHighlighted, indexHighlighted + this.query.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
        } else {
            // With no match the plain String is set, which drops any span left from the row's
            // previous bind.
            textView.setText(text);
            textView.setTextColor(textView.getCurrentTextColor());
        }
    }

    /**
     * An empty list (not null) makes getItemCount return 1, so the list shows the empty-state row.
     * query and shownHubIds are kept.
     */
    public void clearAdapter() {
        searchResults = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Nulls the adapter's listener fields, which only affects holders created afterwards. Each
     * existing holder keeps the listener it received in its constructor.
     */
    public void clearReferences() {
        this.authorListener = null;
        this.bookListener = null;
        this.sequenceListener = null;
        this.genreTagListener = null;
    }

    @Override
    public int getItemCount() {
        // The count is never zero: a null or empty list still yields one row for the empty state.
        return searchResults != null && searchResults.size() != 0 ? searchResults.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The empty check applies only at position 0; with real results, position 0 falls through
        // to the normal mapping.
        if (position == 0) {
            if (searchResults == null || searchResults.size() == 0) {
                return VIEW_TYPE_EMPTY;
            }
        }
        // Result type 1 maps to book card 13, 100 to header, 101 to spoiler, 2 to genre, 6 to tag,
        // 3 to series, 5 to author and 4 to collection. Header, spoiler and collection also reach
        // the default branch of onCreateViewHolder and get a blank view.
        switch (searchResults.get(position).getType()) {
            case 1:
                // book card
                return 13;
            case 100:
                return VIEW_TYPE_HEADER;
            case 101:
                return VIEW_TYPE_SPOILER;
            case 2:
                return VIEW_TYPE_GENRE;
            case 6:
                return VIEW_TYPE_TAG;
            case 3:
                return VIEW_TYPE_SEQUENCE;
            case 5:
                return VIEW_TYPE_AUTHOR;
            case 4:
                return VIEW_TYPE_COLLECTION;
            default:
                // View type 0 has no case in onCreateViewHolder, so an unknown result type gets
                // a blank row.
                return 0;
        }
    }

    /**
     * True for the rows that are not cards: unknown type 0, header, spoiler and the empty state.
     * Book, author, series, genre, tag and collection rows return false.
     */
    public boolean isOneSpanElement(int position) {
        int viewType = getItemViewType(position);
        return viewType == 0 || viewType == VIEW_TYPE_HEADER || viewType == VIEW_TYPE_SPOILER
                || viewType == VIEW_TYPE_EMPTY || viewType == 101;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only book, author, series, genre and tag rows are filled. Empty, blank, header, spoiler
        // and collection holders are left as created.
        int viewType = getItemViewType(position);
        if (viewType == 13) {
            // The cast relies on every result of type 1 being a BookSearchResult.
            BookSearchResult bookItem = (BookSearchResult) searchResults.get(position);
            // The contains check keeps shownHubIds free of duplicates when a card is scrolled away
            // and bound again.
            if (!this.shownHubIds.contains(bookItem.getBookInfo().getHubId())) {
                this.shownHubIds.add(bookItem.getBookInfo().getHubId());
            }
            BookMainInfo bookInfo = bookItem.getBookInfo();
            BookHolder bookHolder = ((BookHolder) holder);
            // build sets up the card first. The two highlight calls come after it, so their text
            // is what the title and author views show in the end.
            bookHolder.build(bookHolder.itemView.getContext(), bookInfo);
            bindHighlightedText(bookInfo.getTitle(), ((BookHolder) holder).getBookNameTV(), true);
            bindHighlightedText(bookInfo.getAuthors(), ((BookHolder) holder).getAuthorNameTV(), true);
        } else if (viewType == VIEW_TYPE_AUTHOR) {
            AuthorSearchResult authorSearchResult = (AuthorSearchResult) searchResults.get(position);
            AuthorMainInfo authorInfo = authorSearchResult.getAuthorInfo();
            AuthorHolder authorHolder = ((AuthorHolder) holder);
            // The same value as authorInfo, held as an AuthorItem for the count, genre, book and
            // cover getters and for the click callback.
            AuthorItem finalAuthorItem = authorSearchResult.getAuthorInfo();
            final Context context = authorHolder.itemView.getContext();
            // The listener is replaced on every bind, so a recycled holder reports the author it
            // currently shows.
            authorHolder.itemView.setOnClickListener((View v) -> authorHolder.onItemClicked(finalAuthorItem, v));
            // The count both selects the plural form and fills its placeholder, and the result is
            // then inserted into the author book-count title string.
            String bookCountTitle = context.getResources()
                    .getQuantityString(R.plurals.favourite_genre_book_count_plural,
                            finalAuthorItem.getBooksCount(),
                            finalAuthorItem.getBooksCount());


            authorHolder.bookCountTextView
                .setText(context.getString(R.string.search_item_author_book_count_title, bookCountTitle));
            String labelText = null;
            List<String> additionalInfo = finalAuthorItem.getTopGenres();
            // Shows top genres when there are any, otherwise top books. If both are empty,
            // labelText stays null and the text in the recycled view is cleared.
            if (additionalInfo.size() != 0) {
                labelText = context.getResources().getString(R.string.search_item_author_top_genres);
            } else {
                additionalInfo = finalAuthorItem.getTopArts();
                if (additionalInfo.size() != 0) {
                    labelText = context.getResources().getString(R.string.search_item_author_top_books);
                }
            }
            if (labelText != null) {
                // The result is the label, one space, then the items joined by ", ". For a label
                // of length 10 and items A and B it reads label, space, "A, B", and characters 0
                // to 10 are made bold and colored.
                SpannableStringBuilder ssb = new SpannableStringBuilder(String.format("%s %s",
                        labelText, TextUtils.join(", ", additionalInfo)));
                ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, labelText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.highEmphasis)),
                        0, labelText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                authorHolder.additionalInfoTextView.setText(ssb);
            } else {
                // Clearing is needed because a recycled holder may still show another author's
                // genres or books.
                authorHolder.additionalInfoTextView.setText(null);
            }

            // With a cover URL, Glide loads it center-cropped and circle-cropped and shows the
            // placeholder until it arrives. Without one, the placeholder is set directly so a
            // recycled holder does not keep the previous avatar.
            if (finalAuthorItem.getCoverUrl() != null) {
                GlideApp.with(authorHolder.itemView)
                        .asBitmap()
                        .load(finalAuthorItem.getCoverUrl())
                        .centerCrop()
                        .apply(new RequestOptions().circleCrop())
                        .placeholder(R.drawable.userpic_author_search)
                        .into(authorHolder.avatarImage);
            } else {
                authorHolder.avatarImage.
                        setImageDrawable(ContextCompat.getDrawable(authorHolder.avatarImage.getContext(),
                                R.drawable.userpic_author_search));
            }

            // Passing false quotes and capitalizes the author name before the query is
            // highlighted.
            bindHighlightedText(authorInfo.getAuthor(), ((AuthorHolder) holder).nameTextView, false);
        } else if (viewType == VIEW_TYPE_SEQUENCE) {
            SequencesSearchResult sequenceSearchResult = (SequencesSearchResult) searchResults.get(position);
            SequencesMainInfo sequencesInfo = sequenceSearchResult.getSequencesInfo();
            SequenceHolder sequenceHolder = ((SequenceHolder) holder);
            // Set on every bind so the callback gets this row's series info rather than that of
            // the row the holder last showed.
            sequenceHolder.itemView.setOnClickListener((View v) -> sequenceHolder.onItemClicked(sequencesInfo, v));
            // Same plural pattern as the author row, but wrapped in the series book-count title
            // string.
            String bookCountTitle = sequenceHolder.itemView.getResources()
                    .getQuantityString(R.plurals.favourite_genre_book_count_plural,
                            sequencesInfo.getBooksCount(),
                            sequencesInfo.getBooksCount());
            sequenceHolder.bookCountTextView.setText(sequenceHolder.itemView.getContext()
                    .getString(R.string.search_item_serie_book_count_title, bookCountTitle));

            List<String> images = sequencesInfo.getTopArtsImages();
            // Two images fill the first and third slots so the middle stays empty. With three or
            // more, only the first three are used. All slots are cleared first, so slots left
            // unset show no image from the recycled holder.
            Glide.with(sequenceHolder.itemView).clear(sequenceHolder.firstBookImage);
            Glide.with(sequenceHolder.itemView).clear(sequenceHolder.secondBookImage);
            Glide.with(sequenceHolder.itemView).clear(sequenceHolder.thirdBookImage);
            if (images.size() > 0) {
                Glide.with(sequenceHolder.itemView)
                        .load(images.get(0))
                        .into(sequenceHolder.firstBookImage);
                if (images.size() > 1) {
                    if (images.size() == 2) {
                        Glide.with(sequenceHolder.itemView)
                                .load(images.get(1))
                                .into(sequenceHolder.thirdBookImage);
                    } else {
                        Glide.with(sequenceHolder.itemView)
                                .load(images.get(1))
                                .into(sequenceHolder.secondBookImage);
                        Glide.with(sequenceHolder.itemView)
                                .load(images.get(2))
                                .into(sequenceHolder.thirdBookImage);
                    }
                }
            }

            // The series name is quoted and capitalized like the author name.
            bindHighlightedText(sequencesInfo.getSequencesName(), sequenceHolder.nameTextView, false);
        } else if (viewType == VIEW_TYPE_GENRE) {
            // Genre and tag rows share GenreTagHolder; bindGenre or bindTag sets the count, icon
            // and click target before the name is highlighted.
            GenreItem genreItem = (GenreItem) searchResults.get(position);
            Genre genreInfo = genreItem.getGenreInfo();
            GenreTagHolder genreTagHolder = ((GenreTagHolder) holder);
            genreTagHolder.bindGenre(genreItem);
            bindHighlightedText(genreInfo.getTitle(), genreTagHolder.nameTextView, false);
        } else if (viewType == VIEW_TYPE_TAG) {
            TagItem tagItem = (TagItem) searchResults.get(position);
            TagMainInfo tagInfo = tagItem.getTagInfo();
            GenreTagHolder genreTagHolder = ((GenreTagHolder) holder);
            genreTagHolder.bindTag(tagItem);
            bindHighlightedText(tagInfo.getTitle(), genreTagHolder.nameTextView, false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Tag and genre rows share one layout and holder. The book card passes "search" as its
        // screen name to the base holder. The empty state inflates its own layout.
        RecyclerView.ViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_TAG:
            case VIEW_TYPE_GENRE:
                vh = new GenreTagHolder(inflater.inflate(R.layout.listitem_search_genre_tag_card, parent, false),
                        genreTagListener);
                break;
            case 13:
                // book card
                vh = new BookHolder(inflater.inflate(R.layout.listitem_book_card_horizontal, parent, false),
                        "search", bookListener);
                break;
            case VIEW_TYPE_AUTHOR:
                vh = new AuthorHolder(inflater.inflate(R.layout.listitem_search_author_card, parent, false),
                        authorListener);
                break;
            case VIEW_TYPE_SEQUENCE:
                vh = new SequenceHolder(inflater.inflate(R.layout.listitem_search_sequence_card, parent, false),
                        sequenceListener);
                break;
            case VIEW_TYPE_EMPTY:
                vh = new EmptyHolder(inflater.inflate(R.layout.view_books_search_empty, parent, false));
                break;
            default:
                // Any other view type gets a bare View with no layout and no setupHolderSize call,
                // so it takes no visible space of its own.
                vh = new EmptyHolder(new View(parent.getContext()));
                break;
        }
        return vh;
    }

    /**
     * Replaces the whole list with a new copy of the response's mixed results in their order and
     * stores the query. Both happen before notifyDataSetChanged, so rebinding rows highlight the
     * new query. shownHubIds is kept.
     */
    public void setSearchResponse(LTSearchResponse searchResponse, String queryReq) {
        searchResults = new ArrayList<>();
        query = queryReq;
        List<SearchResult> searchResultsNotFiltered = searchResponse.getSearchResults();
        if (searchResultsNotFiltered.size() > 0) {
            searchResults.addAll(searchResultsNotFiltered);
        }
        notifyDataSetChanged();
    }

    /**
     * Fills the list from one category of the response instead of the mixed results. A resultType
     * with no branch, including SEARCH_RESULT_ALL, leaves the list empty and shows the empty-state
     * row.
     */
    public void setSpecificSearchResponse(LTSearchResponse specificSearchResponse, String queryReq,
                                          @SearchResultType int resultType) {
        searchResults = new ArrayList<>();
        query = queryReq;
        if (resultType == SEARCH_RESULT_SERIES_TYPE) {
            List<SequencesItem> sequences = specificSearchResponse.getSequences();
            searchResults.addAll(sequences);
        } else if (resultType == SEARCH_RESULT_AUTHORS_TYPE) {
            List<AuthorItem> authors = specificSearchResponse.getAuthors();
            searchResults.addAll(authors);
        } else if (resultType == SEARCH_RESULT_GENRES_AND_TAGS_TYPE) {
            // All tags are placed before all genres in the list.
            List<SearchResult> genresAndTagsList = new ArrayList<>();
            genresAndTagsList.addAll(specificSearchResponse.getTags());
            genresAndTagsList.addAll(specificSearchResponse.getGenres());
            searchResults.addAll(genresAndTagsList);
        } else if (resultType == SEARCH_RESULT_BOOK_TYPE) {
            List<BookItem> eBooks = specificSearchResponse.getEBooks();
            searchResults.addAll(eBooks);
        } else if (resultType == SEARCH_RESULT_AUDIO_TYPE) {
            // Audio books go through the same BookItem rows as e-books; build decides which card
            // variant is shown.
            List<BookItem> eBooks = specificSearchResponse.getAudioBooks();
            searchResults.addAll(eBooks);
        }
        notifyDataSetChanged();
    }

    /**
     * Reports every hub id collected since the adapter was created, labeled "Search Card". The
     * list is not cleared here, so a second call reports the same ids again.
     */
    public void trackShowContent() {
        Analytics.INSTANCE.getAppAnalytics().measureMultipleShows(shownHubIds, null, "Search Card");
    }

    /**
     * Search variant of the horizontal book card. It hides the actions button and cart, drives the
     * postpone heart itself and shows a redirect panel for some books.
     */
    public static class BookHolder extends BookViewHolderHorizontal {
        public final View listenRedirectLayout;
        public final OnBookItemClickedListener bookListener;

        public BookHolder(View v, String fullScreenName, OnBookItemClickedListener listener) {
            super(v, fullScreenName);
            this.bookListener = listener;

            //initialize postpone icon
            ivPostpone = (ImageView) v.findViewById(R.id.iv_postpone_horizontal_book);
            // A ViewStub can be inflated only once, which is why this happens in the constructor.
            // Every book holder carries the panel, and build only toggles its visibility.
            listenRedirectLayout = ((ViewStub) getView().findViewById(R.id.stub_search_layout)).inflate();
        }

        @Override
        public void _setupAvailableActions(final BookMainInfo bookItem, final Context ctx) {
            super._setupAvailableActions(bookItem, ctx);
            getActionsButton().setVisibility(View.GONE);
            mCartImage.setVisibility(View.GONE);
            if (ivPostpone != null) {
                if (BookHelper.couldBePostponed(bookItem)) {
                    if (BookHelper.isPostponed(bookItem.getHubId())) {
                        ivPostpone.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_heart_red));
                        ivPostpone.setContentDescription(ctx.getString(R.string.book_card_mark_unpostpone_content_description));
                        ivPostpone.setOnClickListener(v -> {
                            // The action is created at tap time and run at once; it is not added
                            // to mActions.
                            BookViewHolderHorizontal.Action unpostponeAction = _createUnpostponeAction(bookItem, ctx);
                            unpostponeAction.action.run();
                        });
                    } else {
                        ivPostpone.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.heart_52));
                        ivPostpone.setContentDescription(ctx.getString(R.string.book_card_mark_postpone_content_description));
                        ivPostpone.setOnClickListener(v -> {
                            BookViewHolderHorizontal.Action postponeAction = _createPostponeAction(bookItem, ctx);
                            postponeAction.action.run();
                        });
                    }
                } else {
                    ivPostpone.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public Action _createPostponeAction(final BookMainInfo bookItem, final Context ctx) {
            final String actionId = mContext.getString(R.string.action_postpone);

            return new BookViewHolderHorizontal.Action(actionId, actionId,
                    () -> Observable.create(new Observable.OnSubscribe<Boolean>() {
                        @Override
                        public void call(Subscriber<? super Boolean> subscriber) {
                            BookMainInfo bookInDB = DatabaseHelper.getInstance().getBooksDao().bookById(mBook.getHubId());
                            // A row that already exists means no write is needed; otherwise the
                            // book is created or updated before success is emitted.
                            if (bookInDB != null) {
                                subscriber.onNext(true);
                            } else {
                                try {
                                    DatabaseHelper.getInstance().getBooksDao().createOrUpdateBook(mBook.getBook());
                                    subscriber.onNext(true);
                                } catch (SQLException e) {
                                    subscriber.onError(e);
                                }
                            }
                            subscriber.onCompleted();
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(isBookSuccessfullyWrittenToDB -> {
                                // Only true is ever emitted; the failure path goes through onError
                                // instead.
                                if (isBookSuccessfullyWrittenToDB) {
                                    ivPostpone.setContentDescription(ctx.getString(R.string.book_card_mark_unpostpone_content_description));
                                    ivPostpone.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_heart_red));
                                    // The list update happens only after the database step
                                    // succeeded, and on the main thread because of observeOn.
                                    LTBookListManager.getInstance().getPostponedBookList().postponeBook(bookItem.getHubId());
                                    for (Action actionItem : mActions) {
                                        if (actionItem.title.equalsIgnoreCase(actionId)) {
                                            mActions.remove(actionItem);
                                            mActions.add(_createUnpostponeAction(bookItem, ctx));
                                        }
                                    }
                                }
                            }, throwable -> Timber.w(throwable.getMessage()))
            );
        }

        @Override
        public void _setupClickListeners() {
            super._setupClickListeners();
            getView().findViewById(R.id.book_status_layout).setOnClickListener(null);
        }

        @Override
        public void setupShelvesActions(BookMainInfo bookItem, Context ctx, long selectedShelfId) {
        }

        @Override
        public void build(final Context ctx, final BookMainInfo bookInfo) {
            super.build(ctx, bookInfo);
            itemView.setOnClickListener((View v) -> {
                if (bookListener != null) {
                    bookListener.onBookItemClicked(bookInfo);
                }
            });

            if (bookInfo.getBook().getBookType() == 1 && !LitresApp.getInstance().isReadApp()) {
                listenRedirectLayout.findViewById(R.id.cv_listen_redirect_search_item).setVisibility(View.GONE);
                // The discount text is made visible only while the discount image is not GONE;
                // otherwise its visibility is left as the base build set it.
                if (mDiscountImage.getVisibility() != View.GONE) {
                    mDiscountTextView.setVisibility(View.VISIBLE);
                }
                if (BookHelper.couldBePostponed(bookInfo)) {
                    ivPostpone.setVisibility(View.VISIBLE);
                } else {
                    ivPostpone.setVisibility(View.GONE);
                }
            } else {
                getButtonView().setVisibility(View.GONE);
                listenRedirectLayout.findViewById(R.id.cv_listen_redirect_search_item).setVisibility(View.VISIBLE);
                mDiscountTextView.setVisibility(View.GONE);
                ivPostpone.setVisibility(View.GONE);
                TextView redirectTextView = (TextView) listenRedirectLayout.findViewById(R.id.tv_move_to_another_app_search_item);
                redirectTextView.setTextColor(ContextCompat.getColor(getView().getContext(), R.color.colorSecondary));
                redirectTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_book_orange, 0, 0, 0);
            }
        }
    }

    /**
     * Caches the author row's views once per holder. The constructor also applies setupHolderSize
     * so narrow screens get a full-width card.
     */
    static public class AuthorHolder extends RecyclerView.ViewHolder {

        public final OnAuthorItemClickedListener listener;
        public TextView bookCountTextView;
        public TextView nameTextView;
        public TextView additionalInfoTextView;
        public ImageView avatarImage;

        public AuthorHolder(View view, OnAuthorItemClickedListener listener) {
            super(view);
            bookCountTextView = (TextView) view.findViewById(R.id.tv_book_count_search_item);
            nameTextView = (TextView) view.findViewById(R.id.tv_name_search_item);
            avatarImage = (ImageView) view.findViewById(R.id.iv_search_item);
            additionalInfoTextView = (TextView) view.findViewById(R.id.tv_additional_info_search_item);

            setupHolderSize(view);
            this.listener = listener;
        }

        /**
         * onBindViewHolder passes the item and the tapped view; only the item reaches the
         * listener, and the call is skipped if the listener is null.
         */
        public void onItemClicked(AuthorItem authorItem, View v) {
            if (listener != null) {
                listener.onAuthorItemClicked(authorItem);
            }
        }
    }

    /**
     * One holder serves both genre and tag rows; bindGenre and bindTag differ in count source,
     * icon and callback.
     */
    static public class GenreTagHolder extends RecyclerView.ViewHolder {
        public final OnGenreTagItemClickedListener listener;

        public GenreTagHolder(View itemView, OnGenreTagItemClickedListener listener) {
            super(itemView);
            nameTextView = (TextView) itemView.findViewById(R.id.tv_tag_name_search_item);
            bookCountTextView = (TextView) itemView.findViewById(R.id.tv_tag_book_count_search_item);
            iconImage = (ImageView) itemView.findViewById(R.id.iv_tag_search_item);

            setupHolderSize(itemView);
            this.listener = listener;
        }

        /**
         * These fields are declared below the constructor but are still assigned there, before
         * either bind method runs.
         */
        public TextView bookCountTextView;
        public TextView nameTextView;
        public ImageView iconImage;

        /**
         * The count comes from getArtsCount. The row shows only the pluralized count, without the
         * title wrapper used by author and series rows. A tap passes the whole TagItem to
         * onTagItemClicked.
         */
        public void bindTag(TagItem tagItem) {
            final TagMainInfo tagInfo = tagItem.getTagInfo();
            String bookCountTitle = itemView.getResources()
                    .getQuantityString(R.plurals.favourite_genre_book_count_plural,
                            tagInfo.getArtsCount(), tagInfo.getArtsCount());
            bookCountTextView.setText(bookCountTitle);

            iconImage.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_hashtag_blue));
            itemView.setOnClickListener((View v) -> {
                if (listener != null) {
                    listener.onTagItemClicked(tagItem);
                }
            });
        }

        /**
         * The count is the genre's book count for the type returned by getATypeForApp, read once
         * for the plural choice and once for the number. A tap passes the GenreItem to
         * onGenreItemClicked.
         */
        public void bindGenre(final GenreItem genreItem) {
            final Genre genreInfo = genreItem.getGenreInfo();
            String bookCountTitle = itemView.getResources()
                    .getQuantityString(R.plurals.favourite_genre_book_count_plural,
                            genreInfo.getBookCount(LitresApp.getATypeForApp()),
                            genreInfo.getBookCount(LitresApp.getATypeForApp()));
            bookCountTextView.setText(bookCountTitle);

            iconImage.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_genres_search_item_green));
            itemView.setOnClickListener((View v) -> {
                if (listener != null) {
                    listener.onGenreItemClicked(genreItem);
                }
            });
        }
    }

    static public class SequenceHolder extends RecyclerView.ViewHolder {

        public final OnSequenceItemClickedListener listener;
        public TextView bookCountTextView;
        public TextView nameTextView;
        public ImageView firstBookImage;
        public ImageView secondBookImage;
        public ImageView thirdBookImage;

        /**
         * Caches the name, count and three cover slots. onBindViewHolder clears and fills the
         * cover slots on every bind.
         */
        public SequenceHolder(View view, OnSequenceItemClickedListener listener) {
            super(view);
            setupHolderSize(view);
            nameTextView = (TextView) view.findViewById(R.id.tv_sequence_name_search_item);
            bookCountTextView = (TextView) view.findViewById(R.id.tv_sequence_book_count_search_item);
            firstBookImage = (ImageView) view.findViewById(R.id.iv_sequence_first_book_search_item);
            secondBookImage = (ImageView) view.findViewById(R.id.iv_sequence_second_book_search_item);
            thirdBookImage = (ImageView) view.findViewById(R.id.iv_sequence_third_book_search_item);

            this.listener = listener;
        }

        /**
         * Forwards only the series info; the view argument is not used.
         */
        public void onItemClicked(SequencesMainInfo sequencesMainInfo, View v) {
            if (listener != null) {
                listener.onSequenceItemClicked(sequencesMainInfo);
            }
        }

    }

    /**
     * Holds either the empty-state layout or a bare View; onBindViewHolder never touches it.
     */
    static public class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

}
