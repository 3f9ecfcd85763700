/*
 * Holds the reader-side state for one opened ReaderBook. It loads the book's detailed info, builds
 * the toolbar main action button's list of actions and color, and rebuilds them whenever download,
 * library, auth or my-book-list events arrive for this book. It also counts turned pages for the
 * e-mail prompt, runs a periodic activity timer, saves reader settings and converts selection
 * notes. Calls come in pairs: onCreate/onDestroy own syncSubscription,
 * addDelegates/removeDelegates own the listener registrations and bookListSubscription, and
 * addMainActionButtonView binds the views that clearReferences drops. The action builders append
 * to mActions and overwrite mActionColor, so a rebuild reflects the last builder that ran.
 */
package ru.calvovel.android.reader.oldreader;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.account.domain.repository.UserSettingsRepository;
import ru.calvovel.android.audio.R;
import ru.calvovel.android.bookcompletestatus.domain.usecase.SetReadPercentJavaUseCase;
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase;
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemJavaUseCase;
import ru.calvovel.android.ralvifen.LTBookListManager;
import ru.calvovel.android.ralvifen.domain.usecases.PostponeBookScenario;
import ru.calvovel.android.ralvifen.repository.ObservableRepositoryWrapper;
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment;
import ru.calvovel.android.core.di.account.AccountProvider;
import ru.calvovel.android.core.di.account.AuthProvider;
import ru.calvovel.android.core.di.account.UserAuthDelegate;
import ru.calvovel.android.core.di.app.AppConfigurationProvider;
import ru.calvovel.android.core.library.CoreLibraryManagerDelegate;
import ru.calvovel.android.core.models.Belverex;
import ru.calvovel.android.core.models.PaywallType;
import ru.calvovel.android.core.models.SelectionNote;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.book.domain.BookInfoDomain;
import ru.calvovel.android.core.models.reader.BookPosition;
import ru.calvovel.android.core.models.reader.ReaderBook;
import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.core.navigator.BaseNavigation;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.domain.SaveUserSettingsObservableScenario;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider;
import ru.calvovel.android.reader.base.entities.BookMetadata;
import ru.calvovel.android.reader.base.entities.OReaderBookStyle;
import ru.calvovel.android.reader.entities.ReaderSelectionNote;
import ru.calvovel.android.reader.ui.ReaderViewActivity;
import ru.calvovel.android.remoteconfig.RemoteConfig;
import ru.calvovel.android.shared.lastopenedbook.domain.SetLastOpenedBookUseCase;
import ru.calvovel.android.shared.library.LibraryManager;
import ru.calvovel.android.requestdata.domain.RequestDataStrategy;
import ru.calvovel.android.shared.reader.EBookLauncher;
import ru.calvovel.android.shared.upsell.domain.UpsellLauncher;
import ru.calvovel.android.subscription.belverex.BelverexService;
import ru.calvovel.android.ui.adapters.holders.BookHolderAction;
import ru.calvovel.android.readerbutton.model.ButtonColor;
import ru.calvovel.android.ui.fragments.WebViewFragment;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.BookPriceTextBuilder;
import ru.calvovel.android.utils.PaymentsUtilsKt;
import ru.calvovel.android.utils.Utils;

import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ReaderSyncHelper implements UserAuthDelegate, LTBookDownloadManager.Delegate, CoreLibraryManagerDelegate {

    /**
     * Resolved eagerly when the helper is constructed, like the other get calls; the Lazy inject
     * fields resolve only on their first getValue().
     */
    public final BelverexService belverexService = KoinJavaComponent.get(BelverexService.class);
    public final AppNavigator navigator = KoinJavaComponent.get(AppNavigator.class);
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);
    public final AppConfigurationProvider appConfigurationProvider = KoinJavaComponent.get(AppConfigurationProvider.class);
    public final PurchaseDependencyProvider purchaseDependencyProvider = KoinJavaComponent.get(PurchaseDependencyProvider.class);
    public final Lazy<GetDetailedCardBookInfoUseCase> getDetailedCardBookInfoUseCase = KoinJavaComponent.inject(GetDetailedCardBookInfoUseCase.class);
    public final PostponeBookScenario postponeBookScenario = KoinJavaComponent.get(PostponeBookScenario.class);
    public final Lazy<GetListBookItemJavaUseCase> getListBookItemUseCase = KoinJavaComponent.inject(GetListBookItemJavaUseCase.class);
    public final Lazy<EBookLauncher> eBookLauncher = KoinJavaComponent.inject(EBookLauncher.class);
    public final Lazy<AuthProvider> authProvider = KoinJavaComponent.inject(AuthProvider.class);
    public final Lazy<AccountProvider> accountProvider = KoinJavaComponent.inject(AccountProvider.class);
    public final Lazy<SetReadPercentJavaUseCase> setReadPercentUseCase = KoinJavaComponent.inject(SetReadPercentJavaUseCase.class);
    /**
     * Read by addPage for the page cap and by BelverexActionCallback for the one-month price.
     */
    public final Lazy<RemoteConfig> remoteConfig = KoinJavaComponent.inject(RemoteConfig.class);
    public final Lazy<SetLastOpenedBookUseCase> setLastOpenedBookUseCase = KoinJavaComponent.inject(SetLastOpenedBookUseCase.class);
    public final Lazy<UpsellLauncher> upsellLauncher = KoinJavaComponent.inject(UpsellLauncher.class);

    /**
     * The opened book; event callbacks compare its hubId with the event's hubId so that events for
     * other books are ignored.
     */
    public final ReaderBook book;
    public final SaveUserSettingsObservableScenario saveSettingsScenario;

    protected MaterialButton mMainActionBtn;
    /**
     * Color of the main action button, overwritten by each action builder; for example, a
     * belverex-exclusive book ends with GREEN or DARK_ORCHID.
     */
    protected ButtonColor mActionColor;
    /**
     * Actions appended in the order the builders run; nothing here empties the list before a
     * rebuild, and clearReferences sets it to null.
     */
    protected List<BookHolderAction> mActions;
    protected ProgressBar mDownloadProgressBar;
    protected View mPurchaseProgressBar;

    /**
     * Holds the 5-minute timer; startAutoSync only replaces it when it has no live subscriptions.
     */
    public CompositeSubscription autoSyncSubscriptions = new CompositeSubscription();
    /**
     * The detailed book info load started by onCreate, kept so onDestroy can cancel it.
     */
    public Subscription syncSubscription;
    /**
     * At most one my-book-list observer at a time; addDelegates cancels the previous one first.
     */
    public Subscription bookListSubscription;
    @Nullable
    public BookInfoDomain bookInfo;

    public ReaderSyncHelper(ReaderBook book, SaveUserSettingsObservableScenario saveSettingsScenario) {
        this.book = book;
        this.saveSettingsScenario = saveSettingsScenario;
    }

    /**
     * Counts pages until it reaches 5; the reset happens only when a metadata provider is given.
     * viewedPageCount counts toward the e-mail prompt cap.
     */
    public int syncPageCount = 0;
    public int viewedPageCount = 0;

    /**
     * callback for updating the book position
     */
    public interface BookPositionSynchronizeListener {
        void updatePosition(BookPosition position);
    }

    /**
     * interface to sync book info and position. <br/>
     * it inherits BookPositionSynchronizeListener
     */
    public interface BookInfoSynchronizeListener extends BookPositionSynchronizeListener {
        void refreshListsAfterSync();
    }

    /**
     * callbacks used by the periodic auto sync
     */
    public interface OnStartAutoSync {
        @Nullable
        Long getLastUserActivityTime();
        void clearFlags();
    }

    /**
     * interface to show suggestion to user to enter e-mail
     */
    public interface AutoUserDialogShowListener {
        void showEmailDialog();
    }

    /**
     * Provides the metadata of the open book.
     */
    public interface BookMetadataProvider {
        @Nullable
        BookMetadata getBookMetadata();
    }

    public void startAutoSync(OnStartAutoSync listener) {
        // After stopAutoSync the unsubscribed composite reports no subscriptions, so a later call
        // creates a fresh composite and timer; while a timer is live, repeated calls do nothing.
        if (autoSyncSubscriptions != null && !autoSyncSubscriptions.hasSubscriptions()) {
            autoSyncSubscriptions = new CompositeSubscription();
            // The first tick comes after 5 minutes; RxJava's interval runs on its computation
            // scheduler, so the listener is called off the main thread.
            autoSyncSubscriptions.add(Observable.interval(5, TimeUnit.MINUTES)
                    .subscribe(s -> {
                        Long lastActivityTime = listener.getLastUserActivityTime();
                        if (lastActivityTime != null) {
                            // 300 seconds equals the tick period, so flags are cleared only if the
                            // user was active since about the last tick. Example: last activity
                            // 200000 ms ago is under 300000, so clearFlags runs; 400000 ms ago
                            // does nothing.
                            if (LTTimeUtils.getCurrentTime() - lastActivityTime < TimeUnit.SECONDS.toMillis(300)) {
                                listener.clearFlags();
                            }
                        }
                    }));
        }
    }

    public void stopAutoSync() {
        // Unsubscribing the composite also stops the interval timer it holds.
        autoSyncSubscriptions.unsubscribe();
    }

    public long getCurrentTime() {
        return LTTimeUtils.getCurrentTime();
    }

    /**
     * Counts a turned page and offers an auto user to enter an e-mail once the viewed pages cap is reached.
     */
    public void addPage(@Nullable AutoUserDialogShowListener listener, @Nullable BookMetadataProvider bookMetadataProvider) {
        syncPageCount++;
        viewedPageCount++;
        // In read-free mode the cap is raised to at least 15: a remote value of 10 gives 15, and
        // 40 stays 40.
        long viewedPagesCap = remoteConfig.getValue().getLong("viewed_pages_cap");
        if (appConfigurationProvider.getAppConfiguration().isReadFree()) {
            viewedPagesCap = Math.max(viewedPagesCap, 15L);
        }
        User user = accountProvider.getValue().getUser();
        // Only auto users are counted toward the prompt. The counter resets at the cap whether or
        // not the dialog appears. Example: with a cap of -1 outside read-free mode, every page
        // resets the counter and the dialog is suppressed below.
        if (viewedPageCount >= viewedPagesCap && user != null && user.isAutoUser()) {
            viewedPageCount = 0;
            // The stored flag decides whether the prompt is wanted at all; it defaults to false,
            // so nothing is shown until it has been set.
            boolean isAutoSyncDialogShown = LTPreferences.getInstance().getBoolean("needToShowDialog", false);
            if (isAutoSyncDialogShown && viewedPagesCap != -1L) {
                // Posted to the UI thread because addPage may be called from elsewhere; a null
                // listener makes the posted task a no-op.
                Utils.runUi(() -> {
                    if (listener != null) {
                        listener.showEmailDialog();
                    }
                });
            }
        }

        if (syncPageCount >= 5) {
            if (bookMetadataProvider != null) {
                syncPageCount = 0;
            }
        }
    }

    public void updateLastUsageTime(long hubId) {
        BookHelper.updateLastUsageTime(hubId);
    }

    public void setBookOpen(long hubId) {
        BookHelper.setBookOpen(hubId);
    }

    /**
     * Loads the book info of the opened book
     */
    public void onCreate(@Nullable final Runnable successRunnable, @Nullable final Runnable noConnectionHandler) {
        try {
            long hubId = book.getHubId();
            // The Single is built from DetailedBookInfoSubscriber, and DetailedBookResultHandler
            // receives the result together with the no-connection and success runnables; the
            // subscription is kept for onDestroy.
            syncSubscription = Single.create(new DetailedBookInfoSubscriber(this, hubId))
                    .subscribe(new DetailedBookResultHandler(this, hubId, noConnectionHandler, successRunnable));
        } catch (RuntimeException e) {
            // Only runtime failures while building the subscription land here; they are logged and
            // neither runnable is called.
            logger.getValue().d("Failed on getting book info: " + e);
        }
    }

    public void onDestroy() {
        if (syncSubscription != null && !syncSubscription.isUnsubscribed()) {
            syncSubscription.unsubscribe();
        }
        // Clearing bookInfo makes any later rebuild triggered by a delegate callback return early.
        bookInfo = null;
    }

    // Drops the views of the book action button, so a closed reader screen is not held by this helper
    public void clearReferences() {
        mMainActionBtn = null;
        mDownloadProgressBar = null;
        mPurchaseProgressBar = null;
        mActions = null;
    }

    public void trySaveServerSettings(OReaderBookStyle style) {
        // The style's OReaderBook is serialized to JSON and saved as the Reader settings type.
        Gson gson = new GsonBuilder().create();
        String bookJson = gson.toJson(style.getOReaderBook());
        UserSettingsRepository.Type type = UserSettingsRepository.Type.Reader;
        // Saves run on AsyncTask's serial executor, so they execute one at a time in call order.
        // The result is ignored and failures are only logged.
        saveSettingsScenario.invoke(bookJson, type)
                .subscribeOn(Schedulers.from(AsyncTask.SERIAL_EXECUTOR))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {

                }, throwable -> logger.getValue().d("Failed to save reader settings: " + throwable));
    }

    /**
     * Builds the download, read or listen action for the book.
     */
    public BookHolderAction _createDownloadAction(BookInfoDomain bookInfo, Context context) {
        String actionTitle = context.getString(R.string.action_download);
        // Books issued from the library get listen or read, chosen by isAudio; all others get
        // download. The same string is used as both the title and the button text.
        if (bookInfo.isIssuedFromLibrary()) {
            actionTitle = bookInfo.isAudio() ? context.getString(R.string.action_listen) : context.getString(R.string.action_read);
        }
        return new BookHolderAction(actionTitle, actionTitle, new DownloadBookIfNeededTask(this, bookInfo, context));
    }

    /**
     * Rebuilds the available actions once the belverex is known.
     */
    public void _setupAvailableActions(@Nullable BookInfoDomain bookInfo, Context context) {
        // Called before the detailed info arrives or after onDestroy; nothing is rebuilt in that
        // case.
        if (bookInfo == null) {
            return;
        }
        BelverexActionsUpdater onObtainedListener = new BelverexActionsUpdater(this, bookInfo, context);
        // The rebuild itself happens in BelverexActionsUpdater once the service delivers the
        // belverex, so it completes asynchronously after this method returns.
        belverexService.getBelverexJava(onObtainedListener);
    }

    /**
     * Builds the buy action with the book price.
     */
    public final BookHolderAction createBuyAction(final BookInfoDomain bookInfo, final Context context) {
        // When all payments are not enabled for the GP build and the book has an in-app name, the
        // in-app price is shown; otherwise the regular price is used.
        float price = !PaymentsUtilsKt.isAllPaymentsEnabledForGpBuild() && bookInfo.getInAppName() != null ?
                bookInfo.getInAppPrice() : bookInfo.getPrice();
        // True only when payments are limited and no in-app product exists; in that case both
        // price texts carry an asterisk. Example: payments limited and inAppName null gives the
        // regular price with an asterisk.
        boolean notAllPaymentsEnabledOfNotGPBuild = !PaymentsUtilsKt.isAllPaymentsEnabledForGpBuild() && bookInfo.getInAppName() == null;
        CharSequence priceString = new BookPriceTextBuilder().
                setPrice(price).
                addAsterisk(notAllPaymentsEnabledOfNotGPBuild).
                build(context);
        CharSequence buyString = new BookPriceTextBuilder().
                setStartText(context.getString(R.string.action_buy)).
                setPrice(price).
                addAsterisk(notAllPaymentsEnabledOfNotGPBuild).
                build(context);
        // The title reads buy plus the price, and the button text is the bare price.
        return new BookHolderAction(buyString.toString(), priceString.toString(), new ReaderTrialUpgradeOrCpuReadingTask(0, this, bookInfo));
    }

    @Override
    public void onDownloadStarted(long hubId) {
        // Download state changed for this book, so the actions are rebuilt against the current
        // activity.
        if (book.getHubId() == hubId) {
            _setupAvailableActions(bookInfo, LitresApp.getInstance().getCurrentActivity());
        }
    }

    @Override
    public void onDownloadFailed(long hubId, int reason) {
        if (book.getHubId() == hubId) {
            _setupAvailableActions(bookInfo, LitresApp.getInstance().getCurrentActivity());
        }
    }

    @Override
    public void onDownloadCancelled(long hubId, boolean isDeleted) {

        // Only a cancellation that deleted this book's files rebuilds the actions and shows the
        // message.
        if (book.getHubId() != hubId || !isDeleted) {
            return;
        }

        _setupAvailableActions(bookInfo, LitresApp.getInstance().getCurrentActivity());

        String msg = String.format(LitresApp.getInstance().getString(R.string.book_download_canceled) , book.getTitle());
        Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), msg);
    }

    @Override
    public void onDownloadCompleted(long hubId) {
        if (book.getHubId() != hubId) {
            return;
        }
        // Without loaded book info, nothing is shown or opened, even for this book.
        if (bookInfo == null) {
            return;
        }

        String msg = String.format(LitresApp.getInstance().getCurrentActivity().getString(R.string.book_download_complete), book.getTitle());
        Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), msg);
        // The user's own drafts open with the draft popup source; every other completed download
        // opens with the upsale source.
        if (bookInfo.isMine() && bookInfo.isDraft()) {
            eBookLauncher.getValue().openBookAsync(book.getHubId(), "source_draft_popup");
        } else {
            eBookLauncher.getValue().openBookAsync(hubId, "source_upsale");
        }
    }

    public void showUpsale(SourceInternal source) {
        // Owned books, and books without the isNotSubscr flag, go to the upsell launcher; only a
        // non-owned book with the flag set gets the art paywall bottom sheet.
        if (book.isMine() || !book.isNotSubscr()) {
            upsellLauncher.getValue().launch(book.getHubId(), false, source, false);
        } else {
            PaywallType.ArtPaywall paywall = new PaywallType.ArtPaywall(book.getHubId());
            navigator.openPaywallBottomSheet(paywall);
        }
    }

    /** The reading reached the end of the available text: the upsell (or paywall) dialog is launched. */
    public void launchDialog() {
        showUpsale(SourceInternal.UpsellRead.INSTANCE);
    }

    public void addDelegates() {
        // For a non-owned book with the isNotSubscr flag that is already in my book list and
        // downloaded, the book is reopened through the launcher.
        if (!book.isMine() && book.isNotSubscr()) {
            if (LTBookListManager.getInstance().getMyBookList().containsBook(book.getHubId())) {
                boolean isBookDownloaded = LTBookDownloadManager.INSTANCE.isBookDownloaded(book.getHubId());
                if (isBookDownloaded) {
                    eBookLauncher.getValue().openBookAsync(book.getHubId(), null);
                }
            }
        }

        // Registers this helper for auth, download and library callbacks; removeDelegates removes
        // the same three.
        authProvider.getValue().addDelegate(this);
        LTBookDownloadManager.INSTANCE.addDelegate(this);
        LibraryManager.getInstance().addDelegate(this);

        // Cancels the previous observer so that repeated addDelegates calls never leave two
        // active.
        if (bookListSubscription != null && !bookListSubscription.isUnsubscribed()) {
            bookListSubscription.unsubscribe();
        }

        // Every emission of my book list rebuilds the actions; errors only print their stack
        // trace.
        bookListSubscription =
                ObservableRepositoryWrapper.createWrapper(LTBookListManager.getInstance().getMyBookList())
                        .getBooksObservable()
                        .subscribe(
                                list -> _setupAvailableActions(bookInfo, LitresApp.getInstance().getCurrentActivity()),
                                t -> t.printStackTrace());
    }

    public void removeDelegates() {
        authProvider.getValue().removeDelegate(this);
        LTBookDownloadManager.INSTANCE.removeDelegate(this);
        LibraryManager.getInstance().removeDelegate(this);

        // Only the book list observer is cancelled here; the auto-sync timer and syncSubscription
        // are stopped by their own methods.
        if (bookListSubscription != null && !bookListSubscription.isUnsubscribed()) {
            bookListSubscription.unsubscribe();
        }
    }

    public void deleteBookFiles(long hubId, boolean silent, boolean allFiles) {

        logger.getValue().i("deleteBookFiles: ReaderSyncHelper");
        // Files are deleted with a notification first, then the book's fragment files are removed
        // in the background.
        LTBookDownloadManager.INSTANCE.deleteBookFilesWithNotify(hubId, silent, allFiles);
        LTBookDownloadManager.INSTANCE.deleteBookFragmentFilesBg(hubId);
    }

    public void setLastBookOpened(long hubId) {
        setLastOpenedBookUseCase.getValue().invoke(hubId);
    }

    public void runWebViewActivityWithLink(String link) {
        // Does nothing without a current activity, or when that activity cannot push fragments.
        if (LitresApp.getInstance().getCurrentActivity() != null) {
            Bundle bundle = WebViewFragment.getArguments(link);
            FullScreenPlaceholderFragment fragment = FullScreenPlaceholderFragment.newInstance(WebViewFragment.class, bundle, R.drawable.ic_ab_back,
                    "");
            AppCompatActivity currentActivity = LitresApp.getInstance().getCurrentActivity();
            if (currentActivity instanceof BaseNavigation) {
                ((BaseNavigation) currentActivity).pushFragment(fragment);
            }
        }
    }

    @NonNull
    public List<ReaderSelectionNote> getConvertedToReaderSelections(List<SelectionNote> notes) {
        List<ReaderSelectionNote> notesToReader = new ArrayList<>();
        // The converter fills the new list from notes; the input list is left as the caller passed
        // it.
        ReaderConvertUtils.invertObjectsToReader(notes, notesToReader);
        return notesToReader;
    }

    public String getExportQuotesFileName() {
        return bookInfo != null ? (bookInfo.getAuthors() + "-_" + bookInfo.getTitle()) : ("" + book.getTitle());
    }

    @NonNull
    public List<ReaderSelectionNote> loadBookmarks(@NonNull List<SelectionNote> notes, ReaderBook book) {
        List<SelectionNote> result = notes;
        // For non-epub books, each note whose xpath start does not begin with "/1" is normalized.
        // The notes are changed in place, so the caller's list sees the change; the book parameter
        // hides the field.
        if (!book.isEpub()) {
            for (int i = 0; i < result.size(); i++) {
                if (!result.get(i).getXpathStart().startsWith("/1")) {
                    result.get(i).normalizeForEpub();
                }
            }
        }

        return getConvertedToReaderSelections(result);
    }

    public void setCurrentActivity(AppCompatActivity activity) {
        LitresApp.getInstance().setCurrentActivity(activity);
    }

    public void updateBookPosition(ReaderBook book) {
        // books that are neither owned nor free to read report a fifth of the position
        int positionToSet = book.isMine() || BookHelper.isBookAvailableForFreeReading(book)
                ? book.getPositionPercent() : Math.round(book.getPositionPercent() * 0.2F);
        // Books with hubId -2 never store a read percent.
        if (book.getHubId() != -2L) {
            setReadPercentUseCase.getValue().invoke(book.getHubId(), positionToSet);
        }
    }

    public void addMainActionButtonView(Toolbar toolBar, Context context) {
        // The cast requires an Activity context; any other Context throws ClassCastException.
        Activity parentActivity = (Activity) context;
        // The layout is attached to the toolbar, which is why the three views are looked up from
        // the toolbar.
        parentActivity.getLayoutInflater().inflate(ru.calvovel.android.R.layout.main_action_button_view, toolBar, true);
        mMainActionBtn = toolBar.findViewById(ru.calvovel.android.R.id.mainActionButton);
        mDownloadProgressBar = toolBar.findViewById(ru.calvovel.android.R.id.download_progress_bar);
        mPurchaseProgressBar = toolBar.findViewById(ru.calvovel.android.R.id.purchase_progress_layout);

        // The actions are requested before the click listener is set; FirstActionClickListener
        // handles taps using the helper's state.
        _setupAvailableActions(bookInfo, context);
        FirstActionClickListener listener = new FirstActionClickListener(this);
        mMainActionBtn.setOnClickListener(listener);
    }

    /**
     * Adds the purchase actions for the book and sets the action color.
     */
    public final void addPurchaseActions(BookInfoDomain bookInfo, Context context, @Nullable Belverex belverex) {
        // A free book gets only the get-free action and ends orange.
        if (bookInfo.isFree()) {
            mActions.add(new BookHolderAction(
                            context.getString(R.string.action_get_free),
                            context.getString(R.string.action_get_free), () -> purchaseDependencyProvider.getBookAsFree(bookInfo)
                    )
            );
            mActionColor = ButtonColor.ORANGE;
        } else {
            mActionColor = ButtonColor.GREEN;
            // Checked before gifts: a present from the four-book offer gets a single take-as-free
            // action in dark orchid and stops.
            if (bookInfo.isAvailableFourBookPresent()) {
                String giveAsFree = context.getString(R.string.action_take_as_free);
                mActions.add(new BookHolderAction(giveAsFree, giveAsFree, new ReaderSetupOrGaugeTask(this, bookInfo, context, 0)));
                mActionColor = ButtonColor.DARK_ORCHID;
                return;
            }
            if (bookInfo.isInGifts()) {
                String takeAsFree = context.getString(R.string.action_take_as_free);
                // The action first loads the detailed card info, from cache or network, and hands
                // it to GiftBookJavaAction; load errors are ignored.
                mActions.add(new BookHolderAction(takeAsFree, takeAsFree, () -> getDetailedCardBookInfoUseCase.getValue().invokeJava(bookInfo.getHubId(), RequestDataStrategy.CACHE_OR_NETWORK, new GiftBookJavaAction(this, context, bookInfo.getHubId(), bookInfo.getInAppName()), GiftBookJavaAction.IGNORE_ERROR)));
                mActionColor = ButtonColor.ORANGE;
                return;

            }
            // The action for belverex-exclusive books comes from the callback, given the belverex
            // that the caller already fetched.
            if (bookInfo.isBelverexExclusive()) {
                BelverexActionCallback onFetchedListener = new BelverexActionCallback(this, bookInfo, context);
                onFetchedListener.invoke(belverex);
                return;
            }
            // The regular path keeps GREEN from above and adds buy; a postpone toggle follows
            // unless the book is only coming soon.
            mActions.add(createBuyAction(bookInfo, context));
            if (!bookInfo.isSoonInMarket()) {
                // The toggle reflects the current postponed state, and its action is expected to
                // swap to the opposite label.
                if (BookHelper.isPostponed(bookInfo.getHubId())) {
                    String unpostpone = context.getString(R.string.action_unpostpone);
                    mActions.add(new BookHolderAction(
                                    unpostpone,
                                    unpostpone,
                                    new UnpostponeBookAndSwapAction(this, bookInfo, unpostpone, context)
                            )
                    );
                } else {
                    String postpone = context.getString(R.string.action_postpone);
                    mActions.add(new BookHolderAction(
                                    postpone,
                                    postpone,
                                    new PostponeBookAndSwapAction(this, bookInfo, postpone, context)
                            )
                    );
                }
            }
        }
    }

    /**
     * Adds the library actions for the book and sets the action color.
     */
    public final void addLibraryActions(BookInfoDomain bookInfo, Context context) {
        // Checks run in order: four-book present, gift, pending request, then request or obtain.
        // Free books skip the first two.
        mActionColor = ButtonColor.ORANGE;
        if (bookInfo.isAvailableFourBookPresent() && !bookInfo.isFree()) {
            String giveAsFree = context.getString(R.string.action_take_as_free);
            mActions.add(new BookHolderAction(giveAsFree, giveAsFree, new ReaderSetupOrGaugeTask(this, bookInfo, context, 0)));
            mActionColor = ButtonColor.DARK_ORCHID;
        } else if (bookInfo.isInGifts() && !bookInfo.isFree()) {
            String takeAsFree = context.getString(R.string.action_take_as_free);
            mActions.add(new BookHolderAction(takeAsFree, takeAsFree, () -> getDetailedCardBookInfoUseCase.getValue().invokeJava(bookInfo.getHubId(), RequestDataStrategy.CACHE_OR_NETWORK, new GiftBookJavaAction(this, context, bookInfo.getHubId(), bookInfo.getInAppName()), GiftBookJavaAction.IGNORE_ERROR)));
            mActionColor = ButtonColor.ORANGE;
        } else if (bookInfo.isRequestedFromLibrary()) {
            // A pending library request shows only a gray cancel action.
            mActionColor = ButtonColor.GRAY;
            String actionCancel = context.getString(R.string.action_cancel);
            mActions.add(new BookHolderAction(actionCancel, actionCancel, () -> LibraryManager.getInstance().cancelRequestBook(bookInfo.getHubId())));
        } else {
            mActionColor = ButtonColor.GREEN;
            // Exact match on "instant" gets the obtain action that hides the button; any other
            // value, including null, gets the request action.
            if ("instant".equals(bookInfo.getLibraryAvailability())) {
                String obtain = context.getString(R.string.action_obtain);
                mActions.add(new BookHolderAction(obtain, obtain, new RequestBookHideButtonTask(this, bookInfo)));
            } else {
                String requestAction = context.getString(R.string.action_request);
                mActions.add(new BookHolderAction(requestAction, requestAction, new RequestBookTask(this, bookInfo)));
            }

        }
    }

    @Override
    public void didFailToLogin(final String login, final int errorCode, String errorMessage) {

    }

    @Override
    public void userDidLogin() {
        // After login the reader screen reloads its bookmarks; other screens ignore the event.
        AppCompatActivity currentActivity = LitresApp.getInstance().getCurrentActivity();
        if (currentActivity instanceof ReaderViewActivity) {
            ((ReaderViewActivity) currentActivity).requestBookmarks();
        }
    }

    @Override
    public void userDidLogout(@Nullable User user) {

    }

    @Override
    public void requestStatusDidChange(long hubId) {
        if (book.getHubId() == hubId) {
            // The list item for this book is fetched again, and the actions are rebuilt whatever
            // the fetch returns.
            getListBookItemUseCase.getValue().invoke(hubId, t -> _setupAvailableActions(bookInfo, LitresApp.getInstance().getCurrentActivity()));
        }
    }

    @Override
    public void errorRequestStatusDidChange(long hubId, int status, String error) {
        // Every request error for this book is shown as a snackbar except status 199997.
        if (book.getHubId() == hubId && status != 199997) {
            Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), error);
        }
    }
}
