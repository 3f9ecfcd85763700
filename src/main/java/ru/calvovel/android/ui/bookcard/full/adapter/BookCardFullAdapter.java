/*
 * Builds a book's detail page as one RecyclerView list whose rows are known only by integer view
 * types held in itemTypes. initItems seeds the fixed rows from the book and the user. Later
 * setters (setQuotes, setReviews, setSequencesList, setPodcast, setPodcastEpisodes,
 * setRelatedBooks) add more types, re-sort the list and send notify calls, so new rows land in
 * type order. getItemViewType reads the type at a position, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder sends each row to a bind method that reads shared fields
 * such as book, the quote and review responses and the loaded counts. Rows inside a repeated group
 * find their data by subtracting the index of the group's first type, so itemTypes must stay
 * sorted. Sequence rows load their books through Rx on the io scheduler, deliver results on the
 * main thread, and cancel the load on detach or rebind.
 */
package ru.calvovel.android.ui.bookcard.full.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TextAppearanceSpan;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.book.ui.holders.BookViewHolderHorizontalEpisode;
import ru.calvovel.android.ralvifen.repository.ObservableRepositoryWrapper;
import ru.calvovel.android.commons.views.MySpanTextView;
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;
import ru.calvovel.android.commons.views.shimmer.ShimmerFrameLayout;
import ru.calvovel.android.core.analytics.AppAnalytics;
import ru.calvovel.android.core.classifier.BookClassifier;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.helpers.BooksRequestSortOrder;
import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.Genre;
import ru.calvovel.android.core.models.Library;
import ru.calvovel.android.core.models.PurchaseItem;
import ru.calvovel.android.core.models.Sequence;
import ru.calvovel.catalit.models.CatalitTag;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.wrappers.BookInfoWrapper;
import ru.calvovel.android.network.request.GetQuotesRequest;
import ru.calvovel.android.network.request.GetReviewsRequest;
import ru.calvovel.android.ui.adapters.BookCardPodcastEpisodesAdapter;
import ru.calvovel.android.ui.adapters.booklistadapters.adapterutils.RecyclerViewHelper;
import ru.calvovel.android.ui.adapters.BookListAdapters.adapterutils.RecyclerViewPoolProvider;
import ru.calvovel.android.ui.bookcard.book.listeners.PodcastUpdatesListener;
import ru.calvovel.android.ui.bookcard.full.services.WhyReadTextProvider;
import ru.calvovel.android.ui.bookcard.quotes.adapter.BookCardQuotesAdapter;
import ru.calvovel.android.ui.bookcard.quotes.adapter.FooterMoreButtonViewHolder;
import ru.calvovel.android.ui.bookcard.quotes.adapter.QuoteMoreTextView;
import ru.calvovel.android.ui.bookcard.reviews.adapter.ReviewMoreTextViewHolder;
import ru.calvovel.android.ui.fragments.booklists.LTBookListRecyclerAdapterHorizontal;
import ru.calvovel.android.ui.views.MoreTextView;
import ru.calvovel.android.commons.views.SimpleRatingBar;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.SubscriptionHelper;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Mutable state shared by all bind methods; every public setter changes this state and then tells
 * RecyclerView which positions moved or changed.
 */
public class BookCardFullAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int BASE_HORIZONTAL_MARGIN = 8;
    /**
     * One static formatter shared by every instance and used by the description and publish-info
     * binds; it uses the default locale, so "dd MMMM yyyy" prints a full month name, for example
     * "05 March 2021" in English.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");
    /**
     * Read once in the constructor from application resources; onBindReviewItem picks one entry
     * per row by taking the adapter position modulo the array length.
     */
    public final int[] reviewColors;
    public final WriteReviewClickedListener writeReviewListener;
    /**
     * Queried twice with the book's hub id: initItems uses it to decide whether the why-read row
     * (type 6) exists, and onBindWhyRead fetches the text again to fill it.
     */
    public final WhyReadTextProvider whyReadProvider;
    // View types of the rows, kept sorted: the type value sets the order on screen
    public ArrayList<Integer> itemTypes = new ArrayList<>();
    public BookCardQuotesAdapter.OnMoreClicked quotesMoreClicked;
    /**
     * Number of quotes that quote rows (type 13) have been created for; the quotes footer
     * subtracts it from the server total to label how many more can load.
     */
    public int quotesLoadedCount = 0;
    /**
     * Keyed by quote index within the loaded list, it stores the value later passed to
     * toggleCollapsed: onCollapsed stores true, onExpanded stores false, and a missing entry reads
     * as true.
     */
    public SparseBooleanArray quoteExpandedStates = new SparseBooleanArray();
    /**
     * Same role as quotesLoadedCount, but for review rows (type 16) and the reviews footer.
     */
    public int reviewsLoadedCount = 0;
    /**
     * Same scheme as quoteExpandedStates, keyed by review index, with a missing entry read as
     * true.
     */
    public SparseBooleanArray reviewExpandedStates = new SparseBooleanArray();
    public View.OnClickListener clickListener;
    /**
     * Set by setRelatedBooks when exactly one related book arrives, and consumed once by
     * onBindRelatedBook, which then installs its single end-offset decoration.
     */
    public boolean relatedBooksDecorationPending;
    public TagsAndGenresAdapter tagsAndGenresAdapter;
    public BookCardQuotesAdapter.OnMoreClicked reviewsMoreClicked;
    /**
     * Starts with a null list and a zero total; setQuotes treats a null list as "no response
     * handled yet" and builds the header and first rows then.
     */
    public GetQuotesRequest.QuotesResponse quotesResponse = new GetQuotesRequest.QuotesResponse(null, 0);
    /**
     * Reviews counterpart of quotesResponse; a null list sends the first setReviews call down its
     * initial branch.
     */
    public GetReviewsRequest.ReviewResponse reviewsResponse = new GetReviewsRequest.ReviewResponse(null, 0);
    public BookMainInfo book;
    public LTBookListRecyclerAdapterHorizontal relatedBooksAdapter;
    /**
     * Parallel to the book's sequence list: entry i supplies the observable for the sequence row
     * at indexOfItemType(7) + i.
     */
    public ArrayList<ObservableRepositoryWrapper> sequenceWrappers;
    public PodcastUpdatesListener podcastUpdatesListener;
    public SequenceClickListener sequenceClickListener;
    public AnnotationSettings annotationSettings;
    /**
     * Shared by every description bind; it starts collapsed and only the expand watcher sets it to
     * false, so the annotation stays open across rebinds and recycling.
     */
    public boolean annotationCollapsed = true;
    public PodcastEpisodesClickListener podcastEpisodesListener;
    public AudioVersionClickedListener alternativeSourceListener;
    public List<BookMainInfo> podcastEpisodes;
    /**
     * Count of episode rows (type 10) already added; addPodcastEpisodes keeps it at or below
     * book.getPodcastCnt(), and the episode binds use it to find the last loaded episode.
     */
    public int podcastEpisodesLoadedCount = 0;
    /**
     * Passed to bindFooter as isActive, so true shows the quotes footer in its loading state; it
     * also keeps the divider visible under the last quote.
     */
    public boolean quotesFetchFailed;
    public boolean reviewsFetchFailed;
    public boolean hasAlternativeSource;
    /**
     * Passed as isActive when binding the episodes footer (type 11); addPodcastEpisodes clears it
     * first, so the rebound footer shows its label again.
     */
    public boolean podcastEpisodesMoreVisible;
    /**
     * Episode lists keyed by sort order; podcastSortOrder picks the list that episode rows read
     * from. setPodcast assigns it, and addPodcastEpisodes and updatePodcast dereference it, so it
     * must be set first.
     */
    public Map<BooksRequestSortOrder, List<BookMainInfo>> podcastEpisodesBySortOrder;
    public BooksRequestSortOrder podcastSortOrder = BooksRequestSortOrder.NEW;
    public TagClickListener tagClickListener;
    /**
     * Filled by sequencePurchaseItemWasUpdatedd, keyed by sequence id.
     */
    public LongSparseArray<PurchaseItem> sequencePurchaseItems = new LongSparseArray<>();
    public User user;
    /**
     * False limits the why-read row to its first two lines plus a more button; true shows every
     * line.
     */
    public boolean whyReadExpanded = false;
    public SimpleRatingBar.OnRatingBarChangeListener ratingChangeListener;

    /**
     * Stores the callbacks and the user, then builds the initial row list when a book is given;
     * with a null book the list stays empty until setBook supplies one.
     */
    public BookCardFullAdapter(BookMainInfo book,
                               BookCardQuotesAdapter.OnMoreClicked quotesMoreClicked,
                               BookCardQuotesAdapter.OnMoreClicked reviewsMoreClicked,
                               PodcastUpdatesListener podcastUpdatesListener,
                               SequenceClickListener sequenceClickListener,
                               User user,
                               TagClickListener tagClickListener,
                               SimpleRatingBar.OnRatingBarChangeListener ratingChangeListener,
                               WriteReviewClickedListener writeReviewListener,
                               View.OnClickListener clickListener,
                               AnnotationSettings annotationSettings,
                               PodcastEpisodesClickListener podcastEpisodesListener,
                               WhyReadTextProvider whyReadProvider) {
        this.book = book;
        this.quotesMoreClicked = quotesMoreClicked;
        this.reviewsMoreClicked = reviewsMoreClicked;
        this.podcastUpdatesListener = podcastUpdatesListener;
        this.sequenceClickListener = sequenceClickListener;
        // Resolved from the application context, so the palette is available before any view or
        // activity context exists.
        reviewColors = (LitresApp.getInstance()).getApplicationContext().getResources().getIntArray(R.array.reviews_first_letter_colors);
        this.user = user;
        this.tagClickListener = tagClickListener;
        this.ratingChangeListener = ratingChangeListener;
        this.writeReviewListener = writeReviewListener;
        this.annotationSettings = annotationSettings;
        this.whyReadProvider = whyReadProvider;

        // Add basic items
        if (book != null) {
            // initItems reads whyReadProvider, user and tagClickListener, so their assignments
            // above must stay before this call; clickListener and podcastEpisodesListener are only
            // read at bind time, which is why assigning them afterwards works.
            initItems(book);
        }
        this.clickListener = clickListener;
        this.podcastEpisodesListener = podcastEpisodesListener;
    }

    /**
     * Appends count copies of the type and re-sorts the whole list, so the new rows join the group
     * for their type; for example [0, 4, 5, 18] with addItemType(13, 3) becomes [0, 4, 5, 13, 13,
     * 13, 18]. It sends no notification, so callers compute positions with indexOfItemType
     * afterwards and notify themselves.
     */
    public final void addItemType(int type, int count) {
        for (int i = 0; i < count; i++) {
            itemTypes.add(type);
        }
        Collections.sort(itemTypes);
    }

    /**
     * Adds up to amount episode rows after the pager row. For example, with getPodcastCnt() 25,
     * three calls with 10 add 10, 10 and then 5 rows; the third call brings the loaded count to
     * 25, which removes the type 11 footer. Between calls the footer is inserted once and then
     * only refreshed.
     */
    public void addPodcastEpisodes(int amount) {
        podcastEpisodesMoreVisible = false;
        // With no list, or an empty one, for the current sort order it returns before touching the
        // counters or rows, leaving the footer flag cleared.
        if (podcastEpisodesBySortOrder.get(podcastSortOrder) == null ||
                podcastEpisodesBySortOrder.get(podcastSortOrder).isEmpty()) {
            return;
        }
        // Limits the batch to the episodes not yet shown; for example 25 total and 20 loaded with
        // amount 10 gives 5.
        int amountToLoad = Math.min(amount, book.getPodcastCnt() - podcastEpisodesLoadedCount);
        // Taken before the new rows are added: episode rows follow the single pager row (type 9),
        // so the first new row sits at this value plus one.
        int notificationPosition = indexOfItemType(9) + podcastEpisodesLoadedCount;
        addItemType(10, amountToLoad);
        podcastEpisodesLoadedCount += amountToLoad;
        // Once every episode is shown the "more" footer is removed; its index is read before
        // removal so the right position is reported.
        if (podcastEpisodesLoadedCount == book.getPodcastCnt() && itemTypes.contains(11)) {
            int indexOfPodcastEpisodeMore = indexOfItemType(11);
            removeItemType(11, 1);
            notifyItemRemoved(indexOfPodcastEpisodeMore);
        }

        // The inserted range starts just past the pager row and the episodes already present,
        // matching the offset that onBindPodcastEpisodeItem subtracts.
        notifyItemRangeInserted(notificationPosition + 1, amountToLoad);
        // While episodes remain, the footer is created if missing, or rebound so its "N more"
        // label reflects the new loaded count.
        if (podcastEpisodesLoadedCount < book.getPodcastCnt()) {
            if (!itemTypes.contains(11)) {
                addItemType(11, 1);
                notifyItemInserted(indexOfItemType(11));
            } else {
                notifyItemChanged(indexOfItemType(11));
            }
        }
    }

    /**
     * A footer in its active state shows only the loading indicator and gets no listener;
     * otherwise it shows the label and takes the click listener.
     */
    public final void bindFooter(FooterMoreButtonViewHolder viewHolder, CharSequence label, boolean isActive,
                                 View.OnClickListener listener) {
        if (isActive) {
            viewHolder.setLoadingState();
        } else {
            viewHolder.setTextState(label, listener);
        }
    }

    /**
     * Linear scan that returns the first position holding the type, or -1 when it is absent;
     * because itemTypes is sorted, that first position is the start of the type's group.
     */
    public final int indexOfItemType(int type) {
        for (int i = 0; i < itemTypes.size(); i++) {
            if (itemTypes.get(i) == type) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Appends the fixed rows without clearing existing entries. Types 5, 18 and 4 are always
     * added, plus 2 for a draft or 0 otherwise; 6, -1, 1 and 3 depend on the why-read text, DRM,
     * podcast status and library rules. For example, a non-draft DRM book with why-read text sorts
     * to [-1, 0, 4, 5, 6, 18].
     */
    public final void initItems(@NotNull BookMainInfo book) {
        itemTypes.add(5);
        String whyReadText = whyReadProvider.getWhyReadText(book.getHubId());
        // Only non-empty text earns the why-read row; onBindWhyRead still hides the row itself if
        // the text later comes back empty.
        if (whyReadText != null && !whyReadText.isEmpty()) {
            itemTypes.add(6);
        }
        itemTypes.add(18);
        if (book.getClassifier().hasDrm())
            itemTypes.add(-1);
        if (book.isAnyPodcast()) {
            itemTypes.add(1);
        }

        if (book.isDraft()) {
            itemTypes.add(2);
        } else {
            itemTypes.add(0);
        }
        itemTypes.add(4);

        // Stays false for a null user, so anonymous users never get the library row.
        boolean showLibraryData = false;
        if (user != null) {
            // Stays true only if every library has a libhouse group, including when the library
            // list is null or empty; hasSchoolLibHouse turns true if any library is a school one.
            boolean oneSchoolLibHouseForAll = true;
            boolean hasSchoolLibHouse = false;
            if (user.getLibraries() != null) {
                for (Library lib : user.getLibraries()) {
                    if (lib.getLibhouseGroup() == null) {
                        oneSchoolLibHouseForAll = false;
                    }
                    if (lib.isSchool()) {
                        hasSchoolLibHouse = true;
                    }
                }
            }
            // Treats biblio types 1 and 2 as library users; onBindLibraryInfo later hides the row
            // for type 1 when the book is free.
            boolean isBiblioLib = user.getBiblioType() == 2 || user.getBiblioType() == 1;

            // By De Morgan this equals isIssuedFromLibrary() || (isAvailableInLibrary() &&
            // !isMine()): the book is already issued, or it can be borrowed and is not owned yet.
            boolean isBookInLib = !(!book.isIssuedFromLibrary() && (!book.isAvailableInLibrary() || book.isMine()));
            // The row shows for a school-library user who has no subscription per
            // doesUserHaveSubscription, or for a library user whose libraries are not all grouped,
            // when the book is in the library and is not free.
            showLibraryData = (hasSchoolLibHouse && !SubscriptionHelper.doesUserHaveSubscription("any")) ||
                    (isBiblioLib && !oneSchoolLibHouseForAll && isBookInLib && !book.isFree());
        }
        if (showLibraryData) {
            itemTypes.add(3);
        }
        // Sorting turns the order of the additions above into screen order, with the smallest type
        // (-1) on top.
        Collections.sort(itemTypes);
        // Fresh empty adapters are created here because onCreateViewHolder attaches these exact
        // instances to the related-books (19) and tags (4) rows, so they must exist before the
        // first layout pass.
        relatedBooksAdapter = new LTBookListRecyclerAdapterHorizontal(new ArrayList<>(), "Related books");
        tagsAndGenresAdapter = new TagsAndGenresAdapter(tagClickListener);
        // A full refresh, because rows were added without per-position notifications.
        notifyDataSetChanged();
    }

    /**
     * Cancels any load still running for this holder, swaps the book list for the shimmering
     * progress container, and subscribes SequenceBooksSubscriber on the main thread while the
     * observable runs on the io scheduler. The subscription is kept on the holder, where rebinds
     * and onViewDetachedFromWindow cancel it.
     */
    public final void loadSequenceBooks(SequenceViewHolder2 sequenceViewHolder, Sequence sequence, ObservableRepositoryWrapper observableRepositoryWrapper) {
        if(sequenceViewHolder.loadingSubscription != null && !sequenceViewHolder.loadingSubscription.isUnsubscribed()) {
            sequenceViewHolder.loadingSubscription.unsubscribe();
        }

        sequenceViewHolder.progressContainer.setVisibility(View.VISIBLE);
        sequenceViewHolder.booksRecycler.setVisibility(View.GONE);

        // Only the direct ShimmerFrameLayout children of the progress container are started; see
        // setShimmerRunning.
        setShimmerRunning(sequenceViewHolder.progressContainer, true);

        sequenceViewHolder.loadingSubscription = observableRepositoryWrapper.getBooksObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SequenceBooksSubscriber(this, sequence, sequenceViewHolder));
    }

    /**
     * Removes up to count rows of the type, stopping early when none are left; for example three
     * type 13 rows with removeItemType(13, 5) removes three and exits. Removing from a sorted list
     * keeps it sorted, and like addItemType it sends no notification.
     */
    public final void removeItemType(int type, int count) {
        for (int i = 0; i < count; i++) {
            int index = indexOfItemType(type);
            // The index from the line above may be -1 here; this check breaks out before remove
            // ever receives it.
            if (!itemTypes.contains(type)) {
                break;
            }
            itemTypes.remove(index);
        }
    }

    @Override
    public int getItemCount() {
        // Every entry of itemTypes is exactly one row, so positions index straight into the list.
        return itemTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemTypes.get(position);
    }

    /**
     * Returns the rates row (type 18) position, which initItems always adds; before a book is set
     * the list is empty and the result is -1.
     */
    public int getPositionForRateView() {
        return indexOfItemType(18);
    }

    /**
     * Writes the section title followed by a space and the count; the title is built with the bold
     * text appearance span. Counts below 99 print as is and anything from 99 up prints "99+": 98
     * gives "98", 99 and 250 give "99+".
     */
    public final void bindCountHeader(RecyclerView.ViewHolder holder, int count, int textRes) {
        TextView title = ((CountableHeaderViewHolder) holder).titleView;
        String countDisplay = count < 99 ? String.valueOf(count) : "99+";
        Context context = holder.itemView.getContext();
        MySpanTextView text = new MySpanTextView(context.getString(textRes), new TextAppearanceSpan(context, R.style.TitleBlackBoldBookCardDark));
        text.append(" ")
                .append(countDisplay);
        title.setText(text);
    }

    /**
     * Looks only at direct children of parent, so a ShimmerFrameLayout nested deeper is left
     * untouched.
     */
    public final void setShimmerRunning(ViewGroup parent, boolean start) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if(child instanceof ShimmerFrameLayout) {
                if(start) {
                    ((ShimmerFrameLayout) child).startShimmer();
                } else {
                    ((ShimmerFrameLayout) child).stopShimmer();
                }
            }
        }
    }

    /**
     * Clears the failure flag and refreshes from one row before the quotes footer, the last quote,
     * whose divider depends on the flag; the second argument of notifyItemRangeChanged is an item
     * count.
     */
    public void notifyQuoteFetchingFailed() {
        quotesFetchFailed = false;
        int failedHolderPosition = indexOfItemType(14);
        notifyItemRangeChanged(failedHolderPosition - 1, failedHolderPosition);
    }

    /**
     * Reviews counterpart: clears reviewsFetchFailed and refreshes starting from the row before
     * the reviews footer (type 17).
     */
    public void notifyReviewFetchingFailed() {
        reviewsFetchFailed = false;
        int failedHolderPosition = indexOfItemType(17);
        notifyItemRangeChanged(failedHolderPosition - 1, failedHolderPosition);
    }

    /**
     * Dispatches on the type found at the holder's binding position; a type with no case binds
     * nothing. Every case but type 10 uses that binding position, while type 10 uses the position
     * argument.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int itemPosition = viewHolder.getBindingAdapterPosition();
        switch (getItemViewType(itemPosition)) {
            case 5:
                onBindDescription((DescriptionViewHolder) viewHolder, itemPosition);
                break;
            case 0:
                onBindPublishInfo((PublishInfoViewHolder) viewHolder);
                break;
            case 2:
                onBindDraftInfo((DraftInfoViewHolder) viewHolder);
                break;
            case -1:
                onBindDrmInfo((DrmInfoViewHolder) viewHolder);
                break;
            case 1:
                onBindPodcastInfo((PodcastInfoViewHolder) viewHolder);
                break;
            case 19:
                onBindRelatedBook((RelatedBooksViewHolder) viewHolder);
                break;
            case 3:
                onBindLibraryInfo((LibraryInfoViewHolder) viewHolder);
                break;
            case 12:
                onBindQuotesCount(viewHolder);
                break;
            case 13:
                onBindQuoteItem((QuoteMoreTextView) viewHolder, itemPosition);
                break;
            case 14:
                onBindQuotesFooter((FooterMoreButtonViewHolder) viewHolder, itemPosition);
                break;
            case 15:
                onBindReviewsCount(viewHolder);
                break;
            case 16:
                onBindReviewItem(viewHolder, itemPosition);
                break;
            case 17:
                onBindReviewsFooter((FooterMoreButtonViewHolder) viewHolder, itemPosition);
                break;
            case 7:
                onBindSequenceView((SequenceViewHolder2) viewHolder, itemPosition);
                break;
            case 8:
                onBindPodcastEpisodes((SequenceViewHolder2) viewHolder);
                break;
            case 9:
                onBindPodcastEpisodesPager((PodcastEpisodesViewHolder) viewHolder);
                break;
            case 10:
                onBindPodcastEpisodeItem((BookViewHolderHorizontalEpisode) viewHolder, position);
                break;
            case 11:
                onBindPodcastAddPodcastEpisodes((FooterMoreButtonViewHolder) viewHolder, itemPosition);
                break;
            case 18:
                onBindRates((RatesViewHolder) viewHolder);
                break;
            case 6:
                onBindWhyRead((WhyReadViewHolder) viewHolder);
                break;
        }
    }

    /*
     * Bind items
     */

    private void onBindDescription(DescriptionViewHolder viewHolder, int itemPosition) {
        String annotationToDisplay;
        if (book.getBook().getAnnotation() == null &&
                TextUtils.isEmpty(book.getBook().getPublisher()) &&
                TextUtils.isEmpty(book.getBook().getFirstTimeSale())) {
            viewHolder.itemView.setVisibility(View.GONE);
        } else {
            // Null annotations become empty strings, so Html.fromHtml always gets a non-null
            // source.
            String publisherAnnotation = book.getBook().getAnnotation() != null ? book.getBook().getAnnotation().trim() : "";
            String litresAnnotation = book.getBook().getLitresAnnotation() != null ? book.getBook().getLitresAnnotation().trim() : "";
            annotationToDisplay = publisherAnnotation;
            // With the test enabled (testId of 0 or more) and the publisher text not selected, the
            // other annotation is shown; with testId -1 the publisher annotation is always used.
            if (AnnotationSettings.isTestEnabled(annotationSettings) && !annotationSettings.showPublisherAnnotation) {
                annotationToDisplay = litresAnnotation;
            }
            TextView annotationTextView = viewHolder.annotationView;
            // API 24 and up take the explicit compact-mode flag; older releases only offer the
            // single-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                annotationTextView.setText(Html.fromHtml(annotationToDisplay, Html.FROM_HTML_MODE_COMPACT));
            } else {
                annotationTextView.setText(Html.fromHtml(annotationToDisplay));
            }

            // Recycled holders keep their last state, so the collapsed flag is reapplied on every
            // bind.
            viewHolder.annotationView.toggleCollapsed(annotationCollapsed);
            viewHolder.annotationView.setVisibility(View.VISIBLE);

            StringBuilder additionalInfo = new StringBuilder();

            if (!TextUtils.isEmpty(book.getBook().getPublisher())) {
                additionalInfo.append("\n");
                additionalInfo.append(viewHolder.itemView.getContext().getString(R.string.bookcard_publisher));
                additionalInfo.append(" \"");
                additionalInfo.append(book.getBook().getPublisher());
                additionalInfo.append("\"");
                additionalInfo.append("\n");
            }
            // Podcasts and episodes skip the first-sale date; their dates appear in the
            // publish-info row instead.
            if (!book.isAnyPodcast() && !TextUtils.isEmpty(book.getBook().getFirstTimeSale())) {
                additionalInfo.append("\n");
                additionalInfo.append(viewHolder.itemView.getContext().getString(R.string.bookcard_first_time_sale));
                additionalInfo.append(" ");
                additionalInfo.append(Utils.getFormattedDate(book.getBook().getFirstTimeSale(), dateFormat));
            }

            // The text is set only when something was built; otherwise the view is left untouched.
            if (additionalInfo.length() > 0) {
                viewHolder.additionalInfoView.setText(additionalInfo.toString());
            }
        }
        // Replaces any watcher from an earlier bind; the callback captures this bind's
        // itemPosition and later rebinds that row.
        viewHolder.annotationView.setToggleWatcher(new MoreTextView.Watcher() {
            @Override
            public void onExpanded() {
                // Recorded before the rebind, so onBindDescription calls toggleCollapsed(false)
                // and the annotation stays open.
                annotationCollapsed = false;
                if (annotationSettings.expandedListener != null) {
                    // Reports which annotation was opened, along with whether the test is enabled
                    // and its id, and only if a listener was supplied.
                    if (annotationSettings.showPublisherAnnotation) {
                        annotationSettings.expandedListener.onPublisherAnnotationExpandedListener(AnnotationSettings.isTestEnabled(annotationSettings), annotationSettings.testId);
                    } else {
                        annotationSettings.expandedListener.onLitresAnnotationExpandedListener(AnnotationSettings.isTestEnabled(annotationSettings), annotationSettings.testId);
                    }
                }
                notifyItemChanged(itemPosition);
            }

            @Override
            public void onCollapsed() {
            }
        });
    }

    /**
     * Builds one styled block of lines in two branches: audio books and podcasts get type, status,
     * year, episode count, date and duration, and the button offers the text version; text books
     * get format, year and page count, and the button offers the audio book. The button only
     * becomes visible when hasAlternativeSource is true.
     */
    private void onBindPublishInfo(PublishInfoViewHolder viewHolder) {
        // Computed on both branches but printed only for text books, and only when it is above
        // zero.
        long pagesCount = BookHelper.getNumberOfPages(book);
        Context context = viewHolder.itemView.getContext();
        MySpanTextView mySpanTextView = new MySpanTextView();
        String year = book.getBook().getPublishYear();
        if (book.isAudio() || book.isAnyPodcast()) {
            String duration = BookHelper.getDuration(book);

            // The header line reads "audio" for audio books and "episode from podcast" for
            // episodes; a podcast series gets no header line.
            if (book.isAudio() || book.isPodcastEpisode()) {
                int resId = book.isAudio() ? R.string.search_item_audio_type_format : R.string.episode_from_podcast;
                mySpanTextView.append(context.getResources().getString(resId),
                        new TextAppearanceSpan(context, R.style.TitleBlackBoldBookCardDark)).append("\n");
            }

            // Only a podcast series that is not complete gets the not-completed line.
            if (book.isPodcast() && !book.isPodcastComplete()) {
                mySpanTextView.append(context.getResources().getString(R.string.podcast_info_not_completed),
                        new TextAppearanceSpan(context, R.style.TitleBlackBoldBookCardDark)).append("\n");
            }

            // The publication year is printed only for audio books, since this branch also covers
            // podcasts and episodes.
            if (year != null && !TextUtils.isEmpty(year) && !book.isAnyPodcast()) {
                mySpanTextView.append(context.getString(R.string.book_card_info_year)).append(" ")
                        .append(context.getString(R.string.book_card_publish_info_year, year),
                                new TextAppearanceSpan(context, R.style.TitleBlackBoldBookCardDark)).append("\n");
            }

            if (book.isPodcast()) {
                // The plural form and the number shown both come from getPodcastCnt().
                mySpanTextView.append(context.getString(R.string.podcast_info_available_episodes_text)).append(" ")
                        .append(context.getResources().getQuantityString(R.plurals.podcast_info_available_episodes,
                                book.getPodcastCnt(),
                                book.getPodcastCnt()),
                                new TextAppearanceSpan(context, R.style.TitleBlackBoldBookCardDark)).append("\n");
            }

            if (book.isAnyPodcast()) {
                // Uses the written date when it exists, falling back to the available date; the
                // value is parsed as "yyyy-MM-dd" and printed with dateFormat.
                String date = book.getDateWritten();
                if (date == null || TextUtils.isEmpty(date)) {
                    date = book.getAvailiableDate();
                }
                if (date != null && !TextUtils.isEmpty(date)) {
                    mySpanTextView.append(context.getString(book.isPodcast() ? R.string.podcast_last_update : R.string.podcast_episode_publish_date)).append(" ")
                            .append(Utils.getFormattedDate(date, dateFormat, "yyyy-MM-dd"),
                                    new TextAppearanceSpan(context, R.style.TitleBlackBoldBookCardDark)).append("\n");
                }
            }

            // Duration is shown for audio books and single episodes, not for a podcast series.
            if (duration != null && !book.isPodcast()) {
                mySpanTextView.append(context.getString(R.string.book_card_info_duration));
                mySpanTextView.append(" ");
                mySpanTextView.append(duration, new TextAppearanceSpan(context, R.style.TitleBlackBoldBookCardDark)).append("  ");
            }

            // In this branch the button offers the text version and uses the book icon and the
            // secondary color.
            viewHolder.audioVersionButton.setBackground(ContextCompat.getDrawable(viewHolder.itemView.getContext(),
                    R.drawable.rounded_rect_normal));
            viewHolder.audioVersionButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_book_orange,
                    0, 0, 0);
            viewHolder.audioVersionButton.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(),
                    R.color.colorSecondary));
            viewHolder.audioVersionButton.setText(R.string.book_details_to_text_version);
        } else {
            // For text books the button offers the audio book, using the blue outline and the
            // triangle icon.
            viewHolder.audioVersionButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.triangle_2_copy,
                    0, 0, 0);
            viewHolder.audioVersionButton.setBackground(ContextCompat.getDrawable(viewHolder.itemView.getContext(),
                    R.drawable.rounded_line_rect_blue));
            viewHolder.audioVersionButton.setText(R.string.book_card_info_audio_book);
            viewHolder.audioVersionButton.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.true_blue));
            BookClassifier classifier = book.getClassifier();
            // FB-family and EPUB files print one e-book line; PDF prints two styled words on one
            // line; other formats print no format line.
            if (classifier.isAnyFb() || classifier.isEpub()) {
                mySpanTextView.append(context.getString(R.string.e_book), new TextAppearanceSpan(context, R.style.TitleBlackBoldBookCardDark)).append("\n");
            } else if (classifier.isPdf()) {
                mySpanTextView.append(context.getString(R.string.book_card_format_pdf), new TextAppearanceSpan(context, R.style.TitleBlackBoldBookCardDark)).append(" ");
                mySpanTextView.append(context.getString(R.string.one_book), new TextAppearanceSpan(context, R.style.TitleBlackBoldBookCardDark)).append("\n");
            }

            if (year != null && !TextUtils.isEmpty(year)) {
                mySpanTextView.append(context.getString(R.string.book_card_info_year));
                mySpanTextView.append(" ");
                mySpanTextView.append(context.getString(R.string.book_card_publish_year, year), new TextAppearanceSpan(context, R.style.TitleBlackBoldBookCardDark)).append("\n");
            }

            if (pagesCount > 0) {
                mySpanTextView.append(context.getString(R.string.book_card_info_pages_count));
                mySpanTextView.append(" ");
                mySpanTextView.append(String.valueOf(pagesCount), new TextAppearanceSpan(context, R.style.TitleBlackBoldBookCardDark)).append("  ");
            }
        }
        viewHolder.publishInfo.setText(mySpanTextView);

        // With an alternative source the row's top margin is cleared and the button is shown;
        // AudioVersionClickListener receives the adapter so it can reach
        // alternativeSourceListener.
        if (hasAlternativeSource) {
            ViewGroup.LayoutParams actualParams = viewHolder.itemView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) actualParams;
            marginLayoutParams.topMargin = 0;
            viewHolder.audioVersionButton.setVisibility(View.VISIBLE);
            viewHolder.audioVersionButton.setOnClickListener(new AudioVersionClickListener(this));
        }
    }

    /**
     * Sets the draft description for audio or text, then the draft info text; only owners or
     * subscribers get the version built with clickListener, and everyone else gets the one built
     * with null.
     */
    private void onBindDraftInfo(DraftInfoViewHolder viewHolder) {
        if (book.isAudio()) {
            viewHolder.draftDescription.setText(R.string.draft_audio_bookcard_description);
        } else {
            viewHolder.draftDescription.setText(R.string.draft_bookcard_description);
        }
        // The update frequency is derived once per bind and handed to DraftInfoClickListener for
        // the "more about draft" action.
        int updateEveryDayDiff = BookHelper.getExpUpdateFreq(book.getBook().getDraftExpUpdateFreq());
        Context context = viewHolder.itemView.getContext();
        if (book.isMine() || SubscriptionHelper.isBookAvailableBySubscription(book)) {
            viewHolder.draftInfo.setText(BookHelper.getInfoAboutDraft(context, book, clickListener));
        } else {
            viewHolder.draftInfo.setText(BookHelper.getInfoAboutDraft(context, book, null));
        }
        // Without LinkMovementMethod, clickable spans inside the draft info text would not react
        // to taps.
        viewHolder.draftInfo.setMovementMethod(LinkMovementMethod.getInstance());
        viewHolder.moreAboutDraft.setOnClickListener(new DraftInfoClickListener(this, context, updateEveryDayDiff));
    }

    private void onBindDrmInfo(DrmInfoViewHolder viewHolder) {
        // The dialog title differs between audio and text books; DrmInfoClickListener receives the
        // adapter.
        viewHolder.moreAboutDrm.setText(book.isAudio() ? R.string.drm_dialog_title_audio : R.string.drm_dialog_title);
        viewHolder.moreAboutDrm.setOnClickListener(new DrmInfoClickListener(this));
    }

    private void onBindPodcastInfo(PodcastInfoViewHolder viewHolder) {
        // One shared listener instance serves every podcast info row, since it needs no per-row
        // state.
        viewHolder.moreAboutPodcast.setOnClickListener(PodcastInfoClickListener.INSTANCE);
    }

    /**
     * The header shows the server's total count, not the loaded count, for example "Quotes 99+"
     * when totalCount is 120; with no quotes the row is hidden.
     */
    private void onBindQuotesCount(RecyclerView.ViewHolder holder) {
        if (quotesResponse.quotes != null && quotesResponse.quotes.size() > 0) {
            bindCountHeader(holder, quotesResponse.totalCount, R.string.book_card_quotes_title);
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Converts the row position to an index in the loaded quotes by subtracting the first quote
     * row; for example, with quote rows at 7 to 9, position 8 gives index 1. Toggling stores the
     * new state under that index and rebinds the row.
     */
    private void onBindQuoteItem(QuoteMoreTextView holder, int itemPosition) {
        int quoteIndex = itemPosition - indexOfItemType(13);
        MoreTextView.Watcher watcher = new MoreTextView.Watcher() {
            @Override
            public void onCollapsed() {
                quoteExpandedStates.append(quoteIndex, true);
                notifyItemChanged(itemPosition);
            }

            @Override
            public void onExpanded() {
                quoteExpandedStates.append(quoteIndex, false);
                notifyItemChanged(itemPosition);
            }
        };
        holder.setup(holder.itemView.getContext(), quotesResponse.quotes.get(quoteIndex), watcher);
        holder.mQuoteTV.toggleCollapsed(quoteExpandedStates.get(quoteIndex, true));

        // Hides the divider only under the last loaded quote, and keeps it while the failure flag
        // is set.
        if ((quoteIndex != quotesResponse.quotes.size() - 1) || quotesFetchFailed) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.INVISIBLE);
        }
    }

    private void onBindQuotesFooter(FooterMoreButtonViewHolder viewHolder, int itemPosition) {
        // Labels the next batch, capped at 20: with 47 in total and 3 loaded it offers 20, with 43
        // loaded it offers 4, and at 0 the footer switches to its empty state.
        int loadQuotesCount = Math.min(quotesResponse.totalCount - quotesLoadedCount, 20);
        if (loadQuotesCount == 0) {
            viewHolder.setEmptyState();
        } else {
            String text = viewHolder.itemView.getContext().getResources()
                    .getQuantityString(R.plurals.book_card_quote, loadQuotesCount, loadQuotesCount);
            bindFooter(viewHolder,
                    text,
                    quotesFetchFailed,
                    new QuoteMoreClickListener(this, viewHolder, itemPosition));
        }
    }

    /**
     * Like onBindQuotesCount: the header shows reviewsResponse.totalCount and is hidden when no
     * reviews are loaded.
     */
    private void onBindReviewsCount(RecyclerView.ViewHolder holder) {

        if (reviewsResponse.reviews != null && reviewsResponse.reviews.size() > 0) {
            bindCountHeader(holder, reviewsResponse.totalCount, R.string.book_card_review_title);
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the row to a review index the same way quotes do, restores its collapsed state and
     * hides the divider under the last review unless a fetch has failed.
     */
    private void onBindReviewItem(RecyclerView.ViewHolder holder, int itemPosition) {
        int reviewIndex = itemPosition - indexOfItemType(16);
        MoreTextView.Watcher watcher = new MoreTextView.Watcher() {
            @Override
            public void onCollapsed() {
                reviewExpandedStates.append(reviewIndex, true);
                notifyItemChanged(itemPosition);
            }

            @Override
            public void onExpanded() {
                reviewExpandedStates.append(reviewIndex, false);
                notifyItemChanged(itemPosition);
            }
        };


        // The value is chosen by adapter position, so a review's color depends on where its row
        // sits, not on the review.
        int randomColorIndex = reviewColors[itemPosition % reviewColors.length];
        ReviewMoreTextViewHolder reviewMoreTextViewHolder = (ReviewMoreTextViewHolder) holder;
        reviewMoreTextViewHolder.setup(holder.itemView.getContext(), reviewsResponse.reviews.get(reviewIndex),
                randomColorIndex, false, watcher);
        reviewMoreTextViewHolder.mReviewTV.toggleCollapsed(
                reviewExpandedStates.get(reviewIndex, true));

        // Uses >= rather than ==, so any index at or past the last loaded review hides the
        // divider.
        if ((reviewIndex >= reviewsResponse.reviews.size() - 1) && !reviewsFetchFailed) {
            reviewMoreTextViewHolder.divider.setVisibility(View.INVISIBLE);
        } else {
            reviewMoreTextViewHolder.divider.setVisibility(View.VISIBLE);
        }
    }

    private void onBindReviewsFooter(FooterMoreButtonViewHolder viewHolder, int itemPosition) {
        // Reviews counterpart of the quotes footer: min(total - loaded, 20), for example 8 in
        // total with 3 loaded gives 5.
        int loadReviewsCount = Math.min(reviewsResponse.totalCount - reviewsLoadedCount, 20);
        if (loadReviewsCount == 0) {
            viewHolder.setEmptyState();
        } else {
            String text = viewHolder.itemView.getContext().getResources()
                    .getQuantityString(R.plurals.book_card_review, loadReviewsCount, loadReviewsCount);
            bindFooter(viewHolder,
                    text,
                    reviewsFetchFailed,
                    new ReviewMoreClickListener(this, viewHolder, itemPosition));
        }
    }

    /**
     * Reattaches the adapter on every bind because setRelatedBooks replaces relatedBooksAdapter
     * with a new instance.
     */
    private void onBindRelatedBook(RelatedBooksViewHolder viewHolder) {
        viewHolder.relatedBooksRecycler.setAdapter(relatedBooksAdapter);
        if (relatedBooksDecorationPending) {
            relatedBooksDecorationPending = false;
            // Drops the first existing decoration before adding the new one, so repeated
            // single-book updates keep only one.
            if (viewHolder.relatedBooksRecycler.getItemDecorationCount() > 0)
                viewHolder.relatedBooksRecycler.removeItemDecorationAt(0);
            viewHolder.relatedBooksRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Sets only the right offset, 8dp, and leaves the other sides at 0.
                    outRect.set(0, 0, UiUtils.dpToPx(8.0F), 0);
                }
            });

        }
    }

    /**
     * Picks the sequence and its observable wrapper at the same offset within the type 7 group,
     * sets the title, sets click handling on the title and the sale block, then restarts the book
     * load.
     */
    private void onBindSequenceView(SequenceViewHolder2 sequenceViewHolder, int itemPosition) {
        int currentItem = indexOfItemType(7);
        List<Sequence> sequenceList = book.getBook().getSequences();
        Sequence currentSequence = sequenceList.get(itemPosition - currentItem);
        ObservableRepositoryWrapper wrapper = sequenceWrappers.get(itemPosition - currentItem);

        if (book.getBook().getSequences() == null || book.getBook().getSequences().size() <= 0) {
            return;
        }

        sequenceViewHolder.titleView.setText(currentSequence.getTitle());
        // One SequenceItemClickListener instance serves both the title and the sale block, so both
        // open the same sequence.
        SequenceItemClickListener sequenceItemClickListener = new SequenceItemClickListener(this, currentSequence);
        sequenceViewHolder.titleView.setOnClickListener(sequenceItemClickListener);
        sequenceViewHolder.saleInfoLayout.setOnClickListener(sequenceItemClickListener);
        sequenceViewHolder.discountLabel.setTextSize(13);
        // Cleared before loading; onViewAttachedToWindow starts a load for any sequence holder
        // whose flag is still false.
        sequenceViewHolder.booksLoaded = false;
        loadSequenceBooks(sequenceViewHolder, currentSequence, wrapper);
    }

    /**
     * Fills the type 8 row only when episodes exist and the card shows a single episode: it lists
     * the sibling episodes, scrolls to the current one and titles the row with "episode from
     * podcast" plus the parent name.
     */
    private void onBindPodcastEpisodes(SequenceViewHolder2 sequenceViewHolder) {
        List<BookMainInfo> localPodcastEpisodes = podcastEpisodes;
        if (localPodcastEpisodes == null || localPodcastEpisodes.size() <= 0) {
            return;
        }
        if (book.isPodcastEpisode()) {
            sequenceViewHolder.titleView.setText(book.getPodcastParentName());
            AppAnalytics appAnalytics = CoreDependencyStorage.INSTANCE.getCoreDependency().getAppAnalytics();
            // The title click goes to PodcastParentClickListener with the episode list and the
            // analytics instance from the core dependency storage.
            PodcastParentClickListener parentPodcastClickListener = new PodcastParentClickListener(this, localPodcastEpisodes, appAnalytics);
            sequenceViewHolder.titleView.setOnClickListener(parentPodcastClickListener);
            // The sale block, discount label and divider used by sequence rows are hidden, since
            // this row reuses the sequence layout.
            sequenceViewHolder.saleInfoLayout.setVisibility(View.GONE);
            sequenceViewHolder.discountLabelLayout.setVisibility(View.GONE);
            sequenceViewHolder.dividerLine.setVisibility(View.GONE);
            BookCardPodcastEpisodesAdapter bookCardPodcastEpisodesAdapter = new BookCardPodcastEpisodesAdapter(
                    book.getPodcastSerialNumber() != -1,
                    sequenceViewHolder.itemView.getContext(),
                    book.getHubId(),
                    localPodcastEpisodes, new PodcastEpisodeClickListener(this, appAnalytics));
            sequenceViewHolder.booksRecycler.setAdapter(bookCardPodcastEpisodesAdapter);

            if (localPodcastEpisodes != null && !localPodcastEpisodes.isEmpty()) {
                for (int i = 0; i < localPodcastEpisodes.size(); i++) {
                    // Scrolls to the first episode whose hub id matches this book, so the current
                    // episode is in view.
                    if (localPodcastEpisodes.get(i).getHubId() == book.getHubId()) {
                        sequenceViewHolder.booksRecycler.scrollToPosition(i);
                        break;
                    }
                }
                String template = sequenceViewHolder.itemView.getContext().getResources().getString(R.string.episode_from_podcast);
                SpannableString episodeTitle = new SpannableString(template);
                // Resolves the color against the current activity when there is one, and against
                // the application instance otherwise.
                episodeTitle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(LitresApp.getInstance().getCurrentActivity() != null
                                ? LitresApp.getInstance().getCurrentActivity()
                                : LitresApp.getInstance(),
                        R.color.highEmphasis)), 0, episodeTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                episodeTitle.setSpan(new RelativeSizeSpan(1f), 0, episodeTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                CharSequence text = TextUtils.concat(episodeTitle, " ", book.getPodcastParentName());
                sequenceViewHolder.titleView.setText(text);
                // Episodes are already in memory, so the progress container is hidden and the list
                // shown right away.
                sequenceViewHolder.progressContainer.setVisibility(View.GONE);
                sequenceViewHolder.booksRecycler.setVisibility(View.VISIBLE);
            } else {
                sequenceViewHolder.progressContainer.setVisibility(View.VISIBLE);
                sequenceViewHolder.booksRecycler.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows one of three states: for a book not owned, the fund, borrowed and queue counts; for an
     * owned book issued from the library, the valid-till date; for any other owned book, the row
     * is hidden. Library type 1 users with a free book always see the row hidden.
     */
    private void onBindLibraryInfo(LibraryInfoViewHolder holder) {
        Context context = holder.itemView.getContext();
        if (user.getBiblioType() == 1 && book.isFree()) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        if (!book.isMine()) {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.availableInfoLayout.setVisibility(View.VISIBLE);
            holder.unavailableTitle.setVisibility(View.GONE);
            // Each count is a label, a space and the raw number, for example "label 12".
            String totalCount = context.getString(R.string.book_card_library_count) + " " + book.getLibraryFund();
            holder.totalBooksCount.setText(totalCount);
            String gottenText = context.getString(R.string.book_card_library_count_in_hand) + " " + book.getLibraryBusy();
            holder.gottenBooksCount.setVisibility(View.VISIBLE);
            holder.gottenBooksCount.setText(gottenText);
            String queueText = context.getString(R.string.book_card_library_readers_in_queue) + " " + book.getLibraryQueueSize();
            holder.queueBooksCount.setVisibility(View.VISIBLE);
            holder.queueBooksCount.setText(queueText);
        } else if (book.isIssuedFromLibrary()) {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.availableInfoLayout.setVisibility(View.VISIBLE);
            holder.unavailableTitle.setVisibility(View.GONE);
            // Formats the valid-till date as "dd.MM.yyyy" with a new formatter on every bind.
            String tillDate = context.getString(R.string.book_card_library_valid_till) + " " +
                    Utils.getFormattedDate(book.getValidTill(), new SimpleDateFormat("dd.MM.yyyy"));
            holder.totalBooksCount.setText(tillDate);
            holder.queueBooksCount.setVisibility(View.GONE);
            holder.gottenBooksCount.setVisibility(View.GONE);
        } else {
            holder.availableInfoLayout.setVisibility(View.GONE);
            if (book.isMine()) {
                holder.itemView.setVisibility(View.GONE);
            } else {
                holder.availableInfoLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * For a podcast with episodes, it shows the loading view until the first episode rows exist
     * and hides both loading and error views after that. It adds PodcastSortTabListener to the
     * tabs when the holder's selected order has a non-empty list.
     */
    private void onBindPodcastEpisodesPager(PodcastEpisodesViewHolder viewHolder) {
        if (book.isPodcast() && book.getPodcastCnt() > 0) {
            if (podcastEpisodesLoadedCount == 0) {
                viewHolder.errorView.setVisibility(View.GONE);
                viewHolder.loadView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.errorView.setVisibility(View.GONE);
                viewHolder.loadView.setVisibility(View.GONE);
            }
            if (podcastEpisodesBySortOrder.containsKey(viewHolder.selectedSortOrder)
                    && podcastEpisodesBySortOrder.get(viewHolder.selectedSortOrder) != null
                    && !podcastEpisodesBySortOrder.get(viewHolder.selectedSortOrder).isEmpty()) {
                PodcastSortTabListener podcastSortTabListener = new PodcastSortTabListener(this);
                viewHolder.sortTabs.addOnTabSelectedListener(podcastSortTabListener);
            }
        }
    }

    /**
     * Derives the episode index as position minus the pager index minus one; for example, with the
     * pager at 8, position 9 is episode 0. It reads from the list for the current sort order, adds
     * extra top padding to the first episode and extra bottom padding to the last loaded one.
     */
    private void onBindPodcastEpisodeItem(BookViewHolderHorizontalEpisode episodeViewHolder, int position) {
        int pagerCurrentItem = indexOfItemType(9);
        int itemPosition = position - pagerCurrentItem - 1;
        List<BookMainInfo> episodes = podcastEpisodesBySortOrder.get(podcastSortOrder);
        BookMainInfo episode = episodes.get(itemPosition);
        // The listener gets the episode and its index in the current sort order.
        episodeViewHolder.itemView.setOnClickListener(new PodcastEpisodeItemClickListener(this, episode, itemPosition));

        if (itemPosition == 0) {
            episodeViewHolder.itemView.setPaddingRelative(
                    episodeViewHolder.itemView.getPaddingStart(),
                    UiUtils.dpToPx(12.0F),
                    episodeViewHolder.itemView.getPaddingEnd(),
                    episodeViewHolder.itemView.getPaddingBottom());

        }

        // Uses the loaded count, not the list size, to find the last visible episode.
        if (itemPosition == podcastEpisodesLoadedCount - 1) {
            episodeViewHolder.itemView.setPaddingRelative(
                    episodeViewHolder.itemView.getPaddingStart(),
                    episodeViewHolder.itemView.getPaddingTop(),
                    episodeViewHolder.itemView.getPaddingEnd(),
                    UiUtils.dpToPx(16.0F));
        }
        episodeViewHolder.build(episodeViewHolder.itemView.getContext(), episode);
    }

    private void onBindPodcastAddPodcastEpisodes(FooterMoreButtonViewHolder viewHolder, int itemPosition) {
        // Offers at most 10 more, matching the batch size that podcastEpisodesPagerWasUpdated and
        // setPodcast pass to addPodcastEpisodes; for example 25 in total with 20 loaded gives 5.
        int showPodcastEpisodesCount = book.getPodcastCnt() - podcastEpisodesLoadedCount > 10
                ? 10 : book.getPodcastCnt() - podcastEpisodesLoadedCount;
        if (showPodcastEpisodesCount == 0) {
            viewHolder.setEmptyState();
        } else {
            String text = viewHolder.itemView.getContext().getResources()
                    .getQuantityString(R.plurals.book_card_podcast_episodes_more, showPodcastEpisodesCount, showPodcastEpisodesCount);
            bindFooter(viewHolder, text, podcastEpisodesMoreVisible, new PodcastMoreClickListener(this, viewHolder, itemPosition));
        }
    }

    /**
     * Shows the user's own vote and hooks up the rating and write-review controls. When the book
     * has votes it also fills the average, the vote count, the colored badge and the five
     * distribution bars.
     */
    private void onBindRates(RatesViewHolder viewHolder) {
        SimpleRatingBar userRatingBar = viewHolder.userRatingBar;

        if (book.getBook().getMyVote() != null) {
            // A user vote also switches the title to the "your mark" text below; with no vote the
            // bar keeps whatever rating it was given before.
            userRatingBar.setRating(book.getBook().getMyVote());
        }
        userRatingBar.setOnRatingBarChangeListener(ratingChangeListener);

        Integer userVote = book.getBook().getMyVote();
        if (userVote != null) {
            viewHolder.ratingTitle.setText(viewHolder.itemView.getContext().getString(R.string.book_card_mark_your));
            userRatingBar.setRating(userVote);
        }

        int votedCount = book.getVotesCount();
        viewHolder.writeReviewButton.setOnClickListener(new WriteReviewButtonClickListener(this));

        // With zero votes the whole aggregate block is hidden and the method returns, which also
        // keeps the progress division below from dividing by zero.
        if (votedCount == 0) {
            viewHolder.ratingBlock.setVisibility(View.GONE);

            return;
        }

        float userRating = book.getRating();
        viewHolder.usersRatingBar.setRating(userRating);
        // Two decimals in the default locale, for example "4.37" or "4,37".
        viewHolder.ratingFloat.setText(String.format(Locale.getDefault(), "%.2f", userRating));

        viewHolder.votedCountView.setText(String.format(Locale.getDefault(), "%d", votedCount));
        int colorId;
        // Color bands: 4.5 and up green, 4 to under 4.5 light green, 3 yellow, 2 orange, below 2
        // red; for example 4.3 is light green.
        if (userRating >= 4.5d) {
            colorId = R.color.mark_green;
        } else if (userRating >= 4f) {
            colorId = R.color.mark_light_green;
        } else if (userRating >= 3f) {
            colorId = R.color.mark_yellow;
        } else if (userRating >= 2f) {
            colorId = R.color.mark_orange;
        } else {
            colorId = R.color.mark_red;
        }
        int titleColor = ContextCompat.getColor(LitresApp.getInstance(), colorId);
        Drawable squareBackground = viewHolder.ratingSquares.getBackground();
        // SRC_OVER draws the rating color over the square's background drawable.
        squareBackground.setColorFilter(new PorterDuffColorFilter(titleColor, PorterDuff.Mode.SRC_OVER));
        viewHolder.ratingSquares.setBackground(squareBackground);

        // update progress
        viewHolder.mark1Progress.setProgress((viewHolder.mark1Progress.getMax() * book.getBook().getVoted1Count()) / votedCount);
        viewHolder.mark1Text.setText(String.format(Locale.getDefault(), "%d", book.getBook().getVoted1Count()));
        viewHolder.mark2Progress.setProgress((viewHolder.mark2Progress.getMax() * book.getBook().getVoted2Count()) / votedCount);
        viewHolder.mark2Text.setText(String.format(Locale.getDefault(), "%d", book.getBook().getVoted2Count()));
        viewHolder.mark3Progress.setProgress((viewHolder.mark3Progress.getMax() * book.getBook().getVoted3Count()) / votedCount);
        viewHolder.mark3Text.setText(String.format(Locale.getDefault(), "%d", book.getBook().getVoted3Count()));
        viewHolder.mark4Progress.setProgress((viewHolder.mark4Progress.getMax() * book.getBook().getVoted4Count()) / votedCount);
        viewHolder.mark4Text.setText(String.format(Locale.getDefault(), "%d", book.getBook().getVoted4Count()));
        viewHolder.mark5Progress.setProgress((viewHolder.mark5Progress.getMax() * book.getBook().getVoted5Count()) / votedCount);
        viewHolder.mark5Text.setText(String.format(Locale.getDefault(), "%d", book.getBook().getVoted5Count()));
    }

    /**
     * Splits the text on newlines; collapsed, it shows up to two lines and the more button when
     * there are more than two, and expanded it shows every line with the button hidden. For
     * example, five lines collapsed show two plus the button.
     */
    private void onBindWhyRead(WhyReadViewHolder holder) {
        String whyReadText = whyReadProvider.getWhyReadText(book.getHubId());
        boolean loadMore = whyReadExpanded;
        if (whyReadText != null && !whyReadText.isEmpty()) {
            holder.itemView.setVisibility(View.VISIBLE);
            String[] items = whyReadText.split("\n");
            if (loadMore) {
                holder.whyReadAdapter.setItems(Arrays.asList(items));
                holder.moreButton.setVisibility(View.GONE);
            } else {
                if (items.length > 2) {
                    holder.moreButton.setVisibility(View.VISIBLE);
                    holder.whyReadAdapter.setItems(Arrays.asList(items).subList(0, 2));
                } else {
                    holder.whyReadAdapter.setItems(Arrays.asList(items));
                    holder.moreButton.setVisibility(View.GONE);
                }
            }
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the layout for each type. The three footer types share one layout; quote and review
     * rows get horizontal padding, while most other rows get horizontal margins. Sequence rows,
     * related books and tags also configure their inner RecyclerViews here, and an unknown type
     * returns null.
     */
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        if (viewType == 14 || viewType == 17 || viewType == 11) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_card_quotes_footer, parent, false);
            // Inflating with the parent but without attaching gives RecyclerView layout params,
            // which are MarginLayoutParams, so applyHorizontalMargins can cast them.
            ViewGroup.MarginLayoutParams marginLayoutParams = applyHorizontalMargins(view);
            view.setLayoutParams(marginLayoutParams);
            FooterMoreButtonViewHolder footerMoreButtonViewHolder = new FooterMoreButtonViewHolder(view);
            return footerMoreButtonViewHolder;
        }

        if (viewType == 13) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_book_user_quote_for_bookcard, parent, false);
            int dim = (int) view.getContext().getResources().getDimension(R.dimen.book_card_full_horizontal_padding);
            view.setPaddingRelative(dim, view.getPaddingTop(), dim, view.getPaddingBottom());
            return new QuoteMoreTextView(view);
        }
        if (viewType == 5) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_book_card_description, parent, false);
            ViewGroup.MarginLayoutParams marginLayoutParams = applyHorizontalMargins(view);
            view.setLayoutParams(marginLayoutParams);
            return new DescriptionViewHolder(view);
        }
        if (viewType == 6) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_book_card_why_read, parent, false);
            ViewGroup.MarginLayoutParams marginLayoutParams = applyHorizontalMargins(view);
            view.setLayoutParams(marginLayoutParams);
            return new WhyReadViewHolder(view, new WhyReadMoreClickListener(this));
        }
        if (viewType == 18) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_book_card_rates, parent, false);
            ViewGroup.MarginLayoutParams marginLayoutParams = applyHorizontalMargins(view);
            view.setLayoutParams(marginLayoutParams);
            return new RatesViewHolder(view);
        }
        if (viewType == 16) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_book_user_review_for_bookcard, parent, false);
            int dim = (int) view.getContext().getResources().getDimension(R.dimen.book_card_full_horizontal_padding);
            view.setPaddingRelative(dim, view.getPaddingTop(), dim, view.getPaddingBottom());
            return new ReviewMoreTextViewHolder(view);
        }
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_book_card_publish_info, parent, false);
            ViewGroup.MarginLayoutParams marginLayoutParams = applyHorizontalMargins(view);
            view.setLayoutParams(marginLayoutParams);
            BookCardFullAdapter.PublishInfoViewHolder holder = new BookCardFullAdapter.PublishInfoViewHolder(view);
            // Splits the button's layout label at its last space into two lines, for example "a b
            // c" becomes "a b" and "c"; a label with no space stays as it is.
            String text = holder.audioVersionButton.getText().toString();
            int lastIndex = text.lastIndexOf(" ");
            if (lastIndex != -1) {
                holder.audioVersionButton.setText(String.format("%s\n%s",
                        text.substring(0, lastIndex),
                        text.substring(lastIndex + 1)));
            }
            return holder;
        }
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_book_card_draft_info, parent, false);
            ViewGroup.MarginLayoutParams marginLayoutParams = applyHorizontalMargins(view);
            view.setLayoutParams(marginLayoutParams);
            return new DraftInfoViewHolder(view);
        }
        if (viewType == -1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_book_card_drm_info, parent, false);
            ViewGroup.MarginLayoutParams marginLayoutParams = applyHorizontalMargins(view);
            view.setLayoutParams(marginLayoutParams);
            return new DrmInfoViewHolder(view);
        }
        if (viewType == 19) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_book_card_full_related_books, parent, false);
            BookCardFullAdapter.RelatedBooksViewHolder holder = new BookCardFullAdapter.RelatedBooksViewHolder(view);
            AppCompatActivity activity = LitresApp.getInstance().getCurrentActivity();
            // When the current activity offers a shared pool, the inner list recycles book views
            // with the other lists in that activity.
            if (activity instanceof RecyclerViewPoolProvider) {
                RecyclerViewHelper.INSTANCE.configRecyclerViewPool(holder.relatedBooksRecycler, ((RecyclerViewPoolProvider) activity).getBookListRecyclerViewPool());
            }
            RecyclerViewHelper.INSTANCE.configRecyclerViewLayoutManager(holder.relatedBooksRecycler);
            RecyclerViewHelper.INSTANCE.configBookViewHoldersSize(holder.relatedBooksRecycler);
            // A fixed size and no item animator for the horizontal related-books list.
            holder.relatedBooksRecycler.setHasFixedSize(true);
            holder.relatedBooksRecycler.setItemAnimator(null);
            holder.relatedBooksRecycler.setAdapter(relatedBooksAdapter);
            return holder;
        }
        if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_book_card_tags_and_genres, parent, false);
            ViewGroup.MarginLayoutParams marginLayoutParams = applyHorizontalMargins(view);
            view.setLayoutParams(marginLayoutParams);
            BookCardFullAdapter.TagsAndGenresViewHolder tagsAndGenresViewHolder
                    = new BookCardFullAdapter.TagsAndGenresViewHolder(view);
            // The flexbox manager lays tags out in rows and wraps them onto new lines, rather than
            // scrolling them sideways.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(tagsAndGenresViewHolder.itemView.getContext());
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            tagsAndGenresViewHolder.tagsRecycler.setLayoutManager(layoutManager);
            tagsAndGenresViewHolder.tagsRecycler.setAdapter(tagsAndGenresAdapter);
            // Nested scrolling is disabled so vertical gestures scroll the outer card list.
            tagsAndGenresViewHolder.tagsRecycler.setNestedScrollingEnabled(false);
            return tagsAndGenresViewHolder;
        }

        if (viewType == 15 || viewType == 12) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_book_card_countable_header, parent, false);
            ViewGroup.MarginLayoutParams marginLayoutParams = applyHorizontalMargins(view);
            view.setLayoutParams(marginLayoutParams);
            return new CountableHeaderViewHolder(view);
        }
        // The sequence layout serves both types 7 and 8; its inner list is a horizontal
        // LinearLayoutManager with a bottom-offset decoration and a touch listener from UiUtils.
        if (viewType == 7 || viewType == 8) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_sequence, parent, false);
            SequenceViewHolder2 sequenceViewHolder = new SequenceViewHolder2(view);
            sequenceViewHolder.booksRecycler.setNestedScrollingEnabled(false);
            UiUtils.BottomOffsetSequenceDecoration offsetSequenceDecoration = new UiUtils.BottomOffsetSequenceDecoration();
            sequenceViewHolder.booksRecycler.addItemDecoration(offsetSequenceDecoration);
            sequenceViewHolder.booksRecycler.addOnItemTouchListener(UiUtils.getBlockingChangeScreenListener(true));
            LinearLayoutManager layoutManager = new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false);
            sequenceViewHolder.booksRecycler.setLayoutManager(layoutManager);
            // Removes the inner list's side and bottom padding, keeping only its top padding.
            sequenceViewHolder.booksRecycler.setPadding(0, sequenceViewHolder.booksRecycler.getPaddingTop(), 0, 0);
            int sideOffset = (int) sequenceViewHolder.itemView.getContext().getResources().getDimension(R.dimen.book_card_full_related_books_horizontal);

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) sequenceViewHolder.itemView.getLayoutParams();
            // setMargins sets left and right; start and end are set as well so the same side
            // offset holds in right-to-left layouts. The bottom margin is 24dp.
            lp.setMargins(sideOffset, lp.topMargin, sideOffset, UiUtils.dpToPx(sequenceViewHolder.itemView.getContext(), 24.0F));
            lp.setMarginStart(sideOffset);
            lp.setMarginEnd(sideOffset);
            sequenceViewHolder.itemView.setLayoutParams(lp);
            return sequenceViewHolder;
        }

        if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_book_card_library_info, parent, false);
            ViewGroup.MarginLayoutParams marginLayoutParams = applyHorizontalMargins(view);
            view.setLayoutParams(marginLayoutParams);
            return new BookCardFullAdapter.LibraryInfoViewHolder(view);
        }
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_book_card_podcast_info, parent, false);
            ViewGroup.MarginLayoutParams marginLayoutParams = applyHorizontalMargins(view);
            view.setLayoutParams(marginLayoutParams);
            return new BookCardFullAdapter.PodcastInfoViewHolder(view);
        }
        if (viewType == 9) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.podcast_episodes_pager, parent, false);
            return new BookCardFullAdapter.PodcastEpisodesViewHolder(view);
        }
        if (viewType == 10) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_podcast_episode_minicard, parent, false);
            // The label string records the sort order in effect when this holder is created.
            return new BookViewHolderHorizontalEpisode(view, "Podcast episodes sorted by " + podcastSortOrder);
        }
        return null;
    }

    /**
     * Changes the view's own layout params in place and returns that same object; it needs params
     * from inflating with a parent, because the cast fails on null or non-margin params.
     */
    public final ViewGroup.MarginLayoutParams applyHorizontalMargins(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutParams;
        int margins = (int) view.getContext().getResources().getDimension(R.dimen.book_card_full_horizontal_padding);
        lp.setMargins(margins, lp.topMargin, margins, lp.bottomMargin);
        lp.setMarginStart(margins);
        lp.setMarginEnd(margins);

        return lp;
    }

    /**
     * Restarts the book load for a sequence row (type 7) that comes back on screen with
     * booksLoaded still false, for example after a detach cancelled the load.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        if (holder instanceof SequenceViewHolder2 && holder.getItemViewType() == 7) {
            int position = holder.getAbsoluteAdapterPosition();
            // NO_POSITION means the holder no longer maps to an adapter row, for example while a
            // removal is pending, so there is nothing to load.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            SequenceViewHolder2 sequenceViewHolder = (SequenceViewHolder2) holder;
            int currentItem = indexOfItemType(7);
            List<Sequence> sequenceList = book.getBook().getSequences();
            Sequence currentSequence = sequenceList.get(position - currentItem);
            ObservableRepositoryWrapper wrapper = sequenceWrappers.get(position - currentItem);
            if (!sequenceViewHolder.booksLoaded) {
                loadSequenceBooks(sequenceViewHolder, currentSequence, wrapper);
            }
        }
    }

    /**
     * Cancels any sequence load still running when its row leaves the screen, so results are not
     * delivered to a detached holder; onViewAttachedToWindow restarts it later.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if(holder instanceof SequenceViewHolder2) {
            SequenceViewHolder2 sequenceViewHolder2 = (SequenceViewHolder2) holder;
            if(sequenceViewHolder2.loadingSubscription != null && !sequenceViewHolder2.loadingSubscription.isUnsubscribed()) {
                sequenceViewHolder2.loadingSubscription.unsubscribe();
            }
        }
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Adds the first batch of 10 episodes only when none are shown yet, then refreshes the pager
     * row.
     */
    public void podcastEpisodesPagerWasUpdated() {
        if (podcastEpisodesLoadedCount == 0) {
            addPodcastEpisodes(10);
        }
        notifyItemChanged(indexOfItemType(9));
    }

    /**
     * Refreshes the episodes row only if setPodcastEpisodes has already added it.
     */
    public void podcastEpisodesWasUpdated() {
        if (itemTypes.contains(8)) {
            notifyItemChanged(indexOfItemType(8));
        }
    }

    /**
     * Caches the purchase item by sequence id, then refreshes every sequence row whose sequence
     * has that id, found by its offset in the type 7 group.
     */
    public void sequencePurchaseItemWasUpdatedd(long sequenceId, PurchaseItem data) {
        sequencePurchaseItems.append(sequenceId, data);
        List<Sequence> sequenceList = book.getBook().getSequences();
        for (int i = 0; i < sequenceList.size(); i++) {
            Sequence currentSequence = sequenceList.get(i);
            if (currentSequence.getId() == sequenceId) {
                notifyItemChanged(indexOfItemType(7) + i);
            }
        }
    }

    /**
     * Same row lookup as sequencePurchaseItemWasUpdatedd, without storing anything.
     */
    public void sequenceWasUpdated(long sequenceId) {
        List<Sequence> sequenceList = book.getBook().getSequences();
        for (int i = 0; i < sequenceList.size(); i++) {
            Sequence currentSequence = sequenceList.get(i);
            if (currentSequence.getId() == sequenceId) {
                notifyItemChanged(indexOfItemType(7) + i);
            }
        }
    }

    /**
     * A null listener hides the alternative source again; either way the publish-info row (type 0)
     * is refreshed.
     */
    public void setAlternativeSourceAvailable(AudioVersionClickedListener listener) {
        hasAlternativeSource = listener != null;
        alternativeSourceListener = listener;
        notifyItemChanged(indexOfItemType(0));
    }

    /**
     * A non-null book also runs initItems, which appends its rows to the existing list; a null
     * book only clears the field and sends no notification.
     */
    public void setBook(BookMainInfo book) {
        if (book != null) {
            this.book = book;
            initItems(book);
        } else {
            this.book = null;
        }
    }

    /**
     * The first call inserts the pager row and then the first 10 episodes; later calls load up to
     * 10 more and refresh the pager.
     */
    public void setPodcast(BookMainInfo book, Map<BooksRequestSortOrder, List<BookMainInfo>> podcastEpisodes) {
        this.book = book;
        this.podcastEpisodesBySortOrder = podcastEpisodes;
        if (!itemTypes.contains(9)) {
            addItemType(9, 1);
            notifyItemInserted(indexOfItemType(9));
            addPodcastEpisodes(10);
        } else {
            addPodcastEpisodes(10);
            notifyItemChanged(indexOfItemType(9));
        }
    }

    /**
     * Inserts the episodes row (type 8) on the first call, and on later calls only refreshes it.
     */
    public void setPodcastEpisodes(List<BookMainInfo> episodes, BookMainInfo book) {
        this.book = book;
        this.podcastEpisodes = episodes;
        if (!itemTypes.contains(8)) {
            addItemType(8, 1);
            notifyItemInserted(indexOfItemType(8));
        } else {
            notifyItemChanged(indexOfItemType(8));
        }
    }

    /**
     * The first call creates the header, up to three quote rows and a footer when more than three
     * are available; later calls add up to 20 rows. For example, with a total of 47 and 20 quotes
     * in the first response, 3 rows and the footer are added and the loaded count becomes 3. A
     * second response holding 23 quotes then adds 20 rows, keeps 23 quotes and raises the count to
     * 23.
     */
    public void setQuotes(GetQuotesRequest.QuotesResponse response) {
        quotesFetchFailed = false;
        if (quotesResponse.quotes == null) {
            // Replaced right away, even for an empty response, so any later call goes to the "load
            // more" branch below.
            quotesResponse.quotes = new ArrayList<>();
            //Quotes were empty, create header and first elements
            if (response.quotes.size() > 0) {
                //Update global variables
                quotesResponse.totalCount = response.totalCount;
                int totalQuotesSize = Math.min(response.totalCount, response.quotes.size());
                int firstListSize = Math.min(3, totalQuotesSize);
                addItemType(12, 1);
                addItemType(13, firstListSize);
                //Add a button to load more quotes
                if (firstListSize == 3 && totalQuotesSize > 3) {
                    addItemType(14, 1);
                }
                int startItemPosition = indexOfItemType(12);
                //Add items to list
                quotesResponse.quotes = new ArrayList<>(response.quotes.subList(0, firstListSize));
                //Update current views
                notifyItemChanged(startItemPosition, startItemPosition + getItemCount());
            }
            // On the first branch the loaded count equals the quotes kept: 0 for an empty
            // response, otherwise up to 3.
            quotesLoadedCount += quotesResponse.quotes.size();
        } else {
            // Only a response longer than the quotes already held adds rows.
            if (response.quotes.size() > quotesResponse.quotes.size()) {
                int quotePosition = indexOfItemType(13);
                int currentListSize = quotesLoadedCount;
                // The new rows are limited to 20 and to the quotes in the response that are not
                // yet loaded.
                int additionalItemsCount = Math.min(20, response.quotes.size() - quotesLoadedCount);
                addItemType(13, additionalItemsCount);
                quotesResponse.quotes = new ArrayList<>(response.quotes.subList(0, Math.min(quotesLoadedCount + 20, response.quotes.size())));
                quotesLoadedCount += Math.min(response.totalCount - quotesLoadedCount, 20);
                // The footer goes away once the kept list reaches the server total.
                if (quotesResponse.quotes.size() == quotesResponse.totalCount) {
                    removeItemType(14, 1);
                }
                notifyItemRangeChanged(quotePosition + currentListSize, getItemCount());
            }
        }
    }

    /**
     * Always replaces the adapter; onBindRelatedBook attaches the new instance on the next bind.
     * Stable ids are enabled, and the row (type 19) is inserted only once.
     */
    public void setRelatedBooks(List<BookMainInfo> relatedBooks) {
        relatedBooksAdapter = new LTBookListRecyclerAdapterHorizontal(relatedBooks, "Related books");
        relatedBooksAdapter.setHasStableIds(true);
        if (relatedBooks.size() == 1) {
            relatedBooksDecorationPending = true;
        }
        if (!itemTypes.contains(19)) {
            itemTypes.add(19);
            Collections.sort(itemTypes);
            notifyItemInserted(indexOfItemType(19));
        }
    }

    /**
     * Mirrors setQuotes for reviews: the first call adds the header (15), up to three rows (16)
     * and a footer (17) when more exist, and later calls add up to 20 rows and drop the footer at
     * the total.
     */
    public void setReviews(GetReviewsRequest.ReviewResponse response) {
        reviewsFetchFailed = false;
        if (reviewsResponse.reviews == null) {
            // Same rule as for quotes: once this list is non-null, even if empty, later calls take
            // the "load more" branch.
            reviewsResponse.reviews = new ArrayList<>();
            //Reviews were empty, create header and first elements
            if (response.reviews.size() > 0) {
                //Update global variables
                reviewsResponse.totalCount = response.totalCount;
                int totalReviewsSize = Math.min(response.totalCount, response.reviews.size());
                int firstListSize = Math.min(3, totalReviewsSize);
                addItemType(15, 1);
                addItemType(16, firstListSize);
                //Add a button to load more reviews
                if (firstListSize == 3 && totalReviewsSize > 3) {
                    addItemType(17, 1);
                }
                int startItemPosition = indexOfItemType(15);
                //Add items to list
                reviewsResponse.reviews = new ArrayList<>(response.reviews.subList(0, firstListSize));
                //Update current views
                notifyItemChanged(startItemPosition, startItemPosition + getItemCount());
            }
            // Counts only the reviews kept from the first response.
            reviewsLoadedCount += reviewsResponse.reviews.size();
        } else {
            if (response.reviews.size() > reviewsResponse.reviews.size()) {
                int reviewPosition = indexOfItemType(16);
                int currentListSize = reviewsLoadedCount;
                int additionalItemsCount = Math.min(20, response.reviews.size() - reviewsLoadedCount);
                addItemType(16, additionalItemsCount);
                reviewsResponse.reviews = new ArrayList<>(response.reviews.subList(0, Math.min(reviewsLoadedCount + 20, response.reviews.size())));
                reviewsLoadedCount += Math.min(response.totalCount - reviewsLoadedCount, 20);
                if (reviewsResponse.reviews.size() == reviewsResponse.totalCount) {
                    removeItemType(17, 1);
                }
                notifyItemRangeChanged(reviewPosition + currentListSize, getItemCount());
            }
        }
    }

    /**
     * The first call adds one row per wrapper. Later calls compare the previous wrapper count with
     * the book's current sequence count: with 2 before and 3 now, the difference is -1 and one row
     * is added; a positive difference removes rows. Each case then refreshes the group.
     */
    public void setSequencesList(ArrayList<ObservableRepositoryWrapper> sequenceWrappers, BookMainInfo book) {
        int previousSequences = this.sequenceWrappers == null ? 0 : this.sequenceWrappers.size();
        this.book = book;
        this.sequenceWrappers = sequenceWrappers;
        if (!itemTypes.contains(7)) {
            addItemType(7, sequenceWrappers.size());
            notifyItemRangeInserted(indexOfItemType(7), sequenceWrappers.size());
        } else {
            int countDelta =
                    previousSequences - book.getBook().getSequences().size();

            if (countDelta < 0) {
                addItemType(7, Math.abs(countDelta));
            } else if (countDelta > 0) {
                removeItemType(7, countDelta);
            }
            notifyItemRangeChanged(indexOfItemType(7), sequenceWrappers.size());

        }

    }

    /**
     * Wraps the raw Book with BookInfoWrapper.createWrapper and refreshes only the description
     * row, so the new settings choose which annotation is shown.
     */
    public void updateAnnotationSettings(AnnotationSettings annotationSettings, Book book) {
        this.book = BookInfoWrapper.createWrapper(book);
        this.annotationSettings = annotationSettings;
        notifyItemChanged(indexOfItemType(5));
    }

    /**
     * Does nothing when there is no library row. An owned book not issued from the library loses
     * the row, matching the case where onBindLibraryInfo would hide it; any other book has its row
     * rebound.
     */
    public void updateLibraryInfo(BookMainInfo book) {
        this.book = book;
        int index = indexOfItemType(3);
        if (index == -1) return;
        if (this.book.isMine() && !this.book.isIssuedFromLibrary()) {
            removeItemType(3, 1);
            notifyItemRemoved(index);
        } else {
            notifyItemChanged(index);
        }
    }

    /**
     * Caches the list for that sort order and then goes through setPodcast, which loads up to 10
     * more rows; podcastEpisodesBySortOrder must already be set.
     */
    public void updatePodcast(BookMainInfo book, Pair<BooksRequestSortOrder, List<BookMainInfo>> sortOrderListPair) {
        podcastEpisodesBySortOrder.put(sortOrderListPair.first, sortOrderListPair.second);
        setPodcast(book, podcastEpisodesBySortOrder);
    }

    /**
     * Always stores the book, but refreshes the rates row only when loadedBook is true.
     */
    public void updateRating(BookMainInfo book, boolean loadedBook) {
        this.book = book;
        if (loadedBook) {
            notifyItemChanged(indexOfItemType(18));
        }
    }

    /**
     * Replaces both lists and rebinds every chip; tags come first and genres after them.
     */
    public void updateTagsAndGenres(List<CatalitTag> tags, List<Genre> genres) {
        TagsAndGenresAdapter adapter = tagsAndGenresAdapter;
        adapter.genres = genres;
        adapter.tags = tags;
        adapter.notifyDataSetChanged();
    }

    /**
     * Chooses which annotation the description row shows and receives expand events; the test
     * counts as enabled for testId 0 and above.
     */
    public static class AnnotationSettings {
        public final int testId;
        @Nullable
        public final OnAnnotationExpandedListener expandedListener;
        public boolean showPublisherAnnotation;
        public boolean showLitresAnnotation;

        public AnnotationSettings(boolean showPublisherAnnotation, boolean showLitresAnnotation, int testId, OnAnnotationExpandedListener listener) {
            this.showPublisherAnnotation = showPublisherAnnotation;
            this.showLitresAnnotation = showLitresAnnotation;
            this.testId = testId;
            this.expandedListener = listener;
        }

        public static boolean isTestEnabled(AnnotationSettings annotationSettings) {
            // For example testId -1 means disabled and 0 means enabled; the argument must not be
            // null.
            return annotationSettings.testId >= 0;
        }
    }

    /**
     * Called from the description row's expand watcher, with whether the test is enabled and its
     * id.
     */
    public interface OnAnnotationExpandedListener {
        void onPublisherAnnotationExpandedListener(boolean testEnabled, int testId);

        void onLitresAnnotationExpandedListener(boolean testEnabled, int testId);
    }

    public interface SequenceClickListener {
        void onSequenceFragmentRedirectClicked(String title, long sequenceId);

        void onSequenceItemClicked(long sequenceId);
    }

    public interface TagClickListener {
        void onTagClicked(CatalitTag tag);

        void onGenreClicked(Genre genre);
    }

    public interface AudioVersionClickedListener {
        void onAudioVersionClicked();
    }

    public interface WriteReviewClickedListener {
        void onWriteReviewClicked();
    }

    public interface PodcastEpisodesClickListener {
        void onPodcastEpisodesClickListener(long hubId);
    }

    /**
     * Shows tags and genres as one flat list, with tags first. For example, with 3 tags and 2
     * genres, positions 0 to 2 are tags and positions 3 to 4 are genres 0 to 1; a null list counts
     * as zero items.
     */
    public static class TagsAndGenresAdapter extends RecyclerView.Adapter {
        public List<CatalitTag> tags = new ArrayList<>();
        public List<Genre> genres = new ArrayList<>();
        public TagClickListener tagClickListener;

        public TagsAndGenresAdapter(TagClickListener tagClickListener) {
            this.tagClickListener = tagClickListener;
        }

        @Override
        public int getItemCount() {
            return (tags == null ? 0 : tags.size()) + (genres == null ? 0 : genres.size());
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            TagGenreViewHolder tagViewHolder = (TagGenreViewHolder) viewHolder;
            // The root of button_genre_tag must be a TextView for this cast to work.
            TextView textView = (TextView) tagViewHolder.itemView;

            if (tags != null && position < tags.size()) {
                final CatalitTag tag = tags.get(position);
                textView.setText(tag.getTitle());
                textView.setContentDescription(tagViewHolder.itemView.getContext().getString(R.string.book_tag_content_description, tag.getTitle()));
                // Each chip gets a listener bound to its own tag; the content description is built
                // from the tag title.
                textView.setOnClickListener(new TagItemClickListener(this, tag));
            } else {
                // Subtracting the tag count turns the flat position into an index in the genre
                // list.
                final Genre genre = genres.get(position - (tags == null ? 0 : tags.size()));
                textView.setText(genre.getTitle());
                textView.setContentDescription(tagViewHolder.itemView.getContext().getString(R.string.book_genre_content_description, genre.getTitle()));
                textView.setOnClickListener(new GenreItemClickListener(this, genre));
            }
        }

        @NotNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.button_genre_tag, parent, false);
            return new TagGenreViewHolder(view);
        }

        public static class TagGenreViewHolder extends RecyclerView.ViewHolder {
            public TagGenreViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Wraps the description row's expandable annotation view and the text view for the publisher
     * and sale-date lines.
     */
    public static class DescriptionViewHolder extends RecyclerView.ViewHolder {
        public MoreTextView annotationView;
        public TextView additionalInfoView;

        public DescriptionViewHolder(View view) {
            super(view);
            annotationView = (MoreTextView) view.findViewById(R.id.publisher_annotation_view);
            additionalInfoView = (TextView) view.findViewById(R.id.tv_annotation_additional_info);
        }
    }

    /**
     * Holds the draft description, the draft info text with its links, and the "more about draft"
     * action.
     */
    public static class DraftInfoViewHolder extends RecyclerView.ViewHolder {
        public final TextView draftDescription;
        public final TextView draftInfo;
        public final TextView moreAboutDraft;

        public DraftInfoViewHolder(View view) {
            super(view);
            draftDescription = (TextView) view.findViewById(R.id.tv_draft_bookcard_description);
            draftInfo = (TextView) view.findViewById(R.id.tv_draft_info);
            moreAboutDraft = (TextView) view.findViewById(R.id.tv_more_about_draft);
        }
    }

    public static class DrmInfoViewHolder extends RecyclerView.ViewHolder {
        public final TextView moreAboutDrm;

        public DrmInfoViewHolder(View view) {
            super(view);
            moreAboutDrm = (TextView) view.findViewById(R.id.tv_more_about_drm);
        }
    }

    /**
     * The counts views show either the three library counts or, for an issued book, the valid-till
     * date in totalBooksCount.
     */
    public static class LibraryInfoViewHolder extends RecyclerView.ViewHolder {
        public TextView gottenBooksCount;
        public TextView queueBooksCount;
        public TextView unavailableTitle;
        public TextView totalBooksCount;
        public LinearLayout availableInfoLayout;

        public LibraryInfoViewHolder(View view) {
            super(view);
            gottenBooksCount = (TextView) view.findViewById(R.id.tv_gotten_books_count);
            queueBooksCount = (TextView) view.findViewById(R.id.tv_queue_books);
            unavailableTitle = (TextView) view.findViewById(R.id.tv_unvailable_title);
            totalBooksCount = (TextView) view.findViewById(R.id.tv_total_book_count);
            availableInfoLayout = (LinearLayout) view.findViewById(R.id.ll_library_info_available);
        }
    }

    /**
     * Creates three sort tabs keyed by positions 0 to 2, each tagged with its sort order, but adds
     * only positions 0 and 1 to the tab bar; position 2 stays in the map for addSortTab. The
     * loading and error views start hidden.
     */
    public static class PodcastEpisodesViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout loadView;
        public LinearLayout errorView;
        public TabLayout sortTabs;
        public BooksRequestSortOrder selectedSortOrder = BooksRequestSortOrder.NEW;
        public Map<Integer, TabLayout.Tab> sortTabsByPosition;

        public PodcastEpisodesViewHolder(View view) {
            super(view);
            sortTabs = view.findViewById(R.id.tb_podcast_episodes);
            loadView = view.findViewById(R.id.loadView);
            errorView = view.findViewById(R.id.errorView);
            MaterialButton errorRetryBtn = view.findViewById(R.id.errorRetryBtn);
            sortTabsByPosition = new HashMap<>();
            errorView.setVisibility(View.GONE);
            loadView.setVisibility(View.GONE);
            sortTabsByPosition.put(0, sortTabs.newTab()
                    .setText(R.string.podcast_episodes_sorted_by_new)
                    .setTag(selectedSortOrder));
            sortTabsByPosition.put(1, sortTabs.newTab()
                    .setText(R.string.podcast_episodes_sorted_by_default)
                    .setTag(BooksRequestSortOrder.DEFAULT));
            sortTabsByPosition.put(2, sortTabs.newTab()
                    .setText(R.string.podcast_episodes_sorted_by_popular)
                    .setTag(BooksRequestSortOrder.POP));
            addSortTab(0);
            addSortTab(1);
        }

        /**
         * Ignores positions missing from the map.
         */
        public final void addSortTab(Integer position) {
            if (sortTabsByPosition.containsKey(position)) {
                sortTabs.addTab(sortTabsByPosition.get(position));
            }
        }
    }

    /**
     * The inflated root view is itself the TextView.
     */
    public static class CountableHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public CountableHeaderViewHolder(View view) {
            super(view);
            titleView = (TextView) view;
        }
    }

    /**
     * The inflated root view is itself the RecyclerView.
     */
    public static class TagsAndGenresViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView tagsRecycler;

        public TagsAndGenresViewHolder(View view) {
            super(view);
            tagsRecycler = (RecyclerView) view;
        }
    }

    public static class PodcastInfoViewHolder extends RecyclerView.ViewHolder {
        public final TextView moreAboutPodcast;

        public PodcastInfoViewHolder(View view) {
            super(view);
            moreAboutPodcast = (TextView) view.findViewById(R.id.tv_more_about_podcast);
        }
    }

    /**
     * Holds the user's own SimpleRatingBar, the aggregate RatingBar with its number and vote
     * count, the colored badge, and a progress bar with a count label for each mark from 1 to 5.
     */
    public static class RatesViewHolder extends RecyclerView.ViewHolder {
        public SimpleRatingBar userRatingBar;
        public ConstraintLayout ratingBlock;
        public RatingBar usersRatingBar;
        public TextView ratingTitle;
        public TextView ratingFloat;
        public TextView votedCountView;
        public LinearLayout ratingSquares;
        public ProgressBar mark1Progress;
        public TextView mark1Text;
        public ProgressBar mark2Progress;
        public TextView mark2Text;
        public ProgressBar mark3Progress;
        public TextView mark3Text;
        public ProgressBar mark4Progress;
        public TextView mark4Text;
        public ProgressBar mark5Progress;
        public TextView mark5Text;
        public Button writeReviewButton;

        public RatesViewHolder(View view) {
            super(view);
            userRatingBar = view.findViewById(R.id.srb_user_rating);
            ratingBlock = view.findViewById(R.id.cl_rating_block);
            usersRatingBar = view.findViewById(R.id.rb_users_rates);
            ratingTitle = view.findViewById(R.id.tv_rating_title);
            ratingFloat = view.findViewById(R.id.tv_rating_float);
            votedCountView = view.findViewById(R.id.tv_rate_voted);
            ratingSquares = view.findViewById(R.id.ll_rating_square);
            writeReviewButton = view.findViewById(R.id.btn_write_review);

            mark1Progress = view.findViewById(R.id.pb_mark1);
            mark2Progress = view.findViewById(R.id.pb_mark2);
            mark3Progress = view.findViewById(R.id.pb_mark3);
            mark4Progress = view.findViewById(R.id.pb_mark4);
            mark5Progress = view.findViewById(R.id.pb_mark5);

            mark1Text = view.findViewById(R.id.tv_mark1);
            mark2Text = view.findViewById(R.id.tv_mark2);
            mark3Text = view.findViewById(R.id.tv_mark3);
            mark4Text = view.findViewById(R.id.tv_mark4);
            mark5Text = view.findViewById(R.id.tv_mark5);
        }
    }

    /**
     * The button is added to the layout hidden; onBindPublishInfo shows it only when an
     * alternative source exists.
     */
    public static class PublishInfoViewHolder extends RecyclerView.ViewHolder {
        public final TextView publishInfo;
        public Button audioVersionButton;

        public PublishInfoViewHolder(View view) {
            super(view);
            publishInfo = (TextView) view.findViewById(R.id.tv_publish_info);
            audioVersionButton = (Button) view.findViewById(R.id.btn_audio_version);
        }
    }

    /**
     * The AutofitRecyclerView lists the related books.
     */
    public static class RelatedBooksViewHolder extends RecyclerView.ViewHolder {
        public AutofitRecyclerView relatedBooksRecycler;

        public RelatedBooksViewHolder(View view) {
            super(view);
            relatedBooksRecycler = (AutofitRecyclerView) view.findViewById(R.id.arv_related_books);
        }
    }

    /**
     * Each holder owns its line adapter; the more button gets the click listener passed in, which
     * onCreateViewHolder builds as a WhyReadMoreClickListener.
     */
    public static class WhyReadViewHolder extends RecyclerView.ViewHolder {
        public final WhyReadAdapter whyReadAdapter;
        public final TextView moreButton;

        public WhyReadViewHolder(View view, View.OnClickListener clickListener) {
            super(view);
            whyReadAdapter = new WhyReadAdapter();
            moreButton = view.findViewById(R.id.tvMore);
            moreButton.setOnClickListener(clickListener);
            RecyclerView whyReadRecycler = view.findViewById(R.id.rvWhyRead);
            whyReadRecycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
            whyReadRecycler.setAdapter(whyReadAdapter);
        }

        public static class WhyReadAdapter extends RecyclerView.Adapter {

            public final List<String> items = new ArrayList<>();

            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
                WhyReadItemViewHolder holder = (WhyReadItemViewHolder) viewHolder;
                String item = items.get(position);
                holder.textView.setText(item);
            }

            @NotNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new WhyReadItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_book_card_why_read_item, parent, false));
            }

            /**
             * Copies the lines into the adapter's own list, so a subList view from onBindWhyRead
             * is not kept, then rebinds every line.
             */
            public void setItems(List<String> items) {
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
            }

            public static class WhyReadItemViewHolder extends RecyclerView.ViewHolder {

                public final TextView textView;

                public WhyReadItemViewHolder(View view) {
                    super(view);
                    textView = view.findViewById(R.id.tvWhyToRead);
                }
            }

        }

    }

    /**
     * Besides its views, it carries per-row load state: loadingSubscription lets rebinds and
     * detaches cancel a load, and booksLoaded tells onViewAttachedToWindow whether to start one.
     */
    public static class SequenceViewHolder2 extends RecyclerView.ViewHolder {
        public ViewGroup progressContainer;
        public RecyclerView booksRecycler;
        public Subscription loadingSubscription;
        public TextView titleView;
        public RelativeLayout saleInfoLayout;
        public FrameLayout discountLabelLayout;
        public TextView discountInfoView;
        public TextView discountLabel;
        public View dividerLine;
        public boolean booksLoaded;
        public SequenceViewHolder2(View view) {
            super(view);
            progressContainer = (ViewGroup) view.findViewById(R.id.sequence_progress);
            booksRecycler = view.findViewById(R.id.recycler_view);
            titleView = view.findViewById(R.id.sequence_title_view);
            saleInfoLayout = view.findViewById(R.id.sale_info_layout);
            discountLabelLayout = view.findViewById(R.id.discount_label_layout);
            discountInfoView = view.findViewById(R.id.seq_discount_info);
            discountLabel = view.findViewById(R.id.discount_label);
            dividerLine = view.findViewById(R.id.line);
        }
    }
}
