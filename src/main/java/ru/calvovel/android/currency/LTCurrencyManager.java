/*
 * Keeps the app's selected currency in one shared instance. The constructor builds the allowed
 * currency list from remote config, filtered by app store and app configuration, then picks the
 * selection from the saved preference, the signed-in user's currency, or a configuration fallback.
 * setCurrency is the single write path: on a real change it stores the code, reports it to
 * analytics, drops the book list cache, notifies listeners and refreshes the user. getCurrency,
 * setCurrencyIfNotSaved and tryUpdateCurrency all route into setCurrency, so they can trigger
 * those side effects.
 */
package ru.calvovel.android.currency;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.account.domain.user.refresh.RefreshUserScenario;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.account.AccountProvider;
import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.di.app.AppConfigurationProvider;
import ru.calvovel.android.core.di.app.AppStore;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.network.helper.ContentLanguageHelper;
import ru.calvovel.android.remoteconfig.RemoteConfig;

/**
 * Class to handle available currencies
 */
public class LTCurrencyManager {

    public static final String EUR_CURRENCY_CODE = "EUR";
    public static final String RUB_CURRENCY_CODE = "RUB";
    public static final String PLN_CURRENCY_CODE = "PLN";
    public static final String USD_CURRENCY_CODE = "USD";

    /**
     * RUB is the default. getCurrency compares the selection against this field by reference,
     * which works because Currency keeps one instance per code.
     */
    public static final Currency DEFAULT_CURRENCY = Currency.getInstance(RUB_CURRENCY_CODE);
    public static final Currency POLAND_CURRENCY = Currency.getInstance(PLN_CURRENCY_CODE);
    public static final Currency USD_CURRENCY = Currency.getInstance(USD_CURRENCY_CODE);
    public static final Currency EURO_CURRENCY = Currency.getInstance(EUR_CURRENCY_CODE);

    /**
     * Filled once in the constructor and returned as-is by getAvaliableCurrencies, so every caller
     * shares this same list.
     */
    public final ArrayList<Currency> availableCurrencies;
    public final AppConfigurationProvider appConfigurationProvider = KoinJavaComponent.get(AppConfigurationProvider.class);
    public final Lazy<AccountProvider> accountProvider = KoinJavaComponent.inject(AccountProvider.class);
    public final Lazy<RefreshUserScenario> refreshUserScenario = KoinJavaComponent.inject(RefreshUserScenario.class);
    public final Lazy<CurrencyNotifyProvider> currencyNotifyProvider = KoinJavaComponent.inject(CurrencyNotifyProvider.class);
    /**
     * The current selection. The constructor sets it without saving it; later only setCurrency
     * changes it.
     */
    public Currency currency;

    /**
     * The holder idiom defers building the manager until the first getInstance call, because the
     * JVM initializes the nested class only then.
     */
    public static final class InstanceHolder {
        @NonNull
        public static final LTCurrencyManager instance = new LTCurrencyManager();
    }

    @NonNull
    public static LTCurrencyManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Field initializers and this body resolve dependencies through Koin, so Koin must already be
     * started before getInstance is first called.
     */
    public LTCurrencyManager() {
        RemoteConfig remoteConfig = KoinJavaComponent.get(RemoteConfig.class);
        // Codes come from the "available_currency" remote config key; an unknown code makes
        // Currency.getInstance throw, so such an entry is skipped.
        List<String> remoteConfigCurrencies = remoteConfig.getObjectArray(String.class, "available_currency");
        availableCurrencies = new ArrayList<>(remoteConfigCurrencies.size());
        // USD is dropped in the Huawei store and RUB in the global configuration. Example: remote
        // codes ["RUB","USD","XYZ"] on Huawei, non-global: XYZ is skipped by the catch, USD is
        // filtered, and the list becomes [RUB].
        boolean isHuawei = appConfigurationProvider.getAppStore() == AppStore.HUAWEI;
        boolean isGlobal = appConfigurationProvider.getAppConfiguration().isLitresGlobal();
        for (String currencyCode : remoteConfigCurrencies) {
            Currency currency;
            try {
                currency = Currency.getInstance(currencyCode);
            } catch (IllegalArgumentException e) {
                continue;
            }
            if (currency != null
                    && !(USD_CURRENCY.equals(currency) && isHuawei)
                    && !(DEFAULT_CURRENCY.equals(currency) && isGlobal)) {
                availableCurrencies.add(currency);
            }
        }

        LTPreferences prefs = LTPreferences.getInstance();
        String savedCurrencyCode = prefs.getString("LTCurrencyManager.SAVED_CURRENCY", null);
        User user = accountProvider.getValue().getUser();
        // Fallback order for the code: saved preference, then the user's currency, then USD for
        // the global configuration or RUB otherwise.
        if (TextUtils.isEmpty(savedCurrencyCode)) {
            if(user != null) {
                savedCurrencyCode = user.getCurrency();
            } else {
                savedCurrencyCode = appConfigurationProvider.getAppConfiguration().isLitresGlobal() ? USD_CURRENCY_CODE : RUB_CURRENCY_CODE;
            }
        }
        Currency selectedCurrency;
        Currency currentCurrency = null;
        for (Currency c : availableCurrencies) {
            if (c.getCurrencyCode().equalsIgnoreCase(savedCurrencyCode)) {
                currentCurrency = TextUtils.isEmpty(savedCurrencyCode) ? null : Currency.getInstance(savedCurrencyCode);
                break;
            }
        }

        // A code missing from the available list still falls back to USD or RUB, even if that
        // currency was filtered out above. Example: global configuration with saved "RUB", where
        // RUB was removed, so USD is selected.
        if(currentCurrency == null) {
            selectedCurrency = Currency.getInstance(appConfigurationProvider.getAppConfiguration().isLitresGlobal() ? USD_CURRENCY_CODE : RUB_CURRENCY_CODE);
        } else {
            selectedCurrency = currentCurrency;
        }

        currency = selectedCurrency;
    }

    /**
     * Return currently available currencies
     *
     * @return currently available currencies
     */
    public List<Currency> getAvaliableCurrencies() {
        return availableCurrencies;
    }

    /**
     * Return currency set for current user
     * @return currency set for current user
     */
    @NonNull
    public Currency getCurrency() {
        AppConfiguration appConfiguration = appConfigurationProvider.getAppConfiguration();
        // The RUB-only configurations are pulled back to RUB through setCurrency, so the switch is
        // saved and its side effects run. That method is @WorkerThread, yet this getter can call
        // it on the caller's thread.
        if ((appConfiguration.isLitresRus() || appConfiguration.isListen()) && !(currency == DEFAULT_CURRENCY)) {
            setCurrency(DEFAULT_CURRENCY.getCurrencyCode());
        }
        return currency;
    }

    /**
     * Goes through getCurrency, so the check can itself trigger the forced RUB switch.
     */
    public boolean isPolishCurrency() {
        return getCurrency().getCurrencyCode().equals(PLN_CURRENCY_CODE);
    }

    /**
     * The default currency is the ruble (DEFAULT_CURRENCY).
     */
    public boolean isDefaultCurrency() {
        return isRubCurrency();
    }

    /**
     * Is current currency is rub
     *
     * @return true, if current currency is rub
     */
    public boolean isRubCurrency() {
        return getCurrency().getCurrencyCode().equals(RUB_CURRENCY_CODE);
    }

    /**
     * Set currency for active user
     *
     * @param currencyCode - new currency in EUR, RUB, PLN, USD
     */
    @WorkerThread
    public void setCurrency(String currencyCode) {
        // A code that is empty or not in the available list gets the same USD/RUB fallback as the
        // constructor.
        Currency currentCurrency = null;
        for (Currency c : availableCurrencies) {
            if (c.getCurrencyCode().equalsIgnoreCase(currencyCode)) {
                currentCurrency = TextUtils.isEmpty(currencyCode) ? null : Currency.getInstance(currencyCode);
                break;
            }
        }

        if(currentCurrency == null) {
            currentCurrency = Currency.getInstance(appConfigurationProvider.getAppConfiguration().isLitresGlobal() ? USD_CURRENCY_CODE : RUB_CURRENCY_CODE);
        }
        // Side effects run only on an actual change. Setting the currency already selected writes
        // nothing, including the preference.
        if (!currentCurrency.equals(currency)) {
            currency = currentCurrency;
            LTPreferences.getInstance().putString("LTCurrencyManager.SAVED_CURRENCY", this.currency.getCurrencyCode());
            Analytics.INSTANCE.getAppAnalytics().setCurrency(this.currency.getCurrencyCode());
            CoreDependencyStorage.INSTANCE.getCoreDependency().getBookListManager().discardBookListManagerCache();
            currencyNotifyProvider.getValue().notifyCurrencyChanged(currentCurrency);
            refreshUserScenario.getValue().invokeJava();
        }
    }

    /**
     * Acts only while no currency has been saved. The constructor never saves its pick, so this
     * stays open until setCurrency first records a change.
     */
    @WorkerThread
    public void setCurrencyIfNotSaved(String currencyCode) {
        LTPreferences localPreferences = LTPreferences.getInstance();
        String currencyStr = localPreferences.getString("LTCurrencyManager.SAVED_CURRENCY", null);
        if (TextUtils.isEmpty(currencyStr)) {
            setCurrency(currencyCode);
        }
    }

    /**
     * Switches to PLN only when both the interface language and the content language are "pl". In
     * any other case it does nothing, and it never switches back.
     */
    public void tryUpdateCurrency() {
        boolean isInterfacePolish = LTLocaleHelper.getInstance().getCurrentLanguageCode().equals("pl");
        boolean isContentPolish = ContentLanguageHelper.getContentLanguage().equals("pl");
        if (isContentPolish && isInterfacePolish) {
            setCurrency(PLN_CURRENCY_CODE);
        }
    }
}
