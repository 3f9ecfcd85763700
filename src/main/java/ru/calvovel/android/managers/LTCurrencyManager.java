/*
 * Holds the app-wide selected currency and the list of currencies the user may pick from. The
 * constructor builds that list from the remote config array "available_currency", then picks the
 * current currency from the saved preference, else the logged-in user's currency, else RUB.
 * Whenever the chosen code is not in the list, RUB is used instead. setCurrency is the single
 * write path: it persists the choice and refreshes dependent state, and setCurrencyIfNotSaved and
 * tryUpdateCurrency both go through it. Because instance is built during class initialization, the
 * remote config, preferences and account manager are read the first time the class is touched.
 */
package ru.calvovel.android.managers;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.app.AppStore;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.currency.LTLocaleHelper;
import ru.calvovel.android.network.helper.ContentLanguageHelper;
import ru.calvovel.android.network.manager.LTRemoteConfigManager;

public class LTCurrencyManager {
    public static final String DEFAULT_CURRENCY_CODE = "RUB";
    public static final String PLN_CURRENCY_CODE = "PLN";
    public static final String USD_CURRENCY_CODE = "USD";
    public static final String EUR_CURRENCY_CODE = "EUR";

    public static final Currency DEFAULT_CURRENCY = Currency.getInstance(DEFAULT_CURRENCY_CODE);
    public static final Currency POLAND_CURRENCY = Currency.getInstance(PLN_CURRENCY_CODE);
    public static final Currency USD_CURRENCY = Currency.getInstance(USD_CURRENCY_CODE);
    public static final Currency EURO_CURRENCY = Currency.getInstance(EUR_CURRENCY_CODE);

    /**
     * Preference key built from the simple class name, giving "LTCurrencyManager.SAVED_CURRENCY";
     * it is read in the constructor and setCurrencyIfNotSaved and written only by setCurrency.
     */
    private static final String SAVED_CURRENCY = LTCurrencyManager.class.getSimpleName() + ".SAVED_CURRENCY";

    public final static LTCurrencyManager instance = new LTCurrencyManager();
    /**
     * Filled once by the constructor; getAvaliableCurrencies returns this same list rather than a
     * copy.
     */
    public final List<Currency> availableCurrencies;
    public Currency currency;

    /**
     * Matches codes case-insensitively against the configured list. A null code returns false
     * because equalsIgnoreCase(null) is false, and an empty list rejects every code.
     */
    public final boolean isAvailableCurrency(String code) {
        for (Currency currency : availableCurrencies) {
            if (currency.getCurrencyCode().equalsIgnoreCase(code)) {
                return true;
            }
        }
        return false;
    }

    public LTCurrencyManager() {
        List<String> currencyStrings = LTRemoteConfigManager.getInstance().getObjectArray(String.class, "available_currency");
        availableCurrencies = new ArrayList<>(currencyStrings.size());
        boolean isHuawei = CoreDependencyStorage.INSTANCE.getCoreDependency()
                .getAppConfigurationProvider().getAppStore() == AppStore.HUAWEI;

        for (String currencyString : currencyStrings) {
            // Currency.getInstance throws IllegalArgumentException for an unknown code rather than
            // returning null, so such an entry in the remote config is skipped.
            final Currency currency;
            try {
                currency = Currency.getInstance(currencyString);
            } catch (IllegalArgumentException e) {
                continue;
            }
            // USD is dropped when the app store is AppStore.HUAWEI; for example, config
            // ["RUB","USD"] yields [RUB] there and [RUB, USD] elsewhere.
            if (currency != null && (!USD_CURRENCY.equals(currency) || !isHuawei)) {
                availableCurrencies.add(currency);
            }
        }

        // Resolution order is saved preference, then user currency, then RUB. A null user currency
        // from a logged-in user still falls through to RUB below, because
        // isAvailableCurrency(null) is false.
        String currencyCode = LTPreferences.getInstance().getString(SAVED_CURRENCY, null);
        User user = AccountManager.getInstance().getUser();
        if (TextUtils.isEmpty(currencyCode)) {
            if (user != null) {
                currencyCode = user.getCurrency();
            } else {
                currencyCode = DEFAULT_CURRENCY_CODE;
            }
        }
        final Currency currency;
        if (isAvailableCurrency(currencyCode) && !TextUtils.isEmpty(currencyCode)) {
            currency = Currency.getInstance(currencyCode);
        } else {
            currency = null;
        }
        // The result is never null, which keeps the @NonNull contract of getCurrency.
        this.currency = currency == null ? DEFAULT_CURRENCY : currency;
    }

    public static LTCurrencyManager getInstance() {
        return instance;
    }

    public List<Currency> getAvaliableCurrencies() {
        return availableCurrencies;
    }

    @NonNull
    public Currency getCurrency() {
        return currency;
    }

    public boolean isDefaultCurrency() {
        return getCurrency().getCurrencyCode().equals(DEFAULT_CURRENCY_CODE);
    }

    /**
     * An unknown or empty code is not ignored but resolves to RUB; for example, setCurrency("XYZ")
     * switches the app to RUB if it was on another currency.
     */
    public void setCurrency(String code) {
        Currency currency = isAvailableCurrency(code) && !TextUtils.isEmpty(code) ?
                Currency.getInstance(code) :
                null;
        if (currency == null) {
            currency = DEFAULT_CURRENCY;
        }

        // Side effects run only on an actual change, so repeating the current code saves nothing.
        // It also means no preference is written in that case.
        if (!currency.equals(this.currency)) {
            this.currency = currency;
            LTPreferences.getInstance().putString(SAVED_CURRENCY, this.currency.getCurrencyCode());
            Analytics.INSTANCE.getAppAnalytics().setCurrency(this.currency.getCurrencyCode());

            // After the new value is stored, cached book lists are dropped and the user info and
            // offer currency are refreshed, so they pick up the new currency.
            CoreDependencyStorage.INSTANCE.getCoreDependency().getBookListManager().discardBookListManagerCache();
            AccountManager.getInstance().refreshUserInfo();
            LTOffersManager.getInstance().updateFourBookOfferCurrency();
        }
    }

    /**
     * Applies the code only while no explicit choice is saved. A call whose code equals the
     * current currency writes nothing, so later calls can still take effect.
     */
    public void setCurrencyIfNotSaved(String code) {
        if (TextUtils.isEmpty(LTPreferences.getInstance().getString(SAVED_CURRENCY, null))) {
            setCurrency(code);
        }
    }

    /**
     * Switches to the Polish currency when both the app language and the content language are Polish.
     */
    public void tryUpdateCurrency() {
        // Both language codes must be exactly "pl"; otherwise nothing changes, and an existing PLN
        // selection is not reverted.
        boolean isPoland = LTLocaleHelper.getInstance().getCurrentLanguageCode().equals("pl");
        boolean isPolishContentLang =
                ContentLanguageHelper.getContentLanguage().equals("pl");

        if (isPoland && isPolishContentLang) {
            setCurrency(PLN_CURRENCY_CODE);
        }
    }
}
