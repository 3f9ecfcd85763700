/*
 * Reports whether the loyalty program may appear on a book card, judged by app configuration,
 * currency and interface language.
 */
package ru.calvovel.android.user.loyalty.domain.usecase

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.currency.LTLocaleHelper

class IsLoyaltyProgramAvailableOnBookCardUseCase(
    private val currencyManager: LTCurrencyManager,
    private val localHelper: LTLocaleHelper,
    private val appConfigurationProvider: AppConfigurationProvider,
) {

    operator fun invoke(): Boolean {
        // All three must pass; && stops at the first false check, and the language code must equal
        // "ru" exactly.
        return appConfigurationProvider.getAppConfiguration().isLitresRus() &&
            currencyManager.isRubCurrency &&
            localHelper.currentLanguageCode == "ru"
    }
}
