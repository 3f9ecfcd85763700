package ru.calvovel.android.fb3reader.di

import androidx.activity.compose.SwitchingFunction1
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

fun readerSyncModule() = module {
    // Registers the draft download dialog view model with Koin.
    viewModel(definition = ReaderSyncModuleReaderSyncModuleLambdaInlinedViewModelOfDefaultClosure0x1())
    // The reader's sync, new-file and draft-update view models, as the module's compiled body
    // (SwitchingFunction1's reader-sync branch) declares them; it registers the draft download one again, alike.
    SwitchingFunction1(16)(this)
}
