/*
 * Binds one book record into a horizontal card of a RecyclerView list and keeps the card in step
 * with downloads, purchases, library requests, pre-orders, shelves, playback and login. bindInfo
 * stores the context and book, resets the views and calls _setupAvailableActions. That method
 * walks a priority cascade of book and user states and fills mActions and mActionColor through the
 * _setup*State helpers. The first Action drives the main button, and all of them feed the actions
 * popup. The constructor registers the holder with eleven singleton observers, whose callbacks
 * rebuild the card when the event's hubId matches the bound book.
 */
package ru.calvovel.android.book.ui.holders;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.button.MaterialButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.book.holders.listeners.*;
import ru.calvovel.android.commons.extensions.ExtensionsKt;
import ru.calvovel.android.core.analytics.AppAnalytics;
import ru.calvovel.android.core.classifier.BookClassifier;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.BookShelf;
import ru.calvovel.android.core.models.FourBookOffer;
import ru.calvovel.android.core.models.PurchaseItem;
import ru.calvovel.android.core.models.purchase.PurchaseItemType;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.observers.book.BookAvailabilityListener;
import ru.calvovel.android.core.observers.book.BookAvailablityObserver;
import ru.calvovel.android.core.observers.book.BookListActionsObserver;
import ru.calvovel.android.core.observers.book.BookListMutationListener;
import ru.calvovel.android.core.observers.book.ChangeType;
import ru.calvovel.android.core.observers.book.PostponedBookListActionsObserver;
import ru.calvovel.android.core.observers.library.LibraryAudioListener;
import ru.calvovel.android.core.observers.library.LibraryDependencyProvider;
import ru.calvovel.android.core.observers.library.LibraryObserver;
import ru.calvovel.android.core.observers.purchase.PurchaseDependencyProvider;
import ru.calvovel.android.core.observers.purchase.PurchaseListener;
import ru.calvovel.android.core.observers.purchase.PurchaseObserver;
import ru.calvovel.android.core.utils.UiUtilsKt;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.managers.ABTestHubManager;
import ru.calvovel.android.managers.LTOffersManager;
import ru.calvovel.android.managers.LTPreorderManager;
import ru.calvovel.android.shelves.BookEventsListener;
import ru.calvovel.android.shelves.BookShelvesManager;
import ru.calvovel.android.player.AudioPlayerInteractor;
import ru.calvovel.android.player.event.PlaybackChangeEvent;
import ru.calvovel.android.player.event.PlayingItem;
import ru.calvovel.android.player.event.PlayingMetadata;
import ru.calvovel.android.player.event.SleepTimerState;

import rx.Emitter;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each implemented interface is the callback contract of one observer the constructor registers
 * with. Most callbacks compare their hubId with mBook and rebuild the card. Several have empty
 * bodies, so those events change nothing on the card.
 */
public class BookViewHolderHorizontal extends RecyclerView.ViewHolder
        implements
        LTBookDownloadManager.Delegate,
        BookEventsListener,
        PurchaseListener,
        AccountManager.Delegate,
        BookListMutationListener,
        LTOffersManager.FourBookOfferDelegate,
        LibraryAudioListener,
        LTPreorderManager.PreorderSubscriptionDelegate,
        BookAvailabilityListener,
        AudioPlayerInteractor.Delegate,
        AccountManager.UserSubscriptionDelegate,
        CancelableWorkViewHolder,
        AttachViewHolderCallback {
    /**
     * Card width in dp for multi-column layouts. bindInfo converts it to pixels and compares it
     * both with the current view width and with the column-width dimension.
     */
    public static final int MULTICOLUMN_HOLDER_WIDTH = 344;

    /**
     * Hub id of a book whose download should open the book once finished; -1 is the value the code
     * writes to mean none is pending. onDownloadCompleted opens the book (unless it is audio or
     * playing) and clears the id, while onDownloadCancelled, onDownloadFailed and cancelWork only
     * clear it. The field is static, so all holders share one value, and the first holder whose
     * callback consumes it leaves -1 for every other card showing the same book.
     */
    public static long pendingDownloadBookId;

    /**
     * Threshold for Configuration.smallestScreenWidthDp: a device whose smallest side is at least
     * 360 dp counts as normal width, while a 320 dp device does not. setupListenProgress only
     * makes the progress bar visible when this is true, but the text-book path in
     * setupReadingProgress does not check it.
     */
    public static final int NORMAL_SREEN_WIDTH_DP = 360;

    public final AppAnalytics appAnalytics = Analytics.INSTANCE.getAppAnalytics();

    /**
     * Source label handed to openBook when a pending download completes on this card.
     */
    public final String bookSourceName;

    public ImageView mBookImageIV;
    public TextView mBookNameTV;
    public TextView mAuthorNameTV;
    /**
     * Actions for the current state, rebuilt from empty on every _setupAvailableActions pass by
     * appending in priority order. Index 0 becomes the main button and the target of
     * performMainAction. The popup lists every entry and uses its list index as the menu item id.
     */
    public List<Action> mActions;
    public boolean isNormalScreenWidth;

    /**
     * Book bound by bindInfo; it is null until the first bind, which is why most observer
     * callbacks check it before comparing hub ids. Several callbacks replace it with a fresh copy
     * from the database before rebuilding.
     */
    public BookMainInfo mBook;
    public MaterialButton mMainActionBtn;
    public RatingBar mBookRatingRB;
    public ImageView mActionsBtn;
    public View downloadProgressLayout;
    public ProgressBar mDownloadProgressBar;
    public TextView readStatusTV;
    public TextView mBookVotedCountTV;
    public View mCancelDownloadBtn;
    public ProgressBar mReadProgressBar;
    public TextView mReadProgressTV;
    public TextView mSequenceNumber;
    public TextView mValidTill;
    public TextView mFormatTextView;
    public ImageView mDiscountImage;
    public TextView mDiscountTextView;
    public ImageView ivPostpone;
    public ImageView mCartImage;
    public ImageView mPresentImage;
    public View mLibraryIcon;
    public Context mContext;
    /**
     * Colour chosen while actions are built. Several helpers may overwrite it in one pass, and the
     * last write wins when _applyButtonsColor runs at the end of _setupAvailableActions.
     */
    public ActionColor mActionColor;
    public boolean isPreOrderBook = false;
    public CardView cardView;
    public View mPurchaseProgressLayout;
    public TextView tvNotAvailableInStore;
    public View mPreorderLabelView;
    public TextView mPreorderDateView;
    /**
     * Resolved lazily through Koin, so the provider is looked up on the first getValue call.
     * Nearly every state decision, price and formatting helper in this class goes through it.
     */
    public Lazy<BookViewHolderProvider> bookViewHolderProvider = KoinJavaComponent.inject(BookViewHolderProvider.class);
    /**
     * Handle of the running series-icon job; cancelWork unsubscribes it and onAttach or bindInfo
     * start a new one.
     */
    public Subscription seriesIconSubscription;
    /**
     * One-shot request to show a snack on the next onPutBookToShelf call. That callback clears it
     * at its end, whether or not the event concerned this book.
     */
    public boolean mNeedShowSnackPutBookOnShelf;
    /**
     * Series of the bound book, or the provider's no-sequence id when there is none. bindInfo
     * stores it, and onAttach uses it to restart the series icon.
     */
    public long seriesId;
    public TextView tvBookType;
    public TextView tvBookSecondType;
    public View mView;
    /**
     * Resolved eagerly with KoinJavaComponent.get at construction, unlike the lazily injected
     * bookViewHolderProvider. The state helpers use it for the gift checks.
     */
    public PurchaseDependencyProvider purchaseDependencyProvider = KoinJavaComponent.get(PurchaseDependencyProvider.class);
    public LibraryDependencyProvider libraryDependencyProvider = KoinJavaComponent.get(LibraryDependencyProvider.class);

    @Nullable
    public final String listSource;

    /**
     * Button palette for the main action. _applyButtonsColor maps each non-gray constant to its
     * own stroke, background and text colour lists, with DarkOrchid using the purple resources.
     * Gray, or a null value, falls through to the gray set.
     */
    public enum ActionColor {
        Gray,
        Green,
        Orange,
        DarkOrchid,
        MegafonGreen,
        Blue,
    }

    /**
     * One entry of the card's action list. title is the full text used for the popup item and for
     * the main button's content description, and shortTitle is the button text. action is run by
     * performMainAction or the popup; a null action leaves the main button disabled and keeps the
     * popup from opening. availableAsMainAction false means _setupAvailableActions neither makes
     * the main button visible nor sets its enabled state for this entry. isTextCaps drives
     * setAllCaps. Because Action is an inner class, each instance holds a reference to its holder.
     */
    public class Action {
        public final String title;
        public final String shortTitle;
        public final Runnable action;
        public final boolean availableAsMainAction;
        public final boolean isTextCaps;

        /**
         * Defaults: the action may be the main action and its text is shown in capitals.
         */
        public Action(String title, String shortTitle, Runnable action) {
            this(title, shortTitle, action, true);
        }

        public Action(String title, String shortTitle, Runnable action, boolean availableAsMainAction) {
            this(title, shortTitle, action, availableAsMainAction, true);
        }

        public Action(String title, String shortTitle, Runnable action, boolean availableAsMainAction, boolean isTextCaps) {
            this.title = title;
            this.shortTitle = shortTitle;
            this.action = action;
            this.availableAsMainAction = availableAsMainAction;
            this.isTextCaps = isTextCaps;
        }
    }

    /**
     * Action kinds passed to trackAction, for example CANCEL_DOWNLOAD from _cancelDownload.
     */
    public enum AnalyticsActionMiniCard {
        BUY,
        READ,
        SUBSCRIPTION,
        LIBARY_REQUEST,
        LIBRARY_CANCEL,
        LIBRARY_OBTAIN,
        CANCEL_DOWNLOAD,
        DOWNLOAD,
        FREE,
        FOUR_BOOK_GIFT,
        COLLECTION_GIFT,
        ADD_TO_SHELFE,
        DELETE_FILE,
        PAUSE,
        FINISHED_STATE,
        POSTPONE,
        UNPOSTPONE,
    }

    /**
     * The order of steps matters. mView and isNormalScreenWidth are set first, and cardView is
     * looked up through the overridable getIdCardView. initLayout then finds the remaining views
     * and wires the click listeners. Only after that is the holder registered with the download,
     * purchase, shelf, list, offer, library, pre-order, postpone, availability, player and account
     * observers. mBook is still null during registration, so most callbacks skip events that
     * arrive before bindInfo. When setupWidth is false, the inflated layout parameters stay
     * untouched.
     */
    public BookViewHolderHorizontal(View view, String bookSourceName, String listSource, boolean setupWidth) {
        super(view);
        mView = view;
        this.bookSourceName = bookSourceName;
        Configuration configuration = mView.getResources().getConfiguration();
        isNormalScreenWidth = configuration.smallestScreenWidthDp >= NORMAL_SREEN_WIDTH_DP;
        cardView = mView.findViewById(getIdCardView());
        initLayout(view);
        LTBookDownloadManager.INSTANCE.addDelegate(this);
        PurchaseObserver.INSTANCE.addSoftListener(this);
        BookShelvesManager.INSTANCE.addBookEventsListener(this);
        BookListActionsObserver.INSTANCE.addSoftListener(this);
        LTOffersManager.INSTANCE.addDelegate(this);
        LibraryObserver.INSTANCE.addSoftListener(this);
        LTPreorderManager.getInstance().addDelegate(this);
        PostponedBookListActionsObserver.INSTANCE.addSoftListener(this);
        BookAvailablityObserver.INSTANCE.addSoftListener(this);
        AudioPlayerInteractor.getInstance().addDelegate(this);
        AccountManager.getInstance().addDelegate(this);
        if (setupWidth) {
            setupViewWidth(mView.getContext(), mView);
        }
        this.listSource = listSource;
    }

    /**
     * Stretches the card to the full screen width when the configured column width is wider than
     * half the screen, with both widths compared in dp. Example: 1080 px at density 3 gives a
     * dpWidth of 360. A column dimension of 600 px gives a holderWidth of 200, which exceeds 180,
     * so the card gets the screen width converted back to pixels minus the card margin, with
     * wrap_content height. Otherwise the view keeps its existing layout params.
     */
    public static void setupViewWidth(Context context, View itemView) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float dpWidth = metrics.widthPixels / metrics.density;
        Resources resources = context.getResources();
        float holderWidth = resources.getDimension(R.dimen.book_list_column_width_horizontal) / metrics.density;

        if (holderWidth > dpWidth / 2) {
            ViewGroup.LayoutParams layoutParams =
                    new ViewGroup.LayoutParams(
                            (int) Math.round(ExtensionsKt.dpToPx(context, dpWidth) - resources.getDimension(R.dimen.list_view_book_card_margin)),
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
            itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Runs after the state helpers have chosen mActionColor, so the text colour it sets replaces
     * any text colour set earlier in the same pass. Each branch sets the stroke, the background
     * tint and the text colour together from colour state lists. Any value not listed, including
     * Gray or null, uses the gray set. A missing main button ends the call before any colour is
     * read.
     */
    public void _applyButtonsColor() {
        if (mMainActionBtn == null) {
            return;
        }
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
        } else if (ActionColor.Blue == mActionColor) {
            mMainActionBtn.setStrokeColor(ContextCompat.getColorStateList(context, R.color.btn_blue_stroke));
            mMainActionBtn.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.btn_blue_background));
            mMainActionBtn.setTextColor(ContextCompat.getColorStateList(context, R.color.btn_blue_txt));
        } else {
            mMainActionBtn.setStrokeColor(ContextCompat.getColorStateList(context, R.color.btn_gray_stroke));
            mMainActionBtn.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.btn_gray_background));
            mMainActionBtn.setTextColor(ContextCompat.getColorStateList(context, R.color.btn_gray_txt));
        }
    }

    /**
     * Reads mBook, so it needs a bound book. It records the analytics event first and then asks
     * the download manager to cancel by hub id. The card is rebuilt when onDownloadCancelled
     * reports the matching id.
     */
    public void _cancelDownload() {
        trackAction(AnalyticsActionMiniCard.CANCEL_DOWNLOAD);
        LTBookDownloadManager.INSTANCE.cancelDownload(mBook.getHubId());
    }

    /**
     * Podcasts get the details action instead of a price. For other books, two labels are
     * formatted from the same price. shortTitle is the bare price for the button, carrying the
     * from prefix when the offer applies. title prepends the buy wording and is used for the popup
     * and the content description. When isBelverexOfferApplicable holds, the offer price replaces
     * the final price and the wording switches to the minimum-price string. isTextCaps is then
     * false, so the button text is not forced to capitals. isPriceDynamic lets the provider add
     * its asterisk.
     */
    public Action _createBuyAction(BookMainInfo book, Context context) {
        if (book.isPodcast()) {
            return createDetailsAction(book, context);
        }
        float price = bookViewHolderProvider.getValue().getActualFinalPrice(book);
        final boolean showBelverexOffer = isBelverexOfferApplicable(book);
        final boolean isPriceDynamic = bookViewHolderProvider.getValue().needAddAsteriskToPrice(book);
        String shortTitle = bookViewHolderProvider.getValue()
                .getFormattedPrice(showBelverexOffer ? context.getString(R.string.belverex_title_from) : null,
                        showBelverexOffer ? bookViewHolderProvider.getValue().getBelverexPrice() : price,
                        isPriceDynamic,
                        context)
                .toString();
        String title = bookViewHolderProvider.getValue()
                .getFormattedPrice(context.getString(
                        showBelverexOffer ? R.string.action_buy_min_price : R.string.action_buy),
                        showBelverexOffer ? bookViewHolderProvider.getValue().getBelverexPrice() : price,
                        isPriceDynamic,
                        context)
                .toString();
        return new Action(title, shortTitle, new BuyAction(this, book), true, !showBelverexOffer);
    }

    /**
     * Chooses the label from the user's reading rights. Because && binds tighter than ||, the
     * first test is (issued from the library and not audio); the other two are subscription
     * reading of a book the user does not own, or free reading. Any of these gives Listen for
     * audio and Read otherwise, and audio can only reach that branch through the second or third
     * test. Every other book gets the download label, and podcasts get the details action. The
     * readBySubscription flag is passed into DownloadAction together with the context.
     */
    public Action _createDownloadAction(BookMainInfo book, Context context) {
        if (book.isPodcast()) {
            return createDetailsAction(book, context);
        }
        final String btnTitle;
        boolean readBySubscription = bookViewHolderProvider.getValue().shouldShowReadBySubscription(book);
        if (book.isIssuedFromLibrary() && !book.isAnyAudio() ||
                (readBySubscription && !book.isMine()) ||
                bookViewHolderProvider.getValue().isBookAvailableForFreeReading(book)) {
            if (book.isAnyAudio()) {
                btnTitle = context.getString(R.string.action_listen);
            } else {
                btnTitle = context.getString(R.string.action_read);
            }
        } else {
            btnTitle = context.getString(R.string.action_download_new);
        }
        return new Action(btnTitle, btnTitle, new DownloadAction(this, book, readBySubscription, context));
    }

    /**
     * The shelf count is appended straight after the title in parentheses, so three shelves give
     * the text followed by (3) with no space. availableAsMainAction is false, so this entry never
     * makes the main button visible.
     */
    public Action _createDropShelvesAction(BookMainInfo book, Context context, int shelvesCount) {
        String title = context.getString(R.string.delete_from_all_lists_action) + "(" + shelvesCount + ")";
        return new Action(title, title, new DropShelvesAction(book), false);
    }

    /**
     * Reads its title through mContext, not the context parameter, so mContext must already be set
     * by bindInfo. _createUnpostponeAction has the same requirement.
     */
    public Action _createPostponeAction(BookMainInfo book, Context context) {
        String title = mContext.getString(R.string.action_postpone);
        return new Action(title, title, new PostponeAction(this, book, context));
    }

    /**
     * Podcasts get the details action. Other books get Listen for any audio format and Read
     * otherwise, with the same text in both title slots.
     */
    public Action _createReadAction(BookMainInfo book, Context context) {
        if (book.isPodcast()) {
            return createDetailsAction(book, context);
        }
        final String btnTitle;
        if (book.isAnyAudio()) {
            btnTitle = context.getString(R.string.action_listen);
        } else {
            btnTitle = context.getString(R.string.action_read);
        }
        return new Action(btnTitle, btnTitle, new ReadAction(this, book, context));
    }

    /**
     * The listen action: plays the full book behind this view; nothing happens when the view holds
     * no full book.
     */
    public void _listenBook(BookMainInfo book, Context context) {
        ru.calvovel.android.core.models.Book fullBook = book.getBook();
        if (fullBook != null) {
            bookViewHolderProvider.getValue().playBook(context, fullBook, false);
        }
    }

    public Action _createToShelfAction(BookMainInfo book, Context context) {
        String title = context.getString(R.string.add_to_list_action);
        return new Action(title, title, new ToShelfAction(this, book), false);
    }

    public Action _createUnpostponeAction(BookMainInfo book, Context context) {
        String title = mContext.getString(R.string.action_unpostpone);
        return new Action(title, title, new UnpostponeAction2(this, book, context));
    }

    /**
     * Resets every optional view to GONE and clears the cover background, so a recycled holder
     * does not keep the previous book's badges, progress or buttons. bindInfo and placeholder call
     * it before they show new state. Each view is null-checked because a layout may omit it. The
     * texts, the rating value and the cover image are not changed here.
     */
    public void _hideViews() {
        if (mBookImageIV != null) {
            mBookImageIV.setBackgroundResource(R.color.transparent);
        }
        if (mBookVotedCountTV != null) {
            mBookVotedCountTV.setVisibility(View.GONE);
        }
        if (mReadProgressTV != null) {
            mReadProgressTV.setVisibility(View.GONE);
        }
        if (mSequenceNumber != null) {
            mSequenceNumber.setVisibility(View.GONE);
        }
        if (mDiscountImage != null) {
            mDiscountImage.setVisibility(View.GONE);
        }
        if (mDiscountTextView != null) {
            mDiscountTextView.setVisibility(View.GONE);
        }
        if (mCartImage != null) {
            mCartImage.setVisibility(View.GONE);
        }
        if (mPresentImage != null) {
            mPresentImage.setVisibility(View.GONE);
        }
        if (mLibraryIcon != null) {
            mLibraryIcon.setVisibility(View.GONE);
        }
        if (mBookRatingRB != null) {
            mBookRatingRB.setVisibility(View.GONE);
        }
        if (mBookVotedCountTV != null) {
            mBookVotedCountTV.setVisibility(View.GONE);
        }
        if (mReadProgressBar != null) {
            mReadProgressBar.setVisibility(View.GONE);
        }
        if (mReadProgressTV != null) {
            mReadProgressTV.setVisibility(View.GONE);
        }
        if (mActionsBtn != null) {
            mActionsBtn.setVisibility(View.GONE);
        }
        if (mMainActionBtn != null) {
            mMainActionBtn.setVisibility(View.GONE);
        }
        if (mPurchaseProgressLayout != null) {
            mPurchaseProgressLayout.setVisibility(View.GONE);
        }
        if (downloadProgressLayout != null) {
            downloadProgressLayout.setVisibility(View.GONE);
        }
        if (mCancelDownloadBtn != null) {
            mCancelDownloadBtn.setVisibility(View.GONE);
        }
        if (mPreorderDateView != null) {
            mPreorderDateView.setVisibility(View.GONE);
        }
        if (mPreorderLabelView != null) {
            mPreorderLabelView.setVisibility(View.GONE);
        }
        if (ivPostpone != null) {
            ivPostpone.setVisibility(View.GONE);
        }
    }

    /**
     * Shows PDF or EPUB in the top-right label, testing PDF first. Any other classifier, or a null
     * book, hides the label. A layout without the label makes this a no-op.
     */
    public void _setTopRightBookIcon(BookMainInfo book) {
        if (mFormatTextView == null) {
            return;
        }
        if (book == null) {
            mFormatTextView.setVisibility(View.GONE);
            return;
        }

        BookClassifier info = book.getClassifier();

        if (info.isPdf()) {
            mFormatTextView.setVisibility(View.VISIBLE);
            mFormatTextView.setText(R.string.book_card_format_pdf);
        } else if (info.isEpub()) {
            mFormatTextView.setVisibility(View.VISIBLE);
            mFormatTextView.setText(R.string.book_card_format_epub);
        } else {
            mFormatTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds mActions, mActionColor and the visible controls for the book, checking states in
     * this order: purchase in progress (early return), availability check running, this book
     * playing, download running, a text-to-speech book the user does not own, the school
     * configuration, and then the general owned, library, gift and price paths. Only the first
     * matching branch runs, and it adds actions through the state helpers. The tail then applies
     * the colour, puts the first action on the main button, decides whether the actions button
     * shows, and tints the card for finished books.
     */
    public void _setupAvailableActions(BookMainInfo book, Context context) {
        // Reset first, because every helper below only appends to mActions and only sometimes
        // assigns a colour.
        mActionColor = ActionColor.Gray;
        mActions = new ArrayList<>();
        if (mActionsBtn != null) {
            mActionsBtn.setVisibility(View.GONE);
        }

        // While a purchase is running, the card shows the green purchase progress in place of the
        // button. It returns with mActions empty, skipping the colour, main-button and
        // card-background steps at the end.
        if (bookViewHolderProvider.getValue().isPurchaseInProgress(book.getHubId())) {
            if (mDiscountTextView != null) {
                mDiscountTextView.setVisibility(View.GONE);
            }
            if (mMainActionBtn != null) {
                mMainActionBtn.setVisibility(View.GONE);
            }
            if (mPurchaseProgressLayout != null) {
                mPurchaseProgressLayout.setVisibility(View.VISIBLE);
            }
            if (mPurchaseProgressLayout != null) {
                mPurchaseProgressLayout.setBackgroundResource(R.drawable.btn_main_action_green);
            }
            if (downloadProgressLayout != null) {
                downloadProgressLayout.setVisibility(View.GONE);
            }
            if (mCancelDownloadBtn != null) {
                mCancelDownloadBtn.setVisibility(View.GONE);
            }
            return;
        } else if (mPurchaseProgressLayout != null) {
            mPurchaseProgressLayout.setVisibility(View.GONE);
        }

        final boolean isPlayingThisBook;
        // Playing means the player's current item has this hub id and the player reports that it
        // is playing. A paused item for this book falls through to the later branches.
        PlayingItem item = AudioPlayerInteractor.getInstance().getPlayingItem();
        isPlayingThisBook = item != null &&
                book.getHubId() == item.getHubId() && AudioPlayerInteractor.getInstance().isPlaying();

        final LTBookDownloadManager downloadManager = LTBookDownloadManager.INSTANCE;

        final boolean isMine = book.isMine();
        final boolean isDownloaded = book.isDownloaded();
        // Subscription reading is never offered for free books. readExternally marks a
        // text-to-speech book the user does not own.
        final boolean readBySubscription = bookViewHolderProvider.getValue().shouldShowReadBySubscription(book) && !book.isFree();
        final boolean readExternally = !book.isMine() && book.getClassifier().isTtsAudioBook();
        if (readBySubscription && !isMine) {
            mMainActionBtn.setTextColor(context.getResources().getColor(R.color.megafon_green));
        } else {
            mMainActionBtn.setTextColor(context.getResources().getColor(R.color.white));
        }
        // showAvailabilityCheckingState replaces the button with the orange progress. No action is
        // added, so the tail hides both the main button and the actions button.
        if (bookViewHolderProvider.getValue().isBookAvailabilityCheckingInProgress(book.getHubId())) {
            // book availability check in progress
            showAvailabilityCheckingState();
        } else if (isPlayingThisBook) {
            // book is currently playing
            mActions.add(book.isPodcast()
                    ? createDetailsAction(book, context)
                    : new Action(context.getString(R.string.action_pause), context.getString(R.string.action_pause), new PauseAction(this, book)));
            // Orange marks playback. The download panel is hidden because the pause button takes
            // its place. Postpone or unpostpone is offered only for books the user does not own.
            mActionColor = ActionColor.Orange;
            if (downloadProgressLayout != null)
                downloadProgressLayout.setVisibility(View.GONE);
            showMainActionButton();
            setupReadingProgress(book, context, false);
            if (!book.isMine()) {
                if (bookViewHolderProvider.getValue().bookIsPostponed(book.getHubId())) {
                    mActions.add(_createUnpostponeAction(book, context));
                } else {
                    mActions.add(_createPostponeAction(book, context));
                }
            }
        } else if (downloadManager.downloadInProgressForBook(book.getHubId())) {
            // download in progress
            _setupDownloadingState(book, context);
            // The cancel action added by _setupDownloadingState comes first, so the main button
            // stays hidden. The info line below shows the library expiry for issued books, the
            // reading progress for subscription or owned books, and the rating otherwise.
            if (book.isIssuedFromLibrary()) {
                setupValidTillState(book, context);
            } else if (book.isBookGotBySubsc() || book.isMine() || book.isIssuedFromLibrary()) {
                setupReadingProgress(book, context, false);
            } else {
                _setupRating(book);
            }
        } else if (readExternally) {
            // Text-to-speech books the user does not own get the present action first. No postpone
            // action is added here, so only a book that is already postponed gets the unpostpone
            // entry. The read-status toggle follows.
            mActionColor = ActionColor.Gray;
            mActions.add(new Action(context.getString(R.string.action_get_as_present),
                    context.getString(R.string.action_get_as_present),
                    new GetAsPresentAction(this, book)));
            if (bookViewHolderProvider.getValue().bookIsPostponed(book.getHubId())) {
                mActions.add(_createUnpostponeAction(book, context));
            }
            mActions.add(createSetReadStatusAction(book, context));
        } else if (CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfiguration() == AppConfiguration.SCHOOL) {
            // school app configuration
            if (bookViewHolderProvider.getValue().shouldShowReadBySubscription(book)) {
                mActionColor = ActionColor.MegafonGreen;
                mActions.add(_createDownloadAction(book, context));
                showMainActionButton();
                _setupRating(book);
            } else if (book.isMine() || book.isIssuedFromLibrary()) {
                _setupPurchasedState(book, context);
            } else {
                _setupLibraryState(book, context);
                _setupRating(book);
            }
            if (!book.isMine() && !book.isIssuedFromLibrary())
                if (bookViewHolderProvider.getValue().bookIsPostponed(book.getHubId())) {
                    mActions.add(_createUnpostponeAction(book, context));
                } else {
                    mActions.add(_createPostponeAction(book, context));
                }
            setupReadingProgress(book, context, false);
        } else {
            // General case. isFreeReadMode is true only for the FREE_READ configuration, and it
            // routes every book past the gift and price branches into the purchased state.
            final boolean isFreeReadMode;
            final User user = AccountManager.getInstance().getUser();
            isFreeReadMode = CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfiguration() == AppConfiguration.FREE_READ;
            // A downloaded book that is neither owned nor readable by subscription gets the
            // library state for library users, when it is available there and not coming soon.
            // Otherwise green is set before _setupNotPurchasedState, which resets it to Gray on
            // its paid and release-subscription paths, so green survives only with the free
            // action.
            if (isDownloaded && !isMine && !readBySubscription && !isFreeReadMode) {
                // ready to read
                if (book.isAvailableInLibrary() && AccountManager.isLibraryUser(user) && !book.isSoonInMarket()) {
                    _setupLibraryState(book, context);
                } else {
                    mActionColor = ActionColor.Green;
                    _setupNotPurchasedState(book, context);
                }
            } else {
                // Gift path: a book in the user's gifts, or one that can be had as a gift, goes to
                // the not-purchased state, which picks the take action. Postpone is offered only
                // for paid books, and unpostpone for any postponed one.
                if (!isFreeReadMode && !isMine && (book.isInGifts() || purchaseDependencyProvider.canGetAsGift(book))) {
                    _setupNotPurchasedState(book, context);
                    if (bookViewHolderProvider.getValue().bookIsPostponed(book.getHubId())) {
                        mActions.add(_createUnpostponeAction(book, context));
                    } else if (!book.isFree()) {
                        mActions.add(_createPostponeAction(book, context));
                    }
                } else if (!isMine && !book.isIssuedFromLibrary() && !readBySubscription && !isFreeReadMode) {
                    // A user with biblioType 1 and a free book skip the library check and see the
                    // free action. Library users otherwise get the library state, unless the book
                    // is coming soon or pre-ordered. Everyone else sees the price. Unpostpone is
                    // added only for postponed free non-podcast books, because the paid buy path
                    // adds its own postpone toggle.
                    if (user != null && user.getBiblioType() == 1 && book.isFree()) {
                        _setupNotPurchasedState(book, context);
                        if (bookViewHolderProvider.getValue().bookIsPostponed(book.getHubId())) {
                            mActions.add(_createUnpostponeAction(book, context));
                        }
                    } else if (AccountManager.isLibraryUser(user) && book.isAvailableInLibrary() && !book.isSoonInMarket() &&
                            !book.isPreordered()) {
                        _setupLibraryState(book, context);
                    } else {
                        _setupNotPurchasedState(book, context);
                        if (!book.isPodcast()) {
                            if (book.isFree() && bookViewHolderProvider.getValue().bookIsPostponed(book.getHubId())) {
                                mActions.add(_createUnpostponeAction(book, context));
                            }
                        }
                    }
                } else {
                    // Reached for owned, library-issued or subscription-readable books, and for
                    // every book in free-read mode.
                    _setupPurchasedState(book, context);
                }
                // For books with a release date, the stored date text is parsed with the reserve
                // pattern and shown in the dd.MM.yy form. It is prefixed by the owned or the
                // not-owned wording, and owned books also get green text. If parsing throws, date
                // keeps the current time from new Date(), so the label shows today. The read
                // status and progress bar are hidden so that the date takes their place, and the
                // validity line is hidden too.
                if (book.needReleaseDateView() && book.getAvailiableDate() != null) {
                    SimpleDateFormat reserveFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                    SimpleDateFormat displayFormat = new SimpleDateFormat("dd.MM.yy");
                    Date date = new Date();
                    try {
                        date = reserveFormat.parse(book.getAvailiableDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (readStatusTV != null) readStatusTV.setVisibility(View.GONE);
                    if (mReadProgressBar != null) mReadProgressBar.setVisibility(View.GONE);
                    mPreorderDateView = mView.findViewById(R.id.release_date_view);
                    if (mPreorderDateView != null) {
                        mPreorderDateView.setVisibility(View.VISIBLE);
                        String preoderDate = book.isMine() ? mContext.getString(R.string.preorder_minicard_available_from) :
                                mContext.getString(R.string.preorder_available_from);
                        //color for bought books
                        if (book.isMine()) {
                            mPreorderDateView.setTextColor(ContextCompat.getColor(mContext, R.color.india_green));
                        }
                        mPreorderDateView.setText(preoderDate + " " + displayFormat.format(date));
                        mValidTill.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Applied only after every branch, because the helpers may assign mActionColor several
        // times in one pass.
        _applyButtonsColor();

        // The first action becomes the main button, with shortTitle as its text and title as its
        // content description. The button is made visible only when the title is not the cancel
        // label and the action allows main use; otherwise it keeps whatever visibility the
        // branches left, such as hidden during downloads. It is enabled only when the runnable is
        // non-null. The actions button shows for two or more actions, or for a single action on a
        // coming-soon book the user owns, since && binds tighter than ||.
        if (mActions.size() > 0) {
            final Action action = mActions.get(0);
            mMainActionBtn.setText(action.shortTitle);
            mMainActionBtn.setContentDescription(action.title);
            mMainActionBtn.setAllCaps(action.isTextCaps);
            if (!TextUtils.equals(action.title, context.getString(R.string.reader_label_button_cancel))
                    && action.availableAsMainAction) {
                mMainActionBtn.setVisibility(View.VISIBLE);
                mMainActionBtn.setEnabled(action.action != null);
            }

            if (mActionsBtn != null) {

                if (mActions.size() > 1 || book.isSoonInMarket() && book.isMine()) {
                    mActionsBtn.setVisibility(View.VISIBLE);

                } else {
                    mActionsBtn.setVisibility(View.GONE);
                }
            }
        } else {
            if (mMainActionBtn != null) {
                mMainActionBtn.setVisibility(View.GONE);
            }
            if (mActionsBtn != null) {
                mActionsBtn.setVisibility(View.GONE);
            }
        }
        // Finished books (status 1) get the light green card, which overrides any card colour the
        // progress helpers set earlier in the pass. Every other status resets the card to the
        // default background.
        if (cardView != null) {
            if (book.getCompleteStatusWithSyncState() == 1) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.light_green_for_minicard));
            } else {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorOnBackground));
            }
        }
    }

    /**
     * Wires the listeners once per holder, from initLayout. Each listener receives the holder
     * itself rather than a book. book_status_layout is found from the root view and is optional.
     */
    public void _setupClickListeners() {
        if (mActionsBtn != null)
            mActionsBtn.setOnClickListener(new ActionsButtonClickListener(this));
        if (mCancelDownloadBtn != null) {
            mCancelDownloadBtn.setOnClickListener(new CancelDownloadClickListener(this));
        }
        if (mMainActionBtn != null) {
            mMainActionBtn.setOnClickListener(new MainActionClickListener(this));
        }
        View itemView = getView().findViewById(R.id.book_status_layout);
        if (itemView != null) {
            itemView.setOnClickListener(new BookStatusClickListener(this));
        }
    }

    /**
     * Shows the download panel with a cancel button for a book the manager is downloading, and
     * does nothing otherwise. Progress comes as a (downloaded, total) pair; without one it assumes
     * 0 of 100. A total of 0 is replaced by 100 so the division cannot be by zero. The multiply
     * happens in long before the divide, so 3,000,000 of 12,000,000 bytes gives 300,000,000 /
     * 12,000,000 = 25 percent. The cancel action joins mActions, and the main button text is
     * cleared.
     */
    public void _setupDownloadingState(BookMainInfo book, Context context) {
        final LTBookDownloadManager downloadManager = LTBookDownloadManager.INSTANCE;
        if (downloadManager.downloadInProgressForBook(book.getHubId())) {
            long downloadedBytes = 0;
            long fullSize = 100;
            Map.Entry<Long, Long> progress = downloadManager.getProgressForBook(book.getHubId());
            if (progress != null) {
                downloadedBytes = progress.getKey();
                fullSize = progress.getValue();
            }
            if (mMainActionBtn != null)
                mMainActionBtn.setVisibility(View.GONE);
            if (mPurchaseProgressLayout != null)
                mPurchaseProgressLayout.setVisibility(View.GONE);
            if (downloadProgressLayout != null)
                downloadProgressLayout.setVisibility(View.VISIBLE);
            if (mCancelDownloadBtn != null)
                mCancelDownloadBtn.setVisibility(View.VISIBLE);

            if (fullSize == 0) {
                fullSize = 100;
            }

            int percent = (int) ((downloadedBytes * 100L) / fullSize);
            updateDownloadProgress(book.getHubId(), percent);

            mActions.add(new Action(context.getString(R.string.reader_label_button_cancel),
                    context.getString(R.string.reader_label_button_cancel), this::_cancelDownload));

            if (mMainActionBtn != null) {
                mMainActionBtn.setText("");
            }

            // The reading progress under the panel is hidden when no user is signed in, or for a
            // library loan with an expiry. Otherwise the percent text shows, and the bar shows
            // only when mBook's read percent is neither 0 nor 100, so mBook must be the bound
            // book.
            final User user = AccountManager.getInstance().getUser();
            if (user == null ||
                    (book.isAvailableInLibrary() && AccountManager.isLibraryUser(user) &&
                            !book.isSoonInMarket() && book.getValidTill() != null)) {
                if (mReadProgressBar != null) mReadProgressBar.setVisibility(View.GONE);
                if (mReadProgressTV != null) mReadProgressTV.setVisibility(View.GONE);
            } else {
                if (mBook.getReadPercentValue() != 0 && mBook.getReadPercentValue() != 100) {
                    if (mReadProgressBar != null) {
                        mReadProgressBar.setVisibility(View.VISIBLE);
                    }
                }
                if (mReadProgressTV != null) {
                    mReadProgressTV.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Library loan state. Outside the school configuration, a paid book that can be had as a gift
     * gets the collection take action in purple, and a paid book in the user's gifts gets the gift
     * take action in gray. Otherwise the colour is green and the action follows the loan: cancel
     * when already requested, obtain when the library availability string is instant, and request
     * in other cases, with podcasts getting details. Reading progress runs before the rating, so
     * for books not coming soon _setupRating hides the progress views that setupReadingProgress
     * just showed, while the read-status action it added stays.
     */
    public void _setupLibraryState(BookMainInfo book, Context context) {
        if (mActionsBtn != null) mActionsBtn.setVisibility(View.GONE);
        mActionColor = ActionColor.Gray;

        if (mValidTill != null) {
            mValidTill.setVisibility(View.GONE);
        }
        final AppConfiguration configuration = CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfiguration();
        if (configuration != AppConfiguration.SCHOOL &&
                purchaseDependencyProvider.canGetAsGift(book) && !book.isFree()) {
            if (mActionsBtn != null) mActionsBtn.setVisibility(View.GONE);
            mActions.add(createCollectionTakeAction(book, context));
            mActionColor = ActionColor.DarkOrchid;
        } else if (configuration != AppConfiguration.SCHOOL && (book.isInGifts() && !book.isFree())) {
            mActions.add(createGiftTakeAction(book, context));
        } else {
            mActionColor = ActionColor.Green;
            if (book.isRequestedFromLibrary()) {
                mActions.add(book.isPodcast()
                        ? createDetailsAction(book, context)
                        : new Action(context.getString(R.string.reader_label_button_cancel),
                        context.getString(R.string.reader_label_button_cancel),
                        new CancelRequestAction(this, book)));
            } else if ("instant".equals(book.getLibraryAvailability())) {
                mActions.add(book.isPodcast()
                        ? createDetailsAction(book, context)
                        : new Action(context.getString(R.string.action_obtain),
                        context.getString(R.string.action_obtain),
                        new ObtainAction(this, book)));
            } else {
                mActions.add(book.isPodcast()
                        ? createDetailsAction(book, context)
                        : new Action(context.getString(R.string.action_request),
                        context.getString(R.string.action_request),
                        new RequestAction(this, book)));
            }
        }
        setupReadingProgress(book, context, false);
        if (!book.isSoonInMarket()) _setupRating(book);
        showMainActionButton();
    }

    /**
     * Card for a book the user does not hold. Free books get the release subscription when they
     * cannot be pre-ordered but can be subscribed to, and the free action otherwise. Paid books
     * start gray and branch. A coming-soon book without gift rights becomes a pre-order card: the
     * subscription when pre-order is impossible, or else the buy actions unless the user is
     * missing or has biblioType 2, plus the subscription. Gift rights give the purple collection
     * take, a book in gifts gives the orange gift take, and any other book goes through
     * setupPriceAndBuyActions. A local audio fragment adds a delete-fragment entry.
     */
    public void _setupNotPurchasedState(BookMainInfo book, Context context) {
        if (mValidTill != null) {
            mValidTill.setVisibility(View.GONE);
        }
        if (book.isFree()) {
            if (!book.canPreorder() && book.canSubscribeOnRelease()) {
                mActions.add(createPreorderSubscribeAction(book));
                mActionColor = ActionColor.Gray;
            } else {
                mActions.add(book.isPodcast()
                        ? createDetailsAction(book, context)
                        : new Action(context.getString(R.string.player_label_free),
                        context.getString(R.string.player_label_free),
                        new FreeAction(this, book)));
            }
        } else {
            mActionColor = ActionColor.Gray;
            if (book.isSoonInMarket() && !book.isPreordered()) {
                if (mPreorderLabelView != null)
                    mPreorderLabelView.setVisibility(View.VISIBLE);
            }
            if (book.isSoonInMarket() && !purchaseDependencyProvider.canGetAsGift(book)) {
                if (mDiscountTextView != null) {
                    mDiscountTextView.setVisibility(View.GONE);
                }
                if (mPreorderLabelView != null) mPreorderLabelView.setVisibility(View.VISIBLE);
                isPreOrderBook = true;
                if (!book.canPreorder()) {
                    if (book.canSubscribeOnRelease()) {
                        mActionColor = ActionColor.Gray;
                        mActions.add(createPreorderSubscribeAction(book));
                    }
                } else {
                    User user = AccountManager.getInstance().getUser();
                    if (user != null && user.getBiblioType() != 2)
                        setupPriceAndBuyActions(book, context);
                    // a pre-orderable book can also get the release subscription action
                    if (book.canSubscribeOnRelease()) {
                        mActions.add(createPreorderSubscribeAction(book));
                    }
                }
            } else if (purchaseDependencyProvider.canGetAsGift(book)) {
                if (mPresentImage != null) mPresentImage.setVisibility(View.VISIBLE);
                if (mDiscountImage != null) mDiscountImage.setVisibility(View.GONE);
                if (mDiscountTextView != null) {
                    mDiscountTextView.setVisibility(View.GONE);
                }
                mActions.add(createCollectionTakeAction(book, context));
                mActionColor = ActionColor.DarkOrchid;
                if (book.isSoonInMarket()) {
                    if (mBookRatingRB != null) mBookRatingRB.setVisibility(View.GONE);
                }
            } else if (book.isInGifts()) {
                if (mDiscountImage != null) mDiscountImage.setVisibility(View.GONE);
                if (mDiscountTextView != null) {
                    mDiscountTextView.setVisibility(View.GONE);
                }
                mActions.add(createGiftTakeAction(book, context));
                mActionColor = ActionColor.Orange;
            } else {
                setupPriceAndBuyActions(book, context);
            }
            if (LTBookDownloadManager.INSTANCE.hasFragmentAudioFile(book)) {
                mActions.add(new Action(context.getString(R.string.action_delete_fragment_file),
                        context.getString(R.string.action_delete_fragment_file),
                        new DeleteFragmentFileAction(book)));
            }
        }
        // The cart badge marks a postponed paid book for a signed-in user whose biblioType is not
        // 2.
        if (mCartImage != null) {
            User user = AccountManager.getInstance().getUser();
            if (!book.isFree() && bookViewHolderProvider.getValue().bookIsPostponed(book.getHubId()) &&
                    user != null && user.getBiblioType() != 2) {
                mCartImage.setVisibility(View.VISIBLE);
            } else {
                mCartImage.setVisibility(View.GONE);
            }
        }
        // Coming-soon books skip the reading progress unless they are already pre-ordered. For
        // books already on sale, the rating then replaces the progress views, and the read status
        // line is hidden in every case.
        if (!book.isSoonInMarket() || book.isPreordered()) {
            setupReadingProgress(book, context, false);
        }
        showMainActionButton();
        if (!book.isSoonInMarket()) _setupRating(book);
        if (readStatusTV != null) {
            readStatusTV.setVisibility(View.GONE);
        }
    }

    /**
     * Card for a book the user can read. Pre-orderable or pre-ordered books get only the release
     * subscription and shelf actions, with the main button hidden, and return early. Otherwise a
     * book not yet downloaded gets the download action and a downloaded one gets the read action,
     * plus read-externally for an owned text book held by purchase. A file, or stored subscription
     * audio files, add delete-file, and owned books get the shelf actions. The rest of the method
     * chooses between the loan expiry line and the progress views, and appends the read-status and
     * postpone entries.
     */
    public void _setupPurchasedState(BookMainInfo book, Context context) {
        if (mDiscountTextView != null) {
            mDiscountTextView.setVisibility(View.GONE);
        }
        if (mDiscountImage != null) {
            mDiscountImage.setVisibility(View.GONE);
        }
        if (mPurchaseProgressLayout != null) {
            mPurchaseProgressLayout.setVisibility(View.GONE);
        }
        if (book.canPreorder() || book.isPreordered()) {
            isPreOrderBook = true;
            if (book.canSubscribeOnRelease()) {
                mActions.add(createPreorderSubscribeAction(book));
            }
            setupShelvesActions(book, context);
            if (mMainActionBtn != null) {
                mMainActionBtn.setVisibility(View.GONE);
            }
            return;
        }
        // Colour for the download button: gray by default, and green for a non-audio book that is
        // free-readable or issued from the library. The subscription colour wins when the book is
        // read by subscription without being owned, because that check runs last.
        if (!book.isDownloaded()) {
            mActionColor = ActionColor.Gray;
            if (bookViewHolderProvider.getValue().isBookAvailableForFreeReading(book) || book.isIssuedFromLibrary()) {
                if (!book.isAnyAudio()) {
                    mActionColor = ActionColor.Green;
                }
            }
            if (bookViewHolderProvider.getValue().shouldShowReadBySubscription(book) && !book.isMine()) {
                mActionColor = ActionColor.MegafonGreen;
            }
            mActions.add(_createDownloadAction(book, context));
        } else {
            mActions.add(_createReadAction(book, context));
            if (bookViewHolderProvider.getValue().shouldShowReadBySubscription(book) && !book.isMine()) {
                mActionColor = ActionColor.MegafonGreen;
            } else {
                // Owned or freely readable books use blue for any podcast format and green for
                // everything else.
                mActionColor = book.isAnyPodcast() ? ActionColor.Blue : ActionColor.Green;
                if (!book.isIssuedFromLibrary() &&
                        !book.isAnyAudio() &&
                        !bookViewHolderProvider.getValue().isBookAvailableForFreeReading(book) &&
                        book.isMine()) {
                    mActions.add(new Action(context.getString(R.string.action_read_externally),
                            context.getString(R.string.action_read_externally),
                            new ReadExternallyAction(this, book)));
                }
            }
        }

        // && binds tighter than ||, so either a downloaded book, or an audio book with
        // subscription files stored by the download manager, gets the delete action.
        if (book.isDownloaded() || book.isAnyAudio() && LTBookDownloadManager.INSTANCE.hasAudioBookSubscriptionFiles(book.getHubId()))
            mActions.add(new Action(context.getString(R.string.action_delete_file),
                    context.getString(R.string.action_delete_file),
                    new DeleteFileAction(this, book, context)));

        if (book.isMine()) {
            setupShelvesActions(book, context);
        }

        showMainActionButton();
        if (mCartImage != null) mCartImage.setVisibility(View.GONE);
        if (mPresentImage != null) mPresentImage.setVisibility(View.GONE);
        final User user = AccountManager.getInstance().getUser();
        // A library loan with an expiry shows the valid-till line. Otherwise the status and
        // progress views are shown for everything but podcasts, and later helpers fill or hide
        // them.
        if (user != null && book.isAvailableInLibrary() && AccountManager.isLibraryUser(user) &&
                !book.isSoonInMarket() && book.getValidTill() != null) {
            setupValidTillState(book, context);
        } else {
            if (mValidTill != null)
                mValidTill.setVisibility(View.GONE);
            int visibility = book.isPodcast() ? View.GONE : View.VISIBLE;

            if (readStatusTV != null) {
                readStatusTV.setVisibility(visibility);
            }
            if (mReadProgressBar != null) mReadProgressBar.setVisibility(visibility);
            if (mReadProgressTV != null) mReadProgressTV.setVisibility(visibility);
        }
        // In the free-read configuration, postponed books show reading progress, and other books
        // get the read-status toggle (not for podcasts) and the rating. In other configurations,
        // owned books show reading progress, as do books taken by subscription or being downloaded
        // when they are not coming soon. Books readable by subscription or by free reading that
        // are not postponed show progress if taken by subscription and the rating otherwise, plus
        // the read-status toggle.
        boolean canFreeRead = CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfiguration() == AppConfiguration.FREE_READ;
        if (canFreeRead) {
            if (bookViewHolderProvider.getValue().bookIsPostponed(book.getHubId())) {
                setupReadingProgress(book, context, false);
            } else {
                if (!book.isPodcast()) {
                    mActions.add(createSetReadStatusAction(book, context));
                }
                _setupRating(book);
            }
        } else if (book.isMine() || (!book.isSoonInMarket() && (bookViewHolderProvider.getValue().isBookGotBySubscr(book) ||
                LTBookDownloadManager.INSTANCE.downloadInProgressForBook(book.getHubId())) ||
                (canFreeRead && bookViewHolderProvider.getValue().isBookAvailableForFreeReading(book) &&
                        !bookViewHolderProvider.getValue().bookIsPostponed(book.getHubId())))) {
            setupReadingProgress(book, context, false);
        } else if (bookViewHolderProvider.getValue().shouldShowReadBySubscription(book) || (bookViewHolderProvider.getValue().isBookAvailableForFreeReading(book) &&
                !bookViewHolderProvider.getValue().bookIsPostponed(book.getHubId()))) {
            if (book.isBookGotBySubsc()) {
                setupReadingProgress(book, context, false);
            } else {
                _setupRating(book);
            }
            if (!book.isPodcast()) {
                mActions.add(createSetReadStatusAction(book, context));
            }
        }
        // Free-read mode offers removing a postponed book from the user's books. Other
        // configurations offer the postpone toggle for books that are not owned and not
        // text-to-speech.
        if (canFreeRead) {
            if (bookViewHolderProvider.getValue().bookIsPostponed(mBook.getHubId())) {
                mActions.add(CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfiguration() == AppConfiguration.FREE_READ ?
                        new Action(mContext.getString(R.string.action_remove_from_my_books),
                                mContext.getString(R.string.action_remove_from_my_books),
                                new RemoveFromMyBooksAction(this)) : null);
            }
        } else {
            if (!book.getClassifier().isTtsAudioBook() && !book.isMine()) {
                if (bookViewHolderProvider.getValue().bookIsPostponed(book.getHubId())) {
                    mActions.add(_createUnpostponeAction(book, mContext));
                } else {
                    mActions.add(_createPostponeAction(book, mContext));
                }
            }
        }
    }

    /**
     * Switches the info line to rating mode: the rating bar and vote count become visible, and the
     * progress and read status are hidden. The vote count is the number in %d form, or empty text
     * when there are no votes, so 0 votes leaves a blank label next to the stars.
     */
    public void _setupRating(BookMainInfo book) {
        if (mBookRatingRB != null) mBookRatingRB.setVisibility(View.VISIBLE);
        if (mBookVotedCountTV != null) mBookVotedCountTV.setVisibility(View.VISIBLE);
        if (mReadProgressBar != null) mReadProgressBar.setVisibility(View.GONE);
        if (mReadProgressTV != null) mReadProgressTV.setVisibility(View.GONE);
        if (readStatusTV != null) {
            readStatusTV.setVisibility(View.GONE);
        }

        if (mBookRatingRB != null) mBookRatingRB.setRating(book.getRating());

        if (mBookVotedCountTV != null) {
            if (book.getVotesCount() > 0) {
                mBookVotedCountTV.setText(String.format("%d", book.getVotesCount()));
            } else {
                mBookVotedCountTV.setText("");
            }
        }
    }

    /**
     * Runs the series lookup in SeriesIconEmitter on the io scheduler and delivers the result to
     * SeriesIconSubscriber on the main thread, with no backpressure buffering. The Subscription is
     * kept so that cancelWork can stop it. Each call stores its new handle in the same field.
     */
    public void _setupSeriesNumberIcon(long seriesId) {
        seriesIconSubscription = Observable.create(new SeriesIconEmitter(this, seriesId), Emitter.BackpressureMode.NONE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SeriesIconSubscriber(this));
    }

    /**
     * Needs at least two actions, a runnable first action and a book that is not custom; otherwise
     * nothing opens. Each action is added with its list index as the item id, so a selection maps
     * to the entry of mActions at the time the popup was built. The themed wrapper applies the
     * popup style.
     */
    public void _showActionsPopup() {
        if (mActions == null || mActions.size() < 2 || mActions.get(0).action == null
                || mBook.isCustomBook()) {
            return;
        }

        final ContextThemeWrapper wrapper = new ContextThemeWrapper(mActionsBtn.getContext(), R.style.LtPopupStyle);
        final PopupMenu popupMenu = new PopupMenu(wrapper, mActionsBtn);
        for (int i = 0; i < mActions.size(); i++) {
            final Action action = mActions.get(i);
            popupMenu.getMenu().add(0, i, 0, action.title);
        }

        popupMenu.setOnMenuItemClickListener(new ActionsMenuItemClickListener(this));
        popupMenu.show();
    }

    /**
     * The gift and collection take actions share the take-as-free title and differ only in their
     * runnable. Podcasts get the details action from both.
     */
    public final Action createGiftTakeAction(BookMainInfo book, Context context) {
        if (book.isPodcast()) {
            return createDetailsAction(book, context);
        }
        String title = context.getString(R.string.action_take_as_free);
        return new Action(title, title, new GiftTakeAction(this, book));
    }

    public final Action createCollectionTakeAction(BookMainInfo book, Context context) {
        if (book.isPodcast()) {
            return createDetailsAction(book, context);
        }
        String title = context.getString(R.string.action_take_as_free);
        return new Action(title, title, new CollectionTakeAction(this, book));
    }

    /**
     * These convenience overloads bind with the provider's no-sequence id, so no series icon job
     * starts.
     */
    public void bindInfo(Context context, BookMainInfo book) {
        bindInfo(context, book, bookViewHolderProvider.getValue().getNoSequenceId());
    }

    public void build(Context context, BookMainInfo book) {
        build(context, book, bookViewHolderProvider.getValue().getNoSequenceId());
    }

    /**
     * Uses mContext, so it needs a prior bind. Setting isPreOrderBook is a side effect of building
     * the action. It is skipped for podcasts, which get details instead.
     */
    public final Action createPreorderSubscribeAction(BookMainInfo book) {
        if (book.isPodcast()) {
            return createDetailsAction(book, mContext);
        }
        isPreOrderBook = true;
        String title = mContext.getString(R.string.preorder_subscribe_on_release);
        return new Action(title, title, new SubscribeOnReleaseAction(book));
    }

    /**
     * Drops a pending auto-open when it is for this holder's book, and unsubscribes the
     * series-icon job if it is still running. It returns true only when it actually unsubscribed
     * the job; clearing the pending download alone returns false.
     */
    @Override
    public boolean cancelWork() {
        if (mBook != null && mBook.getHubId() == pendingDownloadBookId) {
            pendingDownloadBookId = -1;
        }

        if (seriesIconSubscription != null && !seriesIconSubscription.isUnsubscribed()) {
            seriesIconSubscription.unsubscribe();
            return true;
        }
        return false;
    }

    // isProgressUpdate: called on player progress ticks, the read status action is not added again for audio
    public final void setupReadingProgress(BookMainInfo book, Context context, boolean isProgressUpdate) {
        if (book.isAnyAudio()) {
            PlayingItem item = AudioPlayerInteractor.getInstance().getPlayingItem();
            final boolean isPlayingThisBook = item != null &&
                    mBook.getHubId() == item.getHubId() && AudioPlayerInteractor.getInstance().isPlaying();
            setupListenProgress(book, context, isPlayingThisBook);
            if (!isProgressUpdate && !book.isPodcast()) {
                mActions.add(createSetReadStatusAction(book, context));
            }
        } else {
            if (book.getIsAvailable()) {
                mActions.add(createSetReadStatusAction(book, context));
            }
            int readPercent = book.getReadPercentValue();
            if (mBookRatingRB != null) mBookRatingRB.setVisibility(View.GONE);
            if (mBookVotedCountTV != null) mBookVotedCountTV.setVisibility(View.GONE);
            if (book.getValidTill() == null) {
                if (readPercent > 0 && book.getCompleteStatusWithSyncState() == 0) {
                    if (readStatusTV != null) {
                        readStatusTV.setVisibility(View.GONE);
                    }
                    if (mReadProgressBar != null) {
                        mReadProgressBar.setVisibility(View.VISIBLE);
                        mReadProgressBar.setMax(100);
                        mReadProgressBar.setProgress(readPercent);
                        mReadProgressBar.setProgressDrawable(ContextCompat.getDrawable(context,
                                R.drawable.progress_bar_minicard_green));
                    }
                    if (mReadProgressTV != null) {
                        mReadProgressTV.setVisibility(View.VISIBLE);
                        mReadProgressTV.setTextColor(ContextCompat.getColor(context, R.color.india_green));
                        mReadProgressTV.setText(String.format("%d%%", readPercent));
                    }
                    if (cardView != null) {
                        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorOnBackground));
                    }
                } else {
                    if (readStatusTV != null) {
                        readStatusTV.setVisibility(View.VISIBLE);
                    }
                    if (mReadProgressBar != null) {
                        mReadProgressBar.setVisibility(View.GONE);
                    }
                    if (mReadProgressTV != null) {
                        mReadProgressTV.setVisibility(View.GONE);
                        mReadProgressTV.setText("");
                    }
                    if (book.getCompleteStatusWithSyncState() == 1) {
                        if (readStatusTV != null) {
                            int statusRes = book.isAnyAudio() ? R.string.book_card_info_listened : R.string.book_card_info_read;
                            readStatusTV.setText(context.getString(statusRes));
                        }
                    } else {
                        if (readStatusTV != null) {
                            int statusRes = book.isAnyAudio() ? R.string.book_card_info_not_listened
                                    : R.string.book_card_info_not_read;
                            readStatusTV.setText(context.getString(statusRes).toUpperCase());
                        }
                        if (mReadProgressBar != null) {
                            mReadProgressBar.setVisibility(View.GONE);
                        }
                        if (mReadProgressTV != null) {
                            mReadProgressTV.setVisibility(View.GONE);
                            mReadProgressTV.setText("");
                        }
                    }
                }
            }
        }
    }

    /**
     * Toggle label: status 0 offers marking the book as read or listened, and any other status
     * offers the reverse.
     */
    public final Action createSetReadStatusAction(BookMainInfo book, Context context) {
        final String title;
        if (book.isAnyAudio()) {
            title = context.getString(book.getCompleteStatusWithSyncState() == 0 ? R.string.action_set_listened
                    : R.string.action_set_not_listened);
        } else {
            title = context.getString(book.getCompleteStatusWithSyncState() == 0 ? R.string.action_set_read
                    : R.string.action_set_unread);
        }
        return new Action(title, title, new SetReadStatusAction(this, book, context));
    }

    /**
     * Used in place of the other actions for podcasts throughout this class.
     */
    public final Action createDetailsAction(BookMainInfo book, Context context) {
        String title = context.getString(R.string.book_details);
        return new Action(title, title, new BookDetailsAction(this, book));
    }

    public View getActionsButton() {
        return mActionsBtn;
    }

    public TextView getAuthorNameTV() {
        return mAuthorNameTV;
    }

    public TextView getBookNameTV() {
        return mBookNameTV;
    }

    public View getButtonView() {
        return mMainActionBtn;
    }

    /**
     * Layout ids go through these overridable methods rather than constants, so a subclass can
     * bind the same logic to a different layout. The constructor and initLayout read them.
     */
    public int getIdActionsButton() {
        return R.id.actionsButton;
    }

    public int getIdBookImageIv() {
        return R.id.ivBookImage;
    }

    public int getIdBookNameTv() {
        return R.id.bookName;
    }

    public int getIdBookRatingRb() {
        return R.id.bookRating;
    }

    public int getIdCancelDownloadBtn() {
        return R.id.cancelDownloadButton;
    }

    /**
     * Read by the constructor before initLayout runs.
     */
    public int getIdCardView() {
        return R.id.cardView;
    }

    public int getIdDownloadProgress() {
        return R.id.fl_loading_book_horizontal;
    }

    public int getIdDownloadProgressBar() {
        return R.id.downloadProgressBar;
    }

    public int getIdMainActionBtn() {
        return R.id.mainActionButton;
    }

    public int getIdPurchaseProgressLayout() {
        return R.id.purchase_progress_layout;
    }

    public ImageView getImageCover() {
        return mBookImageIV;
    }

    public View getView() {
        return mView;
    }

    /**
     * The comparison uses >=, so a final price equal to the offer price still qualifies, while a
     * price one unit below it fails and the ordinary buy label shows.
     */
    public final boolean isBelverexOfferApplicable(BookMainInfo book) {
        boolean isBelverexOfferApplicable;
        float price = bookViewHolderProvider.getValue().getActualFinalPrice(book);
        final boolean isBelverexOfferSkipped = bookViewHolderProvider.getValue().isBelverexOfferSkipped();
        // The belverex offer needs the A/B feature enabled, a price at least the belverex price,
        // no release subscription, eligibility for belverex, and the offer not skipped.
        isBelverexOfferApplicable = isBelverexTestEnabled() && price >= bookViewHolderProvider.getValue().getBelverexPrice() &&
                !book.canSubscribeOnRelease() && book.canGetByBelverex() && !isBelverexOfferSkipped;
        return isBelverexOfferApplicable;
    }

    /**
     * The offer test is on in only two configurations, each of which checks its own feature key
     * with the A/B manager (&& binds tighter than ||); every other configuration is off. The
     * provider must also report that the user belongs in the test.
     */
    public final boolean isBelverexTestEnabled() {
        final AppConfiguration configuration = CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfiguration();
        final ABTestHubManager abTestHubManager = ABTestHubManager.getInstance();
        final boolean belverexTestEnabled = configuration == AppConfiguration.LITRES &&
                abTestHubManager.isFeatureEnabled("test866") ||
                configuration == AppConfiguration.LISTEN &&
                        abTestHubManager.isFeatureEnabled("test865");
        return belverexTestEnabled &&
                bookViewHolderProvider.getValue().isUserNeedBelverexTest();
    }

    /**
     * Same layout as a purchase in progress but with the orange background, so the two waiting
     * states look different. It changes views only and leaves mActions as it is.
     */
    public final void showAvailabilityCheckingState() {
        if (mMainActionBtn != null)
            mMainActionBtn.setVisibility(View.GONE);
        if (mPurchaseProgressLayout != null)
            mPurchaseProgressLayout.setVisibility(View.VISIBLE);
        if (mPurchaseProgressLayout != null)
            mPurchaseProgressLayout.setBackgroundResource(R.drawable.btn_orange);
        if (downloadProgressLayout != null)
            downloadProgressLayout.setVisibility(View.GONE);
        if (mCancelDownloadBtn != null)
            mCancelDownloadBtn.setVisibility(View.GONE);
    }

    /**
     * Looks up each child once. Any of them may be null when a layout omits it, which is why the
     * rest of the class null-checks most fields. The last two lookups use mView, so the
     * constructor must set mView before calling this. Click listeners are attached at the end,
     * once their target views are known.
     */
    public void initLayout(View view) {
        readStatusTV = view.findViewById(R.id.readStatus);
        mValidTill = view.findViewById(R.id.valid_till_library);
        mAuthorNameTV = view.findViewById(R.id.authorName);
        mBookNameTV = view.findViewById(getIdBookNameTv());
        mBookImageIV = view.findViewById(getIdBookImageIv());
        mBookRatingRB = view.findViewById(getIdBookRatingRb());
        mBookVotedCountTV = view.findViewById(R.id.bookVotedCount);
        mMainActionBtn = view.findViewById(getIdMainActionBtn());
        mActionsBtn = view.findViewById(getIdActionsButton());
        downloadProgressLayout = view.findViewById(getIdDownloadProgress());
        mDownloadProgressBar = view.findViewById(getIdDownloadProgressBar());
        mCancelDownloadBtn = view.findViewById(getIdCancelDownloadBtn());
        mReadProgressBar = view.findViewById(R.id.readProgressBar);
        mReadProgressTV = view.findViewById(R.id.readProgress);
        mSequenceNumber = view.findViewById(R.id.sequenceNumber);
        mFormatTextView = view.findViewById(R.id.formatTextView);
        mDiscountImage = view.findViewById(R.id.discount_image);
        mDiscountTextView = view.findViewById(R.id.discountText);
        ivPostpone = view.findViewById(R.id.iv_postpone_horizontal_book);
        mCartImage = view.findViewById(R.id.cart_icon);
        mPresentImage = view.findViewById(R.id.present_icon);
        mLibraryIcon = view.findViewById(R.id.library_icon);
        mPurchaseProgressLayout = view.findViewById(getIdPurchaseProgressLayout());
        tvNotAvailableInStore = view.findViewById(R.id.tv_book_not_available);
        mPreorderLabelView = mView.findViewById(R.id.preorder_label);
        mPreorderDateView = mView.findViewById(R.id.release_date_view);
        _setupClickListeners();
    }

    /**
     * The main button, the purchase progress and the download panel share one slot; this makes the
     * button the visible one.
     */
    public final void showMainActionButton() {
        if (mMainActionBtn != null)
            mMainActionBtn.setVisibility(View.VISIBLE);
        if (mPurchaseProgressLayout != null)
            mPurchaseProgressLayout.setVisibility(View.GONE);
        if (downloadProgressLayout != null)
            downloadProgressLayout.setVisibility(View.GONE);
        if (mCancelDownloadBtn != null)
            mCancelDownloadBtn.setVisibility(View.GONE);
    }

    /**
     * For a book on sale or coming soon, adds the buy action and then postpone or unpostpone. Any
     * other book only shows the not-available label and gets no action. For a non-podcast whose
     * final price is below the base, say 150 against 200, the discount badge shows, and the
     * discount text is built by getFormattedDiscountPrice from the base price. A pre-orderable
     * coming-soon book swaps the discount badge for the pre-order label. The present badge is
     * hidden on this path.
     */
    public final void setupPriceAndBuyActions(BookMainInfo book, Context context) {
        float price = bookViewHolderProvider.getValue().getActualFinalPrice(book);
        float priceBase = bookViewHolderProvider.getValue().getActualBasePrice(book);
        if (book.getIsAvailable() || book.isSoonInMarket()) {
            // The discount shows when the final price is below the base price, but its text and
            // orange colour are suppressed while the belverex offer applies, because the buy
            // label then shows the belverex price.
            if (!book.isPodcast() && price < priceBase) {
                if (mDiscountImage != null) {
                    mDiscountImage.setVisibility(View.VISIBLE);
                }
                // do not show discount for belverex offer
                final boolean belverexOfferApplicable = isBelverexOfferApplicable(book);
                if (!belverexOfferApplicable) {
                    mActionColor = ActionColor.Orange;
                    if (mDiscountTextView != null) {
                        mDiscountTextView.setVisibility(View.VISIBLE);
                        CharSequence pricesText = bookViewHolderProvider.getValue()
                                .getFormattedDiscountPrice(priceBase, context);
                        mDiscountTextView.setText(pricesText);
                    }
                }
            }
            if (book.isSoonInMarket() && book.canPreorder()) {
                if (mDiscountImage != null) {
                    mDiscountImage.setVisibility(View.GONE);
                }
                if (mPreorderLabelView != null) mPreorderLabelView.setVisibility(View.VISIBLE);
            }
            if (mPresentImage != null) {
                mPresentImage.setVisibility(View.GONE);
            }

            mActions.add(_createBuyAction(book, context));
            if (bookViewHolderProvider.getValue().bookIsPostponed(book.getHubId())) {
                mActions.add(_createUnpostponeAction(book, context));
            } else {
                mActions.add(_createPostponeAction(book, context));
            }
        } else {
            if (tvNotAvailableInStore != null) {
                tvNotAvailableInStore.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Ignores events for other books and for a book already marked downloaded. The value goes
     * straight to setProgress; this method does not set the bar's maximum.
     */
    public final void updateDownloadProgress(final long hubId, final int progress) {
        if (mBook.getHubId() == hubId && !mBook.isDownloaded()) {
            if (mDownloadProgressBar != null) {
                mDownloadProgressBar.setProgress(progress);
            }
        }
    }

    /**
     * Only a non-empty expiry text shows the line: the label, plus the provider's formatted date
     * when it returns one, in upper case. The rating, vote count, status and progress views are
     * hidden because the loan line replaces them. A null or empty value changes nothing.
     */
    public final void setupValidTillState(BookMainInfo book, Context context) {
        if (book.getValidTill() != null && !book.getValidTill().isEmpty()) {
            if (mValidTill != null) {
                String date = context.getString(R.string.book_card_library_valid_till);
                String formattedDate = bookViewHolderProvider.getValue().getFormattedDate(book.getValidTill());
                if (formattedDate != null) date += " " + formattedDate;
                mValidTill.setVisibility(View.VISIBLE);
                mValidTill.setText(date.toUpperCase());
            }

            if (mBookRatingRB != null) mBookRatingRB.setVisibility(View.GONE);
            if (mBookVotedCountTV != null) mBookVotedCountTV.setVisibility(View.GONE);
            if (readStatusTV != null) {
                readStatusTV.setVisibility(View.GONE);
            }
            if (mReadProgressBar != null) mReadProgressBar.setVisibility(View.GONE);
            if (mReadProgressTV != null) mReadProgressTV.setVisibility(View.GONE);
        }
    }

    /**
     * Restarts the series lookup for the stored seriesId, so an icon job stopped by cancelWork can
     * run again. No job starts for the no-sequence id.
     */
    @Override
    public void onAttach() {
        if (seriesId != bookViewHolderProvider.getValue().getNoSequenceId()) {
            _setupSeriesNumberIcon(seriesId);
        }
    }

    /**
     * Runs the first action. mActions must hold at least one entry: it is empty in the
     * purchase-in-progress and availability-check states, and get(0) on an empty list throws
     * IndexOutOfBoundsException.
     */
    public void performMainAction() {
        if (mActions.get(0).action != null)
            mActions.get(0).action.run();
    }

    /**
     * Blank card for a holder with no data. Everything optional is hidden, the texts and cover are
     * cleared, the cover is painted with the placeholder colour, and an empty rating bar is shown.
     */
    public void placeholder() {
        _hideViews();

        if (mMainActionBtn != null)
            mMainActionBtn.setText("");
        if (mBookNameTV != null)
            mBookNameTV.setText("");
        if (mAuthorNameTV != null)
            mAuthorNameTV.setText("");
        if (mBookImageIV != null) {
            mBookImageIV.setBackgroundResource(R.color.book_card_view_placeholder);
            mBookImageIV.setImageDrawable(null);
        }
        if (mBookRatingRB != null) {
            mBookRatingRB.setVisibility(View.VISIBLE);
            mBookRatingRB.setRating(0);
        }
    }

    /**
     * Listening progress for audio books. A loan with an expiry shows nothing here unless the book
     * is playing. totalLength starts at 1 as a marker for unknown. For the playing item, owned or
     * subscription books use the whole-book duration and position, and other books use the current
     * chapter. A stopped book with a saved position uses the provider's total progress. A length
     * still at 1 is replaced by the provider's total time, and a zero position is derived from the
     * read percent: 25 percent of 3600 seconds gives 900.
     */
    public void setupListenProgress(BookMainInfo book, Context context, boolean isPlaying) {
        if (book.getValidTill() != null && !isPlaying) {
            return;
        }
        if (mValidTill != null) {
            mValidTill.setVisibility(View.GONE);
        }
        if (mBookRatingRB != null) {
            mBookRatingRB.setVisibility(View.GONE);
        }
        if (mBookVotedCountTV != null) {
            mBookVotedCountTV.setVisibility(View.GONE);
        }
        if (isNormalScreenWidth && mReadProgressBar != null) {
            mReadProgressBar.setVisibility(View.VISIBLE);
        }
        if (book.isPodcast() && mReadProgressBar != null) {
            mReadProgressBar.setVisibility(View.GONE);
        }

        int totalLength = 1;
        int bookProgress = 0;

        if (AudioPlayerInteractor.getInstance().getPlayingItem() != null &&
                book.getHubId() == AudioPlayerInteractor.getInstance().getPlayingItem().getHubId()) {
            if (book.isMine() || bookViewHolderProvider.getValue().isBookAvailableBySubscription(book)) {
                totalLength = (int) AudioPlayerInteractor.getInstance().getPlayingItem()
                        .getTotalDuration();
                bookProgress = (int) AudioPlayerInteractor.getInstance().getPlayingItem()
                        .getTotalProgress();
            } else {
                totalLength = AudioPlayerInteractor.getInstance().getPlayingItem()
                        .getCurrentChapterDuration();
                bookProgress = AudioPlayerInteractor.getInstance().getPlayingItem()
                        .getCurrentChapterProgress();
            }
        } else {
            if (book.getListenPosition().getSecond() > 0) {
                bookProgress = (int) bookViewHolderProvider.getValue().getBookTotalProgress(book);
                totalLength = 1;
            }
        }
        if (totalLength == 1) {
            totalLength = (int) bookViewHolderProvider.getValue().getBookTotalTime(book);
        }
        if (bookProgress == 0) {
            bookProgress = (int) ((book.getReadPercentValue() * totalLength) / 100f);
        }
        // The percent is the larger of the saved listen percent (0 when absent) and, for owned
        // books, the read percent. It is only used to decide whether any progress exists.
        int progress = book.getListenPosition().getPercent() != null ? book.getListenPosition()
                .getPercent() : 0;
        int progressText = 0;
        if (book.isMine()) {
            try {
                progressText = book.getReadPercentValue();
            } catch (NumberFormatException e) {
                progressText = 0;
            }
        }
        progress = Math.max(progress, progressText);
        int status = book.getCompleteStatusWithSyncState();
        // Owned or subscription-taken books: status 1 shows the listened line on a light green
        // card, status 0 with any progress shows the bar and the remaining time, and anything else
        // shows not-listened. The remaining time is formatElapsedTime(total minus position), so
        // 3600 and 900 give 45:00. The bar and text are orange while playing and green when
        // stopped.
        if (book.isMine() || book.isBookGotBySubsc()) {
            if (status == 1) {
                if (cardView != null) {
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.light_green_for_minicard));
                }
                if (mReadProgressTV != null) {
                    mReadProgressTV.setVisibility(View.GONE);
                }
                if (mReadProgressBar != null) {
                    mReadProgressBar.setVisibility(View.GONE);
                }
                if (readStatusTV != null) {
                    readStatusTV.setVisibility(View.VISIBLE);
                    readStatusTV.setText(context.getString(R.string.book_card_info_listened));
                }
            } else if (status == 0 && (progress > 0 || bookProgress > 0)) {
                if (cardView != null) {
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorOnBackground));
                }
                if (isNormalScreenWidth) {
                    if (mReadProgressBar != null) {
                        mReadProgressBar.setVisibility(View.VISIBLE);
                    }
                }
                if (readStatusTV != null) {
                    readStatusTV.setVisibility(View.GONE);
                }
                if (mReadProgressBar != null) {
                    mReadProgressBar.setMax(totalLength);
                    mReadProgressBar.setProgress(bookProgress);
                }
                if (mReadProgressTV != null) {
                    mReadProgressTV.setVisibility(View.VISIBLE);
                    mReadProgressTV.setText(String.format(context.getString(R.string.book_list_item_progress_text),
                            DateUtils.formatElapsedTime(totalLength - bookProgress)));
                }
                if (isPlaying) {
                    if (mReadProgressTV != null) {
                        mReadProgressTV.setTextColor(ContextCompat
                                .getColor(context, R.color.colorSecondary));
                    }
                    if (mReadProgressBar != null) {
                        mReadProgressBar.setProgressDrawable(ContextCompat.getDrawable(context,
                                R.drawable.progress_bar_minicard_orange));
                    }
                } else {
                    if (mReadProgressTV != null) {
                        mReadProgressTV.setTextColor(ContextCompat.getColor(context,
                                R.color.india_green));
                    }
                    if (mReadProgressBar != null) {
                        mReadProgressBar.setProgressDrawable(ContextCompat.getDrawable(context,
                                R.drawable.progress_bar_minicard_green));
                    }
                }
                if (cardView != null) {
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorOnBackground));
                }
                if (mReadProgressTV != null) {
                    mReadProgressTV.invalidate();
                }
            } else {
                if (cardView != null) {
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorOnBackground));
                }
                if (readStatusTV != null) {
                    readStatusTV.setVisibility(View.VISIBLE);
                    readStatusTV.setText(context.getString(R.string.book_card_info_not_listen));
                }
                if (mReadProgressTV != null) {
                    mReadProgressTV.setVisibility(View.GONE);
                }
                if (mReadProgressBar != null) {
                    mReadProgressBar.setVisibility(View.GONE);
                }
            }
        } else if (isPlaying) {
            // Books the user does not hold show progress only while playing: the orange bar, with
            // the remaining time for subscription books or the fragment label otherwise. When the
            // book is stopped, nothing here changes the views.
            if (isNormalScreenWidth) {
                if (mReadProgressBar != null) {
                    mReadProgressBar.setVisibility(View.VISIBLE);
                }
            }
            if (mReadProgressBar != null) {
                mReadProgressBar.setMax(totalLength);
                mReadProgressBar.setProgress(bookProgress);
                mReadProgressBar.setProgressDrawable(ContextCompat.getDrawable(context,
                        R.drawable.progress_bar_minicard_orange));
            }
            if (mReadProgressTV != null) {
                mReadProgressTV.setVisibility(View.VISIBLE);
                String progressLabel = bookViewHolderProvider.getValue().isBookAvailableBySubscription(book)
                        ? String.format(context.getString(R.string.book_list_item_progress_text),
                        DateUtils.formatElapsedTime(totalLength - bookProgress))
                        : context.getString(R.string.listen_progress_fragment);
                mReadProgressTV.setText(progressLabel);
                mReadProgressTV.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary));
            }
        }
    }

    /**
     * Threshold 0 means the drop-all-shelves entry appears as soon as the book is on any shelf.
     */
    public void setupShelvesActions(BookMainInfo book, Context context) {
        setupShelvesActions(book, context, 0);
    }

    public void showSnack(String msg) {
        bookViewHolderProvider.getValue().showSnack(msg);
    }
    /**
     * interface implementations
     */

    @Override
    public void bookTimeExpired(long hubId) {

    }

    @Override
    public void clearOffers() {

    }

    /**
     * Ignores events once the hosting activity is destroyed. For the bound book it reloads the
     * record from the mini-books DAO and rebuilds the whole card through build. If the reload
     * returns null, the card keeps its current book and views.
     */
    @Override
    public void didChangeBook(int bookId, long hubId, ChangeType changeType) {
        Context context = itemView.getContext();

        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }

        if (mBook != null && mBook.getHubId() == hubId) {
            BookMainInfo book = DatabaseHelper.getInstance().getMiniBooksDao().bookById(hubId);

            if (book != null) {
                mBook = book;
                build(context, book);
            }
        }
    }

    @Override
    public void didChangeContent() {

    }

    @Override
    public void didClearContent() {

    }

    @Override
    public void didFailToLogin(String login, String password, int errorCode, String message) {

    }

    /**
     * Shows the server message as a snack for this book for every code other than 199997.
     */
    @Override
    public void errorRequestStatusDidChange(long hubId, int code, String message) {
        if (mBook != null && mBook.getHubId() == hubId && code != 199997) {
            showSnack(message);
        }
    }

    /**
     * Offer changes are not tied to one book, so every bound card rebuilds its actions.
     */
    @Override
    public void fourBookOfferChange(FourBookOffer offer) {
        if (mBook != null) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void onBookDeleted(long hubId, boolean couldDownload) {
        if (mBook != null && mBook.getHubId() == hubId) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void onBooksOnShelfChanged(long hubId, @NotNull List<Long> shelvesId) {
    }

    /**
     * The shared pending id is cleared by the first holder that sees the cancel, whether or not it
     * shows that book. Only a holder bound to the book rebuilds.
     */
    @Override
    public void onDownloadCancelled(long hubId, boolean isWarn) {
        if (pendingDownloadBookId == hubId) {
            pendingDownloadBookId = -1;
        }
        if (mBook != null && mBook.getHubId() == hubId) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    /**
     * Rebuilds first, so the card shows the downloaded state. It then consumes the pending
     * auto-open if it names this book and the book is not playing: text books are opened with
     * bookSourceName, audio books are not opened, and the pending id is reset either way. Here,
     * unlike in the cancel and failure callbacks, only a holder bound to the book can consume it.
     */
    @Override
    public void onDownloadCompleted(long hubId) {
        if (mBook != null && mBook.getHubId() == hubId) {
            _setupAvailableActions(mBook, mContext);

            final PlayingItem item = AudioPlayerInteractor.getInstance().getPlayingItem();
            final boolean isPlayingThisBook = item != null &&
                    item.getHubId() == mBook.getHubId() && AudioPlayerInteractor.getInstance().isPlaying();

            if (pendingDownloadBookId == hubId && !isPlayingThisBook) {
                if (!mBook.isAudio()) {
                    bookViewHolderProvider.getValue().openBook(mContext, hubId, bookSourceName);
                }
                pendingDownloadBookId = -1;
            }
        }
    }

    @Override
    public void onDownloadFailed(long hubId, int resId) {
        if (pendingDownloadBookId == hubId) {
            pendingDownloadBookId = -1;
        }
        if (mBook != null && mBook.getHubId() == hubId) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    /**
     * Progress ticks only move the bar, with no rebuild of the actions.
     */
    @Override
    public void onDownloadProgressChanged(long hubId, int progress) {
        if (mBook != null && mBook.getHubId() == hubId) {
            updateDownloadProgress(hubId, progress);
        }
    }

    @Override
    public void onDownloadStarted(long hubId) {
        if (mBook != null && mBook.getHubId() == hubId) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void onFragmentDeleted(long hubId) {
        // Unlike most callbacks, mBook is not null-checked in onStartCheckPayment. If the reloaded
        // book is null, the old mBook stays.
        if (mBook != null && mBook.getHubId() == hubId) {
            BookMainInfo book = DatabaseHelper.getInstance().getMiniBooksDao().bookById(hubId);
            if (book != null) {
                mBook = book;
            }
            _setupAvailableActions(mBook, mContext);
        }
    }

    /**
     * Archiving is handled as a shelf move, with the new and previous shelf lists passed straight
     * through.
     */
    @Override
    public void onBookWasPutToArchive(long bookId, List<Long> newShelvesIds, List<Long> prevShelvesIds) {
        onPutBookToShelf(bookId, newShelvesIds, prevShelvesIds);
    }

    /**
     * Only the bound book rebuilds. A snack shows first when mNeedShowSnackPutBookOnShelf was set,
     * using the archive wording for archived books and the shelf wording otherwise, formatted with
     * the title and an empty second argument. The flag is cleared after every event, even one for
     * another book, so a request is never carried over to a later move.
     */
    @Override
    public void onPutBookToShelf(long bookId, List<Long> oldIds, List<Long> createdIds) {
        if (mBook != null && mBook.getHubId() == bookId) {
            if (mNeedShowSnackPutBookOnShelf) {
                String snackMsg;
                if (bookViewHolderProvider.getValue().isArchiveBook(bookId)) {
                    snackMsg = String.format(mContext.getString(R.string.book_card_moved_to_archive), mBook.getTitle());
                } else {
                    snackMsg = String
                            .format(mContext.getString(R.string.book_card_moved_to_shelf), mBook.getTitle(), "");
                }
                if (!TextUtils.isEmpty(snackMsg)) {
                    showSnack(snackMsg);
                }
            }
            _setupAvailableActions(mBook, mContext);
        }
        mNeedShowSnackPutBookOnShelf = false;
    }

    @Override
    public void onPlayBackChange(PlaybackChangeEvent stateChangeEvent) {
        if (mBook != null && mBook.getHubId() == stateChangeEvent.bookId) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    /**
     * Player ticks refresh the progress views only while this book is playing. They pass
     * isProgressUpdate, so setupReadingProgress adds no duplicate read-status action for audio. A
     * holder without a title view skips the update.
     */
    @Override
    public void onProgressChange(long hubId, PlayingItem playingItem, SleepTimerState sleepTimerState) {
        if (getBookNameTV() != null && mBook != null && mBook.getHubId() == hubId) {
            PlayingItem item = AudioPlayerInteractor.getInstance().getPlayingItem();
            final boolean isPlayingThisBook = item != null &&
                    mBook.getHubId() == item.getHubId() && AudioPlayerInteractor.getInstance().isPlaying();
            if (isPlayingThisBook) {
                setupReadingProgress(mBook, mContext, true);
            }
        }
    }

    /**
     * Null metadata is ignored; otherwise a player change for this book rebuilds its actions.
     */
    @Override
    public void onBookInPlayerStateChanged(PlayingMetadata playingMetadata) {
        if (mBook != null && playingMetadata != null && mBook.getHubId() == playingMetadata.getBookId()) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void refreshComplete() {

    }

    @Override
    public void requestStatusDidChange(long hubId) {

    }

    @Override
    public void subscriptionOnPreorderFail(long hubId, int errorCode) {
        if (mBook != null && mBook.getHubId() == hubId) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    /**
     * Marks the bound copy as subscribed before rebuilding, so the card reflects the subscription
     * without reloading the record.
     */
    @Override
    public void subscriptionOnPreorderSuccess(long hubId) {
        if (mBook != null && mBook.getHubId() == hubId) {
            mBook.setPreorderSubscr(1);
            _setupAvailableActions(mBook, mContext);
        }
    }

    /**
     * Login and logout change the user-dependent branches, such as library membership and
     * biblioType, so the bound card rebuilds on either.
     */
    @Override
    public void userDidLogin() {
        if (mBook != null) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void userDidLogout() {
        if (mBook != null) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void userSubscriptionUpdated() {
        _setupAvailableActions(mBook, mContext);
    }

    @Override
    public void willChangeContent() {

    }

    /**
     * After a purchase of a book that allows a release subscription, the holder also subscribes it
     * to the release before rebuilding.
     */
    @Override
    public void onPurchaseComplete(long hubId, @NotNull PurchaseItemType itemType) {
        if (mBook != null && mBook.getHubId() == hubId) {
            if (mBook.canSubscribeOnRelease()) {
                LTPreorderManager.getInstance().subscribeOnBookRelease(mBook.getHubId());
            }
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void onPurchaseFailed(long hubId, @NotNull PurchaseItemType itemType) {
        if (mBook != null && mBook.getHubId() == hubId) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void onPurchaseStart(long hubId, PurchaseItemType itemType) {
        if (mBook != null && mBook.getHubId() == hubId) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void onStartCheckPayment(long hubId, @NotNull PurchaseItemType itemType) {
        if (mBook.getHubId() == hubId) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void onCheckFailure(long hubId) {
        if (mBook != null && mBook.getHubId() == hubId) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    /**
     * Only switches to the orange waiting layout; the success or failure callback rebuilds the
     * actions.
     */
    @Override
    public void onCheckStarted(long hubId) {
        if (mBook != null && mBook.getHubId() == hubId) {
            showAvailabilityCheckingState();
        }
    }

    /**
     * Reloads the record so the rebuilt card uses the stored copy; a null reload keeps the old
     * copy.
     */
    @Override
    public void onCheckSuccess(long hubId) {
        if (mBook != null && mBook.getHubId() == hubId) {
            BookMainInfo book = DatabaseHelper.getInstance().getMiniBooksDao().bookById(hubId);
            if (book != null) {
                mBook = book;
            }
            _setupAvailableActions(mBook, mContext);
        }
    }

    public void trackAction(AnalyticsActionMiniCard action) {
    }

    /**
     * Forwards to the one-argument overload, dropping the hub id.
     */
    public void trackAction(AnalyticsActionMiniCard action, long hubId) {
        trackAction(action);
    }

    /**
     * Binds a book. It adjusts the width for the current column mode, then stores seriesId,
     * mContext and mBook; the state helpers and callbacks read these fields, so they must be set
     * before _setupAvailableActions. Next it resets the views and fills the title and format
     * labels. It then shows either the store card with its cover or the custom book's upload
     * status, and finally starts the series icon when there is a series.
     */
    public void bindInfo(Context context, BookMainInfo book, long seriesId) {
        int multicolumnWidth = UiUtilsKt.dpToPx(mView.getContext(), MULTICOLUMN_HOLDER_WIDTH);
        int margin = (int) mView.getResources().getDimension(R.dimen.book_list_item_margin_left_right);
        // switch between full width and the fixed multicolumn width when the column dimension changes
        if (mView.getWidth() == multicolumnWidth
                && (int) mView.getResources().getDimension(R.dimen.book_list_column_width_horizontal) == ViewGroup.LayoutParams.MATCH_PARENT) {
            // A dimension that resolves to MATCH_PARENT marks full-width mode, so a card still at
            // the multicolumn width is widened. The second branch narrows a card to the
            // multicolumn width when the dimension equals that width. Neither branch runs when the
            // view already matches, and both set the same side margins.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.setMarginStart(margin);
            layoutParams.setMarginEnd(margin);
            mView.setLayoutParams(layoutParams);
        } else if (mView.getWidth() != multicolumnWidth
                && (int) mView.getResources().getDimension(R.dimen.book_list_column_width_horizontal) == multicolumnWidth) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mView.getLayoutParams();
            layoutParams.width = multicolumnWidth;
            layoutParams.setMarginStart(margin);
            layoutParams.setMarginEnd(margin);
            mView.setLayoutParams(layoutParams);
        }
        this.seriesId = seriesId;
        mContext = context;
        mBook = book;
        _hideViews();
        mBookNameTV.setText(book.getTitle());
        tvBookType = getView().findViewById(R.id.tv_format_label_horizontal_book);
        tvBookSecondType = getView().findViewById(R.id.tv_format_second_label_horizontal_book);
        if (tvBookType != null) {
            bookViewHolderProvider.getValue().initBookFormatLabel(book, tvBookType);
            tvBookType.setVisibility(View.VISIBLE);
        }
        if (tvBookSecondType != null) {
            // The second label appears only for audio drafts.
            if (book.isAudio() && book.isDraft()) {
                tvBookSecondType.setVisibility(View.VISIBLE);
            } else {
                tvBookSecondType.setVisibility(View.GONE);
            }
        }
        // Store books get the author text on one line, the format badge, the actions and the
        // cover. Custom books skip all of that and show their upload status instead.
        if (!book.isCustomBook()) {
            if (mAuthorNameTV != null) {
                mAuthorNameTV.setText(bookViewHolderProvider.getValue().getAuthorsWithEtc(book));
                mAuthorNameTV.setMaxLines(1);
            }
            if (tvNotAvailableInStore != null) {
                tvNotAvailableInStore.setVisibility(View.GONE);
            }
            if (cardView != null) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorOnBackground));
            }
            if (readStatusTV != null) {
                readStatusTV.setVisibility(View.GONE);
            }
            _setTopRightBookIcon(book);
            _setupAvailableActions(book, context);
            // context is cast to Activity here, so it must be one. A destroyed activity returns
            // before Glide, which refuses loads for destroyed activities; by then the actions are
            // already set up.
            if (((Activity) context).isDestroyed()) {
                return;
            }
            // The cover load caches both the source and the transformed image on disk, cross-fades
            // in, fits the image to the view, and rounds the corners with radius 3 and no margin,
            // over a placeholder colour.
            Glide.with(context)
                    .load(book.getCoverUrl())
                    .fitCenter()
                    .transition(new DrawableTransitionOptions().crossFade())
                    .placeholder(R.color.book_card_view_placeholder)
                    .transform(new RoundedCornersTransformation(3, 0))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mBookImageIV);
        } else {
            // Loading state of a custom book: 0 is in progress, 1 done, 2 damaged and 3 error, and
            // any other value reads as in progress. The cover background uses the progress
            // drawable for 0 and 1 and the error drawable for every other value, including unknown
            // ones. The strings come from mContext, which was set just above.
            final String loadingStatus;
            switch (book.getLoadingState()) {
                case 0:
                    loadingStatus = mContext.getString(R.string.downloading_in_progress);
                    break;
                case 1:
                    loadingStatus = mContext.getString(R.string.downloading_ok);
                    break;
                case 2:
                    loadingStatus = mContext.getString(R.string.downloading_damaged);
                    break;
                case 3:
                    loadingStatus = mContext.getString(R.string.downloading_error);
                    break;
                default:
                    loadingStatus = mContext.getString(R.string.downloading_in_progress);
                    break;
            }
            mAuthorNameTV.setText(loadingStatus);
            mAuthorNameTV.setMaxLines(2);
            mBookImageIV.setImageDrawable(null);
            switch (book.getLoadingState()) {
                case 0:
                case 1:
                    mBookImageIV.setBackground(ContextCompat.getDrawable(mContext, R.drawable.upload_progress));
                    break;
                default:
                    mBookImageIV.setBackground(ContextCompat.getDrawable(mContext, R.drawable.upload_error));
                    break;
            }
        }
        // No series job starts for the provider's no-sequence id.
        if (seriesId != bookViewHolderProvider.getValue().getNoSequenceId()) {
            _setupSeriesNumberIcon(seriesId);
        }
    }

    public void build(Context context, BookMainInfo book, long seriesId) {
        bindInfo(context, book, seriesId);
    }

    /**
     * Appends the shelf entries. First comes add-to-list (popup only), then put-to-archive (popup
     * only) or get-from-archive, depending on where the book is. Drop-from-all-lists follows for a
     * book that is not archived, is tracked in lists, and is on more shelves than
     * mShelvesArchiveHubId, which acts as a minimum count; threshold 0 with two shelves adds the
     * entry with (2). The actions button is shown here, and _setupAvailableActions later sets it
     * again from the action count.
     */
    public void setupShelvesActions(BookMainInfo book, Context context, long mShelvesArchiveHubId) {
        final boolean isBookInArchive = bookViewHolderProvider.getValue().isArchiveBook(book.getHubId());

        mActions.add(_createToShelfAction(book, context));
        if (mActionsBtn != null) mActionsBtn.setVisibility(View.VISIBLE);

        List<BookShelf> shelves = BookShelvesManager.INSTANCE.getShelvesForBookJava(book.getHubId());

        if (!isBookInArchive) {
            String actionTitle = context.getString(R.string.action_put_to_archive);
            mActions.add(new Action(actionTitle, actionTitle, new PutToArchiveAction(this, book), false));
        } else {
            String actionTitle = context.getString(R.string.action_get_from_archive);
            mActions.add(new Action(actionTitle, actionTitle, new GetFromArchiveAction(book)));
        }

        if (!isBookInArchive && !bookViewHolderProvider.getValue().isNotInListBook(book.getHubId())
                && shelves != null && shelves.size() > mShelvesArchiveHubId) {
            mActions.add(_createDropShelvesAction(book, context, shelves.size()));
        }
    }
}
