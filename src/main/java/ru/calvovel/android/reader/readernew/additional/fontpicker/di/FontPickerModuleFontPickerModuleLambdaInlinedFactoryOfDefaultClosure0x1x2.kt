package ru.calvovel.android.reader.readernew.additional.fontpicker.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reader.readernew.additional.fontpicker.domain.usecases.SelectFontUseCase

/**
 * Koin factory for SelectFontUseCase, a new instance per request: its constructor argument is
 * resolved from the scope by type.
 */
class FontPickerModuleFontPickerModuleLambdaInlinedFactoryOfDefaultClosure0x1x2 :
    (Scope, ParametersHolder) -> SelectFontUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SelectFontUseCase =
        SelectFontUseCase(scope.get())
}
