/*
 * A function object that, each time it is invoked, resolves GetGoogleBillingStateFlowUseCase from
 * the Koin scope of the given component callbacks. It passes the optional qualifier and parameters
 * factory through unchanged.
 */
package ru.calvovel.android.belverex.fragments.dialog.activate

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.checkout.domain.usecases.GetGoogleBillingStateFlowUseCase

class SubscriptionActivateDialogSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : () -> Any? {

    /**
     * The declared return type narrows the Any? of the function type it implements.
     */
    override fun invoke(): GetGoogleBillingStateFlowUseCase =
        callbacks.getKoinScope().get<GetGoogleBillingStateFlowUseCase>(
            qualifier = qualifier,
            parameters = function,
        )
}
