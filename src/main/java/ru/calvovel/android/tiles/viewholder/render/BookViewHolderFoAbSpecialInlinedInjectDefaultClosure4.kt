/*
 * Produces an OpenBookOptionsDialogLauncherProvider from Koin on each invocation. A
 * KoinScopeComponent supplies its own scope; other components fall back to the root scope of their
 * Koin instance.
 */
package ru.calvovel.android.tiles.viewholder.render

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.tiles.di.OpenBookOptionsDialogLauncherProvider

class BookViewHolderFoAbSpecialInlinedInjectDefaultClosure4(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> OpenBookOptionsDialogLauncherProvider {
    /**
     * The qualifier picks among several definitions of the provider. The function, when present,
     * is asked for the parameters.
     */
    override fun invoke(): OpenBookOptionsDialogLauncherProvider =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            clazz = OpenBookOptionsDialogLauncherProvider::class,
            qualifier = qualifier,
            parameters = function
        )
}
