package ru.calvovel.android.bookmark.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.network.foundation.api.BookmarkApi

/**
 * Deferred Koin lookup of BookmarkApi. Each invoke resolves it again, so whether callers share one
 * instance depends on how BookmarkApi is defined in Koin.
 */
public class PdfPositionSyncWorkerSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?,
) : Function0<BookmarkApi> {
    /**
     * Scope components resolve from their own scope. Others use the Koin root scope. A missing
     * definition makes Koin's get throw.
     */
    override fun invoke(): BookmarkApi = if (component is KoinScopeComponent) {
        component.scope
    } else {
        component.getKoin().scopeRegistry.rootScope
    }.get(BookmarkApi::class, qualifier, function)
}
