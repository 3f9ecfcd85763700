/*
 * Returns the BookUtilsProvider registered in the Koin scope of the given component, looked up on
 * each call with the stored qualifier and parameters; Koin throws if it is not registered.
 */
package ru.calvovel.android.ui.activities

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.ralvifen.di.BookUtilsProvider

class MainActivitySpecialInlinedInjectDefaultClosure18(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BookUtilsProvider {
    override fun invoke(): BookUtilsProvider =
        callbacks.getKoinScope().get(BookUtilsProvider::class, qualifier, parameters)
}
