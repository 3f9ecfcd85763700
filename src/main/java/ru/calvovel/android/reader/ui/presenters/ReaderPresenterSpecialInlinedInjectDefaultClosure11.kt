/*
 * Function object that looks up a SaveReadReportUseCase through Koin when invoked, using lookup
 * arguments that are fixed at construction.
 */
package ru.calvovel.android.reader.ui.presenters

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.readreport.usecase.SaveReadReportUseCase

class ReaderPresenterSpecialInlinedInjectDefaultClosure11(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SaveReadReportUseCase {

    override fun invoke(): ru.calvovel.android.readreport.usecase.SaveReadReportUseCase {
        val scope = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        // A null qualifier selects the unqualified definition, and if the chosen scope has no
        // matching definition, Koin throws here.
        return scope.get(SaveReadReportUseCase::class, qualifier, parameters)
    }
}
