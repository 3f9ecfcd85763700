/*
 * Tracks a first-purchase coupon offer through two persisted preference values: an int status (not
 * activated, activated, banner not available) and an expiry timestamp in milliseconds, where -1
 * means none is set. activateFirstPurchaseDiscount drives the flow. Unauthorized or auto users get
 * a register/login dialog, and mAuthDelegate restarts the flow after login. Authorized users have
 * their books checked, then the remote-config coupon is activated over the network, which stores
 * an expiry and posts a main-thread timer that marks the discount expired. Account and offer
 * callbacks rewrite the same preferences, and registered Delegates are told of status changes.
 */
package ru.calvovel.android.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.IntDef;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.models.Book;
import ru.calvovel.android.ralvifen.LTBookListManager;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.models.CouponInfo;
import ru.calvovel.android.models.Offer;
import ru.calvovel.android.models.User;
import ru.calvovel.android.network.catalit.LTAccountManager;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.catalit.LTDialogManager;
import ru.calvovel.android.network.catalit.LTOffersManager;
import ru.calvovel.android.network.catalit.LTRemoteConfigManager;
import ru.calvovel.android.ui.dialogs.FirstPurchaseDialog;
import ru.calvovel.android.ui.dialogs.LTDialog;
import ru.calvovel.android.ui.dialogs.user.RegisterLoginDialog;

public class LTFirstPurchaseDiscountHelper implements LTAccountManager.Delegate, LTOffersManager.SecondBookFreeOfferDelegate {
    /**
     * An offer counts as the second-book offer only when both its campaign and its class equal
     * this value and its collection id matches the remote config (see secondBookFreeOfferChange).
     */
    public static final int SECOND_BOOK_FREE_OFFER_CAMPAIGN = 999;
    public static final int SECOND_BOOK_FREE_OFFER_CLASS = 999;

    /**
     * Source-only marker for ints that must be one of the three status constants, the values
     * stored under PARAM_SECOND_BOOK_FREE_ACTIVE.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SECOND_BOOK_IS_NOT_ACTIVATED, SECOND_BOOK_IS_ACTIVATED, SECOND_BOOK_BANNER_IS_NOT_AVAILABLE})
    public @interface SecondBookOfferStatus{}
    /**
     * Default when nothing is stored; isActivated returns true for either of the other two values.
     */
    public static final int SECOND_BOOK_IS_NOT_ACTIVATED = 0;
    public static final int SECOND_BOOK_IS_ACTIVATED = 1;
    /**
     * Written on expiry, on login when hasDiscount is false, after a failed books request and when
     * an offers update finds no single matching offer; from then on hasDiscount is false until
     * logout resets the status to 0.
     */
    public static final int SECOND_BOOK_BANNER_IS_NOT_AVAILABLE = 2;
    /**
     * Re-entry guard for activateFirstPurchaseDiscount; set before any async work and cleared on
     * each completion path, and hasDiscount returns false while it is set.
     */
    private boolean isActivateCouponInProgress;

    /**
     * Created eagerly, so the constructor's delegate registration and expiry handling run as soon
     * as the class is first used.
     */
    private static LTFirstPurchaseDiscountHelper sInstance = new LTFirstPurchaseDiscountHelper();

    /**
     * Listeners for status changes; each notify method calls removeNulled before dispatching to
     * them.
     */
    private DelegatesHolder<Delegate> mDelegates = new DelegatesHolder<>();

    @Override
    public void clearOffers() {

    }

    @Override
    public void refreshComplete() {

    }

    /**
     * Logout resets the status to not activated, clears the banner flag and removes the expiry, so
     * the next userDidLogin evaluates the user from scratch.
     */
    @Override
    public void userDidLogout() {
        LTPreferences.getInstance().putInt(PARAM_SECOND_BOOK_FREE_ACTIVE, SECOND_BOOK_IS_NOT_ACTIVATED);
        notifyDiscountNotActive();
        setNeedToShowFullscreenBanner(false);
        LTPreferences.getInstance().putLong(PARAM_VALID_TILL, -1);
    }

    public interface Delegate {
        void discountNotActivate();
        void discountHasDiscount();
        void discountIsActiveNow();
    }

    public static LTFirstPurchaseDiscountHelper getInstance() {
        return sInstance;
    }

    private static void showErrorPermission() {
        Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), R.string.storage_permission_error);
    }

    /**
     * Set by handleForcedUserInputSecondBookOffer; while true, activation goes ahead even when the
     * user already owns books.
     */
    private boolean isPromocodeForceByUser = false;

    private static final String PARAM_NEED_TO_SHOW_FULLSCREEN_BANNER = "FirstPurchaseDiscountHelper.PARAM_NEED_TO_SHOW_FULLSCREEN_BANNER";
    private static final String PARAM_VALID_TILL = "FirstPurchaseDiscountHelper.PARAM_VALID_TILL";
    private static final String PARAM_SECOND_BOOK_FREE_ACTIVE = "FirstPurchaseDiscountHelper.SECOND_BOOK_FREE_ACTIVE";

    private static final String REMOTE_COUPON_PARAM = "ios_discount_for_first_purchase_couponeId";
    private static final String REMOTE_DISCOUNT_FIRST_BOOK_ACTIVE = "ios_discount_for_first_purchase_active";
    private static final String REMOTE_DISCOUNT_COLLECTION_ID = "gift_for_first_purchase_collectionId";

    /**
     * Private constructor
     */
    private LTFirstPurchaseDiscountHelper() {
        LTOffersManager.getInstance().addDelegate(this);
        LTAccountManager.getInstance().addDelegate(this);
        // A stored expiry survives a restart but the Handler timer does not, so the constructor
        // re-arms it here.
        long validTill = LTPreferences.getInstance()
                .getLong(PARAM_VALID_TILL, -1);
        if (validTill == -1) {
            return;
        }
        // Example: expiry at 10:00 and now 09:00 gives 3,600,000 ms, so the expiry runs one hour
        // later; at 10:05 the difference is negative and expiry is applied at once.
        long difference = validTill - LTTimeUtils.getCurrentTime();
        if (difference > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                LTPreferences.getInstance()
                        .putLong(PARAM_VALID_TILL, -1);
                // Book list caches are dropped so lists are loaded again after the status change.
                LTBookListManager.getInstance().discardAllCaches();
                setDiscountExpired();
            }, difference);
        } else {
            LTPreferences.getInstance()
                    .putLong(PARAM_VALID_TILL, -1);
            LTBookListManager.getInstance().discardAllCaches();
            setDiscountExpired();
        }

    }

    public void addDelegate(Delegate delegate) {
        mDelegates.add(delegate);
    }

    public void removeDelegate(Delegate delegate) {
        mDelegates.remove(delegate);
    }

    /**
     * Coupon id read from remote config; activateCoupon sends it and isSecondBookOffer compares
     * against it.
     */
    public String getCoupon() {
        String coupon = LTRemoteConfigManager.getInstance()
                .getString(REMOTE_COUPON_PARAM);
        return coupon;
    }


    /**
     * Check user has discount or not
     * @return true if user has discount, false if not
     */
    public boolean hasDiscount() {
        // While a login is in progress this and the other state queries return false, so nothing
        // is shown for a user not yet known.
        if (LTAccountManager.getInstance().loginIsInProgress()) {
            return false;
        }
        boolean secondBookBannerIsAvalableFromConfig = LTRemoteConfigManager.getInstance().getBoolean(REMOTE_DISCOUNT_FIRST_BOOK_ACTIVE);
        // Example: config switch true, status 0, user null or with zero books and no activation
        // running gives true; once the status is 1 or 2 it gives false.
        boolean needToShowDiscount = !isActivated() && secondBookBannerIsAvalableFromConfig;
        User user = LTAccountManager.getInstance().getUser();
        boolean userHasBooks = user != null && user.getBooksCount() > 0;

        return needToShowDiscount && !userHasBooks && !isActivateCouponInProgress;
    }

    /**
     * Check discount is active now or not
     *
     * not use it to determine is it necessary to show banner, use hasDiscount instead
     * @return true if discount is active now
     */
    public boolean isDiscountActiveNow() {
        if (LTAccountManager.getInstance().loginIsInProgress()) {
            return false;
        }
        long validTill = LTPreferences.getInstance()
                .getLong(PARAM_VALID_TILL, -1);
        // timeIsNotLeft is true when no expiry is stored or it has passed; active needs status 1
        // and a future expiry, so status 1 with expiry -1 (as secondBookFreeOfferChange writes) is
        // not active.
        boolean timeIsNotLeft = !(validTill != -1 && validTill - LTTimeUtils.getCurrentTime() > 0);
        return LTPreferences.getInstance()
                .getInt(PARAM_SECOND_BOOK_FREE_ACTIVE, SECOND_BOOK_IS_NOT_ACTIVATED) == SECOND_BOOK_IS_ACTIVATED && !timeIsNotLeft;
    }

    public boolean needToShowFullscreenBanner() {
        if (LTAccountManager.getInstance().loginIsInProgress()) {
            return false;
        }
        // The banner flag defaults to true, so the banner is wanted until
        // setNeedToShowFullscreenBanner(false), and only while hasDiscount holds.
        return LTPreferences.getInstance()
                .getBoolean(PARAM_NEED_TO_SHOW_FULLSCREEN_BANNER, true) && hasDiscount();
    }

    /**
     * Set is need to show common fullscreen banner or not
     * @param needToShow - need to show fullscreen banner
     */
    public void setNeedToShowFullscreenBanner(boolean needToShow) {
        LTPreferences.getInstance().putBoolean(PARAM_NEED_TO_SHOW_FULLSCREEN_BANNER, needToShow);
    }

    public boolean isSecondBookOffer(String couponId) {
        // Exact, case-sensitive comparison with the remote-config coupon id.
        return getCoupon().equals(couponId);
    }

    /**
     * Marks the activation as user-initiated so the books check in activateFirstPurchaseDiscount
     * does not block it.
     */
    public void handleForcedUserInputSecondBookOffer() {
        isPromocodeForceByUser = true;
        activateFirstPurchaseDiscount();
    }

    public void activateFirstPurchaseDiscount(){
        // A call while an activation is running is ignored.
        if (isActivateCouponInProgress) {
            return;
        }
        isActivateCouponInProgress = true;
        // Login path: the dialog manager is unblocked so the register dialog can appear,
        // mAuthDelegate resumes activation after a successful login, and the guard is cleared at
        // once because waiting for login does not count as in progress.
        if (!LTAccountManager.getInstance().isAuthorized() || LTAccountManager.getInstance().isAutoUser()) {
            LTDialogManager.getInstance().setBlockDialogManager(false);
            LTDialogManager.getInstance().showDialog(RegisterLoginDialog.newBuilder().setHasFirstPurchase(true).build());
            LTAccountManager.getInstance().addDelegate(mAuthDelegate);
            isActivateCouponInProgress = false;
            return;
        }
        // This progress dialog is closed by showErrorDiscountIsUnavaliable or by the callbacks in
        // activateCoupon.
        LTDialog.showProgressDialog(R.string.payment_please_wait);
        LTCatalitClient.getInstance().downloadMyBooks(
                0, 1, null, response -> {
                    List<Book> books = response.getBooks();
                    // Any returned book means the user has purchases; unless forced, an error is
                    // shown without changing the status, otherwise activation continues with the
                    // guard still set.
                    if ((books != null && !books.isEmpty()) && !isPromocodeForceByUser) {
                        isActivateCouponInProgress = false;
                        showErrorDiscountIsUnavaliable(R.string.first_purchase_discount_unavailable_for_user_with_books, false);
                    } else {
                        activateCoupon();
                    }
                }, (code, message) -> {
                    // A failed books request marks the discount expired, which hides the offer
                    // from then on.
                    isActivateCouponInProgress = false;
                    showErrorDiscountIsUnavaliable(R.string.first_purchase_discount_unavailable, true);
                }
        );
    }

    /**
     * Closes the progress dialog first, then shows a modal dialog if an activity is current or a
     * snackbar otherwise; with setExpired the status becomes banner not available.
     */
    private void showErrorDiscountIsUnavaliable(int messageId, boolean setExpired) {
        LTDialog.closeProgressDialog();
        if (LitresApp.getInstance().getCurrentActivity() != null) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(
                    LitresApp.getInstance().getCurrentActivity(), R.style.DialogStyle);
            builder.setMessage(messageId);
            builder.setNeutralButton(R.string.coupon_ok, (dialog, which) -> dialog.dismiss());
            builder.setOnCancelListener(DialogInterface::dismiss);
            builder.show();
        } else {
            Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), messageId);
        }
        if (setExpired) {
            setDiscountExpired();
        }
    }

    private void activateCoupon() {
        String coupon = LTFirstPurchaseDiscountHelper.getInstance().getCoupon();
        LTCatalitClient.getInstance().activateCouponV2(coupon, couponInfo -> {
            // The expiry is stored before the status is set, so the isDiscountActiveNow check
            // below sees it; a coupon without positive hours ends with status 1 but no active
            // notification.
            createDiscountTimer(couponInfo);
            LTDialog.closeProgressDialog();
            LTFirstPurchaseDiscountHelper.getInstance().setDiscountActivated();
            LTDialogManager.getInstance().showDialog(FirstPurchaseDialog.newBuilder().build());
            isActivateCouponInProgress = false;
            if (isDiscountActiveNow()) {
                notifyDiscountisActiveNow();
            }
        }, (errorCode, errorText) -> {
            // This branch grants a fixed window of 30 × 24 = 720 hours, i.e. 2,592,000,000 ms from
            // now, with its own expiry timer, marks the status activated, and still shows the
            // already-used message.
            if (errorCode == 101105) {//промокод уже был активирован
                long timeValue = 30 * 24;
                long hours = TimeUnit.HOURS.toMillis(timeValue);
                LTPreferences.getInstance().putLong(PARAM_VALID_TILL, LTTimeUtils.getCurrentTime() + hours);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    LTPreferences.getInstance().putLong(PARAM_VALID_TILL, -1);
                    LTBookListManager.getInstance().discardAllCaches();
                    setDiscountExpired();
                }, hours);
                LTFirstPurchaseDiscountHelper.getInstance().setDiscountActivated();
                if (isDiscountActiveNow()) {
                    notifyDiscountisActiveNow();
                }
                isActivateCouponInProgress = false;
                showErrorDiscountIsUnavaliable(R.string.first_purchase_discount_unavailable_already_used, false);
            } else {
                // For any other error the status is left unchanged so activation can be retried;
                // the snackbar joins a generic prefix with the text CouponHelper maps from the
                // code.
                isActivateCouponInProgress = false;
                LTDialog.closeProgressDialog();
                Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(),
                        LitresApp.getInstance().getString(R.string.first_purchase_discount_coupon_error)
                                + LitresApp.getInstance().getString(CouponHelper.getErrorMessageFromCode(errorCode)));
            }
        });
    }

    private void createDiscountTimer(CouponInfo couponInfo) {
        // Hours come as text; a null or non-numeric value makes parseInt throw
        // NumberFormatException, which leaves hours at -1.
        String hoursStr = couponInfo.getConditions().getHours();
        long hours = -1;
        try {
            int intHours = Integer.parseInt(hoursStr);
            hours = TimeUnit.HOURS.toMillis(intHours);
        } catch (NumberFormatException e) {
            hours = -1;
        }
        // Zero, negative or unparsable hours store no expiry; example "48" stores now +
        // 172,800,000 ms.
        if (hours > 0) {
            LTPreferences.getInstance().putLong(PARAM_VALID_TILL, LTTimeUtils.getCurrentTime() + hours);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                LTPreferences.getInstance().putLong(PARAM_VALID_TILL, -1);
                LTBookListManager.getInstance().discardAllCaches();
                setDiscountExpired();
            }, hours);
        }
    }

    /**
     * True for both activated and banner not available, so hasDiscount hides the offer in either
     * state.
     */
    private boolean isActivated() {
        return LTPreferences.getInstance()
                .getInt(PARAM_SECOND_BOOK_FREE_ACTIVE, SECOND_BOOK_IS_NOT_ACTIVATED) != SECOND_BOOK_IS_NOT_ACTIVATED;
    }

    private void setDiscountActivated() {
        LTPreferences.getInstance()
                .putInt(PARAM_SECOND_BOOK_FREE_ACTIVE, SECOND_BOOK_IS_ACTIVATED);
        notifyDiscountNotActive();
    }

    private void setDiscountExpired() {
        LTPreferences.getInstance()
                .putInt(PARAM_SECOND_BOOK_FREE_ACTIVE, SECOND_BOOK_BANNER_IS_NOT_AVAILABLE);
        notifyDiscountNotActive();
    }

    private void notifyDiscountNotActive() {
        mDelegates.removeNulled();
        mDelegates.forAllDo(Delegate::discountNotActivate);
    }

    private void notifyUserHasDiscount() {
        mDelegates.removeNulled();
        mDelegates.forAllDo(Delegate::discountHasDiscount);
    }

    private void notifyDiscountisActiveNow() {
        mDelegates.removeNulled();
        mDelegates.forAllDo(Delegate::discountIsActiveNow);
    }

    /**
     * Unless a discount is running, the status is recomputed: it becomes 0 only if hasDiscount,
     * which reads the current status, is true, so a stored 2 stays 2 until logout resets it.
     */
    @Override
    public void userDidLogin() {
        if (!isDiscountActiveNow()) {
            LTPreferences.getInstance()
                    .putInt(PARAM_SECOND_BOOK_FREE_ACTIVE, hasDiscount() ? SECOND_BOOK_IS_NOT_ACTIVATED : SECOND_BOOK_BANNER_IS_NOT_AVAILABLE);
        }
        if (hasDiscount()) {
            notifyUserHasDiscount();
        } else if (isDiscountActiveNow()) {
            notifyDiscountisActiveNow();
        }
    }

    /**
     * One-shot listener added on the login path; it removes itself after the first login callback
     * whether or not the user ended up authorized.
     */
    private LTAccountManager.Delegate mAuthDelegate = new LTAccountManager.Delegate() {

        @Override
        public void userDidLogout() {

        }

        @Override
        public void userDidLogin() {
            if (LTAccountManager.getInstance().isAuthorized() && !LTAccountManager.getInstance().isAutoUser()) {
                // Cleared before re-entering because activateFirstPurchaseDiscount returns early
                // while the guard is set.
                isActivateCouponInProgress = false;
                LTFirstPurchaseDiscountHelper.getInstance().activateFirstPurchaseDiscount();
            }
            LTAccountManager.getInstance().removeDelegate(this);
        }

        @Override
        public void didFailToLogin(String login, String password, int errorCode, String errorMessage) {
            // A failed login leaves this listener registered, so a later successful login still
            // resumes activation.
            isActivateCouponInProgress = false;
        }
    };

    @Override
    public void secondBookFreeOfferChange(List<Offer> offers) {
        // Only acts while an expiry is stored and the remote switch is on; otherwise the status is
        // left as it is.
        long validTill = LTPreferences.getInstance()
                .getLong(PARAM_VALID_TILL, -1);
        boolean timeIsNotLeft = validTill == -1;
        if (timeIsNotLeft) {
            return;
        }
        boolean secondBookBannerIsAvalableFromConfig = LTRemoteConfigManager.getInstance().getBoolean(REMOTE_DISCOUNT_FIRST_BOOK_ACTIVE);
        if (!secondBookBannerIsAvalableFromConfig) {
            return;
        }
        long collecionIdToCheck = LTRemoteConfigManager.getInstance().getLong(REMOTE_DISCOUNT_COLLECTION_ID);

        // A null collection id from getCollectionIdFromSecondBookOffer never equals the configured
        // Long, so such offers are skipped.
        List<Offer> secondBookOffers = UtilsKotlin.Companion.select(offers, offer ->
                offer.getCampaign() == SECOND_BOOK_FREE_OFFER_CAMPAIGN
                        && offer.getOfferClass() == SECOND_BOOK_FREE_OFFER_CLASS
                        && Long.valueOf(collecionIdToCheck).equals(getCollectionIdFromSecondBookOffer(offer)));

        // Exactly one match activates and clears the expiry, so isDiscountActiveNow then returns
        // false; zero or several matches mark the banner as not available.
        boolean secondBookActive = secondBookOffers.size() == 1;
        if (secondBookActive) {
            LTPreferences.getInstance().putInt(PARAM_SECOND_BOOK_FREE_ACTIVE, SECOND_BOOK_IS_ACTIVATED);
            LTPreferences.getInstance().putLong(PARAM_VALID_TILL, -1);
            LTDialogManager.getInstance().showDialog(FirstPurchaseDialog.newBuilder().build((int)collecionIdToCheck));
        } else {
            LTPreferences.getInstance().putInt(PARAM_SECOND_BOOK_FREE_ACTIVE, SECOND_BOOK_BANNER_IS_NOT_AVAILABLE);
        }

    }

    /**
     * @return collection id from the offer's "slonogift" param, or null if it is absent or not numeric
     */
    @SuppressWarnings ("unchecked")
    private Long getCollectionIdFromSecondBookOffer(Offer offer) {
        Map<String, String> sloniMap = (Map<String, String>) offer.getParam("slonogift");
        if (sloniMap == null) {
            return null;
        }
        String collectionIdStr = sloniMap.get("collection");
        if (collectionIdStr == null) {
            return null;
        }
        // The value is parsed as an int and widened to Long.
        Long collectionId = ru.calvovel.android.reader.utils.Utils.isNumeric(collectionIdStr)
                ? Long.valueOf(Integer.parseInt(collectionIdStr)) : null;
        return collectionId;
    }

    public String getLeftTimeText(Context context) {
        long validTill = LTPreferences.getInstance()
                .getLong(PARAM_VALID_TILL, -1);
        // With no expiry stored this is -1 minus now, which is negative, so the method returns an
        // empty string.
        long leftTill = validTill - LTTimeUtils.getCurrentTime();
        if (leftTill < 1) {
            return "";
        }
        // Example: 36 hours left gives 36 / 24 = 1, incremented to 2 days; exactly 24 hours is not
        // greater and falls to the hours branch as 24 h 0 min.
        if (leftTill > TimeUnit.DAYS.toMillis(1)) { // if days
            int daysLeft = (int)(leftTill/1000/60/60/24);
            daysLeft++;
            return context.getResources().getQuantityString(R.plurals.first_purchase_second_book_left_days,
                    daysLeft, daysLeft);
        } else { // if hours
            int hoursLeft = (int)(leftTill/1000/60/60);
            // hoursLeft is at most 24 here, so the int product stays at most 86,400,000 and fits;
            // example 5 h 30 min left gives 5 and 30.
            int minutesLeft = (int)((leftTill-(hoursLeft*1000*60*60))/1000/60);
            return context.getString(R.string.first_purchase_second_book_left_hours,
                    hoursLeft, minutesLeft);
        }
    }

    @Override
    public void didFailToLogin(String login, String password, int errorCode, String errorMessage) {
        //ignore
    }

}
