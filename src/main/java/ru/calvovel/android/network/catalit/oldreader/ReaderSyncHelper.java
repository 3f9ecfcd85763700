/*
 * Connects the reader screens to the account, purchase, download and library managers. It syncs
 * reading position, bookmarks and quotes with the server, posts reader settings and analytics, and
 * drives the toolbar's main action button and the upsale panels. load builds a static singleton
 * that holds the per-reader sync state. The reader activity and current book are static fields
 * shared by every instance, and most sync entry points forward to the singleton. A sync fetches
 * remote data, merges it into the local database on one worker thread, then uploads unsynchronized
 * rows and drops deleted ones, reporting through BookInfoSynchronizeListener.
 */
package ru.calvovel.android.network.catalit.oldreader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.GsonBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import io.fabric.sdk.android.InitializationException;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.billing.LTPurchaseManager;
import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.db.dao.PdfBookmarkDao;
import ru.calvovel.android.db.dao.SelectionNoteDao;
import ru.calvovel.android.models.Book;
import ru.calvovel.android.models.BookLists.LTBookList;
import ru.calvovel.android.models.BookLists.LTBookListManager;
import ru.calvovel.android.models.BookMainInfo;
import ru.calvovel.android.models.PdfSelectionNote;
import ru.calvovel.android.models.SelectionNote;
import ru.calvovel.android.models.User;
import ru.calvovel.android.network.catalit.LTAccountManager;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.catalit.LTCurrencyManager;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.network.catalit.LTRemoteConfigManager;
import ru.calvovel.android.network.catalit.LibraryManager;
import ru.calvovel.android.network.catalit.RequestExecutor;
import ru.calvovel.android.reader.ReaderActionsInterface;
import ru.calvovel.android.reader.entities.BookPosition;
import ru.calvovel.android.reader.entities.OReaderBookStyle;
import ru.calvovel.android.reader.entities.ReaderBook;
import ru.calvovel.android.reader.entities.ReaderSelectionNote;
import ru.calvovel.android.reader.ui.ReaderViewActivity;
import ru.calvovel.android.reader.ui.UserCheckActionsActivity;
import ru.calvovel.android.reader.utils.ReaderPrefUtils;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.activities.PdfReaderActivity;
import ru.calvovel.android.ui.adapters.holders.BookViewHolder;
import ru.calvovel.android.ui.dialogs.user.AutoUserReaderDialog;
import ru.calvovel.android.ui.fragments.FullScreenPlaceholderFragment;
import ru.calvovel.android.ui.fragments.WebViewFragment;
import ru.calvovel.android.ui.widgets.BookReaderFragmentUpsale;
import ru.calvovel.android.ui.widgets.BookReaderWhatReadUpsale;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.LTLocaleHelper;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.utils.SubscriptionHelper;
import ru.calvovel.android.utils.UpsaleDataHelper;
import ru.calvovel.android.utils.Utils;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;

import rx.Emitter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Implements the reader action interface plus the delegate interfaces of five managers. One object
 * therefore answers reader calls and manager callbacks alike, and the callbacks only arrive after
 * addDelegates has registered it.
 */
public class ReaderSyncHelper implements ReaderActionsInterface, LTPurchaseManager.Delegate,
        LTBookList.MutationDelegate, LTAccountManager.Delegate, LTBookDownloadManager.Delegate, LibraryManager.Delegate {
    public static final String UPSALE_TAG = "upsale";

    /**
     * Number of page turns counted in addPage before a position sync starts. The fifth turn brings
     * viewedPages to 5, which starts a sync and resets the counter to 0.
     */
    private final static int SYNC_POSITION_PAGES_INTERVAL = 5;
    /**
     * Period, in minutes, of the interval timer started by startAutoSync.
     */
    private final static int SYNC_POSITION_TIME_INTERVAL = 5;

    /**
     * Built by load. getInstance throws until it exists, and the forwarding sync methods silently
     * do nothing while it is null.
     */
    private static ReaderSyncHelper mSyncHelper;

    /**
     * Static, so the singleton and any other instance see the same reader screen. load replaces
     * the singleton when a different activity arrives, and clearReferences sets this to null.
     */
    static Activity readerActivity;
    /**
     * Static current book, set by the Book constructor. Sync, the action button and the download
     * callbacks read it, and it is swapped for the database copy when its request or list status
     * changes.
     */
    private static Book book;
    /**
     * A single-thread executor, so merge steps scheduled on it run one at a time and two server
     * responses never merge into the database at once. Only the Activity constructor creates it,
     * so syncing has to run on the singleton built by load.
     */
    private ExecutorService mSyncThreadExecutor;
    /**
     * Holds the auto-sync timer subscription. startAutoSync replaces it with a new one because an
     * unsubscribed CompositeSubscription would unsubscribe anything added to it straight away.
     */
    private CompositeSubscription syncSubscriptions = new CompositeSubscription();

    /**
     * Pages turned since the last page-count sync; reset to 0 at SYNC_POSITION_PAGES_INTERVAL.
     */
    private int viewedPages = 0;
    /**
     * Pages turned since the last auto-user dialog check; reset when it reaches the remote cap.
     */
    private int viewedPagesForDialog = 0;
    /**
     * Pages turned since the last getReadPages call, which returns it and clears it.
     */
    private int readPages = 0;

    /**
     * Listener currently attached by showUpsale. It is set to null first, so an older listener
     * that still fires sees null and detaches itself.
     */
    private SlidingUpPanelLayout.PanelSlideListener panelSlideListener;
    /**
     * Reader-side description of the open book. load sets it on the singleton, and sync uses it
     * for the hub id, format flags and position percent.
     */
    private ReaderBook shortInfoBook;
    protected MaterialButton mMainActionBtn;
    protected ProgressBar mDownloadProgressBar;
    /**
     * Actions built by _setupAvailableActions. The first one supplies the button label and the
     * click behaviour.
     */
    protected List<BookViewHolder.Action> mActions;
    /**
     * Button tint chosen with the actions and applied by _applyButtonsColor.
     */
    protected BookViewHolder.ActionColor mActionColor;
    /**
     * Supplies the "what to read" upsale data for the hub id given at construction.
     */
    private final UpsaleDataHelper upsaleDataHelper;
    /**
     * Set by addDelegates and cleared by removeDelegates. It receives the upsale vote when the
     * what-to-read panel collapses or hides.
     */
    @Nullable private OnUpsaleHideListener onUpsaleHideListener;

    /**
     * Used by load. It takes over the shared reader activity and creates the sync executor.
     */
    public ReaderSyncHelper(Activity activity, long blockHubId) {
        readerActivity = activity;
        mSyncThreadExecutor = Executors.newSingleThreadExecutor();
        upsaleDataHelper = new UpsaleDataHelper(blockHubId);
    }

    /**
     * Replaces the shared current book. An instance made here has neither an executor nor a
     * shortInfoBook, so its sync calls only work by forwarding to the singleton.
     */
    public ReaderSyncHelper(Book book) {
        ReaderSyncHelper.book = book;
        this.upsaleDataHelper = new UpsaleDataHelper(book.getHubId());
    }

    /**
     * Throws InitializationException when load has not yet created the singleton.
     */
    public static ReaderSyncHelper getInstance() {
        if (mSyncHelper == null)
            throw new InitializationException("Call load first!");
        return mSyncHelper;
    }

    /**
     * Fetches the stored reader settings for the art id and passes them to the callback. On error
     * code 200003 the account manager re-logs in or creates an auto user; other codes are only
     * logged.
     */
    @Override
    public void tryLoadServerSettings(final String artId, final OnServerSettingsSyncedListener callback){
        LTCatalitClient.getInstance().getReaderSettings(artId, callback::onServerSettingsSynced, (code, message) -> {
            Timber.d("Error while loading reader settings: %s with message: %s", code, message);
            if (code == 200003) {
                LTAccountManager.getInstance().reloginOrCreateAutoUser();
            }
        });
    }

    @Override
    public void trySaveServerSettings(final OReaderBookStyle readerSettings){
        // Serializes the style with a default Gson instance. A successful post is only logged.
        String json = new GsonBuilder().create().toJson(readerSettings);
        LTCatalitClient.getInstance().postReaderSettings(json, () -> {
            Log.d("TESTPOSTING", "Successfully posted");//TODO add tag as CONST
        }, (code, message) -> {
            Timber.d("Error while posting reader settings: %s with message: %s", code, message);
            if (code == 200003) {
                LTAccountManager.getInstance().reloginOrCreateAutoUser();
            }
        });
    }

    /**
     * Records the share in analytics, then shares a link built from the note id and a fixed
     * quote-page prefix.
     */
    @Override
    public void shareQuote(ReaderSelectionNote readerSelectionNote, Context context){
        AnalyticsHelper.getInstance(LitresApp.getInstance()).trackShareQuote(readerSelectionNote.getId());
        Utils.shareText(readerSelectionNote.getId(), context, "https://www.reader-shop.example/pages/view_quote/?id=");
    }

    /**
     * Pushes a full-screen placeholder holding a web view fragment for the link. It returns
     * quietly when no activity is current, and the current activity must be a ReaderViewActivity
     * for the cast to succeed.
     */
    @Override
    public void runWebViewActivityWithLink(String link){
        if (LitresApp.getInstance().getCurrentActivity() == null) return;
        FullScreenPlaceholderFragment upsaleFragment = FullScreenPlaceholderFragment.newInstance(WebViewFragment.class, WebViewFragment.getArguments(link), R.drawable.ic_ab_back, "");
        ((ReaderViewActivity)LitresApp.getInstance().getCurrentActivity()).pushFragment(upsaleFragment);
    }

    @Override
    public Locale getCurrentLocale(){
        return LTLocaleHelper.getInstance().getCurrentLocale();
    }

    /**
     * Open-book tracking is stored by BookHelper, not by this class.
     */
    @Override
    public long getBookOpen(){
        return BookHelper.getBookOpen();
    }

    @Override
    public void setBookOpen(long hubId){
        BookHelper.setBookOpen(hubId);
    }

    /**
     * Creates the singleton on the first call or when a different activity opens, and gives it
     * this reader book. A repeat call with the same activity keeps the existing singleton and its
     * earlier shortInfoBook. For drafts it then asks the server for the latest release, and if the
     * release differs from the stored added string it re-requests the book and saves it.
     */
    @Override
    public void load(Activity activity, ReaderBook shortInfoBook) {
        if (mSyncHelper == null || !activity.equals(readerActivity)) {
            mSyncHelper = new ReaderSyncHelper(activity, shortInfoBook.getHubId());
            mSyncHelper.shortInfoBook = shortInfoBook;
        }
        if (shortInfoBook.isDraft()) {
            // The database read runs on an IO thread. A SQLException is rethrown as a
            // RuntimeException so it reaches the error handler passed to subscribe.
            Observable.just(shortInfoBook.getHubId()).observeOn(Schedulers.io()).flatMap(hubId -> {
                try {
                    return Observable.just(DatabaseHelper.getInstance().getBooksDao().getBookByHubIdId(hubId));
                } catch (SQLException e){
                    throw new RuntimeException(e);
                }
            }).subscribe(book -> {
                LTCatalitClient.getInstance().checkDraftRelease(book.getHubId(), list -> {
                    // Reads the first element of the returned list, so the server must return at
                    // least one entry. Any difference from the stored added string means a newer
                    // release and triggers a full book request.
                    if(!list.get(0).getLastRelease().equals((book.getAddedString()))){
                        LTCatalitClient.getInstance().requestBook(String.valueOf(book.getHubId()),LTCurrencyManager.getInstance().getCurrency(),response -> {
                            // Only a non-empty response is stored, and only its first book is
                            // created or updated in the database.
                            if(response != null && response.getBooks() != null && response.getBooks().size() > 0)
                                try {
                                    DatabaseHelper.getInstance().getBooksDao().createOrUpdateBook(response.getBooks().get(0));
                                } catch (SQLException e){
                                    throw new RuntimeException(e);
                                }
                        }, (code, message) -> {
                            Timber.d("We failed on getting response about book");
                        });
                    }
                }, (code, message) -> {
                    Timber.d("We failed on getting new release date");
                });
            }, (Throwable error) -> {
                Timber.d(error, "We failed on work with database");
            });
        }
    }

    /**
     * Picks the PDF path from the static book's format. The PDF path does not receive the listener
     * and reports through PdfReaderActivity instead.
     */
    @Override
    public void synchronize(BookInfoSynchronizeListener listener) {
        if (BookHelper.isPdf(book)){
            synchronizePdf(false);
        } else {
            synchronize(false, listener);
        }
    }

    /**
     * Called on each page turn. It saves the local position for the book's format, then counts the
     * page on the singleton. Auto users are offered the sign-up dialog when the counter reaches
     * the remote cap, and non-PDF readers sync every SYNC_POSITION_PAGES_INTERVAL pages.
     */
    @Override
    public void addPage(ReaderBook shortInfoBook, BookInfoSynchronizeListener listener) {

        if (shortInfoBook.isFb3() || shortInfoBook.isFb2()) {
            ReaderUtils.updateBookPosition((shortInfoBook));
        } else if (shortInfoBook.isPdf()){
            ReaderUtils.updatePdfBookPosition(shortInfoBook);
        }

        // Without a singleton the position is still saved locally, but nothing is counted or
        // synced.
        if (mSyncHelper == null) return;

        mSyncHelper.readPages++;
        mSyncHelper.viewedPages++;
        mSyncHelper.viewedPagesForDialog++;

        // With a cap of 20, the twentieth page resets the counter and shows the dialog if
        // needToShowDialog is true. With a cap of -1 the counter reaches it on every page and
        // resets, but the -1 check below keeps the dialog from showing.
        Long viewedPagesCap = LTRemoteConfigManager.getInstance().getLong("viewed_pages_cap");
        if (mSyncHelper.viewedPagesForDialog >= viewedPagesCap && LTAccountManager.getInstance().getUser().isAutoUser()) {
            mSyncHelper.viewedPagesForDialog = 0;
            if (LTPreferences.getInstance().getBoolean("needToShowDialog", false) && !(viewedPagesCap == -1)) {
                // The dialog and the preference change both run on the UI thread. Clearing
                // needToShowDialog means the dialog is not shown again until something sets the
                // flag back to true.
                Utils.runUi(() -> {
                    LTDialogManager.getInstance().showDialog(AutoUserReaderDialog.newBuilder().build());
                    LTPreferences.getInstance().putBoolean("needToShowDialog", false);
                });
            }
        }
        // No page-count sync happens here while a PdfReaderActivity is current, though the page
        // counters above have already advanced.
        if(LitresApp.getInstance().getCurrentActivity() instanceof PdfReaderActivity)
            return;
        // viewedPages runs from 1 to 5. At 5 it resets to 0 and a sync starts, so every fifth
        // turned page triggers one.
        if (mSyncHelper.viewedPages >= SYNC_POSITION_PAGES_INTERVAL) {
            mSyncHelper.viewedPages = 0;
            synchronize(listener);
        }

    }

    @Override
    public void setLastBookOpened(long hubId){
        BookHelper.setLastBookOpened(hubId);
    }

    /**
     * Requires load to have run, since it uses the singleton directly. It returns when a timer is
     * already active. Otherwise it starts a five-minute interval (RxJava runs it on its
     * computation scheduler). Each tick syncs when this instance has a shortInfoBook, then lets
     * the screen turn off if the user has been idle for more than a minute.
     */
    @Override
    public void startAutoSync(BookInfoSynchronizeListener syncListener) {
        if (mSyncHelper.syncSubscriptions == null || mSyncHelper.syncSubscriptions.hasSubscriptions()) return;
        mSyncHelper.syncSubscriptions = new CompositeSubscription();
        mSyncHelper.syncSubscriptions.add(Observable.interval(
                SYNC_POSITION_TIME_INTERVAL,
                TimeUnit.MINUTES)
                .subscribe(cat -> {
                    // Reads shortInfoBook of the instance that started the timer, and only the
                    // singleton has it set.
                    if (shortInfoBook != null) {
                        ReaderSyncHelper.getInstance().synchronize(syncListener);
                    }
                    //if user doesn't touch the screen for any reason screen will be allowed to turn off after a while
                    long lastUsageTime = 0;
                    // If the last touch was 90000 ms ago, lastUsageTime is 90000, which is above
                    // 60000, so FLAG_KEEP_SCREEN_ON is cleared. Any other activity type leaves the
                    // value at 0 and keeps the flag.
                    if (readerActivity instanceof UserCheckActionsActivity) {
                        lastUsageTime = System.currentTimeMillis() - ((UserCheckActionsActivity) readerActivity).getLastUserActivityTime();
                    } else if (readerActivity instanceof PdfReaderActivity) {
                        lastUsageTime = System.currentTimeMillis() - ((PdfReaderActivity) readerActivity).getLastUserActivityTime();
                    }
                    if (lastUsageTime > TimeUnit.MINUTES.toMillis(1)) {
                        // Window flags are changed on the UI thread. The field is read again there
                        // because clearReferences may set it to null before the posted action
                        // runs.
                        readerActivity.runOnUiThread(() -> {
                            if (readerActivity != null) {
                                readerActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            }
                        });
                    }
                }));
    }

    @Override
    public void stopAutoSync() {
        // Unsubscribing stops the interval. The next startAutoSync sees no subscriptions and
        // builds a new container.
        if (mSyncHelper != null) {
            mSyncHelper.syncSubscriptions.unsubscribe();
        }
    }

    /**
     * Forwards to the singleton, so a sync can be started from any instance but does nothing
     * before load.
     */
    @Override
    public void synchronize(boolean force, BookInfoSynchronizeListener listener) {
        if (mSyncHelper != null)
            mSyncHelper.beginSynchronization(force, listener);
    }

    public void synchronizePdf(boolean force){
        if (mSyncHelper != null)
            mSyncHelper.beginPdfSynchronization(force);
    }


    /**
     * Fetches the PDF bookmarks and position, merges them on the sync executor, then uploads
     * unsynchronized rows under a server lock id and drops deleted ones. Only authorized users
     * sync. PdfReaderActivity is told to refresh its lists with true after a successful or
     * unneeded upload, and with false after a failed load or post.
     */
    private void beginPdfSynchronization(final boolean force) {
        if (!LTAccountManager.getInstance().isAuthorized()) {
            return;
        }

        LTCatalitClient.getInstance().requestPdfBookmarks(ReaderPrefUtils.getArtId(LitresApp.getInstance(), book.getHubId()), book.getHubId(),
                shortInfoBook.isFb2(), true, null, cat -> {
                    // Moves from the network callback onto the single sync thread, so database
                    // merges never overlap.
                    Observable.just(cat).observeOn(Schedulers.from(mSyncThreadExecutor)).subscribe(response -> {
                        long hubId = book.getHubId();
                        List<PdfSelectionNote> bookmarks = response.getBookmarks();
                        PdfSelectionNote position = response.getPosition();

                        // refreshListAfterAll means local data must be pushed to the server.
                        // shouldReloadQuotes set to false means the server position replaces the
                        // local one.
                        boolean refreshListAfterAll = false;
                        boolean shouldReloadQuotes = true;

                        // A server page that differs from the local one loses when the local
                        // timestamp is equal or newer, which schedules an upload, and wins when it
                        // is newer. A missing local row also lets the server win, and an equal
                        // page changes nothing. A missing server position, or page -1, schedules
                        // an upload.
                        if (position != null && position.getPageNumber() > -1) {
                            PdfSelectionNote localPosition;
                            localPosition = DatabaseHelper.getInstance().getPdfBookmarkDao().getPositionForBook(hubId);
                            if (localPosition != null) {
                                if (position.getPageNumber() != localPosition.getPageNumber()) {
                                    // Parsed timestamps are compared here, and a tie counts as
                                    // local being newer.
                                    if (ru.calvovel.catalit.RequestExecutor._parseDate(localPosition.getLastUpdated()) >= ru.calvovel.catalit.RequestExecutor._parseDate(position.getLastUpdated())) {
                                        refreshListAfterAll = true;
                                    } else {
                                        shouldReloadQuotes = false;
                                    }
                                }
                            } else {
                                // local position is missed
                                shouldReloadQuotes = false;
                            }
                        } else {
                            refreshListAfterAll = true;
                        }

                        // The server position is adopted. The local row is reused with the id,
                        // page and timestamp copied from the server, or the server object is
                        // stored when no local row exists. It is marked live and synchronized, and
                        // ReaderSyncHelperClosure then runs on the main thread with it.
                        if (!shouldReloadQuotes) {
                            PdfSelectionNote localPosition;
                            localPosition = DatabaseHelper.getInstance().getPdfBookmarkDao().getPositionForBook(hubId);
                            if (localPosition == null) {
                                position.setDeleted(false);
                                position.setSynchronized(true);
                            } else {
                                localPosition.setId(position.getId());
                                localPosition.setPageNumber(position.getPageNumber());
                                localPosition.setLastUpdate(position.getLastUpdated());
                                localPosition.setDeleted(false);
                                localPosition.setSynchronized(true);
                                position = localPosition;
                            }
                            DatabaseHelper.getInstance().getPdfBookmarkDao().createOrUpdateBookmark(position);
                            Observable.just(null).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReaderSyncHelperClosure(this, position));
                        }

                        try {
                            // The merge call sits before the OR so it always runs. Local-only or
                            // newer local bookmarks also force the upload phase.
                            refreshListAfterAll = updateLocalPdfSelections(bookmarks, 1) || refreshListAfterAll;
                        } catch (SQLException e) {
                            Timber.w(e, "Error parsing bookmarks for book %s", hubId);
                        }

                        try {
                            // Selections are reloaded on the main thread. A failure here is only
                            // logged, since the reader may already be closed.
                            Observable.just(null).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                                if (readerActivity instanceof PdfReaderActivity) {
                                    ((PdfReaderActivity) readerActivity).reloadSelections();
                                }
                            });
                        } catch (Exception ex) {
                            Timber.e("Probably already exit from reader");
                        }

                        // Upload phase. It reads live and deleted rows fresh from the database,
                        // and a read error abandons the upload without refreshing the lists.
                        if (refreshListAfterAll) {
                            List<PdfSelectionNote> updatedBookmarks;
                            List<PdfSelectionNote> deletedBookmarks;
                            try {
                                updatedBookmarks = DatabaseHelper.getInstance().getPdfBookmarkDao().getNotDeletedSelectionsForBook(hubId);
                                deletedBookmarks = DatabaseHelper.getInstance().getPdfBookmarkDao().getDeletedSelectionsForBook(hubId);
                            } catch (SQLException ex) {
                                Timber.d(ex, "Error loading pdf selections from db for book %s while posting to server", hubId);
                                return;
                            }
                            if (updatedBookmarks != null && !updatedBookmarks.isEmpty()) {
                                Observable.just(updatedBookmarks).observeOn(Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR)).subscribe(pdfSelectionNotes -> {
                                    // Walks backwards so removals do not skip elements. It keeps
                                    // the position row and every unsynchronized note; for example,
                                    // synced A, position P and unsynced B become P and B.
                                    for (int i = pdfSelectionNotes.size() - 1; i > -1; i--) {
                                        if (pdfSelectionNotes.get(i).isSynchronized() && !pdfSelectionNotes.get(i).isPosition()) {
                                            pdfSelectionNotes.remove(pdfSelectionNotes.get(i));
                                        }
                                    }
                                    // With nothing left to send, the lists are refreshed as a
                                    // success. The upload below is skipped.
                                    if (pdfSelectionNotes.isEmpty()) {
                                        if (readerActivity instanceof PdfReaderActivity)
                                            ((PdfReaderActivity) readerActivity).refreshListsAfterSync(true);
                                    }
                                    for (int i = 0; i < pdfSelectionNotes.size(); i++) {
                                        // Rewrites each percent in its string form before the list
                                        // is posted.
                                        pdfSelectionNotes.get(i).setPercent("" + pdfSelectionNotes.get(i).getPercent());
                                    }
                                    if (!pdfSelectionNotes.isEmpty()) {
                                        // Posting needs a lock id from the server. A null lock id
                                        // skips the post and the refresh, and a lock id error is
                                        // only logged.
                                        LTCatalitClient.getInstance().requestPdfLockId(hubId, lockId -> {
                                            if (lockId != null) {
                                                LTCatalitClient.getInstance().postPdfBookmarks(hubId, pdfSelectionNotes, lockId, () -> {

                                                    // After a successful post, each sent row is marked
                                                    // on_server only where both its id and last_update
                                                    // still match. A note edited during the upload
                                                    // therefore stays pending.
                                                    Observable.just("").observeOn(Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR)).subscribe(o -> {

                                                        for (PdfSelectionNote selectionNote : pdfSelectionNotes) {
                                                            try {
                                                                final UpdateBuilder<PdfSelectionNote, String> updateBuilder = DatabaseHelper.getInstance().getPdfBookmarkDao().updateBuilder();
                                                                updateBuilder.where().eq("_id", selectionNote.getId()).and().eq("last_update", selectionNote.getLastUpdated());
                                                                updateBuilder.updateColumnValue("on_server", true);
                                                                updateBuilder.update();
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }, throwable -> {
                                                        // Failures of the marking task are logged and
                                                        // reported to Crashlytics. The upload itself has
                                                        // already succeeded.
                                                        Timber.e(throwable, "Error sending firebase analytics");
                                                        FirebaseCrashlytics.getInstance().recordException(throwable);
                                                    });


                                                    // The UI refresh and the last-sync time are recorded
                                                    // straight away, without waiting for the marking
                                                    // task.
                                                    if (readerActivity instanceof PdfReaderActivity)
                                                        ((PdfReaderActivity) readerActivity).refreshListsAfterSync(true);
                                                    Timber.d("Successfully updated");
                                                    ReaderUtils.saveLastSyncTime(shortInfoBook.getHubId());
                                                }, (code, message) -> {
                                                    if (readerActivity instanceof PdfReaderActivity)
                                                        ((PdfReaderActivity) readerActivity).refreshListsAfterSync(false);
                                                    Timber.d("Error while saving selections to server: %s with message: %s", code, message);
                                                    if (code == 200003) {
                                                        LTAccountManager.getInstance().reloginOrCreateAutoUser();
                                                    }
                                                });
                                            }
                                        }, (code, message) -> Timber.d("Error getting lockId param " + code + ", message - " + message));
                                    }
                                });
                            }
                            if (deletedBookmarks != null && !deletedBookmarks.isEmpty()) {
                                // Deleted rows are sent to the server, and on success the removed
                                // rows are purged locally and the lists refreshed. Errors during
                                // the local purge are ignored.
                                Observable.just(deletedBookmarks).observeOn(Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR)).subscribe(pdfSelectionNotes -> {
                                    LTCatalitClient.getInstance().dropPdfBookmarks(hubId, deletedBookmarks, () -> {
                                        Timber.d("Successfully pdf notes deleted");
                                        try {
                                            DatabaseHelper.getInstance().getPdfBookmarkDao().deleteRemoved(hubId);
                                        } catch (Exception ignore) {
                                        }
                                        if (readerActivity instanceof PdfReaderActivity)
                                            ((PdfReaderActivity) readerActivity).refreshListsAfterSync(true);
                                    }, (code, message) -> {
                                        Timber.d("Error while deleting pdf selections from server: %s with message: %s", code, message);
                                        // Code 200003 starts a re-login or auto-user creation.
                                        // Code 101156 is handled below like a success.
                                        if (code == 200003) {
                                            LTAccountManager.getInstance().reloginOrCreateAutoUser();
                                        }
                                        if (code == 101156) {//the bookmarks has been already deleted on the server. Just delete all marked records
                                            Timber.d("Already deleted");
                                            try {
                                                DatabaseHelper.getInstance().getPdfBookmarkDao().deleteRemoved(hubId);
                                            } catch (Exception ignore) {
                                            }
                                            if (readerActivity instanceof PdfReaderActivity)
                                                ((PdfReaderActivity) readerActivity).refreshListsAfterSync(true);
                                        }
                                    });
                                });
                            }
                        } else {
                            // No upload was needed, so the lists are refreshed at once as a
                            // success.
                            if (readerActivity instanceof PdfReaderActivity)
                                ((PdfReaderActivity) readerActivity).refreshListsAfterSync(true);

                        }

                    }, e -> Timber.d(e, "Error loading pdf selections from server"));
                }, (code, message) -> {
                    // Loading from the server failed: the PDF reader gets a failed refresh and
                    // nothing is merged.
                    if (readerActivity instanceof PdfReaderActivity)
                        ((PdfReaderActivity) readerActivity).refreshListsAfterSync(false);
                    Timber.d("Error while loading  pdf selections from server: %s with message: %s", code, message);
                });
    }


    /**
     * Method for synchronizing bookmarks, quotes and position of reading
     */
    private void beginSynchronization(final boolean force, BookInfoSynchronizeListener listener) {
        // Only authorized users sync. The remote data is fetched and merged on the sync thread.
        // The upload and deletion then run as two streams joined by zipWith, and the lists are
        // refreshed at the end on success and on error.
        if (!LTAccountManager.getInstance().isAuthorized()) {
            return;
        }
        long hubId = book.getHubId();
        LTCatalitClient.getInstance().requestBookmarks(ReaderPrefUtils.getArtId(LitresApp.getInstance(), book.getHubId()), book.getHubId(),
                shortInfoBook.isFb2(), true, null, cat -> {
                    // The filter merges the response and passes it on only when local changes need
                    // uploading. Otherwise it refreshes the lists itself and the chain ends with
                    // nothing emitted.
                    Observable.just(cat).observeOn(Schedulers.from(mSyncThreadExecutor)).filter(response -> {
                        boolean refreshListAfterAll = false;
                        // For non-fb2 books, every returned selection and dropped selection is
                        // stamped with this hub id before merging.
                        if (!shortInfoBook.isFb2()) {
                            for (SelectionNote selectionNote : response.getSelections()) {
                                selectionNote.setHubId(hubId);
                            }
                            for (SelectionNote selectionNote : response.getDroppedSelectionList()) {
                                selectionNote.setHubId(hubId);
                            }
                        }

                        List<SelectionNote> bookmarks = response.getBookmarks();
                        // When a bookmark carries non-empty note text that differs from its
                        // selection text, the note text replaces the selection text.
                        for (SelectionNote note : bookmarks) {
                            if (note.getmSelectionNote() != null && !note.getmSelectionNote().isEmpty() && !note.getmSelectionNote().equals(note.getSelectionText())) {
                                note.setSelectionText(note.getmSelectionNote());
                            }
                        }
                        List<SelectionNote> quotes = response.getQuotes();

                        // Each step reports whether local data must be uploaded, and the results
                        // are ORed. The calls sit left of the OR, so each one still runs when the
                        // flag is already true.
                        refreshListAfterAll = syncBookPosition(listener, hubId, response.getPosition()) || refreshListAfterAll;

                        try {
                            // Type 1 merges bookmarks and type 3 merges quotes. The response's
                            // incremental flag chooses between the full and the incremental merge.
                            refreshListAfterAll = updateLocalSelections(bookmarks, 1, cat.isFromIncremental()) || refreshListAfterAll;
                        } catch (SQLException e) {
                            Timber.d(e, "Error parsing bookmarks for book %s", hubId);
                        }

                        try {
                            refreshListAfterAll = updateLocalSelections(quotes, 3, cat.isFromIncremental()) || refreshListAfterAll;
                        } catch (SQLException e) {
                            Timber.d(e, "Error parsing quotes for book %s", hubId);
                        }

                        try {
                            // These listener calls run on the sync thread. Failures are only
                            // logged, since the reader may have closed.
                            listener.reloadQuotes();
                        } catch (Exception ex) {
                            Timber.e("Probably already exit from reader");
                        }

                        if (!refreshListAfterAll) {
                            listener.refreshListsAfterSync();
                        }
                        return refreshListAfterAll;
                    }).flatMap(allNeedToBeUpdated -> {
                        List<SelectionNote> updatedBookmarks;
                        List<SelectionNote> deletedBookmarks;
                        try {
                            updatedBookmarks = DatabaseHelper.getInstance().getSelectionNoteDao().getNotDeletedSelectionsForBook(hubId);
                            deletedBookmarks = DatabaseHelper.getInstance().getSelectionNoteDao().getDeletedSelectionsForBook(hubId);
                        } catch (SQLException e) {
                            Timber.d(e, "Error loading selections from db for book %s while posting to server", hubId);
                            throw new IllegalStateException("Error on getting updated and deleted selections from database", e);
                        }
                        return Observable.create((Emitter<List<SelectionNote>> emitter) -> {
                            if (updatedBookmarks != null && !updatedBookmarks.isEmpty()) {
                                // Non-fb2 branch: it drops synchronized non-position rows,
                                // requests a lock id and posts what remains. Lock id and post
                                // errors are passed to onError.
                                if (!shortInfoBook.isFb2()) {
                                    // A backwards walk keeps removals from skipping rows. Synced
                                    // A, position P and unsynced B leave P and B to send.
                                    for (int i = updatedBookmarks.size() - 1; i > -1; i--) {
                                        if (updatedBookmarks.get(i).isSynchronized() && !updatedBookmarks.get(i).isPosition()) {
                                            updatedBookmarks.remove(updatedBookmarks.get(i));
                                        }
                                    }
                                    // Nothing left to upload: completes like the empty-list branch
                                    // below, so zipWith still emits and the lists are refreshed.
                                    if (updatedBookmarks.isEmpty()) {
                                        emitter.onNext(updatedBookmarks);
                                        emitter.onCompleted();
                                        return;
                                    }

                                    LTCatalitClient.getInstance().requestLockId(hubId, lockId -> {
                                        if (lockId != null) {
                                            // In this branch isFb2 is false, so the freshly
                                            // requested lockId is the one used. The response's
                                            // lock id applies only to fb2 books.
                                            LTCatalitClient.getInstance().postBookmarks(ReaderPrefUtils.getArtId(LitresApp.getInstance(), shortInfoBook.getHubId()), hubId, shortInfoBook.getPositionPercent(), shortInfoBook.isFb2(), updatedBookmarks, shortInfoBook.isFb2() ? cat.getLockId() : lockId, () -> {
                                                // On the IO thread, each sent row is marked
                                                // on_server where its id and last_update still
                                                // match, so rows edited during the post stay
                                                // pending. The last sync time is saved before the
                                                // stream emits.
                                                Observable.just(updatedBookmarks).subscribeOn(Schedulers.io()).subscribe(list -> {
                                                    for (SelectionNote selectionNote : updatedBookmarks) {
                                                        try {
                                                            final UpdateBuilder<SelectionNote, String> updateBuilder = DatabaseHelper.getInstance().getSelectionNoteDao().updateBuilder();
                                                            updateBuilder.where().eq("_id", selectionNote.getId()).and().eq("last_update", selectionNote.getLastUpdate());
                                                            updateBuilder.updateColumnValue("on_server", true);
                                                            updateBuilder.update();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    Timber.d("Successfully updated");
                                                    ReaderUtils.saveLastSyncTime(shortInfoBook.getHubId());
                                                    emitter.onNext(updatedBookmarks);
                                                    emitter.onCompleted();
                                                });
                                            }, (code, message) -> {
                                                Timber.d("Error while saving selections to server: %s with message: %s", code, message);
                                                if (code == 200003) {
                                                    LTAccountManager.getInstance().reloginOrCreateAutoUser();
                                                }
                                                // The code and message go into a
                                                // ReaderSyncHelperClosure2, which is passed as the
                                                // error so the zip fails and the final handler
                                                // refreshes the lists.
                                                emitter.onError(new ReaderSyncHelperClosure2(this, code, message));
                                            });
                                        } else {
                                            emitter.onError(new ReaderSyncHelperClosure3(this, "There is no lock id for posting bookmarks"));
                                        }
                                    }, (code, message) -> {
                                        Timber.d("Error getting lockId param " + code + ", message - " + message);
                                        emitter.onError(new ReaderSyncHelperClosure4(this, code, message));
                                    });
                                } else {
                                    // The fb2 branch posts every live row unfiltered, using the
                                    // lock id from the response. It neither marks rows on_server
                                    // nor saves the last sync time.
                                    LTCatalitClient.getInstance().postBookmarks(ReaderPrefUtils.getArtId(LitresApp.getInstance(), shortInfoBook.getHubId()), hubId, shortInfoBook.getPositionPercent(), shortInfoBook.isFb2(), updatedBookmarks, cat.getLockId(), () -> {
                                        Timber.d("Successfully updated");
                                        emitter.onNext(updatedBookmarks);
                                        emitter.onCompleted();
                                    }, (code, message) -> {
                                        // On an fb2 post error the lists are refreshed here, and
                                        // again by the final error handler once onError
                                        // propagates.
                                        listener.refreshListsAfterSync();
                                        Timber.d("Error while saving selections to server: %s with message: %s", code, message);
                                        if (code == 200003) {
                                            LTAccountManager.getInstance().reloginOrCreateAutoUser();
                                        }
                                        emitter.onError(new ReaderSyncHelperClosure5(this, code, message));
                                    });
                                }

                            } else {
                                // With no rows to upload, the list (null or empty) is still
                                // emitted so zipWith can pair it.
                                emitter.onNext(updatedBookmarks);
                                emitter.onCompleted();
                            }
                        }, Emitter.BackpressureMode.LATEST)
                                .zipWith(Observable.create((Emitter<Void> emitter) -> {
                            if (deletedBookmarks != null && !deletedBookmarks.isEmpty()) {
                                LTCatalitClient.getInstance().dropBookmarks(hubId, deletedBookmarks, () -> {
                                    Timber.d("Successfully deleted");
                                    // After the server confirms, rows marked removed are purged on
                                    // the IO thread. A purge error fails the zip.
                                    Observable.just(deletedBookmarks).subscribeOn(Schedulers.io()).subscribe(list -> {
                                        try {
                                            DatabaseHelper.getInstance().getSelectionNoteDao().deleteRemoved(hubId);
                                            emitter.onNext(null);
                                            emitter.onCompleted();
                                        } catch (Exception e) {
                                            emitter.onError(e);
                                        }
                                    });
                                }, (code, message) -> {
                                    Timber.d("Error while deleting selections from server: %s with message: %s", code, message);
                                    if (code == 200003) {
                                        LTAccountManager.getInstance().reloginOrCreateAutoUser();
                                    }
                                    emitter.onError(new ReaderSyncHelperClosure6(this, code, message));
                                });
                            } else {
                                emitter.onNext(null);
                                emitter.onCompleted();
                            }
                        }, Emitter.BackpressureMode.LATEST), (list, aVoid) -> {
                                    // The combiner only logs and passes the updated list through.
                                    // The deletion side's null item is discarded.
                                    Timber.d("Sync bookmarks was successful");
                                    return list;
                        });
                    }).subscribe(list -> listener.refreshListsAfterSync(), e -> {
                        listener.refreshListsAfterSync();
                        Timber.d(e, "Error loading selections from server");
                    });
                }, (code, message) -> {
                    // Fetching from the server failed, so nothing is merged and the lists are
                    // refreshed.
                    listener.refreshListsAfterSync();
                    Timber.d("Error while loading selections from server: %s with message: %s", code, message);
                });

    }

    /**
     * Decides whether the server position replaces the local one and returns true when the local
     * state must be uploaded. No server xpath keeps the local one and returns true. A missing or
     * empty local xpath adopts the server one and returns false, as do equal positions. A local
     * timestamp equal or newer keeps the local one and returns true. A newer server timestamp
     * adopts it and returns false.
     */
    private boolean syncBookPosition(BookInfoSynchronizeListener listener, long hubId, SelectionNote remotePosition) {
        String xpathStart = remotePosition != null ? remotePosition.getXpathStart(): null;
        boolean refreshListsAfterAll = true;
        boolean needToUpdatePosition = false;
        if (xpathStart != null && !xpathStart.isEmpty()) {
            SelectionNoteDao dao = DatabaseHelper.getInstance().getSelectionNoteDao();
            SelectionNote localPosition = null;
            try {
                // A database error leaves localPosition null, so the server position is adopted.
                localPosition = dao.getPositionForBook(hubId);
            } catch (SQLException e) {
                Timber.d(e, "error getting position from db");
            }
            if (localPosition != null && !localPosition.getXpathStart().isEmpty()) {
                BookPosition localBookPosition = new BookPosition(localPosition.getXpathStart());
                BookPosition position = new BookPosition(remotePosition.getXpathStart());
                // A greater() result of 0 is treated as the two positions matching, so nothing is
                // written or uploaded.
                if (position.greater(localBookPosition) == 0) {
                    refreshListsAfterAll = false;
                    needToUpdatePosition = false;
                } else {
                    if (ru.calvovel.catalit.RequestExecutor._parseDate(localPosition.getLastUpdate()) >= ru.calvovel.catalit.RequestExecutor._parseDate(remotePosition.getLastUpdate())) {
                        needToUpdatePosition = false;
                    } else {
                        refreshListsAfterAll = false;
                        needToUpdatePosition = true;
                    }
                }
            } else {
                refreshListsAfterAll = false;
                needToUpdatePosition = true;
            }
        } else {
            needToUpdatePosition = false;
        }
        // Adopting reuses the local row and copies only the id, xpath and timestamp from the
        // server. Without a local row the server object itself is stored. The listener is then
        // moved to the new position from the sync thread.
        if (needToUpdatePosition) {
            try {
                SelectionNote localPosition = DatabaseHelper.getInstance().getSelectionNoteDao().getPositionForBook(hubId);
                if (localPosition != null) {
                    localPosition.setId(remotePosition.getId());
                    localPosition.setXpathStart(remotePosition.getXpathStart());
                    localPosition.setLastUpdate(remotePosition.getLastUpdate());
                    remotePosition = localPosition;
                }
                remotePosition.setDeleted(false);
                remotePosition.setSynchronized(true);
                DatabaseHelper.getInstance().getSelectionNoteDao().createOrUpdateSelection(remotePosition);
                listener.updatePosition(new BookPosition(remotePosition.getXpathStart()));
            } catch (SQLException e) {
                Timber.d(e, "Error saving new position to Db for book %s", hubId);
            }
        }
        return refreshListsAfterAll;
    }

    /**
     * Method helps to update raw non incremental data from server
     *
     * @param selections - data from server
     * @param type       -  bookmark(1), review(2), quote(3)
     * @return if there are still old local selections than returns true, if all synchronized returns false
     * @throws SQLException
     */
    private boolean updateLocalPdfSelections(List<PdfSelectionNote> selections, int type) throws SQLException {
        // Only type 1 loads local rows. For other types the local list stays empty and nothing is
        // written.
        long hubId = shortInfoBook.getHubId();
        boolean localFound = false;
        List<PdfSelectionNote> newSelections = new ArrayList<>();
        List<PdfSelectionNote> localSelections = new ArrayList<>();
        PdfBookmarkDao mPdfBookmarkDao = DatabaseHelper.getInstance().getPdfBookmarkDao();
        if (type == 1) {
            localSelections = mPdfBookmarkDao.getAllBookmarks(hubId);
        }

        // Server list empty but local rows present: synced live rows are marked deleted, and
        // unsynced live rows set localFound because they still need uploading. All rows are
        // written back.
        if ((selections == null || selections.isEmpty()) && (localSelections != null && !localSelections.isEmpty())) {
            for (PdfSelectionNote localSelection : localSelections) {
                if (localSelection.isSynchronized() && !localSelection.isDeleted()) {
                    localSelection.setDeleted(true);
                } else if (!localSelection.isSynchronized() && !localSelection.isDeleted()) {
                    localFound = true;
                }
                newSelections.add(localSelection);
            }


            if (!newSelections.isEmpty() && type == 1)
                mPdfBookmarkDao.updateBookmarksForBook(hubId, newSelections);

        } else if (selections != null && !selections.isEmpty()) {
            //check local notes
            for (PdfSelectionNote localSelection : localSelections) {
                // Synced local rows enter the new list only when a matching server item is flagged
                // deleted; they are then marked deleted too. Unsynced live rows are kept and need
                // uploading.
                if (localSelection.isSynchronized()) {
                    for (PdfSelectionNote selection : selections) {
                        if (localSelection.equals(selection) && selection.isDeleted() && !localSelection.isDeleted()) {
                            localSelection.setDeleted(true);
                            newSelections.add(localSelection);
                            localFound = true;
                            break;
                        }
                    }
                } else if(!localSelection.isDeleted()){
                    newSelections.add(localSelection);
                    localFound = true;
                }
            }

            //check server selections
            for (PdfSelectionNote selection : selections) {
                boolean clientFound = false;
                boolean needToSend = true;

                // A server item matching a locally deleted row keeps the deleted local row, which
                // still needs uploading. A server copy as new or newer replaces the local one. A
                // newer local copy is flagged unsynced and kept for upload.
                for (PdfSelectionNote localSelection : localSelections) {
                    if (localSelection.equals(selection)) {
                        clientFound = true;
                        if (localSelection.isDeleted()) {
                            newSelections.add(localSelection);
                            localFound = true;
                        } else {
                            //if server version newer - update local
                            if (ru.calvovel.catalit.RequestExecutor._parseDate(localSelection.getLastUpdate()) <= ru.calvovel.catalit.RequestExecutor._parseDate(selection.getLastUpdate())) {
                                // Removes entries already added for this local id so the server
                                // copy is not stored twice. For example, an unsynced local row
                                // added in the first pass gives way to the newer server version.
                                for (int i = newSelections.size() - 1; i > -1; i--) {
                                    if (newSelections.get(i).getId() == localSelection.getId()) {
                                        newSelections.remove(newSelections.get(i));
                                    }
                                }
                                newSelections.add(selection);
                                needToSend = false;
                            } else {//if local version newer - update server
                                localSelection.setSynchronized(false);
                                newSelections.add(localSelection);
                                needToSend = true;
                                localFound = true;
                            }
                        }
                        break;
                    }
                }

                // A server item without a local match is added as received. needToSend is only
                // cleared for matched items, so here it is always true.
                if (!clientFound && needToSend) {
                    newSelections.add(selection);
                }
            }

            // The merged list is written for type 1 only. The return value says whether anything
            // local still has to reach the server.
            if (type == 1)
                mPdfBookmarkDao.updateBookmarksForBook(hubId, newSelections);
        }

        return localFound;
    }

    /**
     * Method helps to update raw non incremental data from server
     *
     * @param selections - data from server
     * @param type       -  bookmark(1), review(2), quote(3)
     * @return if there are still old local selections than returns true, if all synchronized returns false
     * @throws SQLException
     */
    private boolean updateLocalSelections(List<SelectionNote> selections, int type, boolean isIncremental) throws SQLException {
        // Uses the hub id of this instance's shortInfoBook, so it must run on the singleton.
        long hubId = shortInfoBook.getHubId();
        boolean localFound = false;
        List<SelectionNote> newSelections = new ArrayList<>();
        List<SelectionNote> localSelections = new ArrayList<>();
        SelectionNoteDao mSelectionNoteDao = DatabaseHelper.getInstance().getSelectionNoteDao();
        // Type 1 loads bookmarks and type 3 loads quotes. Any other type merges against an empty
        // list and writes nothing.
        if (type == 1) {
            localSelections = mSelectionNoteDao.getAllBookmarks(hubId);
        } else if (type == 3) {
            localSelections = mSelectionNoteDao.getAllQuotes(hubId);
        }

        //if local and server list are empty - do nothing
        if (!isIncremental && (selections == null || selections.isEmpty()) && (localSelections == null || localSelections.isEmpty())) {
            return false;
        } else if (!isIncremental) {
            //check local notes
            if (localSelections != null) {
                // Full merge. Each local row matched by equals keeps whichever copy
                // getActualSelection returns, and localFound turns true when that copy is the
                // local object. A live local row the server does not list is flagged unsynced for
                // upload. A deleted unmatched local row is left out of the new list.
                for (SelectionNote localSelection : localSelections) {
                    boolean serverFound = false;
                    if (selections != null) {
                        for (SelectionNote selection : selections) {
                            if (localSelection.equals(selection)) {
                                serverFound = true;
                                // getActualSelection may return null, and then neither copy goes
                                // into the new list.
                                SelectionNote newest = ReaderUtils.getActualSelection(localSelection, selection);
                                if (newest != null) {
                                    newSelections.add(newest);
                                }
                                localFound = localFound || localSelection == newest;
                                break;
                            }
                        }
                    }
                    if (!serverFound && !localSelection.isDeleted()) {
                        localSelection.setSynchronized(false);
                        newSelections.add(localSelection);
                        localFound = true;
                    }
                }
            }
            //check server selections
            if (selections != null) {
                // Server rows with no local match are added as synchronized unless the server
                // flags them deleted.
                for (SelectionNote selection : selections) {
                    boolean clientFound = false;

                    if (localSelections != null) {
                        for (SelectionNote localSelection : localSelections) {
                            if (localSelection.equals(selection)) {
                                clientFound = true;
                                break;
                            }
                        }
                    }
                    if (!clientFound && !selection.isDeleted()) {
                        selection.setSynchronized(true);
                        newSelections.add(selection);
                    }
                }
            }
        } else {
            //local selections sorted by time in reverse order
            if (localSelections != null) {
                Collections.sort(localSelections, (outer, inner) -> inner.compareToByTime(outer));
            }

            if (selections != null) {
                //check server selections
                for (SelectionNote selection : selections) {
                    boolean clientFound = false;

                    if (localSelections != null) {
                        for (SelectionNote localSelection : localSelections) {
                            if (localSelection.equals(selection)) {
                                clientFound = true;
                                SelectionNote newest = ReaderUtils.getActualSelection(localSelection, selection);
                                if (newest != null) {
                                    newSelections.add(newest);
                                }
                                localFound = localFound || localSelection == newest;
                                break;
                            }
                        }
                    }
                    if (!clientFound && !selection.isDeleted()) {
                        selection.setSynchronized(true);
                        newSelections.add(selection);
                    }
                }
            }

            //check local selections
            if (localSelections != null) {
                // Local rows absent from the incremental response are all kept, deleted ones
                // included. Only unsynchronized ones set localFound.
                for (SelectionNote localSelection : localSelections) {
                    boolean serverFound = false;

                    if (selections != null) {
                        for (SelectionNote selection : selections) {
                            if (localSelection.equals(selection)) {
                                serverFound = true;
                                break;
                            }
                        }
                    }
                    if (!serverFound) {
                        localFound = localFound || !localSelection.isSynchronized();
                        newSelections.add(localSelection);
                    }
                }
            }
        }


        // The new list goes to the DAO update for bookmarks or quotes. An unknown type writes
        // nothing and returns false.
        if (type == 1) {
            mSelectionNoteDao.updateBookmarksForBook(hubId, newSelections);
        } else if (type == 3) {
            mSelectionNoteDao.updateQuotesForBook(hubId, newSelections);
        }

        return localFound;
    }

    /**
     * Returns the pages counted since the previous call and resets the counter. After 7 addPage
     * calls it returns 7, then 0 on the next call. Pages are counted on the singleton, so this
     * should be called on getInstance().
     */
    public int getReadPages() {
        int tmp = readPages;
        readPages = 0;
        return tmp;
    }

    @Override
    public void setBookClosed() {
        BookHelper.setBookClosed();
    }

    @Override
    public void updateLastUsageTime(long hubId) {
        BookHelper.updateLastUsageTime(hubId);
    }

    @Override
    public List<ReaderSelectionNote> loadQuotes(long hubId) {
        List<SelectionNote> quotes = ReaderUtils.loadQuotes(hubId);
        return getConvertedToReaderSelections(quotes);
    }

    /**
     * Converts database notes into reader notes, filling a new list through ReaderConvertUtils.
     */
    private List<ReaderSelectionNote> getConvertedToReaderSelections(List<SelectionNote> selectionNotes) {
        List<ReaderSelectionNote> readerSelectionNotes = new ArrayList<>();
        ReaderConvertUtils.invertObjectsToReader(selectionNotes, readerSelectionNotes);
        return readerSelectionNotes;
    }

    @Override
    public List<ReaderSelectionNote> loadBookmarks(long hubId) {
        List<SelectionNote> selectionNotes = ReaderUtils.loadBookmarks(hubId);
        return getConvertedToReaderSelections(selectionNotes);
    }

    @Override
    public void addSelection(ReaderSelectionNote readerSelectionNote) {
        ReaderUtils.addSelection(readerSelectionNote);
    }

    @Override
    public void updateSelection(ReaderSelectionNote readerSelectionNote) {
        ReaderUtils.updateSelection(readerSelectionNote);
    }

    @Override
    public void removeSelection(ReaderSelectionNote readerSelectionNote) {
        // Hands the note to ReaderUtils.markAsDeleted. Rows the DAO later reports as deleted are
        // what beginSynchronization sends to dropBookmarks and then purges.
        ReaderUtils.markAsDeleted(readerSelectionNote);
    }

    @Override
    public void addUpsaleView(LinearLayout upsaleContainer, SlidingUpPanelLayout mSlidingUpPanelLayout, Context context, @LayoutRes int bookReaderWhatReadUpsale) {
        // The context must be an Activity, since its inflater is used to attach the layout to the
        // container.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        inflater.inflate(bookReaderWhatReadUpsale, upsaleContainer, true);
    }

    //"what to read" upsale algorithm
    @Override
    public void showUpsale(ReaderBook readerBook, Context ctx, int myView, LinearLayout upsale_fragment_container, SlidingUpPanelLayout mSlidingUpPanelLayout) {
        // Detaches and clears the previous listener first. Stale listeners that still fire then
        // see null and remove themselves.
        if (panelSlideListener != null)
            mSlidingUpPanelLayout.removePanelSlideListener(panelSlideListener);
        panelSlideListener = null;
        WeakReference<SlidingUpPanelLayout> slidingUpPanelLayoutWeakReference = new WeakReference<>(mSlidingUpPanelLayout);
        // Books that are not the user's own, on a singleton book flagged isNotSubscr, get the
        // book-fragment upsale and return. All other books fall through to the what-to-read
        // upsale.
        if (!BookHelper.isMine(readerBook.getHubId()) && mSyncHelper.shortInfoBook.isNotSubscr()) {
            //book fragment upsale for books that are not mine
            WeakReference<LinearLayout> weakUpsaleContainer = new WeakReference<>(upsale_fragment_container);
            final BookReaderFragmentUpsale bookReaderFragmentUpsale = weakUpsaleContainer.get().findViewById(R.id.book_fragment_upsale);
            SlidingUpPanelLayout upPanelLayout = slidingUpPanelLayoutWeakReference.get();
            if (bookReaderFragmentUpsale != null && upPanelLayout != null) {
                bookReaderFragmentUpsale.setVisibility(View.VISIBLE);
                bookReaderFragmentUpsale.setSlidingPanel(upPanelLayout);
                Book upsaleBook = DatabaseHelper.getInstance().getBooksDao().bookById(readerBook.getHubId());
                bookReaderFragmentUpsale.loadData(upsaleBook);

                // A header click collapses an expanded panel to the fragment's top height and
                // expands it from any other state.
                bookReaderFragmentUpsale.setOnHeaderClickListener(v -> {
                    SlidingUpPanelLayout layout = slidingUpPanelLayoutWeakReference.get();
                    if (layout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                        layout.setPanelHeight(bookReaderFragmentUpsale.getTopHeight());
                        layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    } else {
                        layout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    }
                });

                panelSlideListener = new SlidingUpPanelLayout.PanelSlideListener() {
                    @Override
                    public void onPanelSlide(View panel, float slideOffset) {

                    }

                    @Override
                    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                        SlidingUpPanelLayout layout = slidingUpPanelLayoutWeakReference.get();
                        LinearLayout upsaleFragmentContainer = weakUpsaleContainer.get();
                        if (upsaleFragmentContainer == null) {
                            return;
                        }
                        BookReaderFragmentUpsale currentUpsale = upsaleFragmentContainer.findViewById(R.id.book_fragment_upsale);
                        if (currentUpsale == null || layout == null)
                            return;
                        //unregister this listener from panel once the upsale listener has been reset
                        if (panelSlideListener == null) {
                            layout.removePanelSlideListener(this);
                            return;
                        }
                        // Keeps the panel height at the fragment's top height. EXPANDED shows the
                        // upsale as opened, and any state other than HIDDEN shows it as closed.
                        layout.setPanelHeight(bookReaderFragmentUpsale.getTopHeight());
                        if (newState.equals(SlidingUpPanelLayout.PanelState.EXPANDED))
                            currentUpsale.setOpened();
                        else if (!newState.equals(SlidingUpPanelLayout.PanelState.HIDDEN))
                            currentUpsale.setClosed();
                    }
                };
                upPanelLayout.addPanelSlideListener(panelSlideListener);
                //initially setting panel height provided by fragment
                upPanelLayout.setPanelHeight(bookReaderFragmentUpsale.getTopHeight());
                // The panel starts collapsed, showing only the fragment's top part.
                upPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

            }
            return;
        }
        final WeakReference<LinearLayout> whatReadFragmentUpsaleWeakReference = new WeakReference<>(upsale_fragment_container);
        // Waits for prepared upsale data. Empty data is logged and nothing is shown.
        upsaleDataHelper.getPreparedData().subscribe(new Action1<UpsaleDataHelper.UpsaleData>() {
            @Override
            public void call(UpsaleDataHelper.UpsaleData upsaleData) {
                if (!upsaleData.needToShowUpsale()) {
                    Timber.w("Upsale data is empty");
                    return;
                }
                SlidingUpPanelLayout upPanelLayout = slidingUpPanelLayoutWeakReference.get();
                if (upPanelLayout != null) {
                    // The panel height is the window's bottom minus myView. A decor view bottom of
                    // 1920 with myView 1500 gives a 420-pixel panel.
                    int bottom = ((Activity) ctx).getWindow().getDecorView().getBottom();
                    int viewHeight = (int) ((float) bottom - myView);
                    upPanelLayout.setPanelHeight(viewHeight);
                    upPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    //closing upsale when panel state changes to hidden or collapsed
                    panelSlideListener = new SlidingUpPanelLayout.PanelSlideListener() {
                        @Override
                        public void onPanelSlide(View panel, float slideOffset) {

                        }

                        @Override
                        public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                            SlidingUpPanelLayout panelView = slidingUpPanelLayoutWeakReference.get();
                            if (panelView != null) {
                                // While this is the current listener, any state change sets the
                                // panel height to 0. On HIDDEN or COLLAPSED it removes itself and
                                // reports the upsale vote. A listener that has been replaced only
                                // removes itself.
                                if (panelSlideListener != null) {
                                    panelView.setPanelHeight(0);
                                    if (newState == SlidingUpPanelLayout.PanelState.HIDDEN
                                            || newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                                        panelView.removePanelSlideListener(this);
                                        if (onUpsaleHideListener != null) {
                                            onUpsaleHideListener.onUpsaleHide(upsaleData.myVote);
                                        }
                                    }
                                } else {
                                    panelView.removePanelSlideListener(this);
                                }
                            }

                        }
                    };
                    upPanelLayout.addPanelSlideListener(panelSlideListener);

                    LinearLayout upsaleFragmentContainer = whatReadFragmentUpsaleWeakReference.get();
                    // The what-to-read view is filled only when the container and the view both
                    // still exist.
                    if (upsaleFragmentContainer != null) {
                        BookReaderWhatReadUpsale bookReaderFragmentUpsale = upsaleFragmentContainer.findViewById(R.id.upsale_what_to_read);
                        if (bookReaderFragmentUpsale != null) {
                            bookReaderFragmentUpsale.setSlidingPanel(upPanelLayout);
                            bookReaderFragmentUpsale.setVisibility(View.VISIBLE);
                            bookReaderFragmentUpsale.loadData(upsaleData);
                        }
                    }
                }
            }
        });

    }
    @Override
    public void setCurrentActivity(AppCompatActivity currentActivity) {
        LitresApp.getInstance().setCurrentActivity(currentActivity);
    }
    /**
     * Posts reader events, using the static book's free flag. The listener is held weakly; if it
     * has been collected when the post succeeds, the sent events are deleted from preferences
     * directly. Failures are logged, and code 200003 starts a re-login or auto-user creation.
     */
    @Override
    public void sendAnalytics(long hubId, Set<String> analytics, boolean isFb2, int page, boolean needToNotifyCallback, OnAnalyticsSentListener analyticsListener) {
        WeakReference<OnAnalyticsSentListener> analyticsSentListener = new WeakReference<>(analyticsListener);
        LTCatalitClient.getInstance().postReaderEvents(hubId, analytics, isFb2, needToNotifyCallback, book.isFree(), page, () -> {
            if (analyticsSentListener.get() != null) {
                analyticsSentListener.get().onAnalyticsPosted(analytics, page);
            } else {
                ReaderPrefUtils.deleteSentAnalyticsData(LitresApp.getInstance(), hubId, analytics, page);
            }
            Timber.d("Successfully sended reader analitics");
        }, (code, message) -> {
            Timber.d("Error while sending analitics to server: %s with message: %s", code, message);
            if (code == 200003) {
                LTAccountManager.getInstance().reloginOrCreateAutoUser();
            }
        });
    }
    /**
     * Only the PDF reader reacts to the start of a purchase.
     */
    @Override
    public void onPurchaseStart(long hubId) {
        if (readerActivity instanceof PdfReaderActivity) {
            ((PdfReaderActivity) readerActivity).onPurchaseStart(hubId);
        }
    }

    /**
     * Handled the same way as a failed purchase.
     */
    @Override
    public void onStartCheckPayment(long hubId) {
        onPurchaseFail(hubId);
    }

    /**
     * Marks the book closed. A purchase of the current book rebuilds the action button; any other
     * book starts MainActivity with the open_book extra set to its hub id.
     */
    @Override
    public void onPurchaseComplete(long hubId) {
        BookHelper.setBookClosed();
        if (book != null && hubId == book.getHubId()) {
            _setupAvailableActions(book, LitresApp.getInstance().getCurrentActivity());
        } else {
            Intent intent = new Intent(LitresApp.getInstance().getCurrentActivity(), MainActivity.class);
            intent.putExtra("open_book", hubId);
            LitresApp.getInstance().getCurrentActivity().startActivity(intent);
        }
    }

    /**
     * Only a current PdfReaderActivity reacts. The call goes to the shared readerActivity field.
     */
    @Override
    public void onPurchaseFail(long hubId) {
        if (LitresApp.getInstance().getCurrentActivity() == null) {
            return;
        }
        if (LitresApp.getInstance().getCurrentActivity() instanceof PdfReaderActivity) {
            ((PdfReaderActivity) readerActivity).onPurchaseFail(hubId);
            return;
        }
    }
    /**
     * Registers this object with five managers and keeps the upsale listener. removeDelegates
     * undoes all of it, so the two calls must be paired.
     */
    @Override
    public void addDelegates(OnUpsaleHideListener listener){
        LTPurchaseManager.getInstance().addDelegate(this);
        LTAccountManager.getInstance().addDelegate(this);
        LTBookDownloadManager.INSTANCE.addDelegate(this);
        LTBookListManager.getInstance().getMyBookList().addDelegate(this);
        LibraryManager.getInstance().addDelegate(this);

        this.onUpsaleHideListener = listener;
    }
    @Override
    public void removeDelegates(){
        // Also clears both listeners, so a panel listener that fires later sees null and detaches
        // itself.
        LTPurchaseManager.getInstance().removeDelegate(this);
        LTAccountManager.getInstance().removeDelegate(this);
        LTBookDownloadManager.INSTANCE.removeDelegate(this);
        LibraryManager.getInstance().removeDelegate(this);
        LTBookListManager.getInstance().getMyBookList().removeDelegate(this);

        onUpsaleHideListener = null;
        panelSlideListener = null;
    }

    @Override
    public void didFailToLogin(String resultLogin, String
            resultPassword, int code, String resultMessage) {

    }

    @Override
    public void userDidLogout() {
    }

    /**
     * The result goes to the purchase manager first. The catalit client only sees it when the
     * purchase manager did not handle it.
     */
    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        boolean result = LTPurchaseManager.getInstance().handleActivityResult(requestCode, resultCode, data);
        return !result ? LTCatalitClient.getInstance().handleActivityResult(requestCode, resultCode, data) : result;
    }

    /**
     * Inflates the button layout into the toolbar, keeps the button and the progress bar, and
     * builds actions for the static book. This has to run first, because _setupAvailableActions
     * does nothing visible until the progress bar exists.
     */
    @Override
    public void addMainActionButtonView(Toolbar tlReaderToolbar, Context context) {
        final LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        inflater.inflate(R.layout.main_action_button_view, tlReaderToolbar, true);
        mMainActionBtn = tlReaderToolbar.findViewById(R.id.mainActionButton);
        mDownloadProgressBar = tlReaderToolbar.findViewById(R.id.download_progress_bar);
        _setupAvailableActions(book, context);
        mMainActionBtn.setOnClickListener(view -> _performMainAction());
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
    public void errorRequestStatusDidChange(long hubId, int code, String description) {
        // Only errors for the current book produce a message.
        if (book.getHubId() == hubId) {
            showSnack(description, Snackbar.LENGTH_SHORT);
        }
    }

    @Override
    public long getCurrentTime() {
        return LTTimeUtils.getCurrentTime();
    }

    private void _cancelDownload() {
        LTBookDownloadManager.INSTANCE.cancelDownload(book.getHubId());
    }

    /**
     * Runs the first action. The downloading placeholder has a null runnable, so a click during a
     * download does nothing.
     */
    private void _performMainAction() {
        if (mActions.get(0).action != null) {
            mActions.get(0).action.run();
        }
    }

    /**
     * Rebuilds the actions and tint from the book's state. A running download shows progress. A
     * downloaded book that is not the user's own but is available by subscription gets the library
     * or not-purchased state. An owned, library-issued or subscription book counts as purchased.
     * Otherwise the not-purchased state applies, or the library state when library availability
     * and the user's biblio type 1 or 2 allow it.
     */
    protected void _setupAvailableActions(BookMainInfo book, Context context) {
        mActionColor = BookViewHolder.ActionColor.Gray;
        this.mActions = new ArrayList<>();

        // Before addMainActionButtonView has run there are no views, so only an empty action list
        // and gray tint are left.
        if (mDownloadProgressBar == null) {
            return;
        }
        if (LTBookDownloadManager.INSTANCE.downloadInProgressForBook(book.getHubId())) {
            _setupDownloadingState(book.getHubId());
        } else {
            mDownloadProgressBar.setVisibility(View.GONE);
            final User user = LTAccountManager.getInstance().getUser();
            final boolean mine = book.isMine();
            final boolean downloaded = book.isDownloaded();
            final boolean subscriptionAvailable = SubscriptionHelper.isBookAvailableBySubscription(book.getBook());
            // This first branch needs all of downloaded, not the user's own and available by
            // subscription. The library state also needs a library user and a paid book that is
            // not soon in market.
            if (downloaded && !mine && subscriptionAvailable) {
                if (book.isAvailableInLibrary() &&
                        user != null &&
                        LTAccountManager.isLibraryUser(user) &&
                        !book.isFree() &&
                        !book.isSoonInMarket()) {
                    _setupLibraryState(book, context);
                } else {
                    _setupNotPurchasedState(book, context);
                }
            } else if (mine || book.isIssuedFromLibrary() ||
                        SubscriptionHelper.isBookAvailableBySubscription(book.getBook())) {
                _setupPurchasedState(book, context);
            } else {
                // A free book for a biblio type 1 user is offered as a free take.
                if (user != null && user.getBiblioType() == 1 && book.isFree()) {
                    _setupNotPurchasedState(book, context);
                } else if (book.isAvailableInLibrary() && user != null && (user.getBiblioType() == 2 || user.getBiblioType() == 1)) {
                    if (!book.isSoonInMarket()) {
                        _setupLibraryState(book, context);
                    } else {
                        _setupNotPurchasedState(book, context);
                    }
                } else {
                    _setupNotPurchasedState(book, context);
                }
            }
        }
        // The tint is applied before the label, even when no action was added.
        _applyButtonsColor();

        // The first action supplies the short label. The button is disabled when that action has
        // no runnable, as with the downloading placeholder.
        if (mActions.size() > 0) {
            BookViewHolder.Action firstAction = mActions.get(0);
            if (mActions.size() > 1 || firstAction.action == null) {
                int actionsCount = mActions.size();
            }
            else {
                mMainActionBtn.setVisibility(View.GONE);
            }
            mMainActionBtn.setVisibility(View.VISIBLE);
            mMainActionBtn.setText(firstAction.shortTitle);
            mMainActionBtn.setEnabled(firstAction.action != null);
        } else {
            mMainActionBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Orange, and any colour not listed here, falls through to colorSecondary.
     */
    private void _applyButtonsColor() {
        if (BookViewHolder.ActionColor.Gray == mActionColor) {
            mMainActionBtn.setBackgroundTintList(ContextCompat.getColorStateList(mMainActionBtn.getContext(), R.color.taupe));
        } else if (BookViewHolder.ActionColor.Green == mActionColor) {
            mMainActionBtn.setBackgroundTintList(ContextCompat.getColorStateList(mMainActionBtn.getContext(), R.color.india_green));
        } else if (BookViewHolder.ActionColor.DarkOrchid == mActionColor) {
            mMainActionBtn.setBackgroundTintList(ContextCompat.getColorStateList(mMainActionBtn.getContext(), R.color.dark_orchid));
        } else {
            mMainActionBtn.setBackgroundTintList(ContextCompat.getColorStateList(mMainActionBtn.getContext(), R.color.colorSecondary));
        }
    }

    /**
     * A total of 0 becomes 100 to avoid dividing by zero. Loading 3 of 12 gives 3*100/12 = 25.
     * Multiplying first in long arithmetic keeps integer division from rounding to 0.
     */
    private void _setupDownloadProgress(long hubId, long loaded, long total) {
        if (total == 0)
            total = 100;

        // The bar only shows for the current book while it is not yet downloaded.
        if (book.getHubId() == hubId && !book.isDownloaded()) {
            mDownloadProgressBar.setVisibility(View.VISIBLE);
            final int progress = (int)((loaded * 100) / total);
            mDownloadProgressBar.setProgress(progress);
        }
    }

    /**
     * Uses 0 of 100 when no progress is known, adds the inactive placeholder action and blanks the
     * button text.
     */
    private void _setupDownloadingState(long hubId) {
        final LTBookDownloadManager downloadManager = LTBookDownloadManager.INSTANCE;
        if (downloadManager.downloadInProgressForBook(hubId)) {
            final Map.Entry<Long, Long> progress = downloadManager.getProgressForBook(hubId);
            long loaded = 0, total = 100;
            if (progress != null) {
                loaded = progress.getKey();
                total = progress.getValue();
            }
            _setupDownloadProgress(hubId, loaded, total);
            mActions.add(_createDummyAction());
            mMainActionBtn.setText("");
        }
    }

    /**
     * Asks the current activity to reload bookmarks. The cast requires it to be a
     * ReaderViewActivity.
     */
    @Override
    public void userDidLogin() {
        ((ReaderViewActivity)LitresApp.getInstance().getCurrentActivity()).requestBookmarks();
    }

    /**
     * Checks in order: gift when the book can be taken as a gift, subscription take when it is in
     * gifts (both for paid books only), cancel when already requested, then obtain for instant
     * availability or request otherwise.
     */
    private void _setupLibraryState(BookMainInfo book, Context context) {
        mActionColor = BookViewHolder.ActionColor.Orange;
        if (BookHelper.canGetAsGift(book) && !book.isFree()) {
            mActions.add(_createGetGiftAction(book.getHubId(), context));
            mActionColor = BookViewHolder.ActionColor.DarkOrchid;
        } else if (book.isInGifts() && !book.isFree()) {
            mActions.add(_createGetBookAsSubscriptionAction(book.getHubId(), context));
            mActionColor = BookViewHolder.ActionColor.Orange;
        } else if (book.isRequestedFromLibrary()) {
            mActionColor = BookViewHolder.ActionColor.Gray;
            mActions.add(_createCancelRequestAction(book, context));
        } else {
            mActionColor = BookViewHolder.ActionColor.Green;
            if ("instant".equals(book.getLibraryAvailability())) {
                mActions.add(_createObtainAction(book, context));
            } else {
                mActions.add(_createRequestAction(book, context));
            }
        }
    }

    private BookViewHolder.Action _createCancelRequestAction(final BookMainInfo book, final Context context) {
        final String cancelTitle = context.getString(R.string.action_cancel);
        // Cancelling a library request only informs the library manager. The button changes when
        // its callbacks rebuild the actions.
        return new BookViewHolder.Action(cancelTitle, cancelTitle, () -> {
            LibraryManager.getInstance().cancelRequestBook(book.getHubId());
        });
    }

    private BookViewHolder.Action _createObtainAction(final BookMainInfo book, final Context context) {
        final String obtainTitle = context.getString(R.string.action_obtain);
        // Requests the book and hides the button at once. requestStatusDidChange later reloads the
        // book and rebuilds the actions.
        return new BookViewHolder.Action(obtainTitle, obtainTitle, () -> {
            LibraryManager.getInstance().requestTheBook(book.getHubId());
            mMainActionBtn.setVisibility(View.GONE);
        });
    }

    private BookViewHolder.Action _createRequestAction(final BookMainInfo book, final Context context) {
        final String requestTitle = context.getString(R.string.action_request);
        return new BookViewHolder.Action(requestTitle, requestTitle, () -> {
            LibraryManager.getInstance().requestTheBook(book.getHubId());
            mMainActionBtn.setVisibility(View.GONE);
        });
    }

    /**
     * Takes the book through the subscription, then rebuilds the actions with the book captured
     * here.
     */
    private BookViewHolder.Action _createGetBookAsSubscriptionAction(final long hubId, final Context context) {
        final String text = context.getString(R.string.action_take_as_free);
        return new BookViewHolder.Action(text, text, () -> {
            AnalyticsHelper.actionFromMinicard(hubId);
            LTPurchaseManager.getInstance().getAsSubscriptionBook(hubId);
            _setupAvailableActions(book, context);
        });
    }

    /**
     * Claims the book as a gift, then rebuilds the actions with the book captured here.
     */
    private BookViewHolder.Action _createGetGiftAction(final long hubId, final Context context) {
        final String text = context.getString(R.string.action_take_as_free);
        return new BookViewHolder.Action(text, text, () -> {
            AnalyticsHelper.actionFromMinicard(hubId);
            LTPurchaseManager.getInstance().getTalleZa(hubId);
            _setupAvailableActions(book, context);
        });
    }

    /**
     * Paid books get a gift, subscription or buy action, in that order of preference. Free books
     * get the free-take action.
     */
    private void _setupNotPurchasedState(BookMainInfo book, Context context) {
        if (!book.isFree()) {
            mActionColor = BookViewHolder.ActionColor.Green;
            if (BookHelper.canGetAsGift(book)) {
                mActions.add(_createGetGiftAction(book.getHubId(), context));
                mActionColor = BookViewHolder.ActionColor.DarkOrchid;
            } else if (book.isInGifts()) {
                mActions.add(_createGetBookAsSubscriptionAction(book.getHubId(), context));
                mActionColor = BookViewHolder.ActionColor.Orange;
            } else {
                setupBuyAction(book, context);
            }
        } else {
            mActions.add(_createGetFreeAction(book, context));
            mActionColor = BookViewHolder.ActionColor.Orange;
        }
    }

    /**
     * Buy always comes first. Postpone or unpostpone is added as well unless the book is soon in
     * market.
     */
    private void setupBuyAction(BookMainInfo book, Context context) {
        mActions.add(_createBuyAction(book, context));
        if (book.isSoonInMarket()) {
            return;
        }
        if (BookHelper.isPostponed(book.getHubId())) {
            mActions.add(_createUnpostponeAction(book, context));
        } else {
            mActions.add(_createPostponeAction(book, context));
        }
    }

    private BookViewHolder.Action _createPostponeAction(final BookMainInfo book, final Context context) {
        final String text = context.getString(R.string.action_postpone);
        return new BookViewHolder.Action(text, text, () -> {
            LTBookListManager.getInstance().getPostponedBookList().postponeBook(book.getHubId());
            // Swaps this action for its opposite, found by case-insensitive title. The loop breaks
            // right after remove, because continuing a for-each over a modified ArrayList would
            // throw ConcurrentModificationException.
            for (BookViewHolder.Action action: mActions) {
                if (action.title.equalsIgnoreCase(text)) {
                    mActions.remove(action);
                    mActions.add(_createUnpostponeAction(book, context));
                    break;
                }
            }
        });
    }

    private BookViewHolder.Action _createUnpostponeAction(final BookMainInfo book, final Context context) {
        final String text = context.getString(R.string.action_unpostpone);
        return new BookViewHolder.Action(text, text, () -> {
            LTBookListManager.getInstance().getPostponedBookList().unpostponeBook(book.getHubId());
            // The mirror of the postpone swap. It breaks at once for the same reason.
            for (BookViewHolder.Action action: mActions) {
                if (action.title.equalsIgnoreCase(text)) {
                    mActions.remove(action);
                    mActions.add(_createPostponeAction(book, context));
                    break;
                }
            }
        });
    }

    private BookViewHolder.Action _createGetFreeAction(final BookMainInfo book, final Context context) {
        final String text = context.getString(R.string.action_get_free);
        // Getting a free book goes through the purchase manager, then the actions are rebuilt.
        return new BookViewHolder.Action(text, text, () -> {
            AnalyticsHelper.actionFromMinicard(book.getHubId());
            LTPurchaseManager.getInstance().purchaseTheBook(book.getBook());
            _setupAvailableActions(book, context);
        });
    }

    private BookViewHolder.Action _createBuyAction(final BookMainInfo book, final Context context) {
        final String buyTitle = BookHelper.getFormattedPrice(book.getPrice());
        final String title = String.format("%s %s", context.getString(R.string.action_buy), buyTitle);
        // The full title is "buy" plus the price. The button shows only the short title, which is
        // the formatted price.
        return new BookViewHolder.Action(title, buyTitle, () -> {
            AnalyticsHelper.actionFromMinicard(book.getHubId());
            LTPurchaseManager.getInstance().purchaseTheBook(book.getBook());
        });
    }

    /**
     * A purchased book that is not downloaded gets a download action; a downloaded one gets a read
     * action.
     */
    private void _setupPurchasedState(BookMainInfo book, Context context) {
        boolean isDownloaded = book.isDownloaded();
        BookHelper.isArchiveBook(book.getHubId());

        if (!isDownloaded) {
            mActions.add(_createDownloadAction(book, context));
        } else {
            mActions.add(_createReadAction(book, context));
        }
    }

    /**
     * Placeholder with empty titles and no runnable, used while a download runs.
     */
    private BookViewHolder.Action _createDummyAction() {
        return new BookViewHolder.Action("", "", null);
    }

    /**
     * For library-issued books the label reads listen or read instead of download. A click starts
     * a download only when none is running and the book is not yet downloaded, then rebuilds the
     * actions to show progress.
     */
    protected BookViewHolder.Action _createDownloadAction(final BookMainInfo book, final Context context) {
        String title = context.getString(R.string.action_download);
        if (book.isIssuedFromLibrary()) {
            title = context.getString(book.isAudio() ? R.string.action_listen : R.string.action_read);
        }
        return new BookViewHolder.Action(title, title, () -> {
            if (!LTBookDownloadManager.INSTANCE.downloadInProgressForBook(book.getHubId()) && !book.isDownloaded()) {
                LTBookDownloadManager.INSTANCE.downloadBook(book.getHubId());
            }
            _setupAvailableActions(book, context);
        });
    }

    private BookViewHolder.Action _createReadAction(final BookMainInfo book, final Context context) {
        final String text = context.getString(R.string.action_read);

        return new BookViewHolder.Action(text, text, new Runnable() {
            @Override
            public void run() {
                // Opens the static current book as it stands at click time, not the book passed
                // in.
                BookHelper.openBook(context, ReaderSyncHelper.book.getHubId());
            }
        });
    }

    @Override
    public void onBookDeleted(long hubId) {
        // no need
    }

    @Override
    public void onFragmentDeleted(long hubId) {
        // no need
    }

    @Override
    public void onDownloadStarted(long hubId) {
        // A download start for the current book switches the button into its downloading state.
        if (book.getHubId() == hubId) {
            _setupAvailableActions(book, LitresApp.getInstance().getCurrentActivity());
        }
    }

    @Override
    public void onDownloadProgressChanged(long hubId, long loaded, long total) {
        // Only progress for the current book moves the bar.
        if (book.getHubId() == hubId) {
            _setupDownloadProgress(hubId, loaded, total);
        }
    }

    @Override
    public void onDownloadProgressChanged(long hubId, int progress) {
        // no need
    }

    @Override
    public void onDownloadCompleted(long hubId) {
        // Announces the finished download with the book title and opens the book.
        if (book.getHubId() == hubId) {
            showSnack(String.format(LitresApp.getInstance().getCurrentActivity().getString(R.string.book_download_complete), book.getTitle()), Snackbar.LENGTH_LONG);
            BookHelper.openBook(LitresApp.getInstance().getCurrentActivity(), hubId);
        }
    }

    @Override
    public void onDownloadFailed(long hubId, int code) {
        // A failed download rebuilds the actions, which offer the download again.
        if (book.getHubId() == hubId) {
            _setupAvailableActions(book, LitresApp.getInstance().getCurrentActivity());
        }
    }

    @Override
    public void onDownloadCancelled(long hubId, boolean onStart) {
        // Only a cancellation reported with onStart true rebuilds the actions and announces the
        // cancellation.
        if (book.getHubId() == hubId && onStart) {
            _setupAvailableActions(book, LitresApp.getInstance().getCurrentActivity());
            showSnack(String.format(LitresApp.getInstance().getString(R.string.book_download_canceled), book.getTitle()), Snackbar.LENGTH_SHORT);
        }
    }

    @Override
    public void requestStatusDidChange(long hubId) {
        // Reloads the book from the database and replaces the static field before rebuilding, so
        // later callbacks see the new state. A missing row leaves everything unchanged.
        if (book.getHubId() == hubId) {
            final Book newBook = DatabaseHelper.getInstance().getBooksDao().bookById(hubId);
            if (newBook != null) {
                book = newBook;
                _setupAvailableActions(book, LitresApp.getInstance().getCurrentActivity());
            }
        }
    }

    @Override
    public void didChangeBook(int block, long hubId, LTBookList.ChangeType changeType) {
        // Same reload and rebuild as requestStatusDidChange, for changes to the user's book list.
        if (book.getHubId() == hubId) {
            final Book newBook = DatabaseHelper.getInstance().getBooksDao().bookById(hubId);
            if (newBook != null) {
                book = newBook;
                _setupAvailableActions(book, LitresApp.getInstance().getCurrentActivity());
            }
        }
    }

    private void showSnack(String text, int duration) {
        // Shows the text as a snackbar on the current activity.
        Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), text);
    }

    @Override
    public void deleteBookFiles(long hubId) {
        // Deletes both the full book files and the fragment files for the hub id.
        LTBookDownloadManager.INSTANCE._deleteBookFiles(hubId);
        LTBookDownloadManager.INSTANCE._deleteBookFragmentFiles(hubId);
    }
    public void clearReferences(){
        // Drops the shared activity reference. The auto-sync timer checks for null before touching
        // the window.
        readerActivity = null;
    }

    /**
     * Sync callbacks. refreshListsAfterSync, reloadQuotes and updatePosition can be called from
     * the sync executor or the IO scheduler, not only the main thread.
     */
    public interface BookInfoSynchronizeListener extends BookPositionSynchronizeListener{
        void refreshListsAfterSync();
        void reloadQuotes();
    }

    public interface BookPositionSynchronizeListener {
        /**
         * Receives the position that replaced the local one after the server's copy won.
         */
        void updatePosition(BookPosition position);
    }

    public interface OnAnalyticsSentListener {
        /**
         * Receives the events and page once the post succeeds, while the listener is still
         * reachable.
         */
        void onAnalyticsPosted(Set<String> events, int page);
    }

    public interface OnUpsaleHideListener {
        /**
         * Receives the user's upsale vote when the what-to-read panel collapses or hides.
         */
        void onUpsaleHide(Integer vote);
    }
}
