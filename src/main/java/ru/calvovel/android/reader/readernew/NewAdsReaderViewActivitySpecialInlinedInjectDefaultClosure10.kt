/*
 * Resolves ReaderConsumptionAnalytics from the Koin scope of an Android component whenever
 * invoked, applying the optional qualifier and parameter supplier given at construction.
 */
package ru.calvovel.android.reader.readernew

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.shared.reader.consumption.ReaderConsumptionAnalytics

class NewAdsReaderViewActivitySpecialInlinedInjectDefaultClosure10(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>?
) : Function0<ReaderConsumptionAnalytics> {
    /**
     * Each call performs a new lookup; whether the same instance returns depends on how the Koin
     * definition is declared, and a missing one makes Koin throw.
     */
    override fun invoke(): ReaderConsumptionAnalytics {
        return callbacks.getKoinScope().get<ReaderConsumptionAnalytics>(ReaderConsumptionAnalytics::class, qualifier, function)
    }
}
