/*
 * Function object that resolves FlowCurrentDialogUseCase from Koin, picking the component's own
 * scope when the component is a KoinScopeComponent.
 */
package ru.calvovel.android.reader.ui.presenters

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.dialogmanager.domain.usecases.FlowCurrentDialogUseCase

class ReaderPresenterSpecialInlinedInjectDefaultClosure23(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FlowCurrentDialogUseCase {

    override fun invoke(): ru.calvovel.android.dialogmanager.domain.usecases.FlowCurrentDialogUseCase {
        // Otherwise the root scope is taken from the component's Koin instance, so a plain
        // KoinComponent still resolves globally registered definitions.
        val scope = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        return scope.get(FlowCurrentDialogUseCase::class, qualifier, parameters)
    }
}
