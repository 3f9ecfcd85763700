package ru.calvovel.android.downloader.book

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase

/**
 * Deferred Koin lookup of GetDetailedCardBookInfoUseCase; resolution waits until invoke, not when
 * this object is created.
 */
class LTBookDownloadManagerSpecialInlinedInjectDefaultClosure20(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<GetDetailedCardBookInfoUseCase> {
    override fun invoke(): GetDetailedCardBookInfoUseCase {
        // Scope components resolve from their own scope so scoped bindings take effect; others go
        // through the Koin root scope.
        val t = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return t.get(qualifier = qualifier, parameters = function, clazz = GetDetailedCardBookInfoUseCase::class)
    }
}
