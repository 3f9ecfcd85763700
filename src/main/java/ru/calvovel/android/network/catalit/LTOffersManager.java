/*
 * Keeps the current list of server offers in memory and in the offers database table, and derives
 * from it at most one four-book offer and one second-book discount offer, which other screens read
 * through getters and hear about through delegates. Offers are fetched on construction, on login,
 * after a purchase attempt, after books are inserted into the user's list and when either derived
 * offer expires. Each fetch replaces the table in a background transaction; then, on the main
 * thread, the in-memory list is swapped, both offers are re-derived and delegates are notified.
 * While a second-book discount is active, a persisted deadline makes the manager discard the book
 * list caches fifteen minutes after the discount expires, even across restarts. Logout or a failed
 * login clears the offers.
 */
package ru.calvovel.android.network.catalit;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.billing.LTPurchaseManager;
import ru.calvovel.android.core.models.purchase.PurchaseItemType;
import ru.calvovel.android.core.observers.purchase.PurchaseListener;
import ru.calvovel.android.core.observers.purchase.PurchaseObserver;
import ru.calvovel.android.network.response.OfferResponse;
import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.models.Book;
import ru.calvovel.android.models.BookLists.LTBookList;
import ru.calvovel.android.models.BookLists.LTBookListManager;
import ru.calvovel.android.models.FourBookOffer;
import ru.calvovel.android.models.Offer;
import ru.calvovel.android.models.PurchaseItem;
import ru.calvovel.android.models.SecondBookDiscountOffer;
import ru.calvovel.android.reader.ui.ReaderViewActivity;
import ru.calvovel.android.utils.DelegatesHolder;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.utils.UtilsKotlin;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Listens to purchases, login state and the user's own book list; each callback it acts on ends in
 * a fetch or a clear.
 */
public class LTOffersManager implements PurchaseListener, LTAccountManager.Delegate, LTBookList.MutationDelegate {

    /**
     * Window, in milliseconds, in which refresh(false) treats the last fetch as fresh: with
     * mLastTimeRefresh at 5000 and the current time at 14000, 9000 < 10000, so nothing is fetched.
     */
    private static final long TIME_TO_REFRESH_MILLIS = 10 * 1000;

    /**
     * Created eagerly when the class is initialised, so calling any static member also registers
     * the listeners and starts the first fetch.
     */
    private final static LTOffersManager sInstance = new LTOffersManager();
    /**
     * Each timer is posted to mHandler without removing its earlier postings, so several can be
     * queued at once.
     */
    private final FourBookOfferValidTimer mFourBookTimer = new FourBookOfferValidTimer(this);
    private final SecondBookOfferValidTimer mSecondBookTimer = new SecondBookOfferValidTimer(this);
    /**
     * Offers as last loaded from the table or the server; always replaced as a whole, never
     * merged, and read by both search methods.
     */
    private final List<Offer> mOffers = new ArrayList<>();

    /**
     * Time of the last save on the LTTimeUtils.getCurrentTime clock, also kept in preferences so
     * isCacheValid holds across restarts.
     */
    private long mLastTimeRefresh;
    private FourBookOffer mValidFourBookOffer;
    private SecondBookDiscountOffer mValidSecondBookDiscountOffer;
    /**
     * Absolute time after which the book list caches must be discarded, or 0 when nothing is
     * pending; mirrored in preferences.
     */
    private long mNeedDiscardCacheTime;
    /**
     * Set by didChangeBook on an insert and consumed by didChangeContent, so one batch of changes
     * leads to a single forced refresh.
     */
    private boolean isAddedBook;

    private boolean mIsLoading;
    private DelegatesHolder<Delegate> mDelegates = new DelegatesHolder<>();
    /**
     * Bound to the main looper, so both expiry timers and the discard task run on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private static final long NULL_DISCOUNT = -1;
    private static final long TIME_SECOND_BOOK_DISCOUNT_VALID_AFTER = TimeUnit.MINUTES.toMillis(15);

    /**
     * Runs at the discard deadline: drops the caches, then resets the deadline to 0 in memory and
     * in preferences.
     */
    private Runnable mDiscardCacheTask = () -> {
        discardBookCache();
        setNeedDiscardCache(false);
    };

    public static LTOffersManager getInstance() {
        return sInstance;
    }

    /**
     * The cached table is read before anything else, so the getters return derived offers before
     * the network fetch started last has answered.
     */
    private LTOffersManager() {
        PurchaseObserver.INSTANCE.addListener(this);
        LTAccountManager.getInstance().addDelegate(this);

        LTBookListManager.getInstance().getMyBookList().addDelegate(this);
        initFromCacheOffers();
        checkInvalidateListsCache();
        loadOffers();
    }

    /**
     * Removes the preference stored under the book's hub id written as a plain decimal string.
     */
    public static void deleteBookDiscount(long bookHubId) {
        LTPreferences.getInstance().remove(String.valueOf(bookHubId));
    }


    public static PurchaseItem.Discount getItemDiscount(long bookHubId) {
        return null;
    }

    public static float getDiscountBookPrice(Book book) {
        PurchaseItem.Discount discount = getItemDiscount(book.getHubId());
        if (discount != null) {
            // With a base price of 199 and a 30 percent discount this gives floor(139.3 + 0.9) =
            // 140; adding 0.9 before floor rounds any fraction of 0.1 or more up.
            return (float) Math.floor(book.getBasePrice() * (1 - discount.getSize() / 100d) + 0.9);
        } else {
            return book.getPrice();
        }
    }

    /**
     * Restores a deadline persisted by setNeedDiscardCache: a future one is re-posted with the
     * remaining delay, a passed one is acted on at once, and 0 means nothing is pending.
     */
    private void checkInvalidateListsCache() {
        mNeedDiscardCacheTime = LTPreferences.getInstance()
                .getLong("ru.calvovel.android.LTOffersManager.KEY_TIME_TO_DISCARD_CACHE", 0L);
        if (mNeedDiscardCacheTime > 0) {
            long discardCacheTime = mNeedDiscardCacheTime - LTTimeUtils.getCurrentTime();
            if (discardCacheTime > 0) {
                mHandler.removeCallbacks(mDiscardCacheTask);
                mHandler.postDelayed(mDiscardCacheTask, discardCacheTime);
            } else {
                discardBookCache();
                setNeedDiscardCache(false);
            }
        }
    }

    /**
     * Drops every book list cache and forces the postponed list to reload.
     */
    private void discardBookCache() {
        LTBookListManager.getInstance().discardAllCaches();
        LTBookListManager.getInstance().getPostponedBookList().refresh(true);
    }

    /**
     * Добавляет делегат, событие об обновлении списка офферов приходит через делегат
     *
     * @param delegate получатель события
     */
    public void addDelegate(Delegate delegate) {
        mDelegates.add(delegate);
    }

    public void removeDelegate(Delegate delegate) {
        mDelegates.remove(delegate);
    }

    /**
     * Если параметр force = true то список офферов будет обновлен в любом случае,
     * если false то только в том случае если кеш устарел
     *
     * @param force режим обновления
     */
    public void refresh(boolean force) {
        // A running request always wins: even force=true does nothing while mIsLoading is set.
        if (!mIsLoading && (!isCacheValid() || force)) {
            loadOffers();
        }
    }

    private boolean isCacheValid() {
        return LTTimeUtils.getCurrentTime() - mLastTimeRefresh < TIME_TO_REFRESH_MILLIS;
    }

    private void loadOffers() {
        // Both request callbacks clear mIsLoading; until one fires, every further call returns
        // here.
        if (mIsLoading) {
            return;
        }
        Timber.d("Start loading offers.");
        mIsLoading = true;
        // Requests offers in the current currency; a null or empty answer still goes through
        // saveToCacheOffers, which empties the table and the derived offers.
        LTCatalitClient.getInstance().requestOffers(LTCurrencyManager.getInstance().getCurrency().getCurrencyCode(), offers -> {
            mIsLoading = false;
            Timber.d("Offers received. Number: " + (offers != null ? offers.size() : 0));
            if (offers != null && !offers.isEmpty()) {
                saveToCacheOffers(copyOffers(offers));
            } else {
                saveToCacheOffers(new ArrayList<>());
            }
        }, (errorCode, message) -> {
            Timber.d("Error loading offers. Code:" + errorCode + ". Message:" + message);
            // A failed request empties the cache the same way as an empty answer, so no stale
            // offers remain.
            saveToCacheOffers(new ArrayList<>());
            mLastTimeRefresh = 0;
            mIsLoading = false;
        });
    }

    /**
     * The client answers with OfferResponse; the cache keeps Offer. Both read the same server
     * fields, so the list is copied through its JSON.
     */
    private static List<Offer> copyOffers(List<OfferResponse> offers) {
        Gson gson = new Gson();
        List<Offer> copied = gson.fromJson(gson.toJson(offers), new TypeToken<List<Offer>>() {
        }.getType());
        // Gson turns a JSON null into null, which becomes an empty list here.
        return copied == null ? new ArrayList<>() : copied;
    }

    /**
     * Removes every row of the Offer table; used inside the save transaction and by clear.
     */
    private void clearCacheOffers() {
        DatabaseHelper.getInstance().clearTable(Offer.class);
    }

    /**
     * Resets the refresh time in memory and preferences, empties the list and the table, then
     * calls clearOffers on each delegate.
     */
    public void clear() {
        LTPreferences.getInstance().putLong("ru.calvovel.android.LTOffersManager.KEY_LAST_REFRESH_TIME", 0L);
        mLastTimeRefresh = 0;
        mOffers.clear();
        clearCacheOffers();
        notifyClear();
    }

    /**
     * Deletes the campaign 2 rows, reloads the list from what is left in the table and re-derives
     * both offers, which notifies delegates if either changes; a database error is rethrown
     * unchecked.
     */
    public void clearFourBookOffer() {
        Dao<Offer, Long> offers = DatabaseHelper.getInstance().getOffersDao();
        try {
            DeleteBuilder<Offer, Long> deleteBuilder = offers.deleteBuilder();
            deleteBuilder.where().eq("campaign", 2);
            deleteBuilder.delete();

            mOffers.clear();
            mOffers.addAll(offers.queryForAll());
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        initFourBookOffer();
        initSecondBookDiscountOffer();
    }

    /**
     * Works in two phases: a background transaction replaces the table and stamps the refresh
     * time, then on the main thread the in-memory list is swapped and the derived offers are
     * recomputed.
     */
    private void saveToCacheOffers(List<Offer> offers) {

        Observable.<List<Offer>>create(subscriber -> {
            try {
                // The delete and the inserts share one transaction, so a failing insert rolls back
                // to the previous rows instead of leaving a half-written table.
                TransactionManager.callInTransaction(DatabaseHelper.getInstance().getConnectionSource(), () -> {
                    clearCacheOffers();
                    for (Offer offer : offers) {
                        DatabaseHelper.getInstance().getOffersDao().createOrUpdate(offer);
                    }
                    mLastTimeRefresh = LTTimeUtils.getCurrentTime();
                    LTPreferences.getInstance().putLong("ru.calvovel.android.LTOffersManager.KEY_LAST_REFRESH_TIME", mLastTimeRefresh);

                    subscriber.onNext(offers);
                    subscriber.onCompleted();
                    return null;
                });
            } catch (SQLException e) {
                // The error handler below only logs and reports the error; the in-memory list and
                // the delegates are left untouched.
                subscriber.onError(e);
            }
        }).subscribeOn(Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(offers1 -> {
                    LTPreferences.getInstance().putLong("ru.calvovel.android.LTOffersManager.KEY_LAST_REFRESH_TIME", mLastTimeRefresh);
                    mLastTimeRefresh = LTTimeUtils.getCurrentTime();
                    // Must run before mOffers is replaced, because it compares the new list
                    // against the previous one.
                    checkSecondFreeBookOffer(offers1);
                    mOffers.clear();
                    mOffers.addAll(offers1);
                    // Derived offers are recomputed before refreshComplete, so delegates reading
                    // the getters there see the new values.
                    initSecondBookDiscountOffer();
                    initFourBookOffer();
                    notifyRefreshComplete();
                }, throwable -> {
                    Timber.d(throwable, "Error processing offers");
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                });


    }

    /**
     * Reads the table synchronously on the constructing thread and sets the derived offers without
     * notifying delegates or starting timers.
     */
    private void initFromCacheOffers() {
        mLastTimeRefresh = LTPreferences.getInstance().getLong("ru.calvovel.android.LTOffersManager.KEY_LAST_REFRESH_TIME", 0L);
        try {
            mOffers.clear();
            mOffers.addAll(DatabaseHelper.getInstance().getOffersDao().queryForAll());
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        mValidFourBookOffer = searchValidFourBookOffer();
        mValidSecondBookDiscountOffer = searchValidSecondBookDiscountOffer();
    }

    public FourBookOffer getFourBookOffer() {
        return mValidFourBookOffer;
    }

    /**
     * Returns early when nothing changed (both null, or equal by equals); otherwise stores the
     * result, schedules its expiry and notifies, passing null when the offer disappeared.
     */
    private void initFourBookOffer() {
        FourBookOffer validOffer = searchValidFourBookOffer();
        if (mValidFourBookOffer == null && validOffer == null
                || validOffer != null && validOffer.equals(mValidFourBookOffer)) {
            return;
        }

        mValidFourBookOffer = validOffer;
        addFourBookValidTillTimer();
        notifyFourBookOfferChange(mValidFourBookOffer);
    }

    /**
     * Only unexpired campaign 2 offers count, with timestamps in seconds multiplied by 1000. A
     * class 2 offer wins at once and carries price, id and its whole basket. Class 3 offers are
     * merged: the earliest expiry is kept and at most two arts are added, so class 3 offers valid
     * till 1600 and 1500 seconds give 1500000 ms.
     */
    private FourBookOffer searchValidFourBookOffer() {
        FourBookOffer fourBookOffer = new FourBookOffer();
        if (!mOffers.isEmpty()) {
            for (Offer offer : mOffers) {
                if (offer.getCampaign() == 2) {
                    if (offer.getOfferClass() == 2 &&
                            LTTimeUtils.getCurrentTime() < offer.getValidTillTimestamp() * 1000L) {
                        fourBookOffer = new FourBookOffer();
                        fourBookOffer.setValidTillMillis(offer.getValidTillTimestamp() * 1000L);
                        fourBookOffer.setPresentPrice(offer.getPrice());
                        fourBookOffer.setId(offer.getId());
                        for (String bookId : offer.getArtBasket()) {
                            fourBookOffer.addArt(bookId);
                        }
                        return fourBookOffer;
                    } else if (offer.getOfferClass() == 3 &&
                            LTTimeUtils.getCurrentTime() < offer.getValidTillTimestamp() * 1000L) {
                        // A valid-till of 0 marks that no class 3 expiry has been taken yet.
                        if (fourBookOffer.getValidTillMillis() == 0
                                || fourBookOffer.getValidTillMillis() > offer.getValidTillTimestamp() * 1000L) {
                            fourBookOffer.setValidTillMillis(offer.getValidTillTimestamp() * 1000L);
                        }
                        if (offer.getArt() != null && fourBookOffer.getArts().size() < 2) {
                            fourBookOffer.addArt(offer.getArt());
                        }
                    }
                }
            }
        }

        // When nothing was found the result is null, not an empty offer.
        return fourBookOffer.hasPresent() || fourBookOffer.hasArts() ? fourBookOffer : null;
    }

    public SecondBookDiscountOffer getSecondBookDiscountOffer() {
        return mValidSecondBookDiscountOffer;
    }

    /**
     * Takes the first unexpired campaign 8, class 2 offer whose SecondBookDiscountOffer has arts
     * and whose id differs from the one stored by onPurchaseComplete, so a discount already used
     * for a purchase is not offered again.
     */
    private SecondBookDiscountOffer searchValidSecondBookDiscountOffer() {
        if (!mOffers.isEmpty()) {
            for (Offer offer : mOffers) {
                if (offer.getCampaign() == 8
                        && offer.getOfferClass() == 2
                        && LTTimeUtils.getCurrentTime() < offer.getValidTillTimestamp() * 1000L) {
                    SecondBookDiscountOffer discountOffer = new SecondBookDiscountOffer(offer);
                    if (!discountOffer.getArts().isEmpty()
                            && LTPreferences.getInstance().getLong("ru.calvovel.android.LTOffersManager.KEY_LAST_USED_SECOND_BOOK_OFFER_ID", 0L) != offer.getId()) {
                        return discountOffer;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same change check as initFourBookOffer; a new non-null discount also arms the cache discard
     * deadline before delegates are told.
     */
    private void initSecondBookDiscountOffer() {
        SecondBookDiscountOffer discountOffer = searchValidSecondBookDiscountOffer();
        if (mValidSecondBookDiscountOffer == null && discountOffer == null
                || discountOffer != null && discountOffer.equals(mValidSecondBookDiscountOffer)) {
            return;
        }
        mValidSecondBookDiscountOffer = discountOffer;
        addSecondBookValidTillTimer();

        if (mValidSecondBookDiscountOffer != null) {
            setNeedDiscardCache(true);
        }
        notifySecondBookDiscountOfferChange(mValidSecondBookDiscountOffer);
    }

    private void setNeedDiscardCache(boolean need) {
        if (need) {
            // Only reached with true once mValidSecondBookDiscountOffer is non-null. The deadline
            // is fifteen minutes after the discount expires: with valid-till 60000 ms from now the
            // task is posted with a delay of 60000 + 900000 = 960000 ms.
            mNeedDiscardCacheTime = mValidSecondBookDiscountOffer.getValidTillMillis() + TIME_SECOND_BOOK_DISCOUNT_VALID_AFTER;
            LTPreferences.getInstance().putLong("ru.calvovel.android.LTOffersManager.KEY_TIME_TO_DISCARD_CACHE", mNeedDiscardCacheTime);
            long discardCacheTime = mNeedDiscardCacheTime - LTTimeUtils.getCurrentTime();
            if (discardCacheTime > 0) {
                mHandler.removeCallbacks(mDiscardCacheTask);
                mHandler.postDelayed(mDiscardCacheTask, discardCacheTime);
            } else {
                // A deadline already passed is handled at once and then cleared through the false
                // branch.
                discardBookCache();
                setNeedDiscardCache(false);
            }
        } else {
            mNeedDiscardCacheTime = 0;
            mHandler.removeCallbacks(mDiscardCacheTask);
            LTPreferences.getInstance().putLong("ru.calvovel.android.LTOffersManager.KEY_TIME_TO_DISCARD_CACHE", mNeedDiscardCacheTime);
        }
    }

    /**
     * Android's Handler treats a negative delay as 0, so an offer that already expired fires its
     * timer immediately.
     */
    private void addFourBookValidTillTimer() {
        if (mValidFourBookOffer != null) {
            long time = mValidFourBookOffer.getValidTillMillis() - LTTimeUtils.getCurrentTime();
            mHandler.postDelayed(mFourBookTimer, time);
        }
    }

    private void addSecondBookValidTillTimer() {
        if (mValidSecondBookDiscountOffer != null) {
            long time = mValidSecondBookDiscountOffer.getValidTillMillis() - LTTimeUtils.getCurrentTime();
            mHandler.postDelayed(mSecondBookTimer, time);
        }
    }

    /**
     * Delegates are skipped, not queued, while the reader screen is in front, so they miss that
     * change until the next one.
     */
    private void notifyFourBookOfferChange(final FourBookOffer offer) {
        mDelegates.removeNulled();
        mDelegates.forAllDo(delegate -> {
            if (delegate instanceof FourBookOfferDelegate
                    && !(LitresApp.getInstance().getCurrentActivity() instanceof ReaderViewActivity)) {
                ((FourBookOfferDelegate) delegate).fourBookOfferChange(offer);
            }
        });
    }

    /**
     * Uses the same reader-screen filter as notifyFourBookOfferChange and, being public, can be
     * triggered from outside.
     */
    public void notifyMegafonOfferChange() {
        mDelegates.removeNulled();
        mDelegates.forAllDo(delegate -> {
            if (delegate instanceof MegafonOfferDelegate
                    && !(LitresApp.getInstance().getCurrentActivity() instanceof ReaderViewActivity)) {
                ((MegafonOfferDelegate) delegate).megafonOfferChange();
            }
        });
    }

    private void notifySecondBookDiscountOfferChange(final SecondBookDiscountOffer offer) {
        // A non-null discount drops the book list caches before any delegate is told; null leaves
        // them.
        if (offer != null) discardBookCache();
        mDelegates.removeNulled();
        mDelegates.forAllDo(delegate -> {
            if (delegate instanceof SecondBookDiscountOfferDelegate) {
                ((SecondBookDiscountOfferDelegate) delegate).secondBookDiscountOfferChange(offer);
            }
        });
    }

    private void notifyBookDiscountChange() {
        mDelegates.removeNulled();
        mDelegates.forAllDo(delegate -> {
            if (delegate instanceof BookDiscountDelegate) {
                ((BookDiscountDelegate) delegate).bookDiscountChange();
            }
        });
    }

    private void notifyClear() {
        mDelegates.removeNulled();
        mDelegates.forAllDo(Delegate::clearOffers);
    }

    /**
     * Sent after every successful save, even when neither the list nor the derived offers changed.
     */
    private void notifyRefreshComplete() {
        mDelegates.removeNulled();
        mDelegates.forAllDo(Delegate::refreshComplete);
    }

    /**
     * Fires only when the new list holds a class 999, campaign 999 offer whose id is absent from
     * the previous list; those delegates then get the whole new list, and later refreshes with the
     * same offer stay silent.
     */
    private void checkSecondFreeBookOffer(List<Offer> offers) {
        final Offer secondFreeBookOffer = UtilsKotlin.Companion.find(offers, offer -> offer.getOfferClass() == 999
                && offer.getCampaign() == 999
                && UtilsKotlin.Companion.find(mOffers, offer1 -> offer1.getId() == offer.getId()) == null);
        if (secondFreeBookOffer == null) {
            return;
        }
        mDelegates.forAllDo(delegate -> {
                    if (delegate instanceof SecondBookFreeOfferDelegate) {
                        ((SecondBookFreeOfferDelegate) delegate).secondBookFreeOfferChange(offers);
                    }
                }
        );
    }

    @Override
    public void willChangeContent() {
    }

    @Override
    public void didChangeBook(int position, long bookHubId, LTBookList.ChangeType changeType) {
        if (changeType == LTBookList.ChangeType.INSERT) {
            isAddedBook = true;
        }
    }

    @Override
    public void didChangeContent() {
        // One forced refresh per batch with at least one insert; the flag is reset either way.
        if (isAddedBook) {
            refresh(true);
        }
        isAddedBook = false;
    }

    @Override
    public void didClearContent() {
    }

    @Override
    public void onPurchaseStart(long bookHubId, PurchaseItemType type) {

    }

    @Override
    public void onPurchaseComplete(final long bookHubId, PurchaseItemType type) {
        // Re-enables the four-book banner and records the current second-book discount as used
        // before reloading.
        LTPreferences.getInstance().putBoolean("ru.calvovel.android.FourBookBanner.KEY_SHOW_BANNER_WITH_OFFER", true);
        if (mValidSecondBookDiscountOffer != null) {
            LTPreferences.getInstance().putLong("ru.calvovel.android.LTOffersManager.KEY_LAST_USED_SECOND_BOOK_OFFER_ID", mValidSecondBookDiscountOffer.getId());
        }
        loadOffers();
    }

    @Override
    public void onPurchaseFailed(final long bookHubId, PurchaseItemType type) {
        loadOffers();
    }

    @Override
    public void onStartCheckPayment(final long bookHubId, PurchaseItemType type) {
    }

    @Override
    public void userDidLogout() {
        clear();
        LTPreferences.getInstance().putBoolean("ru.calvovel.android.FourBookBanner.KEY_SHOW_BANNER_WITH_OFFER", true);
        LTPreferences.getInstance().putBoolean("ru.calvovel.android.FourBookBanner.KEY_SHOW_EMPTY_BANNER", true);
        // Removes every pending posting, the expiry timers and the discard task included, then
        // zeroes the persisted deadline.
        mHandler.removeCallbacksAndMessages(null);
        mNeedDiscardCacheTime = 0;
        LTPreferences.getInstance().putLong("ru.calvovel.android.LTOffersManager.KEY_TIME_TO_DISCARD_CACHE", mNeedDiscardCacheTime);
    }

    @Override
    public void userDidLogin() {
        // Fetches offers for the newly logged-in account.
        loadOffers();
    }

    @Override
    public void didFailToLogin(String login, String password, int errorCode, String errorMessage) {
        // Empties the offers like a logout, without touching the banner flags or the handler.
        clear();
    }

    /**
     * Base callbacks each delegate gets; the sub-interfaces add event-specific ones, which the
     * notify methods reach through instanceof checks.
     */
    public interface Delegate {
        void refreshComplete();

        void clearOffers();
    }

    public interface BookDiscountDelegate extends Delegate {
        void bookDiscountChange();
    }

    public interface FourBookOfferDelegate extends Delegate {
        void fourBookOfferChange(FourBookOffer fourBookOffer);
    }

    public interface SecondBookDiscountOfferDelegate extends Delegate {
        void secondBookDiscountOfferChange(SecondBookDiscountOffer offer);
    }

    public interface MegafonOfferDelegate extends Delegate {
        void megafonOfferChange();
    }

    public interface SecondBookFreeOfferDelegate extends Delegate {
        void secondBookFreeOfferChange(List<Offer> offers);
    }

    /**
     * On expiry, drops any other pending postings of this timer, re-evaluates the offer from the
     * current list, then reloads.
     */
    private static class FourBookOfferValidTimer implements Runnable {

        /**
         * Held weakly, so a posted timer keeps no strong reference to the manager.
         */
        WeakReference<LTOffersManager> wr;

        FourBookOfferValidTimer(final LTOffersManager offersManager) {
            wr = new WeakReference<>(offersManager);
        }

        @Override
        public void run() {
            if (wr != null && wr.get() != null) {
                LTOffersManager offersManager = wr.get();
                offersManager.mHandler.removeCallbacks(offersManager.mFourBookTimer);
                offersManager.initFourBookOffer();
                offersManager.loadOffers();
            }
        }
    }

    /**
     * Mirrors FourBookOfferValidTimer for the second-book discount: removes its other postings,
     * re-derives the discount, then reloads.
     */
    private static class SecondBookOfferValidTimer implements Runnable {

        WeakReference<LTOffersManager> wr;

        SecondBookOfferValidTimer(final LTOffersManager offersManager) {
            wr = new WeakReference<>(offersManager);
        }

        @Override
        public void run() {
            if (wr != null && wr.get() != null) {
                LTOffersManager offersManager = wr.get();
                offersManager.mHandler.removeCallbacks(offersManager.mSecondBookTimer);
                offersManager.initSecondBookDiscountOffer();
                offersManager.loadOffers();
            }
        }
    }
}
