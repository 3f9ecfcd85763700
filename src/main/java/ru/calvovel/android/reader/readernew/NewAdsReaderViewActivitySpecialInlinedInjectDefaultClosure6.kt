/*
 * Resolves the Logger from the component's Koin scope using the stored qualifier and optional
 * parameter producer each time it is invoked.
 */
package ru.calvovel.android.reader.readernew

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.logger.Logger

class NewAdsReaderViewActivitySpecialInlinedInjectDefaultClosure6(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<Logger?> {
    /**
     * Koin's get throws rather than returning null, so the narrowed non-null return holds.
     */
    public override fun invoke(): Logger {
        return callbacks.getKoinScope()
            .get(Logger::class, qualifier, parameters)
    }
}
