package ru.calvovel.android.reader.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every binding is a factory, so each lookup builds a new instance and nothing is shared between
 * callers.
 */
fun readerTextModule(): Module = module {
    // Order here does not matter; Koin resolves dependencies at lookup time, not at registration.
    factory(definition = ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    factory(definition = ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    factory(definition = ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x7())
}
