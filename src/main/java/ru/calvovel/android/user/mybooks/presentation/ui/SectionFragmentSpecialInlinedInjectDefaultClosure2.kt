/*
 * Resolves a BookViewHolderProvider when invoked, looking it up in the Koin scope of the given
 * component callbacks and passing the optional qualifier and parameters along.
 */
package ru.calvovel.android.user.mybooks.presentation.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider

class SectionFragmentSpecialInlinedInjectDefaultClosure2 (
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BookViewHolderProvider
{
    override fun invoke(): BookViewHolderProvider {
        // Nothing is held here, so every call queries the scope again, and the Koin definition
        // decides whether the instance is shared.
        return callbacks.getKoinScope().get(clazz = BookViewHolderProvider::class, qualifier = qualifier,parameters = parameters)
    }

}
