/*
 * Reports whether the loyalty program is available. It returns true only when the app
 * configuration has isLitresRus set, the LoyaltyProgramOnBookCard feature is enabled, the currency
 * is rubles, and the language code equals "ru".
 */
package ru.calvovel.android.user.loyalty.domain.usecase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.currency.LTLocaleHelper

class IsLoyaltyProgramAvailableUseCase(
    private val abTestService: AbTestService,
    private val currencyManager: LTCurrencyManager,
    private val localHelper: LTLocaleHelper,
    private val appConfigurationProvider: AppConfigurationProvider
) {
    /**
     * The && chain short-circuits, so the A/B test, currency and language checks run only while
     * the earlier checks pass.
     */
    operator fun invoke(): Boolean = with(appConfigurationProvider.appConfiguration) {
        isLitresRus
                && abTestService.isFeatureEnabled(ABTest.LoyaltyProgramOnBookCard)
                && currencyManager.isRubCurrency
                && localHelper.getCurrentLanguageCode() == "ru"
    }
}
