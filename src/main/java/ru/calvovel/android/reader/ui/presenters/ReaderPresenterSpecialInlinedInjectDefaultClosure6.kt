/*
 * Looks up ShowDialogUseCase in Koin per invocation and returns it as Any?, forwarding the stored
 * qualifier and optional parameter supplier.
 */
package ru.calvovel.android.reader.ui.presenters

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase

class ReaderPresenterSpecialInlinedInjectDefaultClosure6(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Uses the component's own scope when it has one, otherwise the root scope of its Koin
        // instance.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get<ShowDialogUseCase>(qualifier, function)
    }
}
