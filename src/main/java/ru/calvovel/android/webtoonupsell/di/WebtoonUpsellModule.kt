/*
 * Declares the Koin module that registers WebtoonUpsellViewModel, built by the separate factory
 * class given as its definition.
 */
package ru.calvovel.android.webtoonupsell.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val webtoonUpsellModule: Module = module {
    viewModel(definition = WebtoonUpsellModuleWebtoonUpsellModuleLambdaInlinedViewModelOfDefaultClosure0x1())
}
