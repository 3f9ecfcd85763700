/*
 * Gives a MyBooksScreenRouter on demand by resolving it from the Koin scope of the given component
 * callbacks, with the optional qualifier and parameter producer passed through.
 */
package ru.calvovel.android.user.mybooks.presentation.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter

class MyBooksFragmentSpecialInlinedInjectDefaultClosure (
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> MyBooksScreenRouter
{
    override fun invoke(): MyBooksScreenRouter {
        // Each invoke does a new lookup; the Koin definition decides whether the same instance
        // comes back.
        return callbacks.getKoinScope().get(clazz = MyBooksScreenRouter::class, qualifier = qualifier,parameters = parameters)
    }

}
