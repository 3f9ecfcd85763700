package ru.calvovel.android.bookmark.data.worker

import androidx.compose.foundation.text.selection.l_2
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.logger.Logger

/**
 * Lazily resolves [Logger] from the component's scope, or from the root scope otherwise.
 */
class TextBookmarkSyncWorkerSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> Logger {

    /**
     * Each call resolves again and never caches the result here. Whether the same instance comes
     * back depends on how the definition is declared.
     */
    override fun invoke(): Logger {
        val scope = if (component is KoinScopeComponent) component.scope else l_2.e(component)
        // A null qualifier or null parameter function is passed through to Koin unchanged.
        return scope.get(qualifier, function)
    }
}
