/*
 * Looks up BooksService in the Koin scope reached through the component callbacks, each time it is
 * called.
 */
package ru.calvovel.android.ui.purchase.done

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.ui.bookcard.book.services.BooksService

class OrderDoneFragmentSpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> BooksService {
    /**
     * The optional qualifier and parameters are passed straight to Koin's get.
     */
    override fun invoke(): BooksService {
        return callbacks.getKoinScope().get(BooksService::class, qualifier, parameters)
    }
}
