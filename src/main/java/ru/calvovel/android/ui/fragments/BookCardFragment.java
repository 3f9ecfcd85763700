/*
 * Builds the detail screen for one book and keeps it current: a collapsing header with cover,
 * title label, authors, rating and language, a three-tab pager, and a set of buy, read, listen,
 * download, library and list actions. The book is read from the local database first and then
 * refreshed from the server in every onStart. Events from the download, purchase, offer, library,
 * account, preorder, draft, shelf, availability and audio-player managers mostly end in
 * _setupIxdaRix, which resets every action view and rebuilds it from the book's current state.
 * mBook is the state that all these callbacks read and replace. mDownloadInProgress, together with
 * the listen button's state, decides whether button text may be overwritten. Quotes and reviews
 * are fetched once per screen and passed to the child tabs through the listener interfaces
 * declared here, and the tabs pull further pages through requestReviews and requestQuotes.
 */
package ru.calvovel.android.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ShareEvent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.billing.LTPurchaseManager;
import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.models.Author;
import ru.calvovel.android.models.Book;
import ru.calvovel.android.models.BookLists.LTBookList;
import ru.calvovel.android.models.BookLists.LTBookListManager;
import ru.calvovel.android.models.BookLists.LTMyBookList;
import ru.calvovel.android.models.BookMediaGroup;
import ru.calvovel.android.models.BookToAuthor;
import ru.calvovel.android.models.FourBookOffer;
import ru.calvovel.android.models.SecondBookDiscountOffer;
import ru.calvovel.android.models.User;
import ru.calvovel.android.network.catalit.BookShelvesManager;
import ru.calvovel.android.network.response.BooksResponse;
import ru.calvovel.android.utils.GlideApp;
import ru.calvovel.android.network.catalit.LTAccountManager;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.catalit.LTCurrencyManager;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.network.catalit.LTDraftManager;
import ru.calvovel.android.network.catalit.LTOffersManager;
import ru.calvovel.android.network.catalit.LTPreorderManager;
import ru.calvovel.android.network.catalit.LibraryManager;
import ru.calvovel.android.network.catalit.requests.GetQuotesRequest;
import ru.calvovel.android.network.catalit.requests.GetReviewsRequest;
import ru.calvovel.android.player.AudioPlayerInteractor;
import ru.calvovel.android.player.event.PlaybackChangeEvent;
import ru.calvovel.android.player.event.PlayingItem;
import ru.calvovel.android.player.event.PlayingMetadata;
import ru.calvovel.android.reader.entities.ReaderTocItem;
import ru.calvovel.android.reader.generated.ReaderTocObject;
import ru.calvovel.android.reader.ui.fragments.ReaderTocListFragment;
import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import ru.calvovel.android.ui.activities.BottomBarNotificationUpdateBadgeListener;
import ru.calvovel.android.ui.activities.FullScreenActivity;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.dialogs.DraftAboutDialog;
import ru.calvovel.android.ui.dialogs.DrmAboutDialog;
import ru.calvovel.android.ui.dialogs.LTDialog;
import ru.calvovel.android.ui.dialogs.ReferalProgramDialog;
import ru.calvovel.android.ui.dialogs.SubscriptionHasProblemsDialog;
import ru.calvovel.android.commons.views.FixedViewPager;
import ru.calvovel.android.ui.views.LoadingButtonView;
import ru.calvovel.android.commons.views.SimpleRatingBar;
import ru.calvovel.android.commons.views.ViewBookCardListenButton;
import ru.calvovel.android.ui.views.shimmer.ShimmerFrameLayout;
import ru.calvovel.android.commons.views.CustomBackgroundSpan;
import ru.calvovel.android.commons.views.MySpanTextView;
import ru.calvovel.android.utils.AudioBookHelper;
import ru.calvovel.android.core.navigator.BaseNavigation;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.ContentLanguageHelper;
import ru.calvovel.android.utils.LTLocaleHelper;
import ru.calvovel.android.utils.SubscriptionHelper;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;
import ru.calvovel.android.utils.bookavailability.LtBookAvailabilityChecker;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class BookCardFragment extends BaseFragment implements LTBookDownloadManager.Delegate,
        AppBarLayout.OnOffsetChangedListener, LTPurchaseManager.Delegate,
        LTOffersManager.FourBookOfferDelegate, LTOffersManager.SecondBookDiscountOfferDelegate,
        LTOffersManager.BookDiscountDelegate, LibraryManager.Delegate,
        LTAccountManager.UserSubscriptionDelegate, LTPreorderManager.PreorderSubscriptionDelegate,
        LTDraftManager.DraftSubscriptionDelegate,
        BookShelvesManager.BookEventsListener, LTBookListManager.Delegate, ReviewsQuotesUpdater,
        LTMyBookList.Delegate, DraftAboutDialog.DialogListener, DrmAboutDialog.DialogListener,
        LtBookAvailabilityChecker.Delegate, AudioPlayerInteractor.Delegate {

    /**
     * Screen name returned by getScreenName.
     */
    private static final String BOOKS_CARD_FRAGMENT = "Book card";

    /**
     * Books priced below this get no offer discount: _addDiscountIfNeed returns early for them. A
     * book at 49.99 keeps its price, while one at 50.0 is checked against the offers manager.
     */
    public static final double MIN_PRICE_TO_GET_DISCOUNT = 50.0;
    /**
     * Page size for loading more quotes or reviews. requestMoreReviews and requestMoreQuotes ask
     * for this many items, starting after the ones already cached.
     */
    public static final int MAX_ADDITIONAL_ITEMS = 20;

    /**
     * Template for the deep link used for app indexing and for the start and end actions of
     * BaseActivity. The single %s takes the book's hub id.
     */
    public static final String BASE_URL_API_INDEXING = "litresread://content/b/%s?from=firebase_api_indexing";

    /**
     * Passed to setTextSize for the preorder-purchased line, so the value is in scaled pixels.
     */
    public static final int PREORDERED_BOOK_TITLE_TEXT_SIZE = 16;
    /**
     * Height in dp of each person row that renderPersonRow adds.
     */
    public static final int AUTHOR_BUTTON_HEIGHT = 32;

    /**
     * Used as both the horizontal and the vertical constraint bias of the age badge, which places
     * it near the top-left corner of the cover's parent.
     */
    public static final float AGE_RATING_LEFT_MARGIN_PERCENT = 0.05f;
    /**
     * Fallback pixel size for the case where the title style has no textSize. It sizes the label
     * background span in setTitleLabel.
     */
    public static final int DEFAULT_TEXT_SIZE = 14;
    private static final String EXTRA_KEY_BOOK_ID = "BookCardFragment.extras.bookId";
    private static final String EXTRA_KEY_SHOULD_OPEN = "should_open_book";
    public static final int DISCOUNT_BOTTOM_MARGIN = 48;
    /**
     * Duration in milliseconds of the fade-in played on the cover once Glide delivers the bitmap.
     */
    private static final int IMAGE_BACKGROUND_ANIMATION_DURATION = 150;

    View mView;
    ImageView mBackgroundCoverImage;
    View mDiscountImage;
    View ivPreorderLabel;

    private TabLayout mTabLayout;

    private View mCollapsingContent;
    private View mProgressBarLayout;

    // bottom bar
    private View mMiddleMainActionsButtons;
    private Button mAdditionalActionButton;
    private Button mMegafonActionButton;

    private AppBarLayout appBarLayout;

    private TextView mBookReleaseDateTop;
    private LinearLayout mBookIntro;

    private LinearLayout mRatingLL;
    private TextView mRatingText;
    private TextView mRatingTextCount;

    /**
     * The book shown by this screen. It is null until the database or the server supplies it, and
     * many callbacks replace it with a freshly loaded instance. Lambdas that read mBook at click
     * time can therefore see a newer object than the one they captured as book.
     */
    Book mBook;
    private ViewBookCardListenButton btnCardListen;
    private LoadingButtonView lbvToolbar;
    private TextView tvNotAvailable;
    private View availabilityProgress;
    private TextView titleView;


    /**
     * Set when this screen starts a download, and cleared when the download finishes, fails or is
     * cancelled. While it is true, the button update helpers skip their work unless the listen
     * button is back in its DEFAULT state, and _setupDownloadAction returns at once.
     */
    boolean mDownloadInProgress = false;

    /**
     * Requests that the book be opened as soon as it is downloaded. It is set from the should-open
     * argument, by onDownloadStarted for library or subscription books, and by openBookFragment.
     * onResume and onDownloadCompleted clear it after opening the book.
     */
    private boolean mShouldOpen = false;

    /**
     * True from indexing the book until the indexing action ends. It makes onStart and the server
     * update index only once, and lets onStop end only an action that was actually started.
     */
    private boolean mIndexStored = false;
    /**
     * True while the toolbar action button is hidden, which is whenever the app bar is not fully
     * collapsed. _enableMenuItem makes a menu item visible only in this state, so the menu actions
     * and the toolbar button take turns.
     */
    private boolean mIsHideToolbarView = false;

    /**
     * Tracks whether the app bar is fully collapsed. The inline offset listener sets it only after
     * a book is loaded.
     */
    private boolean mToolbarCollapsed;
    /**
     * Cold observable built by updateBookFromServer. Each subscription runs the create block again
     * and so sends a new server request. The audio chapter button subscribes to it a second time
     * when the chapter sources are still missing.
     */
    private Observable<Book> bookUpdateObservable;

    /**
     * Stores the book id and the should-open flag in the arguments bundle, so both survive
     * recreation. onViewCreated rejects arguments that lack the id.
     */
    public static BookCardFragment newInstance(long bookId, boolean shouldOpen) {
        BookCardFragment fragment = new BookCardFragment();

        Bundle args = new Bundle();
        args.putLong(EXTRA_KEY_BOOK_ID, bookId);
        args.putBoolean(EXTRA_KEY_SHOULD_OPEN, shouldOpen);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds the pager's child fragments in tab order. On a first creation, position 0 is
     * BookCardFragmentFull, 1 is quotes and 2 is reviews. Several methods cast getItem(0) to
     * BookCardFragmentFull and rely on this order.
     */
    private FragmentAdapter mFragmentAdapter;

    /**
     * Menu inflated into the toolbar in onViewCreated. Every visibility helper and _enableMenuItem
     * work on it.
     */
    private Menu mOptionsMenu;

    /**
     * Set when the user deletes the files from this screen's menu, so that onBookDeleted shows its
     * snackbar only for deletions started here.
     */
    private boolean mNeedShowSnackDeleteBook;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_book_card, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The book id is required, since without it there is nothing to show. The fragment throws
        // at once when the id is missing.
        @Nullable Bundle arguments = getArguments();
        if (arguments == null || !arguments.containsKey(EXTRA_KEY_BOOK_ID)) {
            throw new IllegalArgumentException("missing bookId argument");
        }

        final long bookId = arguments.getLong(EXTRA_KEY_BOOK_ID);
        // Attaches the book id to crash reports from this point on.
        Crashlytics.setLong("book_id", bookId);
        LTDialogManager.getInstance().tryToShowDelayedDialog();
        // An SQL error is only logged. If this yields no book, mBook stays null and the screen
        // waits for the server result.
        try {
            mBook = DatabaseHelper.getInstance().getBooksDao().queryForId(bookId);
        } catch (SQLException exc) {
            Timber.d("No such book in DB");
        }
        mView = view;
        FixedViewPager pager = (FixedViewPager) mView.findViewById(R.id.view_pager);

        mFragmentAdapter = new FragmentAdapter(getChildFragmentManager());
        // An empty child fragment manager means a first creation, so the three tabs are created
        // here. After recreation the manager already holds the restored children. They are
        // re-added in the manager's order, each with a title chosen by its type, and a child of
        // any other type gets an empty title and is skipped.
        if (getChildFragmentManager().getFragments().size() == 0) {
            mFragmentAdapter.addFragment(BookCardFragmentFull.newInstance(bookId), LitresApp.getInstance().getString(R.string.book_fragment_about_book_title));
            mFragmentAdapter.addFragment(QuotesBookCardListFragment.newInstance(bookId), LitresApp.getInstance().getString(R.string.user_quotes_title));
            mFragmentAdapter.addFragment(ReviewsBookCardListFragment.newInstance(bookId), LitresApp.getInstance().getString(R.string.user_reviews_title));
        } else {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            for (int position = 0; position < fragments.size(); ++position) {
                Fragment fragment = fragments.get(position);
                String stringId = "";
                if (fragment instanceof BookCardFragmentFull) {
                    stringId = LitresApp.getInstance().getString(R.string.book_fragment_about_book_title);
                } else if (fragment instanceof QuotesBookCardListFragment) {
                    stringId = LitresApp.getInstance().getString(R.string.user_quotes_title);
                } else if (fragment instanceof ReviewsBookCardListFragment) {
                    stringId = LitresApp.getInstance().getString(R.string.user_reviews_title);
                }
                if (!stringId.isEmpty()) {
                    mFragmentAdapter.addFragment(fragment, stringId);
                }
            }
        }

        // With a limit of 2 on three pages, both neighbours of the current tab stay alive, so all
        // three pages remain created while the user switches between them.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(mFragmentAdapter);

        mCollapsingContent = mView.findViewById(R.id.collapsing_content);
        mProgressBarLayout = mView.findViewById(R.id.book_load_progress_layout);
        mBookIntro = (LinearLayout) mView.findViewById(R.id.book_intro);
        mDiscountImage = mView.findViewById(R.id.discount_image);
        ivPreorderLabel = mView.findViewById(R.id.iv_preorder_label_book_card_details);
        titleView = (TextView) mView.findViewById(R.id.titleView);
        mMiddleMainActionsButtons = mView.findViewById(R.id.middle_actions_layout);
        mAdditionalActionButton = (Button) mView.findViewById(R.id.additional_action_button);
        mMegafonActionButton = (Button) mView.findViewById(R.id.megafon_action_button);
        mBackgroundCoverImage = (ImageView) mView.findViewById(R.id.book_cover_image_background);
        mRatingText = (TextView) mView.findViewById(R.id.rating_text);
        mRatingTextCount = (TextView) mView.findViewById(R.id.rating_count_text);
        mBookReleaseDateTop = (TextView) mView.findViewById(R.id.book_release_date_top);
        mRatingLL = (LinearLayout) mView.findViewById(R.id.rating_star_ll);
        btnCardListen = (ViewBookCardListenButton) mView.findViewById(R.id.lbv_main_action);
        lbvToolbar = (LoadingButtonView) mView.findViewById(R.id.lbv_toolbar);
        tvNotAvailable = (TextView) mView.findViewById(R.id.tv_book_not_available);
        availabilityProgress = mView.findViewById(R.id.availability_progress);
        mTabLayout = (TabLayout) mView.findViewById(R.id.tab_layout);

        mTabLayout.setupWithViewPager(pager);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        Toolbar toolbar = (Toolbar) mView.findViewById(R.id.toolbar);
        // The back icon is rotated by the angle held in the locale_mirror_flip integer resource.
        toolbar.setNavigationIcon(UiUtils.getRotateDrawable(getContext(), R.drawable.ic_ab_back_onblack
                , getResources().getInteger(R.integer.locale_mirror_flip)));
        toolbar.inflateMenu(R.menu.menu_book_card);
        mOptionsMenu = toolbar.getMenu();

        appBarLayout = (AppBarLayout) mView.findViewById(R.id.appbar);
        // Without a local book the header stays collapsed and no open event is tracked yet.
        // updateBookFromServer tracks the open and expands the header when its first result
        // arrives.
        if (mBook == null) {
            appBarLayout.setExpanded(false, false);
        } else {
            AnalyticsHelper.getInstance(LitresApp.getInstance()).trackBookCardOpen(bookId);
        }
        // A second offset listener, separate from onOffsetChanged, that only keeps
        // mToolbarCollapsed in step. It marks the bar collapsed once the absolute offset reaches
        // the total scroll range with a book loaded, and expanded at any smaller offset.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> {
            if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (!mToolbarCollapsed && mBook != null) {
                    mToolbarCollapsed = true;
                }
            } else {
                if (mToolbarCollapsed) {
                    mToolbarCollapsed = false;
                }
            }
        });

        // With no book yet, the header content and the toolbar button are hidden and the progress
        // layout shows. loadData hides the progress once mBook is set.
        if (mBook == null) {
            mCollapsingContent.setVisibility(View.INVISIBLE);
            mProgressBarLayout.setVisibility(View.VISIBLE);
            lbvToolbar.setVisibility(View.INVISIBLE);
        } else {
            _setupIxdaRix(mBook);
            setTitleLabel();
        }


        appBarLayout.addOnOffsetChangedListener(this);

        // The tab fragments that implement the listener interfaces are collected here, so quote
        // and review results reach them without knowing their positions.
        quotesUpdatesListeners = new ArrayList<>();
        reviewsUpdatesListeners = new ArrayList<>();
        for (Fragment fragment : mFragmentAdapter.mFragments) {
            if (fragment instanceof QuotesUpdatesListener) {
                quotesUpdatesListeners.add((QuotesUpdatesListener) fragment);
            }
            if (fragment instanceof ReviewsUpdatesListener) {
                reviewsUpdatesListeners.add((ReviewsUpdatesListener) fragment);
            }
        }

        // Menu clicks go to this fragment first and fall back to the activity when the fragment
        // doesn't consume them.
        toolbar.setOnMenuItemClickListener(menuItem -> {
            if (onOptionsItemSelected(menuItem)) {
                return true;
            }
            return getActivity().onOptionsItemSelected(menuItem);
        });

        toolbar.setNavigationOnClickListener(view1 -> navigationBack());
        // mIsHideToolbarView starts false, so the initial mode is toolbar button shown, if the
        // book allows it, and all menu items hidden. onOffsetChanged switches between the two
        // modes as the app bar moves.
        if (!mIsHideToolbarView) {
            if (shouldShowTabBarButton()) {
                lbvToolbar.setVisibility(View.VISIBLE);
            }
            _setMenuItemsVisibility(false);
        }

        // Registers this fragment with every manager whose events can change the card. Most of the
        // callbacks below end by rebuilding the actions through _setupIxdaRix.
        BookShelvesManager.getInstance().addBookEventsListener(this);
        LTBookDownloadManager.INSTANCE.addDelegate(this);
        LTPurchaseManager.getInstance().addDelegate(this);

        LTOffersManager.getInstance().addDelegate(this);
        LibraryManager.getInstance().addDelegate(this);
        LTAccountManager.getInstance().addDelegate(this);
        LTPreorderManager.getInstance().addDelegate(this);
        LTDraftManager.getInstance().addDelegate(this);
        LTBookListManager.getInstance().addDelegate(this);
        LTBookListManager.getInstance().getMyBookList().addReadStatusDelegate(this);
        LtBookAvailabilityChecker.getInstance().addDelegate(this);
        AudioPlayerInteractor.getInstance().addDelegate(this);

        // With the should-open flag set, a known book and no download already running: an owned or
        // subscription book that isn't downloaded starts downloading now, and otherwise the book's
        // files are deleted. onResume or onDownloadCompleted opens the book later.
        if (arguments.getBoolean(EXTRA_KEY_SHOULD_OPEN)) {
            mShouldOpen = true;
            LTBookDownloadManager downloadManager = LTBookDownloadManager.INSTANCE;
            if (mBook != null && !downloadManager.downloadInProgressForBook(mBook.getHubId())) {
                if (!mBook.isDownloaded() && (mBook.isMine() || SubscriptionHelper.shouldShowReadBySubscription(mBook))) {
                    mDownloadInProgress = true;
                    LTBookDownloadManager.INSTANCE.downloadBook(bookId);
                } else {
                    LTBookDownloadManager.INSTANCE.deleteBookFiles(bookId);
                }
            }
        }
        // Fills the header if mBook is already known. With a null book it does nothing.
        loadData();
    }

    /**
     * Builds the title as one spanned text: the book title in the title style, two spaces, then a
     * coloured rounded label. The label is chosen in the order draft, PDF, audio, text, so a draft
     * that is also audio shows the draft label. Returns at once when detached, because the style
     * lookup needs a context.
     */
    private void setTitleLabel() {
        if (getContext() == null) {
            return;
        }
        String labelString;
        int labelColor;
        if (BookHelper.isDraft(mBook)) {
            labelString = LitresApp.getInstance().getResources().getString(R.string.draft_for_label).toUpperCase();
            labelColor = R.color.label_orange;
        } else if (BookHelper.isPdf(mBook)) {
            labelString = LitresApp.getInstance().getResources().getString(R.string.pdf_for_label);
            labelColor = R.color.label_red;
        } else {
            if (mBook.isAudio()) {
                labelString = LitresApp.getInstance().getResources().getString(R.string.book_details_audio_version).toUpperCase();
                labelColor = R.color.united_national_blue;
            } else {
                labelString = LitresApp.getInstance().getResources().getString(R.string.text_for_label);
                labelColor = R.color.dark_white_with_aplha;
            }
        }

        int[] textSizeAttr = new int[]{android.R.attr.textSize};
        // Reads only textSize from the title style. The pixel size feeds the label background
        // span, and the TypedArray is recycled once the span is built.
        TypedArray a = getContext().obtainStyledAttributes(R.style.TitleStyleBookCardFragment, textSizeAttr);
        CustomBackgroundSpan backgroundSpan = new CustomBackgroundSpan(LitresApp.getInstance(),
                labelColor,
                R.dimen.rcbs_radius,
                R.dimen.spacing_label,
                a.getDimensionPixelSize(0, DEFAULT_TEXT_SIZE));

        MySpanTextView span = new MySpanTextView(String.format("%s  ", mBook.getTitle()),
                new TextAppearanceSpan(LitresApp.getInstance(), R.style.TitleStyleBookCardFragment))
                .append(labelString, new TextAppearanceSpan(LitresApp.getInstance(), R.style.SubTitleStyleBookCardFragment), backgroundSpan);
        titleView.setText(span);
        a.recycle();
    }

    @Override
    public void onDestroyView() {
        // The listener lists hold the child tab fragments. Clearing them stops late quote or
        // review responses from reaching those fragments once the view is gone.
        if (reviewsUpdatesListeners != null) {
            reviewsUpdatesListeners.clear();
        }
        if (quotesUpdatesListeners != null) {
            quotesUpdatesListeners.clear();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        LTBookDownloadManager.INSTANCE.removeDelegate(this);
        LTPurchaseManager.getInstance().removeDelegate(this);
        super.onDestroy();
    }

    /**
     * Refreshes the book from the server and, the first time per screen, also loads quotes and
     * reviews. isFirstUpdate is captured before the request. If no local copy existed, the first
     * result completes the header, tracks the open and expands the app bar.
     */
    private void updateBookFromServer(final long bookId) {
        final boolean isFirstUpdate = mBook == null;
        // The request is started on the main thread, the flatMap runs on the io scheduler to save
        // the book, and the result is observed back on the main thread.
        bookUpdateObservable = Observable.<Pair<BooksResponse, List<BookMediaGroup>>>create(subscriber -> {

            // Shared success handler for both request kinds. It emits only when the response holds
            // at least one book. A null or empty response emits nothing and never completes, so
            // the subscriber below is simply not called.
            LTCatalitClient.SuccessHandlerData<Pair<BooksResponse, List<BookMediaGroup>>> handler = (pair) -> {
                if (getActivity() == null) return;

                BooksResponse response = pair.first;

                if (response != null) {
                    if (response.getBooks() != null && response.getBooks().size() > 0) {
                        Book newBook = response.getBooks().get(0);

                        // If the book has just become available by subscription, the actions are
                        // rebuilt at once on the UI thread, before the database save below
                        // finishes.
                        if (mBook != null) {
                            if (!SubscriptionHelper.isBookAvailableBySubscription(mBook)
                                    && SubscriptionHelper.isBookAvailableBySubscription(newBook)) {
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(
                                            () ->
                                                    _setupIxdaRix(newBook)
                                    );
                                }
                            }
                        }
                        subscriber.onNext(pair);
                        subscriber.onCompleted();
                    }
                }
            };

            // A text book that isn't PDF needs only the book itself. Audio books, PDF books and a
            // missing local book also fetch the file groups, which arrive as the pair's second
            // value. Either failure calls exitOnError, which leaves the screen only when no book
            // is shown.
            if (getBook() != null && !getBook().isAudio() && !BookHelper.isPdf(getBook())) {
                LTCatalitClient.getInstance().requestBook(String.valueOf(bookId),
                        LTCurrencyManager.getInstance().getCurrency(),
                        (result) ->
                                handler.handleSuccess(new Pair<BooksResponse, List<BookMediaGroup>>(result, null))
                        ,(errorCode, errorMessage) ->
                                exitOnError()
                );
            } else {
                LTCatalitClient.getInstance().requestBookAndFiles(
                        String.valueOf(bookId),
                        LTCurrencyManager.getInstance().getCurrency(), handler,
                        (errorCode, errorMessage) ->
                                exitOnError()
                );
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMap((pair) -> {
                    // Runs on the io scheduler. It starts from the current mBook so that a
                    // detached fragment passes that book through unchanged. Otherwise it takes the
                    // first returned book, attaches the audio sources and media groups when files
                    // were fetched, and stores the book. A database error is logged and the fresh
                    // book is still emitted.
                    Book book = mBook;

                    if (getActivity() == null) {
                        return Observable.just(book);
                    }
                    BooksResponse response = pair.first;

                    if (response != null) {
                        if (response.getBooks() != null && response.getBooks().size() > 0) {
                            book = response.getBooks().get(0);
                            if (book.isAudio() && pair.second != null) {
                                book.setServerBookSources(AudioBookHelper.generateServerBookSources(new ArrayList<>((Collection) pair.second), book));
                            }
                            if (pair.second != null){
                                book.setBookMediaGroup(pair.second);
                            }
                            try {
                                DatabaseHelper.getInstance().getBooksDao().createOrUpdateBook(book);
                            } catch (SQLException e) {
                                Timber.e(e, "exception on getting book from database");
                            }
                        }

                    }
                    return Observable.just(book);
                }).observeOn(AndroidSchedulers.mainThread());
        bookUpdateObservable.subscribe(book -> {
                    // Back on the main thread, the fresh book replaces mBook and is announced to
                    // the book list manager. A purchased book missing from the user's list is
                    // added to it.
                    mBook = book;
                    LTBookListManager.getInstance().didChangedBookUpdate(mBook);

                    LTMyBookList myBookList = LTBookListManager.getInstance().getMyBookList();
                    if (mBook.isPurchased() && !myBookList.containsBook(mBook.getHubId())) {
                        myBookList.addBook(mBook);
                    }

                    // Indexing happens once per started screen. onStop ends the action and clears
                    // mIndexStored, so the next start indexes again.
                    if (!mIndexStored && getActivity() != null && getActivity() instanceof BaseActivity) {
                        indexBook(mBook);
                    ((BaseActivity) getActivity()).startAction(mBook.getTitle(), String.format(BASE_URL_API_INDEXING, String.valueOf(mBook.getHubId())), String.valueOf(mBook.getHubId()));
                    mIndexStored = true;
                }
                // Rebuilds the actions and reloads the about tab with the fresh book.
                _setupIxdaRix(mBook);
                ((BookCardFragmentFull) mFragmentAdapter.getItem(0)).loadData(mBook);
                // Only the first result after a start without a book finishes what onViewCreated
                // skipped: tracking, the title label, the header data and expanding the app bar.
                if (isFirstUpdate) {
                    AnalyticsHelper.getInstance(LitresApp.getInstance()).trackBookCardOpen(bookId);
                    setTitleLabel();
                    loadData();
                    appBarLayout.setExpanded(true, true);
                }

                // A pending open starts the download here once the server has confirmed the book,
                // unless the book is already downloaded or downloading.
                LTBookDownloadManager downloadManager = LTBookDownloadManager.INSTANCE;
                if (mShouldOpen && !downloadManager.downloadInProgressForBook(mBook.getHubId()) && !mBook.isDownloaded()) {
                    mDownloadInProgress = true;
                    LTBookDownloadManager.INSTANCE.downloadBook(mBook.getHubId());
                }
            }, e -> {
                // An error anywhere in the chain is logged and leaves the screen only when there
                // is no book to show.
                Timber.e(e);
                exitOnError();
            }
        );

        // Quotes and reviews come from one combined request, made only while neither is cached, so
        // later starts reuse the first result. On success, tabs 1 and 2 get counted titles, both
        // responses are cached and every collected listener is told. On failure, every listener is
        // told that its update failed.
        if (quotesResponse == null && reviewsResponse == null) {
            LTCatalitClient.getInstance().requestBookCardFullResponse(
                    bookId,
                    bookCardFullResponse -> {
                        TabLayout.Tab quotesTab = getTabLayout().getTabAt(1);
                        if (quotesTab != null) {
                            quotesTab.setText(Utils.getCountableTabTitle(bookCardFullResponse.quotesResponse.totalCount,
                                    R.string.book_card_quotes_title, bookCardFullResponse.quotesResponse.quotes.size(), getContext()));
                        }
                        TabLayout.Tab reviewTab = getTabLayout().getTabAt(2);
                        if (reviewTab != null) {
                            reviewTab.setText(Utils.getCountableTabTitle(bookCardFullResponse.reviewResponse.totalCount,
                                    R.string.book_card_review_title, bookCardFullResponse.reviewResponse.reviews.size(), getContext()));
                        }
                        reviewsResponse = bookCardFullResponse.reviewResponse;
                        quotesResponse = bookCardFullResponse.quotesResponse;
                        for (QuotesUpdatesListener quotesUpdatesListener : quotesUpdatesListeners) {
                            quotesUpdatesListener.onQuotesUpdated(quotesResponse);
                        }
                        for (ReviewsUpdatesListener reviewsUpdatesListener : reviewsUpdatesListeners) {
                            reviewsUpdatesListener.onReviewsUpdated(reviewsResponse);
                        }
                    },
                    (errorCode, errorMessage) -> {
                        for (QuotesUpdatesListener quotesUpdatesListener : quotesUpdatesListeners) {
                            quotesUpdatesListener.onQuotesUpdateFailed();
                        }
                        for (ReviewsUpdatesListener reviewsUpdatesListener : reviewsUpdatesListeners) {
                            reviewsUpdatesListener.onReviewUpdateFailed();
                        }
                    }
            );
        }
    }

    /**
     * Publishes the book to Firebase App Indexing with its title, deep link, cover and annotation.
     * A missing cover or annotation is sent as an empty string, and a book without a title is
     * skipped.
     */
    private void indexBook(Book book) {
        if (book == null || TextUtils.isEmpty(book.getTitle())) {
            return;
        }
        Indexable bookObject = new Indexable.Builder()
                .setName(book.getTitle())
                .setUrl(String.format(BASE_URL_API_INDEXING,String.valueOf(book.getHubId())))
                .setImage(TextUtils.isEmpty(book.getCoverUrl()) ? "" : book.getCoverUrl())
                .setDescription(TextUtils.isEmpty(book.getAnnotation()) ? "" : book.getAnnotation())
                .build();
        FirebaseAppIndex.getInstance().update(bookObject);
    }

    /**
     * Log helpers for indexing results; they take the book to name it in the message.
     */
    private static void logIndexSuccess(Book book, Void v) {
        Timber.d("App Indexing API: Successfully added " + book.getTitle() + " to index");
    }

    private static void logIndexFailure(Book book, Exception e) {
        Timber.e("App Indexing API: Failed to add " + book.getTitle() + " to index. " + e.getMessage());
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getArguments() != null) {
            final long bookId = getArguments().getLong(EXTRA_KEY_BOOK_ID, -1);
            if (bookId != -1) {
                updateBookFromServer(bookId);
            }
        }

        // A book known locally is indexed here, so indexing doesn't have to wait for the network.
        if (mBook != null && !mIndexStored && getActivity() != null && getActivity() instanceof BaseActivity) {
            indexBook(mBook);
            ((BaseActivity) getActivity()).startAction(mBook.getTitle(), String.format(BASE_URL_API_INDEXING, String.valueOf(mBook.getHubId())), String.valueOf(mBook.getHubId()));
            mIndexStored = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mShouldOpen && mBook != null) {
            if (mBook.isDownloaded() && !mBook.isAudio()) {
                BookHelper.openBook(getActivity(), mBook.getHubId());
                mShouldOpen = false;
            }
        }

        if (mBook != null) {
            _setupIxdaRix(mBook);
        }

        if (getActivity() instanceof BottomBarNotificationUpdateBadgeListener) {
            ((BottomBarNotificationUpdateBadgeListener) getActivity()).updateBottomBadgeVisibility(MainActivity.Screen.PROFILE, true);
        }
    }

    @Override
    public void onStop() {
        if (mBook != null && mIndexStored && getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).endAction(mBook.getTitle(), String.format(BASE_URL_API_INDEXING, String.valueOf(mBook.getHubId())), String.valueOf(mBook.getHubId()));
            mIndexStored = false;
        }
        if (mBook != null) {
            LTOffersManager.deleteBookDiscount(mBook.getHubId());
        }
        if (toolbarButtonAnimator != null) {
            toolbarButtonAnimator.cancel();
        }
        if (getActivity() instanceof BottomBarNotificationUpdateBadgeListener) {
            ((BottomBarNotificationUpdateBadgeListener) getActivity()).updateBottomBadgeVisibility(MainActivity.Screen.PROFILE, false);
        }
        super.onStop();
    }

    @Override
    public void onDownloadProgressChanged(long bookId, long progress, long total) {
        if (LTBookDownloadManager.INSTANCE.downloadInProgressForBook(bookId)) {
            if (mBook != null && mBook.getHubId() == bookId && !mBook.isAudio()) {
                _updateDownloadProgress(bookId, progress, total);
            }
        }

    }

    @Override
    public void onDownloadProgressChanged(long bookId, int progress) {
        if (getContext() == null) {
            return;
        }
        if (isAdded()) {
            if (mBook != null) {
                mBook.getHubId();
            }
        }
    }

    @Override
    public void onDownloadStarted(long bookId) {
        if (mBook != null && mBook.getHubId() == bookId) {
            _setupIxdaRix(mBook);
            if (!mBook.isAudio()) {
                initDownloadProgressIfNeccassary();
            }

            boolean bySubscription = SubscriptionHelper.shouldShowReadBySubscription(mBook);
            if (mBook.isIssuedFromLibrary() || (bySubscription && !mBook.isMine())) {
                mShouldOpen = true;
            }
        }
    }

    @Override
    public void onDownloadCompleted(long bookId) {
        if (mBook != null && mBook.getHubId() == bookId) {
            _hideDownloadProgress();
            mDownloadInProgress = false;
            _setupIxdaRix(mBook);
            boolean shouldPlayAudio = false;
            PlayingItem playingItem = AudioPlayerInteractor.getInstance().getPlayingItem();
            if (playingItem != null) {
                shouldPlayAudio = playingItem.getHubId() == mBook.getHubId() &&
                        AudioPlayerInteractor.getInstance().isPlaying();
            }
            if (mShouldOpen && !shouldPlayAudio) {
                BookHelper.openBook(getActivity(), bookId);
                mShouldOpen = false;
            }
        }
    }

    @Override
    public void onDownloadFailed(long bookId, int errorCode) {
        mDownloadInProgress = false;
        _hideDownloadProgress();
    }

    /**
     * Leaves the screen with an error snackbar only when nothing was loaded. When a book is
     * already shown, the failure is ignored.
     */
    private void exitOnError() {
        if (getActivity() != null && mBook == null) {
            showSnack(R.string.book_card_error_load_failed);
            navigationBack();
        }
    }

    public Book getBook() {
        return mBook;
    }

    /**
     * Replaces the book without rebuilding any view.
     */
    public void setBook(Book mBook) {
        this.mBook = mBook;
    }

    /**
     * Fills, once per load, the parts of the header that depend on the book. The action buttons
     * are handled separately by _setupIxdaRix.
     */
    private void loadData() {
        if (mBook != null) {
            mProgressBarLayout.setVisibility(View.GONE);
            _setupAuthors(mBook);
            _loadCoverImage(mBook);
            _setupTocButton(mBook);
            _setupRating(mBook);
            _setupForeignLang(mBook);
        }
    }

    /**
     * Shows the language row unless the book's language, converted from a three-letter to a
     * two-letter code, equals the content language ignoring case. A null conversion result shows
     * the row. The flag drawable is turned into a circular bitmap; without a flag, only the text
     * shows.
     */
    private void _setupForeignLang(Book book) {
        LinearLayout llForeignLang = (LinearLayout) mView.findViewById(R.id.ll_foreign_book);
        String lang = Utils.getLangFrom3ISOTo2ISO(book.getLang());
        if (lang != null && ContentLanguageHelper.getContentLanguage().equalsIgnoreCase(lang)) {
            llForeignLang.setVisibility(View.GONE);
        } else {
            llForeignLang.setVisibility(View.VISIBLE);
            ImageView ivForeignLang = (ImageView) mView.findViewById(R.id.iv_flag_foreign_lang);
            TextView tvForeignLang = (TextView) mView.findViewById(R.id.tv_foreign_lang);
            Pair<String, Drawable> langContent = UiUtils.getForeignLangContent(getContext(), book.getLang());
            if (langContent.second == null) {
                ivForeignLang.setVisibility(View.GONE);
            } else {
                ivForeignLang.setVisibility(View.VISIBLE);
                Bitmap iconBitmap = UiUtils.getBitmapFromVectorDrawable(langContent.second);
                RoundedBitmapDrawable roundedAvatar = RoundedBitmapDrawableFactory.create(getResources(), iconBitmap);
                roundedAvatar.setCircular(true);
                roundedAvatar.setCornerRadius(UiUtils.dpToPx(2f));
                ivForeignLang.setImageDrawable(roundedAvatar);
            }
            tvForeignLang.setText(langContent.first);
        }
    }

    /**
     * Book types 0 or 4 with an alien value of 10 or 11 get no intro entry. Audio books open the
     * chapter list. Other books fetch the intro XML in the background and, on click, open a table
     * of contents built from list, which LoadBookIntroTask fills and also uses to hide the entry
     * when it is empty.
     */
    private void _setupTocButton(Book book) {
        if ((book.getBookType() == 0 || book.getBookType() == 4) &&
                (book.getAlien() == 10 || book.getAlien() == 11)) {
            mBookIntro.setVisibility(View.GONE);
        } else {
            // The resource URL with index 1, which LoadBookIntroTask fetches and parses in the
            // else branch below.
            String fb2IntroUrl = LTBookDownloadManager.generateResourceUrl(book.getHubId(), 1);
            View.OnClickListener listener;
            if (book.isAudio()) {
                mBookIntro.setVisibility(View.VISIBLE);
                // Chapters need the server sources. When they are missing, a progress dialog shows
                // and bookUpdateObservable is subscribed again, which repeats the server request.
                // If the result still has no sources, or the request fails, an error snackbar
                // shows and another refresh starts.
                listener = (view) -> {
                    if (getBook() != null && getBook().getServerBookSources() != null) {
                        openChaptersListFragment(book);
                    } else {
                        LTDialog.showProgressDialog(R.string.payment_please_wait);
                        bookUpdateObservable.subscribe(
                                book1 -> {
                                    getFragmentHelper().executeOnVisible(() -> {
                                        LTDialog.closeProgressDialog();
                                        if (book1.getServerBookSources() != null) {
                                            openChaptersListFragment(book1);
                                        } else {
                                            showSnack(R.string.error_can_not_get_files_for_book);
                                            updateBookFromServer(book1.getHubId());
                                        }
                                    });
                                }, e -> {
                                    getFragmentHelper()
                                            .executeOnVisible(() -> {
                                                LTDialog.closeProgressDialog();
                                                showSnack(R.string.error_can_not_get_files_for_book);
                                                updateBookFromServer(book.getHubId());
                                            });
                                });
                    }
                };
            } else {
                new LoadBookIntroTask().execute(fb2IntroUrl);
                // At click time the bundle gets page counts, update frequency and dates only for
                // drafts, with empty strings for missing dates. It always gets the table of
                // contents, taken from list as it stands at that moment.
                listener = (view -> {
                    String title = LitresApp.getInstance().getString(R.string.intro_header);

                    Bundle args = ContentFragment.getArguments(title);

                    long pageCounts = BookHelper.getNumberOfPages(book);
                    long pageCountsFullDraft = BookHelper.getNumberOfPagesFullDraftBook(book);
                    int expUpdateFreq = BookHelper.getExpUpdateFreq(book.getDraftExpUpdateFreq());
                    String firstTimeSale = "";
                    String lastTimeUpdate = "";
                    if (book.getFirstTimeSale() != null) {
                        firstTimeSale = book.getFirstTimeSale();
                    }
                    if (book.getAddedString() != null) {
                        lastTimeUpdate = book.getAddedString();
                    }

                    if (book.getIsDraftStatus()) {
                        args.putLong("page_counts", pageCounts);
                        args.putLong("page_counts_full_draft", pageCountsFullDraft);
                        args.putInt("exp_update_freq", expUpdateFreq);
                        args.putString("start_date", firstTimeSale);
                        args.putString("last_time_update", lastTimeUpdate);
                    }
                    final ArrayList<ReaderTocItem> tocItems = new ArrayList<>(ReaderTocItem.Companion.fromReaderTocObjects(list));

                    args.putParcelableArrayList("table_content", tocItems);
                    final FullScreenPlaceholderFragment fragment = FullScreenPlaceholderFragment.newInstance(ReaderTocListFragment.class, args, R.drawable.ic_ab_back, title);
                    ((BaseNavigation) getActivity()).pushFragment(fragment);
                });
            }
            mBookIntro.setOnClickListener(listener);
        }
    }

    /**
     * Opens the chapter list full screen. The host activity must be a BaseActivity for the cast.
     */
    private void openChaptersListFragment(final Book book){
        FullScreenPlaceholderFragment fragment = FullScreenPlaceholderFragment.
                newInstance(ChapterListFragment.class, ChapterListFragment.getArguments(book.getHubId(), false),
                        R.drawable.ic_ab_back, book.getTitle());
        ((BaseActivity)getActivity()).pushFragment(fragment);
    }

    /**
     * Opens the additional materials of one media group. It needs an attached context for the
     * title and a BaseActivity host.
     */
    private void openAdditionalMaterialsFragment(final Book book, final BookMediaGroup bookMedia){
        FullScreenPlaceholderFragment fragment = FullScreenPlaceholderFragment.
                newInstance(AdditionalMaterialsListFragment.class,
                        AdditionalMaterialsListFragment.getArguments(book.getHubId(), bookMedia),
                        R.drawable.ic_ab_back, getContext().getResources().getString(R.string.additional_materials_btn_text));
        ((BaseActivity)getActivity()).pushFragment(fragment);

    }

    @Override
    public void cacheDidDiscard() {
        getFragmentHelper().executeOnVisible(() -> {
            if (mBook == null) {
                return;
            }
            LTCatalitClient.getInstance().requestBook(String.valueOf(mBook.getHubId()), LTCurrencyManager.getInstance().getCurrency(),
                    (response) ->
                            getFragmentHelper().executeOnVisible(() -> {
                                if (response != null) {
                                    if (response.getBooks() != null && response.getBooks().size() > 0) {
                                        mBook = response.getBooks().get(0);
                                        ((BookCardFragmentFull) mFragmentAdapter.getItem(0)).loadData(mBook);
                                        _setupIxdaRix(mBook);
                                    }
                                }
                            }),
                    null
            );
        });

    }

    /**
     * Shows or hides every menu item at once. _setupIxdaRix calls it with false and then
     * re-enables the items that fit the book.
     */
    private void _setMenuItemsVisibility(boolean isVisible) {
        for (int i = 0; i < mOptionsMenu.size(); ++i) {
            mOptionsMenu.getItem(i).setVisible(isVisible);
        }
    }

    /**
     * Changes every item with this id. Walking backwards visits each item once.
     */
    private void _setMenuItemVisibility(int itemId, boolean isVisible) {
        for (int i = mOptionsMenu.size() - 1; i >= 0; --i) {
            if (mOptionsMenu.getItem(i).getItemId() == itemId) {
                mOptionsMenu.getItem(i).setVisible(isVisible);
            }
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        float fraction = (float) Math.abs(verticalOffset) / (float) totalScrollRange;
        if (isAdded()) {
            if (fraction == 1 && mIsHideToolbarView) {
                if (shouldShowTabBarButton()) {
                    lbvToolbar.setVisibility(View.VISIBLE);
                }
                _setMenuItemsVisibility(false);
                mIsHideToolbarView = !mIsHideToolbarView;
                lbvToolbar
                        .animate()
                        .alpha(1f)
                        .setDuration(
                                getResources().getInteger(R.integer.book_card_toolbar_animation)
                        )
                        .setListener(null);
            } else if (fraction < 1 && !mIsHideToolbarView) {
                // The flag is set before the fade starts, so further offsets during the animation
                // don't start it again.
                mIsHideToolbarView = true;
                toolbarButtonAnimator = lbvToolbar
                        .animate()
                        .alpha(0f)
                        .setDuration(
                                getResources()
                                        .getInteger(R.integer.book_card_toolbar_animation) / 2
                        )
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                hideToolbarAnimationCallback();
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                // Cancelling, as onStop does, still runs the callback, so a
                                // cancelled fade still leaves the button hidden and the menu
                                // restored.
                                super.onAnimationCancel(animation);
                                hideToolbarAnimationCallback();
                            }
                        });
            }
        }
    }

    @Override
    public void isFinishedChanged(long bookId, int isFinished) {
        if (mBook != null && bookId == mBook.getHubId()) {
            mBook.setCompleteStatus(isFinished);
        } else {
            return;
        }

        getFragmentHelper().executeOnVisible(() -> {
            if (getActivity() != null && mBook != null) {
                _setupIxdaRix(mBook);
            }
        });

    }

    @Override
    public void onBookDeleted(long bookId) {

        if (mBook != null && mBook.getHubId() == bookId) {
            if (mNeedShowSnackDeleteBook) {
                showSnack(String.format(getContext().getString(R.string.book_download_file_deleted), mBook.getTitle()), -1);
            }
            try {
                mBook = DatabaseHelper.getInstance().getBooksDao().queryForId(bookId);
            } catch (SQLException e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
            hidePurchaseProgress();
            _setupIxdaRix(mBook);
        }
    }

    @Override
    public void onFragmentDeleted(long bookId) {
        if (mBook != null && mBook.getHubId() == bookId) {
            BookHelper.loadBook(bookId,
                    book -> getFragmentHelper()
                            .executeOnVisible(() -> {
                                if (mBook != null && mBook.getHubId() == bookId) {
                                    mBook = book;
                                    _setupIxdaRix(mBook);
                                }
                            })
            );
        }
    }

    @Override
    public void onDownloadCancelled(long bookId, boolean state) {
        mDownloadInProgress = false;
        _hideDownloadProgress();
        _setupIxdaRix(mBook);
    }

    @Override
    public void onPurchaseStart(long bookId) {
        if (mBook != null && mBook.getHubId() == bookId) {
            showPurchaseProgress();
        }
    }

    @Override
    public void onStartCheckPayment(long bookId) {
        if (mBook.getHubId() == bookId) {
            hidePurchaseProgress();
            _setupIxdaRix(mBook);
        }
    }

    @Override
    public void onPurchaseComplete(long bookId) {

        if (mBook.getHubId() == bookId) {
            if (mBook.isSoonInMarket()) {
                mBook.setIsMyBookState(2);
                LTPreorderManager.getInstance().subscribeOnBookRelease(bookId);
            } else {
                mBook.setIsMyBookState(1);
            }

            for (Fragment fragment : mFragmentAdapter.mFragments) {
                if (fragment instanceof BookPurchasedListener) {
                    ((BookPurchasedListener) fragment).onBookPurchased(mBook);
                }
            }
            hidePurchaseProgress();
            _setupIxdaRix(mBook);
        }
    }

    @Override
    public void onPurchaseFail(long bookId) {
        if (mBook.getHubId() == bookId) {
            hidePurchaseProgress();
            _setupIxdaRix(mBook);
        }
    }

    @Override
    public void subscriptionOnPreorderSuccess(long bookId) {

        // Records the preorder subscription on the local book before the rebuild below.
        if (mBook.getHubId() == bookId) {
            mBook.setPreorderSubscr(1);
            // Both buttons are hidden before the rebuild. _setupIxdaRix shows the main button
            // again by default.
            btnCardListen.setVisibility(View.GONE);
            lbvToolbar.setVisibility(View.GONE);
            _setupIxdaRix(mBook);
        }
    }

    @Override
    public void subscriptionOnPreorderFail(long bookId, int errorCode) {

        if (mBook.getHubId() == bookId) {
            _setupIxdaRix(mBook);
        }
    }

    /**
     * Purchase progress shows on the main and toolbar buttons together, and hidePurchaseProgress
     * hides both together.
     */
    private void showPurchaseProgress() {
        lbvToolbar.showLoading();
        btnCardListen.showLoading();
    }

    private void hidePurchaseProgress() {
        lbvToolbar.hideLoading();
        btnCardListen.hideLoading();
    }

    @Override
    public void fourBookOfferChange(FourBookOffer offer) {
        getFragmentHelper().executeOnVisible(() -> {
            if (getActivity() != null && mBook != null) {
                _setupIxdaRix(mBook);
            }
        });
    }

    @Override
    public void bookDiscountChange() {
        _setupIxdaRix(mBook);
    }

    @Override
    public void requestStatusDidChange(long bookId) {

        if (mBook.getHubId() == bookId) {
            BookHelper.loadBook(bookId,
                    (book) ->
                            getFragmentHelper().executeOnVisible(() -> {
                                if (book != null && bookId == book.getHubId()) {
                                    mBook = book;
                                    _setupIxdaRix(mBook);
                                    ((BookCardFragmentFull) mFragmentAdapter.getItem(0)).updateLibraryInfo(book);
                                }
                            })
            );
        }
    }

    @Override
    public void errorRequestStatusDidChange(long bookId, int status, String message) {

        if (mBook.getHubId() == bookId) {
            BookHelper.loadBook(bookId,
                    (book) ->
                            getFragmentHelper().executeOnVisible(() -> {
                                if (book != null && bookId == book.getHubId()) {
                                    mBook = book;
                                    _setupIxdaRix(mBook);
                                }
                            })
            );
        }
    }

    @Override
    public void secondBookDiscountOfferChange(SecondBookDiscountOffer offer) {
        getFragmentHelper().executeOnVisible(() -> {
            if (getActivity() != null && mBook != null) {
                _setupIxdaRix(mBook);
            }
        });
    }

    @Override
    public void userDidLogout() {

    }

    @Override
    public void userDidLogin() {
        if (mBook != null) {

            _setupIxdaRix(mBook);
        }
    }

    @Override
    public void didFailToLogin(String username, String password, int errorCode, String error) {

    }

    @Override
    public void userSubscriptionUpdated() {
        if (mBook != null) {
            _setupIxdaRix(mBook);
        }
    }

    @Override
    public void refreshComplete() {

    }

    @Override
    public void onPutBookToShelf(long bookHubId, List<Long> affectedOutShelves,
                                 List<Long> affectedInShelves, boolean cacheUpdated) {

        if (mBook != null && mBook.getHubId() == bookHubId) {
            _setupIxdaRix(mBook);
        }
    }

    @Override
    public void clearOffers() {

    }

    @Override
    public void willChangeContent() {

    }

    @Override
    public void didChangeContent() {

    }

    @Override
    public void didClearContent() {

    }

    @Override
    public void didChangeBook(int version, long bookId, LTBookList.ChangeType type) {

    }

    @Override
    public void progressChanged(long bookId, int progress) {

    }

    @Override
    public void requestReviews(ReviewsUpdatesListener listener, int currentItemsCount) {
        if (reviewsResponse != null) {
            if (reviewsResponse.reviews.size() >= currentItemsCount) {
                listener.onReviewsUpdated(reviewsResponse);
            } else {
                requestMoreReviews(listener);
            }
        }
    }

    @Override
    public void requestQuotes(QuotesUpdatesListener listener, int currentItemsCount) {
        if (quotesResponse != null) {
            if (quotesResponse.quotes.size() >= currentItemsCount) {
                listener.onQuotesUpdated(quotesResponse);
            } else {
                requestMoreQuotes(listener);
            }
        }
    }

    /**
     * Stores the rounded vote on the book and tells every other tab that listens for rating
     * changes, skipping the one that reported it. A rating of 3.5 is stored as 4.
     */
    public void updateBookRating(SimpleRatingBar.OnRatingBarChangeListener listener, float rating) {
        if (mBook != null) {
            mBook.setMyVote(Math.round(rating));
            for (Fragment fragment : mFragmentAdapter.mFragments) {
                if (fragment instanceof BookRatingUpdatedListener && fragment != listener) {
                    ((BookRatingUpdatedListener) fragment).onRatingUpdated(Math.round(rating));
                }
            }
        }
    }

    /**
     * Implemented by the quote tabs. This screen calls it with the cached or extended response, or
     * reports a failure.
     */
    public interface QuotesUpdatesListener {
        void onQuotesUpdated(GetQuotesRequest.QuotesResponse quotesResponse);

        void onQuotesUpdateFailed();
    }

    /**
     * Implemented by the review tabs, with the same call pattern as the quote listener.
     */
    public interface ReviewsUpdatesListener {
        void onReviewsUpdated(GetReviewsRequest.ReviewResponse reviewResponse);

        void onReviewUpdateFailed();
    }

    /**
     * Implemented by tabs that react to a completed purchase of the shown book.
     */
    public interface BookPurchasedListener {
        void onBookPurchased(Book book);
    }

    /**
     * Implemented by tabs that show the user's own rating.
     */
    public interface BookRatingUpdatedListener {
        void onRatingUpdated(int rating);
    }

    /**
     * Pager adapter over a fixed list of fragments built in onViewCreated. Titles are kept in a
     * parallel list; addFragment adds to both, so both lists always have the same length.
     */
    private static class FragmentAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }
    }

    /**
     * These helpers look the views up on each call instead of caching them.
     */
    private Button _mainActionButton() {
        return (Button) btnCardListen.findViewById(R.id.lbv_btn_main_action);
    }

    private Button _leftActionButton() {
        return (Button) mView.findViewById(R.id.leftActionButton);
    }

    private LinearLayout _llLeftAndRightButton() {
        return (LinearLayout) mView.findViewById(R.id.middle_actions_layout);
    }

    private Button _rightActionButton() {
        return (Button) mView.findViewById(R.id.rightActionButton);
    }

    /**
     * Turns byte counts into a percentage. A total of 0 is treated as 100 so the division can't
     * fail. For example, 512 of 2048 gives 25. Multiplying before dividing keeps small ratios from
     * truncating to 0.
     */
    private void _updateDownloadProgress(long bookId, long progress, long total) {
        if (total == 0)
            total = 100;

        if (mBook.getHubId() == bookId) {
            initDownloadProgressIfNeccassary();
            btnCardListen.updateProgress((int) (progress * 100 / total));
        }
    }

    /**
     * Both the main button and the toolbar button read Listen or Read and open the book.
     */
    private void _setupReadAction(final Book book) {
        String title = "";
        if (book.isAudio()) {
            title = LitresApp.getInstance().getString(R.string.action_listen);
        } else {
            title = LitresApp.getInstance().getString(R.string.action_read);
        }

        View.OnClickListener openBookListener = (view) -> BookHelper.openBook(getActivity(), book.getHubId());
        updateTitleBackgroundButton(btnCardListen, title.toUpperCase(), R.drawable.btn_orange, openBookListener);
        updateTitleBackgroundButton(lbvToolbar, title.toUpperCase(), R.drawable.btn_orange, openBookListener);
    }

    /**
     * Builds the paid action. The main button shows the action text and the price; when the price
     * is below the base price, it shows the base price struck through in a faded colour before the
     * price, so a price of 199 with a base of 299 reads action text, struck 299, then 199. The
     * toolbar button shows a shorter buy text with the price. Subscription books use the orange
     * background instead of green.
     */
    private void _setupBuyAction(Book book) {
        String price = BookHelper.getFormattedPrice(book.getPrice());
        String title = String.format("%s %s", LitresApp.getInstance().getString(R.string.action_buy), price);
        String actionText = "";

        // Text priority: preorder for a book that can be preordered and isn't owned, then draft,
        // then audio, then text.
        if (book.canPreorder() && !book.isMine()) {
            actionText = LitresApp.getInstance().getString(R.string.make_preorder);
        } else {
            if (book.getIsDraftStatus()) {
                actionText = LitresApp.getInstance().getString(R.string.draft_bookcard_action_buy_and_read);
            } else {
                if (book.isAudio()) {
                    actionText = LitresApp.getInstance().getString(R.string.action_buy_and_listen);
                } else {
                    actionText = LitresApp.getInstance().getString(R.string.action_buy_and_read);
                }
            }
        }

        int backgroundDrawable = R.drawable.btn_green;
        if (SubscriptionHelper.shouldShowReadBySubscription(book)) {
            backgroundDrawable = R.drawable.btn_orange;
        }

        String titleString = String.format("%s %s",
                actionText,
                price)
                .toUpperCase();
        CharSequence buttonText;
        if (book.getPrice() < book.getBasePrice()) {
            String basePrice = BookHelper.getFormattedPrice(book.getBasePrice());
            Spannable oldPrice;
            oldPrice = new SpannableString(basePrice);
            oldPrice.setSpan(new StrikethroughSpan(), 0, oldPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            oldPrice.setSpan(new ForegroundColorSpan(ContextCompat.getColor(LitresApp.getInstance(), R.color.book_card_view_price_btn_text_color_transparent)), 0, oldPrice.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            buttonText = TextUtils.concat(new SpannableString(actionText.toUpperCase()),
                    " ", oldPrice, " ", new SpannableString(price));
        } else {
            buttonText = titleString;
        }

        // Drafts open the draft info dialog and DRM books open the DRM dialog; only other books
        // start a purchase.
        View.OnClickListener buyBookListener = (view) -> {
            if (book.getIsDraftStatus()) {
                if (getContext() != null) {
                    int expUpdateFreq = BookHelper.getExpUpdateFreq(book.getDraftExpUpdateFreq());
                    int type = 1;
                    showDraftDialogAbout(getContext(), expUpdateFreq, type, book);
                }
            } else if (book.isDrm()) {
                if (getContext() != null) {
                    final DrmAboutDialog dialog = DrmAboutDialog.newBuilder()
                            .setType(1)
                            .build();
                    LTDialogManager.getInstance().showDialog(dialog);
                }
            } else {
                AnalyticsHelper.actionFromFullcard(book.getHubId());
                LTPurchaseManager.getInstance().purchaseTheBook(book.getBook());
            }
        };

        updateTitleBackgroundButton(btnCardListen, buttonText, backgroundDrawable, buyBookListener);
        updateTitleBackgroundButton(lbvToolbar, title.toUpperCase(), backgroundDrawable, buyBookListener);
        // The content description uses the plain upper-case text without spans, so it stays one
        // readable string even when the old price is struck through.
        btnCardListen.setContentDescription(titleString);
        lbvToolbar.setContentDescription(titleString);
    }

    /**
     * Shows the draft info dialog with the first sale date and the update frequency.
     */
    private void showDraftDialogAbout(final Context context, int expUpdateFreq, int type, Book book) {
        final DraftAboutDialog.Builder builder = DraftAboutDialog.newBuilder();

        builder.setType(type);
        builder.setTextPurchase(book.getFirstTimeSale(), context, expUpdateFreq);

        DraftAboutDialog dialog = builder.build();
        LTDialogManager.getInstance().showDialog(dialog);
    }


    /**
     * Free books get a get-for-free action that goes through the same purchase call as paid books.
     */
    private void _setupGetFreeAction(Book book) {
        String title = LitresApp.getInstance().getString(book.isAudio() ?
                R.string.action_get_free_bookcard_audio : R.string.action_get_free_bookcard);
        View.OnClickListener onClickListener = (view) -> {
            AnalyticsHelper.actionFromFullcard(book.getHubId());
            LTPurchaseManager.getInstance().purchaseTheBook(book.getBook());
        };
        updateTitleBackgroundButton(btnCardListen, title.toUpperCase(), R.drawable.btn_green, onClickListener);
        updateTitleBackgroundButton(lbvToolbar, getString(R.string.action_get_free).toUpperCase(), R.drawable.btn_green, onClickListener);
    }

    /**
     * Gift action: both buttons call getTalleZa with the hub id, and the same action is offered
     * from the menu.
     */
    private void _setupGetAsPresentAction(final Book book) {
        String title = LitresApp.getInstance().getString(R.string.action_take_as_free);
        View.OnClickListener onClickListener = (view) -> {
            AnalyticsHelper.actionFromFullcard(book.getHubId());
            LTPurchaseManager.getInstance().getTalleZa(book.getHubId());
        };
        updateTitleBackgroundButton(btnCardListen, title.toUpperCase(), R.drawable.btn_action_purple, onClickListener, R.drawable.icon_gift);
        updateTitleBackgroundButton(lbvToolbar, getString(R.string.action_obtain).toUpperCase(), R.drawable.btn_action_purple, onClickListener);
        _enableMenuItem(R.id.menu_item_get_present, onClickListener, title);
    }

    /**
     * Works like the gift action, but claims the book through getAsSubscriptionBook.
     */
    private void _setupGetAsSubscriptionBook(final Book book) {
        String title = LitresApp.getInstance().getString(R.string.action_take_as_free);
        View.OnClickListener onClickListener = (view) -> {
            AnalyticsHelper.actionFromFullcard(book.getHubId());
            LTPurchaseManager.getInstance().getAsSubscriptionBook(book.getHubId());
        };
        updateTitleBackgroundButton(btnCardListen, title.toUpperCase(), R.drawable.btn_action_purple, onClickListener, R.drawable.icons_gift);
        updateTitleBackgroundButton(lbvToolbar, getString(R.string.action_obtain).toUpperCase(), R.drawable.btn_action_purple, onClickListener);
        _enableMenuItem(R.id.menu_item_get_present, onClickListener, title);
    }

    /**
     * Leaves the buttons alone while this screen's download runs. A click downloads only when
     * nothing is running and the book isn't downloaded; otherwise it just rebuilds the actions.
     */
    private void _setupDownloadAction(final Book book) {
        if (mDownloadInProgress) {
            return;
        }

        // Books issued from the library read Listen or Read instead of Download.
        String title =
                LitresApp.getInstance().getString(book.isIssuedFromLibrary() ?
                        (book.isAudio() ? R.string.action_listen : R.string.action_read)
                        : R.string.action_download);

        View.OnClickListener downloadListener = (view) -> {
            LTBookDownloadManager downloadManager = LTBookDownloadManager.INSTANCE;
            // Checks mBook rather than the captured book, so the decision uses whatever book is
            // current at click time.
            if (!downloadManager.downloadInProgressForBook(mBook.getHubId()) && !mBook.isDownloaded()) {
                mDownloadInProgress = true;
                LTBookDownloadManager.INSTANCE.downloadBook(book.getHubId());
            } else {
                _setupIxdaRix(book);
            }
        };

        updateTitleBackgroundButton(btnCardListen, title.toUpperCase(), R.drawable.btn_orange, downloadListener);
        updateTitleBackgroundButton(lbvToolbar, title.toUpperCase(), R.drawable.btn_orange, downloadListener);
        _enableMenuItem(R.id.menu_item_download, downloadListener, title);
    }

    /**
     * Shows the excerpt button on the left unless the user's age, taken as the current year minus
     * the birth year, is below the book's minimum age. A difference of 15 against a minimum of 16
     * hides it. A missing user, birth year or minimum age shows it.
     */
    private void _setupReadFragmentAction(final Book book) {
        User user = LTAccountManager.getInstance().getUser();
        Calendar calendar = new GregorianCalendar(Locale.getDefault());
        int currentYear = calendar.get(Calendar.YEAR);
        //hide Read fragment button if we have age rating
        if (user != null
                && user.getBirthYear() != null
                && book.getMinAge() != null) {
            if (currentYear - user.getBirthYear() < book.getMinAge()) {
                return;
            }
        }
        Button actionButton = _leftActionButton();
        ShapeDrawable shapeDrawable = new ShapeDrawable((new OvalShape()));
        shapeDrawable.getPaint().setColor(Color.GRAY);
        shapeDrawable.getPaint().setStyle(Paint.Style.STROKE);
        shapeDrawable.getPaint().setStrokeWidth(UiUtils.dpToPx(LitresApp.getInstance(), 3));
        shapeDrawable.getPaint().setAntiAlias(true);
        actionButton.setVisibility(View.VISIBLE);

        String title = LitresApp.getInstance().getString(R.string.action_read_fragment);
        actionButton.setText(title);

        int drawableRes = book.isAudio() ? R.drawable.play_midle : R.drawable.group;
        // Relative drawables keep the icon on the start side in right-to-left layouts, and they
        // need API 17.
        if (Build.VERSION.SDK_INT >= 17) {
            actionButton.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
        } else {
            actionButton.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        }
        actionButton.setOnClickListener((view) -> openBookFragment(book));
    }

    /**
     * Library readers obtain an instantly available book through a library request. The action is
     * on the main button, the toolbar button and the menu.
     */
    private void _setupObtainAction(Book book) {
        String title = LitresApp.getInstance().getString(R.string.action_obtain_from_library);
        View.OnClickListener onClickListener = (view) -> LibraryManager.getInstance().requestTheBook(book.getHubId());
        updateTitleBackgroundButton(btnCardListen, title.toUpperCase(), R.drawable.btn_green, onClickListener, R.drawable.icon_cover_biblio);
        updateTitleBackgroundButton(lbvToolbar, getString(R.string.action_obtain_from_reader).toUpperCase(), R.drawable.btn_green, onClickListener);
        _enableMenuItem(R.id.menu_item_obtain, onClickListener, title);
    }

    /**
     * For library users who aren't readers: the main button turns gray, and the extra button and
     * the toolbar carry the library obtain action.
     */
    private void _setupMixObtainAction(Book book) {
        String title = LitresApp.getInstance().getString(R.string.action_obtain_from_library);
        View.OnClickListener onClickListener = (view) -> LibraryManager.getInstance().requestTheBook(book.getHubId());
        btnCardListen.setButtonsBackground(R.drawable.btn_action_book_fragment_gray);
        updateTitleBackgroundButton(mAdditionalActionButton, title.toUpperCase(), R.drawable.btn_green, onClickListener, R.drawable.icon_cover_biblio);
        updateTitleBackgroundButton(lbvToolbar, getString(R.string.action_obtain_from_reader).toUpperCase(), R.drawable.btn_green, onClickListener);
        _enableMenuItem(R.id.menu_item_obtain, onClickListener, title);
    }

    /**
     * Adds the subscription button. A click first checks that the book is still available by
     * subscription and otherwise shows the problem dialog. Audio plays at once. Text downloads
     * when it isn't downloaded or its directory is gone, opens when both are present, and
     * otherwise, while a download runs, only rebuilds.
     */
    private void _setupReadBySubscriptionAction(Book book) {
        mMegafonActionButton.setVisibility(View.VISIBLE);

        View.OnClickListener actionListener = (view) -> {
            if (!SubscriptionHelper.isBookAvailableBySubscription(book)) {
                LTDialogManager.getInstance()
                        .showDialog(SubscriptionHasProblemsDialog.newBuilder().build());
                return;
            }

            if (book.isAudio()) {
                AudioBookHelper.playBook(getActivity(), book);
            } else {
                // The subscription copy lives in the directory given by these flags. A downloaded
                // flag without that directory counts as not downloaded.
                String directory = LTBookDownloadManager.INSTANCE.directoryForBook(book.getHubId(), false, true);
                File destination = new File(directory);
                LTBookDownloadManager downloadManager = LTBookDownloadManager.INSTANCE;
                if (!downloadManager.downloadInProgressForBook(mBook.getHubId()) &&
                        (!mBook.isDownloaded() || !destination.exists())) {
                    mDownloadInProgress = true;
                    LTBookDownloadManager.INSTANCE.downloadBook(book.getHubId());
                } else if (!downloadManager.downloadInProgressForBook(mBook.getHubId()) &&
                        mBook.isDownloaded() && destination.exists()) {
                    BookHelper.openBook(getActivity(), book.getHubId());
                } else {
                    _setupIxdaRix(book);
                }
            }
        };

        // A logo id of -1 means no logo is set.
        @DrawableRes int logoResId = SubscriptionHelper.getBookCardDetailsLogoDrawable();
        if (logoResId != -1) {
            mMegafonActionButton.setCompoundDrawablesWithIntrinsicBounds(logoResId, 0, 0, 0);
            if (Build.VERSION.SDK_INT >= 17) {
                mMegafonActionButton.setCompoundDrawablesRelativeWithIntrinsicBounds(logoResId, 0, 0, 0);
            }
        }

        mMegafonActionButton.setOnClickListener(actionListener);
        if (getContext() != null) {
            mMegafonActionButton.setBackgroundColor(SubscriptionHelper.getSubscriptionColor(getContext()));
        }
        // The left excerpt button is hidden whenever this button is set up.
        _leftActionButton().setVisibility(View.GONE);
    }

    /**
     * Same library request call as the obtain action, labelled as a request to the librarian for
     * books that aren't instantly available.
     */
    private void _setupRequestAction(Book book) {
        String title = LitresApp.getInstance().getString(R.string.action_request_from_librarian);

        View.OnClickListener onClickListener = (view) -> LibraryManager.getInstance().requestTheBook(book.getHubId());
        updateTitleBackgroundButton(btnCardListen, title.toUpperCase(), R.drawable.btn_green, onClickListener, R.drawable.icon_cover_biblio);
        updateTitleBackgroundButton(lbvToolbar, getString(R.string.action_request).toUpperCase(), R.drawable.btn_green, onClickListener);
        _enableMenuItem(R.id.menu_item_request, onClickListener, title);
    }

    /**
     * Librarian variant of the request: the main button turns gray and the extra button carries
     * the request.
     */
    private void _setupMixRequestAction(Book book) {
        String title = LitresApp.getInstance().getString(R.string.action_request_from_librarian);

        View.OnClickListener onClickListener = (view) -> LibraryManager.getInstance().requestTheBook(book.getHubId());
        updateTitleBackgroundButton(mAdditionalActionButton, title.toUpperCase(), R.drawable.btn_green, onClickListener, R.drawable.icon_cover_biblio);
        updateTitleBackgroundButton(lbvToolbar, getString(R.string.action_request).toUpperCase(), R.drawable.btn_green, onClickListener);
        btnCardListen.setButtonsBackground(R.drawable.btn_action_book_fragment_gray);
        _enableMenuItem(R.id.menu_item_request, onClickListener, title);
    }

    /**
     * The cancel action always sits on the extra button. A reader also gets it on the toolbar
     * button and loses the main button.
     */
    private void _setupCancelRequestAction(final Book book, boolean isReader) {
        String title = LitresApp.getInstance().getString(R.string.action_cancel_request);
        View.OnClickListener onClickListener = (view) -> LibraryManager.getInstance().cancelRequestBook(book.getHubId());
        updateTitleBackgroundButton(mAdditionalActionButton, title.toUpperCase(), R.drawable.btn_action_book_fragment_gray, onClickListener, R.drawable.icon_biblio_off);
        if (isReader) {
            updateTitleBackgroundButton(lbvToolbar, title.toUpperCase(), R.drawable.btn_action_book_fragment_gray, onClickListener);
            btnCardListen.setVisibility(View.GONE);
        }
        _enableMenuItem(R.id.menu_item_obtain, onClickListener, title);
    }

    /**
     * Adds the book to the postponed list before opening it. Audio plays at once. Text opens if
     * downloaded, or starts a download with mShouldOpen set so that it opens on completion; while
     * a download is already running, nothing happens.
     */
    private void openBookFragment(final Book book) {
        LTAccountManager.getInstance().getUser();
        LTBookListManager.getInstance().getPostponedBookList().postponeBook(book.getHubId());
        if (book.isAudio()) {
            AudioBookHelper.playBook(getActivity(), book);
        } else {
            LTBookDownloadManager downloadManager = LTBookDownloadManager.INSTANCE;
            if (book.isDownloaded()) {
                BookHelper.openBook(getActivity(), book.getHubId());
            } else if (!downloadManager.downloadInProgressForBook(book.getHubId())) {
                mShouldOpen = true;
                downloadManager.downloadBook(book.getHubId());
            }
        }
    }

    /**
     * Right-hand button that toggles the postponed list. After each click the method runs again to
     * redraw the text and icon from book.isPostponed().
     */
    private void _setupPostponeAction(final Book book) {
        Button postponeButton = _rightActionButton();
        postponeButton.setVisibility(View.VISIBLE);
        int titleId;
        int iconId;
        if (book.isPostponed()) {
            titleId = R.string.action_unpostpone;
            iconId = R.drawable.ic_heart_red;
        } else {
            titleId = R.string.action_postpone;
            iconId = R.drawable.oval_113_copy_9;
        }
        postponeButton.setText(LitresApp.getInstance().getString(titleId));

        if (Build.VERSION.SDK_INT >= 17) {
            postponeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0);
        } else {
            postponeButton.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
        }

        postponeButton.setOnClickListener(v -> {
            if (!book.isPostponed()) {
                LTBookListManager.getInstance().getPostponedBookList().postponeBook(book.getHubId());
                _setupPostponeAction(book);
            } else {
                LTBookListManager.getInstance().getPostponedBookList().unpostponeBook(book.getHubId());
                _setupPostponeAction(book);
            }
        });
    }

    /**
     * Reads mBook at click time, so the subscription goes to whichever book is shown then.
     */
    private void setupSubscribeOnReleaseAction() {
        String title = LitresApp.getInstance().getString(R.string.subscribe_on_release);
        mAdditionalActionButton.setBackground(ContextCompat.getDrawable(LitresApp.getInstance(), R.drawable.btn_orange));
        mAdditionalActionButton.setVisibility(View.VISIBLE);
        mAdditionalActionButton.setText(title.toUpperCase());
        mAdditionalActionButton.setTextColor(ContextCompat.getColor(LitresApp.getInstance(), R.color.white));
        mAdditionalActionButton.setOnClickListener(view -> LTPreorderManager.getInstance().subscribeOnBookRelease(mBook.getHubId()));
    }

    /**
     * Draft counterpart of the release subscription, with a gray background and the draft manager
     * call.
     */
    private void setupSubscribeOnReleaseDraftAction() {
        String title = LitresApp.getInstance().getString(R.string.draft_bookcard_subscribe_on_release);
        mAdditionalActionButton.setBackground(ContextCompat.getDrawable(LitresApp.getInstance(), R.drawable.btn_action_book_fragment_gray));
        mAdditionalActionButton.setVisibility(View.VISIBLE);
        mAdditionalActionButton.setText(title.toUpperCase());
        mAdditionalActionButton.setTextColor(ContextCompat.getColor(LitresApp.getInstance(), R.color.white));
        mAdditionalActionButton.setOnClickListener(view -> LTDraftManager.getInstance().subscribeOnDraftBookRelease(mBook.getHubId()));
    }

    /**
     * For an owned book not yet on sale, the purchased line replaces all action buttons. A release
     * subscription button and the release date are added when the book allows them.
     */
    private void setupPreorderedBook(Book book) {
        mBookReleaseDateTop.setText(R.string.preorder_book_purchased);
        mBookReleaseDateTop.setTextColor(ContextCompat.getColor(LitresApp.getInstance(), R.color.india_green));
        mBookReleaseDateTop.setTextSize(PREORDERED_BOOK_TITLE_TEXT_SIZE);
        mBookReleaseDateTop.setVisibility(View.VISIBLE);
        btnCardListen.setVisibility(View.GONE);
        mMiddleMainActionsButtons.setVisibility(View.GONE);
        lbvToolbar.setVisibility(View.GONE);

        if (book.canSubscribeOnRelease()) {
            setupSubscribeOnReleaseAction();
        } else {
            mAdditionalActionButton.setVisibility(View.GONE);
        }
        if (book.needReleaseDateView()) {
            setupReleaseDateView(book);
        }
    }

    private void setupSubscribedOnReleaseBook() {
        mAdditionalActionButton.setVisibility(View.GONE);
        TextView tvSubscribedReleaseBook = (TextView) mView.findViewById(R.id.book_subscription_info);
        tvSubscribedReleaseBook.setText(R.string.preorder_book_subscribed);
        tvSubscribedReleaseBook.setVisibility(View.VISIBLE);
    }

    private void setupSubscribedOnReleaseDraftBook() {
        TextView tvSubscribedReleaseDraftBook = (TextView) mView.findViewById(R.id.book_subscription_info);
        tvSubscribedReleaseDraftBook.setText(R.string.draft_book_released_subscribed);
        tvSubscribedReleaseDraftBook.setVisibility(View.VISIBLE);
    }

    /**
     * Parses the stored date with the pattern below and prints it as the day and the month name. A
     * parse failure only logs and leaves the current time in date. A book that isn't preordered
     * shows the date in the top line; a preordered one shows it in the separate release line.
     */
    private void setupReleaseDateView(Book book) {
        if (book.getAvailiableDate() != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            SimpleDateFormat outFormat = new SimpleDateFormat("d MMMM");
            Date date = new Date();
            try {
                date = dateFormat.parse(book.getAvailiableDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (!book.isPreordered()) {
                mBookReleaseDateTop.setVisibility(View.VISIBLE);
                mBookReleaseDateTop.setText(String.format("%s%s %s",
                        getResources().getString(R.string.preorder_date_info),
                        outFormat.format(date),
                        getResources().getString(R.string.preorder_date_info_time)));
            } else if (book.isPreordered() || book.isMine()) {
                TextView tvSubscribedReleaseBook = (TextView) mView.findViewById(R.id.book_release_date);
                tvSubscribedReleaseBook.setVisibility(View.VISIBLE);
                tvSubscribedReleaseBook.setText(
                        getResources().getString(R.string.preordered_book_purchased_release_date,
                                String.format("%s %s",
                                        outFormat.format(date),
                                        getResources()
                                                .getString(R.string.preorder_date_info_time)))
                );
            }
        }
    }

    /**
     * A book not on sale that can't be preordered has neither a main nor a toolbar button.
     */
    private void setupBookWithOutPreorder() {
        btnCardListen.setVisibility(View.GONE);
        lbvToolbar.setVisibility(View.GONE);
    }

    /**
     * Gives a menu item a click action and an optional title; a null title keeps the current one.
     * The listener receives a null view, so listeners passed here must not use their argument. The
     * item is made visible only while mIsHideToolbarView is true; otherwise it stays as
     * _setMenuItemsVisibility left it.
     */
    private void _enableMenuItem(int itemId, final View.OnClickListener listener, @Nullable String title) {
        if (mOptionsMenu != null) {
            MenuItem item = mOptionsMenu.findItem(itemId);
            if (title != null) {
                item.setTitle(title);
            }
            //noinspection ConstantConditions
            item.setOnMenuItemClickListener((menuItem) -> {
                listener.onClick(null);
                return true;
            });
            if (mIsHideToolbarView) {
                item.setVisible(true);
            }
        }
    }

    /**
     * Central rebuild of every action view from the book's state, called by nearly every callback.
     * It does nothing when detached. After the reset, an unavailable book shows only the
     * not-available text. Otherwise all menu items are hidden and re-enabled one by one; a running
     * text download shows progress; a running availability check shows the loader; and only then
     * are actions chosen by ownership, price, user type and sale state.
     */
    final void _setupIxdaRix(Book book) {
        if (!isAdded()) {
            return;
        }

        // Makes the header and both main action areas visible again, undoing what an empty start,
        // setupPreorderedBook or the availability loader hid.
        mCollapsingContent.setVisibility(View.VISIBLE);
        mMiddleMainActionsButtons.setVisibility(View.VISIBLE);
        btnCardListen.setVisibility(View.VISIBLE);
        mView.findViewById(R.id.lbv_main_action).setVisibility(View.VISIBLE);

        // The discount is applied to the book before any button text is built, so the buy price
        // already includes it.
        _addDiscountIfNeed(book);
        // Clears every secondary button and info line, so each state below shows only what it sets
        // itself.
        _hideButtons();
        // An unavailable book hides the whole button block and stops here, before the menu is
        // touched.
        if (bookIsNotAvailable()) {
            mView.findViewById(R.id.book_buttons).setVisibility(View.GONE);
            tvNotAvailable.setVisibility(View.VISIBLE);
            return;
        }
        LTBookDownloadManager downloadManager = LTBookDownloadManager.INSTANCE;
        Map.Entry<Long, Long> progress = downloadManager.getProgressForBook(book.getHubId());

        _setMenuItemsVisibility(false);

        // Deleting files is offered for a downloaded book, or for an audio book with local
        // chapters.
        if (book.isDownloaded() || (book.isAudio() && book.getLocalBookSources().getChapterSources().size() > 0)) {
            _enableMenuItem(R.id.menu_item_delete_file, view -> {
                mNeedShowSnackDeleteBook = true;
                BookHelper.deleteBookFiles(book.getBook().getHubId(), getContext());
            }, null);
        }

        if (book.isAudio()) {
            // For audio books with a downloaded excerpt file, the menu offers to delete just that
            // file. The click checks again, because the file may be gone by then.
            if (LTBookDownloadManager.INSTANCE.hasFragmentAudioFile(book)) {
                _enableMenuItem(R.id.menu_item_delete_file_fragment, view -> {
                    if (downloadManager.hasFragmentAudioFile(book)) {
                        downloadManager.deleteFragmentAudioFile(book.getHubId());
                    }
                }, null);
            }
        }

        // A non-null progress entry means the manager has a download for this book. Audio books
        // skip it and go on to their actions.
        if (progress != null && !book.isAudio()) {
            _updateDownloadProgress(book.getHubId(), progress.getKey(), progress.getValue());
        } else {
            LtBookAvailabilityChecker availabilityChecker = LtBookAvailabilityChecker.getInstance();
            if (availabilityChecker.isBookAvailabilityCheckingInProgress(book.getHubId())) {
                setupAvaliableLoader();
            } else {
                availabilityProgress.setVisibility(View.GONE);
                // Owned, downloaded and already on sale: listen or read, plus the gift-to-friend
                // action and, for EPUB books, opening in another app.
                if (book.isMine() && book.isDownloaded() && !book.isSoonInMarket()) {
                    if (book.isAudio()) {
                        setupListenAction(mBook);
                    } else {
                        _setupReadAction(book);
                    }
                    _setupFriendGiftAction(book);
                    if (BookHelper.isEpub(book)) {
                        _enableMenuItem(R.id.menu_item_open_in, view -> BookHelper.openBookExternally(LitresApp.getInstance(), mBook.getHubId()), null);
                    }
                }

                // Drafts get the release subscription button, or the subscribed note once
                // subscribing is no longer possible.
                if (book.getIsDraftStatus()) {
                    _setupSubscriptionOnDraftReleaseAction(book);
                    if (!book.canSubscribeOnReleaseDraft()) {
                        setupSubscribedOnReleaseDraftBook();
                    }
                }

                // Not owned and not issued from the library. Paid books go through the buy,
                // subscription, excerpt, postpone, release and library branches; free books get
                // the free action.
                if (!(book.isMine() || book.isIssuedFromLibrary())) {
                    if (!book.isFree()) {
                        final User user = LTAccountManager.getInstance().getUser();

                        // Any non-zero biblio type counts as a library user. Type 2 is treated as
                        // a reader and type 1 as a librarian.
                        final boolean isLibrarianUser = user != null && user.getBiblioType() != 0;
                        final boolean isUserReader = isLibrarianUser && user.getBiblioType() == 2;
                        final boolean isUserLibrarian = isLibrarianUser && user.getBiblioType() == 1;

                        // Library readers get no buy action.
                        boolean shouldShowBuyButton = !(isUserReader || book.isMine() || book.isIssuedFromLibrary());
                        boolean isPlaying = false;
                        boolean shouldShowReadBySubscription = SubscriptionHelper.shouldShowReadBySubscription(book);
                        PlayingItem playingItem = AudioPlayerInteractor.getInstance().getPlayingItem();
                        // Playback is checked only for subscription books. If the player is
                        // playing this book, the listen state replaces the buy action.
                        if (shouldShowReadBySubscription) {
                            if (playingItem != null) {
                                isPlaying = playingItem.getHubId() == book.getHubId() &&
                                        AudioPlayerInteractor.getInstance().isPlaying();
                            }
                        }

                        if (shouldShowBuyButton) {
                            if (isPlaying) {
                                setupListenAction(book);
                            } else {
                                setupBuyAction(book, shouldShowReadBySubscription);
                                if (shouldShowReadBySubscription) {
                                    _setupReadBySubscriptionAction(book);
                                }
                            }
                        }

                        // The excerpt button shows unless the book is audio with a positive alien
                        // value, is read by subscription, or isn't on sale yet. For library users
                        // it also needs the user to be a librarian or to have no libhouse group.
                        // With no user, isLibrarianUser is false, so hasLibhouseGroup is not
                        // called on null.
                        boolean shouldShowReadFragment = !(book.isAudio() && book.getAlien() > 0)
                                && !shouldShowReadBySubscription
                                && !book.isSoonInMarket()
                                && (!isLibrarianUser || isUserLibrarian || !user.hasLibhouseGroup());

                        if (shouldShowReadFragment) {
                            _setupReadFragmentAction(book);
                        }

                        if (!isPlaying) {
                            _setupPostponeAction(book);
                        }

                        // Books not yet on sale get: no main or toolbar button when preordering is
                        // impossible; a release subscription button or the subscribed note; the
                        // release date when needed; and no main or toolbar buttons at all for
                        // library readers.
                        if (book.isSoonInMarket()) {
                            if (!book.isPreordered() && !book.canPreorder()) {
                                setupBookWithOutPreorder();
                            }
                            if (book.canSubscribeOnRelease()) {
                                setupSubscribeOnReleaseAction();
                            } else {
                                setupSubscribedOnReleaseBook();
                            }
                            if (book.needReleaseDateView()) {
                                setupReleaseDateView(book);
                            }
                            if (isUserReader) {
                                btnCardListen.setVisibility(View.GONE);
                                lbvToolbar.setVisibility(View.GONE);
                            }
                        } else {
                            if (isLibrarianUser) {
                                if (book.isRequestedFromLibrary()) {
                                    _setupCancelRequestAction(book, isUserReader);
                                } else {
                                    // The library path depends on whether a request is pending and
                                    // on availability: the string instant gives obtain, and
                                    // anything else gives request. Readers get the main button and
                                    // librarians the mixed layout.
                                    if ("instant".equals(book.getLibraryAvailability())) {
                                        if (isUserReader) {
                                            _setupObtainAction(book);
                                        } else {
                                            _setupMixObtainAction(book);
                                        }
                                    } else {
                                        if (isUserReader) {
                                            _setupRequestAction(book);
                                        } else {
                                            _setupMixRequestAction(book);
                                        }
                                    }
                                }
                            }
                        }

                    } else {
                        _setupGetFreeAction(book);
                    }
                } else {
                    // Owned or issued books: a book not yet on sale shows the preordered layout,
                    // while one on sale but not downloaded shows listen or download plus the
                    // friend gift. The shelf menu items are set up for every owned or issued book.
                    if (book.isSoonInMarket()) {
                        setupPreorderedBook(book);
                    } else {
                        if (!book.isDownloaded()) {
                            if (book.isAudio()) {
                                setupListenAction(mBook);
                            } else {
                                _setupDownloadAction(book);
                            }
                            _setupFriendGiftAction(book);
                        }
                    }

                    configShelvesActions(mBook);
                }
                // Share is set up for every available book. runningShare blocks repeated taps
                // until the link request answers. The shared text is the formatted subject, a
                // newline and the encoded link.
                MenuItem item = mOptionsMenu.findItem(R.id.menu_item_share);
                if (item != null) {
                    item.setIcon(UiUtils.getRotateDrawable(getContext(), R.drawable.share
                            , getResources().getInteger(R.integer.locale_mirror_flip)));
                    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    _enableMenuItem(R.id.menu_item_share, (view) -> {

                        if (runningShare) return;
                        runningShare = true;

                        // The link is encoded on the server, and the callback returns early when
                        // the book or the context is gone by then.
                        LTCatalitClient.getInstance().encodeUrl(book.getHubId(), "b", (url) -> {
                            if (mBook == null || getContext() == null) return;
                            String subject = String.format(getString(R.string.bookcard_share_book_text), mBook.getTitle());
                            String text = subject + "\n" + url;
                            Utils.shareText(text, getContext(), null);
                            Answers.getInstance().logShare(new ShareEvent()
                                    .putContentType("book")
                                    .putContentName(mBook.getTitle())
                                    .putContentId(String.valueOf(mBook.getHubId())));
                            runningShare = false;
                        }, (errorCode, errorMessage) -> {
                            showSnack(R.string.error);
                            runningShare = false;
                        });
                    }, null);
                }
                // Only owned books get the read or listened menu item.
                if (book.isMine()) {
                    setupSetBookRead(book);
                }
                setupAdditionalMaterials(book);
            }
        }
    }

    /**
     * Shows the materials button for owned, issued or subscription books when a media group fits
     * the format: audio materials for audio books, PDF materials for PDF books. The first matching
     * group is used, and no groups means no button.
     */
    private void setupAdditionalMaterials(final Book book){
        final Button additionalMaterialsBtn = (Button) mView.findViewById(R.id.btn_additional_materials);
        additionalMaterialsBtn.setVisibility(View.GONE);
        if (book.isMine() || book.isIssuedFromLibrary() || book.getAvailBySubscr() == 1 ) {
            Collection<BookMediaGroup> bookMediaGroups = book.getBookMediaGroups();
            if (bookMediaGroups == null) {
                return;
            }
            for (BookMediaGroup bookMedia : bookMediaGroups) {
                if ((book.isAudio() && bookMedia.isAdditionalMaterialsForAudio()) ||
                        BookHelper.isPdf(book) && bookMedia.isAdditionalMaterialsForPdf()) {
                    additionalMaterialsBtn.setVisibility(View.VISIBLE);
                    additionalMaterialsBtn.setOnClickListener((View v) -> openAdditionalMaterialsFragment(book,bookMedia) );
                    return;
                }
            }
        }
    }



    /**
     * Replaces all actions with the availability spinner while a check runs; onCheckSuccess shows
     * the main button again.
     */
    private void setupAvaliableLoader() {
        _hideButtons();
        btnCardListen.setVisibility(View.GONE);
        availabilityProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the draft release subscription only for a logged-in user, a book not issued from the
     * library and not banned in the shop, and only while subscribing is still possible.
     */
    private void _setupSubscriptionOnDraftReleaseAction(Book book) {
        Button btnDraftSubscription = (Button) mView.findViewById(R.id.btn_subscription_on_draft);
        final User user = LTAccountManager.getInstance().getUser();
        if (user == null
                || book.isIssuedFromLibrary()
                || book.isBannedInShop()
                || !book.canSubscribeOnReleaseDraft()) {
            btnDraftSubscription.setVisibility(View.GONE);
            return;
        }
        btnDraftSubscription.setVisibility(View.VISIBLE);
        btnDraftSubscription.setText(R.string.draft_bookcard_subscribe_on_release);
        btnDraftSubscription.setTextColor(ContextCompat.getColor(LitresApp.getInstance(), R.color.white));
        btnDraftSubscription.setOnClickListener(view -> LTDraftManager.getInstance().subscribeOnDraftBookRelease(mBook.getHubId()));
    }

    /**
     * The referral button shows only with a Russian interface, a logged-in user who isn't a
     * library reader, and a paid, owned, non-library, non-banned book. A click fetches the
     * referral link and opens the referral dialog.
     */
    private void _setupFriendGiftAction(Book book) {
        Button gift_friend_ten_percents_button = (Button) mView.findViewById(R.id.gift_friend_ten_percents);
        User user = LTAccountManager.getInstance().getUser();
        if (!Utils.isRussianLangInterface()
                || user == null
                || user.getBiblioType() == 2
                || book.isFree()
                || !book.isMine()
                || book.isIssuedFromLibrary()
                || book.isBannedInShop()) {
            gift_friend_ten_percents_button.setVisibility(View.GONE);
            return;
        }

        gift_friend_ten_percents_button.setVisibility(View.VISIBLE);
        gift_friend_ten_percents_button.setText(R.string.referral_gift_text);
        gift_friend_ten_percents_button.setOnClickListener(v -> {
            AnalyticsHelper.getInstance(getActivity()).trackReferalButtonClick(gift_friend_ten_percents_button.getText().toString());
            LTCatalitClient.getInstance().getRefUrl(book.getHubId(), (refcode) -> {
                LTDialogManager.getInstance().showDialog(
                        ReferalProgramDialog.newBuilder().setUrl(refcode)
                                .setCoverUrl(book.getCoverUrl())
                                .setAuthors(book.getAuthors())
                                .setTitle(book.getTitle()).build());
            }, (errorCode, errorMessage) -> {
                // Error codes 200002 and 200004 get the connection message; any other code gets
                // the generic one.
                if (errorCode == 200002 || errorCode == 200004) {
                    showSnack(R.string.book_list_error_check_connection_toast);
                } else {
                    showSnack(R.string.book_list_error_unknown);
                }
            });
        });
    }

    /**
     * Runs once the fragment is visible. When the player holds this book, the main button shows
     * PLAYING or PAUSED with the total progress, and a negative progress is shown as 0. Otherwise
     * the button returns to DEFAULT with the Listen label. The toolbar button gets the play action
     * in both cases.
     */
    private void setupListenAction(final Book book) {
        getFragmentHelper().executeOnVisible(() -> {
            if (isAdded() && getContext() != null) {
                View.OnClickListener listener = (view) -> AudioBookHelper.playBook(getActivity(), book);
                PlayingItem item = AudioPlayerInteractor.getInstance().getPlayingItem();
                if (item != null && item.getHubId() == book.getHubId()) {
                    btnCardListen.setOnClickListener(v -> AudioBookHelper.playBook(getActivity(), book));
                    if (book.getHubId() == item.getHubId() && AudioPlayerInteractor.getInstance().isPlaying()) {
                        btnCardListen.setState(ViewBookCardListenButton.State.PLAYING);
                    } else {
                        btnCardListen.setState(ViewBookCardListenButton.State.PAUSED);
                    }
                    long progress = AudioBookHelper.getBookTotalProgress(book);
                    if (progress < 0) {
                        progress = 0;
                    }
                    long duration = AudioBookHelper.getBookTotalTime(book);
                    btnCardListen.setProgress((int) progress, (int) duration);
                } else {
                    btnCardListen.setState(ViewBookCardListenButton.State.DEFAULT);
                    String title = getString(R.string.action_listen);
                    updateTitleBackgroundButton(
                            btnCardListen, title.toUpperCase(), R.drawable.btn_orange, listener, 0);

                }
                updateTitleBackgroundButton(lbvToolbar, getString(R.string.action_listen).toUpperCase(), R.drawable.btn_orange, listener);
            }
        });
    }

    /**
     * Chooses between the gift, gift-by-subscription and paid actions. When the book is read by
     * subscription, the gift cases hide the main button instead and leave the subscription button
     * to act.
     */
    private void setupBuyAction(Book book, boolean bySubscription) {
        if (BookHelper.canGetAsGift(book)) {
            if (!bySubscription) {
                _setupGetAsPresentAction(book);
            } else {
                btnCardListen.setVisibility(View.GONE);
            }
        } else {
            if (book.isInGifts()) {
                if (!bySubscription) {
                    _setupGetAsSubscriptionBook(book);
                } else {
                    btnCardListen.setVisibility(View.GONE);
                }
            } else {
                _setupBuyAction(book);
            }
        }
    }

    /**
     * Resets to a neutral state before each rebuild: the main button visible without an icon, and
     * the side buttons, extra and subscription buttons, release lines, subscription info and
     * materials button hidden.
     */
    private void _hideButtons() {
        Button btnMain = _mainActionButton();
        btnMain.setVisibility(View.VISIBLE);
        btnMain.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        _leftActionButton().setVisibility(View.GONE);
        _rightActionButton().setVisibility(View.GONE);
        mAdditionalActionButton.setVisibility(View.GONE);
        mMegafonActionButton.setVisibility(View.GONE);
        mBookReleaseDateTop.setVisibility(View.GONE);
        mView.findViewById(R.id.book_subscription_info).setVisibility(View.GONE);
        mView.findViewById(R.id.book_release_date).setVisibility(View.GONE);
        mView.findViewById(R.id.btn_additional_materials).setVisibility(View.GONE);
    }

    /**
     * Applies an offer discount to the book object itself, changing its price, in-app price and
     * in-app product name. Books below the 50 limit, and books whose discounted price equals the
     * base price, are left alone. The name is rub_ followed by the whole price padded to four
     * digits and then 00: 149.0 gives rub_014900, and any fractional part is dropped by the int
     * cast.
     */
    private void _addDiscountIfNeed(Book book) {
        if (book.getPrice() < MIN_PRICE_TO_GET_DISCOUNT) {
            return;
        }
        float discounPrice = LTOffersManager.getDiscountBookPrice(book);
        if (discounPrice == book.getBasePrice()) {
            return;
        }
        book.setPrice(discounPrice);
        book.setInAppPrice(discounPrice);
        book.setInAppName("rub_" + new DecimalFormat("0000").format((int) discounPrice) + "00");
    }

    /**
     * The condition holds for every number except NaN, so the rating row hides only for a NaN
     * rating. The rating prints with one decimal in the app locale, for example 4.25 as 4.3 or
     * 4,3.
     */
    private void _setupRating(Book book) {
        int votesCount = book.getVotesCount();
        float rating = book.getRating();
        if (rating == 0 || rating > 0 || rating < 0) {
            mRatingLL.setVisibility(View.VISIBLE);
            mRatingText.setText(String.format(LTLocaleHelper.getInstance().getCurrentLocale(), "%.1f", rating));
            mRatingText.setContentDescription(getString(R.string.book_card_rating_average_content_description, rating));
            mRatingTextCount.setText(String.format(LTLocaleHelper.getInstance().getCurrentLocale(), "%d", votesCount));
            mRatingTextCount.setContentDescription(getString(R.string.book_card_rating_count_voted_content_description, votesCount));

            // Tapping the rating collapses the header, scrolls the about tab to its rating view
            // and selects the first tab.
            mRatingLL.setOnClickListener(view -> {
                Fragment frag = mFragmentAdapter.getItem(0);
                if (frag instanceof BookCardFragmentFull) {
                    appBarLayout.setExpanded(false, true);
                    ((BookCardFragmentFull) frag).scrollToRatingView();
                    TabLayout.Tab firstTab = getTabLayout().getTabAt(0);
                    if (firstTab != null) firstTab.select();
                }
            });
        } else {
            mRatingLL.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the shimmer and hides the discount and preorder badges before loading.
     * DynamicHeightSimpleTarget stops the shimmer and shows at most one badge when the bitmap
     * arrives. dontTransform keeps the bitmap as delivered.
     */
    private void _loadCoverImage(Book book) {
        final ImageView coverImageView = (ImageView) mView.findViewById(R.id.cover_image);
        ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) mView.findViewById(R.id.shimmer_view_container);
        if (shimmerView != null) {
            shimmerView.startShimmer();
        }
        mDiscountImage.setVisibility(View.GONE);
        ivPreorderLabel.setVisibility(View.GONE);

        GlideApp.with(this)
                .asBitmap()
                .load(book.getCoverUrl())
                .dontTransform()
                .placeholder(R.drawable.book_cover_placeholder)
                .into(new DynamicHeightSimpleTarget(coverImageView, shimmerView, coverImageView, book));
    }

    /**
     * Opens the full-screen cover with the book id as an extra, using the from_bottom and stay
     * animations.
     */
    final void openCoverImagePreviewActivity(Activity activity, Long bookHubId) {
        Intent coverImagePreviewIntent = new Intent(activity, FullScreenActivity.class);
        coverImagePreviewIntent.putExtra("book_id_extras", bookHubId);
        activity.startActivity(coverImagePreviewIntent);
        activity.overridePendingTransition(R.anim.from_bottom, R.anim.stay);
    }

    @Override
    public String getScreenName() {
        return BOOKS_CARD_FRAGMENT;
    }

    /**
     * Maps the supported ratings 0, 6, 12, 16, 18 and 21 to badge drawables. Any other value is
     * reported to analytics and gives 0, which setupAgeView treats as no badge.
     */
    final int getMinAgeDrawable(int minAge) {
        int resId = 0;
        switch (minAge) {
            case 0:
                resId = R.drawable.min_age_0;
                break;
            case 6:
                resId = R.drawable.min_age_6;
                break;
            case 12:
                resId = R.drawable.min_age_12;
                break;
            case 16:
                resId = R.drawable.min_age_16;
                break;
            case 18:
                resId = R.drawable.min_age_18;
                break;
            case 21:
                resId = R.drawable.min_age_21;
                break;
            default:
                AnalyticsHelper.getInstance(LitresApp.getInstance()).trackUnexpectedMinAge(String.valueOf(minAge));
                break;
        }
        return resId;
    }

    /**
     * A numeric catalit id opens the author screen at once. Otherwise the author is fetched, the
     * returned authors are stored and the old record is deleted. The screen then opens, once
     * visible, for the first author the server returned. A request failure shows the connection
     * message.
     */
    private void _showAuthorCard(Author author) {
        if (Utils.isNumeric(author.getCatalitId())) {
            AuthorFragment fragment = AuthorFragment.newInstance(author.getCatalitId());
            ((BaseNavigation) getActivity()).pushFragment(fragment);
        } else {
            LTCatalitClient.getInstance().requestAuthorInfoDeprecated(Collections.singletonList(author.getCatalitId()), authors -> {
                try {
                    for (Author author1 : authors) {
                        Author.updateOrCreateAuthor(DatabaseHelper.getInstance().getAuthorDao(), author1);
                    }
                    DatabaseHelper.getInstance().getAuthorDao().delete(author);
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                getFragmentHelper().executeOnVisible(() -> {
                    AuthorFragment fragment = AuthorFragment.newInstance(authors.get(0).getCatalitId());
                    ((BaseNavigation) getActivity()).pushFragment(fragment);
                });
            }, (errorCode, errorMessage) -> showSnack(R.string.book_list_error_check_connection_toast));
        }
    }

    private TabLayout getTabLayout() {
        return mTabLayout;
    }

    /**
     * Authors whose catalit id isn't numeric are refreshed from the server before the row is
     * drawn. When all ids are numeric and the fragment is attached, the row is drawn at once.
     * Otherwise a request is made; the new authors are stored and linked to the book, the old
     * records removed, and the row drawn on success or failure alike.
     */
    private void _setupAuthors(Book book) {
        Observable.just(book.getAuthorList())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authorList -> {
                    final List<Author> authorsToUpdate = new ArrayList<Author>();
                    for (int i = authorList.size() - 1; i > -1; i--) {
                        String catalitId = authorList.get(i).getCatalitId();
                        if (!Utils.isNumeric(catalitId)) {
                            authorsToUpdate.add(authorList.get(i));
                        }
                    }
                    if (authorsToUpdate.isEmpty() && isAdded()) {
                        showAuthors();
                    } else {
                        List<String> catalitIds = new ArrayList<>();
                        for (Author author : authorsToUpdate) {
                            catalitIds.add(author.getCatalitId());
                        }
                        LTCatalitClient.getInstance().requestAuthorInfoDeprecated(catalitIds,
                                (authors -> {
                                    try {
                                        for (Author author : authors) {
                                            Author author1 = Author.updateOrCreateAuthor(
                                                    DatabaseHelper.getInstance().getAuthorDao(), author);
                                            DatabaseHelper.getInstance().getBookToAuthorDao().createOrUpdate(
                                                    new BookToAuthor(book, author1));
                                        }
                                        DatabaseHelper.getInstance().getAuthorDao().delete(authorsToUpdate);
                                    } catch (SQLException e) {
                                        e.printStackTrace();
                                    }
                                    getFragmentHelper().executeOnVisible(() -> showAuthors());
                                }),
                                (errorCode, errorMessage) -> {
                                    getFragmentHelper().executeOnVisible(() -> showAuthors());
                                    Timber.w("Error updating authors. Code " + errorCode + ". " + errorMessage);
                                }
                        );
                    }
                }, e -> Timber.w(e, "Error updating authors"));

    }

    /**
     * Keeps the persons of the highest level, plain authors of type 0 and, for audio books, type
     * 6. It then draws one row per type in a fixed order, with a role label for every type except
     * authors. Types not in this list get no row, and nothing is drawn for an empty list or
     * without a context.
     */
    private void showAuthors() {
        List<Author> personList = mBook.getPersons();
        if (personList == null) {
            personList = mBook.getAuthorList(true);
        }
        if (personList.size() != 0) {
            if (getContext() == null) {
                return;
            }
            // For example, with levels 1, 2 and 2 the maximum is 2, so both level-2 persons are
            // kept regardless of their type.
            int maxLevel = Collections.max(personList, (o1, o2) -> o1.getmLvl() - o2.getmLvl()).getmLvl();
            final List<Author> authorsList = new ArrayList<>();
            for (int i = 0; i < personList.size(); i++) {
                Author author = personList.get(i);
                if (author.getmLvl() == maxLevel
                        || author.getType() == 0
                        || (mBook.isAudio() && author.getType() == 6)) {
                    authorsList.add(author);
                }
            }
            LinearLayout root = (LinearLayout) mView.findViewById(R.id.authors_view);

            renderPersonRow(root, getFilteredPersons(0, authorsList), null);
            renderPersonRow(root,
                    getFilteredPersons(1, authorsList),
                    String.format("%s:", getString(R.string.person_translator)));
            renderPersonRow(root,
                    getFilteredPersons(2, authorsList),
                    String.format("%s:", getString(R.string.person_agent)));
            renderPersonRow(root,
                    getFilteredPersons(3, authorsList),
                    String.format("%s:", getString(R.string.person_painter)));
            renderPersonRow(root,
                    getFilteredPersons(4, authorsList),
                    String.format("%s:", getString(R.string.person_compiler)));
            renderPersonRow(root,
                    getFilteredPersons(5, authorsList),
                    String.format("%s:", getString(R.string.person_narrator)));
            renderPersonRow(root,
                    getFilteredPersons(6, authorsList),
                    String.format("%s:", getString(R.string.person_reader)));
            renderPersonRow(root,
                    getFilteredPersons(7, authorsList),
                    String.format("%s:", getString(R.string.person_artist)));
            renderPersonRow(root,
                    getFilteredPersons(8, authorsList),
                    String.format("%s:", getString(R.string.person_manufacturer)));
            renderPersonRow(root,
                    getFilteredPersons(9, authorsList),
                    String.format("%s:", getString(R.string.person_editor)));
            renderPersonRow(root,
                    getFilteredPersons(10, authorsList),
                    String.format("%s:", getString(R.string.person_actor)));
            // The director label uses a plural resource chosen by how many directors there are.
            renderPersonRow(root,
                    getFilteredPersons(11, authorsList),
                    String.format("%s:", getResources().getQuantityString(R.plurals.person_director,
                            getFilteredPersons(11, authorsList).size())));
            renderPersonRow(root,
                    getFilteredPersons(15, authorsList),
                    String.format("%s:", getString(R.string.person_producer)));
            renderPersonRow(root,
                    getFilteredPersons(19, authorsList),
                    String.format("%s:", getString(R.string.person_composer)));
            renderPersonRow(root,
                    getFilteredPersons(23, authorsList),
                    String.format("%s:", getString(R.string.person_sound)));
            renderPersonRow(root,
                    getFilteredPersons(27, authorsList),
                    String.format("%s:", getString(R.string.person_script)));
        }
    }


    /**
     * Returns the persons of one type, keeping their order.
     */
    private List<Author> getFilteredPersons(int filterValue, List<Author> list) {
        final List<Author> persons = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Author author = list.get(i);
            if (author.getType() == filterValue) {
                persons.add(author);
            }
        }
        return persons;
    }

    /**
     * Inflates one row and adds it to root. Several persons show the first name plus a
     * more-authors text and open the full list; a single person opens its author card. If every
     * person is disabled, the button gets no click action and no arrow. A null or empty list adds
     * nothing.
     */
    private void renderPersonRow(LinearLayout root, List<Author> persons, String label) {
        if (persons != null && persons.size() > 0) {
            if (getContext() == null) {
                return;
            }
            LinearLayout ll = (LinearLayout) LayoutInflater.from(LitresApp.getInstance()).inflate(R.layout.button_book_card_author, root, false);
            Button actionButton = (Button) ll.findViewById(R.id.btn_person);
            boolean allPersonsDisabled = true;
            for (Author author : persons) {
                if (!author.getIsDisabled()) {
                    allPersonsDisabled = false;
                }
            }
            if (persons.size() > 1) {
                actionButton.setText(String.format(" %s %s ", persons.get(0).getFullName(), getResources().getString(R.string.more_authors)));
                ArrayList<String> catalitIds = new ArrayList<>();
                ArrayList<String> names = new ArrayList<>();
                for (Author author : persons) {
                    catalitIds.add(author.getCatalitId());
                    names.add(author.getFullName());
                }
                actionButton.setOnClickListener((v) -> {
                    final FullScreenPlaceholderFragment fragment = FullScreenPlaceholderFragment.newInstance(AuthorsBookCardListFragment.class,
                            AuthorsBookCardListFragment.getArguments(catalitIds, names),
                            R.drawable.ic_ab_back, getResources().getString(R.string.book_shelves_authors));
                    ((BaseNavigation) getActivity()).pushFragment(fragment);
                });
            } else {
                actionButton.setText(String.format(" %s ", persons.get(0).getFullName()));
                actionButton.setOnClickListener(view -> _showAuthorCard(persons.get(0)));
            }
            // The arrow is set only on API 17 and up, because it uses relative drawables.
            if (Build.VERSION.SDK_INT >= 17) {
                actionButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                        UiUtils.getRotateDrawable(getContext(), R.drawable.icons_arrow_gray_mini
                                , getResources().getInteger(R.integer.locale_mirror_flip)),
                        null);
            }

            if (label != null) {
                TextView personsLabel = (TextView) ll.findViewById(R.id.tv_person_role);
                personsLabel.setVisibility(View.VISIBLE);
                personsLabel.setText(label);
            }
            if (allPersonsDisabled) {
                actionButton.setOnClickListener(null);
                actionButton.setCompoundDrawables(null, null, null, null);
            }
            root.addView(ll, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UiUtils.dpToPx(AUTHOR_BUTTON_HEIGHT)));
        }
    }

    /**
     * Switches both buttons to determinate progress, with a close icon on the main button that
     * cancels the download, and then clears their labels and click actions. The isLoading check
     * makes repeated calls from progress updates return at once.
     */
    private void initDownloadProgressIfNeccassary() {
        if (!btnCardListen.isLoading()) {
            btnCardListen.showLoading();
            btnCardListen.setLoadingIndeterminate(false);
            btnCardListen.setAdditionalButtonVisibility(View.VISIBLE);
            btnCardListen.setAdditionalButtonIcon(R.drawable.close_white);
            lbvToolbar.showLoading();
            // Calls _setupIxdaRix while loading is already showing, so the recursion ends
            // there. _setupIxdaRix can reach _updateDownloadProgress and come back here, and
            // the isLoading() check then stops at once.
            _setupIxdaRix(mBook);
            btnCardListen.setAdditionalButtonClickListener(v -> LTBookDownloadManager.INSTANCE.cancelDownload(mBook.getHubId()));
            updateTitleBackgroundButton(lbvToolbar, "", R.drawable.btn_orange, null);
            updateTitleBackgroundButton(btnCardListen, "", R.drawable.btn_orange, null);
        }
    }

    /**
     * Acts only while loading is showing. It hides loading on both buttons and hides the cancel
     * icon.
     */
    private void _hideDownloadProgress() {
        if (btnCardListen.isLoading()) {
            btnCardListen.hideLoading();
            btnCardListen.setAdditionalButtonVisibility(View.GONE);
            lbvToolbar.hideLoading();
            // _setupIxdaRix runs only after loading has been hidden. The button state
            // therefore matches the finished or cancelled download when the actions are rebuilt.
            _setupIxdaRix(mBook);
        }
    }

    /**
     * Sets the shelf-related menu items. Add to shelf always opens the shelf picker on the current
     * activity, posted to the main thread. Remove from all lists shows the shelf count in its
     * title, so 3 shelves give the label followed by (3). It is hidden for archived, not-in-list
     * or shelfless books.
     */
    private void configShelvesActions(Book book) {
        _enableMenuItem(R.id.menu_item_to_shelf, view -> {
            FullScreenPlaceholderFragment fragment = FullScreenPlaceholderFragment.newInstance(PutBookToShelfFragment.class,
                    PutBookToShelfFragment.getArguments(book.getHubId()),
                    R.drawable.ic_ab_back, LitresApp.getInstance().getString(R.string.choose_lists));
            BaseNavigation currentActivity = (BaseNavigation) LitresApp.getInstance().getCurrentActivity();
            if (currentActivity != null) {
                new Handler(Looper.getMainLooper()).post(() -> currentActivity.pushFragment(fragment));
            }
        }, null);

        List shelvesForBook = BookShelvesManager.getInstance().getShelvesForBook(book.getHubId());

        if (BookHelper.isArchiveBook(book.getHubId()) || BookHelper.isNotInListBook(book.getHubId()) || shelvesForBook == null || shelvesForBook.size() <= 0) {
            _setMenuItemVisibility(R.id.menu_item_remove_from_all_lists, false);
        } else {
            String title = LitresApp.getInstance().getString(R.string.delete_from_all_lists_action) + "(" + String.valueOf(shelvesForBook.size()) + ")";
            // Removing from all lists and leaving the archive both move the book to the
            // not-in-list shelf.
            _enableMenuItem(R.id.menu_item_remove_from_all_lists, view -> BookShelvesManager.getInstance().addBookToShelves(book.getHubId(), Collections.singletonList(BookShelvesManager.getInstance().getNotInListShelf()), true), title);
        }

        // Archived books offer to leave the archive and books on sale outside it offer to archive.
        // Books not yet on sale and outside the archive get neither item here, so both stay hidden
        // from the earlier reset.
        if (BookHelper.isArchiveBook(book.getHubId()) || book.isSoonInMarket()) {
            if (BookHelper.isArchiveBook(book.getHubId())) {
                _setMenuItemVisibility(R.id.menu_item_to_archive, false);
                _enableMenuItem(R.id.menu_item_from_archive, view -> BookShelvesManager.getInstance().addBookToShelves(book.getHubId(), Collections.singletonList(BookShelvesManager.getInstance().getNotInListShelf()), true), null);
            }
        } else {
            _setMenuItemVisibility(R.id.menu_item_from_archive, false);
            _enableMenuItem(R.id.menu_item_to_archive, view -> BookHelper.putBookToArchive(book.getBook().getHubId(), getActivity()), null);
        }
    }

    /**
     * Offers marking as read or listened, or undoing it, for owned books that aren't EPUB. The new
     * status is 1 minus the current one, so 0 sends 1 and 1 sends 0. On success the local status
     * is flipped.
     */
    private void setupSetBookRead(final Book book) {
        String setReadTitle = "";
        if (book.isAudio()) {
            setReadTitle = getString(book.getCompleteStatus() == 0 ? R.string.action_set_listened : R.string.action_set_not_listened);
        } else {
            setReadTitle = getString(book.getCompleteStatus() == 0 ? R.string.action_set_read : R.string.action_set_unread);
        }
        if (!BookHelper.isEpub(book) && book.isMine()) {
            _enableMenuItem(R.id.menu_item_set_read, view ->
                    BookHelper.markBookAsRead(book.getHubId(), 1 - book.getCompleteStatus(), new BookHelper.SimpleMarkReadListener() {
                        @Override
                        public void onMarkedAsRead() {
                            showSnack(R.string.book_mark_as_read_successfull);
                            if (book.getCompleteStatus() == 0) {
                                setupSetBookRead(book);
                                book.setCompleteStatus(1);
                            } else {
                                setupSetBookRead(book);
                                book.setCompleteStatus(0);
                            }
                        }

                        @Override
                        public void onMarkAsReadFailed() {
                            showSnack(R.string.book_mark_as_read_failed);
                        }
                    }), setReadTitle);
        } else {
            _setMenuItemVisibility(R.id.menu_item_set_read, false);
        }
    }


    /**
     * These overloads wrap the text in a SpannableString and pass 0 for the icon when none is
     * given, so every path ends in one of the two methods that apply the download guard.
     */
    private void updateTitleBackgroundButton(Button button, CharSequence text, int backgroundResId, @Nullable View.OnClickListener listener, @DrawableRes int iconId) {
        updateTitleBackgroundButton(button, new SpannableString(text), backgroundResId, listener, iconId);
    }

    private void updateTitleBackgroundButton(ViewBookCardListenButton button, CharSequence text, int backgroundResId, @Nullable View.OnClickListener listener) {
        updateTitleBackgroundButton(button.getMainBtn(), new SpannableString(text), backgroundResId, listener, 0);
    }

    private void updateTitleBackgroundButton(LoadingButtonView buttonView, CharSequence text, int backgroundResId, @Nullable View.OnClickListener listener) {
        updateTitleBackgroundButton(buttonView, new SpannableString(text), backgroundResId, listener, 0);
    }

    private void updateTitleBackgroundButton(ViewBookCardListenButton button,
                                             CharSequence text,
                                             @DrawableRes int backgroundResId,
                                             @Nullable View.OnClickListener listener,
                                             @DrawableRes int iconId) {
        updateTitleBackgroundButton(button.getMainBtn(), new SpannableString(text), backgroundResId, listener, iconId);
    }

    /**
     * A background or icon of 0 leaves the button's current one in place.
     */
    private void updateTitleBackgroundButton(Button button,
                                             Spannable text,
                                             @DrawableRes int backgroundResId,
                                             @Nullable View.OnClickListener listener,
                                             @DrawableRes int iconId) {
        // While a download is running and the listen button has left its DEFAULT state, every
        // button update is skipped. This stops a later _setupIxdaRix call from replacing the
        // progress display with a normal action label.
        if (!mDownloadInProgress || btnCardListen.getState() == ViewBookCardListenButton.State.DEFAULT) {
            button.setVisibility(View.VISIBLE);
            button.setText(text);
            button.setOnClickListener(listener);
            if (backgroundResId != 0) {
                button.setBackgroundResource(backgroundResId);
            }
            if (iconId != 0) {
                button.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
            }
        }
    }

    /**
     * Same guard for LoadingButtonView. Unlike the Button variant, the icon is always set, so 0 is
     * passed on to setMainButtonIcon.
     */
    private void updateTitleBackgroundButton(LoadingButtonView button,
                                             Spannable text,
                                             @DrawableRes int backgroundResId,
                                             @Nullable View.OnClickListener listener,
                                             @DrawableRes int iconId) {
        if (!mDownloadInProgress || btnCardListen.getState() == ViewBookCardListenButton.State.DEFAULT) {
            button.setVisibility(View.VISIBLE);
            button.setText(text);
            button.setMainOnClickListener(listener);
            if (backgroundResId != 0) {
                button.setButtonsBackground(backgroundResId);
            }
            button.setMainButtonIcon(iconId);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                button.setTextColor(R.color.white);
            }
        }
    }

    /**
     * Runs after the fade-out ends or is cancelled. Owned books rebuild the actions, which enables
     * their menu items now that mIsHideToolbarView is true; other books only get the share item
     * back.
     */
    private void hideToolbarAnimationCallback() {
        lbvToolbar.setVisibility(View.GONE);
        if (mBook != null) {
            if (mBook.isMine()) {
                _setupIxdaRix(mBook);
            } else {
                _setMenuItemVisibility(R.id.menu_item_share, true);
            }
        }
    }

    /**
     * Glide target for the cover. On delivery it stops the shimmer, fades the cover in, sets the
     * bitmap on both the cover and the background image, and shows one badge in the priority age
     * rating, then preorder label, then discount label.
     */
    private class DynamicHeightSimpleTarget extends SimpleTarget<Bitmap> {

        private final ImageView coverImage;
        private final ShimmerFrameLayout shimmerFrameLayout;
        private final ImageView blackoutView;
        private final Book book;

        DynamicHeightSimpleTarget(ImageView coverImage, ShimmerFrameLayout shimmerFrameLayout, ImageView blackoutView, Book book) {
            this.coverImage = coverImage;
            this.shimmerFrameLayout = shimmerFrameLayout;
            this.blackoutView = blackoutView;
            this.book = book;
        }

        @Override
        public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
            if (shimmerFrameLayout != null) {
                shimmerFrameLayout.stopShimmer();
            }
            layoutTopBlackoutView();

            // Set the image in the coverImage ImageView
            coverImage.setImageBitmap(resource);
            if (shouldShowAgeViews()) {
                setupAgeView(book.getMinAge());
            } else if (book.isPreordered()) {
                ivPreorderLabel.setVisibility(View.VISIBLE);
            } else if (book.getPrice() < book.getBasePrice()) {
                mDiscountImage.setVisibility(View.VISIBLE);
            }

            coverImage.setOnClickListener(view -> openCoverImagePreviewActivity(getActivity(), book.getHubId()));
            mBackgroundCoverImage.setImageBitmap(resource);
        }

        /**
         * The view passed as blackout is the cover itself, so this sets the same preview click and
         * fades the cover from transparent to opaque over 150 ms.
         */
        private void layoutTopBlackoutView() {
            blackoutView.setOnClickListener(view -> openCoverImagePreviewActivity(getActivity(), book.getHubId()));
            AlphaAnimation anim = new AlphaAnimation(0, 1f);
            anim.setDuration(IMAGE_BACKGROUND_ANIMATION_DURATION);
            blackoutView.startAnimation(anim);
        }

        /**
         * True only for a user with biblio type 0 and a birth year whose year difference is below
         * the book's minimum age. It is the same age rule as in _setupReadFragmentAction, limited
         * to non-library users.
         */
        private boolean shouldShowAgeViews() {
            User user = LTAccountManager.getInstance().getUser();
            int currentYear = new GregorianCalendar(Locale.getDefault()).get(Calendar.YEAR);

            //show card age rating if we have it
            if (user != null && user.getBiblioType() == 0 && user.getBirthYear() != null && book.getMinAge() != null) {
                if (currentYear - user.getBirthYear() < book.getMinAge()) {
                    return true;
                }
            }

            return false;
        }

        /**
         * Adds a 30 dp badge to the cover's parent, which must be a ConstraintLayout for these
         * params, with a 0.05 bias on both axes. An unknown rating still adds the badge view, but
         * with no image.
         */
        private void setupAgeView(Integer minAge) {
            final int ageRatingViewSize = UiUtils.dpToPx(30f);
            ViewGroup container = (ViewGroup) coverImage.getParent();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.age_rating_view, container, false);

            ((ImageView) view.findViewById(R.id.ageRatingView)).setScaleType(ImageView.ScaleType.FIT_CENTER);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ageRatingViewSize, ageRatingViewSize);
            params.horizontalBias = AGE_RATING_LEFT_MARGIN_PERCENT;
            params.verticalBias = AGE_RATING_LEFT_MARGIN_PERCENT;
            view.setLayoutParams(params);

            int ageDrawable = getMinAgeDrawable(minAge);
            if (ageDrawable != 0) {
                GlideApp.with(BookCardFragment.this).load(ageDrawable).into((ImageView) view.findViewById(R.id.ageRatingView));
            }
            container.addView(view);
        }
    }

    /**
     * Filled in onViewCreated from the pager's fragments and cleared in onDestroyView.
     */
    private List<ReviewsUpdatesListener> reviewsUpdatesListeners;
    private List<QuotesUpdatesListener> quotesUpdatesListeners;

    /**
     * Cached first responses; later pages are appended to them in place. While both are null,
     * updateBookFromServer fetches them.
     */
    private GetQuotesRequest.QuotesResponse quotesResponse;
    private GetReviewsRequest.ReviewResponse reviewsResponse;

    /**
     * Fetches the next 20 reviews starting at the current count, appends them to the cache once
     * the fragment is visible, and sends the grown response to the tab.
     */
    private void requestMoreReviews(final ReviewsUpdatesListener listener) {
        LTCatalitClient.getInstance().requestMoreBookReviews(mBook.getHubId(), reviewsResponse.reviews.size(), MAX_ADDITIONAL_ITEMS,
                addReviewsResponse -> {
                    getFragmentHelper().executeOnVisible(() -> {
                        // The page is appended to the cached list, so the offset of the next
                        // request moves forward by its size.
                        reviewsResponse.reviews.addAll(addReviewsResponse.reviews);
                        if (listener != null) {
                            listener.onReviewsUpdated(reviewsResponse);
                        }
                    });
                },
                (errorCode, errorMessage) -> listener.onReviewUpdateFailed()
        );
    }

    /**
     * Same paging for quotes: the next 20 from the current count, appended to the cache and sent
     * to the tab.
     */
    private void requestMoreQuotes(final QuotesUpdatesListener listener) {
        LTCatalitClient.getInstance().requestMoreBookQuotes(mBook.getHubId(), quotesResponse.quotes.size(), MAX_ADDITIONAL_ITEMS,
                addQuotesResponse -> {
                    getFragmentHelper().executeOnVisible(() -> {
                        quotesResponse.quotes.addAll(addQuotesResponse.quotes);
                        if (listener != null) {
                            listener.onQuotesUpdated(quotesResponse);
                        }
                    });
                },
                (errorCode, errorMessage) -> listener.onQuotesUpdateFailed()
        );
    }

    @Override
    public void subscriptionOnDraftSuccess(long bookId) {
        if (mBook.getHubId() == bookId) {
            mBook.setDraftSubscr(1);
            _setupIxdaRix(mBook);
        }
    }

    @Override
    public void subscriptionOnDraftFail(long bookId, int errorCode) {
        if (mBook.getHubId() == bookId) {
            _setupIxdaRix(mBook);
        }
    }

    /**
     * Guards the share action against parallel link requests; it is reset when the request
     * answers.
     */
    private boolean runningShare;

    @Override
    public void onBuyBookBtnSelect() {
        if (mBook != null) {
            AnalyticsHelper.actionFromFullcard(mBook.getHubId());
            LTPurchaseManager.getInstance().purchaseTheBook(mBook.getBook());
        }
    }

    @Override
    public void onCheckStarted(long bookId) {
        if (mBook != null && bookId == mBook.getHubId()) {
            setupAvaliableLoader();
        }
    }

    @Override
    public void onCheckSuccess(long bookId) {
        if (mBook != null && bookId == mBook.getHubId()) {
            BookHelper.loadBook(bookId,
                    (book) -> {
                        if (book != null) {
                            mBook = book;
                            btnCardListen.setVisibility(View.VISIBLE);
                            _setupIxdaRix(mBook);
                        }
                    }
            );
        }
    }

    @Override
    public void onCheckFailure(long bookId) {
        if (mBook != null && bookId == mBook.getHubId()) {
            _mainActionButton().setVisibility(View.VISIBLE);
            _setupIxdaRix(mBook);
        }
    }

    /**
     * True only when a book is loaded, marked unavailable, and has no other way in: it can't be
     * preordered, isn't preordered or owned, can't be subscribed on release and isn't subscribed.
     * An unavailable book the user owns therefore still shows its actions.
     */
    private boolean bookIsNotAvailable() {
        boolean isNotSoonInMarketBySubs = mBook != null && !mBook.canPreorder() && !mBook.isPreordered();
        isNotSoonInMarketBySubs = isNotSoonInMarketBySubs && !mBook.isMine();
        isNotSoonInMarketBySubs = isNotSoonInMarketBySubs && !mBook.canSubscribeOnRelease();
        isNotSoonInMarketBySubs = isNotSoonInMarketBySubs && !mBook.isSubscribedOnRelease();
        return mBook != null && !mBook.getIsAvailable() && isNotSoonInMarketBySubs;
    }

    /**
     * The toolbar button shows for an available book that is either on sale or can be preordered.
     */
    private boolean shouldShowTabBarButton() {
        return mBook != null && !bookIsNotAvailable() && (!mBook.isSoonInMarket() || mBook.canPreorder());
    }

    @Override
    public void onBookInPlayerStateChanged(@Nullable PlayingMetadata playingMetadata) {
        if (mBook != null && playingMetadata != null && playingMetadata.getBookId() == mBook.getHubId()) {
            _setupIxdaRix(mBook);
        }
    }

    @Override
    public void onPlayBackChange(PlaybackChangeEvent state) {
        if (mBook != null && state.bookId == mBook.getHubId()) {
            _setupIxdaRix(mBook);
        }
    }

    @Override
    public void onProgressChange(long bookId, PlayingItem item) {
        if (mBook != null && bookId == mBook.getHubId() && item != null) {
            btnCardListen.setVisibility(View.VISIBLE);
            btnCardListen.setProgress((int) item.getTotalProgress(), (int) item.getTotalDuration());
        }
    }

    /**
     * Downloads the intro XML off the main thread, then on the main thread turns its toc-item
     * elements into ReaderTocObject entries in list. A fetch or parse failure hides the intro
     * entry, and so does an empty list.
     */
    private class LoadBookIntroTask extends AsyncTask<String, String, String> {

        /**
         * Each task creates its own HTTP client.
         */
        OkHttpClient client = new OkHttpClient();

        @Override
        protected String doInBackground(String... params) {
            String urlToFB2 = params[0];
            Request.Builder builder = new Request.Builder();
            builder.url(urlToFB2);

            Request request = builder.build();
            try {
                // The call is wrapped for Firebase performance monitoring. Any error, including a
                // null body, makes the task return null.
                String fb2Response = FirebasePerfOkHttpClient.execute(client.newCall(request)).body().string();
                return fb2Response;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String xmlData) {
            super.onPostExecute(xmlData);
            if (xmlData == null) {
                mBookIntro.setVisibility(View.GONE);
                return;
            }
            try {
                // list is cleared first, so a repeated load doesn't append to the previous
                // contents.
                list.clear();
                DocumentBuilderFactory fabric = DocumentBuilderFactory.newInstance();
                // external entities are not needed for the table of contents
                try {
                    fabric.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    fabric.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                } catch (ParserConfigurationException ignored) {
                }
                fabric.setExpandEntityReferences(false);
                Document document = fabric.newDocumentBuilder().parse(new ByteArrayInputStream(xmlData.getBytes()));
                Element tocTree = document.getDocumentElement();
                NodeList tocItems = tocTree.getElementsByTagName("toc-item");

                for (int i = 0; i < tocItems.getLength(); i++) {
                    Node item = tocItems.item(i);
                    // n and deep must parse as integers. A missing attribute gives an empty
                    // string, and the parse exception then hides the intro entry. The title is the
                    // element's first child text, or the title attribute when the element has no
                    // child.
                    int n = Integer.parseInt(((Element) item).getAttribute("n"));
                    int deep = Integer.parseInt(((Element) item).getAttribute("deep"));
                    String id = ((Element) item).getAttribute("id");
                    String title = ((Element) item).getFirstChild() == null ? ((Element) item).getAttribute("title") : ((Element) item).getFirstChild().getNodeValue();
                    list.add(new ReaderTocObject("fakepointer", title, deep, n));
                }
                if (list.isEmpty()) {
                    mBookIntro.setVisibility(View.GONE);
                } else
                    mBookIntro.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                mBookIntro.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Kept so that onStop can cancel a running fade-out.
     */
    private ViewPropertyAnimator toolbarButtonAnimator;
    /**
     * Table of contents filled by LoadBookIntroTask and read when the intro entry is clicked.
     */
    private List<ReaderTocObject> list = new ArrayList<>();
}
