/*
 * Reports whether purchase actions are available, blocking them only for a user whose isAutoUser
 * flag is set while the PPDAuth A/B feature is enabled. invokeInJava runs the same check on the
 * application scope and hands the result to a callback.
 */
package ru.calvovel.android.purchasecommon.domain.scenario

import kotlinx.coroutines.launch
import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.models.User

class IsPurchaseActionsAvailableScenario(
    private val abTestService: AbTestService,
    private val getUserUseCase: GetUserUseCase,
    private val applicationScopeProvider: ApplicationScopeProvider
) {

    @Suppress("USELESS_IS_CHECK")
    suspend operator fun invoke(): Boolean {
        val user = getUserUseCase()
        // A null user short-circuits to true before the A/B service is asked.
        return !(user != null && user is User &&
                user.isAutoUser && abTestService.isFeatureEnabled(ABTest.PPDAuth))
    }

    @Deprecated(
        message = "Используйте suspend версию",
        replaceWith = ReplaceWith("invoke()")
    )
    fun invokeInJava(onResult: (Boolean) -> Unit) {
        applicationScopeProvider.applicationScope.launch {
            onResult(invoke())
        }
    }
}
