/*
 * Lets the user choose how to top up a balance. init shows or hides payment buttons according to
 * the current currency, the user's country, a stored preference, the build type, whether the
 * device is a tablet and whether mSberLink resolves to an installed app. Each click maps the
 * pressed button, and for some buttons the currency, to an LTPurchaseManager.PaymentType and
 * passes it to the delegate that init fetched from LTPurchaseManager. init must therefore run
 * before any click.
 */
package ru.calvovel.android.ui.dialogs.purchase;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.Currency;

import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.billing.LTPurchaseManager;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.CoreUtilsKt;
import ru.calvovel.android.currency.LTCurrencyManager;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.utils.Utils;

public class BalanceTopUpSelectPaymentDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Taken from LTPurchaseManager in init rather than passed in through the Builder, so it stays
     * null until init runs.
     */
    public Delegate paymentDelegate;
    public static final String mSberLink =
            "sberbankonline://ru.sberbankmobile/payments/invoicing";

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_select_top_up_method;
    }

    @Override
    public String getScreenName() {
        return "BALANCE TOP UP SELECT PAYMENT DIALOG";
    }

    @Override
    public void init(Bundle savedInstanceState) {

        paymentDelegate = LTPurchaseManager.getInstance().getSelectTopUpPaymentMethodDialogDelegate();

        Currency currency = LTCurrencyManager.getInstance().getCurrency();

        // USD is the only currency that hides the card button; every other currency shows it
        // together with its description.
        if (LTCurrencyManager.USD_CURRENCY.equals(currency)) {
            getView().findViewById(R.id.payment_card_btn).setVisibility(View.GONE);
            getView().findViewById(R.id.tv_payment_card_desc).setVisibility(View.GONE);
        } else {
            getView().findViewById(R.id.payment_card_btn).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.tv_payment_card_desc).setVisibility(View.VISIBLE);
        }

        // Only the default currency reaches these lines, and no branch hides these views for other
        // currencies, so elsewhere they keep the visibility they already have.
        if (LTCurrencyManager.DEFAULT_CURRENCY.equals(currency)) {
            getView().findViewById(R.id.payment_yandex_money_btn).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.payment_sber_bonus_btn).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.payment_phone_btn).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.tv_payment_phone_desc).setVisibility(View.VISIBLE);

            // The click listener for this view is attached only here, so it responds only when the
            // installed-app check has passed.
            if (isSberbankOnlineActive()) {
                getView().findViewById(R.id.sberbank_online).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.sberbank_online).setOnClickListener(this);
            }
        }

        // && binds tighter than ||, so this reads as (a signed-in user whose country is "POL" and
        // the Poland currency) or (the stored flag set, a non-release build and the Poland
        // currency). Both halves require POLAND_CURRENCY.
        if (AccountManager.getInstance().getUser() != null
                && "POL".equals(AccountManager.getInstance().getUser().getCountry())
                && LTCurrencyManager.POLAND_CURRENCY.equals(currency)
                || LTPreferences.getInstance().getBoolean("ru.calvovel.android.poland_payments.shown", false)
                && CoreUtilsKt.isNotReleaseBuildType() && LTCurrencyManager.POLAND_CURRENCY.equals(currency)) {

            getView().findViewById(R.id.payment_przelewy_btn).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.payment_dotpay_btn).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.payment_blik_btn).setVisibility(View.VISIBLE);
        }

        // This button is shown for four currencies and only on devices that are not tablets.
        if ((LTCurrencyManager.USD_CURRENCY.equals(currency)
                || LTCurrencyManager.DEFAULT_CURRENCY.equals(currency)
                || LTCurrencyManager.EURO_CURRENCY.equals(currency)
                || LTCurrencyManager.POLAND_CURRENCY.equals(currency))
                && !Utils.isTablet()) {
            getView().findViewById(R.id.payment_pay_pal_btn).setVisibility(View.VISIBLE);
        }

        // Listeners go on every button whatever its visibility; a GONE view cannot be tapped, so
        // only the methods made visible above can be chosen.
        getView().findViewById(R.id.payment_card_btn).setOnClickListener(this);
        getView().findViewById(R.id.payment_phone_btn).setOnClickListener(this);
        getView().findViewById(R.id.payment_yandex_money_btn).setOnClickListener(this);
        getView().findViewById(R.id.payment_pay_pal_btn).setOnClickListener(this);
        getView().findViewById(R.id.payment_sber_bonus_btn).setOnClickListener(this);
        getView().findViewById(R.id.payment_another_variant).setOnClickListener(this);
        getView().findViewById(R.id.payment_przelewy_btn).setOnClickListener(this);
        getView().findViewById(R.id.payment_dotpay_btn).setOnClickListener(this);
        getView().findViewById(R.id.payment_blik_btn).setOnClickListener(this);
    }

    public boolean isSberbankOnlineActive() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mSberLink));
        // True only when some installed activity accepts an ACTION_VIEW of mSberLink.
        return intent.resolveActivity(getContext().getPackageManager()) != null;
    }

    @Override
    public void onClick(View view) {
        // An id without a case has no effect here, and unlike the update dialogs the dialog stays
        // open.
        switch (view.getId()) {
            case R.id.payment_card_btn:
                // The currency is read again at click time rather than kept from init. The default
                // currency maps the card to CREDIT_CARD and any other currency maps it to
                // PAYMENT_WALL_CARD.
                if (!LTCurrencyManager.DEFAULT_CURRENCY.equals(LTCurrencyManager.getInstance().getCurrency())) {
                    paymentDelegate.onPaymentSelected(LTPurchaseManager.PaymentType.PAYMENT_WALL_CARD);
                } else {
                    paymentDelegate.onPaymentSelected(LTPurchaseManager.PaymentType.CREDIT_CARD);
                }
                // This case dismisses after notifying the delegate, while every other case
                // dismisses first.
                dismiss();
                break;
            case R.id.payment_phone_btn:
                dismiss();
                Analytics.INSTANCE.getAppAnalytics().trackEvent("Purchases", "Mobile commerce start", "top up");
                paymentDelegate.onPaymentSelected(LTPurchaseManager.PaymentType.MOBILE_COMMERCE);
                break;
            case R.id.payment_yandex_money_btn:
                dismiss();
                paymentDelegate.onPaymentSelected(LTPurchaseManager.PaymentType.YU_MONEY);
                break;
            case R.id.payment_sber_bonus_btn:
                dismiss();
                paymentDelegate.onPaymentSelected(LTPurchaseManager.PaymentType.SBERBANK_BONUS);
                break;
            case R.id.payment_pay_pal_btn:

                dismiss();
                Currency currency = LTCurrencyManager.getInstance().getCurrency();

                // Each of the four currencies that show this button maps to its own PaymentType;
                // any other currency closes the dialog without calling the delegate.
                if (LTCurrencyManager.DEFAULT_CURRENCY.equals(currency)) {
                    paymentDelegate.onPaymentSelected(LTPurchaseManager.PaymentType.PAY_PAL);
                } else if (LTCurrencyManager.EURO_CURRENCY.equals(currency)) {
                    paymentDelegate.onPaymentSelected(LTPurchaseManager.PaymentType.PAY_PAL_EURO);
                } else if (LTCurrencyManager.POLAND_CURRENCY.equals(currency)) {
                    paymentDelegate.onPaymentSelected(LTPurchaseManager.PaymentType.PAY_PAL_PLN);
                } else if (LTCurrencyManager.USD_CURRENCY.equals(currency)) {
                    paymentDelegate.onPaymentSelected(LTPurchaseManager.PaymentType.PAY_PAL_USD);
                }
                break;
            case R.id.payment_another_variant:
                dismiss();
                paymentDelegate.onPaymentSelected(LTPurchaseManager.PaymentType.OTHER);
                break;
            case R.id.payment_przelewy_btn:
                dismiss();
                paymentDelegate.onPaymentSelected(LTPurchaseManager.PaymentType.PAYMENT_PRZELEWY_24);
                break;
            case R.id.payment_dotpay_btn:
                dismiss();
                paymentDelegate.onPaymentSelected(LTPurchaseManager.PaymentType.PAYMENT_DOTPAY);
                break;
            case R.id.payment_blik_btn:
                dismiss();
                paymentDelegate.onPaymentSelected(LTPurchaseManager.PaymentType.PAYMENT_BLIK);
                break;
            case R.id.sberbank_online:
                dismiss();
                // The lowercased screen name is tracked, giving "balance top up select payment
                // dialog".
                Analytics.INSTANCE.getAppAnalytics().trackSbolClickFromDialog(getScreenName().toLowerCase());
                paymentDelegate.onPaymentSelected(LTPurchaseManager.PaymentType.SBERBANK_ONLINE);
                break;
        }
    }

    public interface Delegate {
        void onPaymentSelected(LTPurchaseManager.PaymentType type);

        void onCancel();
    }

    public static class Builder {
        public BaseDialogFragment build() {
            return new BalanceTopUpSelectPaymentDialog();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setStyle is called in onCreate because a DialogFragment applies its style when the
        // dialog is created, which happens later.
        super.onCreate(savedInstanceState);
        // The second argument is used as the theme, and the current theme is passed as the theme.
        setStyle(2, getTheme());
    }
}
