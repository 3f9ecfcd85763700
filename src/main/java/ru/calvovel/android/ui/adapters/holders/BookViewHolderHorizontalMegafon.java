/*
 * Binds one book card in a horizontal RecyclerView list and keeps its buttons in step with
 * downloads, purchases, availability checks, list changes and audio playback. build fills in the
 * title, author and cover, then calls _setupAvailableActions. That method rebuilds mActions and
 * picks one of four states: checking, playing, downloading or purchased. Index 0 of mActions
 * drives the main button, and the popup lists all entries. The constructor registers the holder
 * with several singleton managers, so most callbacks first match the event's hubId against the
 * bound book and then rebuild the actions. Custom books skip actions and cover loading and show
 * only a loading-state text and icon.
 */
package ru.calvovel.android.ui.adapters.holders;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.billing.LTPurchaseManager;
import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.models.Book;
import ru.calvovel.android.models.BookLists.LTBookList;
import ru.calvovel.android.models.BookLists.LTBookListManager;
import ru.calvovel.android.models.BookMainInfo;
import ru.calvovel.android.models.FourBookOffer;
import ru.calvovel.android.utils.GlideApp;
import ru.calvovel.android.network.catalit.LTAccountManager;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.network.catalit.LTOffersManager;
import ru.calvovel.android.network.catalit.LTPreorderManager;
import ru.calvovel.android.network.catalit.LibraryManager;
import ru.calvovel.android.player.AudioPlayerInteractor;
import ru.calvovel.android.player.event.PlaybackChangeEvent;
import ru.calvovel.android.player.event.PlayingItem;
import ru.calvovel.android.player.event.PlayingMetadata;
import ru.calvovel.android.ui.dialogs.SubscriptionHasProblemsDialog;
import ru.calvovel.android.utils.AudioBookHelper;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.SubscriptionHelper;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;
import ru.calvovel.android.utils.bookavailability.LtBookAvailabilityChecker;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * ViewHolder class for showing book in hz books list
 */
public class BookViewHolderHorizontalMegafon extends RecyclerView.ViewHolder
        implements LTBookDownloadManager.Delegate,
        LTPurchaseManager.Delegate, LTAccountManager.Delegate,
        LTBookList.MutationDelegate, LTOffersManager.FourBookOfferDelegate,
        LibraryManager.Delegate, LTPreorderManager.PreorderSubscriptionDelegate,
        LtBookAvailabilityChecker.Delegate, AudioPlayerInteractor.Delegate {
    /**
     * One entry for the main button and the popup. title is the popup text and shortTitle is the
     * main button text. A null action marks an entry that does nothing, which also disables the
     * main button and suppresses the popup.
     */
    public class Action {
        public final String title;
        public final String shortTitle;
        public final Runnable action;

        public Action(String title, String shortTitle, Runnable action) {
            this.title = title;
            this.shortTitle = shortTitle;
            this.action = action;
        }
    }

    /**
     * Color scheme for the main button. It is chosen in _setupAvailableActions and turned into
     * stroke and text colors by _applyButtonsColor, where Gray and any unmatched value share the
     * final gray branch.
     */
    protected enum ActionColor {
        Gray, Green, Orange, DarkOrchid, MegafonGreen
    }

    /**
     * Fade in and fade out time in milliseconds, applied only when the main button background is a
     * StateListDrawable.
     */
    private static final int FADE_DURATION_MS = 100;

    protected View mView;

    protected TextView mAuthorNameTV;
    protected TextView mBookNameTV;
    protected ImageView mBookImageIV;
    protected RatingBar mBookRatingRB;
    protected TextView mBookVotedCountTV;
    protected MaterialButton mMainActionBtn;
    protected ImageView mActionsBtn;
    private View mDownloadProgress;
    protected ProgressBar mDownloadProgressBar;
    protected View mCancelDownloadBtn;

    protected ProgressBar mReadProgressBar;
    protected TextView mReadProgressTV;
    protected TextView mSequenceNumber;
    protected final TextView mFormatTextView;

    protected BookMainInfo mBook;
    protected Context mContext;

    /**
     * Rebuilt from scratch on every _setupAvailableActions call. Index 0 is the main action shown
     * on mMainActionBtn. Every entry, index 0 included, is listed in the popup, with the menu item
     * id equal to the list index.
     */
    protected List<Action> mActions;
    protected ActionColor mActionColor;
    /**
     * Set when a download is started for a library or subscription book, so that
     * onDownloadCompleted opens the book. Both build and onDownloadCompleted clear it.
     */
    private boolean mShouldOpen = false;
    protected View mPurchaseProgressLayout;
    private String mListName;

    /**
     * Convenience constructor that also adapts the card width to the screen.
     */
    public BookViewHolderHorizontalMegafon(final View bookCardView,
                                           String listName) {
        this(bookCardView, listName, true);
    }

    public BookViewHolderHorizontalMegafon(final View bookCardView,
                                           String listName, boolean setupWidth) {
        super(bookCardView);
        mView = bookCardView;

        mAuthorNameTV = (TextView) bookCardView.findViewById(R.id.authorName);
        mBookNameTV = (TextView) bookCardView.findViewById(R.id.bookName);
        mBookImageIV = (ImageView) bookCardView.findViewById(R.id.bookImage);
        mBookRatingRB = (RatingBar) bookCardView.findViewById(R.id.bookRating);
        mBookVotedCountTV = (TextView) bookCardView
                .findViewById(R.id.bookVotedCount);
        mMainActionBtn = (MaterialButton) bookCardView
                .findViewById(R.id.mainActionButton);
        mActionsBtn = (ImageView) bookCardView
                .findViewById(R.id.actionsButton);
        mDownloadProgress = bookCardView.findViewById(R.id.fl_loading_book_horizontal);
        mDownloadProgressBar = (ProgressBar) bookCardView
                .findViewById(R.id.downloadProgressBar);
        mCancelDownloadBtn = bookCardView.findViewById(R.id.cancelDownloadButton);
        mReadProgressBar = (ProgressBar) bookCardView
                .findViewById(R.id.readProgressBar);
        mReadProgressTV = (TextView) bookCardView.findViewById(R.id.readProgress);
        mSequenceNumber = (TextView) bookCardView.findViewById(R.id.sequenceNumber);
        mFormatTextView = bookCardView.findViewById(R.id.formatTextView);
        mPurchaseProgressLayout = bookCardView.findViewById(R.id.purchase_progress_layout);
        mPurchaseProgressLayout = bookCardView.findViewById(R.id.purchase_progress_layout);

        // Registration happens once per holder, while build may bind many different books over the
        // holder's life. The managers and the two book lists notify about every book, so the
        // callbacks below filter by the bound book's hubId before touching the views.
        LTBookDownloadManager.INSTANCE.addDelegate(this);
        LTPurchaseManager.getInstance().addDelegate(this);
        LTBookListManager.getInstance().getMyBookList().addDelegate(this);
        LTOffersManager.getInstance().addDelegate(this);
        LibraryManager.getInstance().addDelegate(this);
        LTPreorderManager.getInstance().addDelegate(this);
        LTBookListManager.getInstance().getPostponedBookList().addDelegate(this);
        LtBookAvailabilityChecker.getInstance().addDelegate(this);
        AudioPlayerInteractor.getInstance().addDelegate(this);

        // The listeners read mActions and mBook only at click time, so they can be wired before
        // the first build.
        _setupClickListeners();
        mListName = listName;
        if (setupWidth) {
            setupViewWidth();
        }
    }

    /**
     * Shrinks the card when the configured column width is wider than half the screen, comparing
     * both in dp. For widthPixels 1080 and density 3 the screen is 360 dp, and a 600 px column is
     * 200 dp. Since 200 exceeds 180, the card gets the screen width converted through
     * UiUtils.dpToPx minus the card margin, with wrapped height. Narrower columns keep the
     * layout's width.
     */
    private void setupViewWidth() {
        DisplayMetrics macExternalDisplaymetric = mView.getContext()
                .getResources()
                .getDisplayMetrics();
        float screenWidth = macExternalDisplaymetric.widthPixels
                / macExternalDisplaymetric.density;
        final float dptoPX = mView.getContext()
                .getResources()
                .getDimension(R.dimen.book_list_column_width_horizontal)
                / macExternalDisplaymetric.density;
        Resources resources = mView.getContext().getResources();
        if (dptoPX > screenWidth / 2) {
            mView.setLayoutParams(new ViewGroup.LayoutParams(Math.round(UiUtils
                    .dpToPx(screenWidth)
                    - resources
                    .getDimension(R.dimen.list_view_book_card_margin)),
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

    }

    /**
     * Binds without a series; -1 means no sequence badge is shown.
     */
    public void build(@NonNull final Context context,
                      @NonNull final BookMainInfo book) {
        build(context, book, -1);
    }

    /**
     * Rebinds the holder to a book, so any view state left by a previous book must be reset first.
     * mShouldOpen is cleared so that an open-after-download request does not carry over to the
     * newly bound book.
     */
    public void build(@NonNull final Context context,
                      @NonNull final BookMainInfo book,
                      long parentSeries) {
        mContext = context;
        mBook = book;
        mShouldOpen = false;

        // Resets every toggled view to GONE, so the state methods below only need to turn on the
        // views they use.
        _hideViews();

        mBookNameTV.setText(mBook.getTitle());

        if (!mBook.isCustomBook()) {
            String authors = mBook.getAuthors();
            if (authors != null) {
                // When the author list contains commas, only the first author is shown. For
                // example, "A, B" becomes "A" followed by a space and the book_card_authors_etc
                // string.
                int comaPos = authors.indexOf(',');
                if (comaPos >= 0)
                    authors = authors.substring(0, comaPos) + " " + mContext.getString(R.string.book_card_authors_etc);

                mAuthorNameTV.setText(authors);
            }

            _setTopRightBookIcon(mBook.getBook());
            _setupAvailableActions(mBook, context);

            // Loads the cover with Glide as a bitmap, with a cross fade, fit-center scaling and a
            // rounded-corner transform of radius 3 and margin 0. The placeholder color is shown
            // until the image arrives.
            GlideApp.with(context)
                    .asBitmap()
                    .load(mBook.getCoverUrl())
                    .transition(new BitmapTransitionOptions().crossFade())
                    .fitCenter()
                    .placeholder(R.color.book_card_view_placeholder)
                    .transform(new RoundedCornersTransformation(3, 0))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(mBookImageIV);
        } else {
            // Custom books get no actions and no cover; the author line and the image background
            // show the loading state instead.
            _setupLoadingState(mBook.getBook());
        }

        // parentSeries is the series id whose position the badge shows; -1 skips the badge.
        if (parentSeries != -1)
            _setupSeriesNumberIcon(parentSeries);
    }

    private void _setupLoadingState(Book book){
        mAuthorNameTV.setText(getCustomBookState(book.getLoadingState()));
        mBookImageIV.setImageDrawable(null);
        mBookImageIV.setBackground(getCustomBookIcon(book.getLoadingState()));
    }

    /**
     * Maps a custom book's loading state to text: 0 is in progress, 1 is done, 2 is damaged and 3
     * is an error. Any other value falls back to the in-progress text.
     */
    private String getCustomBookState(int state){
        switch (state){
            case 0:
                return mContext.getString(R.string.downloading_in_progress);
            case 1:
                return mContext.getString(R.string.downloading_ok);
            case 2:
                return mContext.getString(R.string.downloading_damaged);
            case 3:
                return mContext.getString(R.string.downloading_error);
            default:
                return mContext.getString(R.string.downloading_in_progress);
        }
    }

    /**
     * Icons for the same states: 0 and 1 share the progress drawable, while 2, 3 and any other
     * value use the error drawable.
     */
    private Drawable getCustomBookIcon(int state){
        switch (state){
            case 0:
                return ContextCompat.getDrawable(mContext, R.drawable.upload_progress);
            case 1:
                return ContextCompat.getDrawable(mContext, R.drawable.upload_progress);
            case 2:
                return ContextCompat.getDrawable(mContext, R.drawable.upload_error);
            case 3:
                return ContextCompat.getDrawable(mContext, R.drawable.upload_error);
            default:
                return ContextCompat.getDrawable(mContext, R.drawable.upload_error);
        }
    }

    /**
     * Byte-based progress. The hubId check keeps other books' downloads from moving this card's
     * bar.
     */
    @Override
    public void onDownloadProgressChanged(final long hubId,
                                          final long completed, final long total) {
        if (mBook == null || mBook.getHubId() != hubId)
            return;
        _setupDownloadProgress(hubId, completed, total);
    }

    /**
     * Rebuilding lets the card move into the downloading branch once the download manager reports
     * the download as in progress.
     */
    @Override
    public void onDownloadStarted(final long hubId) {
        if (mBook == null || mBook.getHubId() != hubId) {
            return;
        }
        _setupAvailableActions(mBook, mContext);
    }

    @Override
    public void onDownloadCompleted(final long hubId) {
        if (mBook == null || mBook.getHubId() != hubId) {
            return;
        }
        _setupAvailableActions(mBook, mContext);
        // The book is opened only if the user asked for it through the download action and it is
        // not currently playing in the audio player, so a finished download does not open a reader
        // over running playback. The flag is cleared in both cases.
        PlayingItem playingItem = AudioPlayerInteractor.getInstance().getPlayingItem();
        boolean isPlaying = playingItem != null && playingItem.getHubId() == mBook.getHubId() &&
                AudioPlayerInteractor.getInstance().isPlaying();
        if (mShouldOpen && !isPlaying) {
            BookHelper.openBook(mContext, hubId);
        }
        mShouldOpen = false;
    }

    @Override
    public void onDownloadFailed(final long hubId, final int error) {
        if (mBook == null || mBook.getHubId() != hubId)
            return;
        _setupAvailableActions(mBook, mContext);
    }

    @Override
    public void onBookDeleted(final long hubId) {
        if (mBook == null || mBook.getHubId() != hubId)
            return;
        _setupAvailableActions(mBook, mContext);
    }

    /**
     * Percent-based variant. Passing a total of 100 makes the shared formula return the percent
     * unchanged, so 40 of 100 gives 40.
     */
    @Override
    public void onDownloadProgressChanged(long hubId, int percentCompleted) {
        if (mBook == null)
            return;
        if (mBook.getHubId() == hubId) {
            _setupDownloadProgress(hubId, percentCompleted, 100);
        }
    }

    @Override
    public void onDownloadCancelled(final long hubId, boolean byUser) {
        if (mBook == null || mBook.getHubId() != hubId)
            return;
        _setupAvailableActions(mBook, mContext);
    }

    /**
     * The overflow icon and the status area open the same popup, while the main button runs the
     * entry at index 0 of mActions.
     */
    protected void _setupClickListeners() {
        mActionsBtn.setOnClickListener(view -> _showActionsPopup());
        mCancelDownloadBtn.setOnClickListener(view -> _cancelDownload());
        mMainActionBtn.setOnClickListener(view -> performMainAction());
        getView().findViewById(R.id.book_status_layout).setOnClickListener(view ->
                _showActionsPopup());
    }

    /**
     * The two pairs are mutually exclusive: either the rating with its vote count is shown, or the
     * read progress bar with its text.
     */
    private void setBookRatingVisible() {
        mBookRatingRB.setVisibility(View.VISIBLE);
        mBookVotedCountTV.setVisibility(View.VISIBLE);
        mReadProgressBar.setVisibility(View.GONE);
        mReadProgressTV.setVisibility(View.GONE);
    }

    private void setReadProgressVisible() {
        mBookRatingRB.setVisibility(View.GONE);
        mBookVotedCountTV.setVisibility(View.GONE);
        mReadProgressBar.setVisibility(View.VISIBLE);
        mReadProgressTV.setVisibility(View.VISIBLE);
    }

    /**
     * Each of these helpers leaves exactly one of three visible: the main button, the purchase
     * progress layout, or the download progress together with its cancel button.
     */
    private void setMainActionVisible() {
        mMainActionBtn.setVisibility(View.VISIBLE);
        mPurchaseProgressLayout.setVisibility(View.GONE);
        mDownloadProgress.setVisibility(View.GONE);
        mCancelDownloadBtn.setVisibility(View.GONE);
    }

    private void setPurchaseProgressVisible() {
        mMainActionBtn.setVisibility(View.GONE);
        mPurchaseProgressLayout.setVisibility(View.VISIBLE);
        mDownloadProgress.setVisibility(View.GONE);
        mCancelDownloadBtn.setVisibility(View.GONE);
    }

    private void setDownloadProgressVisible() {
        mMainActionBtn.setVisibility(View.GONE);
        mPurchaseProgressLayout.setVisibility(View.GONE);
        mDownloadProgress.setVisibility(View.VISIBLE);
        mCancelDownloadBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Reuses the purchase progress layout for availability checks and paints it with the orange
     * button background, which stays set on the layout after this call.
     */
    private void setCheckingProgressVisible() {
        mMainActionBtn.setVisibility(View.GONE);
        mPurchaseProgressLayout.setVisibility(View.VISIBLE);
        mPurchaseProgressLayout.setBackgroundResource(R.drawable.btn_orange);
        mDownloadProgress.setVisibility(View.GONE);
        mCancelDownloadBtn.setVisibility(View.GONE);
    }

    /**
     * Called from build and placeholder so a recycled holder starts blank. mSequenceNumber is
     * null-checked because findViewById returns null when the inflated layout has no view with
     * that id.
     */
    protected void _hideViews() {
        mBookImageIV.setBackgroundResource(R.color.transparent);
        mBookVotedCountTV.setVisibility(View.GONE);
        mReadProgressTV.setVisibility(View.GONE);
        if (mSequenceNumber != null) {
            mSequenceNumber.setVisibility(View.GONE);
        }
        mFormatTextView.setVisibility(View.GONE);
        mBookRatingRB.setVisibility(View.GONE);
        mBookVotedCountTV.setVisibility(View.GONE);
        mReadProgressBar.setVisibility(View.GONE);
        mReadProgressTV.setVisibility(View.GONE);
        mActionsBtn.setVisibility(View.GONE);
        mMainActionBtn.setVisibility(View.GONE);
        mPurchaseProgressLayout.setVisibility(View.GONE);
        mDownloadProgress.setVisibility(View.GONE);
        mCancelDownloadBtn.setVisibility(View.GONE);
    }

    /**
     * Only PDF and EPUB books get a format label. Other formats keep the label hidden, as
     * _hideViews left it.
     */
    protected void _setTopRightBookIcon(final Book book) {
        if (book == null)
            return;

        if (BookHelper.isPdf(book)) {
            mFormatTextView.setVisibility(View.VISIBLE);
            mFormatTextView.setText(R.string.book_card_format_pdf);
        } else if (BookHelper.isEpub(book)) {
            mFormatTextView.setVisibility(View.VISIBLE);
            mFormatTextView.setText(R.string.book_card_format_epub);
        }
    }

    /**
     * Maps mActionColor to the button's stroke and text color state lists. It has to run after
     * mActionColor is settled for the current pass, which _setupAvailableActions ensures by
     * calling it after the state branches.
     */
    protected void _applyButtonsColor() {
        final Context context = getView().getContext();
        if (ActionColor.Green == mActionColor) {
            mMainActionBtn.setStrokeColor(ContextCompat.getColorStateList(context, R.color.txt_main_action_green));
            mMainActionBtn.setTextColor(mContext.getResources()
                    .getColorStateList(R.color.txt_main_action_green));
        } else if (ActionColor.DarkOrchid == mActionColor) {
            mMainActionBtn.setStrokeColor(ContextCompat.getColorStateList(context, R.color.txt_main_action_purple));
            mMainActionBtn.setTextColor(mContext.getResources()
                    .getColorStateList(R.color.txt_main_action_purple));
        } else if (ActionColor.Orange == mActionColor) {
            mMainActionBtn.setStrokeColor(ContextCompat.getColorStateList(context, R.color.txt_main_action_orange));
            mMainActionBtn.setTextColor(mContext.getResources()
                    .getColorStateList(R.color.txt_main_action_orange));
        } else if (ActionColor.MegafonGreen == mActionColor) {
            mMainActionBtn.setStrokeColor(ContextCompat.getColorStateList(context, R.color.txt_main_action_megafon));
            mMainActionBtn.setTextColor(mContext.getResources()
                    .getColorStateList(R.color.txt_main_action_megafon));
        } else {
            mMainActionBtn.setStrokeColor(ContextCompat.getColorStateList(context, R.color.btn_main_action_gray));
            mMainActionBtn.setTextColor(mContext.getResources()
                    .getColorStateList(R.color.btn_main_action_gray));
        }

        // The fade durations apply only to StateListDrawable backgrounds; any other background is
        // left untouched.
        if (mMainActionBtn.getBackground() instanceof StateListDrawable) {
            ((StateListDrawable) mMainActionBtn.getBackground())
                    .setEnterFadeDuration(FADE_DURATION_MS);
            ((StateListDrawable) mMainActionBtn.getBackground())
                    .setExitFadeDuration(FADE_DURATION_MS);
        }
    }

    /**
     * Runs the main entry. It relies on build having filled mActions, and it does nothing for an
     * entry whose action is null.
     */
    public void performMainAction() {
        if (mActions.get(0).action != null)
            mActions.get(0).action.run();
    }

    protected void _showActionsPopup() {
        if (mActions.size() == 0 || mActions.get(0).action == null)
            return; // No main action - display as disabled

        // Menu item ids are list indexes, so the click listener can look up the entry in mActions
        // when the item is clicked. Returning false leaves the menu's default handling in place.
        final PopupMenu popup = new PopupMenu(mContext, mActionsBtn);

        for (int i = 0; i < mActions.size(); i++) {
            final Action action = mActions.get(i);
            popup.getMenu().add(0, i, 0, action.title);
        }
        popup.setOnMenuItemClickListener(item -> {
            int index = item.getItemId();
            final Action action = mActions.get(index);
            if (action.action != null) {
                action.action.run();
            }
            return false;
        });

        popup.show();
    }

    /**
     * The card is refreshed when the download manager reports the cancellation through
     * onDownloadCancelled.
     */
    protected void _cancelDownload() {
        LTBookDownloadManager.INSTANCE.cancelDownload(mBook.getHubId());
    }

    /**
     * Central state switch, with checks in this order: an availability check in progress, then
     * playback of this book, then a running download, and otherwise the purchased state. For
     * example, a book that is both downloading and playing shows the pause action, because
     * playback is tested first. The checking branch leaves mActions empty, so both buttons are
     * hidden further down.
     */
    protected void _setupAvailableActions(BookMainInfo book,
                                          final Context context) {
        mActionColor = ActionColor.MegafonGreen;
        mActions = new ArrayList<>();
        mActionsBtn.setVisibility(View.GONE);
        // This text color is overwritten by _applyButtonsColor later in the same call.
        mMainActionBtn.setTextColor(context.getResources().getColor(R.color.megafon_green));

        // The book counts as playing only when the player holds this book and is actively playing;
        // a paused book in the player counts as not playing.
        PlayingItem lastPlaying = AudioPlayerInteractor.getInstance().getPlayingItem();
        boolean isPlaying = lastPlaying != null &&
                book.getHubId() == lastPlaying.getHubId()
                && AudioPlayerInteractor.getInstance().isPlaying();

        final LTBookDownloadManager downloadManager = LTBookDownloadManager
                .getInstance();
        if (LtBookAvailabilityChecker.getInstance().isBookAvailabilityCheckingInProgress(book.getHubId())) {
            setCheckingProgressVisible();
        } else {
            if (isPlaying) {
                mActions.add(createPauseAction(book, context));
                mActionColor = ActionColor.Orange;
                setMainActionVisible();
                _setupReadProgress(book, context);
            }else if (downloadManager.downloadInProgressForBook(book.getHubId())) {
                _setupDownloadingState(book.getHubId());
            } else {
                _setupPurchasedState(book, context);
            }
        }


        // Colors are applied after the branches so that the Orange choice made for playback takes
        // effect.
        _applyButtonsColor();

        // The main button shows shortTitle and is disabled for a null action. The overflow icon
        // appears when there is more than one entry, or when the book is owned and coming soon,
        // even with a single entry.
        if (mActions.size() > 0) {
            final Action mainAction = mActions.get(0);
            mMainActionBtn.setText(mainAction.shortTitle);
            mMainActionBtn.setEnabled(mainAction.action != null);

            if (mActions.size() > 1 || (book.isSoonInMarket() && book.isMine())) {
                mActionsBtn.setVisibility(View.VISIBLE);
            } else
                mActionsBtn.setVisibility(View.GONE);
        } else {
            mMainActionBtn.setVisibility(View.GONE);
            mActionsBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the entries for an owned book. The main action comes first: download or read. Next
     * comes the delete-file entry for audio books that have subscription files, and last comes
     * postpone or unpostpone. This state therefore always has at least two entries, so the
     * overflow icon is shown.
     */
    private void _setupPurchasedState(final BookMainInfo book,
                                      final Context context) {
        if (!book.isDownloaded()) {
            mActions.add(_createDownloadAction(book, context));
        } else {
            mActions.add(_createReadAction(book, context));
        }

        if (book.isAudio() && LTBookDownloadManager.INSTANCE.
                hasAudioBookSubscriptionFiles(book.getHubId())) {
            mActions.add(createDeleteFileSubscriptionAction(book, context));
        }

        if (BookHelper.isPostponed(book.getHubId())) {
            mActions.add(_createUnpostponeAction(book, context));
        } else {
            mActions.add(_createPostponeAction(book, context));
        }

        _setupReadProgress(book, context);
        setMainActionVisible();
        _setupRating(book);
    }

    /**
     * Returns early when no download is running for hubId. The manager's progress entry holds the
     * completed amount as key and the total as value; 0 of 100 is used while it has none.
     */
    protected void _setupDownloadingState(final long hubId) {
        final LTBookDownloadManager downloadManager = LTBookDownloadManager
                .getInstance();
        if (!downloadManager.downloadInProgressForBook(hubId))
            return;

        Map.Entry<Long, Long> progress = downloadManager
                .getProgressForBook(hubId);
        long completed = 0;
        long total = 100;
        if (progress != null) {
            completed = progress.getKey();
            total = progress.getValue();
        }

        setDownloadProgressVisible();
        _setupDownloadProgress(hubId, completed, total);

        // A dummy entry with a null action keeps index 0 filled, so the popup stays suppressed and
        // performMainAction does nothing while the download runs; the cancel button remains the
        // only control.
        mActions.add(_createDummyAction());
        mMainActionBtn.setText("");

        // Shows the read progress bar for a book that is started but unfinished, for example
        // readPercent 30 with status 0. A finished book (status 1) or an untouched one shows only
        // the text.
        if ((mBook.getReadPercent() != 0 || mBook.getCompleteStatus() != 0)
                && mBook.getCompleteStatus() != 1) {
            mReadProgressBar.setVisibility(View.VISIBLE);
            mReadProgressTV.setVisibility(View.VISIBLE);
        }else {
            mReadProgressTV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Placeholder entry whose null action disables the main button and the popup.
     */
    private Action _createDummyAction() {
        return new Action("", "", null);
    }

    /**
     * On click, the database step runs on the io scheduler: if the books table has no row for this
     * hubId, the row is inserted from book.getBook(). The hubId is then emitted and, on the main
     * thread, added to the postponed list. The replacement unpostpone entry is appended at the end
     * of mActions, not at the old position.
     */
    protected Action _createPostponeAction(final BookMainInfo book,
                                           final Context context) {
        final String title = mContext.getString(R.string.action_postpone);
        return new Action(title, title, () -> Observable.create(subscriber -> {
            try {
                Book hubBook = DatabaseHelper.getInstance()
                        .getBooksDao()
                        .queryForId(book.getHubId());
                if (hubBook == null) {
                    DatabaseHelper
                            .getInstance()
                            .getBooksDao().createOrUpdateBook(book.getBook());
                }
                subscriber.onNext(book.getHubId());
                subscriber.onCompleted();
            } catch (SQLException e) {
                Timber.w(e, "Postpone action error");
                subscriber.onError(e);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((hubId) -> {
                    LTBookListManager.getInstance().getPostponedBookList()
                            .postponeBook((Long) hubId);
                    // Swaps this entry for its counterpart in place of the old one; the loop stops
                    // after the swap, since the list has changed.
                    for (Action action : mActions) {
                        if (action.title.equalsIgnoreCase(title)) {
                            mActions.remove(action);
                            mActions.add(_createUnpostponeAction(book, context));
                            break;
                        }
                    }
                }));
    }

    /**
     * Mirror of the postpone action. It does the same row insertion, then removes the book from
     * the postponed list and appends a fresh postpone entry to the end of mActions.
     */
    protected Action _createUnpostponeAction(final BookMainInfo book,
                                             final Context context) {
        final String title = mContext.getString(R.string.action_unpostpone);
        return new Action(title, title, () -> Observable.create(subscriber -> {
            try {
                Book hubBook = DatabaseHelper.getInstance()
                        .getBooksDao()
                        .queryForId(book.getHubId());
                if (hubBook == null) {
                    DatabaseHelper.getInstance()
                            .getBooksDao()
                            .createOrUpdateBook(book.getBook());
                }
                subscriber.onNext(book.getHubId());
                subscriber.onCompleted();
            } catch (SQLException e) {
                Timber.w(e, "Postpone action error");
                subscriber.onError(e);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((hubId) -> {
                    LTBookListManager.getInstance().getPostponedBookList()
                            .unpostponeBook(book.getHubId());
                    for (Action action : mActions) {
                        if (action.title.equalsIgnoreCase(title)) {
                            mActions.remove(action);
                            mActions.add(_createPostponeAction(book, context));
                            break;
                        }
                    }
                }));
    }

    /**
     * The condition is checked again at click time because the files may have been removed since
     * the entries were built. If this book is the player's current item, playing or paused, the
     * player is stopped before the files are deleted.
     */
    private Action createDeleteFileSubscriptionAction(final BookMainInfo book,
                                                      final Context context) {
        final String title = context.getString(R.string.action_delete_file);
        return new Action(title, title, () -> {
            if (book.isAudio() && LTBookDownloadManager.INSTANCE.
                    hasAudioBookSubscriptionFiles(book.getHubId())) {
                PlayingItem lastPlaying = AudioPlayerInteractor.getInstance().getPlayingItem();
                if (lastPlaying != null && lastPlaying.getHubId() == book.getHubId()) {
                    AudioPlayerInteractor.getInstance().stop();
                }
                LTBookDownloadManager.INSTANCE.deleteAudioBookBySubscription(book.getHubId());
            }
        });
    }

    /**
     * Offered only in the playing branch of _setupAvailableActions, where it becomes the main
     * entry and the button turns orange.
     */
    private Action createPauseAction(final BookMainInfo book,
                                     final Context context) {
        final String title = context.getString(R.string.action_pause);
        return new Action(title, title, () -> AudioPlayerInteractor.getInstance().pause());
    }

    /**
     * The label becomes listen only for an audio book that is shown as readable by subscription
     * and is not owned. All other cases say read, including library-issued text books and owned
     * audio books. isSubscription is fixed when the entry is built, while availability is checked
     * again on each click.
     */
    protected Action _createDownloadAction(final BookMainInfo book,
                                           final Context context) {
        String actionText = context.getString(R.string.action_read);
        boolean isSubscription = SubscriptionHelper
                .shouldShowReadBySubscription(book.getBook());
        if ((book.isIssuedFromLibrary() && !book.isAudio())
                || (isSubscription && !book.isMine())) {
            actionText = context.getString(book.isAudio() ? R.string.action_listen : R.string.action_read);
        }

        return new Action(actionText, actionText,
                () -> {
                    // The book must be either owned or available by subscription; otherwise the
                    // subscription problems dialog is shown.
                    if (SubscriptionHelper
                            .isBookAvailableBySubscription(book.getBook()) || book.isMine()) {
                        // An audio book that is on subscription but not owned streams straight
                        // into the player instead of being downloaded.
                        if (book.isAudio() && isSubscription && !book.isMine()) {
                            AudioBookHelper.playBook(context, book.getBook());
                        } else if (!LTBookDownloadManager.INSTANCE
                                .downloadInProgressForBook(mBook.getHubId())
                                && !mBook.isDownloaded()) {
                            LTBookDownloadManager.INSTANCE.downloadBook(
                                    book.getHubId());
                            // build runs before mShouldOpen is set because build clears the flag;
                            // reversing the order would lose the open-after-download request. The
                            // rebuild also switches the card to the downloading state.
                            build(mContext, mBook);
                            if (book.isIssuedFromLibrary() || (isSubscription && !book.isMine())) {
                                mShouldOpen = true;
                            }
                        } else {
                            // The book is already downloading or downloaded, so the card is only
                            // refreshed.
                            build(mContext, mBook);
                        }
                    } else {
                        SubscriptionHasProblemsDialog dialog = SubscriptionHasProblemsDialog
                                .newBuilder()
                                .build();
                        LTDialogManager.getInstance().showDialog(dialog);
                    }
                });
    }

    /**
     * Audio books go to the player, with the trailing true argument; text books open in the reader
     * by hubId.
     */
    private Action _createReadAction(final BookMainInfo book, final Context context) {
        String actionText = context.getString(R.string.action_read);

        return new Action(actionText, actionText,
                () -> {
                    if (book.isAudio()) {
                        AudioBookHelper.playBook(context, book.getHubId(), true);
                    } else {
                        BookHelper.openBook(mContext, book.getHubId());
                    }
                });
    }

    /**
     * A total of 0 is treated as 100 to avoid dividing by zero. The multiplication happens in long
     * before the division, so 512 of 2048 gives 51200 / 2048 = 25. Downloaded books keep their bar
     * unchanged.
     */
    private void _setupDownloadProgress(final long hubId, long completed,
                                        long total) {
        if (total == 0)
            total = 100;
        if (mBook.getHubId() == hubId && !mBook.isDownloaded()) {
            int percent = (int) (completed * 100 / total);
            mDownloadProgressBar.setProgress(percent);
        }
    }

    public TextView getBookNameTV() {
        return mBookNameTV;
    }

    /**
     * Audio books go to setupListenProgress with the current playing flag. For text books, a
     * started and unfinished book shows its percent in the secondary color, for example 42 gives
     * "42%". Otherwise the bar is hidden and a gray read or not-read label is shown, depending on
     * whether completeStatus is 1.
     */
    private void _setupReadProgress(@NonNull final BookMainInfo book, final Context context) {
        if (book.isAudio()) {
            PlayingItem lastPlaying = AudioPlayerInteractor.getInstance().getPlayingItem();
            boolean isPlaying = lastPlaying != null &&
                    mBook.getHubId() == lastPlaying.getHubId()
                    && AudioPlayerInteractor.getInstance().isPlaying();
            setupListenProgress(book, context, isPlaying);
            return;
        }
        final int readProgress = book.getReadPercent();

        setReadProgressVisible();
        if (readProgress > 0 && book.getCompleteStatus() == 0) {
            mReadProgressBar.setVisibility(View.VISIBLE);
            mReadProgressBar.setProgress(readProgress);
            mReadProgressTV.setText(String.format("%d%%", readProgress));
            mReadProgressTV.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary));
        } else {
            mReadProgressBar.setVisibility(View.GONE);
            mReadProgressTV.setTextColor(ContextCompat.getColor(context, R.color.disabled));
            int resourceId;
            if (book.getCompleteStatus() == 1) {
                resourceId = book.isAudio() ? R.string.book_card_info_listened
                        : R.string.book_card_info_read;
                mReadProgressTV.setText(context.getString(resourceId));
            } else {
                resourceId = book.isAudio() ? R.string.book_card_info_not_listened
                        : R.string.book_card_info_not_read;
                mReadProgressTV.setText(context.getString(resourceId));
            }
        }
    }

    /**
     * The vote count text is set only when the count is positive.
     */
    private void _setupRating(BookMainInfo book) {
        setBookRatingVisible();
        mBookRatingRB.setRating(book.getRating());
        if (book.getVotesCount() > 0) {
            mBookVotedCountTV.setText(String.format("%d",
                    book.getVotesCount()));
        }
    }

    /**
     * The badge shows the book's position in parentSeries; a null position leaves the badge
     * hidden.
     */
    protected void _setupSeriesNumberIcon(final long parentSeries) {
        Long numberInSequence = mBook.getBook().getNumberInSequence(parentSeries);
        if (numberInSequence != null) {
            mSequenceNumber.setText(String.valueOf(numberInSequence));
            mSequenceNumber.setVisibility(View.VISIBLE);
        }
    }

    public View getView() {
        return mView;
    }

    public View getButtonView() {
        return mMainActionBtn;
    }

    public View getActionsButton() {
        return mActionsBtn;
    }

    /**
     * Shows only the purchase spinner; the later purchase callbacks rebuild the full action state.
     */
    @Override
    public void onPurchaseStart(long hubId) {
        if (mBook == null || mBook.getHubId() != hubId)
            return;
        setPurchaseProgressVisible();
    }

    @Override
    public void onStartCheckPayment(long hubId) {
        if (mBook == null || mBook.getHubId() != hubId)
            return;
        _setupAvailableActions(mBook, mContext);
    }

    @Override
    public void onPurchaseComplete(long hubId) {
        if (mBook == null || mBook.getHubId() != hubId)
            return;
        // After a successful purchase of a book that allows it, a release subscription is
        // requested before the card is refreshed.
        if (mBook.canSubscribeOnRelease())
            LTPreorderManager.getInstance().subscribeOnBookRelease(
                    mBook.getHubId());
        _setupAvailableActions(mBook, mContext);
    }

    @Override
    public void onPurchaseFail(long hubId) {
        if (mBook == null || mBook.getHubId() != hubId)
            return;
        _setupAvailableActions(mBook, mContext);
    }

    @Override
    public void userDidLogin() {
        if (mBook == null)
            return;
        _setupAvailableActions(mBook, mContext);
    }

    @Override
    public void userDidLogout() {
        if (mBook == null)
            return;
        _setupAvailableActions(mBook, mContext);
    }

    @Override
    public void didFailToLogin(String login, String password, int errorCode, String errorMessage) {

    }

    @Override
    public void didChangeContent() {

    }

    @Override
    public void didClearContent() {

    }

    @Override
    public void willChangeContent() {

    }

    /**
     * Reloads the changed book from the books table so the card reflects the stored copy. If no
     * row is found, the old data stays and no refresh happens.
     */
    @Override
    public void didChangeBook(int atIndex, long hub_id, LTBookList.ChangeType type) {
        if (mBook == null || mBook.getHubId() != hub_id)
            return;
        Book book = DatabaseHelper.getInstance().getBooksDao()
                .bookById(hub_id);
        if (book != null) {
            mBook = book;
            _setupAvailableActions(mBook, mContext);
        }
    }

    @Override
    public void fourBookOfferChange(FourBookOffer offer) {
        if (mBook == null)
            return;
        _setupAvailableActions(mBook, mContext);
    }

    @Override
    public void clearOffers() {

    }

    /**
     * Same reload-then-refresh as for list changes, triggered when a library request for this book
     * changes status.
     */
    @Override
    public void requestStatusDidChange(long hubId) {
        if (mBook == null || mBook.getHubId() != hubId)
            return;
        Book book = DatabaseHelper.getInstance().getBooksDao()
                .bookById(hubId);
        if (book != null) {
            mBook = book;
            _setupAvailableActions(mBook, mContext);
        }
    }

    /**
     * A server error on this book's library request is shown as a snackbar, and the buttons are
     * left as they are.
     */
    @Override
    public void errorRequestStatusDidChange(long hubId, int responseCode, String message) {
        if (mBook == null || mBook.getHubId() != hubId)
            return;
        showSnack(message, Snackbar.LENGTH_SHORT);
    }

    @Override
    public void onFragmentDeleted(long hubId) {

    }

    /**
     * Marks the preorder subscription on the bound object before rebuilding, so the card reflects
     * it without a database reload.
     */
    @Override
    public void subscriptionOnPreorderSuccess(long hubId) {
        if (mBook == null || mBook.getHubId() != hubId)
            return;
        mBook.setPreorderSubscr(1);
        _setupAvailableActions(mBook, mContext);
    }

    @Override
    public void subscriptionOnPreorderFail(long hubId, int errorCode) {
        if (mBook == null || mBook.getHubId() != hubId)
            return;
        _setupAvailableActions(mBook, mContext);
    }

    /**
     * Replaces the buttons with the orange checking layout until a success or failure callback
     * rebuilds them.
     */
    @Override
    public void onCheckStarted(long hubId) {
        if (mBook == null || mBook.getHubId() != hubId)
            return;
        setCheckingProgressVisible();
    }

    @Override
    public void onCheckSuccess(long hubId) {
        if (mBook == null || mBook.getHubId() != hubId)
            return;
        // Reloaded from the mini-books table after a successful check. If no row is found, the
        // old mBook stays.
        BookMainInfo book = DatabaseHelper.getInstance().getMiniBooksDao().bookById(hubId);
        if (book != null) {
            mBook = book;
        }
        _setupAvailableActions(mBook, mContext);
    }

    @Override
    public void onCheckFailure(long hubId) {
        if (mBook == null || mBook.getHubId() != hubId)
            return;
        _setupAvailableActions(mBook, mContext);
    }

    @Override
    public void refreshComplete() {

    }

    /**
     * Blank skeleton for an item that has no data yet. All views are hidden and texts cleared, the
     * cover gets the placeholder color, and the rating bar is visible at zero.
     */
    public void placeholder() {
        _hideViews();
        mMainActionBtn.setText("");
        mBookNameTV.setText("");
        mAuthorNameTV.setText("");

        mBookImageIV
                .setBackgroundResource(R.color.book_card_view_placeholder);
        mBookImageIV.setImageDrawable(null);

        mBookRatingRB.setVisibility(View.VISIBLE);
        mBookRatingRB.setRating(0);
    }

    /**
     * Shows the message on the app's current activity through Utils.
     */
    private void showSnack(String message, int length) {
        Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), message);
    }

    /**
     * Player changes for this book rebuild the actions, so the main entry switches between pause
     * and the owned-book entries.
     */
    @Override
    public void onBookInPlayerStateChanged(PlayingMetadata playingMetadata) {
        if (mBook == null || playingMetadata == null || mBook.getHubId() != playingMetadata.getBookId())
            return;
        _setupAvailableActions(mBook, mContext);
    }

    @Override
    public void onPlayBackChange(PlaybackChangeEvent playbackChangeEvent) {
        if (mBook == null || mBook.getHubId() != playbackChangeEvent.bookId)
            return;
        _setupAvailableActions(mBook, mContext);
    }

    /**
     * Progress ticks redraw only the progress area, and only while this book is actually playing,
     * so ticks for a paused item change nothing.
     */
    @Override
    public void onProgressChange(long hubId, PlayingItem metadata) {
        if (getBookNameTV() == null || mBook == null || mBook.getHubId() != hubId) {
            return;
        }

        PlayingItem lastPlaying = AudioPlayerInteractor.getInstance().getPlayingItem();
        boolean isPlaying = lastPlaying != null &&
                mBook.getHubId() == lastPlaying.getHubId()
                && AudioPlayerInteractor.getInstance().isPlaying();
        if (isPlaying) {
            _setupReadProgress(mBook, mContext);
        }
    }

    /**
     * When the player holds this book, progress and fullProgress come from the player: whole-book
     * values for owned or subscription books, current-chapter values otherwise. Without the
     * player, progress comes from AudioBookHelper when a listen position exists, and fullProgress
     * is set to the marker value 1.
     */
    private void setupListenProgress(BookMainInfo book, final Context context, final boolean isPlaying) {
        mBookRatingRB.setVisibility(View.GONE);
        mBookVotedCountTV.setVisibility(View.GONE);
        mReadProgressBar.setVisibility(View.VISIBLE);
        int progress;
        int fullProgress;
        if (AudioPlayerInteractor.getInstance().getPlayingItem() != null &&
                book.getHubId() == AudioPlayerInteractor.getInstance().getPlayingItem().getHubId()) {
            if (book.isMine() || SubscriptionHelper.isBookAvailableBySubscription(book)) {
                progress = (int) AudioPlayerInteractor.getInstance().getPlayingItem().getTotalProgress();
                fullProgress = (int) AudioPlayerInteractor.getInstance().getPlayingItem().getTotalDuration();
            } else {
                progress = AudioPlayerInteractor.getInstance().getPlayingItem().getCurrentChapterProgress();
                fullProgress = AudioPlayerInteractor.getInstance().getPlayingItem().getCurrentChapterDuration();
            }
        } else {
            if (book.getListenPosition().getSecond() > 0)
                progress = (int) AudioBookHelper.getBookTotalProgress(book);
            else {
                progress = 0;
            }
            fullProgress = 1;
        }
        // A fullProgress of 1 is replaced by the book's total time; this also applies when the
        // player itself reports a duration of 1.
        if (fullProgress == 1)
            fullProgress = (int) AudioBookHelper.getBookTotalTime(book);
        if (progress == 0) {
            // With no progress yet, it is derived from readPercent: 25 percent of a 3600 total
            // gives 900.
            progress = (int) ((book.getReadPercent() * fullProgress) / 100f);
        }

        final int listenProgress = book.getListenPosition().getPercent() != null ? book.getListenPosition().getPercent() : 0;
        final int localListenProgress = LTBookListManager.getInstance().getMyBookList().getDescriptor(book.getHubId()) != null ? LTBookListManager.getInstance().getMyBookList().getDescriptor(book.getHubId()).getReadPercent() : 0;
        // The larger of the server listen percent and the local list descriptor's percent decides
        // whether listening has started. A null server percent or a missing descriptor counts as
        // 0.
        int mReadPercent = Math.max(listenProgress, localListenProgress);
        int completeStatus = book.getCompleteStatus();
        // For an owned book, a finished one shows only the listened label. A started one shows the
        // bar scaled to fullProgress and the remaining time, fullProgress minus progress formatted
        // by DateUtils.formatElapsedTime as seconds; for example 3600 - 900 = 2700 gives 45:00. It
        // is orange while playing and gray otherwise. Any other case hides both views.
        if (book.isMine()) {
            if (completeStatus == 1) {
                mReadProgressTV.setVisibility(View.GONE);
                mReadProgressBar.setVisibility(View.GONE);
                mReadProgressTV.setVisibility(View.VISIBLE);
                mReadProgressTV.setText(context.getString(R.string.book_card_info_listened));
            } else if (completeStatus == 0
                    && mReadPercent > 0 && progress > 0) {
                mReadProgressTV.setVisibility(View.GONE);
                mReadProgressTV.setVisibility(View.VISIBLE);
                mReadProgressBar.setMax(fullProgress);
                mReadProgressBar.setProgress(progress);
                mReadProgressTV.setText(String.format(context.getString(R.string.book_list_item_progress_text),
                        DateUtils.formatElapsedTime(fullProgress - progress)));

                if (isPlaying) {
                    mReadProgressTV.setTextColor(ContextCompat
                            .getColor(context, R.color.colorSecondary));
                    mReadProgressBar.setProgressDrawable(ContextCompat
                            .getDrawable(context, R.drawable.progress_bar_minicard_orange));
                } else {
                    mReadProgressTV.setTextColor(ContextCompat
                            .getColor(context, R.color.disabled));
                    mReadProgressBar.setProgressDrawable(ContextCompat
                            .getDrawable(context, R.drawable.progress_bar_minicard_gray));
                }
                mReadProgressTV.invalidate();
            } else {
                mReadProgressTV.setText(context.getString(R.string.book_card_info_not_listen));
                mReadProgressTV.setVisibility(View.GONE);
                mReadProgressBar.setVisibility(View.GONE);
            }
        } else {
            // A book that is not owned shows progress only while playing: the remaining time for
            // subscription books, and the fixed fragment label otherwise.
            if (isPlaying) {
                mReadProgressBar.setMax(fullProgress);
                mReadProgressBar.setProgress(progress);
                mReadProgressTV.setVisibility(View.VISIBLE);
                String helpText = SubscriptionHelper.isBookAvailableBySubscription(book)
                        ? String.format(context.getString(R.string.book_list_item_progress_text),
                        DateUtils.formatElapsedTime(fullProgress - progress))
                        : LitresApp.getInstance().getString(R.string.listen_progress_fragment);
                mReadProgressTV.setText(helpText);
                mReadProgressTV.setTextColor(ContextCompat.getColor(context,
                        R.color.colorSecondary));
                mReadProgressBar.setProgressDrawable(ContextCompat
                        .getDrawable(context, R.drawable.progress_bar_minicard_orange));
            }
        }
    }

}
