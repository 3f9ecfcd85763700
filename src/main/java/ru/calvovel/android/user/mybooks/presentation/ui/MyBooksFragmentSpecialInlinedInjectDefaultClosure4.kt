/*
 * Supplies MyBooksAnalytic lazily by looking it up in the Koin scope of the given component
 * callbacks, passing the optional qualifier and parameter producer along.
 */
package ru.calvovel.android.user.mybooks.presentation.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.user.mybooks.analytic.MyBooksAnalytic

class MyBooksFragmentSpecialInlinedInjectDefaultClosure4 (
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> MyBooksAnalytic
{
    override fun invoke(): MyBooksAnalytic {
        // Nothing is cached here; each invoke queries the scope, and the Koin definition decides
        // whether the instance is shared.
        return callbacks.getKoinScope().get(clazz = MyBooksAnalytic::class, qualifier = qualifier,parameters = parameters)
    }

}
