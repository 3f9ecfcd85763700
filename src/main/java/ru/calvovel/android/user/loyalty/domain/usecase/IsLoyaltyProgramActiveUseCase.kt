/*
 * Decides whether the loyalty program applies. The app configuration flag, ruble currency and
 * Russian language must all hold before the user's own loyalty flag is consulted.
 */
package ru.calvovel.android.user.loyalty.domain.usecase

import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.currency.LTLocaleHelper

class IsLoyaltyProgramActiveUseCase(
    private val currencyManager: LTCurrencyManager,
    private val requiredGetUserUseCase: RequiredGetUserUseCase,
    private val localHelper: LTLocaleHelper,
    private val appConfigurationProvider: AppConfigurationProvider,
) {
    operator fun invoke(): Boolean {
        // If any one of these checks fails, the method returns false without fetching the user.
        // The language match is exact and case-sensitive.
        if (!appConfigurationProvider.appConfiguration.isLitresRus || !currencyManager.isRubCurrency || localHelper.currentLanguageCode != "ru") {
            return false
        }

        // A null user result gives false instead of an exception.
        val isLoyaltyUser = requiredGetUserUseCase()?.isLoyaltyUser ?: return false
        return isLoyaltyUser
    }
}
