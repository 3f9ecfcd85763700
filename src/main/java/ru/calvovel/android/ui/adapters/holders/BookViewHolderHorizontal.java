/*
 * Binds one book to a horizontal mini card in a RecyclerView list and keeps the card in step with
 * downloads, purchases, shelves, library requests, preorders, availability checks and audio
 * playback. build stores the book and context, clears the overlays, fills in title, author and
 * cover, then calls _setupAvailableActions. That method rebuilds the action list and picks one
 * state branch: checking, playing, downloading, text-to-speech gift, library, not purchased or
 * purchased. The branch appends Action entries and sets mActionColor. The first Action drives the
 * main button, and the full list feeds the popup menu. The constructor registers the holder with
 * the download, purchase, shelf, offer, library, preorder, availability and player managers and
 * with two book lists. The callbacks that carry a book id compare it with mBook's hub id, and most
 * of them redraw by rerunning _setupAvailableActions.
 */
package ru.calvovel.android.ui.adapters.holders;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.button.MaterialButton;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.billing.LTPurchaseManager;
import ru.calvovel.android.core.analytics.AppAnalytics;
import ru.calvovel.android.core.classifier.BookClassifier;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.models.BaseBookInfo;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.BookShelf;
import ru.calvovel.android.core.models.FourBookOffer;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.manager.LTBookListManager;
import ru.calvovel.android.manager.LibraryManager;
import ru.calvovel.android.managers.BookShelvesManager;
import ru.calvovel.android.managers.LTOffersManager;
import ru.calvovel.android.managers.LTPreorderManager;
import ru.calvovel.android.models.BookLists.LTBookList;
import ru.calvovel.android.player.AudioPlayerInteractor;
import ru.calvovel.android.player.event.PlaybackChangeEvent;
import ru.calvovel.android.player.event.PlayingItem;
import ru.calvovel.android.player.event.PlayingMetadata;
import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.ui.dialogs.PutBookToArchiveDialog;
import ru.calvovel.android.ui.dialogs.SubscriptionHasProblemsDialog;
import ru.calvovel.android.ui.fragments.FullScreenPlaceholderFragment;
import ru.calvovel.android.ui.fragments.PutBookToShelfFragment;
import ru.calvovel.android.utils.AudioBookHelper;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.GlideApp;
import ru.calvovel.android.utils.SubscriptionHelper;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;
import ru.calvovel.android.utils.bookavailability.LtBookAvailabilityChecker;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class BookViewHolderHorizontal extends RecyclerView.ViewHolder implements LTBookDownloadManager.Delegate,
        BookShelvesManager.BookEventsListener, LTPurchaseManager.Delegate, AccountManager.Delegate,
        LTBookList.MutationDelegate, LTOffersManager.FourBookOfferDelegate, LibraryManager.Delegate,
        LTPreorderManager.PreorderSubscriptionDelegate, LtBookAvailabilityChecker.Delegate, AudioPlayerInteractor.Delegate {
    /**
     * Smallest-width threshold in dp. The constructor compares against the same literal 360 when
     * it sets isWideScreen.
     */
    public static final int NORMAL_SREEN_WIDTH_DP = 360;
    public static final int FADE_DURATION_MS = 100;
    public final AppAnalytics appAnalytics = Analytics.INSTANCE.getAppAnalytics();
    /**
     * True when the device's smallest screen width is at least 360dp. setupProgressState reads it
     * to decide whether the audio progress bar may be shown at all.
     */
    public boolean isWideScreen;
    public CardView cardView;
    public TextView readStatusView;
    public TextView mValidTill;
    /**
     * Set to true by the preorder branches and by createSubscribeOnReleaseAction. Nothing in this
     * class resets it to false, so once a bound book sets it, it stays true for every later bind
     * of this holder.
     */
    public boolean isPreOrderBook = false;
    public TextView mAuthorNameTV;
    public TextView mBookNameTV;
    public ImageView mBookImageIV;
    public RatingBar mBookRatingRB;
    public TextView mBookVotedCountTV;
    public View mView;
    public MaterialButton mMainActionBtn;
    public ImageView mActionsBtn;
    /**
     * Ordered actions for the bound book. _setupAvailableActions replaces it with a new list on
     * every redraw, and the state methods append to it. Index 0 is the main button action, and
     * each index doubles as the popup menu item id. The list stays null until the first build.
     */
    public List<Action> mActions;
    /**
     * The book currently shown. Callbacks compare its hub id with event ids so that events for
     * other books, or for a book this recycled holder showed earlier, change nothing.
     */
    public BookMainInfo mBook;
    /**
     * Context from the last build call. It is used later by action lambdas and callbacks, so it is
     * null until build has run.
     */
    public Context mContext;
    public View loadingView;
    public ProgressBar mDownloadProgressBar;
    public View mCancelDownloadBtn;
    public ProgressBar mReadProgressBar;
    public TextView mReadProgressTV;
    public TextView mSequenceNumber;
    public TextView mFormatTextView;
    public ImageView mDiscountImage;
    public TextView mDiscountTextView;
    public ImageView mCartImage;
    public ImageView mPresentImage;
    public View mLibraryIcon;
    public View mPurchaseProgressLayout;
    public TextView tvBookType, tvBookSecondType;
    public TextView tvNotAvailableInStore;
    public View mPreorderLabelView;
    public TextView mPreorderDateView;
    public ImageView ivPostpone;
    /**
     * Set by the download action when the book should open as soon as its download finishes.
     * onDownloadCompleted consumes it, and build clears it for each new bind.
     */
    public boolean openBookAfterDownload = false;
    /**
     * Armed by the archive action and read in onPutBookToShelf, which shows a snackbar only while
     * it is set. That handler clears it after every shelf event, even one for another book.
     */
    public boolean mNeedShowSnackPutBookOnShelf;
    /**
     * Color chosen by the state methods during a redraw. _applyButtonsColor turns it into the main
     * button's stroke, tint and text colors, and any value it does not match explicitly falls
     * through to gray.
     */
    public ActionColor mActionColor;

    /**
     * Same as the three-argument constructor with the card width adjustment turned on.
     */
    public BookViewHolderHorizontal(View view, String key) {
        this(view, key, true);
    }

    /**
     * Looks up every child view once, wires the click listeners and registers this holder with the
     * managers whose callbacks it handles. Any of the looked-up views that the card does not
     * contain will be null; mSequenceNumber and tvBookSecondType are the only ones the code
     * checks.
     */
    public BookViewHolderHorizontal(View view, String key, boolean setupViewWidth) {
        super(view);
        mView = view;
        isWideScreen = mView.getResources().getConfiguration().smallestScreenWidthDp >= 360;
        cardView = view.findViewById(R.id.cardView);
        readStatusView = view.findViewById(R.id.readStatus);
        mValidTill = view.findViewById(R.id.valid_till_library);
        mAuthorNameTV = view.findViewById(R.id.authorName);
        mBookNameTV = view.findViewById(R.id.bookName);
        mBookImageIV = view.findViewById(R.id.bookImage);
        mBookRatingRB = view.findViewById(R.id.bookRating);
        mBookVotedCountTV = view.findViewById(R.id.bookVotedCount);
        mMainActionBtn = view.findViewById(R.id.mainActionButton);
        mActionsBtn = view.findViewById(R.id.actionsButton);
        loadingView = view.findViewById(R.id.fl_loading_book_horizontal);
        mDownloadProgressBar = view.findViewById(R.id.downloadProgressBar);
        mCancelDownloadBtn = view.findViewById(R.id.cancelDownloadButton);
        mReadProgressBar = view.findViewById(R.id.readProgressBar);
        mReadProgressTV = view.findViewById(R.id.readProgress);
        mSequenceNumber = view.findViewById(R.id.sequenceNumber);
        mFormatTextView = view.findViewById(R.id.formatTextView);
        mDiscountImage = view.findViewById(R.id.discount_image);
        mDiscountTextView = view.findViewById(R.id.discountText);
        mCartImage = view.findViewById(R.id.cart_icon);
        mPresentImage = view.findViewById(R.id.present_icon);
        mLibraryIcon = view.findViewById(R.id.library_icon);
        mPurchaseProgressLayout = view.findViewById(R.id.purchase_progress_layout);
        tvNotAvailableInStore = view.findViewById(R.id.tv_book_not_available);
        mPreorderLabelView = mView.findViewById(R.id.preorder_label);
        mPreorderDateView = mView.findViewById(R.id.release_date_view);

        // Ten registrations follow. The two book lists are separate delegates of the same
        // interface: the user's own list and the postponed list. Both deliver didChangeBook here.
        LTBookDownloadManager.INSTANCE.addDelegate(this);
        LTPurchaseManager.getInstance().addDelegate(this);
        BookShelvesManager.getInstance().addBookEventsListener(this);
        LTBookListManager.getInstance().getMyBookList().addDelegate(this);
        LTOffersManager.INSTANCE.addDelegate(this);
        LibraryManager.getInstance().addDelegate(this);
        LTPreorderManager.getInstance().addDelegate(this);
        LTBookListManager.getInstance().getPostponedBookList().addDelegate(this);
        LtBookAvailabilityChecker.getInstance().addDelegate(this);
        AudioPlayerInteractor.getInstance().addDelegate(this);
        // Listeners call methods that read mActions and mBook, which are null until build runs. A
        // tap before the first bind would reach them in that state.
        _setupClickListeners();

        // Callers that size the card themselves pass false and skip the screen-width adjustment.
        if (setupViewWidth) {
            setupViewWidth(mView.getContext(), mView);
        }
    }

    /**
     * Widens the card to nearly the full screen on narrow displays, where one column would take
     * more than half the width. Example at density 3: with 1080 px width, dpWidth is 360. If the
     * column dimension is 600 px, columnWidth is 200, which is more than 180, so the card gets
     * dpToPx(360) minus the card margin as its width and keeps its wrapping height.
     */
    public static void setupViewWidth(Context context, View card) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float dpWidth = metrics.widthPixels / metrics.density;
        float columnWidth = context.getResources().getDimension(R.dimen.book_list_column_width_horizontal) / metrics.density;
        Resources res = context.getResources();
        // Both sides are in dp: the column dimension arrives in pixels and is divided by density
        // above. When the column fits in half the screen, the card keeps its layout params
        // untouched.
        if (columnWidth > dpWidth / 2) {
            ViewGroup.LayoutParams viewGroup = new ViewGroup.LayoutParams(
                    Math.round(UiUtils.dpToPx(dpWidth) - res.getDimension(R.dimen.list_view_book_card_margin)),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            card.setLayoutParams(viewGroup);
        }
    }

    public View getView() {
        return mView;
    }

    public ImageView getImageCover() {
        return mBookImageIV;
    }

    public View getButtonView() {
        return mMainActionBtn;
    }

    public View getActionsButton() {
        return mActionsBtn;
    }

    public TextView getBookNameTV() {
        return mBookNameTV;
    }

    public TextView getAuthorNameTV() {
        return mAuthorNameTV;
    }

    /**
     * Shows the card's position within the series whose id is given. When the book has no number
     * for that series, the label is left as it is; build has already hidden it through _hideViews.
     */
    public void _setupSeriesNumberIcon(long bookId) {
        Long bookNumber = mBook.getBook().getNumberInSequence(bookId);
        if (bookNumber != null) {
            mSequenceNumber.setText(String.valueOf(bookNumber));
            mSequenceNumber.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the badges, rating, progress, buttons and loading overlays to gone. A recycled holder
     * may still show views from its previous book. The state methods then turn back on only what
     * the new book needs.
     */
    public void _hideViews() {
        mBookImageIV.setBackgroundResource(R.color.transparent);
        mBookVotedCountTV.setVisibility(View.GONE);
        mReadProgressTV.setVisibility(View.GONE);
        // The only view null-checked here, so the sequence number label is the one treated as
        // optional in the layout.
        if (mSequenceNumber != null) {
            mSequenceNumber.setVisibility(View.GONE);
        }
        mLibraryIcon.setVisibility(View.GONE);
        mDiscountImage.setVisibility(View.GONE);
        mDiscountTextView.setVisibility(View.GONE);
        mPresentImage.setVisibility(View.GONE);
        mCartImage.setVisibility(View.GONE);

        mBookRatingRB.setVisibility(View.GONE);
        mBookVotedCountTV.setVisibility(View.GONE);
        mReadProgressBar.setVisibility(View.GONE);
        mReadProgressTV.setVisibility(View.GONE);

        mActionsBtn.setVisibility(View.GONE);
        mMainActionBtn.setVisibility(View.GONE);
        mPurchaseProgressLayout.setVisibility(View.GONE);

        loadingView.setVisibility(View.GONE);
        mCancelDownloadBtn.setVisibility(View.GONE);
        mPreorderDateView.setVisibility(View.GONE);
        mPreorderLabelView.setVisibility(View.GONE);
    }

    /**
     * Shows a format badge for PDF or EPUB books and hides it for any other format or for a null
     * book. PDF is tested first, so a classifier reporting both would show the PDF label.
     */
    public void _setTopRightBookIcon(BookMainInfo book) {
        if (book == null) {
            mFormatTextView.setVisibility(View.GONE);
            return;
        }
        BookClassifier classifier = book.getClassifier();

        // The classifier is read without a null check, so a non-null book is expected to supply
        // one.
        if (classifier.isPdf()) {
            mFormatTextView.setVisibility(View.VISIBLE);
            mFormatTextView.setText(R.string.book_card_format_pdf);
        } else if (classifier.isEpub()) {
            mFormatTextView.setVisibility(View.VISIBLE);
            mFormatTextView.setText(R.string.book_card_format_epub);
        } else {
            mFormatTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the status area to rating mode, which hides the read progress views, and sets the
     * stars. The vote count is shown only when it is above zero.
     */
    public void _setupRating(@NonNull BookMainInfo book) {
        showRatingState();
        mBookRatingRB.setRating(book.getRating());

        // если количество голосов выше нуля, то показыаем его
        if (book.getVotesCount() > 0) {
            mBookVotedCountTV.setText(String.format("%d", book.getVotesCount()));
        } else {
            mBookVotedCountTV.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the actions for a book the user may get through the library. A gift-eligible paid
     * book gets a take-as-free action in purple. A paid book in the user's gifts gets a
     * take-as-free action that goes through the subscription route. Otherwise the green action is
     * cancel, obtain or request, depending on the request state and availability.
     */
    public void _setupLibraryState(BookMainInfo book, Context context) {
        mActionsBtn.setVisibility(View.GONE);
        mActionColor = ActionColor.Gray;
        mValidTill.setVisibility(View.GONE);
        // Both gift lambdas call _setupAvailableActions right after starting the request, so the
        // card redraws at once instead of waiting for a purchase callback.
        if (BookHelper.canGetAsGift(book) && !book.isFree()) {
            mActionsBtn.setVisibility(View.GONE);
            long hubId = book.getHubId();
            mActions.add(new Action(context.getString(R.string.action_take_as_free),
                    context.getString(R.string.action_take_as_free), () -> {
                appAnalytics.setActionFromMinicard(hubId);
                LTPurchaseManager.getInstance().getTalleZa(hubId);
                _setupAvailableActions(mBook, mContext);
            }));
            mActionColor = ActionColor.DarkOrchid;
        } else if (book.isInGifts() && !book.isFree()) {
            long hubId = book.getHubId();
            mActions.add(new Action(context.getString(R.string.action_take_as_free),
                    context.getString(R.string.action_take_as_free), () -> {
                appAnalytics.setActionFromMinicard(hubId);
                LTPurchaseManager.getInstance().getAsSubscriptionBook(hubId);
                _setupAvailableActions(mBook, mContext);
            }));
        } else {
            mActionColor = ActionColor.Green;
            // A pending request is checked first, so a requested book always offers cancel,
            // whatever its availability value is.
            if (book.isRequestedFromLibrary()) {
                mActions.add(new Action(context.getString(R.string.reader_label_button_cancel),
                        context.getString(R.string.reader_label_button_cancel),
                        () -> LibraryManager.getInstance().cancelRequestBook(book.getHubId())));
            } else if ("instant".equals(book.getLibraryAvailability())) {
                // Only the literal availability "instant" gets the obtain label. Every other
                // value, including null, gets the request label, and both call requestTheBook.
                mActions.add(new Action(context.getString(R.string.action_obtain),
                        context.getString(R.string.action_obtain),
                        () -> LibraryManager.getInstance().requestTheBook(book.getHubId())));
            } else {
                mActions.add(new Action(context.getString(R.string.action_request),
                        context.getString(R.string.action_request),
                        () -> LibraryManager.getInstance().requestTheBook(book.getHubId())));
            }
        }
        // Books not yet on sale show no rating, here and in the not purchased state.
        if (!book.isSoonInMarket()) {
            _setupRating(book);
        }
        showMainActionButton();
    }

    /**
     * Builds the actions for a book the user can already access: owned, issued from the library,
     * or readable by subscription. Preorders get only release subscription and shelf actions.
     * Other books get download or read first, then delete file, shelves, library expiry or
     * progress, and postpone for books that are not owned.
     */
    public void _setupPurchasedState(BookMainInfo book, Context context) {
        mDiscountTextView.setVisibility(View.GONE);
        mDiscountImage.setVisibility(View.GONE);
        mPurchaseProgressLayout.setVisibility(View.GONE);

        // Preorder branch. The main button is hidden even though actions were added, so they are
        // reachable only through the actions button.
        if ((book.canPreorder() || book.isPreordered())) {
            isPreOrderBook = true;
            if (book.canSubscribeOnRelease()) {
                mActions.add(createSubscribeOnReleaseAction(book));
            }
            setupShelvesActions(book, context);
            mMainActionBtn.setVisibility(View.GONE);
        } else {
            // Not downloaded yet: the download action goes first. Its color is green for free
            // reading or library text books, and the subscription color when the book is read by
            // subscription without being owned. The later check wins when both apply.
            if (!book.isDownloaded()) {
                mActionColor = ActionColor.Gray;
                if ((BookHelper.isBookAvailableForFreeReading(book) || book.isIssuedFromLibrary()) && !book.isAudio()) {
                    mActionColor = ActionColor.Green;
                }

                // The same subscription test appears in the downloaded branch below, so an unowned
                // subscription book keeps that color whether or not it has been downloaded.
                if (SubscriptionHelper.shouldShowReadBySubscription(book) && !book.isMine()) {
                    mActionColor = ActionColor.MegafonGreen;
                }
                mActions.add(_createDownloadAction(book, context));
            } else {
                mActions.add(_createReadAction(book, context));
                if (SubscriptionHelper.shouldShowReadBySubscription(book) && !book.isMine()) {
                    mActionColor = ActionColor.MegafonGreen;
                } else {
                    mActionColor = ActionColor.Green;
                    // Reading in an external app is offered only for an owned, non-audio book that
                    // came neither from the library nor through free reading.
                    if (!book.isIssuedFromLibrary() && !book.isAudio() && !BookHelper.isBookAvailableForFreeReading(book)
                            && book.isMine()) {
                        mActions.add(new Action(context.getString(R.string.action_read_externally),
                                context.getString(R.string.action_read_externally),
                                () -> BookHelper.openBookExternally(mContext, book, "Mini book card")));
                    }
                }
            }

            // Audio books also qualify when subscription audio files exist, even if the book is
            // not marked downloaded. The lambda checks again at tap time before deleting files.
            if (book.isDownloaded() || (book.isAudio() && LTBookDownloadManager.INSTANCE.hasAudioBookSubscriptionFiles(book.getHubId()))) {
                mActions.add(new Action(context.getString(R.string.action_delete_file),
                        context.getString(R.string.action_delete_file),
                        () -> {
                            if (mBook.isAudio() || LTBookDownloadManager.INSTANCE.isAudioBookDownloaded(book.getHubId())) {
                                BookHelper.deleteBookFiles(book.getHubId(), context);
                            } else if (BookHelper.isDownloaded(book.getHubId())) {
                                BookHelper.deleteBookFiles(book.getHubId(), context);
                            }
                        }));
            }

            if (book.isMine()) {
                setupShelvesActions(book, context);
            }

            showMainActionButton();
            mCartImage.setVisibility(View.GONE);
            mPresentImage.setVisibility(View.GONE);
            // For a library user with an expiring library book, the read status and progress area
            // is replaced by an uppercased access-until label. The date is formatted with the
            // pattern dd.MM.yyyy.
            User user = AccountManager.getInstance().getUser();
            //показ срока доступа к книне
            if (user != null && book.isAvailableInLibrary() && AccountManager.isLibraryUser(user) && !book.isSoonInMarket() && book.getValidTill() != null) {
                SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy");
                String date = Utils.getFormattedDate(book.getValidTill(), df);
                String validTill = LitresApp.getInstance().getString(R.string.book_card_library_valid_till);
                String validTillString = validTill + " " + date;
                mValidTill.setVisibility(View.VISIBLE);
                mValidTill.setText(validTillString.toUpperCase());
                readStatusView.setVisibility(View.GONE);
                mReadProgressBar.setVisibility(View.GONE);
                mReadProgressTV.setVisibility(View.GONE);
            } else {
                mValidTill.setVisibility(View.GONE);
                readStatusView.setVisibility(View.VISIBLE);
                mReadProgressBar.setVisibility(View.VISIBLE);
                mReadProgressTV.setVisibility(View.VISIBLE);
            }
            // Unowned books that are coming soon or available by subscription show a rating
            // instead of progress. Within that, the rating is set only for subscription books or
            // free-reading books that are not postponed, so the rest keep the rating hidden by
            // _hideViews. Every other book goes through setupProgressState, which also adds the
            // mark-read action.
            if (!book.isMine() && (book.isSoonInMarket() || SubscriptionHelper.isBookAvailableBySubscription(book))) {
                if (SubscriptionHelper.isBookAvailableBySubscription(book) || (BookHelper.isBookAvailableForFreeReading(book) && !BookHelper.isPostponed(book.getHubId()))) {
                    _setupRating(book);
                }
            } else {
                setupProgressState(book, context, false);
            }
            // Books that are not owned and not text-to-speech audio get a postpone toggle whose
            // label follows the current postponed state.
            if (!book.getClassifier().isTtsAudioBook() && !book.isMine()) {
                if (BookHelper.isPostponed(book.getHubId())) {
                    mActions.add(_createUnpostponeAction(book, mContext));
                } else {
                    mActions.add(_createPostponeAction(book, mContext));
                }
            }
        }
    }

    /**
     * Builds the actions for a book the user does not have. Paid books are sorted into preorder,
     * gift, gifts list and plain purchase cases, plus a delete action when an audio fragment file
     * exists. Free books get either a release subscription or a get-free purchase. The tail shows
     * the cart badge for postponed books and sets the rating and read status.
     */
    public void _setupNotPurchasedState(BookMainInfo book, Context context) {
        mValidTill.setVisibility(View.GONE);
        if (!book.isFree()) { //цена != 0
            mActionColor = ActionColor.Gray;
            // The preorder label is shown here and again in the next block. A preordered book
            // skips this line but can still get the label below when it cannot be taken as a gift.
            if (book.isSoonInMarket() && !book.isPreordered()) {
                mPreorderLabelView.setVisibility(View.VISIBLE);
            }
            // Coming soon and not a gift: when preorder is impossible, only the release
            // subscription is offered. Otherwise purchase actions are added, but only for a
            // logged-in user whose library type is not 2.
            if (book.isSoonInMarket() && !BookHelper.canGetAsGift(book)) {
                mDiscountTextView.setVisibility(View.GONE);
                mPreorderLabelView.setVisibility(View.VISIBLE);
                isPreOrderBook = true;
                if (!book.canPreorder()) {
                    if (book.canSubscribeOnRelease()) {
                        mActionColor = ActionColor.Gray;
                        mActions.add(createSubscribeOnReleaseAction(book));
                    }
                } else {
                    User user = AccountManager.getInstance().getUser();
                    if (user != null && user.getBiblioType() != 2) {
                        setupPurchaseActions(book, context);
                    }
                    if (book.canSubscribeOnRelease()) {
                        mActions.add(createSubscribeOnReleaseAction(book));
                    }
                }
            } else if (BookHelper.canGetAsGift(book)) {
                // A gift-eligible book shows the present badge and drops the discount views,
                // because it is offered at no cost rather than at a price.
                mPresentImage.setVisibility(View.VISIBLE);
                mDiscountImage.setVisibility(View.GONE);
                mDiscountTextView.setVisibility(View.GONE);
                long hubId = book.getHubId();
                mActions.add(new Action(context.getString(R.string.action_take_as_free),
                        context.getString(R.string.action_take_as_free), () -> {
                    appAnalytics.setActionFromMinicard(hubId);
                    LTPurchaseManager.getInstance().getTalleZa(hubId);
                    _setupAvailableActions(mBook, mContext); // перерисовываем
                }));
                mActionColor = ActionColor.DarkOrchid;

                if (book.isSoonInMarket()) {
                    mBookRatingRB.setVisibility(View.GONE);
                }
            } else if (book.isInGifts()) {
                mDiscountImage.setVisibility(View.GONE);
                mDiscountTextView.setVisibility(View.GONE);
                long hubId = book.getHubId();
                mActions.add(new Action(context.getString(R.string.action_take_as_free),
                        context.getString(R.string.action_take_as_free), () -> {
                    appAnalytics.setActionFromMinicard(hubId);
                    LTPurchaseManager.getInstance().getAsSubscriptionBook(hubId);
                    _setupAvailableActions(mBook, mContext); // перерисовываем
                }));
                mActionColor = ActionColor.Orange;
            } else {
                setupPurchaseActions(book, context);
            }
            // Independent of the branches above, so any paid book with a downloaded fragment file
            // gets this delete action after its main actions.
            if (LTBookDownloadManager.INSTANCE.hasFragmentAudioFile(book)) {
                mActions.add(new Action(context.getString(R.string.action_delete_fragment_file),
                        context.getString(R.string.action_delete_fragment_file),
                        () -> {
                            if (book.isAudio() && LTBookDownloadManager.INSTANCE.hasFragmentAudioFile(book)) {
                                LTBookDownloadManager.INSTANCE.deleteFragmentAudioFile(book.getHubId());
                            }
                        }));
            }
        } else {
            // A free book that cannot be preordered but can be subscribed to gets only the gray
            // release subscription. Every other free book gets the default-colored get-free
            // action, which goes through the ordinary purchase call.
            if (!book.canPreorder() && book.canSubscribeOnRelease()) {
                mActions.add(createSubscribeOnReleaseAction(book));
                mActionColor = ActionColor.Gray;
            } else {
                mActions.add(new Action(context.getString(R.string.action_get_free),
                        context.getString(R.string.action_get_free), () -> {
                    appAnalytics.setActionFromMinicard(book.getHubId());
                    LTPurchaseManager.getInstance().purchaseTheBook(book);
                    _setupAvailableActions(mBook, mContext); // перерисовываем
                }));
            }
        }


        // The cart badge marks a postponed book, but only for a logged-in user whose library type
        // is not 2. With no user it is hidden.
        User user = AccountManager.getInstance().getUser();
        if (BookHelper.isPostponed(book.getHubId()) && user != null && user.getBiblioType() != 2) {
            mCartImage.setVisibility(View.VISIBLE);
        } else {
            mCartImage.setVisibility(View.GONE);
        }
        showMainActionButton();
        // The read status line is always hidden in the not purchased state, whatever the branches
        // above did.
        if (!book.isSoonInMarket()) {
            _setupRating(book);
        }
        readStatusView.setVisibility(View.GONE);
    }

    /**
     * Adds buy and postpone actions for a paid book that can be sold. A book that is neither
     * available nor coming soon gets only the not-available label and no actions from this method.
     */
    public final void setupPurchaseActions(BookMainInfo book, Context context) {
        if (!book.getIsAvailable() && !book.isSoonInMarket()) {
            tvNotAvailableInStore.setVisibility(View.VISIBLE);
        } else {
            // Discount example: with price 199 and base price 299, the color turns orange and the
            // base price is shown with a strike-through flag added to the existing paint flags. A
            // price equal to or above the base price shows no discount.
            if (book.getPrice() < book.getBasePrice()) {
                mActionColor = ActionColor.Orange;
                mDiscountImage.setVisibility(View.VISIBLE);
                mDiscountTextView.setVisibility(View.VISIBLE);
                String basePrice = BookHelper.getFormattedPrice(book.getBasePrice());
                mDiscountTextView.setText(basePrice);
                // зачёркиваем старую цену
                mDiscountTextView.setPaintFlags(mDiscountTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // A preorderable coming-soon book hides the discount badge and shows the preorder
            // label instead. The struck-through base price text may still be visible.
            if (book.isSoonInMarket() && book.canPreorder()) {
                mDiscountImage.setVisibility(View.GONE);
                mPreorderLabelView.setVisibility(View.VISIBLE);
            }
            mPresentImage.setVisibility(View.GONE);
            // The buy action is added before the postpone toggle, so it becomes the main button
            // whenever nothing was added earlier in the list.
            mActions.add(_createBuyAction(book, context));
            if (BookHelper.isPostponed(book.getHubId())) {
                mActions.add(_createUnpostponeAction(book, context));
            } else {
                mActions.add(_createPostponeAction(book, context));
            }
        }
    }

    /**
     * Default button state: the main button is visible and the purchase spinner, download overlay
     * and cancel button are hidden.
     */
    public final void showMainActionButton() {
        mMainActionBtn.setVisibility(View.VISIBLE);
        mPurchaseProgressLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        mCancelDownloadBtn.setVisibility(View.GONE);
    }

    /**
     * Replaces the main button with an orange-backed spinner. It is used during availability
     * checks and while the mark-read request runs. onPurchaseStart builds a green variant of this
     * itself.
     */
    public final void showPurchaseProgress() {
        mMainActionBtn.setVisibility(View.GONE);
        mPurchaseProgressLayout.setVisibility(View.VISIBLE);
        mPurchaseProgressLayout.setBackgroundResource(R.drawable.btn_orange);
        loadingView.setVisibility(View.GONE);
        mCancelDownloadBtn.setVisibility(View.GONE);
    }

    /**
     * Rating mode: stars and vote count are shown and every read progress view is hidden. Callers
     * that need the count hidden, such as _setupRating with zero votes, hide it afterwards.
     */
    public final void showRatingState() {
        mBookRatingRB.setVisibility(View.VISIBLE);
        mBookVotedCountTV.setVisibility(View.VISIBLE);
        mReadProgressBar.setVisibility(View.GONE);
        mReadProgressTV.setVisibility(View.GONE);
        readStatusView.setVisibility(View.GONE);
    }

    /**
     * While the book is downloading, shows the download overlay and cancel button instead of the
     * main button, and adds a cancel action. Because that action's title equals the cancel label,
     * _setupAvailableActions leaves the main button hidden. Nothing happens when no download is in
     * progress.
     */
    public void _setupDownloadingState(long bookId, Context context) {
        LTBookDownloadManager manager = LTBookDownloadManager.INSTANCE;
        if (manager.downloadInProgressForBook(bookId)) {
            long cur = 0;
            long total = 100; // чтобы не было деления на ноль.
            // The entry holds bytes done as key and bytes total as value. With no entry, the
            // progress stays at zero out of 100.
            Map.Entry<Long, Long> progress = manager.getProgressForBook(bookId);
            if (progress != null) {
                cur = progress.getKey();
                total = progress.getValue();
            }
            mMainActionBtn.setVisibility(View.GONE);
            mPurchaseProgressLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            mCancelDownloadBtn.setVisibility(View.VISIBLE);

            // Костыль чтобы не было деления на ноль.
            if (total == 0) {
                total = 100;
            }

            if (mBook.getHubId() == bookId && !mBook.isDownloaded()) {
                // Multiplying by 100 before dividing keeps the integer result meaningful. For
                // example, 30 of 120 gives 3000 / 120 = 25, while 30 / 120 * 100 would give 0.
                updateDownloadProgress(bookId, (int) (100 * cur / total));
            }

            mActions.add(new Action(context.getString(R.string.reader_label_button_cancel),
                    context.getString(R.string.reader_label_button_cancel), this::_cancelDownload));
            mMainActionBtn.setText("");
            //показ срока доступа к книне
            User user = AccountManager.getInstance().getUser();
            // Read progress visibility depends on the stored book row. If the book has no row or
            // no user is logged in, both progress views are hidden.
            BaseBookInfo book = DatabaseHelper.getInstance().getBooksDao().bookById(bookId);
            // Progress is shown unless the book is a library book with an expiry date for a
            // library user, the case where the purchased state shows the access-until label. At 0
            // or 100 percent only the text view is made visible.
            if (book != null && user != null && (!book.isAvailableInLibrary() || !AccountManager.isLibraryUser(user) || book.isSoonInMarket() || book.getValidTill() == null)) {
                //  TODO А еще лишнее дерганье интерфейса здесь. Сколько можно уже думать?
                if (mBook.getBook().getReadPercentValue() == 0 || mBook.getBook().getReadPercentValue() == 100) {
                    mReadProgressTV.setVisibility(View.VISIBLE);
                } else {
                    mReadProgressBar.setVisibility(View.VISIBLE);
                    mReadProgressTV.setVisibility(View.VISIBLE);
                }
            } else {
                mReadProgressBar.setVisibility(View.GONE);
                mReadProgressTV.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Blank card for a list position whose book is not loaded yet. It shows empty texts, a
     * placeholder-colored cover with no image and a zero rating. It does not touch mBook or
     * mActions.
     */
    public void placeholder() {
        _hideViews();
        mMainActionBtn.setText("");
        mBookNameTV.setText("");
        mAuthorNameTV.setText("");
        mBookImageIV.setBackgroundResource(R.color.book_card_view_placeholder);
        mBookImageIV.setImageDrawable(null);
        mBookRatingRB.setVisibility(View.VISIBLE);
        mBookRatingRB.setRating(0);
    }

    /**
     * Binds without a series, because -1 skips the sequence number.
     */
    public void build(Context context, @NonNull BookMainInfo book) {
        build(context, book, -1);
    }

    /**
     * Main entry point for binding. It stores the book and context, which later callbacks reuse,
     * clears overlays and the open-after-download flag, then fills the card. Custom books skip
     * actions and cover loading and show their loading state instead. Regular books get authors,
     * format badge, actions and a cover loaded through Glide.
     */
    public void build(Context context, @NonNull BookMainInfo book, long sequenceId) {
        mContext = context;
        mBook = book;
        openBookAfterDownload = false;
        _hideViews();
        mBookNameTV.setText(book.getTitle());
        // The format labels are looked up on every bind, and tvBookType is used without a null
        // check, so the layout is expected to contain it.
        tvBookType = getView().findViewById(R.id.tv_format_label_horizontal_book);
        tvBookSecondType = getView().findViewById(R.id.tv_format_second_label_horizontal_book);
        ResizableBookViewHolder.initBookFormatLabel(book, tvBookType);
        tvBookType.setVisibility(View.VISIBLE);
        if (tvBookSecondType != null) {
            if (book.isAudio() && book.isDraft()) {
                if (tvBookSecondType != null) {
                    tvBookSecondType.setVisibility(View.VISIBLE);
                } else {
                    tvBookSecondType.setVisibility(View.GONE);
                }
            } else {
                tvBookSecondType.setVisibility(View.GONE);
            }
        }

        // For custom books mActions is not rebuilt, and _showActionsPopup refuses them anyway.
        if (!book.isCustomBook()) {
            mAuthorNameTV.setText(BookHelper.getAuthorsWithEtc(book));
            mAuthorNameTV.setMaxLines(1);
            tvNotAvailableInStore.setVisibility(View.GONE);
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorOnBackground));
            readStatusView.setVisibility(View.GONE);
            _setTopRightBookIcon(book);
            _setupAvailableActions(book, context);
            // Loaded with the application instance, so the request is not tied to an activity's
            // lifecycle. The image is fitted, cross-faded, given a placeholder color and rounded
            // corners, and both source and resized images are kept on disk.
            GlideApp
                    .with(LitresApp.getInstance())
                    .load(book.getCoverUrl())
                    .fitCenter()
                    .transition(new DrawableTransitionOptions().crossFade())
                    .placeholder(R.color.book_card_view_placeholder)
                    .transform(new RoundedCornersTransformation(3, 0))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mBookImageIV);
        } else {
            // Custom books use the author line to show their loading state, with two lines
            // allowed, and their cover comes from getBackgroundUploadStateCover.
            mAuthorNameTV.setText(getAuthorText(mBook));
            mAuthorNameTV.setMaxLines(2);
            mBookImageIV.setImageDrawable(null);
            mBookImageIV.setBackground(getBackgroundUploadStateCover(mBook));
        }
        // Runs after the state setup, so a series number set here is not cleared again by
        // _hideViews during this bind.
        if (sequenceId != -1) {
            _setupSeriesNumberIcon(sequenceId);
        }
    }

    /**
     * Maps the custom book's loading state to text: 0 in progress, 1 ok, 2 damaged, 3 error. Any
     * other value reads as in progress.
     */
    private String getAuthorText(BookMainInfo book) {
        switch (book.getLoadingState()) {
            //тут типа самописный ENUM
            case 0:
                return this.mContext.getString(R.string.downloading_in_progress);
            case 1:
                return this.mContext.getString(R.string.downloading_ok);
            case 2:
                return this.mContext.getString(R.string.downloading_damaged);
            case 3:
                return this.mContext.getString(R.string.downloading_error);
            default:
                return this.mContext.getString(R.string.downloading_in_progress);
        }
    }

    /**
     * Chooses the custom book cover: the progress drawable for states 0 and 1, the error drawable
     * for 2, 3 and anything else.
     */
    private Drawable getBackgroundUploadStateCover(BookMainInfo book) {
        switch (book.getLoadingState()) {
            //тут типа самописный ENUM
            case 0:
                return ContextCompat.getDrawable(this.mContext, R.drawable.upload_progress);
            case 1:
                return ContextCompat.getDrawable(this.mContext, R.drawable.upload_progress);
            case 2:
                return ContextCompat.getDrawable(this.mContext, R.drawable.upload_error);
            case 3:
                return ContextCompat.getDrawable(this.mContext, R.drawable.upload_error);
            default:
                return ContextCompat.getDrawable(this.mContext, R.drawable.upload_error);
        }
    }

    /**
     * Recomputes the card's actions and button looks from current manager state. It must run
     * before any method that appends to mActions, because it creates the list, and a null list
     * would fail there. The order of checks matters: an availability check in progress beats
     * playback, playback beats downloading, downloading beats the text-to-speech case, and only
     * then are library, purchased and not purchased compared.
     */
    public void _setupAvailableActions(BookMainInfo book, Context context) {
        mActionColor = ActionColor.Gray;
        mActions = new ArrayList<>();
        mActionsBtn.setVisibility(View.GONE);
        mPurchaseProgressLayout.setVisibility(View.GONE);

        // Playing means the player's current item is this book and playback is active. A paused
        // item for this book does not count.
        boolean isPlaying = AudioPlayerInteractor.getInstance().getPlayingItem() != null
                && book.getHubId() == AudioPlayerInteractor.getInstance().getPlayingItem().getHubId()
                && AudioPlayerInteractor.getInstance().isPlaying();
        boolean isPurchased = book.isMine();
        boolean isDownloaded = book.isDownloaded();
        // Subscription reading counts only for paid books, so free books take the free-book paths
        // below.
        boolean isSubscriptionBook = SubscriptionHelper.shouldShowReadBySubscription(book) && !book.isFree();
        boolean ttsBook = !book.isMine() && book.getClassifier().isTtsAudioBook();

        if (isSubscriptionBook && !isPurchased) {
            mMainActionBtn.setTextColor(context.getResources().getColor(R.color.megafon_green));
        } else {
            mMainActionBtn.setTextColor(context.getResources().getColor(R.color.white));
        }
        LTBookDownloadManager manager = LTBookDownloadManager.INSTANCE;
        // While availability is being checked, only the spinner is shown and no actions are added,
        // so the tail below hides both buttons.
        if (LtBookAvailabilityChecker.getInstance().isBookAvailabilityCheckingInProgress(book.getHubId())) {
            showPurchaseProgress();
        } else if (isPlaying) {
            mActions.add(createPauseAction(context));
            mActionColor = ActionColor.Orange;
            loadingView.setVisibility(View.GONE);
            showMainActionButton();
            if (book.isMine()) {
                setupProgressState(book, context, false);
            } else if (BookHelper.isPostponed(book.getHubId())) {
                mActions.add(_createUnpostponeAction(book, context));
            } else {
                mActions.add(_createPostponeAction(book, context));
            }

        } else if (manager.downloadInProgressForBook(book.getHubId())) {
            // The downloading state adds only the cancel action. The rating or progress choice
            // below mirrors the one in _setupPurchasedState.
            _setupDownloadingState(book.getHubId(), context);
            if (!book.isMine() && (book.isSoonInMarket() || SubscriptionHelper.isBookAvailableBySubscription(book))) {
                if (SubscriptionHelper.isBookAvailableBySubscription(book)) {
                    _setupRating(book);
                }
            } else {
                setupProgressState(book, context, false);
            }
        } else if (ttsBook) {
            // Text-to-speech books the user does not own offer only a get-as-present action.
            mActionColor = ActionColor.Gray;
            mActions.add(new Action(context.getString(R.string.action_get_as_present),
                    context.getString(R.string.action_get_as_present), () -> BookHelper.getTtsAudioBookAsPresent(book, "minicard_")));
        } else {
            User user = AccountManager.getInstance().getUser();
            // A downloaded book that is neither owned nor a subscription book (for example a
            // fragment or a free book) goes to the library or not purchased state. Library is used
            // only for a library user with an in-library book that is on sale.
            if (isDownloaded && !isPurchased && !isSubscriptionBook) {
                if (book.isAvailableInLibrary() && AccountManager.isLibraryUser(user) && !book.isSoonInMarket()) {
                    _setupLibraryState(book, context);
                } else {
                    mActionColor = ActionColor.Green;
                    _setupNotPurchasedState(book, context);
                }
            } else {
                // Gift books go to the not purchased state first, where the gift branches live.
                // Books owned, issued from the library or readable by subscription fall through to
                // the purchased state.
                if (!isPurchased && (book.isInGifts() || BookHelper.canGetAsGift(book))) {
                    _setupNotPurchasedState(book, context);
                } else if (!isPurchased && !book.isIssuedFromLibrary() && !isSubscriptionBook) {
                    // A logged-in user whose library type is 1 is sent to the not purchased state
                    // for free books, ahead of the library check.
                    if (user != null && user.getBiblioType() == 1 && book.isFree()) {
                        _setupNotPurchasedState(book, context);
                    } else if (AccountManager.isLibraryUser(user) && book.isAvailableInLibrary() && !book.isSoonInMarket() && !book.isPreordered()) {
                        _setupLibraryState(book, context);
                    } else {
                        _setupNotPurchasedState(book, context);
                    }
                } else {
                    _setupPurchasedState(book, context);
                }

                // Release date label for preorders. The stored date is parsed with the pattern
                // yyyy-MM-dd hh:mm:ss and shown as dd.MM.yy after a mine-specific or generic
                // prefix. If parsing fails, the current date from new Date() is shown.
                if (book.needReleaseDateView() && book.getAvailiableDate() != null) {
                    SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                    SimpleDateFormat availableDateFormat = new SimpleDateFormat("dd.MM.yy");
                    Date availableDate = new Date();
                    try {
                        availableDate = timeFormat.parse(book.getAvailiableDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    mPreorderDateView = mView.findViewById(R.id.release_date_view);
                    mPreorderDateView.setVisibility(View.VISIBLE);
                    readStatusView.setVisibility(View.GONE);
                    cardView.setCardBackgroundColor(ContextCompat.getColorStateList(mContext, R.color.colorOnBackground));
                    String availableFromText;
                    if (book.isMine()) {
                        mPreorderDateView.setTextColor(ContextCompat.getColor(mContext, R.color.india_green));
                        availableFromText = mContext.getString(R.string.preorder_minicard_available_from);
                    } else {
                        availableFromText = mContext.getString(R.string.preorder_available_from);
                    }
                    String preorderLabel = availableFromText + " " + availableDateFormat.format(availableDate);
                    mPreorderDateView.setText(preorderLabel);
                }
            }
        }

        // Runs after all branches, so whatever mActionColor the last state method set decides the
        // button colors.
        _applyButtonsColor();

        // The first action's short title becomes the button text and its full title the content
        // description. A null runnable leaves the button disabled.
        if (mActions.size() > 0) {
            Action a = mActions.get(0);
            mMainActionBtn.setText(a.shortTitle);
            mMainActionBtn.setContentDescription(a.title);
            // Only the cancel label keeps the main button hidden, which is how the downloading
            // state stays hidden. Any other first action makes it visible.
            if (!TextUtils.equals(a.title, context.getString(R.string.reader_label_button_cancel))) {
                mMainActionBtn.setVisibility(View.VISIBLE);
                mMainActionBtn.setEnabled(a.action != null);
            }
            // The actions button appears with two or more actions, or for an owned book that is
            // coming soon even with a single action.
            if (mActions.size() > 1 || (book.isSoonInMarket() && book.isMine())) {
                mActionsBtn.setVisibility(View.VISIBLE);
            } else {
                mActionsBtn.setVisibility(View.GONE);
            }
        } else {
            mMainActionBtn.setVisibility(View.GONE);
            mActionsBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Sets stroke, background tint and text color from one color-state-list family per
     * ActionColor. This overrides any text color set earlier in the redraw.
     */
    public void _applyButtonsColor() {
        Context context = getView().getContext();
        if (ActionColor.Green == mActionColor) {
            mMainActionBtn.setStrokeColor(ContextCompat.getColorStateList(context, R.color.btn_green_stroke));
            mMainActionBtn.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.btn_green_background));
            mMainActionBtn.setTextColor(ContextCompat.getColorStateList(context, R.color.btn_green_txt));
        } else if (ActionColor.DarkOrchid == mActionColor) {
            mMainActionBtn.setStrokeColor(ContextCompat.getColorStateList(context, R.color.btn_purple_stroke));
            mMainActionBtn.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.btn_purple_background));
            mMainActionBtn.setTextColor(ContextCompat.getColorStateList(context, R.color.btn_purple_txt));
        } else if (ActionColor.Orange == mActionColor) {
            mMainActionBtn.setStrokeColor(ContextCompat.getColorStateList(context, R.color.btn_orange_stroke));
            mMainActionBtn.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.btn_orange_background));
            mMainActionBtn.setTextColor(ContextCompat.getColorStateList(context, R.color.btn_orange_txt));
        } else if (ActionColor.MegafonGreen == mActionColor) {
            mMainActionBtn.setStrokeColor(ContextCompat.getColorStateList(context, R.color.btn_megafon_stroke));
            mMainActionBtn.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.btn_megafon_background));
            mMainActionBtn.setTextColor(ContextCompat.getColorStateList(context, R.color.btn_megafon_txt));
        } else {
            //ActionColor.Gray
            mMainActionBtn.setStrokeColor(ContextCompat.getColorStateList(context, R.color.btn_gray_stroke));
            mMainActionBtn.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.btn_gray_background));
            mMainActionBtn.setTextColor(ContextCompat.getColorStateList(context, R.color.btn_gray_txt));
        }
    }

    /**
     * The label is read or listen when the book can be opened without buying (library text book,
     * subscription book not owned, or free reading), and download otherwise. The action itself
     * re-checks rights when tapped.
     */
    public Action _createDownloadAction(final BookMainInfo book, final Context context) {
        String actionTitle = context.getString(R.string.action_download_new);
        boolean subscription = SubscriptionHelper.shouldShowReadBySubscription(book);

        if ((book.isIssuedFromLibrary() && !book.isAudio())
                || (subscription && !book.isMine())
                || BookHelper.isBookAvailableForFreeReading(book)) {
            actionTitle = context.getString(book.isAudio() ? R.string.action_listen : R.string.action_read);
        }
        // At tap time, access requires subscription availability or ownership. Without either, a
        // subscription problem dialog is shown instead.
        return new Action(actionTitle, actionTitle, () -> {
            if (SubscriptionHelper.isBookAvailableBySubscription(book) || book.isMine()) {
                if (book.isAudio() && subscription && !book.isMine()) {
                    AudioBookHelper.playBook(context, book.getBook());
                } else if (!LTBookDownloadManager.INSTANCE.downloadInProgressForBook(mBook.getHubId()) && !mBook.isDownloaded()) {
                    // Starting the download and then rebuilding the card lets
                    // _setupAvailableActions switch to the downloading state, provided the manager
                    // already reports it. The open-after-download flag is set after build, because
                    // build clears it.
                    LTBookDownloadManager.INSTANCE.downloadBook(book.getHubId());
                    build(mContext, mBook);
                    if (book.isIssuedFromLibrary() || (subscription && !book.isMine()) ||
                            BookHelper.isBookAvailableForFreeReading(book)) {
                        openBookAfterDownload = true;
                    }
                } else {
                    build(mContext, mBook);
                }
            } else {
                LTDialogManager.getInstance().showDialog(SubscriptionHasProblemsDialog.newBuilder().build());
            }
        });
    }

    /**
     * Plays audio books through AudioBookHelper and opens text books through BookHelper, both by
     * hub id. No download or rights check is made here.
     */
    public Action _createReadAction(final BookMainInfo book, final Context context) {
        String actionTitle = context.getString(book.isAudio() ? R.string.action_listen : R.string.action_read);
        return new Action(actionTitle, actionTitle, () -> {
            if (book.isAudio()) {
                AudioBookHelper.playBook(context, book.getHubId(), true);
            } else {
                BookHelper.openBook(mContext, book.getHubId());
            }
        });
    }

    /**
     * The popup shows the buy label with the price, while the main button shows only the price as
     * its short title.
     */
    public Action _createBuyAction(BookMainInfo book, Context context) {
        String price = BookHelper.getFormattedPrice(book.getPrice());
        String actionTitle = String.format("%s %s", context.getString(R.string.action_buy), price);
        return new Action(actionTitle, price, () -> {
            appAnalytics.setActionFromMinicard(book.getHubId());
            LTPurchaseManager.getInstance().purchaseTheBook(mBook);
        });
    }


    /**
     * Makes sure the book row exists in the database on an io thread, then removes it from the
     * postponed list on the main thread. ivPostpone is updated only when it has been set.
     */
    public Action _createUnpostponeAction(BookMainInfo book, Context context) {
        String title = mContext.getString(R.string.action_unpostpone);
        return new Action(title, title, () ->
                Observable.create((Observable.OnSubscribe<Long>) subscriber -> {
                    try {
                        // The row is written only when the id lookup finds nothing, so an existing
                        // row is not overwritten here.
                        if (DatabaseHelper.getInstance().getBooksDao().queryForId(book.getHubId()) == null) {
                            DatabaseHelper.getInstance().getBooksDao().createOrUpdateBook(book.getBook());
                        }
                        subscriber.onNext(book.getHubId());
                        subscriber.onCompleted();
                    } catch (SQLException e) {
                        Timber.d(e, "Postpone action error");
                        subscriber.onError(e);
                    }
                })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(id -> {
                            LTBookListManager.getInstance().getPostponedBookList().unpostponeBook(book.getHubId());
                            if (ivPostpone != null) {
                                ivPostpone.setContentDescription(context.getString(R.string.book_card_mark_postpone_content_description));
                                ivPostpone.setImageDrawable(ContextCompat.getDrawable(context,
                                        R.drawable.heart_52));
                            }
                        })
        );
    }

    /**
     * Same flow as the unpostpone action: store the book row if missing on the io thread, then add
     * the emitted hub id to the postponed list on the main thread.
     */
    public Action _createPostponeAction(BookMainInfo book, Context context) {
        String title = mContext.getString(R.string.action_postpone);
        return new Action(title, title, () ->
                Observable.create((Observable.OnSubscribe<Long>) subscriber -> {
                    try {
                        if (DatabaseHelper.getInstance().getBooksDao().queryForId(book.getHubId()) == null) {
                            DatabaseHelper.getInstance().getBooksDao().createOrUpdateBook(book.getBook());
                        }
                        subscriber.onNext(book.getHubId());
                        subscriber.onCompleted();
                    } catch (SQLException e) {
                        Timber.w(e, "Postpone action error");
                        subscriber.onError(e);
                    }
                })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(id -> LTBookListManager.getInstance().getPostponedBookList().postponeBook(id)));
    }

    /**
     * Adds shelf actions with a threshold of 0, so the remove-from-all-lists action appears as
     * soon as the book is on one shelf.
     */
    public void setupShelvesActions(@NonNull final BookMainInfo book, @NonNull final Context context) {
        setupShelvesActions(book, context, 0);
    }

    /**
     * Appends add-to-list, an archive toggle and, for books on shelves, remove-from-all-lists. It
     * also forces the actions button visible, though _setupAvailableActions recomputes that
     * afterwards.
     */
    public void setupShelvesActions(@NonNull final BookMainInfo book,
                                    @NonNull final Context context,
                                    long moreActionsAddSize) {

        // Archive state is read once when the actions are built, so the toggle label reflects the
        // state at the last redraw.
        boolean isArchiveBook = BookHelper.isArchiveBook(book.getHubId());
        mActions.add(new Action(context.getString(R.string.add_to_list_action),
                context.getString(R.string.add_to_list_action), () -> {
            FullScreenPlaceholderFragment putBookToShelf = FullScreenPlaceholderFragment.newInstance(
                    PutBookToShelfFragment.class,
                    PutBookToShelfFragment.getArguments(book.getHubId()),
                    R.drawable.ic_ab_back,
                    context.getString(R.string.choose_lists));
            BaseActivity baseActivity = (BaseActivity) LitresApp.getInstance().getCurrentActivity();
            if (baseActivity != null) {
                baseActivity.pushFragment(putBookToShelf);
            }
        }
        ));
        mActionsBtn.setVisibility(View.VISIBLE);

        // Shelves are fetched before the archive branch. Only the remove-from-all-lists check uses
        // them.
        List<BookShelf> shelves = BookShelvesManager.getInstance().getShelvesForBook(book.getHubId());
        if (!isArchiveBook) {
            mActions.add(new Action(context.getString(R.string.action_put_to_archive),
                    context.getString(R.string.action_put_to_archive), () -> {
                // Arms the snackbar before either path runs. A purchased book goes through a
                // confirmation dialog, and any other book is archived directly.
                mNeedShowSnackPutBookOnShelf = true;
                if (BookHelper.isPurchased(mBook.getHubId())) {
                    LTDialogManager
                            .getInstance()
                            .showDialog(PutBookToArchiveDialog.newBuilder()
                                    .setBookId(mBook.getHubId())
                                    .build());
                } else {
                    BookHelper.putBookToArchive(book.getHubId(), mContext);
                }
            }));
        } else {
            mActions.add(new Action(context.getString(R.string.action_get_from_archive),
                    context.getString(R.string.action_get_from_archive), () ->
                    BookShelvesManager.getInstance().addBookToShelves(book.getHubId(),
                            Collections.singletonList(BookShelvesManager.getInstance().getNotInListShelf()), true)
            ));
        }

        // Archived books and books already outside every list get no remove action. Example: on 3
        // shelves with threshold 0, the title is the remove label followed by (3). Both removal
        // routes put the book onto the not-in-list shelf.
        if (!isArchiveBook && !BookHelper.isNotInListBook(book.getHubId())) {
            if (shelves != null && shelves.size() > moreActionsAddSize) {
                int count = shelves.size();
                String actionTitle = context.getString(R.string.delete_from_all_lists_action) + "(" + count + ")";
                mActions.add(new Action(actionTitle, actionTitle, () ->
                        BookShelvesManager.getInstance().addBookToShelves(book.getHubId(),
                                Collections.singletonList(BookShelvesManager.getInstance().getNotInListShelf()), true)
                ));
            }
        }
    }

    /**
     * The status area and the actions button both open the popup. The main button runs the first
     * action.
     */
    public void _setupClickListeners() {
        mActionsBtn.setOnClickListener(v -> _showActionsPopup());
        mCancelDownloadBtn.setOnClickListener(v -> _cancelDownload());
        mMainActionBtn.setOnClickListener(v -> performMainAction());
        mView.findViewById(R.id.book_status_layout).setOnClickListener(v -> _showActionsPopup());
    }

    /**
     * The popup lists every action by its full title, using the item id as the index into
     * mActions. It opens only with at least two actions, a non-null first action and a book that
     * is not custom.
     */
    public void _showActionsPopup() {
        if (mActions != null) {
            if (mActions.size() >= 2 && mActions.get(0).action != null && !mBook.isCustomBook()) {
                Context contextThemeWrapper;
                contextThemeWrapper = new ContextThemeWrapper(mActionsBtn.getContext(), R.style.LtPopupStyle);
                PopupMenu popup = new PopupMenu(contextThemeWrapper, mActionsBtn);

                for (int i = 0; i < mActions.size(); i++) {
                    Action action = mActions.get(i);
                    popup.getMenu().add(Menu.NONE, i, Menu.NONE, action.title);
                }

                popup.setOnMenuItemClickListener(item -> {
                    int id = item.getItemId();
                    // Guards against a tap on an item whose index is no longer in mActions because
                    // the list was rebuilt while the popup was open.
                    if (id > mActions.size() - 1) {
                        return false;
                    }
                    Runnable runnable = mActions.get(id).action;
                    if (runnable != null) {
                        runnable.run();
                    }
                    return false;
                });
                popup.show();
            }
        }
    }

    /**
     * Cancels by the bound book's hub id. The manager's cancel callback then triggers a redraw.
     */
    public void _cancelDownload() {
        LTBookDownloadManager.INSTANCE.cancelDownload(mBook.getHubId());
    }

    /**
     * Pause applies to the player as a whole, not to a specific book.
     */
    public final Action createPauseAction(final Context context) {
        String label = context.getString(R.string.action_pause);
        return new Action(label, label, () -> AudioPlayerInteractor.getInstance().pause());
    }

    /**
     * The label is chosen from the current completion status (0 shows mark as read or listened),
     * with audio books using listened wording.
     */
    public final Action createMarkReadAction(final BookMainInfo book, final Context context) {
        String markAs;
        if (book.isAudio()) {
            markAs = context.getString(book.getCompleteStatusWithSyncState() == 0 ?
                    R.string.action_set_listened : R.string.action_set_not_listened);
        } else {
            markAs = context.getString(book.getCompleteStatusWithSyncState() == 0 ?
                    R.string.action_set_read : R.string.action_set_unread);
        }
        // Sends the opposite status, 1 minus the current one, so 0 becomes 1 and 1 becomes 0. The
        // spinner shows during the request, and the card redraws when it succeeds or fails.
        return new Action(markAs, markAs, () -> BookHelper.markBookAsRead(book.getHubId(), 1 - book.getCompleteStatusWithSyncState(),
                new ResponseCallback<Integer>() {
                    @Override
                    public void onStart() {
                        showPurchaseProgress();
                    }

                    @Override
                    public void onSuccess(Integer result) {
                        _setupAvailableActions(book, context);
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        _setupAvailableActions(book, context);
                    }
                }));
    }

    /**
     * Building this action marks the holder as a preorder card as a side effect, whether or not
     * the action is ever used.
     */
    public final Action createSubscribeOnReleaseAction(BookMainInfo book) {
        isPreOrderBook = true;
        String title = mContext.getString(R.string.preorder_subscribe_on_release);
        return new Action(title, title, () ->
                LTPreorderManager.getInstance().subscribeOnBookRelease(book.getHubId()));
    }

    /**
     * Runs the first action when it has a runnable. It relies on mActions holding at least one
     * entry.
     */
    public void performMainAction() {
        if (mActions.get(0).action != null) {
            mActions.get(0).action.run();
        }
    }

    /**
     * A change in either registered book list reloads the book from the books table and rebuilds
     * the whole card. If the row is missing, the card is left unchanged.
     */
    @Override
    public void didChangeBook(int operation, long bookId, LTBookList.ChangeType changeType) {
        if (mBook != null && mBook.getHubId() == bookId) {
            BookMainInfo book = DatabaseHelper.getInstance().getBooksDao().bookById(bookId);
            if (book != null) {
                mBook = book;
                build(itemView.getContext(), mBook);
            }
        }
    }

    // Начали обработку и неудачно закончили в результате ошибки во входных параметрах
    @Override
    public void errorRequestStatusDidChange(long bookId, int errorCode, String errorMsg) {
        // Library request errors show their message as a snackbar, except for error code 199997,
        // which is ignored.
        if (mBook != null && mBook.getHubId() == bookId && errorCode != 199997) {
            showSnack(errorMsg);
        }
    }

    // Начали обработку запроса
    @Override
    public void requestStatusDidChange(long bookId) {
        // A library request status change reloads the book so its requested or issued flags are
        // current before redrawing.
        if (mBook != null && mBook.getHubId() == bookId) {
            BookMainInfo book = DatabaseHelper.getInstance().getBooksDao().bookById(bookId);
            if (book != null) {
                mBook = book;
                _setupAvailableActions(mBook, mContext);
            }
        }
    }

    @Override
    public void clearOffers() {

    }

    /**
     * Any four-book offer change redraws whatever book is bound, because the event carries no book
     * id.
     */
    @Override
    public void fourBookOfferChange(FourBookOffer fourBookOffer) {
        if (mBook != null) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void didChangeContent() {

    }

    @Override
    public void willChangeContent() {

    }

    @Override
    public void refreshComplete() {

    }

    @Override
    public void didClearContent() {

    }

    @Override
    public void onDownloadStarted(long hubId) {
        if (mBook != null && mBook.getHubId() == hubId) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    /**
     * Progress updates only move the bar. The overlay and cancel button were already shown by the
     * redraw that followed onDownloadStarted.
     */
    @Override
    public void onDownloadProgressChanged(long hubId, int progress) {
        if (mBook != null && mBook.getHubId() == hubId) {
            updateDownloadProgress(hubId, progress);
        }
    }

    /**
     * Ignores updates once the book is marked downloaded, so a late progress event cannot refill a
     * finished card.
     */
    public final void updateDownloadProgress(long hubId, int progress) {
        if (mBook.getHubId() == hubId && !mBook.isDownloaded()) {
            mDownloadProgressBar.setProgress(progress);
        }
    }

    /**
     * Redraws first so the card leaves the downloading state, then opens the book if the download
     * action requested it, unless this book is currently playing.
     */
    @Override
    public void onDownloadCompleted(long hubId) {
        if (mBook != null && mBook.getHubId() == hubId) {
            _setupAvailableActions(mBook, mContext);
            PlayingItem currentItem = AudioPlayerInteractor.getInstance().getPlayingItem();
            boolean isPlaying = currentItem != null
                    && currentItem.getHubId() == mBook.getHubId()
                    && AudioPlayerInteractor.getInstance().isPlaying();
            if (openBookAfterDownload && !isPlaying) {
                BookHelper.openBook(mContext, hubId);
            }
            // Cleared whether or not the book was opened, so one download opens the book at most
            // once.
            openBookAfterDownload = false;
        }
    }

    @Override
    public void onDownloadFailed(long hubId, int errorCode) {
        if (mBook != null && mBook.getHubId() == hubId) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void onDownloadCancelled(long hubId, boolean isAudio) {
        if (mBook != null && mBook.getHubId() == hubId) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void onBookDeleted(long hubId, boolean isAudio) {
        if (mBook != null && mBook.getHubId() == hubId) {
            _setupAvailableActions(mBook, mContext);
        }
    }


    @Override
    public void userDidLogin() {
        // Login and logout events carry no book id; every card already bound by build rebuilds.
        if (mBook != null) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void didFailToLogin(String body, String username, int code, String errorMessage) {

    }

    @Override
    public void userDidLogout() {
        if (mBook != null) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void onBookInPlayerStateChanged(PlayingMetadata metadata) {
        if (mBook != null && metadata != null && mBook.getHubId() == metadata.getBookId()) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void onProgressChange(long bookId, PlayingItem playingItem) {
        if (getBookNameTV() != null && mBook != null && mBook.getHubId() == bookId) {
            PlayingItem currentItem = AudioPlayerInteractor.getInstance().getPlayingItem();
            boolean isPlaying = currentItem != null
                    && mBook.getHubId() == currentItem.getHubId()
                    && AudioPlayerInteractor.getInstance().isPlaying();
            if (isPlaying) {
                setupProgressState(mBook, mContext, true);
            }
        }
    }

    /**
     * Shows a green-backed spinner in place of the main button while the purchase runs. It does
     * not rebuild the actions, so the completion or failure callback restores the card.
     */
    @Override
    public void onPurchaseStart(long bookId) {
        if (mBook != null && mBook.getHubId() == bookId) {
            mDiscountTextView.setVisibility(View.GONE);
            mMainActionBtn.setVisibility(View.GONE);
            mPurchaseProgressLayout.setVisibility(View.VISIBLE);
            mPurchaseProgressLayout.setBackgroundResource(R.drawable.btn_main_action_green);
            loadingView.setVisibility(View.GONE);
            mCancelDownloadBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStartCheckPayment(long bookId) {
        if (mBook != null && mBook.getHubId() == bookId) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    /**
     * After a successful purchase of a book that allows it, a release subscription is requested,
     * then the card redraws.
     */
    @Override
    public void onPurchaseComplete(long bookId) {
        if (mBook != null && mBook.getHubId() == bookId) {
            if (mBook.canSubscribeOnRelease()) {
                LTPreorderManager.getInstance().subscribeOnBookRelease(mBook.getHubId());
            }
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void onPurchaseFail(long bookId) {
        if (mBook != null && mBook.getHubId() == bookId) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    /**
     * The snackbar text depends on where the book ended up: the archive message if it is now
     * archived, otherwise the moved-to-shelf message with an empty shelf name.
     */
    @Override
    public void onPutBookToShelf(long bookId, List<Long> added, List<Long> removed, boolean isArchiveBook) {
        if (mBook != null && mBook.getHubId() == bookId) {
            if (isArchiveBook && mNeedShowSnackPutBookOnShelf) {
                String message = "";
                if (BookHelper.isArchiveBook(bookId)) {
                    message = String.format(mContext.getString(R.string.book_card_moved_to_archive), mBook.getTitle());
                } else {
                    message = String.format(mContext.getString(R.string.book_card_moved_to_shelf), mBook.getTitle(),"");

                }
                if (!TextUtils.isEmpty(message)) {
                    showSnack(message);
                }
            }
            _setupAvailableActions(mBook, mContext);
        }
        // Runs for every shelf event, matched or not, which limits the armed flag to the next
        // event that arrives.
        mNeedShowSnackPutBookOnShelf = false;
    }

    @Override
    public void onFragmentDeleted(long bookId) {
        if (mBook != null && mBook.getHubId() == bookId) {
            // Reloaded from the mini books DAO. If the row is gone, the old mBook stays.
            BookMainInfo book = DatabaseHelper.getInstance().getMiniBooksDao().bookById(bookId);
            if (book != null) {
                mBook = book;
            }
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void onCheckStarted(long bookId) {
        if (mBook != null && mBook.getHubId() == bookId) {
            showPurchaseProgress();
        }
    }

    /**
     * Availability check success reloads from the mini books table. If the row is missing, the old
     * mBook stays and is redrawn.
     */
    @Override
    public void onCheckSuccess(long bookId) {
        if (mBook != null && mBook.getHubId() == bookId) {
            BookMainInfo book = DatabaseHelper.getInstance().getMiniBooksDao().bookById(bookId);
            if (book != null) {
                mBook = book;
            }
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void onCheckFailure(long bookId) {
        if (mBook != null && mBook.getHubId() == bookId) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    /**
     * Playback events redraw so the pause action and orange color appear or disappear with
     * playback of this book.
     */
    @Override
    public void onPlayBackChange(PlaybackChangeEvent event) {
        if (mBook != null && mBook.getHubId() == event.bookId) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    /**
     * Marks the bound book as subscribed locally with the value 1 before redrawing, without
     * reloading it from the database.
     */
    @Override
    public void subscriptionOnPreorderSuccess(long hubId) {
        if (mBook != null && mBook.getHubId() == hubId) {
            mBook.setPreorderSubscr(1);
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void subscriptionOnPreorderFail(long hubId, int errorCode) {
        if (mBook != null && mBook.getHubId() == hubId) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    /**
     * One card action. title feeds the popup and content description, shortTitle the main button
     * text. A null action leaves the main button disabled.
     */
    public class Action {
        public final String title;
        public final Runnable action;
        public final String shortTitle;

        public Action(String title, String shortTitle, Runnable action) {
            this.title = title;
            this.shortTitle = shortTitle;
            this.action = action;
        }
    }

    /**
     * Button color families. Gray is the default, and any value _applyButtonsColor does not test
     * explicitly gets gray styling.
     */
    public enum ActionColor {
        Gray,
        Green,
        Orange,
        DarkOrchid,
        MegafonGreen
    }

    /**
     * Shows the snackbar on whatever activity the application reports as current, not necessarily
     * the one hosting this card.
     */
    public void showSnack(String message) {
        Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), message);
    }

    /**
     * Shows listening or reading progress instead of the rating and, unless skipAction is true,
     * appends a mark-read action. onProgressChange passes true so repeated playback ticks only
     * update the views. Audio uses positions and durations, and text uses read percent.
     */
    public final void setupProgressState(BookMainInfo book, Context context, boolean skipAction) {
        if (book.isAudio()) {
            PlayingItem currentItem = AudioPlayerInteractor.getInstance().getPlayingItem();
            boolean isPlaying = currentItem != null && mBook.getHubId() == currentItem.getHubId() && AudioPlayerInteractor.getInstance().isPlaying();
            mBookRatingRB.setVisibility(View.GONE);
            mBookVotedCountTV.setVisibility(View.GONE);
            if (isWideScreen) {
                mReadProgressBar.setVisibility(View.VISIBLE);
            }

            // Starting values mean no player data: position 0 and duration 1, which the sentinel
            // check below replaces.
            int position = 0;
            int duration = 1;
            // When the player holds this book, books that are neither owned nor on subscription
            // use the current chapter's progress, which is the fragment being listened to, while
            // the others use whole-book totals. Otherwise the stored listen position gives the
            // total progress.
            if (AudioPlayerInteractor.getInstance().getPlayingItem() != null
                    && book.getHubId() == AudioPlayerInteractor.getInstance().getPlayingItem().getHubId()) {
                if (!book.isMine() && !SubscriptionHelper.isBookAvailableBySubscription(book)) {
                    position = AudioPlayerInteractor.getInstance().getPlayingItem().getCurrentChapterProgress();
                    duration = AudioPlayerInteractor.getInstance().getPlayingItem().getCurrentChapterDuration();
                } else {
                    position = (int) AudioPlayerInteractor.getInstance().getPlayingItem().getTotalProgress();
                    duration = (int) AudioPlayerInteractor.getInstance().getPlayingItem().getTotalDuration();
                }
            } else if (book.getListenPosition().getSecond() > 0) {
                position = (int) AudioBookHelper.getBookTotalProgress(book);
            }

            // A duration still equal to 1 falls back to the book's total time from
            // AudioBookHelper.
            if (duration == 1) {
                duration = (int) AudioBookHelper.getBookTotalTime(book);
            }

            // Without a position, it is derived from the read percent. Example: 40 percent of 3600
            // gives 1440.
            if (position == 0) {
                position = (int) (book.getBook().getReadPercentValue() * duration / 100.0F);
            }

            // The percent is the larger of the stored listen position's value (0 when null) and
            // the user's book list descriptor (0 when absent).
            int readPercent = book.getListenPosition().getPercent() != null ? book.getListenPosition().getPercent() : 0;
            readPercent = Math.max(readPercent, // LTListenPosition
                    LTBookListManager.getInstance().getMyBookList().getDescriptor(book.getHubId()) != null ?
                            LTBookListManager.getInstance().getMyBookList().getDescriptor(book.getHubId()).getReadPercent() : 0);

            int completeStatus = book.getCompleteStatusWithSyncState();

            // Owned audio books show one of three states. Complete (status 1) gets a light green
            // card and the listened label. In progress (status 0 with percent and position above
            // zero) gets the bar and remaining time. Anything else gets the not-listened text with
            // progress hidden.
            if (book.isMine()) {
                if (completeStatus == 1) {
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.light_green_for_minicard));
                    mReadProgressTV.setVisibility(View.GONE);
                    mReadProgressBar.setVisibility(View.GONE);
                    readStatusView.setVisibility(View.VISIBLE);
                    readStatusView.setText(context.getString(R.string.book_card_info_listened));
                } else if (completeStatus == 0 && readPercent > 0 && position > 0) {
                    if (isWideScreen) {
                        mReadProgressBar.setVisibility(View.VISIBLE);
                    }
                    readStatusView.setVisibility(View.GONE);

                    mReadProgressTV.setVisibility(View.VISIBLE);
                    mReadProgressBar.setMax(duration);
                    mReadProgressBar.setProgress(position);

                    // Remaining time is duration minus position, passed to formatElapsedTime,
                    // which reads seconds. For example 3600 - 1440 = 2160 becomes 36:00. Orange
                    // styling marks active playback and gray marks a pause.
                    String progress = DateUtils.formatElapsedTime(duration - position);
                    String seekBarProgress = String.format(context.getString(R.string.book_list_item_progress_text), progress);
                    mReadProgressTV.setText(seekBarProgress);
                    if (isPlaying) {
                        mReadProgressTV.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary));
                        mReadProgressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_bar_minicard_orange));
                    } else {
                        mReadProgressTV.setTextColor(ContextCompat.getColor(context, R.color.manatee));
                        mReadProgressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_bar_minicard_gray));
                    }
                    mReadProgressTV.invalidate();
                } else {
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorOnBackground));
                    readStatusView.setText(context.getString(R.string.book_card_info_not_listen));
                    mReadProgressTV.setVisibility(View.GONE);
                    mReadProgressBar.setVisibility(View.GONE);
                }
            } else {
                // Unowned audio books show progress only while playing. Subscription books get
                // remaining time, and the rest get the fragment label.
                if (isPlaying) {
                    if (isWideScreen) {
                        mReadProgressBar.setVisibility(View.VISIBLE);
                    }
                    mReadProgressBar.setMax(duration);
                    mReadProgressBar.setProgress(position);
                    mReadProgressTV.setVisibility(View.VISIBLE);
                    String progress = SubscriptionHelper.isBookAvailableBySubscription(book)
                            ? String.format(context.getString(R.string.book_list_item_progress_text), DateUtils.formatElapsedTime(duration - position))
                            : LitresApp.getInstance().getString(R.string.listen_progress_fragment);
                    mReadProgressTV.setText(progress);
                    mReadProgressTV.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary));
                    mReadProgressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_bar_minicard_orange));
                }
            }
            // The mark-read action is added for any audio book, owned or not, whenever skipAction
            // is false.
            if (!skipAction) {
                mActions.add(createMarkReadAction(book, context));
            }
        } else {
            // Text branch: EPUB books get no mark-read action, and the progress views are updated
            // only when the book has no validity date.
            int readPercent = book.getBook().getReadPercentValue();
            mBookRatingRB.setVisibility(View.GONE);
            mBookVotedCountTV.setVisibility(View.GONE);
            if (!book.getClassifier().isEpub()) {
                mActions.add(createMarkReadAction(book, context));
            }
            // Progress example: a read percent of 42 with status 0 shows the bar at 42 and the
            // text 42%. Status 1 shows the read label instead, and any other case shows the
            // uppercased not-read label.
            if (book.getValidTill() == null) {
                if (readPercent > 0 && book.getCompleteStatusWithSyncState() == 0) {
                    mReadProgressBar.setVisibility(View.VISIBLE);
                    mReadProgressTV.setVisibility(View.VISIBLE);
                    readStatusView.setVisibility(View.GONE);
                    mReadProgressBar.setProgress(readPercent);
                    mReadProgressTV.setText(String.format("%d%%", readPercent));
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorOnBackground));
                } else {
                    readStatusView.setVisibility(View.VISIBLE);
                    mReadProgressBar.setVisibility(View.GONE);
                    mReadProgressTV.setVisibility(View.GONE);
                    mReadProgressTV.setText("");
                    if (book.getCompleteStatusWithSyncState() == 1) {
                        readStatusView.setText(context.getString(book.isAudio() ? R.string.book_card_info_listened : R.string.book_card_info_read));
                    } else {
                        String notReadStr = context.getString(book.isAudio() ? R.string.book_card_info_not_listened : R.string.book_card_info_not_read).toUpperCase();
                        readStatusView.setText(notReadStr);
                        mReadProgressBar.setVisibility(View.GONE);
                        mReadProgressTV.setVisibility(View.GONE);
                        mReadProgressTV.setText("");
                    }
                }
            }
            // The card background follows completion alone, light green for status 1. This
            // overrides the background set in the progress branch above.
            if (book.getCompleteStatusWithSyncState() == 1) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.light_green_for_minicard));
            } else {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorOnBackground));
            }
        }
    }
}
