package ru.calvovel.android.downloader.book

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.di.account.AuthProvider

/**
 * Deferred Koin lookup of the AuthProvider; each invoke asks the container again rather than
 * caching a result here.
 */
class LTBookDownloadManagerSpecialInlinedInjectDefaultClosure14(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<AuthProvider> {
    override fun invoke(): AuthProvider {
        // Scope components use their own scope; every other component is passed to the Koin root scope.
        val t = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return t.get(qualifier = qualifier, parameters = function, clazz = AuthProvider::class)
    }
}
