/*
 * Resolves the concrete ReaderBridgeImpl, not the ReaderBridge interface, from the Koin scope of
 * an Android component when invoked.
 */
package ru.calvovel.android.reader.readernew

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.reader.readernew.bridge.ReaderBridgeImpl

class NewAdsReaderViewActivitySpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>?
) : Function0<ReaderBridgeImpl> {
    /**
     * Koin matches by the requested class, so a definition bound only as ReaderBridge does not
     * satisfy this lookup, which then throws.
     */
    override fun invoke(): ReaderBridgeImpl {
        return callbacks.getKoinScope().get<ReaderBridgeImpl>(ReaderBridgeImpl::class, qualifier, function)
    }
}
