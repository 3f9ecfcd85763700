/*
 * Lazily supplies AppConfigurationProvider from Koin. Each invoke queries the scope tied to the
 * given ComponentCallbacks, passing the optional qualifier and parameter factory through
 * unchanged.
 */
package ru.calvovel.android.bookcard.presentation.ui

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.core.di.app.AppConfigurationProvider

class BookCardFragmentSpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<AppConfigurationProvider> {
    override fun invoke(): AppConfigurationProvider {
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
