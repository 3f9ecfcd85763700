/*
 * Supplies a ReadReportSyncHelper on demand by asking Koin for it each time the function is
 * called.
 */
package ru.calvovel.android.reader.ui.presenters

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.readreport.worker.ReadReportSyncHelper

class ReaderPresenterSpecialInlinedInjectDefaultClosure10(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ReadReportSyncHelper {

    override fun invoke(): ReadReportSyncHelper {
        // A KoinScopeComponent resolves from its own scope, and any other component falls back to
        // the root scope of its Koin instance.
        val scope = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        return scope.get(ReadReportSyncHelper::class, qualifier, parameters)
    }
}
