/*
 * Lazily supplies DownloadBookScenario by asking Koin for it in the scope tied to the supplied
 * component callbacks.
 */
package ru.calvovel.android.ui.purchase.done

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.downloader.book.DownloadBookScenario

class OrderDoneFragmentSpecialInlinedInjectDefaultClosure10(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DownloadBookScenario {
    /**
     * The qualifier and parameters are passed through unchanged, and both may be null.
     */
    override fun invoke(): DownloadBookScenario {
        return callbacks.getKoinScope().get(DownloadBookScenario::class, qualifier, parameters)
    }
}
