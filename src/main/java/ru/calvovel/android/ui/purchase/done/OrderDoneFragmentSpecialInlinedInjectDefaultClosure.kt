/*
 * Resolves GetFourthBookOfferUseCase from the Koin scope of the given component, applying the
 * optional qualifier and parameters, each time it is invoked.
 */
package ru.calvovel.android.ui.purchase.done

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.shared.fourthbook.domain.usecase.GetFourthBookOfferUseCase

class OrderDoneFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetFourthBookOfferUseCase {
    /**
     * No caching here: each call asks Koin again.
     */
    override fun invoke(): GetFourthBookOfferUseCase {
        return callbacks.getKoinScope().get(GetFourthBookOfferUseCase::class, qualifier, parameters)
    }
}
