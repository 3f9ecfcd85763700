package ru.calvovel.android.adultdialog.di

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.adultdialog.presentation.AdultContentAgeConfirmationDialogViewModel

/**
 * Builds the age confirmation dialog's view model with its dependencies resolved from the Koin
 * scope.
 */
fun adultModule(): Module = module {
    viewModelOf(::AdultContentAgeConfirmationDialogViewModel)
}
