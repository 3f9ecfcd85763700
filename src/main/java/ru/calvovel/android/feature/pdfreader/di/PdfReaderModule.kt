/*
 * Builds two Koin modules: pdfReaderModule is empty, while pdfInternalModule registers six
 * factories and one view model, each built by a function object that pulls constructor arguments
 * from the Koin scope.
 */
package ru.calvovel.android.feature.pdfreader.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.di.asDefinition

val pdfReaderModule = module {
}

val pdfInternalModule = module {
    // A factory definition builds a new instance on every resolution, so callers never share an
    // effect handler, reducer or use case.
    factory(definition = PdfReaderModulePdfInternalModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = PdfReaderModulePdfInternalModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = PdfReaderModulePdfInternalModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = PdfReaderModulePdfInternalModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = PdfReaderModulePdfInternalModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    // Only the sixth function object is passed through asDefinition before registration.
    factory(definition = PdfReaderModulePdfInternalModuleLambdaInlinedFactoryOfDefaultClosure0x6().asDefinition())
    // The view model definition ties the PdfSettingViewModel instance to an Android ViewModel
    // owner instead of building one per lookup.
    viewModel(definition = PdfReaderModulePdfInternalModuleLambdaInlinedViewModelOfDefaultClosure0x1())
}
