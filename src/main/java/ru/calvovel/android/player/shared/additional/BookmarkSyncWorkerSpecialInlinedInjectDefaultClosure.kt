/*
 * Defers lookup of GetDetailedCardBookInfoUseCase from Koin until invoke is called. The scope it
 * resolves from depends on the kind of component.
 */
package ru.calvovel.android.player.shared.additional

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase

/**
 * A null qualifier selects the unqualified definition, and null parameters pass no injection
 * parameters.
 */
class BookmarkSyncWorkerSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetDetailedCardBookInfoUseCase {
    override fun invoke(): GetDetailedCardBookInfoUseCase {
        // Scoped components resolve from their own scope, others from the root scope
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // Each invoke resolves again, and Koin throws if no matching definition exists in that
        // scope.
        return scope.get(GetDetailedCardBookInfoUseCase::class, qualifier, parameters)
    }
}
