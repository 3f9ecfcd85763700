/*
 * Resolves ReaderAnalytics through Koin on each call, using the scope of the given component when
 * it has one.
 */
package ru.calvovel.android.reader.ui.presenters

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.reader.analytics.ReaderAnalytics

/**
 * Implements the Kotlin function type, so it can be passed wherever a () -> ReaderAnalytics is
 * expected.
 */
class ReaderPresenterSpecialInlinedInjectDefaultClosure15(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ReaderAnalytics {

    override fun invoke(): ReaderAnalytics {
        val scope = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        return scope.get(ReaderAnalytics::class, qualifier, parameters)
    }
}
