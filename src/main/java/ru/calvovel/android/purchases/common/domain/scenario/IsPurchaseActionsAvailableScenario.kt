/*
 * Decides whether purchase actions are offered to the current user. They are hidden only when the
 * user is an auto user and the PPDAuth AB test feature is enabled. A callback form runs the same
 * suspend check in the application scope for callers that cannot suspend.
 */
package ru.calvovel.android.purchases.common.domain.scenario

import kotlinx.coroutines.launch
import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.models.User

class IsPurchaseActionsAvailableScenario(
    private val abTestService: AbTestService,
    private val getUserUseCase: GetUserUseCase,
    private val applicationScopeProvider: ApplicationScopeProvider,
) {
    suspend operator fun invoke(): Boolean {
        // A null user counts as not auto, so the result is true, and the AB test is queried only
        // for auto users.
        return !(getUserUseCase()?.isAutoUser == true && abTestService.isFeatureEnabled(ABTest.PPDAuth))
    }


    @Deprecated("Используйте suspend версию", replaceWith = ReplaceWith("invoke()"))
    fun invokeInJava(onResult: (Boolean) -> Unit) {
        applicationScopeProvider.applicationScope.launch {
            onResult(invoke())
        }
    }
}
