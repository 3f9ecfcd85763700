package ru.calvovel.android.reader.readernew.additional.fontpicker.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reader.readernew.additional.fontpicker.domain.usecases.GetFontsUseCase

/**
 * Koin factory for GetFontsUseCase, a new instance per request: each constructor argument is
 * resolved from the scope by type.
 */
class FontPickerModuleFontPickerModuleLambdaInlinedFactoryOfDefaultClosure0x1x1 :
    (Scope, ParametersHolder) -> GetFontsUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetFontsUseCase =
        GetFontsUseCase(scope.get(), scope.get())
}
