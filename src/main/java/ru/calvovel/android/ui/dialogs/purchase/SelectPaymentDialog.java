/*
 * Lets the user pick a payment method for a purchase and passes the chosen PaymentType to a
 * Delegate that LTPurchaseManager supplies for the purchase item. If the arguments already name a
 * concrete PaymentType, init skips the list entirely, dismisses and forwards that type at once.
 * Otherwise init shows or hides each method's button by the current currency, the user's country,
 * build type, tablet check and item price, and attaches a click listener to every button. The
 * in-app store row is driven separately: the dialog registers itself as an init delegate once its
 * view exists and unregisters when the view is destroyed. Between those two calls, onProgress,
 * onAvailable and onUnavailable switch that row between spinner, button and hidden.
 */
package ru.calvovel.android.ui.dialogs.purchase;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Currency;

import app.android.ui.listeners.dialogs.purchase.PayByClickConditionClickListener;
import app.android.ui.listeners.dialogs.purchase.YandexMoneyClickListener;
import app.android.ui.listeners.dialogs.purchase.MegafonPayByClickClickListener;
import app.android.ui.listeners.dialogs.purchase.SberBonusClickListener;
import app.android.ui.listeners.dialogs.purchase.PrzelewyClickListener;
import app.android.ui.listeners.dialogs.purchase.SberbankOnlineClickListener;
import app.android.ui.listeners.dialogs.purchase.McommerceClickListener;
import app.android.ui.listeners.dialogs.purchase.PayPalClickListener;
import app.android.ui.listeners.dialogs.purchase.BlikClickListener;
import app.android.ui.listeners.dialogs.purchase.GooglePlayClickListener;
import app.android.ui.listeners.dialogs.purchase.CardClickListener;
import app.android.ui.listeners.dialogs.purchase.DotpayClickListener;

import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.billing.GooglePurchaseManager;
import ru.calvovel.android.billing.LTPurchaseManager;
import ru.calvovel.android.billing.LTPurchaseManager.PaymentType;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.CoreUtilsKt;
import ru.calvovel.android.currency.LTCurrencyManager;
import ru.calvovel.android.network.request.rebils.Rebill;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.utils.Utils;

import timber.log.Timber;

public class SelectPaymentDialog extends BasePurchaseDialog implements GooglePurchaseManager.InitDelegate {

    /**
     * Argument key for a PaymentType that bypasses the selection list.
     */
    public final static String SELECT_PAYMENT_DIALOG_INSTANT_BUY_PAYMENT_TYPE_KEY = "SELECT_PAYMENT_DIALOG" +
            "_INSTANT_BUY_PAYMENT_TYPE_KEY";
    /**
     * Deep link used only to test whether some installed app can handle it.
     */
    public final static String mSberLink = "sberbankonline://ru.sberbankmobile/payments/invoicing";
    public Delegate delegate;

    public SelectPaymentDialog() {
        // empty
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void init(Bundle state) {
        Bundle args = getArguments();
        if (args == null) {
            throw new IllegalArgumentException("missing arguments");
        }

        // The delegate is fetched before the instant-buy check because selectPaymentType below
        // already calls through it.
        delegate = LTPurchaseManager.getInstance().getSelectPaymentDialogDelegate(mPurchaseItem);

        Serializable serializable = args.getSerializable(SELECT_PAYMENT_DIALOG_INSTANT_BUY_PAYMENT_TYPE_KEY);
        // A null value or one that is not a PaymentType fails instanceof, so it falls through to
        // the full list just like OTHER_VARIANTS does.
        if (serializable instanceof PaymentType && serializable != PaymentType.OTHER_VARIANTS) {
            Timber.d("Instant payment was chosen %s", ((PaymentType) serializable).name());
            Analytics.INSTANCE.getAppAnalytics().trackInstantPaymentWasChosen(((PaymentType) serializable).name());
            // Returning here leaves every button unconfigured; the dialog is already dismissed by
            // selectPaymentType.
            selectPaymentType((PaymentType) serializable);
            return;
        }

        Currency currency = LTCurrencyManager.getInstance().getCurrency();
        // The card group is hidden only for USD and shown for any other currency.
        if (LTCurrencyManager.USD_CURRENCY.equals(currency)) {
            getView().findViewById(R.id.card_group).setVisibility(View.GONE);
        } else {
            getView().findViewById(R.id.card_group).setVisibility(View.VISIBLE);
        }
        // In the default currency these buttons are switched on here; the phone-payment group
        // follows the LTPurchaseManager flag rather than always showing.
        if (LTCurrencyManager.DEFAULT_CURRENCY.equals(currency)) {
            boolean mCommerceEnabled = LTPurchaseManager.getInstance().isPhonePaymentEnabled();

            getView().findViewById(R.id.payment_pay_pal_btn).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.mcommerce_group).setVisibility(mCommerceEnabled ? View.VISIBLE : View.GONE);
            getView().findViewById(R.id.payment_sber_bonus_btn).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.payment_yandex_money_btn).setVisibility(View.VISIBLE);

            // That button is only shown and wired when an activity resolves the deep link;
            // otherwise it keeps whatever visibility the layout gives it.
            if (isSberbankOnlineActive()) {
                getView().findViewById(R.id.sberbank_online).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.sberbank_online).setOnClickListener(new SberbankOnlineClickListener(this));
            }
        }

        // The three Poland buttons appear with POLAND_CURRENCY in two cases: the user's country is
        // "POL", or a stored preference flag is set in a non-release build. A logged-out user can
        // reach them only through the second case.
        if ((AccountManager.getInstance().getUser() != null &&
                "POL".equals(AccountManager.getInstance().getUser().getCountry()) &&
                LTCurrencyManager.POLAND_CURRENCY.equals(currency))
                || (LTPreferences.getInstance().getBoolean("ru.calvovel.android.poland_payments.shown", false) &&
                CoreUtilsKt.isNotReleaseBuildType() &&
                LTCurrencyManager.POLAND_CURRENCY.equals(currency))) {
            getView().findViewById(R.id.payment_przelewy_btn).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.payment_dotpay_btn).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.payment_blik_btn).setVisibility(View.VISIBLE);
        }

        // The carrier option needs a base price accepted by Utils and a single-book purchase; a
        // multi-book item always hides the group.
        if (Utils.isMegafonByClickAvailable(mPurchaseItem.getBasePrice()) && !mPurchaseItem.isSeveralBooks()) {
            getView().findViewById(R.id.megafon_pay_by_click_group).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.tv_litres_pay_by_click_condition).setOnClickListener(
                    new PayByClickConditionClickListener(this)
            );
            ((Button) getView().findViewById(R.id.btn_pay_by_click_megafon_select_payment_dialog))
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.label_megafon_pay_by_click, 0, 0, 0
                    );
        } else {
            getView().findViewById(R.id.megafon_pay_by_click_group).setVisibility(View.GONE);
        }

        // This only ever makes the button visible, adding the four listed currencies on
        // non-tablets; nothing in init hides it.
        if ((LTCurrencyManager.USD_CURRENCY.equals(currency) || LTCurrencyManager.DEFAULT_CURRENCY
                .equals(currency) || LTCurrencyManager.EURO_CURRENCY.equals(currency) || LTCurrencyManager.POLAND_CURRENCY
                .equals(currency)) && !Utils.isTablet()) {
            getView().findViewById(R.id.payment_pay_pal_btn).setVisibility(View.VISIBLE);
        }

        // Listeners are attached to every button whatever its visibility, so a hidden button is
        // simply unreachable, not unwired.
        getView().findViewById(R.id.mcommerce_button).setOnClickListener(new McommerceClickListener(this));
        getView().findViewById(R.id.card_button).setOnClickListener(new CardClickListener(this));
        getView().findViewById(R.id.payment_yandex_money_btn).setOnClickListener(new YandexMoneyClickListener(this));
        getView().findViewById(R.id.payment_pay_pal_btn).setOnClickListener(
                new PayPalClickListener(this, currency)
        );
        getView().findViewById(R.id.payment_sber_bonus_btn).setOnClickListener(
                new SberBonusClickListener(this)
        );
        getView().findViewById(R.id.payment_przelewy_btn).setOnClickListener(
                new PrzelewyClickListener(this)
        );

        getView().findViewById(R.id.payment_dotpay_btn).setOnClickListener(
                new DotpayClickListener(this)
        );

        getView().findViewById(R.id.payment_blik_btn).setOnClickListener(
                new BlikClickListener(this)
        );

        getView().findViewById(R.id.btn_pay_by_click_megafon_select_payment_dialog)
                .setOnClickListener(new MegafonPayByClickClickListener(this));

        Button google = (Button) getView().findViewById(R.id.google_button);
        // The label is the payment_type_inapp format filled with the item's in-app price; whether
        // this row is visible is decided by the init-delegate callbacks, not here.
        google.setText(String.format(getString(R.string.payment_type_inapp), mPurchaseItem.getInappPrice()));
        google.setOnClickListener(new GooglePlayClickListener(this));

    }

    /**
     * True when there are several books, or exactly one with an in-app price above zero. A null or
     * empty list, or one book priced 0, gives false and hides the store row.
     */
    public final boolean hasInAppPriceBook() {
        return mBooks != null && ((mBooks.size() == 1 && mBooks.get(0).getInAppPrice() > 0f) || mBooks.size() > 1);
    }

    @Override
    public void setupHeaderTopUp() {
        // empty method
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        delegate.didCancelPayment();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, getTheme());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered only once the view exists, because the callbacks below look up views;
        // onDestroyView removes the registration.
        LTPurchaseManager.getInstance().addInitDelegate(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_select_payment;
    }

    /**
     * While the store is initialising, shows the row with its spinner instead of the button; if no
     * book has an in-app price, the whole row is hidden instead.
     */
    @Override
    public void onProgress() {
        View view = getView();
        if (view != null) {
            if (hasInAppPriceBook()) {
                view.findViewById(R.id.google_play_group).setVisibility(View.VISIBLE);
                view.findViewById(R.id.google_play_progress).setVisibility(View.VISIBLE);
                view.findViewById(R.id.google_button).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.google_play_group).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Mirrors onProgress: the spinner is hidden and the button shown, under the same in-app price
     * condition.
     */
    @Override
    public void onAvailable() {
        View view = getView();
        if (view != null) {
            if (hasInAppPriceBook()) {
                view.findViewById(R.id.google_play_group).setVisibility(View.VISIBLE);
                view.findViewById(R.id.google_play_progress).setVisibility(View.GONE);
                view.findViewById(R.id.google_button).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.google_play_group).setVisibility(View.GONE);
            }
        }
    }

    /**
     * The row is hidden whatever the books are, and the web view's layout params are replaced with
     * fixed margins (20 on each side, 40 below) to fill the space.
     */
    @Override
    public void onUnavailable() {
        View view = getView();
        if (view != null) {
            view.findViewById(R.id.google_play_group).setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(20, 20, 20, 40);
            // Start and end are set as well, so in right-to-left layouts the sides stay at 20.
            layoutParams.setMarginStart(20);
            layoutParams.setMarginEnd(20);
            view.findViewById(R.id.purchase_web_view).setLayoutParams(layoutParams);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LTPurchaseManager.getInstance().removeInitDelegate(this);
    }

    /**
     * The dialog is dismissed before the delegate hears the choice, so any follow-up screen the
     * delegate opens is not stacked over this dialog.
     */
    public final void selectPaymentType(PaymentType paymentType) {
        dismiss();
        delegate.didSelectPaymentType(paymentType);
    }

    @Override
    public String getScreenName() {
        return "SELECT PAYMENT DIALOG";
    }

    /**
     * Needs an attached context; returns true when the package manager finds any activity for an
     * ACTION_VIEW intent on mSberLink.
     */
    public boolean isSberbankOnlineActive() {
        Intent sberbankOnlineIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mSberLink));

        return sberbankOnlineIntent
                .resolveActivity(getContext().getPackageManager()) != null;
    }

    /**
     * didSelectRebill is part of the contract but is not called by any code in this class.
     */
    public interface Delegate {
        void didSelectPaymentType(PaymentType paymentType);

        void didSelectRebill(Rebill rebill);

        void didCancelPayment();
    }

    public static class Builder extends MainBuilder {
        public PaymentType paymentType;

        public Builder setPaymentType(PaymentType paymentType) {
            this.paymentType = paymentType;
            return this;
        }

        @Override
        public BaseDialogFragment build() {
            Bundle args = createArguments(mBalance, mBonusBalance, mPurchaseItem);
            // A null payment type is stored as is; init then treats it like OTHER_VARIANTS.
            args.putSerializable(SELECT_PAYMENT_DIALOG_INSTANT_BUY_PAYMENT_TYPE_KEY, paymentType);
            SelectPaymentDialog fragment = new SelectPaymentDialog();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
