/*
 * Gives a SectionNavigator on demand from the Koin scope of the given component callbacks, passing
 * through the optional qualifier and parameter producer.
 */
package ru.calvovel.android.user.mybooks.presentation.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.user.mybooks.navigator.SectionNavigator

class MyBooksFragmentSpecialInlinedInjectDefaultClosure2 (
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SectionNavigator
{
    override fun invoke(): SectionNavigator {
        // Each call asks Koin again; whether the result is shared depends on how SectionNavigator
        // is defined there.
        return callbacks.getKoinScope().get(clazz = SectionNavigator::class, qualifier = qualifier,parameters = parameters)
    }

}
