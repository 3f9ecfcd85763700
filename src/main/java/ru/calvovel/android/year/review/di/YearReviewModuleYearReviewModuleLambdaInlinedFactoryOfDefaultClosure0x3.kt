/*
 * Assembles GetYearReviewUrlScenario from a GetOneTimeSidUseCase and a
 * CoroutineDispatcherProvider, both resolved from the scope Koin passes in on each factory lookup.
 */
package ru.calvovel.android.year.review.di

import androidx.compose.runtime.PackageInfoOrParametersCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.usecase.GetOneTimeSidUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.year.review.domain.GetYearReviewUrlScenario

public class YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x3 : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): Any {
        // Only this dependency goes through PackageInfoOrParametersCallbacks.d together with the
        // caller's parameters.
        val getOneTimeSidUseCase: GetOneTimeSidUseCase =
            scope.get(PackageInfoOrParametersCallbacks.d(scope, "$"+"this$"+"factory", it, "it", GetOneTimeSidUseCase::class.java), null, null)
        // This lookup uses the class with no qualifier and no parameters. An unqualified
        // CoroutineDispatcherProvider definition must be reachable from the scope, because this
        // module declares none.
        val dispatcherProvider: CoroutineDispatcherProvider = scope.get(CoroutineDispatcherProvider::class, null, null)
        return GetYearReviewUrlScenario(
              getOneTimeSidUseCase = getOneTimeSidUseCase,
              coroutineDispatcherProvider = dispatcherProvider
        )
    }
}
