/*
 * Feeds a RecyclerView with search results: a list of SearchResult items, a current query used to
 * colour matches, and an optional single footer row that shows either loading progress or a retry
 * button. setSearchResponse or setSpecificSearchResponse replace the list, updateSearchResponse
 * appends a page, and updateLoadingState and updateErrorState add, swap or remove the footer with
 * targeted notifications. getItemViewType maps each item's type code to a view type,
 * onCreateViewHolder builds the matching holder and onBindViewHolder fills it, with book rows
 * handled by the SearchBookViewHolder classes. Hub ids of bound book rows are collected for
 * trackShowContent, and an empty or unset list is always drawn as one empty-state row.
 */
package ru.calvovel.search.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.book.ui.holders.BookViewHolderHorizontal;
import ru.calvovel.android.book.ui.holders.BookViewHolderHorizontalAsync;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.models.AuthorMainInfo;
import ru.calvovel.android.core.models.BaseBookInfo;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.Genre;
import ru.calvovel.android.core.models.SequencesMainInfo;
import ru.calvovel.android.core.models.TagMainInfo;
import ru.calvovel.android.core.observers.book.ChangeType;
import ru.calvovel.android.core.utils.UiUtilsKt;
import ru.calvovel.android.managers.LTReadProgressManager;
import ru.calvovel.android.network.response.LTSearchResponse;
import ru.calvovel.search.R;
import ru.calvovel.search.di.SearchDependencyProvider;
import ru.calvovel.search.ui.SearchPresenterImpl;
import ru.calvovel.search.ui.SearchTypeScreen;

/**
 * The list, query and footer flags are public fields that the inner book holders read directly.
 * The mutating methods here each end with a notify call, so the RecyclerView asks again for counts
 * and types.
 */
public class LTSearchResultListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed negative ids that getItemId returns for the three synthetic rows, so those rows keep
     * the same id whatever the list holds.
     */
    public static final int ITEM_ID_EMPTY = -100;
    public static final int ITEM_ID_LOADING = -101;
    public static final int ITEM_ID_ERROR = -102;
    /**
     * Category selectors for setSpecificSearchResponse, checked at compile time through
     * SearchResultType. SEARCH_RESULT_ALL matches no branch there and so yields an empty list.
     */
    public static final int SEARCH_RESULT_ALL = -1;
    public static final int SEARCH_RESULT_BOOK_TYPE = 1;
    public static final int SEARCH_RESULT_AUDIO_TYPE = 2;
    public static final int SEARCH_RESULT_GENRES_AND_TAGS_TYPE = 3;
    public static final int SEARCH_RESULT_AUTHORS_TYPE = 4;
    public static final int SEARCH_RESULT_SERIES_TYPE = 5;
    /**
     * View types returned by getItemViewType. HEADER, SPOILER, COLLECTION and the fallback 0 have
     * no case in onCreateViewHolder and are drawn as blank views.
     */
    public static final int VIEW_TYPE_BOOK = 23;
    public static final int VIEW_TYPE_BOOK_WITH_REDIRECT = 24;
    public static final int VIEW_TYPE_SEQUENCE = 33;
    public static final int VIEW_TYPE_GENRE = 77;
    public static final int VIEW_TYPE_TAG = 88;
    public static final int VIEW_TYPE_AUTHOR = 55;
    public static final int VIEW_TYPE_COLLECTION = 99;
    public static final int VIEW_TYPE_LOADING = 11;
    public static final int VIEW_TYPE_EMPTY = 100;
    public static final int VIEW_TYPE_ERROR = 12;
    public static final int VIEW_TYPE_HEADER = 22;
    public static final int VIEW_TYPE_SPOILER = 66;
    public final OnRetryClickListener retryListener;
    public final SearchDependencyProvider dependencyProvider;
    /**
     * Passed into every holder and reported with each click, so listeners know which search screen
     * the row belongs to.
     */
    public final SearchTypeScreen searchTypeScreen;
    /**
     * Null until the first setSearchResponse, setSpecificSearchResponse or clearAdapter call.
     * getItemCount and getItemViewType treat null like an empty list and show the empty row.
     */
    public List<LTSearchResponse.SearchResult> searchResults;
    /**
     * Read at bind time by setHighlightedText and by the book holders, so a new query affects rows
     * only as they are next bound.
     */
    public String mCurrentQuery;
    /**
     * Each listener is handed to a holder when the holder is created, so reassigning or clearing
     * these fields affects only holders created afterwards.
     */
    public OnAuthorItemClickedListener authorClickListener;
    public OnSequenceItemClickedListener sequenceClickListener;
    public OnBookItemClickedListener bookClickListener;
    public OnGenreTagItemClickedListener genreTagClickListener;
    /**
     * Hub ids of book rows bound so far, each stored once. Nothing in this class clears it, so it
     * keeps growing across new searches, and trackShowContent reports the whole list each time.
     */
    public final List<Long> shownHubIds = new ArrayList<>();
    /**
     * After updateLoadingState or updateErrorState returns, at most one of these flags is true.
     * The one that is set adds a footer row at index searchResults.size().
     */
    public boolean loadingShown = false;
    public boolean errorShown = false;

    /**
     * Stores collaborators only. searchResults stays null, so the adapter shows the single empty
     * row until data arrives.
     */
    public LTSearchResultListAdapter(OnAuthorItemClickedListener authorClickListener, OnSequenceItemClickedListener sequenceClickListener,
                                     OnBookItemClickedListener bookClickListener, OnGenreTagItemClickedListener genreTagClickListener,
                                     OnRetryClickListener onRetryClickListener,
                                     SearchDependencyProvider dependencyProvider,
                                     SearchTypeScreen searchTypeScreen) {
        this.authorClickListener = authorClickListener;
        this.sequenceClickListener = sequenceClickListener;
        this.bookClickListener = bookClickListener;
        this.genreTagClickListener = genreTagClickListener;
        this.dependencyProvider = dependencyProvider;
        this.retryListener = onRetryClickListener;
        this.searchTypeScreen = searchTypeScreen;
    }

    /**
     * Sets text on textView with the last case-insensitive occurrence of query coloured by
     * search_result_color. When boldCapital is false, the text is first capitalised and wrapped in
     * guillemets, so matching and span offsets apply to that wrapped form. When boldCapital is
     * true, the text is used unchanged. Example: text "abcabc" and query "bc" match at 1 and 4,
     * and only 4..6 is coloured.
     */
    public static void highlightQuery(@Nullable String text, TextView textView, boolean boldCapital, String query) {
        // Null text becomes empty, which cannot contain a non-empty query and so ends in the
        // plain-text branch.
        String processedText = text != null ? text : "";
        if (!boldCapital && !processedText.isEmpty()) {
            // Example: "tolkien" becomes "«Tolkien»". Only the first character is upper-cased, and
            // the rest keeps its case.
            processedText = String.format("«%s»", processedText.substring(0, 1).toUpperCase() + processedText.substring(1));
        }
        SpannableString spannableString = new SpannableString(processedText);
        int searchFrom = -1;
        int lastIndex = -1;
        int index;
        // the next search starts at the end of the previous match
        while ((index = processedText.toLowerCase().indexOf(query.toLowerCase(), searchFrom + 1)) != -1) {
            lastIndex = index;
            // A match at i resumes the scan at i + query.length(), so matches never overlap.
            // Math.max keeps the scan moving forward by one when query is empty. For "aaaa" and
            // "aa" the matches are 0 and 2, giving lastIndex 2.
            searchFrom = Math.max(index, index + query.length() - 1);
        }
        // Only the final match gets a span, and earlier matches stay uncoloured.
        if (lastIndex != -1) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.search_result_color)),
                    lastIndex, lastIndex + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            // Setting a plain String replaces any span left on a recycled view by an earlier bind.
            textView.setText(processedText);
            textView.setTextColor(textView.getCurrentTextColor());
        }
    }

    /**
     * Highlight helper for non-book rows. It uses the adapter's current query and the capitalised,
     * quoted form of the text.
     */
    public final void setHighlightedText(String text, TextView textView) {
        highlightQuery(text, textView, false, mCurrentQuery);
    }

    /**
     * Leaves an empty list rather than null, so getItemCount reports 1 and the empty-state row is
     * shown. Footer flags and shownHubIds are not reset.
     */
    public void clearAdapter() {
        this.searchResults = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Only the adapter's own fields are nulled. Holders already created keep the listener they
     * were given, and holders created after this call receive null listeners.
     */
    public void clearReferences() {
        authorClickListener = null;
        bookClickListener = null;
        sequenceClickListener = null;
        genreTagClickListener = null;
    }

    @Nullable
    public String getCurrentQuery() {
        return mCurrentQuery;
    }

    @Override
    public int getItemCount() {
        // Example: 20 results with a loading footer give 21, and 20 results with no footer give
        // 20. A null or empty list gives 1 even while a footer flag is set, because the empty row
        // takes the only slot.
        int count = 0;

        if (loadingShown || errorShown) {
            count += 1;
        }

        return (searchResults != null && searchResults.size() != 0) ? searchResults.size() + count : 1;
    }

    @Override
    public long getItemId(int position) {
        // Synthetic rows get the fixed negative ids. Content rows use the id of their model, so a
        // model keeps its id if it moves. Header, spoiler, collection and unmatched rows fall back
        // to the RecyclerView default.
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_EMPTY) return ITEM_ID_EMPTY;
        if (viewType == VIEW_TYPE_LOADING) return ITEM_ID_LOADING;
        if (viewType == VIEW_TYPE_ERROR) return ITEM_ID_ERROR;

        switch (viewType) {
            case VIEW_TYPE_BOOK:
            case VIEW_TYPE_BOOK_WITH_REDIRECT:
                return ((LTSearchResponse.BookSearchResult) searchResults.get(position)).getBookInfo().getHubId();
            case VIEW_TYPE_AUTHOR:
                return Long.valueOf(((LTSearchResponse.AuthorSearchResult) searchResults.get(position)).getAuthorInfo().getCatalitId());

            case VIEW_TYPE_SEQUENCE:
                return ((LTSearchResponse.SequencesSearchResult) searchResults.get(position)).getSequencesInfo().getSequenceId();
            case VIEW_TYPE_GENRE:
                return ((LTSearchResponse.GenreItem) searchResults.get(position)).getGenreId();
            case VIEW_TYPE_TAG:
                return ((LTSearchResponse.TagItem) searchResults.get(position)).getId();
        }
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {

        // The order matters. The empty check must come before any searchResults.size() call,
        // because the list may be null. The footer checks must come before
        // searchResults.get(position), because at the footer slot the position equals size and
        // would be out of range.
        if (position == 0 && (searchResults == null || searchResults.size() == 0)) {
            return VIEW_TYPE_EMPTY;
        }
        if (loadingShown && searchResults.size() == position) {
            return VIEW_TYPE_LOADING;
        }

        if (errorShown && searchResults.size() == position) {
            return VIEW_TYPE_ERROR;
        }

        // Type codes from the response are matched below as literal numbers, not through the
        // SEARCH_RESULT_* constants. An unmatched code yields 0, which onCreateViewHolder turns
        // into a blank view.
        int searchType = searchResults.get(position).getType();

        if (searchType == SEARCH_RESULT_BOOK_TYPE) {
            BaseBookInfo bookInfo = ((LTSearchResponse.BookSearchResult) searchResults.get(position)).getBookInfo();
            AppConfiguration appType = CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().getAppConfiguration();
            // A redirect card is used when the book's medium does not match the app flavour: an
            // audio book in READ or FREE_READ, or a non-audio book in LISTEN. Example: an audio
            // book gives VIEW_TYPE_BOOK_WITH_REDIRECT in READ and VIEW_TYPE_BOOK in LISTEN.
            boolean redirectItemShown = (bookInfo.getBook().isAnyAudio() && (appType == AppConfiguration.READ || appType == AppConfiguration.FREE_READ))
                    || (appType == AppConfiguration.LISTEN && !bookInfo.getBook().isAnyAudio());

            return redirectItemShown ? VIEW_TYPE_BOOK_WITH_REDIRECT
                    : VIEW_TYPE_BOOK;
        } else if (searchType == 100) {
            return VIEW_TYPE_HEADER;
        } else if (searchType == 101) {
            return VIEW_TYPE_SPOILER;
        } else if (searchType == 5) {
            return VIEW_TYPE_AUTHOR;
        } else if (searchType == 3) {
            return VIEW_TYPE_SEQUENCE;
        } else if (searchType == 2) {
            return VIEW_TYPE_GENRE;
        } else if (searchType == 6) {
            return VIEW_TYPE_TAG;
        } else if (searchType == 4) {
            return VIEW_TYPE_COLLECTION;
        }

        return 0;
    }

    /**
     * True for rows meant to span the full width of a multi-column layout: footers, the empty row,
     * header, spoiler and unmatched types. Content cards return false.
     */
    public boolean isOneSpanElement(int position) {
        int viewType = getItemViewType(position);
        return viewType == 0
                || viewType == VIEW_TYPE_HEADER
                || viewType == VIEW_TYPE_SPOILER
                || viewType == VIEW_TYPE_LOADING
                || viewType == VIEW_TYPE_ERROR
                || viewType == VIEW_TYPE_EMPTY
                || viewType == 101;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == VIEW_TYPE_BOOK || itemViewType == VIEW_TYPE_BOOK_WITH_REDIRECT) {
            LTSearchResponse.BookSearchResult searchResult = ((LTSearchResponse.BookSearchResult) searchResults.get(position));
            // The contains check stores each hub id once, even when a row is rebound after
            // scrolling. It is a linear scan of the list on every book bind.
            if (!shownHubIds.contains(searchResult.getBookInfo().getHubId())) {
                shownHubIds.add(searchResult.getBookInfo().getHubId());
            }
            BookMainInfo book = searchResult.getBookInfo();
            SearchBookViewHolder bookViewHolder = (SearchBookViewHolder) holder;
            bookViewHolder.build(bookViewHolder.itemView.getContext(), book);
        } else if (itemViewType == VIEW_TYPE_AUTHOR) {
            LTSearchResponse.AuthorSearchResult response = ((LTSearchResponse.AuthorSearchResult) searchResults.get(position));
            AuthorMainInfo authorInfo = response.getAuthorInfo();
            AuthorViewHolder authorViewHolder = (AuthorViewHolder) holder;
            LTSearchResponse.AuthorItem item = response.getAuthorInfo();
            Context context = authorViewHolder.itemView.getContext();

            // The position is read from the holder when the click happens, so it stays correct
            // after rows above are inserted or removed.
            authorViewHolder.itemView.setOnClickListener(v -> authorViewHolder.clickListener.onAuthorItemClicked(item,
                    authorViewHolder.getAbsoluteAdapterPosition(), authorViewHolder.searchTypeScreen));
            // The count serves both as the plural selector and as the format argument, so a count
            // of 3 picks the plural form for 3 and prints 3.
            String bookCount = context.getResources().getQuantityString(R.plurals.favourite_genre_book_count_plural, item.getBooksCount(),
                    item.getBooksCount());
            String bookCountTitle = context.getString(R.string.search_item_author_book_count_title, bookCount);
            authorViewHolder.bookCountView.setText(bookCountTitle);

            List<String> genres = item.getTopGenres();
            String genresPrefix = null;
            List<String> authorGenres = null;
            // Top genres are preferred, with top books as the fallback. If both are empty,
            // additionalInfoView is cleared.
            if (genres.size() != 0) {
                genresPrefix = context.getResources().getString(R.string.search_item_author_top_genres);
                authorGenres = genres;
            } else {
                authorGenres = item.getTopArts();
                if (authorGenres.size() != 0) {
                    genresPrefix = context.getResources().getString(R.string.search_item_author_top_books);
                }
            }

            if (genresPrefix != null) {
                // Example: prefix P and the list ["A", "B"] give "P A, B". Only the prefix
                // characters get the bold and high-emphasis spans.
                String fullString = String.format("%s %s", genresPrefix, TextUtils.join(", ", authorGenres));
                SpannableStringBuilder processedString = new SpannableStringBuilder(fullString);
                processedString.setSpan(new StyleSpan(Typeface.BOLD),
                        0, genresPrefix.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                processedString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.highEmphasis)),
                        0, genresPrefix.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                authorViewHolder.additionalInfoView.setText(processedString);
            } else {
                // Cleared on purpose, so a recycled holder does not keep the previous author's
                // line.
                authorViewHolder.additionalInfoView.setText("");
            }
            if (item.getCoverUrl() != null) {
                Glide.with(authorViewHolder.itemView)
                        .asBitmap()
                        .load(item.getCoverUrl())
                        .centerCrop()
                        .apply(new RequestOptions().circleCrop())
                        .placeholder(R.drawable.userpic_author_search)
                        .into(authorViewHolder.coverView);
            } else {
                // With no URL, the placeholder is set directly, so a recycled view drops the
                // previous author's picture.
                authorViewHolder.coverView.setImageDrawable(
                        ContextCompat.getDrawable(authorViewHolder.coverView.getContext(), R.drawable.userpic_author_search));
            }
            setHighlightedText(authorInfo.getAuthor(), authorViewHolder.nameView);
        } else if (itemViewType == VIEW_TYPE_SEQUENCE) {
            SequencesMainInfo sequenceInfo = ((LTSearchResponse.SequencesSearchResult) searchResults.get(position)).getSequencesInfo();

            SequenceViewHolder2 sequenceViewHolder = (SequenceViewHolder2) holder;
            // As with authors, the click reads the holder's current position and passes the
            // sequence captured at bind time.
            sequenceViewHolder.itemView.setOnClickListener(v -> sequenceViewHolder.clickListener.onSequenceItemClicked(sequenceInfo,
                    sequenceViewHolder.getAbsoluteAdapterPosition(), sequenceViewHolder.searchTypeScreen));
            String bookCount = sequenceViewHolder.itemView.getResources()
                    .getQuantityString(R.plurals.favourite_genre_book_count_plural, sequenceInfo.getBooksCount(),
                            sequenceInfo.getBooksCount());
            String bookCountTitle = sequenceViewHolder.itemView.getContext().getString(R.string.search_item_serie_book_count_title, bookCount);
            sequenceViewHolder.bookCountView.setText(bookCountTitle);

            List<String> urls = sequenceInfo.getTopArtsImages();
            // All three covers are cleared first, so a recycled holder never shows covers from an
            // earlier sequence in slots this bind leaves empty.
            Glide.with(sequenceViewHolder.itemView).clear(sequenceViewHolder.firstCoverView);
            Glide.with(sequenceViewHolder.itemView).clear(sequenceViewHolder.secondCoverView);
            Glide.with(sequenceViewHolder.itemView).clear(sequenceViewHolder.thirdCoverView);
            // One URL fills the first cover. Two fill the first and third, leaving the middle one
            // empty. Three or more fill all three, and any further URLs are ignored.
            if (urls.size() > 0) {
                Glide.with(sequenceViewHolder.itemView).load(urls.get(0)).into(sequenceViewHolder.firstCoverView);
                if (urls.size() > 1) {
                    if (urls.size() == 2) {
                        Glide.with(sequenceViewHolder.itemView).load(urls.get(1)).into(sequenceViewHolder.thirdCoverView);
                    } else {
                        Glide.with(sequenceViewHolder.itemView).load(urls.get(1)).into(sequenceViewHolder.secondCoverView);
                        Glide.with(sequenceViewHolder.itemView).load(urls.get(2)).into(sequenceViewHolder.thirdCoverView);
                    }
                }
            }
            setHighlightedText(sequenceInfo.getSequencesName(), sequenceViewHolder.nameView);

        } else if (itemViewType == VIEW_TYPE_TAG) {
            LTSearchResponse.TagItem tagInfo = ((LTSearchResponse.TagItem) searchResults.get(position)).getTagInfo();
            GenreTagViewHolder tagViewHolder = (GenreTagViewHolder) holder;
            // bindTag sets the count, icon and click, and the name is then highlighted separately
            // with the adapter's query.
            tagViewHolder.bindTag(tagInfo);
            setHighlightedText(tagInfo.getTitle(), tagViewHolder.nameView);
        } else if (itemViewType == VIEW_TYPE_GENRE) {
            Genre genreInfo = ((LTSearchResponse.GenreItem) searchResults.get(position)).getGenreInfo();
            GenreTagViewHolder genreViewHolder = (GenreTagViewHolder) holder;
            genreViewHolder.bindGenre(((LTSearchResponse.GenreItem) searchResults.get(position)));
            setHighlightedText(genreInfo.getTitle(), genreViewHolder.nameView);
        } else if (itemViewType == VIEW_TYPE_ERROR) {
            ErrorFooterViewHolder errorFooterViewHolder = (ErrorFooterViewHolder) holder;
            // Retry is wired at bind time, so the footer holder has no click action until it is
            // bound.
            errorFooterViewHolder.retryButton.setOnClickListener(v -> retryListener.onRetryClicked());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types with no case below get a blank row.
        RecyclerView.ViewHolder vh = null;
        LayoutInflater li = LayoutInflater.from(parent.getContext());
        View v = null;
        switch (viewType) {
            case VIEW_TYPE_GENRE:
            case VIEW_TYPE_TAG:
                // Genres and tags share one layout and holder class, and onBindViewHolder chooses
                // bindGenre or bindTag by view type.
                v = li.inflate(R.layout.listitem_search_genre_tag_card, parent, false);
                vh = new GenreTagViewHolder(v, genreTagClickListener, searchTypeScreen);
                break;
            case VIEW_TYPE_AUTHOR:
                v = li.inflate(R.layout.listitem_search_author_card, parent, false);
                vh = new AuthorViewHolder(v, authorClickListener, searchTypeScreen);
                break;
            case VIEW_TYPE_SEQUENCE:
                v = li.inflate(R.layout.listitem_search_sequence_card, parent, false);
                vh = new SequenceViewHolder2(v, sequenceClickListener, searchTypeScreen);
                break;
            case VIEW_TYPE_BOOK:
                // Both book variants share the horizontal async layout. The redirect holder adds
                // its strip in initLayout and extra height in its constructor.
                v = li.inflate(R.layout.listitem_book_card_horizontal_async, parent, false);
                // The current query is copied into the holder when it is created. Highlighting of
                // the title and author reads the adapter's current query.
                vh = new SearchBookViewHolder(v, "search", bookClickListener, dependencyProvider, searchTypeScreen, mCurrentQuery);
                break;
            case VIEW_TYPE_BOOK_WITH_REDIRECT:
                v = li.inflate(R.layout.listitem_book_card_horizontal_async, parent, false);
                vh = new RedirectBookViewHolder(v, "search", bookClickListener, dependencyProvider, searchTypeScreen, mCurrentQuery);
                break;
            case VIEW_TYPE_LOADING:
                v = li.inflate(R.layout.load_more_progress_footer, parent, false);
                vh = new LoadingFooterViewHolder(v);
                break;
            case VIEW_TYPE_EMPTY:
                v = li.inflate(R.layout.view_books_search_empty, parent, false);
                vh = new EmptyViewHolder(v);
                break;
            case VIEW_TYPE_ERROR:
                v = li.inflate(R.layout.load_more_error_footer, parent, false);
                vh = new ErrorFooterViewHolder(v);
                break;
            default:
                vh = new EmptyViewHolder(new View(parent.getContext()));
                break;
        }
        return vh;
    }

    /**
     * Replaces the whole list and the query. The query is used for highlighting in every row
     * bound after this call.
     */
    public void setSearchResponse(LTSearchResponse response, String query) {
        mCurrentQuery = query;
        // A fresh list is filled from the response, so later appends by updateSearchResponse never
        // modify the response's own list.
        searchResults = new ArrayList<>();

        List<LTSearchResponse.SearchResult> results = response.getSearchResults();
        if (results.size() > 0) {
            searchResults.addAll(results);
        }

        notifyDataSetChanged();
    }

    /**
     * Replaces the list with a single category of the response instead of the mixed result list.
     * For genres and tags, all tags come first and then all genres. A type that matches no branch,
     * such as SEARCH_RESULT_ALL, leaves the list empty and shows the empty row. Footer flags and
     * shownHubIds are kept as they were.
     */
    public void setSpecificSearchResponse(LTSearchResponse response, String query, @SearchResultType int searchType) {
        searchResults = new ArrayList<>();
        mCurrentQuery = query;
        if (searchType == SEARCH_RESULT_SERIES_TYPE) {
            List<LTSearchResponse.SequencesItem> sequences = response.getSequences();
            searchResults.addAll(sequences);
        } else if (searchType == SEARCH_RESULT_AUTHORS_TYPE) {
            List<LTSearchResponse.AuthorItem> authors = response.getAuthors();
            searchResults.addAll(authors);
        } else if (searchType == SEARCH_RESULT_GENRES_AND_TAGS_TYPE) {
            final ArrayList<LTSearchResponse.SearchResult> genresAndTags = new ArrayList<>();
            genresAndTags.addAll(response.getTags());
            genresAndTags.addAll(response.getGenres());
            searchResults.addAll(genresAndTags);
        } else if (searchType == SEARCH_RESULT_BOOK_TYPE) {
            List<LTSearchResponse.BookItem> books = response.getEBooks();
            searchResults.addAll(books);
        } else if (searchType == SEARCH_RESULT_AUDIO_TYPE) {
            List<LTSearchResponse.BookItem> books = response.getAudioBooks();
            searchResults.addAll(books);
        }
        notifyDataSetChanged();
    }

    public void trackShowContent() {
        // Sends every hub id collected in shownHubIds in one call under the "Search Card" label.
        // The list is passed as it is and is not cleared here.
        Analytics.INSTANCE.getAppAnalytics().measureMultipleShows(shownHubIds, null, "Search Card");
    }

    public void updateErrorState(boolean error) {
        // itemCount is taken before the flags change, so itemCount - 1 is the current footer slot
        // and itemCount is the slot a new footer would take.
        int itemCount = getItemCount();
        if (errorShown && !error) {
            errorShown = false;
            // Example: 10 results with an error footer report 11, so removing position 10 drops
            // the footer.
            notifyItemRemoved(itemCount - 1);
        } else if (!errorShown && error) {
            errorShown = true;
            // A loading footer already fills the slot, so it is changed in place into the error
            // footer rather than adding a second row. With 10 results, position 10 is changed.
            if (loadingShown) {
                notifyItemChanged(itemCount - 1);
                // Cleared only after the notify call. The rebind happens later, when
                // getItemViewType sees errorShown alone.
                loadingShown = false;
            } else {
                notifyItemInserted(itemCount);
            }
        }
    }

    public void updateLoadingState(boolean loading) {
        // A request to hide loading is ignored while the error footer is shown, so the error stays
        // until updateErrorState(false) or a new loading request. Showing loading while the error
        // footer is up swaps that footer in place.
        if (!errorShown || loading) {
            int itemCount = getItemCount();
            if (loadingShown && !loading) {
                loadingShown = false;
                notifyItemRemoved(itemCount - 1);
            } else if (!loadingShown && loading) {
                loadingShown = true;
                if (errorShown) {
                    errorShown = false;
                    notifyItemChanged(itemCount - 1);
                } else {
                    notifyItemInserted(itemCount);
                }
            }
        }
    }

    /**
     * Appends a further page to the current list, so searchResults must already be non-null, as
     * set by setSearchResponse, setSpecificSearchResponse or clearAdapter. The whole data set is
     * re-notified rather than only the appended range.
     */
    public void updateSearchResponse(LTSearchResponse searchResponse) {
        List<LTSearchResponse.SearchResult> results = searchResponse.getSearchResults();
        if (results.size() > 0) {
            searchResults.addAll(results);
        }
        notifyDataSetChanged();
    }

    /**
     * Limits the searchType argument of setSpecificSearchResponse to the listed constants at
     * compile time. With source retention it leaves nothing at run time.
     */
    @IntDef({SEARCH_RESULT_ALL, SEARCH_RESULT_BOOK_TYPE, SEARCH_RESULT_AUDIO_TYPE, SEARCH_RESULT_GENRES_AND_TAGS_TYPE,
            SEARCH_RESULT_AUTHORS_TYPE, SEARCH_RESULT_SERIES_TYPE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SearchResultType {
    }

    /**
     * Genre and tag rows share GenreTagViewHolder, so one listener serves both through separate
     * callbacks.
     */
    public interface OnGenreTagItemClickedListener {
        void onGenreItemClicked(LTSearchResponse.GenreItem genre, int position, @NonNull SearchTypeScreen searchTypeScreen);

        void onTagItemClicked(LTSearchResponse.TagItem tag, int position, @NonNull SearchTypeScreen searchTypeScreen);

    }

    public interface OnAuthorItemClickedListener {
        void onAuthorItemClicked(AuthorMainInfo authorInfo, int position, @NonNull SearchTypeScreen searchTypeScreen);
    }

    public interface OnSequenceItemClickedListener {
        void onSequenceItemClicked(SequencesMainInfo sequenceInfo, int position, @NonNull SearchTypeScreen searchTypeScreen);
    }

    /**
     * onBookItemAction receives card action events forwarded from trackAction, together with
     * whether the book is audio.
     */
    public interface OnBookItemClickedListener {
        void onBookItemClicked(BookMainInfo book, int position, @NonNull SearchTypeScreen searchTypeScreen);

        void onBookItemAction(BookViewHolderHorizontal.AnalyticsActionMiniCard action, SearchTypeScreen searchTypeScreen, int position, boolean isListen);
    }

    public interface OnRetryClickListener {
        void onRetryClicked();
    }

    public static class LoadingFooterViewHolder extends RecyclerView.ViewHolder {

        public LoadingFooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class ErrorFooterViewHolder extends RecyclerView.ViewHolder {

        public MaterialButton retryButton;

        public ErrorFooterViewHolder(@NonNull View itemView) {
            super(itemView);
            // The button is looked up once here, and its click action is set by onBindViewHolder.
            retryButton = itemView.findViewById(R.id.loadMoreErrorRetryBtn);
        }
    }

    /**
     * An inner class rather than a static one, so it can read the adapter's mCurrentQuery and
     * searchResults directly. It registers itself as an LTReadProgressManager delegate when
     * constructed. Its progressChanged and isFinishedChanged overrides act only when the reported
     * hub id matches the bound book.
     */
    public class SearchBookViewHolder extends BookViewHolderHorizontalAsync implements LTReadProgressManager.Delegate {
        public final OnBookItemClickedListener bookClickListener;
        public final SearchDependencyProvider dependencyProvider;
        public final SearchTypeScreen searchTypeScreen;
        public final String query;

        public SearchBookViewHolder(View v,
                                    String cartName,
                                    OnBookItemClickedListener listener,
                                    SearchDependencyProvider dependencyProvider,
                                    SearchTypeScreen searchTypeScreen,
                                    String query) {
            super(v, cartName, null);
            this.query = query;
            this.bookClickListener = listener;
            this.dependencyProvider = dependencyProvider;
            this.searchTypeScreen = searchTypeScreen;
            LTReadProgressManager.INSTANCE.addDelegate(this);
        }

        @Override
        public void _setupClickListeners() {
            // The base wiring runs first, and then any listener it set on the status area is
            // cleared.
            super._setupClickListeners();
            View v = getView().findViewById(R.id.book_status_layout);
            if (v != null) {
                v.setOnClickListener(null);
            }
        }

        @Override
        public void setupShelvesActions(BookMainInfo book, Context context, long position) {
            //not support shelves
        }

        @Override
        public void _setupAvailableActions(BookMainInfo book, Context context) {
            super._setupAvailableActions(book, context);
            mCartImage.setVisibility(View.GONE);
            if (ivPostpone != null) {
                if (dependencyProvider.couldBePostponed(book)) {
                    if (dependencyProvider.isPostponed(book)) {
                        ivPostpone.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_heart_red));
                        ivPostpone.setContentDescription(context.getString(R.string.book_card_mark_unpostpone_content_description));
                        ivPostpone.setOnClickListener(v -> dependencyProvider.removeFromPostponed(context, book));
                    } else {
                        ivPostpone.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.heart_52));
                        ivPostpone.setContentDescription(context.getString(R.string.book_card_mark_postpone_content_description));
                        ivPostpone.setOnClickListener(v -> dependencyProvider.addToPostponed(context, book));
                    }
                } else {
                    ivPostpone.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void bindInfo(Context context, BookMainInfo book, long position) {
            // Runs after the base binding, so the visibility set here overrides it. In FREE_READ
            // the heart is hidden, and in other flavours it follows couldBePostponed. Title and
            // authors use boldCapital true, so they are highlighted without quotes or
            // capitalisation.
            super.bindInfo(context, book, position);

            itemView.setOnClickListener(v -> bookClickListener.onBookItemClicked(book, getAbsoluteAdapterPosition(), searchTypeScreen));

            AppConfiguration appType = CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().getAppConfiguration();

            if (appType == AppConfiguration.FREE_READ) {
                ivPostpone.setVisibility(View.GONE);
            }
            // The discount label is made visible whenever the discount image is not GONE, keeping
            // the two in step.
            if (mDiscountImage.getVisibility() != View.GONE) {
                mDiscountTextView.setVisibility(View.VISIBLE);
            }

            if (appType != AppConfiguration.FREE_READ) {
                if (dependencyProvider.couldBePostponed(book)) {
                    ivPostpone.setVisibility(View.VISIBLE);
                } else {
                    ivPostpone.setVisibility(View.GONE);
                }
            }

            highlightQuery(book.getTitle(), getBookNameTV(), true, mCurrentQuery);
            highlightQuery(book.getAuthors(), getAuthorNameTV(), true, mCurrentQuery);
        }

        @Override
        public void didChangeBook(int value, long hubId, ChangeType flag) {
            // After the base handling, mBook is written back into searchResults at this row's
            // current position, so a later rebind of that position shows the changed model.
            super.didChangeBook(value, hubId, flag);
            if (mBook.getHubId() == hubId) {
                ((LTSearchResponse.BookSearchResult) searchResults.get(getAbsoluteAdapterPosition())).setBookInfo(mBook);
            }
        }

        @Override
        public void initLayout(View v) {
            // ivPostpone comes from the horizontal book layout. The search stub is inflated only
            // on the first pass, because an inflated ViewStub leaves the hierarchy and later
            // lookups return null.
            super.initLayout(v);
            ivPostpone = (ImageView) v.findViewById(R.id.iv_postpone_horizontal_book);

            ViewStub vs = getView().findViewById(R.id.stub_search_layout);
            if (vs != null) {
                vs.inflate();
            }

        }

        @Override
        public void progressChanged(long hubId, int progress) {
            // Updates the bound model in place and rebuilds the card. Events for other books are
            // ignored.
            if (mBook.getHubId() == hubId) {
                mBook.getBook().setReadPercent(progress);
                this.build(mContext, mBook);
            }
        }

        @Override
        public void isFinishedChanged(long hubId, int isFinished) {
            // Same pattern as progressChanged, but for the completion status.
            if (mBook.getHubId() == hubId) {
                mBook.getBook().setCompleteStatus(isFinished);
                this.build(mContext, mBook);
            }
        }

        @Override
        public void trackAction(BookViewHolderHorizontal.AnalyticsActionMiniCard actionAnalytics) {
            // Skipped when no book is bound yet. Otherwise the action is forwarded with this row's
            // current position and whether the book is audio.
            if (mBook != null) {
                bookClickListener.onBookItemAction(actionAnalytics, searchTypeScreen, getAbsoluteAdapterPosition(), mBook.isAnyAudio());
            }
        }
    }

    /**
     * Book card for a book whose medium does not match the app flavour. The card is taller and has
     * a redirect strip at the bottom, while the action button, discount label and postpone heart
     * are hidden.
     */
    public class RedirectBookViewHolder extends SearchBookViewHolder {
        public View redirectView;
        public TextView redirectText;

        public RedirectBookViewHolder(View v,
                                      String cartName,
                                      OnBookItemClickedListener listener,
                                      SearchDependencyProvider dependencyProvider,
                                      SearchTypeScreen searchTypeScreen,
                                      String query) {
            super(v, cartName, listener, dependencyProvider, searchTypeScreen, query);

            ViewGroup.LayoutParams params = v.getLayoutParams();
            int startHeight = params.height;
            // Example: a card of height H becomes H plus 36dp converted to pixels, which is the
            // room taken by the redirect strip.
            params.height = startHeight + UiUtilsKt.dpToPx(v.getContext(), 36.0F);
            v.setLayoutParams(params);
        }

        @Override
        public void bindInfo(Context context, BookMainInfo book, long position) {
            // In LISTEN the strip uses the secondary colour with a book icon. In every other
            // flavour it uses blue with a listen icon.
            super.bindInfo(context, book, position);
            getButtonView().setVisibility(View.GONE);
            mDiscountTextView.setVisibility(View.GONE);
            ivPostpone.setVisibility(View.GONE);

            int redirectDrawable;

            if (CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().getAppConfiguration() == AppConfiguration.LISTEN) {
                redirectText.setTextColor(ContextCompat.getColor(getView().getContext(), R.color.colorSecondary));
                redirectDrawable = R.drawable.ic_book_orange;
            } else {
                redirectText.setTextColor(ContextCompat.getColor(getView().getContext(), R.color.true_blue));
                redirectDrawable = R.drawable.ic_listen_search_item_blue;
            }

            redirectText.setCompoundDrawablesRelativeWithIntrinsicBounds(redirectDrawable, 0, 0, 0);

            if (redirectView != null) {
                // A status of 1 gives the light-green background, and any other value gives the
                // normal background, which also resets recycled cards.
                if (book.getCompleteStatusWithSyncState() == 1) {
                    redirectView.setBackgroundColor(ContextCompat.getColor(context,
                            ru.calvovel.android.book.ui.holders.R.color.light_green_for_minicard));
                } else {
                    redirectView.setBackgroundColor(ContextCompat.getColor(context,
                            ru.calvovel.android.book.ui.holders.R.color.colorOnBackground));
                }
            }
        }

        @Override
        public void initLayout(View v) {
            // The null check means the strip is inflated once per holder. It goes into the card
            // root, which the casts require to be a ViewGroup whose children take FrameLayout
            // params, and it is pinned to the bottom.
            super.initLayout(v);
            if (redirectView == null) {
                LayoutInflater li = LayoutInflater.from(v.getContext());
                ViewGroup vp = (ViewGroup) v;
                li.inflate(R.layout.listitem_book_card_horizontal_search_stub, vp);
                redirectView = v.findViewById(R.id.view_redirect);
                redirectView.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) redirectView.getLayoutParams();
                params.gravity = Gravity.BOTTOM;
                redirectView.setLayoutParams(params);

                redirectText = redirectView.findViewById(R.id.tv_move_to_another_app_search_item);
                redirectView.invalidate();
            }
        }
    }

    /**
     * Shared by genre and tag rows. bindGenre or bindTag sets the count, icon and click, and the
     * adapter sets the highlighted name.
     */
    public static class GenreTagViewHolder extends RecyclerView.ViewHolder {
        public final TextView bookCountView;
        public final TextView nameView;
        public final ImageView coverView;
        public final OnGenreTagItemClickedListener clickListener;
        public final SearchTypeScreen searchTypeScreen;

        public GenreTagViewHolder(View itemView, OnGenreTagItemClickedListener clickListener, SearchTypeScreen searchTypeScreen) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.tv_tag_name_search_item);
            this.bookCountView = itemView.findViewById(R.id.tv_tag_book_count_search_item);
            this.coverView = itemView.findViewById(R.id.iv_tag_search_item);
            this.clickListener = clickListener;
            this.searchTypeScreen = searchTypeScreen;
        }

        void bindGenre(LTSearchResponse.GenreItem genre) {
            // The genre's book count is looked up for the current app type, and that number both
            // picks the plural form and is printed.
            final int userType = CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().getAppTypeConfig().getACurrentType();
            Genre genreInfo = genre.getGenreInfo();
            String bookCount = itemView.getResources().getQuantityString(R.plurals.favourite_genre_book_count_plural, genreInfo.getBookCount(userType),
                    genreInfo.getBookCount(userType));
            bookCountView.setText(bookCount);
            coverView.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_genres_search_item_green));

            // The click reports the adapter position at click time together with the genre item
            // captured at bind time.
            itemView.setOnClickListener(v -> clickListener.onGenreItemClicked(genre, getAbsoluteAdapterPosition(), searchTypeScreen));
        }

        void bindTag(LTSearchResponse.TagItem tag) {
            TagMainInfo tagInfo = tag.getTagInfo();
            String bookCount = itemView.getResources().getQuantityString(R.plurals.favourite_genre_book_count_plural, tagInfo.getArtsCount(),
                    tagInfo.getArtsCount());
            bookCountView.setText(bookCount);
            coverView.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_hashtag_blue));

            // Same as for genres, but with the tag callback and the tag's own count.
            itemView.setOnClickListener(v -> clickListener.onTagItemClicked(tag, getAbsoluteAdapterPosition(), searchTypeScreen));
        }
    }

    /**
     * Holds the author card's views. All binding and the click action are set by onBindViewHolder.
     */
    public static class AuthorViewHolder extends RecyclerView.ViewHolder {
        public final TextView bookCountView;
        public final TextView nameView;
        public final ImageView coverView;
        public final TextView additionalInfoView;
        public final OnAuthorItemClickedListener clickListener;
        public final SearchTypeScreen searchTypeScreen;

        public AuthorViewHolder(View itemView, OnAuthorItemClickedListener clickListener, SearchTypeScreen searchTypeScreen) {
            super(itemView);
            this.bookCountView = itemView.findViewById(R.id.tv_book_count_search_item);
            this.nameView = itemView.findViewById(R.id.tv_name_search_item);
            this.coverView = itemView.findViewById(R.id.iv_search_item);
            this.additionalInfoView = itemView.findViewById(R.id.tv_additional_info_search_item);
            this.clickListener = clickListener;
            this.searchTypeScreen = searchTypeScreen;
        }
    }

    /**
     * Holds the sequence card's name, count and three cover slots, which onBindViewHolder fills by
     * how many cover URLs there are.
     */
    public static class SequenceViewHolder2 extends RecyclerView.ViewHolder {

        public final TextView bookCountView;
        public final ImageView firstCoverView;
        public final ImageView secondCoverView;
        public final ImageView thirdCoverView;
        public final TextView nameView;
        public final OnSequenceItemClickedListener clickListener;
        public final SearchTypeScreen searchTypeScreen;

        public SequenceViewHolder2(View itemView, OnSequenceItemClickedListener clickListener, SearchTypeScreen searchTypeScreen) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.tv_sequence_name_search_item);
            this.bookCountView = itemView.findViewById(R.id.tv_sequence_book_count_search_item);
            this.firstCoverView = itemView.findViewById(R.id.iv_sequence_first_book_search_item);
            this.secondCoverView = itemView.findViewById(R.id.iv_sequence_second_book_search_item);
            this.thirdCoverView = itemView.findViewById(R.id.iv_sequence_third_book_search_item);
            this.clickListener = clickListener;
            this.searchTypeScreen = searchTypeScreen;
        }
    }

    /**
     * Used for the empty-state row and for blank views of types that onCreateViewHolder has no
     * layout for. Nothing is bound into it.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
