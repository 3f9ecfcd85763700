/*
 * Entry point for the fourth-book present flow. It reads whether purchase actions are available
 * and passes that, with the source, to FourBookHasPresentNavigateUseCase, which chooses the
 * navigation. A non-suspend variant launches the same call in the application scope for callers
 * that can't suspend.
 */
package ru.calvovel.android.domain.fourbook

import kotlinx.coroutines.launch
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.purchases.common.domain.scenario.IsPurchaseActionsAvailableScenario

class FourBookPresentScenario(
    private val isPurchaseActionsAvailableScenario : IsPurchaseActionsAvailableScenario,
    private val fourBookHasPresentNavigateUseCase: FourBookHasPresentNavigateUseCase,
    private val applicationScopeProvider: ApplicationScopeProvider,
) {
    suspend operator fun invoke(sourceInternal: SourceInternal) {
        // Availability is read before navigating, because the use case's first branch sends users
        // without purchase actions to auth.
        val isPurchaseActionsAvailable =
            isPurchaseActionsAvailableScenario.invoke()
        fourBookHasPresentNavigateUseCase(
            isPurchaseActionsAvailable = isPurchaseActionsAvailable,
            sourceInternal = sourceInternal
        )
    }

    @Deprecated(
        message = "\u0418\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0439\u0442\u0435 suspend \u0432\u0435\u0440\u0441\u0438\u044e",
        replaceWith = ReplaceWith("invoke(sourceInternal)")
    )
    /**
     * Returns as soon as the coroutine is launched, before any navigation happens, and gives the
     * caller no result.
     */
    fun invokeInJava(sourceInternal: SourceInternal) {
        applicationScopeProvider.applicationScope.launch {
            invoke(sourceInternal)
        }
    }
}
