/*
 * Supplies an OpenPdfScenario on demand by resolving it from the Koin scope of the given component
 * callbacks.
 */
package ru.calvovel.android.ui.fragments

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.shared.reader.navigation.OpenPdfScenario

class LocalDeviceBooksListFragmentSpecialInlinedInjectDefaultClosure3(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?,
) : () -> OpenPdfScenario {

    /**
     * Each invoke repeats the scope lookup with the stored qualifier and parameters, so any
     * caching is left to the caller or to the Koin definition.
     */
    override fun invoke(): OpenPdfScenario =
        callbacks.getKoinScope().get(OpenPdfScenario::class, qualifier, parameters)
}
