/*
 * Produces a FreePeriodViewModel for Koin each time one is requested, with a
 * FreePeriodDialogAnalytics and a CoroutineDispatcherProvider taken from the scope handed to
 * invoke.
 */
package ru.calvovel.android.subscription.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.subscription.analytics.FreePeriodDialogAnalytics
import ru.calvovel.android.subscription.freeperiod.presentation.FreePeriodViewModel

class LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedViewModelOfDefaultClosure0x4
    : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ViewModel {
        // Both dependencies are resolved by type, with no qualifier or parameters.
        return FreePeriodViewModel(
            scope.get(FreePeriodDialogAnalytics::class, null, null),
            scope.get(CoroutineDispatcherProvider::class, null, null)
        )
    }
}
