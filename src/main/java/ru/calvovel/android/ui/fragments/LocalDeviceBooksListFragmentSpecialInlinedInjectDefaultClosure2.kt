/*
 * Supplies a ShowDialogUseCase on demand by resolving it from the Koin scope of the given
 * component callbacks.
 */
package ru.calvovel.android.ui.fragments

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase

class LocalDeviceBooksListFragmentSpecialInlinedInjectDefaultClosure2(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?,
) : () -> ShowDialogUseCase {

    /**
     * Each invoke repeats the scope lookup with the stored qualifier and parameters, so any
     * caching is left to the caller or to the Koin definition.
     */
    override fun invoke(): ShowDialogUseCase =
        callbacks.getKoinScope().get(ShowDialogUseCase::class, qualifier, parameters)
}
