/*
 * Shows the full details of a book inside a parent BookCardFragment, as a RecyclerView driven by
 * BookCardFullAdapter. onViewCreated takes the book from the parent and builds the adapter. The
 * adapter's callbacks ask the parent, as a ReviewsQuotesUpdater, for more quotes and reviews, and
 * the results come back through onQuotesUpdated and onReviewsUpdated. loadData then starts
 * separate asynchronous loads: the counterpart edition, the series lists with their purchase info,
 * the related books (also saved to the database), and the tags and genres. Most results reach the
 * adapter through getFragmentHelper().executeOnVisible. Adapter clicks push new fragments through
 * the activity's BaseNavigation, and a user rating is saved locally, passed to the parent and
 * posted to the server.
 */
package ru.calvovel.android.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.misc.TransactionManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.models.Book;
import ru.calvovel.android.models.BookLists.LTBookList;
import ru.calvovel.android.models.BookLists.LTBookListManager;
import ru.calvovel.android.models.BookLists.LTSequenceBookList;
import ru.calvovel.android.models.Genre;
import ru.calvovel.android.models.Sequence;
import ru.calvovel.android.models.Tag;
import ru.calvovel.android.models.User;
import ru.calvovel.android.network.catalit.LTAccountManager;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.network.catalit.requests.GetQuotesRequest;
import ru.calvovel.android.network.catalit.requests.GetReviewsRequest;
import ru.calvovel.android.ui.adapters.BookCardFullAdapter;
import ru.calvovel.android.commons.views.SimpleRatingBar;
import ru.calvovel.android.core.navigator.BaseNavigation;
import ru.calvovel.android.utils.ContentLanguageHelper;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The adapter gets this fragment as its sequence, tag, rating bar and write-review listener. The
 * account and book-list delegate methods registered in onViewCreated are all empty.
 */
public class BookCardFragmentFull extends BaseFragment implements
        LTAccountManager.Delegate,
        LTBookListManager.Delegate,
        BookCardFragment.QuotesUpdatesListener,
        BookCardFragment.ReviewsUpdatesListener,
        BookCardFullAdapter.SequenceClickListener,
        BookCardFullAdapter.TagClickListener,
        SimpleRatingBar.OnRatingBarChangeListener,
        BookCardFullAdapter.WriteReviewClickedListener,
        BookCardFragment.BookRatingUpdatedListener,
        BookCardFragment.BookPurchasedListener {

    private static final String BOOKS_CARD_FRAGMENT_FULL = "Book card full";
    /**
     * The bundle key written by newInstance. onViewCreated throws if it is absent.
     */
    private static final String EXTRA_KEY_BOOK_ID = "BookCardFragment.extras.bookId";
    private static final String LIST_NAME = "Related books";
    /**
     * Number of quotes and of reviews requested from the parent when the view is rebuilt from
     * saved state.
     */
    private static final int DEFAULT_REVIEWS_TO_SHOW_NUMBER = 3;
    BookCardFullAdapter bookCardFullAdapter;
    private Book mBook;
    private RecyclerView rvRoot;
    /**
     * Collects one mutation delegate per series each time _setupSequence runs. Each delegate is
     * also registered on its LTSequenceBookList.
     */
    private ArrayList<LTBookList.MutationDelegate> mMutationDelegate = new ArrayList<>();

    public BookCardFragmentFull() {
    }

    /**
     * Only the book id travels in the arguments. The Book object itself is read later from the
     * parent fragment.
     */
    public static BookCardFragmentFull newInstance(long bookId) {
        BookCardFragmentFull instance = new BookCardFragmentFull();
        Bundle args = new Bundle();
        args.putLong(EXTRA_KEY_BOOK_ID, bookId);
        instance.setArguments(args);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_book_card_full, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The id is used only to tag crash reports. A missing argument is a hard failure rather
        // than an empty screen.
        final Bundle args = getArguments();
        if (args == null || !args.containsKey(EXTRA_KEY_BOOK_ID)) {
            throw new IllegalArgumentException("missing bookId argument");
        } else {
            Crashlytics.setLong("book_id", args.getLong(EXTRA_KEY_BOOK_ID));
        }
        LTDialogManager.getInstance().tryToShowDelayedDialog();
        rvRoot = (RecyclerView) view.findViewById(R.id.rv_card_book_description);
        rvRoot.setLayoutManager(new LinearLayoutManager(getContext()));
        LTAccountManager.getInstance().addDelegate(this);
        LTBookListManager.getInstance().addDelegate(this);

        // Without a parent fragment mBook stays null, the adapter is built with a null book, and
        // loadData below does nothing.
        if (getParentFragment() != null) {
            mBook = ((BookCardFragment) getParentFragment()).getBook();
        }
        User user = LTAccountManager.getInstance().getUser();
        // The first lambda asks the parent for more quotes and the second for more reviews, each
        // with the count the adapter passes. Passing this as the requester routes the answers back
        // to the listener methods below.
        bookCardFullAdapter = new BookCardFullAdapter(mBook, count -> {
            if (getParentFragment() != null) {
                ((ReviewsQuotesUpdater) getParentFragment()).requestQuotes(this, count);
            }
        }, count -> {
            if (getParentFragment() != null) {
                ((ReviewsQuotesUpdater) getParentFragment()).requestReviews(this, count);
            }
        }, this, user, this, this, this);

        rvRoot.setAdapter(bookCardFullAdapter);

        // Only when saved state exists are the first three quotes and reviews requested here.
        if (getParentFragment() != null && savedInstanceState != null) {
            ((ReviewsQuotesUpdater) getParentFragment()).requestQuotes(this, DEFAULT_REVIEWS_TO_SHOW_NUMBER);
            ((ReviewsQuotesUpdater) getParentFragment()).requestReviews(this, DEFAULT_REVIEWS_TO_SHOW_NUMBER);
        }
        loadData(mBook);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public String getScreenName() {
        return BOOKS_CARD_FRAGMENT_FULL;
    }

    /**
     * When a non-null book arrives while mBook is still null, the adapter is given it through
     * setBook. An existing mBook is just replaced, without setBook. From onViewCreated the
     * argument is mBook itself, so only the four loads below run.
     */
    protected void loadData(Book book) {

        if (book != null) {
            if (mBook == null) {
                bookCardFullAdapter.setBook(book);
            }
            mBook = book;
        }

        if (mBook != null) {
            _setupPublishInfo(mBook);
            _setupSequence(mBook);
            _loadRelatedBooks(mBook);
            // Tags and genres are built on the io scheduler and applied on the main thread. The
            // check inside guards against the adapter or book being gone by then.
            Observable.<Pair<List, List>>create(subscriber -> {
                subscriber.onNext(new Pair<>(mBook.getTags(true), mBook.getGenresList()));
                subscriber.onCompleted();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(param -> {
                if (bookCardFullAdapter != null && mBook != null) {
                    bookCardFullAdapter.updateTagsAndGenres(param.first, param.second);
                }
            });
        }
    }

    private void _setupPublishInfo(Book book) {
        // Receives the id of the counterpart edition. It acts only while the fragment is visible,
        // and a null id leaves the adapter without the alternative-source action.
        LTCatalitClient.SuccessHandlerData<String> handler = externalId -> {
            getFragmentHelper().executeOnVisible(() -> {
                if (getParentFragment().getActivity() == null) {
                    return;
                }
                if (externalId != null && bookCardFullAdapter != null) {
                    bookCardFullAdapter.setAlternativeSourceAvailable(() -> {
                        Context context = getContext();
                        if (context == null) {
                            Timber.w("Cannot find context for open app");
                            return;
                        }
                        // The action first tries a deep link built from the id. If no installed
                        // app handles it, it builds a web link by appending the deep link as a
                        // parameter to a fixed prefix, and opens that in a new task. It shows a
                        // snackbar only if nothing can handle either.
                        String fileUri = "litresread://content/b/" + externalId;
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fileUri));
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            Timber.i("Open companion app: " + fileUri);
                            context.startActivity(intent);
                        } else {
                            Timber.i("Open google play");
                            Intent gpIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(String.format("%s%s", "https://app-links.example/ONELINK_TEMPLATE_ID?af_dp=", fileUri)));
                            gpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (context.getPackageManager().queryIntentActivities(gpIntent, 0).size() > 0) {
                                context.startActivity(gpIntent);
                            } else {
                                showSnack(R.string.can_not_open_gp);
                            }
                        }
                    });
                }
            });
        };
        // Look up the counterpart edition: audio for a text book, text for an audio book
        if (!book.isAudio()) {
            // Errors from both lookups are ignored, so on failure the adapter simply never gets
            // the action.
            LTCatalitClient.getInstance().requestAudioBookIdV2(book.getHubId(), handler,
                    (errorCode, errorMessage) -> {
                    });
        } else {
            LTCatalitClient.getInstance().requestTextBookId(book.getHubId(), handler,
                    (errorCode, errorMessage) -> {
                    });
        }
    }

    /**
     * First collects each series' LTSequenceBookList from the manager and hands them all to the
     * adapter at once. Then it wires one delegate and one purchase-info request per series. list
     * and sequenceList share index i, so their order must match.
     */
    private void _setupSequence(Book book) {
        if (book.getSequences() != null && book.getSequences().size() > 0) {
            List<Sequence> sequenceList = book.getSequences();
            ArrayList<LTSequenceBookList> list = new ArrayList<>();
            for (Sequence sequence : sequenceList) {
                list.add(LTBookListManager.getInstance().getBookSequence(sequence.getId()));
            }
            bookCardFullAdapter.setSequencesList(list, book);
            for (int i = 0; i < sequenceList.size(); i++) {
                Sequence sequence = sequenceList.get(i);
                // Each delegate captures its own sequence. Content changes and clears refresh only
                // that series' row once visible, and the other two events are ignored.
                LTBookList.MutationDelegate delegate = new LTBookList.MutationDelegate() {
                    @Override
                    public void didChangeBook(int bookAction, long bookId, LTBookList.ChangeType changeType) {

                    }

                    @Override
                    public void didChangeContent() {
                        getFragmentHelper().executeOnVisible(() -> {
                            if (bookCardFullAdapter != null) {
                                bookCardFullAdapter.sequenceWasUpdated(sequence.getId());
                            }
                        });
                    }

                    @Override
                    public void willChangeContent() {

                    }

                    @Override
                    public void didClearContent() {
                        if (bookCardFullAdapter != null) {
                            getFragmentHelper().executeOnVisible(() -> bookCardFullAdapter.sequenceWasUpdated(sequence.getId()));
                        }
                    }
                };
                mMutationDelegate.add(delegate);
                list.get(i).addDelegate(delegate);
                // Purchase info is fetched separately for each series. A null item is skipped, and
                // a failure is only logged.
                LTCatalitClient.getInstance().requestSequencePurchaseInfo(sequence.getId(), item -> {
                    if (item != null && bookCardFullAdapter != null) {
                        bookCardFullAdapter.sequencePurchaseItemWasUpdatedd(sequence.getId(), item);
                    }
                }, (errorCode, errorMessage) -> Timber.d("Failed to load sequence purchase info"));
            }
        }
    }

    private void _loadRelatedBooks(Book book) {
        // Requests four related books in the current content language. Errors are ignored, and a
        // null or empty list leaves the adapter unchanged.
        LTCatalitClient.getInstance().downloadRelatedBooksV2(book.getHubId(), 4, ContentLanguageHelper.getISO639ContentLanguage(),
                list -> {
                    getFragmentHelper().executeOnVisible(() -> {
                        if (getParentFragment().getActivity() == null) {
                            return;
                        }
                        if (list != null && list.size() > 0) {
                            // The books are stored in one database transaction on the thread pool.
                            // The adapter is updated right away without waiting, and a
                            // SQLException is only logged.
                            new AsyncTask<Void, Void, Void>() {
                                @Override
                                protected Void doInBackground(Void... voids) {
                                    DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
                                    try {
                                        TransactionManager.callInTransaction(databaseHelper.getConnectionSource(),
                                                () -> {
                                                    DatabaseHelper.getInstance().getBooksDao().createOrUpdateBooks(list);
                                                    return null;
                                                });
                                    } catch (SQLException e) {
                                        Timber.w(e, "Unable to save related books");
                                    }
                                    return null;
                                }
                            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            if (bookCardFullAdapter != null) {
                                bookCardFullAdapter.setRelatedBooks(list);
                            }

                        }
                    });
                }, (errorCode, errorMessage) -> {
                });
    }

    @Override
    public void userDidLogin() { //intentionally left blank
    }

    @Override
    public void userDidLogout() { //intentionally left blank
    }

    @Override
    public void didFailToLogin(String login, String additionalValue, int errorType, String errorMessage) { //intentionally left blank
    }

    @Override
    public void cacheDidDiscard() { //intentionally left blank
    }

    @Override
    public void didChangeBook(int bookAction, long bookId, LTBookList.ChangeType changeType) { //intentionally left blank
    }

    @Override
    public void willChangeContent() { //intentionally left blank
    }

    @Override
    public void didChangeContent() { //intentionally left blank
    }

    @Override
    public void didClearContent() { //intentionally left blank
    }

    /**
     * Quote and review results come from the parent. Each one reaches the adapter only when the
     * fragment is visible.
     */
    @Override
    public void onQuotesUpdated(GetQuotesRequest.QuotesResponse quotesResponse) {
        if (bookCardFullAdapter != null) {
            getFragmentHelper().executeOnVisible(() -> bookCardFullAdapter.setQuotes(quotesResponse));
        }
    }

    @Override
    public void onQuotesUpdateFailed() {
        if (bookCardFullAdapter != null) {
            getFragmentHelper().executeOnVisible(() -> bookCardFullAdapter.notifyQuoteFetchingFailed());
        }
    }

    @Override
    public void onReviewsUpdated(GetReviewsRequest.ReviewResponse reviewResponse) {
        if (bookCardFullAdapter != null) {
            getFragmentHelper().executeOnVisible(() -> bookCardFullAdapter.setReviews(reviewResponse));
        }
    }

    @Override
    public void onReviewUpdateFailed() {
        if (bookCardFullAdapter != null) {
            getFragmentHelper().executeOnVisible(() -> bookCardFullAdapter.notifyReviewFetchingFailed());
        }
    }

    @Override
    public void onSequenceFragmentRedirectClicked(String title, long sequenceId) {
        // Logs the navigation, then opens a header fragment wrapping BookSequenceListFragment for
        // this series, with a back icon and the series title.
        AnalyticsHelper.getInstance(LitresApp.getInstance()).trackNavigateToSequence(sequenceId);
        BaseFragment baseFragment = SequenceHeaderFragment.newInstance(BookSequenceListFragment.class,
                BookSequenceListFragment.getArguments(sequenceId),
                R.drawable.ic_ab_back, title, sequenceId, false);
        if (getParentFragment() != null) {
            ((BaseNavigation) getParentFragment().getActivity()).pushFragment(baseFragment);
        }

    }

    @Override
    public void onSequenceItemClicked(long bookHubId) {
        // Opens a fresh book card for the tapped book on top of the current one.
        BaseFragment baseFragment = BookCardFragment.newInstance(bookHubId, false);
        if (getParentFragment() != null) {
            ((BaseNavigation) getParentFragment().getActivity()).pushFragment(baseFragment);
        }
    }

    @Override
    public void onTagClicked(Tag tag) {
        if (getParentFragment() != null) {
            BaseFragment tagBooksFragment = TagBooksFragment.newInstance(tag);
            ((BaseNavigation) getParentFragment().getActivity()).pushFragment(tagBooksFragment);
        }
    }

    @Override
    public void onGenreClicked(Genre genre) {
        if (getParentFragment() != null) {
            GenreBooksFragment genreFragment = GenreBooksFragment.newInstance(genre, LitresApp.getATypeForApp());
            ((BaseNavigation) getParentFragment().getActivity()).pushFragment(genreFragment);
        }
    }

    @Override
    public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
        // Only changes made by the user are handled, so programmatic updates through updateRating
        // do not loop back here. Math.round turns 3.5 into 4 and 2.4 into 2.
        if (fromUser) {
            int voteToPost = Math.round(rating);

            // The animation runs only for a first vote, when there was no previous vote.
            final boolean makeAnimation = mBook.getMyVote() == null;

            mBook.setMyVote(voteToPost);

            try {
                // Saves the vote to the book's my_vote column. On failure it is logged and the
                // remaining steps still run.
                DatabaseHelper.getInstance().getBooksDao().updateBookFieldValue(
                        mBook.getHubId(), "my_vote", voteToPost);
            } catch (SQLException e) {
                Timber.e(e, "Unable to save vote column to DB. bookId = %d", mBook.getHubId());
            }

            // The parent receives the unrounded rating. After that the adapter is refreshed and
            // the vote is posted, with the server result ignored.
            if (getParentFragment() != null) {
                ((BookCardFragment) getParentFragment()).updateBookRating(this, rating);
            }
            if (bookCardFullAdapter != null && rvRoot != null) {
                bookCardFullAdapter.updateRating(mBook, makeAnimation);
            }
            LTCatalitClient.getInstance().postBookRate(mBook.getHubId(), voteToPost,
                    () -> {
                    }, (errorCode, errorMessage) -> {
                    });
        }
    }

    /**
     * Needs onViewCreated to have run, since both rvRoot and the adapter are used without checks.
     */
    public void scrollToRatingView() {
        rvRoot.scrollToPosition(bookCardFullAdapter.getPositionForRateView());
    }

    @Override
    public void onWriteReviewClicked() {
        if (getActivity() != null) {
            ((BaseNavigation) getActivity()).pushFragment(BookReviewFragment.newInstance(mBook.getHubId()));
        }
    }

    /**
     * Called by the parent when the rating changes elsewhere. The adapter is refreshed without
     * animation.
     */
    @Override
    public void onRatingUpdated(int myVote) {
        mBook.setMyVote(myVote);
        bookCardFullAdapter.updateRating(mBook, false);
    }

    /**
     * Before the adapter exists the call is ignored completely, and mBook is not replaced either.
     */
    public void updateLibraryInfo(Book book) {
        if (bookCardFullAdapter != null) {
            mBook = book;
            bookCardFullAdapter.updateLibraryInfo(mBook);
        }
    }

    @Override
    public void onBookPurchased(Book book) {
        // The new book replaces mBook and refreshes the adapter only when the current mBook
        // already reports isAvailableInLibrary. Otherwise the purchase is ignored here.
        if (mBook != null) {
            if (mBook.isAvailableInLibrary()) {
                mBook = book;
                bookCardFullAdapter.updateLibraryInfo(mBook);
            }
        }
    }

    /**
     * Pairs one quotes response with one reviews response, held in package-private fields.
     */
    public static class BookCardFragmentFullResponse {
        GetQuotesRequest.QuotesResponse quotesResponse;
        GetReviewsRequest.ReviewResponse reviewResponse;

        public BookCardFragmentFullResponse(GetQuotesRequest.QuotesResponse quotesResponse,
                                            GetReviewsRequest.ReviewResponse reviewResponse) {

            this.quotesResponse = quotesResponse;
            this.reviewResponse = reviewResponse;
        }
    }
}
