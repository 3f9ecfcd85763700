/*
 * Supplies the Koin view model definition for PdfSettingViewModel, resolving all eight of its
 * constructor arguments from the scope.
 */
package ru.calvovel.android.feature.pdfreader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.feature.pdfreader.ui.PdfSettingViewModel

class PdfReaderModulePdfInternalModuleLambdaInlinedViewModelOfDefaultClosure0x1 : (Scope, ParametersHolder) -> PdfSettingViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): PdfSettingViewModel {
        // pdfReaderNavigator, abTestEnabledUseCase and appConfigurationProvider are not defined in
        // pdfInternalModule, so other loaded modules must register them, or this throws when the
        // view model is created.
        return PdfSettingViewModel(
            logger = scope.get(),
            getUserSettingsUseCase = scope.get(),
            saveUserSettingsUseCase = scope.get(),
            preferences = scope.get(),
            pdfReaderNavigator = scope.get(),
            coroutineDispatcherProvider = scope.get(),
            abTestEnabledUseCase = scope.get(),
            appConfigurationProvider = scope.get(),
        )
    }
}
