/*
 * Decides whether to show the bonus-available prompt. It merges the announce-dialog flag and
 * session check with the same configuration, currency, language and user checks as the bonus
 * screen. It also requires that the user is not already a loyalty user.
 */
package ru.calvovel.android.bonusannounce.domain

import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.authorization.domain.SessionRepository
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.currency.LTLocaleHelper

class IsNeedToShowBonusAvailableUseCase(
    private val bonusAnnounceRepository: BonusAnnounceRepository,
    private val requiredGetUserUseCase: RequiredGetUserUseCase,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val currencyManager: LTCurrencyManager,
    private val localHelper: LTLocaleHelper,
    private val sessionRepository: SessionRepository,
) {
    operator fun invoke(): Boolean {
        // The user is fetched up front, so this lookup runs even when an earlier check in the
        // chain fails.
        val user = requiredGetUserUseCase()
        // This reads the same repository flag as the announce use case, so both return false once
        // the dialog is reported as shown.
        return bonusAnnounceRepository.isAnnounceDialogShown().not()
                && sessionRepository.getIsSessionWithAuthorisation().not()

                && appConfigurationProvider.appConfiguration.isLitresRus()
                && currencyManager.isRubCurrency()
                && localHelper.currentLanguageCode == "ru"

                && user != null && !user.isAutoUser() && !user.isLoyaltyUser()
    }
}
