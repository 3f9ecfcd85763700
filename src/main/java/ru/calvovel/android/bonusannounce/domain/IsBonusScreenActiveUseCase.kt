/*
 * Decides whether the bonus screen is active by combining the app configuration, currency,
 * language and current user checks into one boolean.
 */
package ru.calvovel.android.bonusannounce.domain

import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.currency.LTLocaleHelper

class IsBonusScreenActiveUseCase(
    private val appConfiguration: AppConfigurationProvider,
    private val currencyManager: LTCurrencyManager,
    private val localHelper: LTLocaleHelper,
    private val requiredGetUserUseCase: RequiredGetUserUseCase,
) {

    /**
     * The user is fetched before the chain runs. The result is false if isLitresRus() is false,
     * the currency is not RUB, the language code is not "ru", there is no user, or the user is an
     * auto user.
     */
    operator fun invoke(): Boolean = requiredGetUserUseCase().let { user ->
            appConfiguration.appConfiguration.isLitresRus()
            && currencyManager.isRubCurrency()
            && localHelper.currentLanguageCode == "ru"
            && user != null
            && !user.isAutoUser()
        }
}
