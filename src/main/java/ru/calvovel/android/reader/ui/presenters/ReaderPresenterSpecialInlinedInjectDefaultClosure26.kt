/*
 * Resolves IsDraftsNewUiEnabledUseCase through Koin each time the function is invoked.
 */
package ru.calvovel.android.reader.ui.presenters

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookcard.domain.usecase.IsDraftsNewUiEnabledUseCase

/**
 * The constructor takes everything a deferred Koin get needs, so an instance can be created early
 * while the actual lookup waits until invoke.
 */
class ReaderPresenterSpecialInlinedInjectDefaultClosure26(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> IsDraftsNewUiEnabledUseCase {

    override fun invoke(): IsDraftsNewUiEnabledUseCase {
        val scope = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        return scope.get(IsDraftsNewUiEnabledUseCase::class, qualifier, parameters)
    }
}
