package ru.calvovel.android.bookmark.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.pdfposition.domain.UpdatePdfBookPositionVersionUseCase

/**
 * Deferred Koin lookup of UpdatePdfBookPositionVersionUseCase. A null qualifier selects the
 * unqualified definition, and null parameters pass nothing to the factory.
 */
public class PdfPositionSyncWorkerSpecialInlinedInjectDefaultClosure5(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?,
) : Function0<UpdatePdfBookPositionVersionUseCase> {
    /**
     * Scope components resolve from their own scope. Others use the Koin root scope. Koin's get throws if
     * UpdatePdfBookPositionVersionUseCase has no definition reachable there.
     */
    override fun invoke(): UpdatePdfBookPositionVersionUseCase = if (component is KoinScopeComponent) {
        component.scope
    } else {
        component.getKoin().scopeRegistry.rootScope
    }.get(UpdatePdfBookPositionVersionUseCase::class, qualifier, function)
}
