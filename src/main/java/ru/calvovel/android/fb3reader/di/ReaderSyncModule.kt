package ru.calvovel.android.fb3reader.di

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

fun readerSyncModule() = module {
    // Registers the draft download dialog view model with Koin.
    viewModel(definition = ReaderSyncModuleReaderSyncModuleLambdaInlinedViewModelOfDefaultClosure0x1())
}
