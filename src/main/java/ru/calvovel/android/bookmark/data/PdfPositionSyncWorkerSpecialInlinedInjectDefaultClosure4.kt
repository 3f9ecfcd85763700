package ru.calvovel.android.bookmark.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.pdfposition.domain.GetPdfBookPositionFromLocalUseCase

/**
 * Deferred Koin lookup of GetPdfBookPositionFromLocalUseCase. Each invoke repeats the resolution
 * instead of caching, so the definition's lifetime decides whether the instance is reused.
 */
public class PdfPositionSyncWorkerSpecialInlinedInjectDefaultClosure4(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?,
) : Function0<GetPdfBookPositionFromLocalUseCase> {
    /**
     * Resolution depends on the component's runtime type. Scope components use their own scope,
     * others use the Koin root scope, and an unresolved type makes Koin's get throw.
     */
    override fun invoke(): GetPdfBookPositionFromLocalUseCase = if (component is KoinScopeComponent) {
        component.scope
    } else {
        component.getKoin().scopeRegistry.rootScope
    }.get(GetPdfBookPositionFromLocalUseCase::class, qualifier, function)
}
