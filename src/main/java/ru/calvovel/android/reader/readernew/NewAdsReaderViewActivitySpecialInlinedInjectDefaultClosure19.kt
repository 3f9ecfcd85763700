/*
 * Resolves ReaderSearchScreenHost from the Koin scope of the given Android component when invoked,
 * with the stored optional qualifier and parameter supplier.
 */
package ru.calvovel.android.reader.readernew

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.reader.readernew.additional.search.ReaderSearchScreenHost

class NewAdsReaderViewActivitySpecialInlinedInjectDefaultClosure19(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>?
) : Function0<ReaderSearchScreenHost> {
    /**
     * Each call queries the scope anew; whether the host is shared depends on its Koin definition,
     * and a missing definition makes Koin throw.
     */
    override fun invoke(): ReaderSearchScreenHost {
        return callbacks.getKoinScope().get<ReaderSearchScreenHost>(ReaderSearchScreenHost::class, qualifier, function)
    }
}
