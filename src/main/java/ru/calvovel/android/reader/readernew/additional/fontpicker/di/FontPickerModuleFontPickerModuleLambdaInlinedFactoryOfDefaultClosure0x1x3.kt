package ru.calvovel.android.reader.readernew.additional.fontpicker.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reader.readernew.additional.fontpicker.domain.usecases.GetSelectedFontIndexUseCase

/**
 * Koin factory for GetSelectedFontIndexUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class FontPickerModuleFontPickerModuleLambdaInlinedFactoryOfDefaultClosure0x1x3 :
    (Scope, ParametersHolder) -> GetSelectedFontIndexUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetSelectedFontIndexUseCase =
        GetSelectedFontIndexUseCase(scope.get())
}
