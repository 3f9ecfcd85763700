/*
 * Shows the full book card as one RecyclerView whose BookCardFullAdapter holds every section, and
 * feeds that adapter from several asynchronous sources. The book id comes from the fragment
 * arguments. The book itself arrives through onBookLoaded, or is already present if bookInfo was
 * set before the view was created. Either path starts loading details, sequences, podcast
 * episodes, podcast books and related books. Rx subscriptions collect in a CompositeSubscription
 * that is created in onViewCreated and released in onDestroyView, so the load methods need
 * onViewCreated to have run first. Click and rating callbacks push new fragments through the
 * activity, which is cast to BaseNavigation.
 */
package ru.calvovel.android.ui.bookcard.full;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.ui.bookcard.callbacks.PodcastBooksSubscriber;
import ru.calvovel.android.ui.bookcard.callbacks.ReviewUpdateFailedAction;
import ru.calvovel.android.ui.bookcard.callbacks.PodcastEpisodesSubscriber;
import ru.calvovel.android.ui.bookcard.callbacks.LinkedBookSuccessCallback;
import ru.calvovel.android.ui.bookcard.callbacks.TtsBookHandler;
import ru.calvovel.android.ui.bookcard.callbacks.LinkedBookErrorCallback;
import ru.calvovel.android.ui.bookcard.callbacks.AnnotationExpandedAction;
import ru.calvovel.android.ui.bookcard.callbacks.PodcastEpisodeClickAction;
import ru.calvovel.android.ui.bookcard.callbacks.AdultContentUnlockAction;
import ru.calvovel.android.ui.bookcard.callbacks.ReviewsUpdatedAction;
import ru.calvovel.android.ui.bookcard.callbacks.SequenceClickAction;
import ru.calvovel.android.ui.bookcard.callbacks.TagClickAction;
import ru.calvovel.android.ui.bookcard.callbacks.RelatedBooksSuccessCallback;
import ru.calvovel.android.ui.bookcard.callbacks.QuotesUpdateFailedAction;
import ru.calvovel.android.ui.bookcard.callbacks.PodcastBooksFirstSubscriber;
import ru.calvovel.android.ui.bookcard.callbacks.BookDetailsOnSubscribe;
import ru.calvovel.android.ui.bookcard.callbacks.RateSuccessCallback;
import ru.calvovel.android.ui.bookcard.callbacks.RateErrorCallback;
import ru.calvovel.android.ui.bookcard.callbacks.QuotesUpdatedAction;
import ru.calvovel.android.ui.bookcard.callbacks.RelatedBooksErrorCallback;
import ru.calvovel.android.ui.bookcard.callbacks.BookDetailsSubscriber;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.adult_content.dialogs.AdultContentFilterShowHiddenDialog;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.ralvifen.BookRepositoryProvider;
import ru.calvovel.android.ralvifen.LTBookListManager;
import ru.calvovel.android.ralvifen.repository.ObservableRepositoryWrapper;
import ru.calvovel.android.ralvifen.repository.podcast.PodcastBookRepository;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.helpers.BooksRequestSortOrder;
import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.Genre;
import ru.calvovel.android.core.models.Sequence;
import ru.calvovel.catalit.models.CatalitTag;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.managers.ABTestHubManager;
import ru.calvovel.android.managers.adult_content.AdultContentManager;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.helper.ContentLanguageHelper;
import ru.calvovel.android.network.helper.LTDomainHelper;
import ru.calvovel.android.network.request.GetQuotesRequest;
import ru.calvovel.android.network.request.GetReviewsRequest;
import ru.calvovel.android.ui.bookcard.book.BookFragment;
import ru.calvovel.android.ui.bookcard.book.RatingScroller;
import ru.calvovel.android.ui.bookcard.book.listeners.BookLoadingListener;
import ru.calvovel.android.ui.bookcard.book.listeners.BookPurchasedListener;
import ru.calvovel.android.ui.bookcard.book.listeners.BookRatingUpdatedListener;
import ru.calvovel.android.ui.bookcard.book.listeners.QuotesUpdatesListener;
import ru.calvovel.android.ui.bookcard.book.listeners.ReviewsQuotesUpdater;
import ru.calvovel.android.ui.bookcard.book.listeners.ReviewsQuotesUpdaterManager;
import ru.calvovel.android.ui.bookcard.book.listeners.ReviewsUpdatesListener;
import ru.calvovel.android.ui.bookcard.full.adapter.BookCardFullAdapter;
import ru.calvovel.android.ui.bookcard.full.services.WhyReadBookManager;
import ru.calvovel.android.ui.bookcard.full.services.WhyReadTextProvider;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.ui.fragments.BookReviewFragment;
import ru.calvovel.android.ui.fragments.GenreBooksFragment;
import ru.calvovel.android.ui.fragments.TagBooksFragment;
import ru.calvovel.android.ui.fragments.booksequencelist.BookSequenceListFragment;
import ru.calvovel.android.ui.fragments.sequencefragment.SequenceHeaderFragment;
import ru.calvovel.android.commons.views.SimpleRatingBar;
import ru.calvovel.android.core.navigator.BaseNavigation;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class BookCardFragmentFull extends BaseFragment implements
        AccountManager.Delegate,
        QuotesUpdatesListener, ReviewsUpdatesListener, BookCardFullAdapter.SequenceClickListener,
        BookCardFullAdapter.TagClickListener, SimpleRatingBar.OnRatingBarChangeListener, BookCardFullAdapter.WriteReviewClickedListener,
        BookRatingUpdatedListener,
        BookPurchasedListener,
        ReviewsQuotesUpdaterManager,
        BookLoadingListener,
        BookCardFullAdapter.OnAnnotationExpandedListener,
        RatingScroller,
        BookCardFullAdapter.PodcastEpisodesClickListener,
        WhyReadTextProvider {

    /**
     * Only used as COUNT_ANNOTATION_VARIANTS - 1, which gives 3, the argument for requesting
     * quotes and reviews again after a state restore.
     */
    public static final int COUNT_ANNOTATION_VARIANTS = 4;
    /**
     * Set from outside. When it is non-null, each onBookLoaded call passes it to the adapter with
     * setAlternativeSourceAvailable.
     */
    @Nullable public BookCardFullAdapter.AudioVersionClickedListener audioVersionClickedListener;

    /**
     * Opens the book given by bookId in another app through a custom-scheme view intent. When
     * nothing on the device handles that scheme, it falls back to a web URL that wraps the same
     * deep link. If no activity can open that either, it shows a snackbar.
     */
    public class AudioVersionClickHandler implements BookCardFullAdapter.AudioVersionClickedListener {
        public String bookId;
        public AudioVersionClickHandler(String bookId) {
            this.bookId = bookId;
        }

        @Override
        public void onAudioVersionClicked() {
            // getContext returns null once the fragment is detached, so the click is dropped with
            // a warning.
            Context context = getContext();
            if (context == null) {
                Timber.w("Cannot find context for open app");
                return;
            }
            final String uri = "booklyread://content/b/" + bookId;
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));

            // resolveActivity returns null when no installed activity accepts the intent; calling
            // startActivity in that case would throw.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                Timber.i("Open bookly listen: " + uri);
                context.startActivity(intent);
            } else {
                Timber.i("Open google play");
                String url = String.format("%s%s", "https://bookly.onelink.example/ONELINK_ID?af_dp=", uri);
                Intent gpIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                gpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // With flags 0 this lists every activity that can open the URL. An empty list
                // leads to the snackbar instead of an ActivityNotFoundException.
                List<ResolveInfo> gpInfoList = context.getPackageManager().queryIntentActivities(gpIntent, 0);

                if (gpInfoList.size() > 0) {
                    context.startActivity(gpIntent);
                }
                else {
                    showSnack(R.string.can_not_open_gp);
                }
            }
        }
    }

    /**
     * Supplied through setReviewsQuotesUpdater. While it is null, a restore does not request
     * quotes and reviews again.
     */
    public ReviewsQuotesUpdater reviewsQuotesUpdater;
    /**
     * Created again in each onViewCreated and unsubscribed in onDestroyView. loadBookDetails,
     * loadPodcastEpisodes and loadPodcastBooks add to it and throw NullPointerException if called
     * before it exists.
     */
    public CompositeSubscription subscriptions;
    public RecyclerView recyclerView;
    /**
     * Null until the first onBookLoaded. That null is what limits the one-time setup in
     * onBookLoaded to a single run.
     */
    public BookMainInfo bookInfo;
    public BookCardFullAdapter adapter;
    /**
     * Koin resolves these lazily, on the first getValue call.
     */
    public Lazy<AdultContentManager> adultContentManager = KoinJavaComponent.inject(AdultContentManager.class);
    public Lazy<WhyReadBookManager> whyReadBookManager = KoinJavaComponent.inject(WhyReadBookManager.class);
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_book_card_full, container, false);
    }

    /**
     * The id goes into the arguments bundle so it survives re-creation of the fragment;
     * onViewCreated rejects a bundle without this key.
     */
    public static BookCardFragmentFull newInstance(long bookId) {
        final Bundle args = new Bundle();
        args.putLong("BookCardFragment.extras.bookId", bookId);
        final BookCardFragmentFull fragment = new BookCardFragmentFull();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        subscriptions = new CompositeSubscription();
        Bundle arguments = getArguments();
        if (arguments == null || !arguments.containsKey("BookCardFragment.extras.bookId")) {
            throw new IllegalArgumentException("missing bookId argument");
        }
        long bookId = arguments.getLong("BookCardFragment.extras.bookId");
        // Attaches the book id to any later crash report.
        FirebaseCrashlytics.getInstance().setCustomKey("book_id", bookId);
        LTDialogManager.getInstance().tryToShowDelayedDialog();
        recyclerView = view.findViewById(R.id.rv_card_book_description);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        AccountManager.getInstance().addDelegate(this);
        User currentUser = AccountManager.getInstance().getUser();
        // The adapter is built even while bookInfo is still null. In that case
        // buildAnnotationSettings gets null and returns settings without expand, and onBookLoaded
        // later supplies the book and real settings.
        adapter = new BookCardFullAdapter(bookInfo,
                new SequenceClickAction(this), new TagClickAction(this), new AnnotationExpandedAction(this), this, currentUser,
                this, this, this,
                new PodcastEpisodeClickAction(this), buildAnnotationSettings(bookInfo == null ? null : bookInfo.getBook()), this, this);

        // True when bookInfo was already stored before this view existed, for example when the
        // view is re-created after onBookLoaded ran. The loads then start here, because the
        // one-time block in onBookLoaded will not run again.
        if (bookInfo != null) {
            loadBookDetails(bookInfo);
            loadSequences(bookInfo);
            loadPodcastEpisodes(bookInfo);
            loadPodcastBooks(bookInfo);
            loadRelatedBooks(bookInfo.getBook());
        }
        recyclerView.setAdapter(adapter);
        // Quotes and reviews are requested again only on a restore and only when an updater is
        // attached, with 3 as the argument.
        if (reviewsQuotesUpdater != null && savedInstanceState != null) {
            reviewsQuotesUpdater.requestQuotes(this, COUNT_ANNOTATION_VARIANTS - 1);
            reviewsQuotesUpdater.requestReviews(this, COUNT_ANNOTATION_VARIANTS - 1);
        }
    }

    @Override
    public String getScreenName() {
        return "Book card full";
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null only if onViewCreated never ran.
        if (subscriptions != null){
            subscriptions.unsubscribe();
        }
    }

    public void updateLibraryInfo(BookMainInfo bookMainInfo) {
        if (adapter != null) {
            adapter.updateLibraryInfo(bookMainInfo);
        }
    }

    @Override
    public void onQuotesUpdated(GetQuotesRequest.QuotesResponse result) {
        // The adapter check drops results that arrive before onViewCreated has created the
        // adapter.
        if (adapter != null) {
            getFragmentHelper().executeOnVisible(new QuotesUpdatedAction(this,result));
        }
    }

    @Override
    public void onQuotesUpdateFailed() {
        if (adapter != null) {
            getFragmentHelper().executeOnVisible(new QuotesUpdateFailedAction(this));

        }
    }

    @Override
    public void onSequenceFragmentRedirectClicked(String title, long seqId) {
        Analytics.INSTANCE.getAppAnalytics().trackNavigateToSequence(seqId);
        SequenceHeaderFragment sequenceFragment = SequenceHeaderFragment.newInstance(
                BookSequenceListFragment.class,
                BookSequenceListFragment.getArguments(seqId),
                R.drawable.ic_ab_back,
                title, seqId, false);
        // With no parent fragment the click does nothing. With a parent, its activity must
        // implement BaseNavigation or the cast throws.
        if (getParentFragment() != null) {
            ((BaseNavigation) (getParentFragment().getActivity())).pushFragment(sequenceFragment);
        }
    }

    @Override
    public void onSequenceItemClicked(long bookId) {
        BookFragment bookFragment = BookFragment.newInstance(bookId, false,
                "book_card_sequences");
        if (getParentFragment() != null) {
            ((BaseNavigation) (getParentFragment().getActivity())).pushFragment(bookFragment);
        }
    }

    @Override
    public void userDidLogin() {
    }

    @Override
    public void userDidLogout() {
    }

    @Override
    public void didFailToLogin(String serverMessage, String clientMessage, int errorCode, String email) {
    }


    @Override
    public void onReviewsUpdated(GetReviewsRequest.ReviewResponse result) {
        if (adapter != null) {
            getFragmentHelper().executeOnVisible(new ReviewsUpdatedAction(this, result));
        }
    }

    @Override
    public void onReviewUpdateFailed() {
        if (adapter != null) {
            getFragmentHelper().executeOnVisible(new ReviewUpdateFailedAction(this));
        }
    }

    @Override
    public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
        // Only changes made by the user are handled; a change reported with fromUser false is
        // ignored.
        if (fromUser) {
            // The bar reports a float. Rounding turns 3.5 into a vote of 4 and 3.4 into a vote of
            // 3.
            int myVote = Math.round(rating);
            // Read before setMyVote overwrites it. A null previous vote marks this as the first
            // rating, and the adapter receives that flag.
            boolean isFirstRate = bookInfo.getBook().getMyVote() == null;
            bookInfo.getBook().setMyVote(myVote);
            // The vote is saved locally first. A database failure is only logged, and the flow
            // still goes on to the parent, the adapter and the server.
            try {
                DatabaseHelper.getInstance().getBooksDao().updateBookFieldValue(bookInfo.getHubId(), "my_vote", myVote);
            } catch (SQLException e) {
                Timber.e(e, "Unable to save vote column to DB. bookId = %d", bookInfo.getHubId());
            }
            // Casts the parent to BookFragment, so any other parent type throws here.
            if (getParentFragment() != null) {
                ((BookFragment)getParentFragment()).updateBookRating(myVote);
            }
            if (adapter != null && recyclerView != null) {
                adapter.updateRating(bookInfo, isFirstRate);
            }
            // The server post comes last and uses shared singleton callbacks. The local vote,
            // database row and adapter are updated no matter how the request ends.
            LTCatalitClient.getInstance().postBookRate(bookInfo.getHubId(),
                    myVote,
                    RateSuccessCallback.INSTANCE,
                    RateErrorCallback.INSTANCE);
        }
    }

    @Override
    public void onGenreClicked(Genre genre) {
        if (getParentFragment() != null) {
            GenreBooksFragment fragment = GenreBooksFragment.newInstance(genre,
                    LitresApp.getATypeForApp());
            ((BaseNavigation)getParentFragment().getActivity()).pushFragment(fragment);
        }
    }

    @Override
    public void onTagClicked(CatalitTag tag) {
        if (getParentFragment() != null) {
            AdultContentManager manager = adultContentManager.getValue();
            // A tag in a forbidden genre, while adult content is disabled, opens a dialog instead
            // of navigating. AdultContentUnlockAction receives this fragment and the tag.
            if (!manager.isAdultContentEnabled() &&
                    manager.isForbbidenGenre(tag.getId())) {
                AdultContentFilterShowHiddenDialog dialog = new AdultContentFilterShowHiddenDialog(requireContext(), new AdultContentUnlockAction(BookCardFragmentFull.this, tag));
                dialog.show();
            } else {
                TagBooksFragment fragment = TagBooksFragment.newInstance(tag);
                ((BaseNavigation) getParentFragment().getActivity()).pushFragment(fragment);
            }
        }
    }

    @Override
    public void onWriteReviewClicked() {
        // Pushes through this fragment's own activity, unlike the other handlers, which go through
        // the parent fragment's activity.
        if (getActivity() != null) {
            ((BaseNavigation) (getActivity())).pushFragment(BookReviewFragment.newInstance(bookInfo.getHubId()));
        }
    }

    @Override
    public void scrollToRating() {
        // Uses both recyclerView and adapter, so it only works after onViewCreated.
        recyclerView.scrollToPosition(adapter.getPositionForRateView());
    }

    @Override
    public void setReviewsQuotesUpdater(ReviewsQuotesUpdater updater) {
        this.reviewsQuotesUpdater = updater;
    }

    /**
     * A rating set somewhere else is stored on the book, and the adapter is refreshed as a repeat
     * rating, with false. Nothing is written to the database or sent to the server, unlike
     * onRatingChanged.
     */
    @Override
    public void onRatingUpdated(int myVote) {
        bookInfo.getBook().setMyVote(myVote);
        adapter.updateRating(bookInfo, false);
    }

    @Override
    public void onBookPurchased(BookMainInfo bookInfo) {
        // The new info replaces the stored info only when the stored book is already available in
        // the library; otherwise the call does nothing.
        if (this.bookInfo != null && this.bookInfo.isAvailableInLibrary()) {
            this.bookInfo = bookInfo;
            adapter.updateLibraryInfo(bookInfo);
        }
    }

    @Override
    public void onBookLoaded(@NotNull BookMainInfo bookInfo) {
        // The setup runs only for the first loaded book, while the field is still null. Later
        // calls skip it and only refresh the alternative source and store the new info.
        if (this.bookInfo == null && adapter != null) {
            Book book = bookInfo.getBook();
            String ttsBookId = "";
            // A linked book id already present in the loaded info is passed straight to the
            // handler. Otherwise it is requested from the server, and LinkedBookSuccessCallback
            // forwards the result to the same TtsBookHandler.
            if (bookInfo.hasTtsLinkedBook()){
                ttsBookId = String.valueOf(bookInfo.getLinkedTtsBook().getHubId());
            }
            TtsBookHandler ttsBookHandler = new TtsBookHandler(this, book);
            if (!TextUtils.isEmpty(ttsBookId)) {
                ttsBookHandler.handleSuccess(ttsBookId);
            } else {
                String domain;
                // The united app uses the base domain. Otherwise an audio book uses the read
                // domain and any other book uses the listen domain.
                if (LitresApp.getInstance().isUnitedApp()) {
                    domain = LTDomainHelper.getInstance().getBaseDomain();
                } else {
                    if (book == null) {
                        domain = null;
                    } else {
                        domain = book.isAudio() ? LTDomainHelper.getInstance().getReadDomain() : LTDomainHelper.getInstance().getListenDomain();
                    }
                }
                LTCatalitClient.getInstance().requestLinkedToBook(book.getHubId(), domain, new LinkedBookSuccessCallback(ttsBookHandler),
                        new LinkedBookErrorCallback(this, book));
            }
            loadSequences(bookInfo);
            loadPodcastEpisodes(bookInfo);
            loadPodcastBooks(bookInfo);
            loadRelatedBooks(bookInfo.getBook());
            adapter.setBook(bookInfo);
            updateLibraryInfo(bookInfo);
            loadBookDetails(bookInfo);
        }
        // Same test as above, and still true here because the field is assigned only at the end.
        // Annotation settings are therefore rebuilt from the loaded book once.
        if (this.bookInfo == null && adapter != null) {
            adapter.updateAnnotationSettings(buildAnnotationSettings(bookInfo.getBook()), bookInfo.getBook());
        }
        // Runs on every call, not only the first.
        if (audioVersionClickedListener != null && adapter != null) {
            adapter.setAlternativeSourceAvailable(audioVersionClickedListener);
        }
        // Assigned last so that both null checks above see the previous value.
        this.bookInfo = bookInfo;
    }



    /**
     * Passes the book's hub id, the number 4 and the content language as an ISO 639 code.
     * RelatedBooksSuccessCallback holds this fragment for the reply.
     */
    public final void loadRelatedBooks(Book book) {
        LTCatalitClient.getInstance().downloadRelatedBooksV2(
                book.getHubId(), 4, ContentLanguageHelper.getISO639ContentLanguage(),
                new RelatedBooksSuccessCallback(this), RelatedBooksErrorCallback.INSTANCE);
    }

    public final void loadSequences(BookMainInfo bookInfo) {
        // Builds one repository wrapper per sequence, in list order. A null or empty list leaves
        // the adapter's sequence section unchanged.
        final List<Sequence> sequences = bookInfo.getBook().getSequences();
        if (sequences != null && sequences.size() > 0) {
            ArrayList<ObservableRepositoryWrapper> sequenceRepositories = new ArrayList<>();
            for (Sequence sequence : sequences) {
                ObservableRepositoryWrapper wrapper = ObservableRepositoryWrapper.createWrapper(
                        BookRepositoryProvider.INSTANCE.getSequenceBookRepo(sequence.getId(), LitresApp.getATypeForApp()));
                sequenceRepositories.add(wrapper);
            }
            adapter.setSequencesList(sequenceRepositories, bookInfo);
        }
    }

    /**
     * Picks the annotation section's start state from which of the two texts exist. With both,
     * feature test683 enabled gives expand, no initial book annotation and position 0; disabled
     * gives no expand, initial book annotation and position 1. With only the first text checked,
     * the result is no expand, initial annotation and position -1. With only getAnnotation, it is
     * expand and position -1. With neither, or a null book, it is false, false and -1.
     */
    public final BookCardFullAdapter.AnnotationSettings buildAnnotationSettings(Book book){

        boolean isShowExpand = false;
        boolean isInitBookAnnotation = false;
        int initPosition = -1;

        if (book != null && (!TextUtils.isEmpty(book.getLitresAnnotation()) || !TextUtils.isEmpty(book.getAnnotation()))) {
            if (!TextUtils.isEmpty(book.getLitresAnnotation())) {
                if (TextUtils.isEmpty(book.getAnnotation())){
                    isShowExpand = false;
                    isInitBookAnnotation = true;
                    initPosition = -1;
                } else {

                    if (ABTestHubManager.getInstance().isFeatureEnabled("test683")) {
                        isShowExpand = true;
                        isInitBookAnnotation = false;
                        initPosition = 0;
                    }
                    else {

                        isShowExpand = false;
                        isInitBookAnnotation = true;
                        initPosition = 1;
                    }
                }
            } else {
                isShowExpand = true;
                isInitBookAnnotation = false;
                initPosition = -1;
            }
        } else {
            isShowExpand = false;
        }
        return new BookCardFullAdapter.AnnotationSettings(isShowExpand, isInitBookAnnotation, initPosition, BookCardFragmentFull.this);
    }

    @Override
    public void onLitresAnnotationExpandedListener(boolean isExpanded, int position) {
    }

    @Override
    public void onPublisherAnnotationExpandedListener(boolean isExpanded, int position) {
    }


    /**
     * Returns on null. Otherwise BookDetailsOnSubscribe runs on the io scheduler, and
     * BookDetailsSubscriber gets results on the main thread. The subscription joins subscriptions,
     * so onDestroyView cancels it.
     */
    public final void loadBookDetails(@Nullable BookMainInfo bookInfo) {
        if (bookInfo == null) {
            return;
        }
        subscriptions.add(Observable.create(new BookDetailsOnSubscribe(bookInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BookDetailsSubscriber(this))
        );
    }

    public final void loadPodcastEpisodes(BookMainInfo bookInfo) {
        long podcastId = bookInfo.getPodcastParentId();
        // A parent id of -1, or a book that is not an episode, ends the method without
        // subscribing.
        if (podcastId == -1 || !bookInfo.isPodcastEpisode()) return;
        final PodcastBookRepository episodes = LTBookListManager.getInstance()
                .getPodcastBooks(podcastId, BooksRequestSortOrder.DEFAULT);
        subscriptions.add(
                ObservableRepositoryWrapper.createWrapper(episodes).getBooksObservable().subscribe(
                new PodcastEpisodesSubscriber(this, bookInfo)
        ));
    }

    public final void loadPodcastBooks(BookMainInfo bookInfo) {
        // Continues only for a podcast with a podcast count of at least 1.
        if (!(bookInfo.isPodcast() && bookInfo.getPodcastCnt() >= 1)) return;

        List<BooksRequestSortOrder> sortOrderList = new ArrayList<>();
        sortOrderList.add(BooksRequestSortOrder.DEFAULT);
        sortOrderList.add(BooksRequestSortOrder.NEW);
        HashMap<BooksRequestSortOrder, List<BookMainInfo>> podcastBooks = new HashMap<>();

        for (BooksRequestSortOrder sortOrder : sortOrderList) {
            final PodcastBookRepository podcastRepo = LTBookListManager.getInstance()
                    .getPodcastBooks(bookInfo.getHubId(), sortOrder);
            // Stores each repository's current value right away, cast through a raw List. The
            // subscriptions below then deliver updates: DEFAULT goes to
            // PodcastBooksFirstSubscriber and NEW goes to PodcastBooksSubscriber.
            podcastBooks.put(sortOrder, (List) podcastRepo.getBooks().getValue());
            if (sortOrder == BooksRequestSortOrder.DEFAULT){
                subscriptions.add(
                        ObservableRepositoryWrapper.createWrapper(podcastRepo).getBooksObservable().subscribe(
                                new PodcastBooksFirstSubscriber(this, bookInfo)));
            } else if (sortOrder == BooksRequestSortOrder.NEW){
                subscriptions.add(
                        ObservableRepositoryWrapper.createWrapper(podcastRepo).getBooksObservable().subscribe(
                                new PodcastBooksSubscriber(this, bookInfo)
                        ));
            }
        }
        // The map passed to setPodcast holds exactly the two keys DEFAULT and NEW.
        adapter.setPodcast(bookInfo, podcastBooks);
    }

    @Override
    public void onPodcastEpisodesClickListener(long episodeId) {
        BookFragment bookFragment = BookFragment.newInstance(episodeId, false,
                "book_card_from_podcast_episode");
        if (getParentFragment() != null) {
            ((BaseNavigation) (getParentFragment().getActivity())).pushFragment(bookFragment);
        }
    }

    @Override
    public String getWhyReadText(long id) {
        // The lazy manager is created on the first call.
        return whyReadBookManager.getValue().getWhyReadText(id);
    }
}
