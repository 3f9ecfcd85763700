/*
 * Drives in-app purchases through the Play Billing client, tracking each purchase as an
 * InappPurchase row in a local DAO keyed by book id. purchaseItem creates the row and asks the
 * Catalit server for the books. confirmPurchase later sends the signed purchase JSON to the
 * server, and completePurchase or finishPurchase report the outcome to the Delegate and then
 * delete or mark the row. After a successful connection, queryInventory runs at once and then
 * every 40 seconds on the main-thread handler: it collects owned purchases into pendingPurchases
 * and consumes them, and onConsumeFinished records each outcome. InitDelegates learn whether
 * billing is available both when they register and when the connection state changes.
 */
package ru.calvovel.android.billing;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.db.dao.InappsDao;
import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.core.logger.PaymentEvent;
import ru.calvovel.android.core.models.InappPurchase;
import ru.calvovel.android.core.models.PurchaseItem;
import ru.calvovel.android.currency.LTCurrencyManager;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.ui.dialogs.LTDialog;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.ui.dialogs.purchase.DialogFailedPurchase;
import ru.calvovel.android.utils.Utils;

import rx.Observer;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class GooglePurchaseManager {
    public static final String CURRENCY_ANALYTICS_TAG = "Currency";
    /**
     * Built once in the constructor with PurchaseUpdateListener as its purchases listener; being
     * final, any later initBilling call reconnects this same client.
     */
    public final BillingClient billingClient;
    /**
     * Bound to the main looper, so inventoryRefresher and each of its re-posts run on the main
     * thread.
     */
    public Handler handler;
    public InappsDao inappsDao;

    /**
     * Listeners for billing availability: each one gets an immediate answer in addInitDelegate,
     * and the connection callbacks in initBilling notify all of them.
     */
    public DelegatesHolder<InitDelegate> initDelegates = new DelegatesHolder<>();
    /**
     * Receives the outcome of each purchase: onPurchaseComplete from completePurchase, and
     * onPurchaseFail from finishPurchase and from the duplicate check in purchaseItem.
     */
    public Delegate purchaseDelegate;
    @NonNull
    public Runnable inventoryRefresher = new Runnable() {
        @Override
        public void run() {
            queryInventory();
            handler.postDelayed(inventoryRefresher, 1000 * 40);
        }
    };

    /**
     * Owned purchases waiting to be consumed, keyed by order id (or by a generated sandbox id when
     * the order id is empty); putting a non-empty order id again replaces the earlier entry.
     */
    public Map<String, Purchase> pendingPurchases = new HashMap<>();
    /**
     * Only removed from here, in completePurchase and finishPurchase; as a HashSet it relies on
     * InappPurchase equality, and removing null or an absent item changes nothing.
     */
    public Set<InappPurchase> processingPurchases = new HashSet<>();
    /**
     * Guard shared by queryInventory and consumePendingPurchases: while it is true, a new
     * inventory query or a new round of consume calls is skipped.
     */
    public boolean inventoryInProgress;

    /**
     * Holds -100 until a setup or disconnect callback stores a billing response code;
     * addInitDelegate reads -100 as still connecting and 0 (BillingResponseCode.OK) as available.
     */
    public int billingStatus = -100;


    /**
     * Exactly one method is called per notification; onProgress is only called from
     * addInitDelegate, and only while billingStatus still holds -100.
     */
    public interface InitDelegate {
        void onAvailable();
        void onUnavailable();
        void onProgress();
    }

    /**
     * notifyId, the id list and the item type come from the PurchaseItem rebuilt from the stored
     * inapp; messageId is a string resource id naming the failure reason.
     */
    public interface Delegate {
        void onPurchaseComplete(long notifyId,
                                List<Long> allIds,
                                LongSparseArray<Long> idsAndPrices,
                                PurchaseItem.ItemType itemType);
        void onPurchaseFail(long notifyId,
                            List<Long> allIds,
                            PurchaseItem.ItemType itemType,
                            int messageId);
    }

    /**
     * Order matters: the handler and DAO are set before initBilling, whose callbacks use both.
     */
    public GooglePurchaseManager(@NonNull final Delegate delegate) {
        Timber.d("Create GooglePurchaseManager");

        handler = new Handler(Looper.getMainLooper());

        purchaseDelegate = delegate;

        inappsDao = DatabaseHelper.getInstance().getInappsDao();

        billingClient = BillingClient.newBuilder(LitresApp.getInstance())
                .enablePendingPurchases()
                .setListener(new PurchaseUpdateListener(this))
                .build();

        initBilling();

        Timber.d("ClearDanglingInapps");
        try {
            // Removes any rows still in state 1, the state purchaseItem gives a newly created row;
            // a SQLException here is ignored, so construction still completes.
            inappsDao.deleteInappsWithState(1);
        } catch (SQLException ignored) {
        }
    }

    /**
     * Answers at once before registering: onUnavailable when Play payments are disabled in Utils,
     * onProgress while billingStatus is -100, onAvailable for 0, and onUnavailable for any other
     * stored code, such as SERVICE_UNAVAILABLE after a disconnect.
     */
    public void addInitDelegate(@NonNull InitDelegate initDelegate) {
        if (!Utils.googlePlayPaymentEnabled())
            initDelegate.onUnavailable();
        else if (billingStatus != -100)
            if (billingStatus == 0) {
                initDelegate.onAvailable();
            } else {
                initDelegate.onUnavailable();
            }
        else
            initDelegate.onProgress();
        // The delegate is added even after the immediate answer, so later connection changes reach
        // it too.
        initDelegates.add(initDelegate);
    }

    public void removeInitDelegate(@NonNull InitDelegate initDelegate) {
        initDelegates.remove(initDelegate);
    }

    public void requestSubs(SubscriptionSku sku) {
        Timber.e("Wrong flavor for disabling ads");
    }

    /**
     * Does nothing when the client is already connected. With Play payments disabled it only
     * notifies unavailability; otherwise it starts an asynchronous connection whose callbacks
     * store billingStatus before notifying delegates.
     */
    public void initBilling() {
        Timber.d("InitBilling");
        if (billingClient.isReady()) {
            Timber.d("Billing already has been setup");
            return;
        }
        if (!Utils.googlePlayPaymentEnabled()) {
            initDelegates.forAllDo(InitDelegate::onUnavailable);
            return;
        }
        if (!billingClient.isReady()) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    Timber.d("billing: onBillingSetupFinished with code %d", billingResult.getResponseCode());
                    // Stored before the delegates are notified, so addInitDelegate and
                    // isGooglePlayAvailable already reflect this result.
                    billingStatus = billingResult.getResponseCode();
                    if (billingResult.getResponseCode() ==
                            BillingClient.BillingResponseCode.OK) {
                        // Schedules the first periodic poll 40 seconds out and also queries
                        // inventory right away, before delegates hear that billing is available.
                        handler.postDelayed(inventoryRefresher, 1000 * 40);
                        queryInventory();
                        initDelegates.forAllDo(InitDelegate::onAvailable);
                    } else {
                        initDelegates.forAllDo(InitDelegate::onUnavailable);
                        Analytics.INSTANCE.getAppAnalytics().onBillingClientConnectionFail();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    Timber.d("billing: onBillingServiceDisconnected");
                    // A disconnect is recorded as SERVICE_UNAVAILABLE, so isGooglePlayAvailable
                    // returns false. No reconnect starts here; initBilling has to be called again.
                    billingStatus = BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE;
                    initDelegates.forAllDo(InitDelegate::onUnavailable);
                    Analytics.INSTANCE.getAppAnalytics().onBillingClientConnectionFail();
                }
            });
        }
    }

    /**
     * Sends the stored purchase to the Catalit server: the purchase JSON bytes are encoded with
     * Base64 and passed along with the signature and order id. Bulk inapps go through
     * purchaseBulkInapp with their list of ids. Single inapps go through purchaseInapp with the
     * art id, a flag set only for TTS_AUDIO_BOOK items, and a fixed 1. Both callbacks receive this
     * manager and the inapp.
     */
    public final void confirmPurchase(InappPurchase item) {
        Timber.d("ConfirmPurchase");
        String secInfo = Base64.encode(item.getPurchaseJson().getBytes());

        PurchaseItem purchaseItem = toPurchaseItem(item);
        Timber.d("Catalit purchase inapp");
        PurchaseSuccessCallback successCallback = new PurchaseSuccessCallback(this, item);
        if (item.isBulkInapp()) {
            LTCatalitClient.getInstance().purchaseBulkInapp(item.getBulkIds(), secInfo, item.getSignature(), item.getOrderId(),
                    successCallback,
                    new BulkPurchaseErrorCallback(this, item));
        } else {
            LTCatalitClient.getInstance().purchaseInapp(item.getArtId(), purchaseItem.getItemType()
                            == PurchaseItem.ItemType.TTS_AUDIO_BOOK, secInfo,
                    item.getSignature(), item.getOrderId(), 1,
                    successCallback,
                    new PurchaseErrorCallback(this, item));
        }
    }

    /**
     * Runs the DiscountSingleFactory work on the io scheduler and delivers its result to
     * DiscountObserver on the main thread.
     */
    public final void checkDiscount() {
        Single.create(new DiscountSingleFactory(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DiscountObserver(this));
    }

    /**
     * With nothing pending, goes straight to checkDiscount. Otherwise, unless the flag shows a
     * query or consume round in progress, it sets inventoryInProgress and starts one consumeAsync
     * per purchase token, each with its own ConsumeListener.
     */
    public final void consumePendingPurchases() {
        if (pendingPurchases.size() > 0) {
            Timber.d("ConsumeInapps " + pendingPurchases.size());
            // Values are copied into a list before the calls start, so entries that
            // onConsumeFinished later adds or removes do not disturb this iteration.
            ArrayList<Purchase> purchases = new ArrayList<>();
            for (HashMap.Entry<String, Purchase> entry : pendingPurchases.entrySet()) {
                purchases.add(entry.getValue());
            }

            if (!inventoryInProgress) {
                inventoryInProgress = true;
                for (final Purchase entry : purchases) {
                    ConsumeParams consumeParams = ConsumeParams.newBuilder()
                            .setPurchaseToken(entry.getPurchaseToken())
                            .build();

                    billingClient.consumeAsync(consumeParams, new ConsumeListener(this, entry));
                }
            }
        } else {
            checkDiscount();
        }
    }

    /**
     * A SQLException is swallowed, so a failed delete leaves the row in place, and purchaseItem
     * will then refuse that book as already in progress.
     */
    public final void deleteInapp(long bookId) {
        Timber.d("DeleteInapp for boook " + bookId);
        try {
            inappsDao.deleteById(bookId);
        } catch (SQLException ignored) {
        }
    }

    /**
     * Returns null when no row has this book id; unlike deleteInapp, database errors here are
     * rethrown as unchecked exceptions.
     */
    @Nullable
    public final InappPurchase getInappForBook(long bookId) {
        Timber.d("GetInapp for book " + bookId);
        try {
            return inappsDao.queryForId(bookId);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Looks the row up by inapp name, which queryInventory matches against the purchase sku;
     * returns null when none matches.
     */
    @Nullable
    public final InappPurchase getInappByName(String name) {
        Timber.d("GetInapp by name " + name);
        try {
            return inappsDao.getInappByName(name);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public final List<InappPurchase> getInappsWithState(int state) {
        try {
            return inappsDao.getInappsWithState(state);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Queries the details of a single INAPP sku; the billing client invokes SkuDetailsListener,
     * built with the observer and sku, when the async query ends.
     */
    public void getSkuDetails(final String sku, final Observer<SkuDetails> observer) {
        SkuDetailsParams skuDetailsParams =
                SkuDetailsParams.newBuilder()
                        .setType(BillingClient.SkuType.INAPP)
                        .setSkusList(Collections.singletonList(sku))
                        .build();

        SkuDetailsResponseListener listener = new SkuDetailsListener(observer, sku);

        billingClient.querySkuDetailsAsync(skuDetailsParams, listener);
    }

    /**
     * The row's book id becomes the item id, so finishPurchase can find the same row again through
     * getInappForBook(purchaseItem.getId()).
     */
    @NonNull
    public final PurchaseItem toPurchaseItem(@NonNull InappPurchase item) {
        PurchaseItem purchaseItem = new PurchaseItem();
        purchaseItem.setTitle(item.getTitle());
        purchaseItem.setBooksIds(item.getBulkIds());
        purchaseItem.setId(item.getBookId());
        purchaseItem.setNotifyId(item.getNotifyId());
        purchaseItem.setItemType(item.getPurchaseType());
        purchaseItem.setInappName(item.getInappName());
        return purchaseItem;
    }

    /**
     * An empty order id is replaced by "sndbx" followed by Utils.getRandId(); the fallback is
     * built anew on every call.
     */
    public final String getPurchaseOrderId(Purchase purchase) {
        String orderId = purchase.getOrderId();
        if (orderId.isEmpty()) {
            orderId = "sndbx" + Utils.getRandId();
        }
        return orderId;
    }

    /**
     * True only when the client is connected, the last stored status is OK and Play payments are
     * enabled.
     */
    public boolean isGooglePlayAvailable() {
        return billingClient.isReady()
                && billingStatus == BillingClient.BillingResponseCode.OK
                && Utils.googlePlayPaymentEnabled();
    }

    /**
     * Returns 0 when AccountManager has no signed-in user.
     */
    public final long getCurrentUserId() {
        return AccountManager.getInstance().getUser() != null
                ? AccountManager.getInstance().getUser().getUserId() : 0;
    }

    /**
     * For a code that isRecoverableBillingError accepts, no dialog or support log is shown, and
     * finishPurchase with isFail true keeps the row in state 5. For any other code, a
     * DialogFailedPurchase is shown, and finishPurchase deletes the row and calls onPurchaseFail
     * with payment_failed_title.
     */
    public final void showPurchaseError(List<Long> bookIds,
                                        InappPurchase item,
                                        int resultCode,
                                        String errorMessage) {
        boolean isRecoverable = isRecoverableBillingError(resultCode);
        if (!isRecoverable) {
            LTDialogManager.getInstance().showDialog(DialogFailedPurchase
                    .newBuilder()
                    .setBookIds(bookIds)
                    .setErrorMessage(errorMessage)
                    .build());
            Timber.e("logs4support:: Failed to buy books." + Utils.getPurchaseFailedInfo(
                    Collections.singletonList(item.getArtId()), "The purchase failed").toString());
        }
        finishPurchase(toPurchaseItem(item), R.string.payment_failed_title, isRecoverable);
    }

    // Server error codes after which the inapp is kept to be retried later
    public final boolean isRecoverableBillingError(int code) {
        // Exact matches only: 200001 returns true, while 200003 or 0 returns false.
        if (code == 200001
                || code == 200002
                || code == 200004
                || code == 100005
                || code == 200007
                || code == 200008
                || code == 200010
                || code == 200011
                || code == 101039
                || code == 101003
                || code == 101004) {
            return true;
        }
        return false;
    }

    /**
     * Looks up the row by the given id. If the row is gone, only an analytics error is tracked and
     * the delegate hears nothing. Otherwise it logs a successful PaymentEvent and passes
     * purchaseIds unchanged to onPurchaseComplete.
     */
    public final void completePurchase(LongSparseArray<Long> purchaseIds,
                                       long purchaseId) {
        InappPurchase inappPurchase = getInappForBook(purchaseId);
        if (inappPurchase == null) {
            Analytics.INSTANCE.getAppAnalytics().trackPurchaseError(
                    "Can not complete purchase, inapp has missed in database",
                    String.format("purchaseId: %s", purchaseId));
            return;
        }

        processingPurchases.remove(inappPurchase);
        PurchaseItem purchaseItem = toPurchaseItem(inappPurchase);

        PaymentEvent paymentEvent = new PaymentEvent(getCurrentUserId(),
                purchaseItem.getAllIds());
        paymentEvent.setPaymentMethod("Google Inapp");
        paymentEvent.addStep("google purchase finished orderId: "
                + inappPurchase.getOrderId());
        paymentEvent.addStep("confirm purchase on server success");
        paymentEvent.setSuccess(true);

        Timber.i("%s%s", "purchaselogs:: ", paymentEvent);

        purchaseDelegate.onPurchaseComplete(purchaseItem.getNotifyId(),
                purchaseItem.getAllIds(),
                purchaseIds,
                purchaseItem.getItemType());

        // The row is deleted only after the delegate call, so it still exists while
        // onPurchaseComplete runs.
        deleteInapp(purchaseId);
    }

    /**
     * When isFail is true, it only sets the row to state 5 and keeps it, and no delegate is told.
     * When false, it logs a PaymentEvent unless the reason is payment_failed_cancelled, deletes
     * the row and reports onPurchaseFail with that reason. The inapp may be null, which is why the
     * order id text falls back to "null".
     */
    public final void finishPurchase(@NonNull PurchaseItem purchaseItem,
                                     int reason,
                                     boolean isFail) {
        InappPurchase inapp = getInappForBook(purchaseItem.getId());
        processingPurchases.remove(inapp);
        if (isFail) {
            setInappState(purchaseItem.getId(), 5);
        } else {
            if (reason != R.string.payment_failed_cancelled) {
                PaymentEvent paymentEvent = new PaymentEvent(getCurrentUserId(), purchaseItem.getAllIds());
                paymentEvent.setPaymentMethod("Google Inapp");
                paymentEvent.addStep("google purchase finished orderId: " + (inapp != null ? inapp.getOrderId() : "null"));
                paymentEvent.setSuccess(false, LitresApp.getInstance().getString(reason));

                Timber.i("%s%s", "purchaselogs:: ", paymentEvent);
            }
            deleteInapp(purchaseItem.getId());
            purchaseDelegate.onPurchaseFail(purchaseItem.getNotifyId(),
                    purchaseItem.getAllIds(),
                    purchaseItem.getItemType(),
                    reason);
        }
    }

    /**
     * Synchronously reads the owned INAPP purchases, puts each one into pendingPurchases, advances
     * a matching row from state 2 to 3 with the order id, JSON and signature saved, and then calls
     * consumePendingPurchases. An IllegalStateException from the client is printed and the pass
     * goes on, so the flag is still cleared.
     */
    public final void queryInventory() {
        Timber.d("queryInventory");
        if (!inventoryInProgress) {

            inventoryInProgress = true;

            try {
                Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    List<Purchase> purchases = result.getPurchasesList();
                    if (purchases != null && !purchases.isEmpty()) {
                        for (Purchase purchase : purchases) {
                            String orderId = getPurchaseOrderId(purchase);
                            pendingPurchases.put(orderId, purchase);

                            // Only rows in state 2 are changed, so a row already at state 3 or
                            // later is not rewritten by later polls.
                            InappPurchase inappPurchase = getInappByName(purchase.getSku());
                            if (inappPurchase != null && inappPurchase.getState() == 2) {
                                inappPurchase.setState(3);
                                inappPurchase.setPurchaseInfo(purchase.getOrderId(),
                                        purchase.getOriginalJson(),
                                        purchase.getSignature());
                                updateInapp(inappPurchase);
                            }
                        }
                    }
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // Cleared before consumePendingPurchases, which checks and sets this same flag.
            inventoryInProgress = false;

            consumePendingPurchases();
        }
    }

    /**
     * Finds the row by the purchase's raw order id. OK and ITEM_NOT_OWNED count as consumed: the
     * entry leaves pendingPurchases, the row gets state 4 with the purchase info, and
     * checkDiscount runs. ERROR, SERVICE_UNAVAILABLE and BILLING_UNAVAILABLE put the purchase back
     * for the next round. Any other code fails the purchase through finishPurchase with isFail
     * false, which deletes the row.
     */
    public void onConsumeFinished(Purchase purchase, BillingResult result) {
        Timber.d("OnConsumeFinished");
        String orderId = purchase.getOrderId();
        Timber.d("GetInapp for orderId " + orderId);
        InappPurchase inapp;
        try {
            inapp = inappsDao.getInapp(orderId);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }

        if (inapp != null) {
            PurchaseItem purchaseItem = toPurchaseItem(inapp);
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK
                    || result.getResponseCode() == BillingClient.BillingResponseCode.ITEM_NOT_OWNED) {
                Timber.d("OnConsumeFinished success");
                pendingPurchases.remove(inapp.getOrderId());

                inapp.setPurchaseInfo(purchase.getOrderId(),
                        purchase.getOriginalJson(),
                        purchase.getSignature());
                inapp.setState(4);
                updateInapp(inapp);

                Timber.i("logs4support:: Consume finished for " + inapp.getOrderId() + ". Checking discount");

                checkDiscount();
            } else if (result.getResponseCode() == BillingClient.BillingResponseCode.ERROR
                    || result.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE
                    || result.getResponseCode() == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                Timber.i("logs4support:: Consume finished with error. Trying to consume later.");
                // Keyed through getPurchaseOrderId, the same way queryInventory stores entries.
                pendingPurchases.put(getPurchaseOrderId(purchase), purchase);
            } else {
                Timber.i("logs4support:: Error consuming inapp. Failing. Code:"
                                + result.getResponseCode()
                                + ", message:" + result.getDebugMessage());
                Analytics.INSTANCE.getAppAnalytics().trackPurchaseError("Consume fail, error",
                        String.format("result code is: %s, message is: %s",
                                result.getResponseCode(), result.getDebugMessage()));
                finishPurchase(purchaseItem, R.string.payment_failed_title, false);
            }

        } else {
            // With no matching row, only the log, a Crashlytics exception and an analytics error
            // are produced; pendingPurchases and the delegate are left untouched.
            Timber.i("%s Consume finished successfully, but no inApp info. Failing...",
                    "logs4support:: ");
            FirebaseCrashlytics.getInstance().recordException(new NullPointerException("inapp is null"));
            Analytics.INSTANCE.getAppAnalytics()
                    .trackPurchaseError("Consume fail, inapp has missed in database", "");
        }
    }

    /**
     * Writes only the state of the row with this book id; a SQLException becomes a
     * RuntimeException.
     */
    public final void setInappState(long bookId, int state) {
        Timber.d("SetInappState book " + bookId + " state " + state);
        try {
            inappsDao.setInappState(bookId, state);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Shows a progress dialog, then checks for an existing row. Otherwise it creates the row, sets
     * it to state 1 and asks the Catalit server for all of the item's books in the current
     * currency; the two callbacks carry the flow on from there.
     */
    public void purchaseItem(@NonNull final PurchaseItem purchaseItem) {
        LTDialog.showProgressDialog(LitresApp.getInstance().getString(R.string.payment_please_wait));

        Timber.i("logs4support:: Purchase using google play started for " + purchaseItem.getId());

        Timber.d("Check is purchase in progress. Book " + purchaseItem.getId());
        boolean exist;
        try {
            exist = inappsDao.idExists(purchaseItem.getId());
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }

        // Any existing row blocks a new purchase whatever its state, including one kept in state 5
        // after a recoverable failure.
        if (exist) {
            Timber.i("%s This book is already in the process of being purchased. Failing",
                    "logs4support:: ");
            purchaseDelegate.onPurchaseFail(purchaseItem.getNotifyId(),
                    purchaseItem.getAllIds(),
                    purchaseItem.getItemType(),
                    R.string.payment_failed_error_already_in_progress);
            return;
        }

        Timber.i("%s payment method: Inapp", "purchaselogs:: ");
        Timber.d("CreateInapp");
        InappPurchase inapp = new InappPurchase(purchaseItem, purchaseItem.isBook());
        try {
            inappsDao.create(inapp);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        // Set in a separate write after create; this is the state the constructor clears on the
        // next start.
        setInappState(purchaseItem.getId(), 1);

        Timber.d("Catalit requestMyBook");
        LTCatalitClient.getInstance().requestSeveralBooks(purchaseItem.getAllIds(),
                LTCurrencyManager.getInstance().getCurrency(), new BooksRequestSuccessCallback(this, purchaseItem),
                new BooksRequestErrorCallback(this, purchaseItem));
    }

    /**
     * Saves the whole row; queryInventory and onConsumeFinished call it after changing the state
     * and the purchase info.
     */
    public final void updateInapp(InappPurchase item) {
        Timber.d("UpdateInapp, orderId=" + item.getOrderId());
        try {
            inappsDao.update(item);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
