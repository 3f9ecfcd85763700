/*
 * Gates the paper-book feature on two conditions that are checked again each time invoke runs.
 */
package ru.calvovel.android.paper

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.currency.LTCurrencyManager

class IsPaperBooksEnabledResolver(
    private val appConfigurationProvider: AppConfigurationProvider,
    private val currencyManager: LTCurrencyManager,
) {
    operator fun invoke(): Boolean {
        // True only if isRubCurrency and isLitresRus both hold; the && skips reading the
        // configuration when the currency check is false.
        return currencyManager.isRubCurrency() && appConfigurationProvider.appConfiguration.isLitresRus
    }
}
