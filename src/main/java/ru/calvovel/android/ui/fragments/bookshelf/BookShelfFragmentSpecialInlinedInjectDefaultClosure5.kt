/*
 * Fetches the AnalyticWrapper from the given component's Koin scope whenever it is invoked, for
 * use as a deferred initializer.
 */
package ru.calvovel.android.ui.fragments.bookshelf

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.analytics.AnalyticWrapper

class BookShelfFragmentSpecialInlinedInjectDefaultClosure5(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<AnalyticWrapper> {
    /**
     * The qualifier and parameters are passed through as given; a null qualifier means the default
     * definition.
     */
    override fun invoke(): AnalyticWrapper = callbacks.getKoinScope()
        .get(AnalyticWrapper::class, qualifier, parameters)
}
