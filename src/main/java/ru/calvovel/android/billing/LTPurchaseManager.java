/*
 * Connects the purchase flow to accounts and UI. On construction it registers itself with
 * AccountManager as an auth delegate, and on login it clears stored pending-contact and
 * payment-error preferences. Its UI helpers (snackbar, progress dialog, minimum-age alert, sign-up
 * offer) each look up the current Activity and post their work to that Activity's UI thread, doing
 * nothing when no activity is available. Logger and Application are fetched eagerly in the
 * constructor; all other dependencies are lazy Koin injections. When checkout closes, the dialog
 * manager block is lifted, and after a successful purchase the sign-up offer is tried.
 */
package ru.calvovel.android.billing;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import androidx.annotation.Nullable;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Locale;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.abtesthub.domain.usecase.AbTestEnabledUseCase;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.core.di.account.AccountProvider;
import ru.calvovel.android.core.di.account.UserAuthDelegate;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.auth.AuthDefaultState;
import ru.calvovel.android.core.models.auth.StartAuthArgs;
import ru.calvovel.android.commons.baseui.extended.ExtendedUi;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.dialogmanager.di.DialogManagerActivity;
import ru.calvovel.android.dialogmanager.domain.models.ActivityEnum;
import ru.calvovel.android.dialogmanager.domain.models.dialogs.AttachContactOrAuthDialog;
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase;
import ru.calvovel.android.get.book.interaction.dependency.PurchaseUiManager;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.providers.CurrentActivityProvider;
import ru.calvovel.android.purchases.common.domain.usecase.IsItemInProgressUseCase;
import ru.calvovel.android.ui.dialogs.LTDialog;
import ru.calvovel.android.ui.dialogs.LTDialogManager;

/**
 * Purchase Manager to work with checkout
 */
public class LTPurchaseManager implements UserAuthDelegate, PurchaseUiManager {
    /**
     * Fetched eagerly because userDidLogin and checkUserAge log through it directly.
     */
    public final Logger logger;
    /**
     * Each Lazy resolves from Koin only on its first getValue, so these dependencies need not be
     * registered yet when the manager is constructed.
     */
    public final Lazy<AccountProvider> accountProvider = KoinJavaComponent.inject(AccountProvider.class);
    public final Lazy<AbTestEnabledUseCase> abTestEnabledUseCase = KoinJavaComponent.inject(AbTestEnabledUseCase.class);
    public final Lazy<ShowDialogUseCase> showDialogUseCase = KoinJavaComponent.inject(ShowDialogUseCase.class);
    public final Lazy<CurrentActivityProvider> currentActivityProvider = KoinJavaComponent.inject(CurrentActivityProvider.class);
    public final Lazy<ExtendedUi> extendedUi = KoinJavaComponent.inject(ExtendedUi.class);
    public final Lazy<IsItemInProgressUseCase> isItemInProgressUseCase = KoinJavaComponent.inject(IsItemInProgressUseCase.class);
    public final Application app;

    public LTPurchaseManager() {
        logger = (Logger) KoinJavaComponent.get(Logger.class);
        // After this call AccountManager invokes the UserAuthDelegate methods below on this
        // instance.
        AccountManager.getInstance().addDelegate(this);
        app = (Application) KoinJavaComponent.get(Application.class);
    }

    public void onNewCheckoutClosedWithPurchase(boolean isSuccess) {
        // The dialog manager is unblocked whatever the outcome; only a successful purchase goes on
        // to the sign-up offer.
        LTDialogManager.getInstance().setBlockDialogManager(false);
        if (isSuccess) {
            tryOpenRegisterDialog();
        }
    }

    @Override
    public void didFailToLogin(String login, int errorCode, String errorMessage) {

    }

    @Override
    public void userDidLogin() {
        logger.i("logs4support::", "User successfully logged in. Check if have book to purchase.");

        // Removes the pending e-mail, the phone number stored under this class's key, and the last
        // payonline error.
        LTPreferences.getInstance().remove("ru.calvovel.android.PREF_PENDING_USER_EMAIL");
        LTPreferences.getInstance().remove(LT_PURCHASE_MANAGER_PHONE_NUMBER_KEY);
        LTPreferences.getInstance().remove("ru.calvovel.android.last_payonline_error");
    }

    @Override
    public void userDidLogout(@Nullable User user) {

    }

    /**
     * Whether a purchase of the item with this id is running now.
     */
    public boolean isItemInProgress(long itemId) {
        // The use case is resolved on the first call and reused afterwards.
        return isItemInProgressUseCase.getValue().invoke(itemId);
    }

    /**
     * The bonus (virtual balance) that can be written off for a price: never more than the
     * balance or the price, never negative.
     */
    public float maxPossibleAmountOfBonus(float virtualBalance, float price) {
        // Example: balance 150 and price 100 give 100; balance 50 and price 100 give 50; balance
        // -10 gives 0.
        return Math.max(0f, Math.min(virtualBalance, price));
    }

    @Override
    public boolean checkUserAge(@Nullable Integer minAge) {
        logger.d("check user min age for book");
        User user = AccountManager.getInstance().getUser();
        // Age is taken as current year minus birth year, ignoring month and day. A user born 18
        // calendar years ago counts as 18 even before their birthday.
        final int currentYear = (new GregorianCalendar(Locale.getDefault())).get(Calendar.YEAR);
        // If the user, the birth year or minAge is unknown, the check passes. Only a known age
        // below minAge blocks; for example, minAge 18 with age 16 returns false.
        if (user != null && user.getBirthYear() != null && minAge != null && currentYear - user.getBirthYear() < minAge) {
            final Activity activity = currentActivityProvider.getValue().provide();
            if (activity != null) {
                // The alert is shown only when an activity exists, but false is returned either
                // way.
                activity.runOnUiThread(() -> new MaterialAlertDialogBuilder(activity, R.style.DialogStyle)
                        .setMessage(R.string.dialog_min_age_alert)
                        .setCancelable(true)
                        .setPositiveButton(R.string.coupon_ok, (dialog, which) -> dialog.dismiss())
                        .create().show());
            }
            return false;
        }
        return true;
    }

    @Override
    public void showSnack(int snackResId) {
        Activity activity = currentActivityProvider.getValue().provide();
        if (activity != null) {
            // Without a current activity the message is dropped with no error.
            activity.runOnUiThread(() -> extendedUi.getValue().showSnackbarMessage(activity, snackResId));
        }
    }


    @Override
    public void tryOpenRegisterDialog() {
        final Activity activity = currentActivityProvider.getValue().provide();
        // The offer is made only when the current activity is a DialogManagerActivity reporting
        // ActivityEnum.MAIN; from any other screen nothing happens.
        if (activity instanceof DialogManagerActivity && ((DialogManagerActivity) activity).getActivityEnum() == ActivityEnum.MAIN) {
            activity.runOnUiThread(() -> {
                // The sign-up offer after a purchase is only for auto-registered users.
                if (accountProvider.getValue().isAutoUser()) {
                    StartAuthArgs args = new StartAuthArgs(SourceInternal.Purchases.INSTANCE, null, null, AuthDefaultState.Login.INSTANCE, true);
                    // The request goes through the dialog use case instead of being shown
                    // directly, with MAIN as the only ActivityEnum in its list.
                    showDialogUseCase.getValue().invoke(new AttachContactOrAuthDialog.Auth(args, Collections.singletonList(ActivityEnum.MAIN)));
                }
            });
        }
    }

    @Override
    public void showProgressDialog() {
        final Activity activity = currentActivityProvider.getValue().provide();
        if (activity != null) {
            // LTDialog's static show is posted to the current activity's UI thread; with no
            // activity nothing is shown.
            activity.runOnUiThread(LTDialog::showProgressDialog);
        }
    }

    @Override
    public void closeProgressDialog() {
        final Activity activity = currentActivityProvider.getValue().provide();
        if (activity != null) {
            activity.runOnUiThread(LTDialog::closeProgressDialog);
        }
    }


    /**
     * Preference key for the stored phone number; userDidLogin removes it.
     */
    private static final String LT_PURCHASE_MANAGER_PHONE_NUMBER_KEY = "LTPurchaseManager.phone_number_key";



    /** How a purchase or a balance top-up is paid; passed between dialogs as a Serializable. */
    public enum PaymentType {
        /**
         * Java serializes enum constants by name, so renaming a constant breaks values already
         * serialized, while reordering constants does not.
         */
        INAPP, CREDIT_CARD, PAYMENT_WALL_CARD, MOBILE_COMMERCE, PAY_BY_CLICK_MEGAFON, YU_MONEY, QIWI, WEBMONEY, VK_PAY,
        SBERBANK_ONLINE, SBERBANK_BONUS, PAY_PAL, PAY_PAL_EURO, PAY_PAL_PLN, PAY_PAL_USD, PAYMENT_PRZELEWY_24,
        PAYMENT_DOTPAY, PAYMENT_BLIK, MNOGO_RU, KUKURUZA, OTHER
    }
}
