package ru.calvovel.android.downloader.book

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.downloader.generators.BookDirectoryProvider

/**
 * Deferred Koin lookup of the BookDirectoryProvider; the qualifier and parameter supplier are held
 * unchanged and only used when invoke runs.
 */
class LTBookDownloadManagerSpecialInlinedInjectDefaultClosure13(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<BookDirectoryProvider> {
    override fun invoke(): BookDirectoryProvider {
        // A KoinScopeComponent resolves from its own scope, so scoped definitions win; others go
        // through the Koin root scope.
        val t = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return t.get(qualifier = qualifier, parameters = function, clazz = BookDirectoryProvider::class)
    }
}
