/*
 * Returns LTBookDownloadManager by resolving it from the component's Koin scope with the stored
 * qualifier and parameters.
 */
package ru.calvovel.android.ui.purchase.done

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.downloader.book.LTBookDownloadManager

class OrderDoneFragmentSpecialInlinedInjectDefaultClosure3(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> LTBookDownloadManager {
    /**
     * Resolution happens at call time, not when this object is constructed.
     */
    override fun invoke(): LTBookDownloadManager {
        return callbacks.getKoinScope().get(LTBookDownloadManager::class, qualifier, parameters)
    }
}
