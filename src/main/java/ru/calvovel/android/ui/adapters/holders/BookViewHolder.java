/*
 * Binds one book to a list card and keeps the card's buttons in step with the book's changing
 * state. build stores the context and book, hides every optional view, fills title, author, format
 * and cover, then calls _setupAvailableActions. That method picks an action type and fills
 * mActions, an ordered list whose first entry drives the visible button while the full list feeds
 * the popup menu. The constructor registers the holder with nine singleton managers; most of their
 * callbacks that carry a book id rebuild the card only when it matches the bound book's hub id.
 * Those callbacks read mBook and mContext, so they rely on build having run first.
 */
package ru.calvovel.android.ui.adapters.holders;

import android.content.Context;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.jetbrains.annotations.NotNull;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.billing.LTPurchaseManager;
import ru.calvovel.android.ralvifen.LTBookListManager;
import ru.calvovel.android.core.classifier.BookClassifier;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.FourBookOffer;
import ru.calvovel.android.core.models.PurchaseItem;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.manager.LibraryManager;
import ru.calvovel.android.managers.LTOffersManager;
import ru.calvovel.android.managers.LTPreorderManager;
import ru.calvovel.android.shelves.BookEventsListener;
import ru.calvovel.android.shelves.BookShelvesManager;
import ru.calvovel.android.player.AudioPlayerInteractor;
import ru.calvovel.android.player.event.PlaybackChangeEvent;
import ru.calvovel.android.player.event.PlayingItem;
import ru.calvovel.android.player.event.PlayingMetadata;
import ru.calvovel.android.player.event.SleepTimerState;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.BookPriceTextBuilder;
import ru.calvovel.android.utils.GlideApp;
import ru.calvovel.android.utils.SubscriptionHelper;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;
import ru.calvovel.android.utils.bookavailability.LtBookAvailabilityChecker;

public class BookViewHolder extends RecyclerView.ViewHolder implements
        LTBookDownloadManager.Delegate,
        BookEventsListener,
        LTPurchaseManager.Delegate,
        AccountManager.Delegate,
        LTBookListManager.Delegate,
        LTOffersManager.FourBookOfferDelegate,
        LibraryManager.Delegate,
        LTPreorderManager.PreorderSubscriptionDelegate, LtBookAvailabilityChecker.Delegate, AudioPlayerInteractor.Delegate {
    /**
     * Action type codes stored in mActionType. _applyButtonsColor maps them to button colors, and
     * setButtonMainAction treats three of them (take free, gift, in-gifts) specially. The value 10
     * is not used.
     */
    public static final int READ_ACTION = 1;
    public final static int TAKE_AS_FREE_ACTION = 2;
    public final static int TAKE_AS_GIFT_ACTION = 3;
    public final static int TAKE_AS_LIBRARIAN = 4;
    public final static int REQUEST_ACTION = 5;
    public final static int READ_AS_SUBSCRIBER_ACTION = 6;
    public final static int NOTIFY_RELEASE_ACTION = 7;
    public static final int BUY_ACTION = 8;
    public final static int TAKE_AS_SUBSCRIPTION = 9;
    public static final int CANCEL_REQUEST_ACTION = 11;
    public static final int LOADING_ACTION = 12;
    public static final int BUY_DISCOUNT_ACTION = 13;
    public static final int BUY_PREORDER_ACTION = 14;
    public static final int PAUSE = 15;
    /**
     * Used as dp for the main button's left corners, converted through UiUtils.dpToPx, and passed
     * as-is as the corner radius of RoundedCornersTransformation for the cover.
     */
    public final static int CORNER_SIZE_DP = 3;
    public static int DEFAULT = READ_ACTION;
    /**
     * Source-retained marker that lets lint check values given to mActionType against the listed
     * constants; it has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {READ_ACTION, TAKE_AS_FREE_ACTION, TAKE_AS_GIFT_ACTION, TAKE_AS_LIBRARIAN,
            REQUEST_ACTION, READ_AS_SUBSCRIBER_ACTION, NOTIFY_RELEASE_ACTION, BUY_ACTION,
            TAKE_AS_SUBSCRIPTION, CANCEL_REQUEST_ACTION, LOADING_ACTION, BUY_DISCOUNT_ACTION,
            BUY_PREORDER_ACTION, PAUSE})
    public @interface ActionType {
    }
    public static int SEQUENCES = READ_ACTION;
    public View mView;
    /**
     * Context from the latest build; callbacks reuse it for strings, colors and rebuilding.
     */
    public Context mContext;
    @Nullable
    public MaterialButton mMainActionBtn;
    @Nullable
    public MaterialButton mActionBtn;
    @Nullable
    public TextView mReadProgressTV;
    @Nullable
    public ProgressBar mReadProgressBar;
    @Nullable
    public ProgressBar mDownloadProgressBar;
    @Nullable
    public View mCancelDownloadBtn;
    /**
     * The author, title and cover views are used without null checks, so every layout given to
     * this holder must contain them.
     */
    public TextView mAuthorNameTV;
    public TextView mBookNameTV;
    public ImageView mBookImageIV;
    @Nullable
    public ImageView mActionsBtn;
    @Nullable
    public RatingBar mBookRatingRB;
    @Nullable
    public TextView mBookVotedCountTV;
    @Nullable
    public TextView mSequenceNumber;
    @Nullable
    public final TextView mFormatTextView;
    @Nullable
    public ImageView mDiscountImage;
    @Nullable
    public final TextView mDiscountTextView;
    @Nullable
    public TextView mPreorderDateView;
    @Nullable
    public ImageView mPreorderLabelView;
    @Nullable
    public View preorderPurchasedView;
    /**
     * Reset to LOADING_ACTION at the start of each _setupAvailableActions pass and overwritten by
     * whichever branch applies; it decides colors and which button shows the first action.
     */
    @ActionType
    public int mActionType;
    /**
     * Null until build runs; didChangeBook and onFragmentDeleted replace it with rows read from
     * the database.
     */
    public BookMainInfo mBook;
    /**
     * Flag to show put book on shelf snackbar message
     */
    public boolean mNeedShowSnackPutBookOnShelf;
    /**
     * Used to build the source tag "list_<name>" when a book is opened after its download
     * completes.
     */
    public String mListName;
    /**
     * Rebuilt on every _setupAvailableActions pass. Index 0 is the main action shown on a button
     * and run by _performMainAction, and the popup uses list indexes as item ids, so the order of
     * additions matters.
     */
    public List<Action> mActions;
    /**
     * When true, onDownloadCompleted opens the bound book; build and onDownloadCompleted both
     * clear it.
     */
    public boolean mShouldOpen = false;
    /**
     * Looks up every view once, registers the holder with each manager and attaches click
     * listeners. The holder stays registered while it is rebound to other books, and each callback
     * compares against whatever mBook is current.
     */
    public BookViewHolder(View itemView, String listName) {
        super(itemView);
        mView = itemView;
        mListName = listName;
        mAuthorNameTV = (TextView) itemView.findViewById(R.id.authorName);
        mBookNameTV = (TextView) itemView.findViewById(R.id.bookName);
        mBookImageIV = (ImageView) itemView.findViewById(R.id.ivBookImage);
        mBookRatingRB = (RatingBar) itemView.findViewById(R.id.bookRating);
        mBookVotedCountTV = (TextView) itemView.findViewById(R.id.bookVotedCount);
        mMainActionBtn = itemView.findViewById(R.id.mainActionButton);
        mActionsBtn = (ImageView) itemView.findViewById(R.id.actionsButton);
        // Sets all corners to 0 first, then rounds only the two left corners by CORNER_SIZE_DP dp,
        // so the right edge stays square.
        if (mMainActionBtn != null) {
            ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setAllCornerSizes(0)
                    .setTopLeftCornerSize(UiUtils.dpToPx(CORNER_SIZE_DP))
                    .setBottomLeftCornerSize(UiUtils.dpToPx(CORNER_SIZE_DP))
                    .build();
            mMainActionBtn.setShapeAppearanceModel(shapeAppearanceModel);
        }
        mDownloadProgressBar = (ProgressBar) itemView.findViewById(R.id.downloadProgressBar);
        mCancelDownloadBtn = (View) itemView.findViewById(R.id.cancelDownloadButton);
        mActionBtn = itemView.findViewById(R.id.actionButton);
        mReadProgressBar = itemView.findViewById(R.id.readProgressBar);
        mReadProgressTV = itemView.findViewById(R.id.readProgress);
        mSequenceNumber = itemView.findViewById(R.id.sequenceNumber);
        mFormatTextView = itemView.findViewById(R.id.formatTextView);
        mDiscountImage = itemView.findViewById(R.id.discount_image);
        mDiscountTextView = itemView.findViewById(R.id.discountText);
        // These three lookups go through mView, which is the same view as itemView.
        mPreorderDateView = mView.findViewById(R.id.preorder_date_view);
        mPreorderLabelView = mView.findViewById(R.id.preorder_label);
        preorderPurchasedView = mView.findViewById(R.id.preorder_purchased_book);
        // Registration happens once per holder, not once per build, so one holder receives events
        // for whatever book it is bound to at the time.
        LTBookDownloadManager.INSTANCE.addDelegate(this);
        LTPurchaseManager.getInstance().addDelegate(this);
        BookShelvesManager.INSTANCE.addBookEventsListener(this);
        LTBookListManager.getInstance().addDelegate(this);
        LTOffersManager.INSTANCE.addDelegate(this);
        LibraryManager.getInstance().addDelegate(this);
        LTPreorderManager.getInstance().addDelegate(this);
        AudioPlayerInteractor.getInstance().addDelegate(this);
        LtBookAvailabilityChecker.getInstance().addDelegate(this);
        if (mActionsBtn != null) {
            mActionsBtn.setOnClickListener(new ActionsClickListener(this));
        }
        if (mCancelDownloadBtn != null) {
            mCancelDownloadBtn.setOnClickListener(new CancelDownloadClickListener(this));
        }
        // One listener instance serves both the main and the plain action button;
        // setButtonMainAction shows only one of them with an action at a time.
        Button.OnClickListener actionsListener = new MainActionClickListener(this);
        if (mMainActionBtn != null)
            mMainActionBtn.setOnClickListener(actionsListener);
        if (mActionBtn != null)
            mActionBtn.setOnClickListener(actionsListener);
    }

    public View getView() {
        return mView;
    }

    /**
     * Binds without a sequence number; -1 is the value the three-argument overload checks to skip
     * the number view.
     */
    public void build(Context context, BookMainInfo book) {
        build(context, book, -1);
    }

    /**
     * @param sequenceId if sequenceId != -1 then the book number in this sequence is shown
     */
    public void build(Context context, BookMainInfo book, long sequenceId) {
        // Order matters: _hideViews resets every optional view first, so a recycled holder loses
        // its previous book's state before _setupAvailableActions turns the needed views back on.
        // mShouldOpen is cleared because any pending open belonged to the previous book.
        mContext = context;
        mBook = book;
        mShouldOpen = false;
        _hideViews();
        mAuthorNameTV.setText(BookHelper.getAuthorsWithEtc(book));
        mBookNameTV.setText(book.getTitle());

        _setBookFormatLabel(book);

        _setupAvailableActions(book, context);

        setCover(context, book.getCoverUrl());
        // For example build(ctx, book, 42) shows the book's number in sequence 42 if it has one;
        // with -1 the number view stays hidden from _hideViews.
        if (sequenceId != -1) {
            _setupSeriesNumberIcon(sequenceId);
        }
    }

    /**
     * Loads the cover as a bitmap with a crossfade, fitted inside the image view, shows a solid
     * placeholder color while loading and rounds the corners with no margin; Glide's automatic
     * disk cache strategy decides what gets cached.
     */
    public void setCover(Context context, String coverUrl) {
        GlideApp.with(context)
                .asBitmap()
                .load(coverUrl)
                .transition(new BitmapTransitionOptions().crossFade())
                .fitCenter()
                .placeholder(R.color.book_card_view_placeholder)
                .transform(new RoundedCornersTransformation(CORNER_SIZE_DP, 0))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(mBookImageIV);
    }

    /**
     * Turns a loaded/total pair into a percentage for the download bar. It returns early while
     * this book is playing in the audio player, so a progress bar never covers the pause state,
     * and it only touches the bar for the bound book while that book is not yet downloaded.
     */
    public final void updateDownloadProgress(long bookId, long progress, long total) {
        PlayingItem playingItem = AudioPlayerInteractor.getInstance().getPlayingItem();
        boolean isInPlayer = playingItem != null && mBook.getHubId() == playingItem.getHubId() && AudioPlayerInteractor.getInstance().isPlaying();
        if (isInPlayer) {
            return;
        }
        // Avoids division by zero: with total 0 the progress value is read as a percentage, so
        // progress 30 shows 30.
        if (total == 0) {
            total = 100;
        }
        if (mBook.getHubId() == bookId && !mBook.isDownloaded()) {
            if (mDownloadProgressBar != null) {
                mDownloadProgressBar.setVisibility(View.VISIBLE);
                mDownloadProgressBar.setIndeterminate(false);
                // Integer percentage: progress 512 of total 2048 gives 51200 / 2048 = 25.
                // Multiplying in long before dividing keeps precision below 1%.
                int progressValue = (int) ((progress * 100) / total);
                mDownloadProgressBar.setProgress(progressValue);
            }
        }
    }


    /**
     * Shows the book's position in the given sequence. When getNumberInSequence returns null or
     * the layout lacks the view, nothing changes and the view stays hidden from _hideViews.
     */
    public void _setupSeriesNumberIcon(long SequenceId) {
        Long seriesNumber = mBook.getBook().getNumberInSequence(SequenceId);
        if (seriesNumber != null && mSequenceNumber != null) {
            mSequenceNumber.setText(String.valueOf(seriesNumber));
            mSequenceNumber.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the card to a bare state before each bind: optional views become GONE and the title
     * goes back to two lines, which addPurchaseActions may cut to one. The preorder purchased
     * badge is reset separately in _setupAvailableActions.
     */
    public void _hideViews() {
        if (mMainActionBtn != null)  mMainActionBtn.setVisibility(View.GONE);
        if (mActionsBtn != null)  mActionsBtn.setVisibility(View.GONE);
        if (mActionBtn != null)  mActionBtn.setVisibility(View.GONE);
        if (mDownloadProgressBar != null)  mDownloadProgressBar.setVisibility(View.GONE);
        if (mCancelDownloadBtn != null)  mCancelDownloadBtn.setVisibility(View.GONE);
        if (mBookRatingRB != null)  mBookRatingRB.setVisibility(View.GONE);
        if (mBookVotedCountTV != null)  mBookVotedCountTV.setVisibility(View.GONE);
        if (mReadProgressBar != null)  mReadProgressBar.setVisibility(View.GONE);
        if (mReadProgressTV != null) { mReadProgressTV.setVisibility(View.GONE);}
        if (mSequenceNumber != null) { mSequenceNumber.setVisibility(View.GONE);}
        if (mDiscountImage != null) { mDiscountImage.setVisibility(View.GONE);}
        if (mDiscountTextView != null) { mDiscountTextView.setVisibility(View.GONE);}
        mBookNameTV.setMaxLines(2);
        if (mFormatTextView != null) {
            mFormatTextView.setVisibility(View.GONE);
        }
        if (mPreorderDateView != null) {
            mPreorderDateView.setVisibility(View.GONE);
        }
        if (mPreorderLabelView != null) {
            mPreorderLabelView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a PDF or EPUB label and leaves the view as _hideViews left it for any other format.
     * PDF is checked first, so a classifier reporting both would show PDF.
     */
    public void _setBookFormatLabel(BookMainInfo book) {
        if (mFormatTextView == null) {
            return;
        }
        BookClassifier classifier = book.getClassifier();
        if (classifier.isPdf()) {
            mFormatTextView.setVisibility(View.VISIBLE);
            mFormatTextView.setText(R.string.book_card_format_pdf);
        } else if (classifier.isEpub()) {
            mFormatTextView.setVisibility(View.VISIBLE);
            mFormatTextView.setText(R.string.book_card_format_epub);
        }
    }

    /**
     * Adds one menu item per entry in mActions with the list index as item id, starting from index
     * 0, which is also the main action. Titles use the full Action.title, not the short one.
     */
    public void _showActionsPopup() {
        if (mActionsBtn == null) {
            return;
        }
        PopupMenu popup = new PopupMenu(mContext, mActionsBtn);
        for (int i = 0; i < mActions.size(); i++) {
            BookViewHolder.Action action = mActions.get(i);
            popup.getMenu().add(Menu.NONE, i, Menu.NONE, action.title);
        }

        popup.setOnMenuItemClickListener(new ActionsMenuItemClickListener(this));
        popup.show();
    }


    /**
     * Runs the first action's runnable if there is one; placeholder actions added while loading
     * carry null and do nothing. Expects mActions to be non-empty, since get(0) on an empty list
     * throws.
     */
    public void _performMainAction() {
        if (mActions.get(0).action != null) {
            mActions.get(0).action.run();
        }
    }

    /**
     * Recomputes mActionType and mActions from the book's state, then colors the buttons and
     * chooses the visible one. Branches are tried in order: availability check running, book
     * playing, download running, then the ownership, library and subscription logic. So a playing
     * book that is also downloading shows Pause, not progress. Every manager callback that reacts
     * to a book change calls this again.
     */
    public void _setupAvailableActions(BookMainInfo book, Context context) {
        // LOADING_ACTION is the fallback; the availability-check and download branches keep it,
        // which makes _applyButtonsColor paint the buttons gray.
        mActionType = LOADING_ACTION;
        mActions = new ArrayList<>();

        // superBook is the same object as book; both names are used below for it.
        BookMainInfo superBook = book;

        mBookNameTV.setMaxLines(2);
        if (preorderPurchasedView != null) {
            preorderPurchasedView.setVisibility(View.GONE);
        }
        boolean isMine = book.isMine();
        boolean isLoaded = superBook.isDownloaded();
        // True when the book should be offered for reading by subscription; it steers the
        // not-owned branches and the purchase actions added near the end.
        boolean getAsSubscriber = SubscriptionHelper.shouldShowReadBySubscription(superBook);
        boolean isPlaying = false;
        PlayingItem playingItem = AudioPlayerInteractor.getInstance().getPlayingItem();

        // Counts as playing only if the book is the player's current item and playback is active,
        // so a paused current item falls through to the other branches.
        if (playingItem != null && book.getHubId() == playingItem.getHubId() && AudioPlayerInteractor.getInstance().isPlaying()) {
            isPlaying = true;
        }
        LTBookDownloadManager downloadManager = LTBookDownloadManager.INSTANCE;
        // During an availability check the download bar spins indeterminately and a single
        // placeholder with empty titles and no runnable is added, which setButtonMainAction shows
        // as a disabled empty button. If the layout has no download bar, mActions stays empty and
        // all buttons end up hidden.
        if (LtBookAvailabilityChecker.getInstance().isBookAvailabilityCheckingInProgress(book.getHubId())) {
            if (mDownloadProgressBar != null) {
                mDownloadProgressBar.setIndeterminate(true);
                mDownloadProgressBar.setVisibility(View.VISIBLE);
                mActions.add(new Action("", "", null));
                if (mMainActionBtn != null) {
                    mMainActionBtn.setText("");
                }
                if (mActionBtn != null) {
                    mActionBtn.setText("");
                }
                if (mDiscountTextView != null) {
                    mDiscountTextView.setVisibility(View.GONE);
                }
            }
        } else if (isPlaying) {
            mActionType = PAUSE;
            mActions.add(createPauseAction(context));
        } else if (downloadManager.downloadInProgressForBook(book.getHubId())) {
            long bookId = book.getHubId();
            if (downloadManager.downloadInProgressForBook(bookId)) {
                // Seeds the bar from the manager's stored pair, key as loaded and value as total;
                // without an entry it starts at 0 of 100, which is 0%.
                Map.Entry<Long, Long> progress = downloadManager.getProgressForBook(bookId);
                long bytesLoaded = 0;
                long bytesTotal = 100;
                if (progress != null) {
                    bytesLoaded = progress.getKey();
                    bytesTotal = progress.getValue();
                }
                updateDownloadProgress(bookId, bytesLoaded, bytesTotal);
                if (mCancelDownloadBtn != null) {
                    mCancelDownloadBtn.setVisibility(View.VISIBLE);
                }
                // As in the availability branch, a disabled empty placeholder button stands in
                // while the cancel button is visible.
                mActions.add(new Action("", "", null));
                if (mMainActionBtn != null) {
                    mMainActionBtn.setText("");
                }
                if (mActionBtn != null) {
                    mActionBtn.setText("");
                }
                if (mDiscountTextView != null) {
                    mDiscountTextView.setVisibility(View.GONE);
                }
            }
        } else {
            // Clears leftovers from an earlier download or availability state, since this branch
            // has no progress to show.
            if (mCancelDownloadBtn != null) {
                mCancelDownloadBtn.setVisibility(View.GONE);
            }
            if (mDownloadProgressBar != null) {
                mDownloadProgressBar.setVisibility(View.GONE);
            }
            // The user may be null; every use below checks for that before reading its biblio
            // type.
            User user = AccountManager.getInstance().getUser();
            // Downloaded but neither owned nor offered by subscription. A library user gets
            // library actions for a paid, released book available in the library; everyone else
            // gets the not-purchased state, with BUY_ACTION set first and possibly overwritten
            // there.
            if (isLoaded && !isMine && !getAsSubscriber) {
                if (book.isAvailableInLibrary() && user != null && AccountManager.isLibraryUser(user) && !superBook.isFree() && !superBook.isSoonInMarket()) {
                    _setupLibraryState(superBook, context);
                } else {
                    mActionType = BUY_ACTION;
                    _setupNotPurchasedState(superBook, context);
                }
            } else if (!isMine && !superBook.isIssuedFromLibrary() && !getAsSubscriber) {
                if (user != null && user.getBiblioType() == 1 && superBook.isFree()) {
                    _setupNotPurchasedState(superBook, context);
                } else if (superBook.isAvailableInLibrary() && user != null
                        && (user.getBiblioType() == 1 || user.getBiblioType() == 2) && !superBook.isSoonInMarket()) {
                    _setupLibraryState(superBook, context);
                    if (user.getBiblioType() != 2) {
                        addPurchaseActions(superBook, context, false);
                    }
                } else {
                    _setupNotPurchasedState(superBook, context);
                }
            } else {
                // can read
                mActionType = READ_ACTION;
                // The readable state never shows discount views, whatever an earlier bind left on
                // them.
                if (mDiscountTextView != null) {
                    mDiscountTextView.setVisibility(View.GONE);
                }
                if (mDiscountImage != null) {
                    mDiscountImage.setVisibility(View.GONE);
                }
                // A purchased preorder hides the menu button and shows the purchased badge. Its
                // only own action is the release notice, so mActions may stay empty here and all
                // buttons then hide, unless subscription purchase actions are added further down.
                if (superBook.isPreordered()) {
                    if (mActionsBtn != null) {
                        mActionsBtn.setVisibility(View.GONE);
                    }
                    if (mView.findViewById(R.id.preorder_purchased_book) != null) {
                        mView.findViewById(R.id.preorder_purchased_book).setVisibility(View.VISIBLE);
                    }
                    if (book.canSubscribeOnRelease()) {
                        Action notifyReleaseBtnAction = createSubscribeOnReleaseAction(book.getHubId());
                        mActions.add(notifyReleaseBtnAction);
                    }
                } else {
                    boolean isDownloaded = superBook.isDownloaded();
                    boolean isArchiveBook = BookHelper.isArchiveBook(book.getHubId());
                    String actionTitle;

                    // Only the color changes here; the first action is still Download or
                    // Read/Listen as chosen below.
                    if (SubscriptionHelper.shouldShowReadBySubscription(superBook) && !superBook.isMine()) {
                        mActionType = READ_AS_SUBSCRIBER_ACTION;
                    }

                    // The first action is Download when the book has no local file, otherwise Read
                    // or Listen depending on whether the book is audio.
                    if (!isDownloaded) {
                        mActions.add(_createDownloadAction(superBook, context));
                    } else {
                        actionTitle = context.getString(superBook.isAnyAudio() ?
                                R.string.action_listen : R.string.action_read);
                        mActions.add(new Action(actionTitle, actionTitle, new ReadActionRunnable(this, superBook, context)));
                    }

                    // Secondary actions: an audio book with subscription files gets only a
                    // delete-files action. Otherwise an owned book not available by subscription
                    // gets Delete (when downloaded), Add to list and, unless already archived, Put
                    // to archive. Other books get no secondary actions here.
                    if (superBook.isAnyAudio() && downloadManager.hasAudioBookSubscriptionFiles(superBook.getHubId())) {
                        final String actionTitle2 = context.getString(R.string.action_delete_file);
                        mActions.add(new Action(actionTitle2, actionTitle2, new DeleteAudioFileRunnable(superBook)));
                    } else if (!SubscriptionHelper.isBookAvailableBySubscription(superBook) && superBook.isMine()) { //hide actions for subscription
                        if (isDownloaded) {
                            final String actionTitle2 = context.getString(R.string.action_delete_file);
                            mActions.add(new Action(actionTitle2, actionTitle2, new DeleteFileRunnable(this, superBook, context)));
                        }

                        actionTitle = context.getString(R.string.add_to_list_action);
                        mActions.add(new Action(actionTitle, actionTitle, new AddToListRunnable(this, superBook, context)));

                        if (!isArchiveBook) {
                            final String actionTitle2 = context.getString(R.string.action_put_to_archive);
                            mActions.add(new Action(actionTitle2, actionTitle2, new PutToArchiveRunnable(this, superBook)));
                        }
                    }

                    // can rate & set read/unread
                    if (mReadProgressTV != null && mBookRatingRB != null) {
                        // The progress text appears only when both the text and rating views exist
                        // in the layout.
                        mReadProgressTV.setVisibility(View.VISIBLE);

                        int progress = superBook.getBook().getReadPercentValue();
                        // INVISIBLE hides the rating views but keeps their space in the layout.
                        mBookRatingRB.setVisibility(View.INVISIBLE);
                        if (mBookVotedCountTV != null) {
                            mBookVotedCountTV.setVisibility(View.INVISIBLE);
                        }
                        boolean isEpubBook = superBook.getClassifier().isEpub();
                        // EPUB books never get the read/unread toggle; other formats get it when
                        // owned or not available by subscription. Complete status 0 offers marking
                        // as read or listened, any other value offers the reverse.
                        if (!isEpubBook) {
                            if (!SubscriptionHelper.isBookAvailableBySubscription(superBook) || superBook.isMine()){
                                actionTitle = superBook.isAnyAudio() ?
                                        context.getString(superBook.getCompleteStatusWithSyncState() == 0 ?
                                                R.string.action_set_listened : R.string.action_set_not_listened) :
                                        context.getString(superBook.getCompleteStatusWithSyncState() == 0 ?
                                                R.string.action_set_read : R.string.action_set_unread);
                                mActions.add(new Action(actionTitle, actionTitle,
                                        new SetReadStatusRunnable(this, superBook, context)));
                            }
                        }

                        if (mReadProgressBar != null) {
                            // The bar appears only for a started, not completed book: progress 37
                            // with status 0 shows the bar at 37 and the text "37%". At 0% or when
                            // completed the bar hides and gray text says read/listened for status
                            // 1, or not read/not listened otherwise.
                            if (progress > 0 && superBook.getCompleteStatusWithSyncState() == 0) {
                                mReadProgressBar.setVisibility(View.VISIBLE);
                                mReadProgressBar.setProgress(progress);
                                mReadProgressTV.setText(String.format("%d%%", progress));
                                mReadProgressTV.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary));
                            } else {
                                mReadProgressBar.setVisibility(View.GONE);
                                mReadProgressTV.setTextColor(ContextCompat.getColor(context, R.color.disabled));
                                if (superBook.getCompleteStatusWithSyncState() == 1) {
                                    mReadProgressTV.setText(superBook.isAnyAudio() ?
                                            context.getString(R.string.book_card_info_listened) :
                                            context.getString(R.string.book_card_info_read));
                                } else {
                                    mReadProgressTV.setText(
                                            superBook.isAnyAudio()
                                                    ? R.string.book_card_info_not_listened
                                                    : R.string.book_card_info_not_read);
                                }
                            }
                        }
                    }
                }
                // Subscription readers who do not own the book also get buy and postpone actions,
                // unless the user's biblio type is 2; with no user they are added too.
                if (!isMine && getAsSubscriber && (user == null || user.getBiblioType() != 2)) {
                    addPurchaseActions(superBook, context, false);
                }
            }
            // When the book needs a release date and has one, the rating row is replaced by
            // "available from" plus the date as day and month name, formatted in the default
            // locale. On a parse failure the stack trace is printed and the current date, from the
            // initial new Date(), is shown.
            if (book.needReleaseDateView()) {
                if (book.getAvailiableDate() != null) {
                    SimpleDateFormat readSimpleDateFormat = new SimpleDateFormat(
                            "yyyy-MM-dd hh:mm:ss");
                    SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM");
                    Date releaseDate = new Date();
                    try {
                        releaseDate = readSimpleDateFormat.parse(book.getAvailiableDate());
                    } catch (ParseException exception) {
                        exception.printStackTrace();
                    }
                    View bookRateView = mView.findViewById(R.id.book_rate_view);
                    if (bookRateView != null) {
                        bookRateView.setVisibility(View.GONE);
                    }
                    if (mPreorderDateView != null) {
                        mPreorderDateView.setVisibility(View.VISIBLE);
                        mPreorderDateView.setText(String.format("%s %s", mContext.getString(R.string.preorder_available_from), dateFormat.format(releaseDate)));

                        // Owned books show the release date in green.
                        if (book.isMine()) {
                            mPreorderDateView.setTextColor(ContextCompat.getColor(mContext, R.color.india_green));
                        }
                    }
                }
            } else {
                // Without a release date the rating row is made visible again, undoing a previous
                // bind on a recycled card that hid it.
                View bookRateView = mView.findViewById(R.id.book_rate_view);
                if (bookRateView != null) {
                    bookRateView.setVisibility(View.VISIBLE);
                }
            }
        }

        // Colors depend on mActionType and mActions, so this runs after every branch has set them
        // and before setButtonMainAction decides visibility.
        _applyButtonsColor();
        setButtonMainAction(context, isMine, getAsSubscriber);

        // The card turns light green when the raw complete status is 1; the progress text above
        // uses the synced status instead.
        CardView cardView = (CardView) (mView.findViewById(R.id.cardView));

        if (cardView != null) {
            if (book.getBook().getCompleteStatus() == 1) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.light_green_for_minicard)); //very light green
            } else {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorOnBackground));
            }
        }
    }

    /**
     * Reads mContext for the title, so build must have run before this is called.
     */
    public final Action createSubscribeOnReleaseAction(long bookId) {
        final String actionTitle = mContext.getString(R.string.preorder_subscribe_on_release);
        return new Action(actionTitle,
                actionTitle, new SubscribeOnReleaseRunnable(bookId));
    }

    /**
     * Fills actions for a book the user cannot read yet. For a paid book the cases are tried in
     * order: coming soon without a gift option, gift available, in gifts, then plain purchase. Two
     * coming-soon paths return early and so skip both the fragment delete action and _setupRating.
     */
    public final void _setupNotPurchasedState(BookMainInfo superBook, Context context) {
        if (!superBook.isFree()) {
            mActionType = BUY_ACTION;
            // The preorder label marks an unreleased book that is not yet preordered; the no-gift
            // branch below shows it again in any case.
            if (superBook.isSoonInMarket() && !superBook.isPreordered()) {
                if (mPreorderLabelView != null) {
                    mPreorderLabelView.setVisibility(View.VISIBLE);
                }
            }
            if (superBook.isSoonInMarket() && !BookHelper.canGetAsGift(superBook)) {
                mActionType = NOTIFY_RELEASE_ACTION;
                if (mDiscountTextView != null) {
                    mDiscountTextView.setVisibility(View.GONE);
                }

                if (mPreorderLabelView != null) {
                    mPreorderLabelView.setVisibility(View.VISIBLE);
                }

                // A preorderable coming-soon book for a user whose biblio type is not 2 gets Buy
                // and Postpone or Unpostpone, then the release notice if allowed, with type
                // BUY_PREORDER_ACTION. With no user, no purchase actions are added and the type
                // stays NOTIFY_RELEASE_ACTION.
                if (superBook.canPreorder()) {
                    User user =  AccountManager.getInstance().getUser();
                    if (user != null && user.getBiblioType() != 2) {
                        addPurchaseActions(superBook, context, true);
                        mActionType = BUY_PREORDER_ACTION;
                    }
                    if (superBook.canSubscribeOnRelease()) {
                        Action notifyReleaseBtnAction = createSubscribeOnReleaseAction(superBook.getHubId());
                        mActions.add(notifyReleaseBtnAction);
                    }
                    return;
                } else if (superBook.canSubscribeOnRelease()) {
                    Action notifyReleaseBtnAction = createSubscribeOnReleaseAction(superBook.getHubId());
                    mActions.add(notifyReleaseBtnAction);
                    mActionType = NOTIFY_RELEASE_ACTION;
                    return;
                }
            } else if (BookHelper.canGetAsGift(superBook)) {
                // The gift path hides the menu and plain buttons and offers only Take as free;
                // with that single runnable action, setButtonMainAction later shows it on the
                // plain button.
                if (mActionsBtn != null) {
                    mActionsBtn.setVisibility(View.GONE);
                }
                if (mActionBtn != null) {
                    mActionBtn.setVisibility(View.GONE);
                }
                if (mDiscountImage != null) {
                    mDiscountImage.setVisibility(View.GONE);
                }

                if (mDiscountTextView != null) {
                    mDiscountTextView.setVisibility(View.GONE);
                }
                final String actionTitle = context.getString(R.string.action_take_as_free);
                mActions.add(new Action(actionTitle, actionTitle, new TakeAsFreeRunnable(this, superBook.getHubId())));
                mActionType = TAKE_AS_GIFT_ACTION;
            } else if (superBook.isInGifts()) {
                if (mDiscountImage != null) {
                    mDiscountImage.setVisibility(View.GONE);
                }

                if (mDiscountTextView != null) {
                    mDiscountTextView.setVisibility(View.GONE);
                }
                final String actionTitle = context.getString(R.string.action_take_as_free);
                mActions.add(new Action(actionTitle, actionTitle, new TakeAsGiftRunnable(this, superBook.getHubId())));
                mActionType = TAKE_AS_SUBSCRIPTION;
            } else {
                // Plain purchase: users with biblio type 2 get no purchase actions, while a
                // missing user still gets them.
                if (AccountManager.getInstance().getUser() == null || AccountManager.getInstance().getUser().getBiblioType() != 2) {
                    addPurchaseActions(superBook, context, true);
                }
            }

            // Any paid book reaching this point with a stored audio fragment also offers deleting
            // that fragment.
            if (LTBookDownloadManager.INSTANCE.hasFragmentAudioFile(superBook)) {
                final String actionTitle = context.getString(R.string.action_delete_fragment_file);
                mActions.add(new Action(actionTitle, actionTitle, new DeleteFragmentFileRunnable(superBook)));
            }

        } else {
            // free
            if (!superBook.canPreorder() && superBook.canSubscribeOnRelease()) {
                Action notifyReleaseBtnAction = createSubscribeOnReleaseAction(superBook.getHubId());
                mActions.add(notifyReleaseBtnAction);
            } else {
                final String actionTitle = context.getString(R.string.action_get_free);
                mActions.add(new Action(actionTitle, actionTitle, new GetFreeRunnable(this, superBook)));
                mActionType = TAKE_AS_FREE_ACTION;
            }
        }

        // Runs for every path that does not return early; _setupRating itself skips coming-soon
        // books.
        _setupRating(superBook);
    }

    /**
     * Fills actions for a book reachable through the library. Gift and in-gifts offers take
     * priority only for paid books; otherwise an existing request gives Cancel, availability
     * "instant" gives Obtain and anything else gives Request.
     */
    public final void _setupLibraryState(BookMainInfo superBook, Context context) {
        if (mActionsBtn != null) {
            mActionsBtn.setVisibility(View.GONE);
        }
        if (mActionBtn != null) {
            mActionBtn.setVisibility(View.GONE);
        }

        // A starting value only; every branch below overwrites it.
        mActionType = REQUEST_ACTION;
        if (BookHelper.canGetAsGift(superBook) && !superBook.isFree()) {
            if (mActionsBtn != null) {
                mActionsBtn.setVisibility(View.GONE);
            }
            if (mActionBtn != null) {
                mActionBtn.setVisibility(View.GONE);
            }
            final String actionTitle = context.getString(R.string.action_take_as_free);
            mActions.add(new Action(actionTitle, actionTitle, new TakeAsFreeRunnable(this, superBook.getHubId())));
            mActionType = TAKE_AS_GIFT_ACTION;
        } else if (superBook.isInGifts() && !superBook.isFree()) {
            final String actionTitle = context.getString(R.string.action_take_as_free);
            mActions.add(new Action(actionTitle, actionTitle, new TakeAsGiftRunnable(this, superBook.getHubId())));
            mActionType = TAKE_AS_SUBSCRIPTION;
        } else {
            // CANCEL_REQUEST_ACTION colors the button gray, while TAKE_AS_LIBRARIAN and
            // REQUEST_ACTION color it green.
            mActionType = CANCEL_REQUEST_ACTION;
            if (superBook.isRequestedFromLibrary()) {
                final String actionTitle = context.getString(R.string.action_cancel);
                mActions.add(new Action(actionTitle, actionTitle, new CancelRequestRunnable(superBook)));
            } else if ("instant".equals(superBook.getLibraryAvailability())) {
                mActionType = TAKE_AS_LIBRARIAN;
                final String actionTitle = context.getString(R.string.action_obtain);
                mActions.add(new Action(actionTitle, actionTitle, new ObtainRunnable(this, superBook)));
            } else {
                mActionType = REQUEST_ACTION;
                final String actionTitle = context.getString(R.string.action_request);
                mActions.add(new Action(actionTitle, actionTitle, new RequestRunnable(this, superBook)));
            }
        }
        _setupRating(superBook);
    }

    /**
     * Every holder's Pause action shares the single PauseRunnable.INSTANCE.
     */
    public final Action createPauseAction(Context context) {
        final String pauseTitle = context.getString(R.string.action_pause);
        return new Action(pauseTitle, pauseTitle, PauseRunnable.INSTANCE);
    }

    /**
     * Titles the action Read or Listen instead of Download for a library-issued text book, or for
     * a book offered by subscription and not owned. Since && binds tighter than ||, the audio
     * check applies only to the library case. The runnable receives the subscription flag computed
     * here.
     */
    public Action _createDownloadAction(BookMainInfo book, Context context) {
        String downloadActionTitle = context.getString(R.string.action_download);
        final boolean getAsSubscriber = SubscriptionHelper.shouldShowReadBySubscription(book);
        if (book.isIssuedFromLibrary() && !book.isAnyAudio() || getAsSubscriber && !book.isMine()) {
            downloadActionTitle = book.isAnyAudio() ?
                    context.getString(R.string.action_listen) :
                    context.getString(R.string.action_read);
        }
        return new Action(downloadActionTitle, downloadActionTitle, new DownloadActionRunnable(this, book, getAsSubscriber, context));
    }

    /**
     * Shows the rating bar and vote count for released books only. A count of 0 shows "0"; a
     * negative count leaves the count view as _hideViews left it.
     */
    public void _setupRating(BookMainInfo superBook) {
        if (!superBook.isSoonInMarket()) {
            if (mBookRatingRB != null) {
                mBookRatingRB.setVisibility(View.VISIBLE);
                mBookRatingRB.setRating(superBook.getRating());
            }
            if (superBook.getVotesCount() >= 0 && mBookVotedCountTV != null) {
                mBookVotedCountTV.setVisibility(View.VISIBLE);
                mBookVotedCountTV.setText(String.format("%d", superBook.getVotesCount()));
            }
        }
    }

    /**
     * Chooses which button carries the first action. With several actions or a placeholder, the
     * main button is used and the menu button shows when there is more than one action, except
     * that take-free, gift and in-gifts types use the plain button. A single runnable action goes
     * on the plain button with the menu hidden. For example Read, Delete and Add to list put Read
     * on the main button with the menu visible.
     */
    public void setButtonMainAction(Context context, boolean isMine, boolean getAsSubscriber) {
        if (mActionsBtn == null && mActionBtn == null && mMainActionBtn == null) return;

        if (mActions.size() > 0) {
            Action action = mActions.get(0);
            TextView mainButton = mMainActionBtn;
            // If the layout has no main button, this falls to the branch that uses the plain
            // button.
            if ((this.mActions.size() > 1 || action.action == null) && mMainActionBtn != null) {
                if (mActionType == TAKE_AS_FREE_ACTION || mActionType == TAKE_AS_GIFT_ACTION ||
                        mActionType == TAKE_AS_SUBSCRIPTION) {
                    if (mActionsBtn != null)
                        mActionsBtn.setVisibility(View.GONE);
                    mMainActionBtn.setVisibility(View.GONE);
                    mainButton = mActionBtn;
                } else {
                    if (mActionBtn != null)
                        mActionBtn.setVisibility(View.GONE);
                    if (this.mActions.size() > 1 && mActionsBtn != null)
                        mActionsBtn.setVisibility(View.VISIBLE);
                }
            } else {
                if (mActionsBtn != null)
                    mActionsBtn.setVisibility(View.GONE);
                if (mMainActionBtn != null)
                    mMainActionBtn.setVisibility(View.GONE);
                mainButton = mActionBtn;
            }

            // The button shows the short title, uses the full title as its content description and
            // is disabled when the runnable is null, as with loading placeholders.
            if (mainButton != null) {
                mainButton.setVisibility(View.VISIBLE);
                mainButton.setText(action.shortTitle);
                mainButton.setContentDescription(action.title);
                mainButton.setEnabled(action.action != null);
            }
        } else {
            // No actions at all, for example a purchased preorder without a release notice: every
            // button is hidden.
            if (mMainActionBtn != null) {
                mMainActionBtn.setVisibility(View.GONE);
            }
            if (mActionBtn != null)  {
                mActionBtn.setVisibility(View.GONE);
            }
            if (mActionsBtn != null) {
                mActionsBtn.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Colors buttons by action type: gray for loading, release notice, cancel request, read and
     * preorder purchase; green for buy, request, obtain and discounted buy; a purple plain button
     * for gift; a transparent outlined style with green text for subscription reading; orange for
     * take free, in-gifts and pause. Does nothing unless all three buttons exist in the layout.
     */
    public void _applyButtonsColor() {
        if (mMainActionBtn == null) return;
        if (mActionsBtn == null) return;
        if (mActionBtn == null) return;

        Context context = getView().getContext();
        if (mActionType == LOADING_ACTION || mActionType == NOTIFY_RELEASE_ACTION || mActionType == CANCEL_REQUEST_ACTION ||
                mActionType == READ_ACTION || mActionType == BUY_PREORDER_ACTION) {
            mMainActionBtn.setStrokeColor(ContextCompat.getColorStateList(context, R.color.vh_btn_gray));
            mMainActionBtn.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.vh_btn_gray));
            mMainActionBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
            mActionBtn.setStrokeColor(ContextCompat.getColorStateList(context, R.color.vh_btn_gray));
            mActionBtn.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.vh_btn_gray));
            mActionBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
            mActionsBtn.setBackgroundResource(R.drawable.btn_actions_gray_back);
        } else if (mActionType == BUY_ACTION || mActionType == REQUEST_ACTION || mActionType == TAKE_AS_LIBRARIAN || mActionType == BUY_DISCOUNT_ACTION) {
            mMainActionBtn.setStrokeColor(ContextCompat.getColorStateList(context, R.color.btn_green_stroke));
            mMainActionBtn.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.btn_green_stroke));
            mMainActionBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
            mActionsBtn.setBackgroundResource(R.drawable.btn_actions_green);
            // The plain button is recolored only for a single action, the case in which
            // setButtonMainAction puts that action on it.
            if (mActions.size() == 1) {
                mActionBtn.setStrokeColor(ContextCompat.getColorStateList(context, R.color.btn_green_stroke));
                mActionBtn.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.btn_green_stroke));
                mActionBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
            mActionsBtn.setBackgroundResource(R.drawable.btn_actions_green);
        } else if (TAKE_AS_GIFT_ACTION == mActionType) {
            // Gift styling touches only the plain button, because setButtonMainAction always shows
            // gift actions there.
            mActionBtn.setStrokeColor(ContextCompat.getColorStateList(context, R.color.btn_purple_stroke));
            mActionBtn.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.btn_purple_stroke));
            mActionBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (READ_AS_SUBSCRIBER_ACTION == mActionType) {
            mMainActionBtn.setStrokeColor(ContextCompat.getColorStateList(context, R.color.btn_megafon_stroke));
            mMainActionBtn.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.transparent));
            mMainActionBtn.setTextColor(ContextCompat.getColor(context, R.color.megafon_green));
            mActionBtn.setStrokeColor(ContextCompat.getColorStateList(context, R.color.btn_megafon_stroke));
            mActionBtn.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.transparent));
            mActionBtn.setTextColor(ContextCompat.getColor(context, R.color.megafon_green));
            mActionsBtn.setBackgroundResource(R.drawable.btn_actions_white_back_green_dots);
        } else if (TAKE_AS_FREE_ACTION == mActionType || TAKE_AS_SUBSCRIPTION == mActionType || PAUSE == mActionType) {
            mActionBtn.setStrokeColor(ContextCompat.getColorStateList(context, R.color.btn_orange_stroke));
            mActionBtn.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.btn_orange_stroke));
            mActionBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
            mMainActionBtn.setStrokeColor(ContextCompat.getColorStateList(context, R.color.btn_orange_stroke));
            mMainActionBtn.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.btn_orange_stroke));
            mMainActionBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
            mActionsBtn.setBackgroundResource(R.drawable.btn_actions_orange_back);
        }
    }


    /**
     * * Handle delegates for updating book info
     */
    @Override
    public void errorRequestStatusDidChange(long bookId, int errorCode, String errorMessage) {
        // Shows the error text in a snackbar unless the code is 199997 or the message is empty,
        // then rebuilds the card for the bound book.
        if (mBook.getHubId() == bookId) {
            if (errorCode != 199997 && !TextUtils.isEmpty(errorMessage))
                showSnack(errorMessage);
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void requestStatusDidChange(long bookId) {
        // Reloads the book from the server instead of rebuilding directly; BookLoadCallback
        // receives the result together with this holder.
        if (mBook.getHubId() == bookId) {
            BookLoadCallback bookCallback = new BookLoadCallback(this);
            BookHelper.loadBookFromServer(bookId, bookCallback);
        }
    }

    @Override
    public void didFailToLogin(String login, String password, int errorCode, String errorMessage) {

    }

    @Override
    public void clearOffers() {

    }

    @Override
    public void onDownloadStarted(final long bookId) {
        // Rebuilds so the card reflects the download manager's state for this book.
        if (mBook.getHubId() == bookId) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void onDownloadCancelled(long bookId, boolean needUpdateStatus) {
        if (mBook.getHubId() == bookId) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void cacheDidDiscard() {
    }

    @Override
    public void userDidLogin() {
        // Login and logout rebuild whatever the bound book, because the user and its biblio type
        // feed the library and purchase branches.
        _setupAvailableActions(mBook, mContext);
    }

    @Override
    public void userDidLogout() {
        _setupAvailableActions(mBook, mContext);
    }

    @Override
    public void refreshComplete() {
    }


    @Override
    public void onDownloadCompleted(long bookId) {
        // Rebuilds, opens the book with source tag "list_<name>" if an open was requested, then
        // clears the flag so later completions do not reopen it.
        if (mBook.getHubId() == bookId) {
            _setupAvailableActions(mBook, mContext);

            if (mShouldOpen) {
                BookHelper.openBook(mContext, bookId, String.format("list_%s", mListName));
            }

            mShouldOpen = false;
        }
    }

    @Override
    public void onDownloadFailed(long bookId, final int errorCode) {
        if (mBook.getHubId() == bookId) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void onDownloadProgressChanged(long bookId, int percentDownloaded) {
        if (mBook.getHubId() == bookId) {
            // The manager reports a percentage here, so it is passed with total 100: 45 gives 45%.
            updateDownloadProgress(bookId, percentDownloaded, 100);
        }
    }

    @Override
    public void onCheckSuccess(long bookId) {
        // Check start, success and failure all rebuild, which moves the card into or out of the
        // availability-check branch.
        if (mBook.getHubId() == bookId) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void onCheckStarted(long bookId) {
        if (mBook.getHubId() == bookId) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void onCheckFailure(long bookId) {
        if (mBook.getHubId() == bookId) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void didChangeBook(int action, long bookHubId, LTBookListManager.ChangeType changeType) {
        if (mBook.getHubId() == bookHubId) {
            // Reads the book again from the main books table and rebinds to the new row; if no row
            // is found the card keeps the old book and is not rebuilt.
            BookMainInfo book = DatabaseHelper.getInstance().getBooksDao().bookById(bookHubId);
            if (book != null) {
                mBook = book;
                _setupAvailableActions(book, mContext);
            }
        }
    }

    @Override
    public void fourBookOfferChange(FourBookOffer offer) {
        // Any offer change rebuilds, whatever book it concerns.
        _setupAvailableActions(mBook, mContext);
    }

    @Override
    public void onFragmentDeleted(long bookId) {
        if (mBook.getHubId() == bookId) {
            // The book is replaced from the mini books table. If no row is found, the old mBook
            // stays.
            BookMainInfo book = DatabaseHelper.getInstance().getMiniBooksDao().bookById(bookId);
            if (book != null) {
                mBook = book;
            }
            // Rebuilds even when no row was found, using the old book.
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void onPurchaseStart(long bookHubId, PurchaseItem.ItemType type) {

    }

    @Override
    public void onStartCheckPayment(long bookHubId, PurchaseItem.ItemType type) {
        if (mBook.getHubId() == bookHubId) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void onPurchaseComplete(long bookHubId, PurchaseItem.ItemType type) {
        if (mBook.getHubId() == bookHubId) {
            // A completed purchase of a book that allows it also subscribes to its release notice
            // before the card is rebuilt.
            if (mBook.canSubscribeOnRelease()) {
                LTPreorderManager.getInstance().subscribeOnBookRelease(mBook.getHubId());
            }
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void onPurchaseFail(long bookHubId, PurchaseItem.ItemType type) {
        if (mBook.getHubId() == bookHubId) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void onBooksOnShelfChanged(long localId, @NotNull List<Long> shelfIds) {

    }

    @Override
    public void onBookWasPutToArchive(long bookId, List<Long> newShelvesIds, List<Long> prevShelvesIds) {
        // Archiving is treated as a shelf move, so the same snackbar logic applies.
        onPutBookToShelf(bookId, newShelvesIds, prevShelvesIds);
    }

    @Override
    public void onPutBookToShelf(long bookHubId, List<Long> shelfId, List<Long> previousShelf) {
        // Shows a snackbar only for the bound book and only when the flag was set, with an archive
        // or shelf message holding the title. The shelf message gets an empty string for its
        // second placeholder.
        if (mBook != null && mBook.getHubId() == bookHubId && mNeedShowSnackPutBookOnShelf) {
            String message = "";
            if (BookHelper.isArchiveBook(bookHubId)) {
                message = String.format(mContext.getString(R.string.book_card_moved_to_archive), mBook.getTitle());
            } else {
                message = String.format(mContext.getString(R.string.book_card_moved_to_shelf), mBook.getTitle(), "");
            }
            if (!TextUtils.isEmpty(message)) {
                showSnack(message);
            }
        }

        // Cleared on every call, including calls for other books, so one flag request covers at
        // most one shelf event.
        mNeedShowSnackPutBookOnShelf = false;
    }

    @Override
    public void onBookDeleted(long bookId, boolean fromMybooks) {
        if (mBook.getHubId() == bookId) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    public final void showSnack(String message) {
        // The snackbar goes to the application's current activity, not this view's context.
        Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), message);
    }

    /**
     * Adds Buy, titled "Buy <price>" with the price alone as short title, and for most users
     * Postpone or Unpostpone. When the price is below the base price on a released book the
     * discount image shows; with showDiscount the base-price text also shows, the title drops to
     * one line and the type becomes BUY_DISCOUNT_ACTION.
     */
    public final void addPurchaseActions(BookMainInfo superBook, Context context, boolean showDiscount) {
        if (superBook.getPrice() < superBook.getBasePrice() && !superBook.isSoonInMarket()) {
            if (mDiscountImage != null && mBookNameTV != null) {
                mDiscountImage.setVisibility(View.VISIBLE);
                if (showDiscount) {
                    mActionType = BUY_DISCOUNT_ACTION;
                    if (mDiscountTextView != null) {
                        mDiscountTextView.setVisibility(View.VISIBLE);
                        String bookPriceText = new BookPriceTextBuilder().setPrice(superBook.getBasePrice()).setIsLightDiscountSpan(false).build(context).toString();
                        mDiscountTextView.setText(bookPriceText);

                        mBookNameTV.setMaxLines(1);
                    }
                }
            }
        }

        // The price shown on Buy is built from getBasePrice, not getPrice.
        String bookPriceText = new BookPriceTextBuilder().setPrice(superBook.getBasePrice()).build(context).toString();
        String title = String.format("%s %s", context.getString(R.string.action_buy), bookPriceText);
        mActions.add(new Action(title, bookPriceText, new BuyRunnable(this, superBook)));

        // Coming-soon books stop after Buy when already preordered or not preorderable, and users
        // with biblio type 2 stop here too, so Postpone is added only for released or preorderable
        // books.
        if (superBook.isSoonInMarket()) {
            if (superBook.isPreordered()) {
                return;
            }
            if (!superBook.canPreorder()) {
                return;
            }
        }

        User user = AccountManager.getInstance().getUser();
        if (user != null && user.getBiblioType() == 2) {
            return;
        }
        // Exactly one of Unpostpone or Postpone is added, depending on BookHelper.isPostponed;
        // each runnable gets its own title.
        if (BookHelper.isPostponed(superBook.getHubId())) {
            final String actionTitle = mContext.getString(R.string.action_unpostpone);
            mActions.add(new Action(actionTitle, actionTitle, new UnpostponeRunnable(this, superBook, actionTitle, context)));
        } else {
            final String actionTitle = mContext.getString(R.string.action_postpone);
            mActions.add(new Action(actionTitle, actionTitle, new PostponeRunnable(this, superBook, actionTitle, context)));
        }
    }

    @Override
    public void onBookInPlayerStateChanged(PlayingMetadata metadata) {
        // Ignores null metadata and unbound holders; otherwise rebuilds when the player's book
        // matches, so Pause appears or disappears.
        if (mBook == null || metadata == null) return;

        if (mBook.getHubId() == metadata.getBookId()) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void onProgressChange(long bookId, PlayingItem newItem, SleepTimerState sleepTimerState) {

    }

    @Override
    public void onPlayBackChange(PlaybackChangeEvent event) {
        // Rebuilds on playback changes of the bound book, switching between Pause and the normal
        // actions.
        if (mBook == null) return;
        if (mBook.getHubId() == event.bookId) {
            _setupAvailableActions(mBook, mContext);
        }
    }

    /**
     * One entry in mActions: title is the full label for the popup and content description,
     * shortTitle is the button text, and a null action marks a disabled placeholder.
     */
    public static class Action {
        public final String title;
        public final String shortTitle;
        public final Runnable action;

        public Action(String title, String shortTitle, Runnable action) {
            this.title = title;
            this.shortTitle = shortTitle;
            this.action = action;
        }
    }

    public enum ActionColor {
        Gray, Green, Orange, DarkOrchid, MegafonGreen
    }

    @Override
    public void subscriptionOnPreorderSuccess(long bookId) {
        // Sets the in-memory preorder subscription flag to 1 on the bound book and rebuilds,
        // without reading the book again from storage.
        if (mBook.getHubId() == bookId) {
            mBook.setPreorderSubscr(1);
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void subscriptionOnPreorderFail(long bookId, int retryCount) {

    }
}
