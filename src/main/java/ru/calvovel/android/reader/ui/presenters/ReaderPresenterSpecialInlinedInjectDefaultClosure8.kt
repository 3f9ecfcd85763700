/*
 * Returns the CheckDraftDraftReleaseDateAndRefreshScenario registered in Koin whenever invoked,
 * forwarding the stored qualifier and parameter supplier unchanged.
 */
package ru.calvovel.android.reader.ui.presenters

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookinfo.domain.scenario.CheckDraftDraftReleaseDateAndRefreshScenario

class ReaderPresenterSpecialInlinedInjectDefaultClosure8(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Scoped components resolve from their own scope, others from the root scope; a null
        // qualifier means the unqualified definition.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get<CheckDraftDraftReleaseDateAndRefreshScenario>(qualifier, function)
    }
}
