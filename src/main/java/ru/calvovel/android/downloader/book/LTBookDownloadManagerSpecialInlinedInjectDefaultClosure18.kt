package ru.calvovel.android.downloader.book

import androidx.compose.foundation.text.selection.l_2
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.commons.di.SnackbarDependencyProvider

/**
 * Deferred Koin lookup of SnackbarDependencyProvider; construction does no resolution, and a
 * lookup failure can only surface from invoke.
 */
class LTBookDownloadManagerSpecialInlinedInjectDefaultClosure18(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<SnackbarDependencyProvider> {
    override fun invoke(): SnackbarDependencyProvider {
        // Scope components resolve within their own scope; plain components are routed through
        // l_2.e.
        val t = if (component is KoinScopeComponent) component.scope else l_2.e(component)
        return t.get(qualifier = qualifier, parameters = function, clazz = SnackbarDependencyProvider::class)
    }
}
