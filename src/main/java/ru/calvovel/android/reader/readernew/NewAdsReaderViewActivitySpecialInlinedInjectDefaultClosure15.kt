/*
 * Resolves AppNavigator from the Koin scope of an Android component when invoked, applying the
 * optional qualifier and parameter supplier given at construction.
 */
package ru.calvovel.android.reader.readernew

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.core.navigator.AppNavigator

class NewAdsReaderViewActivitySpecialInlinedInjectDefaultClosure15(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>?
) : Function0<AppNavigator> {
    /**
     * Each call repeats the lookup; instance sharing follows the Koin definition, and a missing
     * one makes Koin throw.
     */
    override fun invoke(): AppNavigator {
        return callbacks.getKoinScope().get<AppNavigator>(AppNavigator::class, qualifier, function)
    }
}
