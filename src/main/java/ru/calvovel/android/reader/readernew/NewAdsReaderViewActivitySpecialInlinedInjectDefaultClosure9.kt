/*
 * Resolves AnalyticManager from the Koin scope of the given component, forwarding the stored
 * qualifier and parameter producer on each invocation.
 */
package ru.calvovel.android.reader.readernew

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.analytic.manager.AnalyticManager

class NewAdsReaderViewActivitySpecialInlinedInjectDefaultClosure9(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<AnalyticManager?> {
    /**
     * Narrowed to non-null, since Koin's get throws rather than returning null on a missing
     * definition.
     */
    public override fun invoke(): AnalyticManager {
        return callbacks.getKoinScope()
            .get(AnalyticManager::class, qualifier, parameters)
    }
}
