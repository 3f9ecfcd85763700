package ru.calvovel.android.bookmark.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookmark.domain.pdf.usecase.SetSyncWithServerPdfPositionUseCase

/**
 * Deferred Koin lookup of SetSyncWithServerPdfPositionUseCase. The qualifier and parameters are
 * passed to Koin unchanged, and both may be null to use the unqualified definition.
 */
public class PdfPositionSyncWorkerSpecialInlinedInjectDefaultClosure3(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?,
) : Function0<SetSyncWithServerPdfPositionUseCase> {
    /**
     * A KoinScopeComponent resolves from its own scope. Every other component uses the Koin root scope. Koin's
     * get throws when no matching definition is found.
     */
    override fun invoke(): SetSyncWithServerPdfPositionUseCase = if (component is KoinScopeComponent) {
        component.scope
    } else {
        component.getKoin().scopeRegistry.rootScope
    }.get(SetSyncWithServerPdfPositionUseCase::class, qualifier, function)
}
