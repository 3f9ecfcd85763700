/*
 * Resolves a ReaderBridge from the Koin scope of an Android component when invoked; as a () ->
 * ReaderBridge it can serve as a lazy initializer.
 */
package ru.calvovel.android.reader.readernew

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.reader.readernew.contract.ReaderBridge

class NewAdsReaderViewActivitySpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>?
) : Function0<ReaderBridge> {
    /**
     * A null qualifier selects the unqualified definition and a null function supplies no
     * parameters; lookup happens on every call, and a missing definition makes Koin throw.
     */
    override fun invoke(): ReaderBridge {
        return callbacks.getKoinScope().get<ReaderBridge>(ReaderBridge::class, qualifier, function)
    }
}
