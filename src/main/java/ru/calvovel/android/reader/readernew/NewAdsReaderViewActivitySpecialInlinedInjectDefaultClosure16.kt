/*
 * Resolves ShareManager from the Koin scope of an Android component when invoked, with the
 * optional qualifier and parameter supplier kept as fields.
 */
package ru.calvovel.android.reader.readernew

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.sharemanager.api.ShareManager

class NewAdsReaderViewActivitySpecialInlinedInjectDefaultClosure16(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>?
) : Function0<ShareManager> {
    /**
     * A null qualifier means the default definition and a null function means no parameters; Koin
     * throws if none matches.
     */
    override fun invoke(): ShareManager {
        return callbacks.getKoinScope().get<ShareManager>(ShareManager::class, qualifier, function)
    }
}
