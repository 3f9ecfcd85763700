/*
 * Holds the app's current currency as an eagerly built singleton. Construction reads the
 * available_currency list from remote config and keeps the codes that parse. It then picks a
 * starting currency: the saved code, else the user's currency, else RUB. Each choice is accepted
 * only if it is in the available list and is otherwise replaced by RUB. setCurrency applies the
 * same check, and on a real change it saves the code and refreshes the dependent data.
 */
package ru.calvovel.android.network.catalit;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.models.BookLists.LTBookListManager;
import ru.calvovel.android.models.User;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;
import ru.calvovel.android.network.manager.LTRemoteConfigManager;

public class LTCurrencyManager {

    public static final String DEFAULT_CURRENCY_CODE = "RUB";
    public static final Currency DEFAULT_CURRENCY = Currency.getInstance(DEFAULT_CURRENCY_CODE);
    public static final String PLN_CURRENCY_CODE = "PLN";
    public static final Currency POLAND_CURRENCY = Currency.getInstance(PLN_CURRENCY_CODE);
    public static final String USD_CURRENCY_CODE = "USD";
    public static final Currency USD_CURRENCY = Currency.getInstance(USD_CURRENCY_CODE);

    private final List<Currency> availiabaleCurrencies;
    private Currency currency;

    /**
     * Created when the class loads, so remote config, preferences and the account manager are read
     * at that moment.
     */
    private static final LTCurrencyManager instance = new LTCurrencyManager();

    public static LTCurrencyManager getInstance() {
        return instance;
    }

    private LTCurrencyManager() {
        LTRemoteConfigManager configManager = LTRemoteConfigManager.getInstance();
        List<String> curencyCodes = configManager.getObjectArray(String.class, "available_currency");
        availiabaleCurrencies = new ArrayList<>(curencyCodes.size());
        for (String currencyCode : curencyCodes) {
            // Currency.getInstance throws on an unknown code and never returns null, so such a
            // config entry is skipped.
            Currency currency;
            try {
                currency = Currency.getInstance(currencyCode);
            } catch (IllegalArgumentException e) {
                continue;
            }
            if (currency != null) {
                availiabaleCurrencies.add(currency);
            }

        }

        initCurrency();
    }

    /**
     * Returns the internal list itself, so a caller's changes also change what
     * isAvailableCurrencyCode accepts.
     */
    public List<Currency> getAvaliableCurrencies() {
        return availiabaleCurrencies;
    }

    /**
     * Never null after construction, since initCurrency always falls back to RUB.
     */
    @NonNull
    public Currency getCurrency() {
        return currency;
    }

    private static final String SAVED_CURRENCY = "LTCurrencyManager.SAVED_CURRENCY";

    public void setCurrency(String currencyCode) {
        Currency currency = null;
        if (isAvailableCurrencyCode(currencyCode) && !TextUtils.isEmpty(currencyCode)) {
            currency = Currency.getInstance(currencyCode);
        }

        // Example: with only RUB and USD available, setCurrency("PLN") ends with RUB, as does a
        // null or empty code.
        if (currency == null) {
            currency = DEFAULT_CURRENCY;
        }

        // The save, the analytics update, the cache discard and the user refresh run only on an
        // actual change; repeating the current code does nothing.
        if (!currency.equals(this.currency)) {
            this.currency = currency;
            LTPreferences.getInstance().putString(SAVED_CURRENCY, this.currency.getCurrencyCode());
            AnalyticsHelper.getInstance(LitresApp.getInstance()).setCurrency(this.currency.getCurrencyCode());
            LTBookListManager.getInstance().discardAllCaches();
            LTAccountManager.getInstance().refreshUserInfo();
        }

     }

    /**
     * initCurrency does not save its pick, so this method applies until setCurrency has stored a
     * code once, and is ignored after that.
     */
    public void setCurrencyIfNotSaved(String currencyCode) {
        String currencyCodeLocal = LTPreferences.getInstance().getString(SAVED_CURRENCY, null);
        if (TextUtils.isEmpty(currencyCodeLocal)) {
            setCurrency(currencyCode);
        }
    }

    private void initCurrency() {
        Currency currency = null;
       String currencyCodeLocal = LTPreferences.getInstance().getString(SAVED_CURRENCY, null);
       User user = LTAccountManager.getInstance().getUser();
       // Example: a saved code that is no longer in the config list falls to RUB, not to the
       // user's currency, because the user is consulted only when nothing is saved.
       if (TextUtils.isEmpty(currencyCodeLocal)) {
            if (user != null) {
                currencyCodeLocal = user.getCurrency();
            } else {
                currencyCodeLocal = DEFAULT_CURRENCY_CODE;
            }
       }

       if (isAvailableCurrencyCode(currencyCodeLocal) && !TextUtils.isEmpty(currencyCodeLocal)) {
           currency = Currency.getInstance(currencyCodeLocal);
       }

       if (currency == null) {
           this.currency = DEFAULT_CURRENCY;
       } else {
           this.currency = currency;
       }
    }

    /**
     * A linear, case-insensitive scan; a null code matches nothing.
     */
    private boolean isAvailableCurrencyCode(String currencyCode) {
        for (Currency curency : availiabaleCurrencies) {
            if (curency.getCurrencyCode().equalsIgnoreCase(currencyCode)) {
                return true;
            }
        }

        return false;
    }
}
