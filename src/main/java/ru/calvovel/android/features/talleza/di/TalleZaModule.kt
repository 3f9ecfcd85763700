/*
 * Declares the Koin module that wires the feature: one shared repository, a new use case object on
 * each lookup, and the view model.
 */
package ru.calvovel.android.features.talleza.di

import androidx.compose.material.StatelessSwitchFunction2
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import ru.calvovel.android.features.talleza.domain.repository.TalleZaRepository
import ru.calvovel.android.features.talleza.ui.TalleZaViewModel

val talleZaModule: Module = module {
    // single keeps one repository for the whole Koin container, so both use case factories below
    // resolve the same instance.
    single<TalleZaRepository>(definition = TalleZaModuleTalleZaModuleLambdaInlinedSingleOfDefaultClosure0x1())
    factory(definition = TalleZaModuleTalleZaModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = TalleZaModuleTalleZaModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    // The gift popup's view model (TalleZaScreen's koinViewModel, with the gift id as its parameter): StatelessSwitchFunction2's definition 2.
    viewModel<TalleZaViewModel> { StatelessSwitchFunction2(2).invoke(this, it) as TalleZaViewModel }
}
