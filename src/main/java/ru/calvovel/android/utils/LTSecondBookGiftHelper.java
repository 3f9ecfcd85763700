/*
 * Manages the status of a gift promotion for users who have bought nothing yet. It keeps that
 * status in preferences as an int status plus a validity deadline in milliseconds, and broadcasts
 * changes to registered delegates. The eager singleton registers itself with the offers manager
 * and the account manager. Its constructor then either arms a main-thread timer for a stored
 * deadline or clears a deadline that has passed. Activation needs a real logged-in account, going
 * through the auth screen if necessary, and then downloads the user's books through callback
 * objects. Login, logout and offer-list updates recompute the status.
 */
package ru.calvovel.android.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.common.callbacks.NeutralDismissListener;
import app.core.common.callbacks.ExpiryTimerRunnable;
import app.core.common.callbacks.CollectionIdPredicate;
import app.core.common.callbacks.BooksDownloadErrorCallback;
import app.core.common.callbacks.BooksDownloadCallback;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.ralvifen.LTBookListManager;
import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.offers.domain.model.Offer;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.utils.UtilsKotlin;
import ru.calvovel.android.managers.LTOffersManager;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.manager.LTRemoteConfigManager;
import ru.calvovel.android.ui.dialogs.LTDialog;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.ui.dialogs.SecondBookGiftDialog;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.auth.AuthDefaultState;
import ru.calvovel.android.core.models.auth.StartAuthArgs;
import ru.calvovel.android.core.navigator.AppNavigator;
import org.koin.java.KoinJavaComponent;

public class LTSecondBookGiftHelper implements AccountManager.Delegate, LTOffersManager.SecondBookFreeOfferDelegate {

    /**
     * Kept only in source and declares no members, so it constrains nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SecondBookGiftStatus {

    }

    /**
     * Built when the class loads, so the constructor's registrations and deadline check run at the
     * class's first use.
     */
    public static LTSecondBookGiftHelper sInstance = new LTSecondBookGiftHelper();

    /**
     * A value of -1 under this key means no deadline is stored; every reader here uses -1 as the
     * default.
     */
    private static final String PARAM_VALID_TILL = "FirstPurchaseDiscountHelper.PARAM_VALID_TILL";
    private static final String SECOND_BOOK_FREE_ACTIVE = "FirstPurchaseDiscountHelper.SECOND_BOOK_FREE_ACTIVE";
    private static final String PARAM_NEED_TO_SHOW_FULLSCREEN_BANNER = "FirstPurchaseDiscountHelper.PARAM_NEED_TO_SHOW_FULLSCREEN_BANNER";

    /**
     * The three values stored under SECOND_BOOK_FREE_ACTIVE; userDidLogin writes the same 0 and 2
     * as literals.
     */
    public static final int SECOND_BOOK_IS_NOT_ACTIVATED = 0;
    public static final int SECOND_BOOK_IS_ACTIVATED = 1;
    public static final int SECOND_BOOK_BANNER_IS_NOT_AVAILABLE = 2;
    public static final int SECOND_BOOK_FREE_OFFER_CAMPAIGN = 999;
    public static final int SECOND_BOOK_FREE_OFFER_CLASS = 999;

    /**
     * Blocks re-entry into activateSecondBookGift and makes hasSecondBookGift false while set; the
     * auth redirect and accountDelegate clear it.
     */
    public boolean activationInProgress;
    /**
     * Set before a forced activation; nothing in this class resets it.
     */
    public boolean forcedOffer = false;
    /**
     * Every broadcast below calls removeNulled before forAllDo.
     */
    public DelegatesHolder<LTSecondBookGiftHelper.Delegate> delegates = new DelegatesHolder<>();


    public static LTSecondBookGiftHelper getInstance() {
        return sInstance;
    }

    public LTSecondBookGiftHelper() {
        LTOffersManager.INSTANCE.addDelegate(this);
        AccountManager.getInstance().addDelegate(this);
        long validTill = LTPreferences.getInstance().getLong(PARAM_VALID_TILL, -1L);

        if (validTill == -1) {
            return;
        }

        // Remaining time in milliseconds, because it feeds postDelayed; a deadline 90 minutes
        // ahead posts the expiry runnable after 5,400,000 ms.
        long validDate = validTill - LTTimeUtils.getCurrentTime();
        if (validDate > 0) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ExpiryTimerRunnable(this),
                    validDate
            );
        } else {
            // The deadline has passed: forget it, drop cached book lists and set the status to
            // unavailable.
            LTPreferences.getInstance().putLong(PARAM_VALID_TILL, -1L);
            LTBookListManager.getInstance().discardAllCaches();
            markSecondBookGiftUnavailable();
        }
    }

    public void handleForcedUserInputSecondBookOffer() {
        forcedOffer = true;
        activateSecondBookGift();
    }

    /**
     * Starts activation unless one is already running; the download's success or failure goes to
     * the two callback objects, which receive this helper.
     */
    public void activateSecondBookGift() {
        if (activationInProgress) {
            return;
        }

        activationInProgress = true;

        // Anonymous or auto users are sent to login first. accountDelegate retries activation
        // after login, and the flag is cleared here so that the retry passes the guard.
        if (!AccountManager.getInstance().isAuthorized() || AccountManager.getInstance().isAutoUser()) {
            LTDialogManager.getInstance().setBlockDialogManager(false);
            KoinJavaComponent.<AppNavigator>get(AppNavigator.class).startAuth(new StartAuthArgs(SourceInternal.Promotion.INSTANCE,
                    null, null, AuthDefaultState.Login.INSTANCE, true));
            AccountManager.getInstance().addDelegate(accountDelegate);
            activationInProgress = false;
            return;
        }

        // The progress dialog stays up until something closes it, for example showActivationError.
        LTDialog.showProgressDialog(R.string.payment_please_wait);

        LTCatalitClient.getInstance().downloadMyBooks(
                0,
                1,
                null,
                new BooksDownloadCallback(this),
                new BooksDownloadErrorCallback(this)
        );
    }


    public String getCoupon() {
        return LTRemoteConfigManager.getInstance().getString("ios_discount_for_first_purchase_couponeId");
    }

    /**
     * True only on an exact, case-sensitive match with the coupon id from remote config.
     */
    public boolean isSecondBookGift(String couponCode) {
        return getCoupon().equals(couponCode);
    }

    /**
     * True only with no login in progress, the status set to activated and a stored deadline still
     * in the future. Example: status 1 with the deadline 10 s ahead gives true; status 1 with the
     * deadline at -1 gives false.
     */
    public boolean isSecondBookGiftActiveNow() {
        if (AccountManager.getInstance().loginIsInProgress()){
            return false;
        }

        long validTill = LTPreferences.getInstance().getLong(PARAM_VALID_TILL, -1L);
        boolean box = validTill != -1;
        boolean fasza = box && validTill - LTTimeUtils.getCurrentTime() > 0;

        return LTPreferences.getInstance().getInt(SECOND_BOOK_FREE_ACTIVE, SECOND_BOOK_IS_NOT_ACTIVATED) == SECOND_BOOK_IS_ACTIVATED
                && box && fasza;
    }

    /**
     * The double negation reduces to: the status is exactly not-activated (0) and the remote flag
     * is on. Status 1 or 2 therefore makes this false.
     */
    public boolean isSecondBookOfferActiveNow() {
        return !(LTPreferences.getInstance().getInt(SECOND_BOOK_FREE_ACTIVE, SECOND_BOOK_IS_NOT_ACTIVATED) != SECOND_BOOK_IS_NOT_ACTIVATED)
                && LTRemoteConfigManager.getInstance().getBoolean("ios_discount_for_first_purchase_active");
    }

    /**
     * Eligible only with the device country "ru", the offer still open, no purchased books (a null
     * user counts as none) and no activation running.
     */
    public boolean hasSecondBookGift() {
        if (AccountManager.getInstance().loginIsInProgress()){
            return false;
        }

        boolean isRu = "ru".equalsIgnoreCase(Utils.getCountryIso(LitresApp.getInstance()));
        boolean isSecondBookOfferActiveNow = isSecondBookOfferActiveNow();
        User user = AccountManager.getInstance().getUser();
        boolean hasBooks = user != null && user.purchasedCount > 0;

        return isRu
                && isSecondBookOfferActiveNow
                && !hasBooks
                && !activationInProgress;
    }

    public boolean needToShowSecondBookGiftFullscreenBanner() {
        if (AccountManager.getInstance().loginIsInProgress()){
            return false;
        }

        // Defaults to true until setNeedToShowSecondBookGiftFullscreenBanner(false) is stored.
        boolean result = LTPreferences.getInstance().getBoolean(PARAM_NEED_TO_SHOW_FULLSCREEN_BANNER, true);
        return result && hasSecondBookGift();
    }

    public void setNeedToShowSecondBookGiftFullscreenBanner(boolean value) {
        LTPreferences.getInstance().putBoolean(PARAM_NEED_TO_SHOW_FULLSCREEN_BANNER, value);
    }

    @Override
    public void userDidLogin() {
        // If the gift is not active, the status becomes 0 when the user is still eligible and 2
        // otherwise. Example: a stored 1 whose deadline expired makes hasSecondBookGift false
        // (status is not 0), so 2 is written.
        if (!isSecondBookGiftActiveNow()) {
            LTPreferences.getInstance().putInt(SECOND_BOOK_FREE_ACTIVE, hasSecondBookGift() ? 0 : 2);
        }

        // Eligible users trigger hasOfferSecondBookGift; otherwise delegates hear about an active
        // gift only when one is running.
        if (hasSecondBookGift()) {
            delegates.removeNulled();
            delegates.forAllDo(Delegate::hasOfferSecondBookGift);
        } else {
            if (isSecondBookGiftActiveNow()) {
                notifySecondBookGiftActive();
            }
        }
    }

    @Override
    public void userDidLogout() {
        // Logout resets the status to 0 so the offer can reopen for the next account, hides the
        // banner and drops the deadline.
        LTPreferences.getInstance().putInt(SECOND_BOOK_FREE_ACTIVE, SECOND_BOOK_IS_NOT_ACTIVATED);
        notifySecondBookGiftNotActivated();
        setNeedToShowSecondBookGiftFullscreenBanner(false);
        LTPreferences.getInstance().putLong(PARAM_VALID_TILL, -1L);
    }


    @Override
    public void clearOffers() {

    }

    @Override
    public void refreshComplete() {

    }

    @Override
    public void didFailToLogin(String userName, String userPass, int errorType, String errorMessage) {

    }

    @Override
    public void secondBookFreeOfferChange(List<Offer> offerList) {
        long validTill = LTPreferences.getInstance().getLong(PARAM_VALID_TILL, -1L);

        // Acts only when a deadline is stored and the remote flag is on. The offers are filtered
        // by the collection id from remote config.
        if (validTill != -1 && LTRemoteConfigManager.getInstance().getBoolean("ios_discount_for_first_purchase_active")) {
            long campaignID = LTRemoteConfigManager.getInstance().getLong("gift_for_first_purchase_collectionId");
            List<Offer> offers = UtilsKotlin.Companion.select(offerList, new CollectionIdPredicate(campaignID));
            // Exactly one matching offer activates the gift, clears the deadline and shows the
            // gift dialog. Zero or several matches mark it unavailable.
            if (offers.size() == 1) {
                LTPreferences.getInstance().putInt(SECOND_BOOK_FREE_ACTIVE, SECOND_BOOK_IS_ACTIVATED);
                LTPreferences.getInstance().putLong(PARAM_VALID_TILL, -1L);
                LTDialogManager.getInstance().showDialog(SecondBookGiftDialog.newBuilder().build((int) campaignID));
            } else {
                LTPreferences.getInstance().putInt(SECOND_BOOK_FREE_ACTIVE, SECOND_BOOK_BANNER_IS_NOT_AVAILABLE);
            }
        }
    }

    /**
     * Gives "" when no time remains, including when the deadline is -1. Example: 30 h left
     * (108,000,000 ms) gives 1 + 1 = 2 days. Exactly 24 h is not over a day and shows 24 h 0 min.
     * 5,430,000 ms shows 1 h 30 min.
     */
    public String getLeftTimeText(Context context) {
        long validTill = LTPreferences.getInstance().getLong(PARAM_VALID_TILL, -1L);
        long validDate = validTill - LTTimeUtils.getCurrentTime();
        if (validDate < 1) {
            return "";
        }

        if (validDate > TimeUnit.DAYS.toMillis(1)) {
            int days = (int) (validDate / 1000 / 60 / 60 / 24) + 1;
            return context.getResources().getQuantityString(R.plurals.first_purchase_second_book_left_days, days, days);
        }

        int hours = (int) (validDate / 1000 / 60 / 60);
        int minutes = (int) ((validDate - hours * 1000 * 60 * 60) / 1000 / 60);

        return context.getString(R.string.first_purchase_second_book_left_hours, hours, minutes);
    }

    public void addDelegate(LTSecondBookGiftHelper.Delegate delegate) {
        delegates.add(delegate);
    }

    public void removeDelegate(LTSecondBookGiftHelper.Delegate delegate) {
        delegates.remove(delegate);
    }

    public final void notifySecondBookGiftActive() {
        delegates.removeNulled();

        delegates.forAllDo(Delegate::secondBookGiftIsActiveNow);
    }

    public final void notifySecondBookGiftNotActivated() {
        delegates.removeNulled();
        delegates.forAllDo(Delegate::secondBookGiftNotActivate);
    }

    /**
     * Status 2 keeps isSecondBookOfferActiveNow false until logout writes 0 again.
     */
    public final void markSecondBookGiftUnavailable() {
        LTPreferences.getInstance().putInt(SECOND_BOOK_FREE_ACTIVE, SECOND_BOOK_BANNER_IS_NOT_AVAILABLE);
        notifySecondBookGiftNotActivated();
    }

    /**
     * One-shot listener added during the auth redirect. A login by a real account retries
     * activation, and any login removes the listener. A failed login only clears the flag and
     * leaves the listener registered.
     */
    public AccountManager.Delegate accountDelegate = new AccountManager.Delegate() {
        @Override
        public void userDidLogin() {
            if (AccountManager.getInstance().isAuthorized() && !AccountManager.getInstance().isAutoUser()) {
                activationInProgress = false;
                activateSecondBookGift();
            }
            AccountManager.getInstance().removeDelegate(this);
        }

        @Override
        public void userDidLogout() {

        }

        @Override
        public void didFailToLogin(String userName, String userPass, int errorType, String errorMessage) {
            activationInProgress = false;
        }
    };

    /**
     * Closes the progress dialog first, then shows the message as an alert on the current
     * activity, or as a snackbar when there is none. It marks the gift unavailable only when
     * asked.
     */
    public final void showActivationError(int stringRes, boolean setUnavailable) {
        LTDialog.closeProgressDialog();
        if (LitresApp.getInstance().getCurrentActivity() != null) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(
                    LitresApp.getInstance().getCurrentActivity(),
                    R.style.DialogStyle
            );
            builder.setMessage(stringRes);
            builder.setNeutralButton(R.string.coupon_ok, NeutralDismissListener.instance);
            builder.setOnCancelListener(DialogInterface::dismiss);
            builder.show();
        } else {
            Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), stringRes);
        }

        if (setUnavailable) {
            markSecondBookGiftUnavailable();
        }
    }

    /**
     * Callbacks: secondBookGiftIsActiveNow from notifySecondBookGiftActive,
     * secondBookGiftNotActivate on logout or unavailability, and hasOfferSecondBookGift when a
     * login finds the user eligible.
     */
    public interface Delegate {
        void secondBookGiftIsActiveNow();

        void secondBookGiftNotActivate();

        void hasOfferSecondBookGift();
    }
}
