/*
 * When invoked, fetches SearchAnalytics from the Koin scope of the given component, so it can
 * serve as a deferred initializer.
 */
package ru.calvovel.android.ui.fragments.bookshelf

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.analytics.di.SearchAnalytics

class BookShelfFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<SearchAnalytics> {
    /**
     * The qualifier and parameters go to Koin unchanged. Each invoke repeats the lookup, so
     * whether the result is shared comes from the Koin definition.
     */
    override fun invoke(): SearchAnalytics = callbacks.getKoinScope()
        .get(SearchAnalytics::class, qualifier, parameters)
}
