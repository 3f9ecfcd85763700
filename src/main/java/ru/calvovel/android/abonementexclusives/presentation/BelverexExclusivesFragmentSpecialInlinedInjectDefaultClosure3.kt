/*
 * Resolves a CardProcessingMiddleware from the Koin scope of the stored ComponentCallbacks on each
 * invoke, passing the stored qualifier and optional parameter factory through unchanged, so no
 * lookup happens until it is called.
 */
package ru.calvovel.android.abonementexclusives.presentation

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.belverex.CardProcessingMiddleware

class BelverexExclusivesFragmentSpecialInlinedInjectDefaultClosure3(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> Any {
    override fun invoke(): Any {
        return callbacks.getKoinScope().get(CardProcessingMiddleware::class, qualifier, parameters )
    }
}
