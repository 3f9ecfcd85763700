package ru.calvovel.android.reader

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.reader.settings.pdf.ReaderPdfSettingViewModel

/**
 * Each factory builds a fresh instance on every lookup; Koin keys these by their return type, so
 * two definitions returning the same type would clash.
 */
fun readerModule(): Module = module {
    factory(definition = ReaderDiModuleReaderModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = ReaderDiModuleReaderModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = ReaderDiModuleReaderModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = ReaderDiModuleReaderModuleLambdaInlinedFactoryOfDefaultClosure0x4())

    factory(definition = ReaderDiModuleReaderModuleLambdaInlinedFactoryOfDefaultClosure0x5())

    factory(definition = ReaderDiModuleReaderModuleLambdaInlinedFactoryOfDefaultClosure0x6())

    // The cast narrows the closure's ViewModel result to the concrete type Koin registers; another
    // ViewModel subclass here would fail at runtime.
    viewModel { parameters ->
        ReaderDiModuleReaderModuleLambdaInlinedViewModelOfDefaultClosure0x1()
            .invoke(this, parameters) as ReaderPdfSettingViewModel
    }
}
