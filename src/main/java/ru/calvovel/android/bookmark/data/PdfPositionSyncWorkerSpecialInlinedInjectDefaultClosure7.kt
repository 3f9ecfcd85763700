package ru.calvovel.android.bookmark.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.commons.di.DiInitializer

/**
 * Deferred Koin lookup of DiInitializer. It is resolved lazily on each invoke, so it is only
 * looked up when something calls it.
 */
public class PdfPositionSyncWorkerSpecialInlinedInjectDefaultClosure7(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?,
) : Function0<DiInitializer> {
    /**
     * A KoinScopeComponent resolves from its own scope. Other components use the Koin root scope. Koin's get
     * throws if no definition matches.
     */
    override fun invoke(): DiInitializer = if (component is KoinScopeComponent) {
        component.scope
    } else {
        component.getKoin().scopeRegistry.rootScope
    }.get(DiInitializer::class, qualifier, function)
}
