/*
 * Resolves a BookViewHolderProvider when invoked, looking it up in the Koin scope tied to the
 * given component callbacks and passing the optional qualifier and parameters through.
 */
package ru.calvovel.android.user.mybooks.presentation.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider

class MyBooksFragmentSpecialInlinedInjectDefaultClosure3 (
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BookViewHolderProvider
{
    override fun invoke(): BookViewHolderProvider {
        // No result is kept here, so each invoke is a new scope lookup that the Koin definition
        // answers.
        return callbacks.getKoinScope().get(clazz = BookViewHolderProvider::class, qualifier = qualifier,parameters = parameters)
    }

}
