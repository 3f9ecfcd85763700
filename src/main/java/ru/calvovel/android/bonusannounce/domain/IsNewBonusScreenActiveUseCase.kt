/*
 * Computes one Boolean gate that is true only when the app configuration's isLitresRus is set, the
 * currency is rubles, the language code is "ru", a non-auto user exists and the remote config flag
 * is on.
 */
package ru.calvovel.android.bonusannounce.domain

import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.remoteconfig.RemoteConfig

class IsNewBonusScreenActiveUseCase(
    private val remoteConfig: RemoteConfig,
    private val appConfiguration: AppConfigurationProvider,
    private val currencyManager: LTCurrencyManager,
    private val localHelper: LTLocaleHelper,
    private val requiredGetUserUseCase: RequiredGetUserUseCase,
) {

    operator fun invoke(): Boolean {
        val user = requiredGetUserUseCase()
        // The && chain short-circuits left to right, so the remote config is read only after every
        // local check passes, and the null check on user must come before isAutoUser is read.
        return appConfiguration.appConfiguration.isLitresRus
                && currencyManager.isRubCurrency
                && localHelper.currentLanguageCode == "ru"
                && user != null
                && !user.isAutoUser
                && remoteConfig.getBoolean("feature_android_epic2750_v2")
    }
}
