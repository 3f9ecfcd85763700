/*
 * Checks whether the current user fits the subscription mini-grid A/B test and, if so, asks the
 * A/B test hub for the test id tied to the app configuration. Each invoke rechecks every condition
 * and may send another request.
 */
package ru.calvovel.android.subscription.useCases

import outlined.code.common.helpers.AppConfigurationHelper
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.commons.extensions.isLibUser
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.managers.ABTestHubManager
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.managers.utils.isRussianContent
import ru.calvovel.android.subscription.operator.OperatorSubscriptionHelper

/**
 * Запрашивает у хаба A/B-тест мини-сетки абонемента,
 * если пользователь подходит под условия теста
 */
class MiniGridSubscriptionTestUseCase(
    private val currencyManager: LTCurrencyManager,
    private val abTestHubManager: ABTestHubManager,
    private val accountManager: AccountManager
) {
    /**
     * Read once at construction, so invoke always uses the configuration that was current when the
     * use case was created.
     */
    private val appConfiguration: AppConfiguration = AppConfigurationHelper.getAppConfiguration(CoreDependencyStorage)

    operator fun invoke(hasLitresSubscription: Boolean) {
        // Checks run left to right and stop at the first failure, so later ones such as the
        // currency check are skipped, and no request is sent.
        if (
            hasLitresSubscription &&
            !accountManager.user.isLibUser()
            && !OperatorSubscriptionHelper.doesUserHaveOperatorSubscription("any")
            && isRussianContent()
            && currencyManager.isDefaultCurrency()
        ) {
            // Configurations other than LITRES and LISTEN request nothing.
            when (appConfiguration) {
                AppConfiguration.LITRES -> {
                    abTestHubManager.requestABTestFromHub(
                        listOf("866")
                    )
                }
                AppConfiguration.LISTEN -> {
                    abTestHubManager.requestABTestFromHub(
                        listOf("865")
                    )
                }
                else -> Unit
            }
        }
    }
}
