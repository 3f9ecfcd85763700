/*
 * Resolves a ShowDialogUseCase from the Koin scope of the stored component whenever it is invoked,
 * with the qualifier and parameter definition passed through unchanged.
 */
package ru.calvovel.android.belverex.fragments.subscription

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase

class BelverexFragmentSpecialInlinedInjectDefaultClosure5(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parametersDefinition: ParametersDefinition?
) :
    Function0<ShowDialogUseCase> {
    /**
     * Whether the same instance or a new one comes back depends on the Koin definition, not on
     * this class.
     */
    override fun invoke(): ShowDialogUseCase = callbacks.getKoinScope()
        .get(
            clazz = ShowDialogUseCase::class,
            qualifier = qualifier,
            parameters = parametersDefinition
        )
}
