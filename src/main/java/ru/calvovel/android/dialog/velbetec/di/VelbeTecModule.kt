/*
 * Registers IsVelbeTecDialogEnabledUseCase as a factory, so every lookup builds a new instance.
 */
package ru.calvovel.android.dialog.velbetec.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.calvovel.android.dialog.velbetec.domain.IsVelbeTecDialogEnabledUseCase

fun velbeTecModule(): Module = module {
    factoryOf(::IsVelbeTecDialogEnabledUseCase)
}
