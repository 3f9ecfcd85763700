/*
 * Supplies a RequiredGetUserUseCase by asking Koin for it each time invoke runs, using the
 * captured qualifier and parameter factory.
 */
package ru.calvovel.android.downloader.book

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase

class LTBookDownloadManagerSpecialInlinedInjectDefaultClosure28(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<RequiredGetUserUseCase> {
    /**
     * The component is kept rather than a scope, so the scope choice is made at call time.
     */
    override fun invoke(): RequiredGetUserUseCase {
        // A KoinScopeComponent resolves within its own scope; all others are routed through the Koin root scope.
        val t = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Koin throws from here when no matching definition exists.
        return t.get(qualifier = qualifier, parameters = function, clazz = RequiredGetUserUseCase::class)
    }
}
