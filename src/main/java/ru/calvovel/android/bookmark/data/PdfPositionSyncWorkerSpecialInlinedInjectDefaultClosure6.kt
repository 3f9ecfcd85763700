package ru.calvovel.android.bookmark.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.pdfposition.data.PdfBookPositionMapper

/**
 * Deferred Koin lookup of PdfBookPositionMapper. It is resolved on every invoke, never stored, so
 * nothing is fetched until the closure is actually called.
 */
public class PdfPositionSyncWorkerSpecialInlinedInjectDefaultClosure6(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?,
) : Function0<PdfBookPositionMapper> {
    /**
     * Scope components use their own scope, others use the Koin root scope. Koin's get throws when no definition
     * matches the qualifier.
     */
    override fun invoke(): PdfBookPositionMapper = if (component is KoinScopeComponent) {
        component.scope
    } else {
        component.getKoin().scopeRegistry.rootScope
    }.get(PdfBookPositionMapper::class, qualifier, function)
}
